/*
 * Exercises LogUtil's level methods, their exception variants, the generic log method that takes a
 * level name, and log4j setup, all captured from the "test" logger. Arguments go class, method,
 * message, an optional throwable, then the logger name. Each output line has the form "LEVEL
 * Class.method() - message".
 */
package com.alnenor.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Logger;
import org.junit.Rule;
import org.junit.Test;

public class LogUtilTest {

	@Rule
	public LogCapture log = new LogCapture("test");

	@Test
	public void writesEachLevelToTheNamedLogger() {
		LogUtil.debug("A", "m", "d", "test");
		LogUtil.info("A", "m", "i", "test");
		LogUtil.warn("A", "m", "w", "test");
		LogUtil.error("A", "m", "e", "test");
		LogUtil.fatal("A", "m", "f", "test");
		// Carriage returns are stripped so the "\n" line endings match on any platform; all five
		// levels, DEBUG included, must reach the logger.
		assertEquals("DEBUG A.m() - d\nINFO A.m() - i\nWARN A.m() - w\nERROR A.m() - e\nFATAL A.m() - f\n",
				log.text().replace("\r", ""));
	}

	@Test
	public void exceptionVariantsWriteTheStackTraceAtTheirLevel() {
		Throwable boom = new IllegalStateException("boom");
		LogUtil.debugException("A", "m", "d", boom, "test");
		LogUtil.infoException("A", "m", "i", boom, "test");
		LogUtil.warnException("A", "m", "w", boom, "test");
		LogUtil.errorException("A", "m", "e", boom, "test");
		String text = log.text();
		// Each message line must be followed directly by the exception's class and text on the
		// next line.
		for (String line : new String[] { "DEBUG A.m() - d", "INFO A.m() - i", "WARN A.m() - w", "ERROR A.m() - e" }) {
			assertTrue(text, text.contains(line + System.lineSeparator() + "java.lang.IllegalStateException: boom"));
		}
	}

	@Test
	public void unknownLevelFallsBackToDebug() {
		// LOUD is not a known level name, so the message is logged at DEBUG.
		LogUtil.log("LOUD", "A", "m", "x", "test");
		assertEquals("DEBUG A.m() - x", log.text().trim());
	}

	@Test
	public void configuresLog4jFromTheClasspathFile() {
		LogUtil.info("A", "m", "x", "test");
		// After a first LogUtil call, the root logger's first appender must be a ConsoleAppender
		// taken from the classpath configuration.
		assertTrue(Logger.getRootLogger().getAllAppenders().nextElement() instanceof ConsoleAppender);
	}
}
