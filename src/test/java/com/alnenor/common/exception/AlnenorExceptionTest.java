/*
 * Checks that AlnenorDBException logs itself to the "test" logger when it is built, and how it
 * forms its message and error code. Output is read back through the LogCapture rule. The cases
 * cover joining the code with the cause, filling placeholders from a parameter array, and a null
 * parameter.
 */
package com.alnenor.common.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;

import com.alnenor.common.utils.LogCapture;

public class AlnenorExceptionTest {

	/**
	 * JUnit makes a new test instance for each test, so each test gets its own StringWriter and
	 * log.text() holds only that test's lines.
	 */
	@Rule
	public LogCapture log = new LogCapture("test");

	@Test
	public void logsItselfAtInfoWithTheJoinedMessage() {
		AlnenorDBException e = new AlnenorDBException("X", "Dao", "find", new IllegalStateException("boom"), "test");
		// For the DB subclass, only the cause's own text follows the code; the test below shows
		// the base class adding the cause's class name as well.
		assertEquals("X: boom", e.getMessage());
		assertTrue(log.text(), log.text().startsWith("INFO Dao.find() - X: boom" + System.lineSeparator()
				+ "java.lang.IllegalStateException: boom"));
	}

	@Test
	public void getMessageAddsTheSuperclassMessage() {
		assertEquals("X: java.lang.IllegalStateException: boom",
				new AlnenorException("X", new IllegalStateException("boom")).getMessage());
	}

	@Test
	public void fillsPlaceholdersFromTheParameters() {
		AlnenorDBException e = new AlnenorDBException("Table {0} in {1}", "Dao", "find", null,
				new String[] { "T1", "S" }, "test");
		assertEquals("Table T1 in S", e.getErrorCode());
		// With a null cause no stack trace follows, so the output is one line and trim only
		// removes its trailing separator.
		assertEquals("INFO Dao.find() - Table T1 in S", log.text().trim());
	}

	@Test
	public void nullParameterStopsTheFillingWithoutThrowing() {
		AlnenorDBException e = new AlnenorDBException("Table {0} in {1}", "Dao", "find", null,
				new String[] { "T1", null }, "test");
		// {0} is filled, then the null at index 1 ends the filling and leaves {1} as written,
		// without an exception.
		assertEquals("Table T1 in {1}", e.getErrorCode());
	}
}
