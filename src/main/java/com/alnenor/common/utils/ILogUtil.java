/*
 * Declares a logging contract in instance form: plain messages at a caller-named level or at fixed
 * levels, and variants that also take a Throwable for its stack trace. LogUtil offers matching
 * static methods.
 */
package com.alnenor.common.utils;

public interface ILogUtil {
	
	/**
	 * level is a level name string, such as those held in LogUtil's constants.
	 */
	public void log(String level,String className, String methodName, String msg, String loggerName);
	
	public void debug(String className, String methodName, String msg,String loggerName);
	
	public void info(String className, String methodName, String msg,String loggerName);
	
	public void warn(String className, String methodName, String msg,String loggerName);
	
	public void error(String className, String methodName, String msg,String loggerName);
	
	public void fatal(String className, String methodName, String msg,String loggerName);
	
	/**
	 * The exception variants cover DEBUG through ERROR only.
	 */
	public void logException(String level,String className, String methodName, String msg,Throwable ex, String loggerName);
	
	public void debugException(String className, String methodName, String msg,Throwable ex,String loggerName);
	
	public void infoException(String className, String methodName, String msg,Throwable ex,String loggerName);
	
	public void warnException(String className, String methodName, String msg,Throwable ex,String loggerName);
	
	public void errorException(String className, String methodName, String msg,Throwable ex,String loggerName);
	

}
