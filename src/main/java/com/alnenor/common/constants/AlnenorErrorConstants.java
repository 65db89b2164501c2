/*
 * DAO failure message constants, plus a lookup that returns its input unchanged.
 */
package com.alnenor.common.constants;

public class AlnenorErrorConstants
{
   

//Exception codes

	//DAO
	public final static String DEP_CONN="Error occured in getting the SQL connection";
	public final static String DEP_CLOSE_CONN="Error Occured while closing the connection";
	public final static String DEP_CLOSE_ST="Error Occured while closing the statement";
	public final static String DEP_CLOSE_RS="Error Occured while closing the result set";	
	



	/**
	 * AlnenorException.getMessage starts with this result, so the error code itself becomes the
	 * message text.
	 */
	public static String getErrorMsg(String errCode)
	{
		return errCode;	
	}

}
