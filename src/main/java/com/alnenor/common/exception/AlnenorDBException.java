package com.alnenor.common.exception;

/**
 * Database variant of AlnenorException; every constructor but the no-argument one logs at INFO as
 * it is built, through the superclass.
 */
public class AlnenorDBException extends AlnenorException {

	private static final long serialVersionUID = 8299044402305954969L;
	
	public AlnenorDBException() {
	}
	
	public AlnenorDBException(String errorCode, String className,String methodName,Throwable exceptionObj,String loggerName) {
		super(errorCode,className,methodName,exceptionObj,loggerName);
	}	
	
	public AlnenorDBException(String errorCode, String className,String methodName,Object exceptionObj,String loggerName) {
		super(errorCode,className,methodName,exceptionObj,loggerName);
	}
	
	public AlnenorDBException(String errorCode, String className,String methodName,Throwable exceptionObj,String[] errorParam,String loggerName) {
		super(errorCode,className,methodName,exceptionObj,errorParam,loggerName);
	}
		

}
