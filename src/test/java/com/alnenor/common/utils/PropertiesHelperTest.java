/*
 * Reads settings through PropertiesHelper from the default AlnenorDB bundle and from a named
 * AlnenorTest bundle. It also checks the missing-key error and the main method, whose per-key
 * lines go to the "XML" logger that LogCapture collects here.
 */
package com.alnenor.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.Rule;
import org.junit.Test;

public class PropertiesHelperTest {

	@Rule
	public LogCapture log = new LogCapture("XML");

	@Test
	public void readsSettingsFromTheDefaultBundle() {
		assertEquals("org.h2.Driver", PropertiesHelper.getPropertyValue("dbDriver"));
		// The keys are sorted because the bundle's enumeration order is not fixed; getBundle's
		// result needs a cast before getString can be called.
		assertEquals("[dbDriver, dbSchema, dbUrl, password, userName]",
				Collections.list(PropertiesHelper.getPropertyKeys("AlnenorDB")).stream().sorted().toList().toString());
		assertEquals("alnenor", ((ResourceBundle) PropertiesHelper.getBundle("AlnenorDB")).getString("dbSchema"));
	}

	@Test
	public void readsATrimmedValueFromANamedBundle() {
		// The value comes back without surrounding whitespace.
		assertEquals("spaced value", PropertiesHelper.getPropertyValue("AlnenorTest", "padded"));
	}

	@Test(expected = MissingResourceException.class)
	public void missingKeyThrows() {
		PropertiesHelper.getPropertyValue("noSuchKey");
	}

	@Test
	public void mainLogsEveryKeyOfEachLoadedBundle() {
		// AlnenorTest is loaded first so main sees it; the six expected lines are the five
		// AlnenorDB keys plus padded.
		PropertiesHelper.getBundle("AlnenorTest");
		PropertiesHelper.main(new String[0]);
		String text = log.text();
		assertEquals(6, text.split("\n").length);
		assertTrue(text, text.contains("INFO PropertiesHelper.main() - dbUrl = jdbc:h2:mem:"));
		assertTrue(text, text.contains("INFO PropertiesHelper.main() - padded = spaced value"));
	}
}
