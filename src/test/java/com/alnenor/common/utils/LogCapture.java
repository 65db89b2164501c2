/*
 * Adds a WriterAppender to the named log4j logger before each test and removes it afterwards, so
 * text() returns everything written in between.
 */
package com.alnenor.common.utils;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.rules.ExternalResource;

/**
 * Test rule: catches what one log4j logger writes during a test, as "LEVEL message" lines.
 */
public class LogCapture extends ExternalResource {

	private final String loggerName;
	private final StringWriter out = new StringWriter();
	private WriterAppender appender;

	public LogCapture(String loggerName) {
		this.loggerName = loggerName;
	}

	@Override
	protected void before() {
		// %p %m%n writes the level, a space, the message and a line separator; the appender prints
		// a logged throwable's stack trace on the lines after it.
		appender = new WriterAppender(new PatternLayout("%p %m%n"), out);
		Logger.getLogger(loggerName).addAppender(appender);
	}

	@Override
	protected void after() {
		// The same appender instance must be removed, or later tests would keep writing into this
		// writer.
		Logger.getLogger(loggerName).removeAppender(appender);
	}

	public String text() {
		return out.toString();
	}
}
