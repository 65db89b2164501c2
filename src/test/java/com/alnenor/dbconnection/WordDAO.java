/*
 * Shows how a subclass of AlnenorConnectionManager is used: configure it with the five AlnenorDB
 * settings, take a connection, run JDBC statements and return everything through the inherited
 * close helpers. store creates the word table if it is missing, inserts each word with one reused
 * prepared statement and reads all rows back in id order. main first calls getConnection before
 * configure to show the failure being logged, then configures and logs each stored word.
 */
package com.alnenor.dbconnection;

import com.alnenor.common.exception.AlnenorDBException;
import com.alnenor.common.utils.LogUtil;
import com.alnenor.common.utils.PropertiesHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Example DAO, as a caller writes one: stores the command-line words as rows of the database that
 * AlnenorDB.properties names, reads them back and logs each.
 */
public class WordDAO extends AlnenorConnectionManager {

	private static final String CLASS_NAME = "WordDAO";
	/**
	 * Log lines go to the "XML" logger, the one PropertiesHelperTest captures.
	 */
	private static final String LOG_NAME = "XML";

	/**
	 * Each value is cast to String before being passed on; a missing key throws
	 * MissingResourceException before the five-argument configure runs.
	 */
	public void configure() {
		configure((String) PropertiesHelper.getPropertyValue("dbDriver"),
				(String) PropertiesHelper.getPropertyValue("dbUrl"),
				(String) PropertiesHelper.getPropertyValue("dbSchema"),
				(String) PropertiesHelper.getPropertyValue("userName"),
				(String) PropertiesHelper.getPropertyValue("password"));
	}

	/**
	 * Stores the words and returns every stored word, oldest first.
	 */
	public List<String> store(String[] words) throws SQLException {
		List<String> stored = new ArrayList<String>();
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			con = getConnection();
			ps = con.prepareStatement("CREATE TABLE IF NOT EXISTS word (id INT AUTO_INCREMENT PRIMARY KEY, text VARCHAR(255))");
			ps.execute();
			// The CREATE statement is closed before ps is reassigned, because finally closes only
			// the statement held in ps at the end.
			closeStatement(ps);
			ps = con.prepareStatement("INSERT INTO word (text) VALUES (?)");
			// An empty array inserts nothing, and the select below still returns any rows already
			// stored.
			for (String word : words) {
				ps.setString(1, word);
				ps.executeUpdate();
			}
			closeStatement(ps);
			// Reads every row, not only this call's words, so repeated calls also return earlier
			// words, ordered by the auto-increment id.
			ps = con.prepareStatement("SELECT text FROM word ORDER BY id");
			rs = ps.executeQuery();
			while (rs.next()) {
				stored.add(rs.getString(1));
			}
			return stored;
		} finally {
			// Runs on success and on SQLException alike, and con, ps or rs may still be null if an
			// earlier step failed.
			closeResources(con, ps, rs);
		}
	}

	public static void main(String[] args) throws SQLException {
		WordDAO dao = new WordDAO();
		try {
			// Called before configure on purpose: the AlnenorDBException is caught and logged as a
			// warning, and main continues.
			dao.getConnection();
		} catch (AlnenorDBException e) {
			LogUtil.warn(CLASS_NAME, "main", "Not configured yet: " + e.getMessage(), LOG_NAME);
		}
		dao.configure();
		// With no arguments nothing is inserted, and only rows stored earlier, if any, are logged.
		for (String word : dao.store(args)) {
			LogUtil.info(CLASS_NAME, "main", "stored " + word, LOG_NAME);
		}
	}
}
