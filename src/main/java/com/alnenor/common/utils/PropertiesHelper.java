package com.alnenor.common.utils;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class is used to access the properties values from different properties
 * files. The names of the property files loaded at class initialization are
 * registered in the RESOURCEBUNDLESTOLOAD array constant; other bundles are
 * loaded on first access.
 * <p>
 * The name registered in the array does not contain the .properties string. The
 * file name is case sensitive. Also for all properties file should be in the
 * classpath. This class uses the ResourceBundle class to read the
 * properties file. So any restriction imposed by the ResourceBundle
 * should also apply to the properties file used in the <code>PropertiesHelper
 * </code> class.
 */
public abstract class PropertiesHelper {
	// List of resource bundles
	private static final Map<String, ResourceBundle> RESOURCEBUNDLES = Collections.synchronizedMap(new HashMap<String, ResourceBundle>());
	/**
	 * Base name for ResourceBundle.getBundle, so a locale-specific file such as
	 * AlnenorDB_fr.properties is chosen over AlnenorDB.properties when the default locale matches.
	 */
	public static final String RESOURCE_BUNDLE_NAME = "AlnenorDB";
	public static final String CLASS_NAME = "PropertiesHelper";
	/**
	 * log4j logger name for this class's own messages.
	 */
	public static final String LOG_NAME = "XML";
	// Resource bundles loaded at class initialization
	private static final String[] RESOURCEBUNDLESTOLOAD = { RESOURCE_BUNDLE_NAME };
	/**
	 * Called when the class is loaded into the memory and initializes the
	 * <code>RESOURCEBUNDLES</code>.
	 */
	static {
		// A bundle missing here is logged and printed but does not stop class initialization; it
		// is just absent from the map.
		for (int i = 0; i < RESOURCEBUNDLESTOLOAD.length; i++) {
			loadResourceBundle(RESOURCEBUNDLESTOLOAD[i]);
		}
	}

	/**
	 * Returns the trimmed property value for the property name from the
	 * default resource bundle.
	 *
	 * @param propertyName
	 *            a property name for which a value should be returned
	 * @return a property value associated to the property name
	 * @throws MissingResourceException
	 *             if the property name is not found
	 */
	public static Object getPropertyValue(String propertyName)
			throws MissingResourceException {
		return getPropertyValue(RESOURCE_BUNDLE_NAME, propertyName);
	}

	/**
	 * Returns the trimmed property value for the property name from the given
	 * resource bundle, loading the bundle first if it was not loaded yet.
	 *
	 * @param resourceBundleName
	 *            a name of the property file
	 * @param propertyName
	 *            a property name for which a value should be returned
	 * @return a property value associated to the property name
	 * @throws MissingResourceException
	 *             if the bundle could not be loaded or the property name is not found
	 */
	public static Object getPropertyValue(String resourceBundleName,
			String propertyName) throws MissingResourceException {
		try {
			// The check and the load are not atomic, so two threads may both load a bundle and the
			// later put wins. A failed load leaves no entry, so every later call retries it and
			// reports the failure again.
			if (!RESOURCEBUNDLES.containsKey(resourceBundleName))
				loadResourceBundle(resourceBundleName);

		} catch (MissingResourceException e) {
			LogUtil.info(CLASS_NAME, "getPropertyValue",
					"Inside the exception", LOG_NAME);
			handleException(e, "getPropertyValue");
		}
		if (!RESOURCEBUNDLES.containsKey(resourceBundleName))
			throw new MissingResourceException("Can't find bundle for base name "
					+ resourceBundleName, resourceBundleName, propertyName);
		// A missing property name throws MissingResourceException from getObject, and a
		// non-String value fails the cast. Example: "  abc " is returned as "abc".
		String propertyValue = (String) RESOURCEBUNDLES
				.get(resourceBundleName).getObject(propertyName);
		return propertyValue.trim();
	}

	public static Object getBundle(String resourceBundleName)
			throws MissingResourceException {
		try {
			if (!RESOURCEBUNDLES.containsKey(resourceBundleName))
				loadResourceBundle(resourceBundleName);

		} catch (MissingResourceException e) {
			handleException(e, "getPropertyValue");
		}
		// Null when the bundle could not be loaded.
		return RESOURCEBUNDLES.get(resourceBundleName);
	}

	/**
	 * It loads resource bundle to the <code>RESOURCEBUNDLES</code> collection.
	 * If the property file does not exist, the error is logged and reported.
	 *
	 * @param resourceBundleName
	 *            a name of the resource bundle to load
	 */
	private static final void loadResourceBundle(String resourceBundleName) {
		try {
			RESOURCEBUNDLES.put(resourceBundleName, ResourceBundle
					.getBundle(resourceBundleName));
		} catch (MissingResourceException e) {
			LogUtil.info(CLASS_NAME, "loadResourceBundle",
					"Inside the load resource bundle", LOG_NAME);
			handleException(e, "loadResorceBundle");
		}
	}

	/**
	 * Reports the exception by printing its stack trace.
	 *
	 * @param e
	 * @param methodName
	 *            a name of the method in which the exception occured
	 */
	private static void handleException(Throwable e, String methodName) {

		// Reports to standard error only and rethrows nothing, so callers carry on.
		e.printStackTrace();
	}

	/**
	 * Returns the keys in the given resource bundle.
	 *
	 * @return Enumeration
	 * @throws MissingResourceException
	 *             if the bundle could not be loaded
	 */
	public static Enumeration getPropertyKeys(String resourceBundleName) {
		try {
			if (!RESOURCEBUNDLES.containsKey(resourceBundleName))
				loadResourceBundle(resourceBundleName);

		} catch (MissingResourceException e) {
			LogUtil.info(CLASS_NAME, "getPropertyValue",
					"Inside the exception", LOG_NAME);
			handleException(e, "getPropertyValue");
		}
		if (!RESOURCEBUNDLES.containsKey(resourceBundleName))
			throw new MissingResourceException("Can't find bundle for base name "
					+ resourceBundleName, resourceBundleName, "");
		ResourceBundle resourceBundle = RESOURCEBUNDLES
				.get(resourceBundleName);
		// ResourceBundle.getKeys also returns keys inherited from parent bundles.
		return resourceBundle.getKeys();
	}



	/**
	 * Run on its own, the map holds only the bundles loaded at class initialization; each key is
	 * logged as "key = value" under the XML logger.
	 */
	public static final void main(String[] args) {

		ResourceBundle resourceBundle = null;
		String resourceBundleName = null;
		String propertyName = null;
		Iterator resourceBundleNames = RESOURCEBUNDLES.keySet().iterator();
		Enumeration propertyNames = null;
		try {
			// Loop for all property
			while (resourceBundleNames.hasNext()) {
				resourceBundleName = (String) resourceBundleNames.next();
				resourceBundle = RESOURCEBUNDLES
						.get(resourceBundleName);
				propertyNames = resourceBundle.getKeys();
				// Loop for all keys in a property
				while (propertyNames.hasMoreElements()) {
					propertyName = (String) propertyNames.nextElement();
					LogUtil.info(CLASS_NAME, "main", new StringBuffer()
							.append(propertyName).append(" = ").append(
									getPropertyValue(resourceBundleName, propertyName)).toString(),
							LOG_NAME);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
