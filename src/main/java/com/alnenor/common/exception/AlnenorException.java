package com.alnenor.common.exception;

import com.alnenor.common.constants.AlnenorErrorConstants;
import com.alnenor.common.utils.LogUtil;

import java.util.ArrayList;

/**
 * Unchecked exception that logs itself at INFO as it is built; only the message-only and
 * no-argument constructors skip this. Rethrowing an instance does not log it again, but wrapping
 * it in a new one does.
 */
public class AlnenorException extends RuntimeException {

	private static final long serialVersionUID = 3969984891777319580L;
	
	protected Throwable causedByException;
	protected String errorCode;
	protected Object exceptionObj;
	protected String className="";
	protected String methodName="";
	protected String loggerName="";
	protected ArrayList<String> messages;

	/**
	 * @return the messages
	 */
	public ArrayList<String> getMessages() {
		return messages;
	}

	/**
	 * @param messages the messages to set
	 */
	public void setMessages(ArrayList<String> messages) {
		this.messages = messages;
	}

	/** 
	 * Constuct the Exception with a message string.
	 * @param  msg  The detail message for the exception
	 */
	public AlnenorException(String msg) {
		super(msg);
	}

	/**
	 * Allow any exception to be turned into a AlnenorException
	 * Note:  the getMessage() method returns the message from the causedByException
	 * @param  exception  The exception to wrap in a AlnenorException
	 */
	public AlnenorException(Throwable exception) {
		this.causedByException = exception;
		logException();
	}

	/**
	 * Create an exception with a message and an exception to provide the stack trace
	 * @param  errorKey  The message for the exception.
	 * @param  cause  The original exception that we will get the stack trace from
	 */
	public AlnenorException(String errorKey, Throwable cause) {
		super(cause);
		this.errorCode = errorKey;
		logException();
	}

	/**
	 * Create an exception with a message and list of messages and an exception to provide the stack trace
	 * @param  errorKey  The message for the exception.
	 * @param  cause  The original exception that we will get the stack trace from
	 * @param  messages  list of messages 
	 */
	public AlnenorException(String errorKey, Throwable cause, ArrayList<String> messages) {
		super(cause);
		this.errorCode = errorKey;
		this.messages = messages;
		logException();
	}

	public AlnenorException(String errorCode, String className,String methodName,String loggerName) {
		this.errorCode=errorCode;
		this.className=className;
		this.methodName=methodName;
		this.loggerName=loggerName;
		logException();
	}
	
	/**
	 * exceptionObj is only stored; the log entry gets no Throwable and so no stack trace.
	 */
	public AlnenorException(String errorCode, String className,String methodName,Object exceptionObj,String loggerName) {
		this.errorCode=errorCode;
		setExceptionObj(exceptionObj);
		this.className=className;
		this.methodName=methodName;
		this.loggerName=loggerName;
		logException();
	}
	
	public AlnenorException(String errorCode, String className,String methodName,Object exceptionObj,String[] errorParam,String loggerName) {
		this.errorCode=errorCode;
		setExceptionObj(exceptionObj);
		this.className=className;
		// Set before logException so the logged text has its placeholders filled in.
		this.errorMsgParams=errorParam;
		this.methodName=methodName;
		this.loggerName=loggerName;
		logException();
	}
	
	public AlnenorException(String errorCode, String className,String methodName,Throwable exception,String loggerName) {
		this.errorCode=errorCode;	
		this.className=className;
		this.methodName=methodName;
		this.causedByException=exception;
		this.loggerName=loggerName;
		logException();
	}
	
	public AlnenorException(String errorCode, String className,String methodName,Throwable exception,String[] errorParam,String loggerName) {
		this.errorCode=errorCode;		
		this.className=className;
		this.methodName=methodName;
		this.errorMsgParams=errorParam;
		this.causedByException=exception;
		this.loggerName=loggerName;
		logException();
	}
	
	public AlnenorException() {
		
	}
	
	public String[] getErrorMsgParams() {
		return errorMsgParams;
	}
	
	public void setErrorMsgParams(String[] errorMsgParams) {
		this.errorMsgParams = errorMsgParams;
	}
	protected String[] errorMsgParams;

	/**
	 * Runs inside the constructors, so an override sees a subclass's own fields still unset.
	 */
	protected void logException() {
	
		
		String[] tempParms = this.getErrorMsgParams();
		
		if (tempParms != null && tempParms.length > 0) {			
			LogUtil.infoException(className, methodName, getParamErrorMsg(),
					this.causedByException, loggerName);
		} else {			
			LogUtil.infoException(className, methodName, getMessage(),
					this.causedByException, loggerName);

		}
		
		
	}
	
	
	/**
	 * Joins the code's text, the superclass message and the cause's message with ": ", skipping
	 * nulls. Example: code "X", no super message and cause "boom" give "X: boom". A cause whose
	 * message is null adds the text "null".
	 */
	@Override
	public String getMessage(){
		StringBuffer theMsg = new StringBuffer();
		String superMsg = super.getMessage();
		String excpMsgKeyValue = getErrMesFromConstants();
		if (excpMsgKeyValue != null) {
			theMsg.append(excpMsgKeyValue);
		}
		      
		if (superMsg != null) {
		 theMsg.append(": ").append(superMsg);
		}
		if(causedByException==null) return theMsg.toString();
		String nestedMsg = causedByException.getMessage();
		if (theMsg.length() > 0) {
			theMsg.append(": ").append(nestedMsg);
		}
		else {
			theMsg.append(nestedMsg);
		}
		return theMsg.toString();
	}	
	
	/**
	 * Prepares the message from errorCode by resolving the {i} arguments with errorparams.
	 * This is used to display the message.
	 * @return the resolved message
	 */
	public String getParamErrorMsg(){
		
		int size=0;
		if (errorCode != null) {
			try {	
	            if(errorMsgParams!=null){
					size=errorMsgParams.length; 
					if(size>0){
						//parse the error code and replace the parameters
						 for(int i=0;i<size;i++){
							 String placeholder="{"+i+"}";
							 int index=this.errorCode.indexOf(placeholder);
							 if(index>=0){
								 String prefix=this.errorCode.substring(0,index);
								 String suffix=this.errorCode.substring(index+placeholder.length());
								 // Overwrites errorCode, so getErrorCode and getMessage return the
								 // filled text afterwards. Example: "Table {0} in {1}" with
								 // ["T1","S"] gives "Table T1 in S". Only the first occurrence of
								 // each {i} is replaced, and text inserted for one index may be
								 // replaced by a later index.
								 this.errorCode=prefix+errorMsgParams[i].toString()+suffix;
							 }
						 }
					}
	            }
			}
			catch (Exception ex) {
				// Reached when the parameter for a present placeholder is null; substitutions
				// already made are kept and the later ones are skipped.
				LogUtil.errorException("AlnenorException","getMessage", "Error while preparing the GUI message",
						ex,"");
			}
		}
		       
		return this.errorCode;		
	}
	
	protected String getErrMesFromConstants() {
	       return AlnenorErrorConstants.getErrorMsg(this.errorCode);
	}
	
	
	
	
	/**
	 * @return the cause exception
	 */
	public Throwable getCausedByException() {
		return causedByException;
	}
	/**
	 * @param causedByException the causedByException to set
	 */
	public void setCausedByException(Throwable causedByException) {
		this.causedByException = causedByException;
	}
	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}
	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	/**
	 * @return the exceptionObj
	 */
	public Object getExceptionObj() {
		return exceptionObj;
	}
	/**
	 * @param exceptionObj the exceptionObj to set
	 */
	public void setExceptionObj(Object exceptionObj) {
		this.exceptionObj = exceptionObj;
	}
	/**
	 * @return the className
	 */
	public String getClassName() {
		return className;
	}
	/**
	 * @param className the className to set
	 */
	public void setClassName(String className) {
		this.className = className;
	}
	/**
	 * @return the methodName
	 */
	public String getMethodName() {
		return methodName;
	}
	/**
	 * @param methodName the methodName to set
	 */
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	/**
	 * @return the loggerName
	 */
	public String getLoggerName() {
		return loggerName;
	}
	/**
	 * @param loggerName the loggerName to set
	 */
	public void setLoggerName(String loggerName) {
		this.loggerName = loggerName;
	}

}
