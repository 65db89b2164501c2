/*
 * Writes log4j messages prefixed with the caller's class and method, to a logger chosen by name.
 * Every message takes the form "Class.method() - msg"; the fixed-level methods pass one of the
 * level constants to log, or to logException when a Throwable is attached. AlnenorException's
 * constructors reach this class through infoException.
 */
package com.alnenor.common.utils;

import java.net.URL;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Static log4j helpers. The static block configures log4j once, on first use of this class, which
 * can be the first AlnenorException constructed.
 */
public class LogUtil {
	/**
	 * Level names handed to Level.toLevel; they must spell log4j level names to map to the
	 * intended level.
	 */
	public static final String DEBUG="DEBUG";
	public static final String INFO="INFO";
	public static final String WARN="WARN";
	public static final String ERROR="ERROR";
	public static final String FATAL="FATAL";
	
	
	static{
		setAppender();
	}
	
	/**
	 * Configures log4j from the classpath file named by the log4jPropFile
	 * system property, or log4j.properties if it is not set.
	 */
	private static void setAppender() {
	    String log4jProp =System.getProperty("log4jPropFile");
	    if(log4jProp == null) {
	        log4jProp = "log4j.properties";
	    }
	    // The leading slash makes getResource search from the classpath root instead of this
	    // class's package.
	    URL propFileUrl = LogUtil.class.getResource("/"+log4jProp);
	    PropertyConfigurator.configure(propFileUrl);    
		
	}
	
	/**
	 * Example: log("WARN", "OrderDao", "save", "timeout", "db") writes "OrderDao.save() - timeout"
	 * at WARN to logger "db"; a level string log4j does not recognise falls back to DEBUG.
	 */
	public static void log(String level,String className, String methodName, String msg, String loggerName) {
		// log4j hands back the same logger for the same name, so repeated calls share its
		// configuration.
		Logger logger = Logger.getLogger(loggerName);
		
		StringBuffer sb=new StringBuffer();
		sb.append(className);
		sb.append(".");
		sb.append(methodName);
		sb.append("() - ");
		sb.append(msg);
		
		logger.log(Level.toLevel(level),sb.toString());
	}
	
	public static void debug(String className, String methodName, String msg,
			String loggerName) {
		log(DEBUG,className, methodName, msg, loggerName);
	}
	
	public static void info(String className, String methodName, String msg,
			String loggerName) {
		log(INFO,className, methodName, msg, loggerName);

	}
	
	public static void warn(String className, String methodName, String msg,
			String loggerName) {
		log(WARN,className, methodName, msg, loggerName);
	}
	
	public static void error(String className, String methodName, String msg,
			String loggerName) {
		log(ERROR,className, methodName, msg, loggerName);

	}
	
	public static void fatal(String className, String methodName, String msg,
			String loggerName) {
		log(FATAL,className, methodName, msg, loggerName);

	}
	
	
	
	/**
	 * Same message format as log, but the Throwable goes to log4j, which prints its stack trace
	 * after the line; a null Throwable logs the line alone.
	 */
	public static void logException(String level,String className, String methodName, String msg,
			Throwable ex, String loggerName) {
		Logger logger = Logger.getLogger(loggerName);
		
		StringBuffer sb=new StringBuffer();
		sb.append(className);
		sb.append(".");
		sb.append(methodName);
		sb.append("() - ");
		sb.append(msg);
		
		logger.log(Level.toLevel(level),sb.toString(),ex);

	}
	
	public static void debugException(String className, String methodName, String msg,
			Throwable ex, String loggerName) {
		logException(DEBUG,className, methodName, msg,ex, loggerName);

	}
	
	public static void infoException(String className, String methodName, String msg,
			Throwable ex, String loggerName) {
		logException(INFO,className, methodName, msg,ex, loggerName);

	}
	
	public static void warnException(String className, String methodName, String msg,
			Throwable ex, String loggerName) {
		logException(WARN,className, methodName, msg,ex, loggerName);

	}
	
	public static void errorException(String className, String methodName, String msg,
			Throwable ex, String loggerName) {
		logException(ERROR,className, methodName, msg,ex, loggerName);

	}
	

}
