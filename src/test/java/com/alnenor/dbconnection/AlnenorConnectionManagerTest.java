/*
 * Tests AlnenorConnectionManager through its WordDAO subclass against the in-memory H2 database
 * named in AlnenorDB.properties. The cases cover storing and reading rows, the connection's
 * settings, closing resources, use before configure, and a second configure call. Each test builds
 * its own WordDAO and calls configure before using connections, except the one that checks the
 * failure.
 */
package com.alnenor.dbconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alnenor.common.constants.AlnenorErrorConstants;
import com.alnenor.common.exception.AlnenorDBException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.Test;

public class AlnenorConnectionManagerTest {

	@Test
	public void daoStoresAndReadsRowsThroughThePool() throws Exception {
		WordDAO dao = new WordDAO();
		dao.configure();
		// Exactly these two words are expected, so the word table must hold no earlier rows when
		// this runs.
		assertEquals(Arrays.asList("alpha", "beta"), dao.store(new String[] { "alpha", "beta" }));
	}

	@Test
	public void handsOutAutoCommitConnectionsAndClosesResources() throws Exception {
		WordDAO dao = new WordDAO();
		dao.configure();
		Connection con = dao.getConnection();
		assertTrue(con.getAutoCommit());
		// dbUrl starts with jdbc:h2:mem:, and the connection reports jdbc:h2:mem:alnenor.
		assertEquals("jdbc:h2:mem:alnenor", con.getMetaData().getURL());
		Statement st = con.createStatement();
		ResultSet rs = st.executeQuery("SELECT 1");
		// One call closes the result set, statement and connection, and all three must then report
		// closed.
		dao.closeResources(con, st, rs);
		assertTrue(rs.isClosed() && st.isClosed() && con.isClosed());
	}

	@Test
	public void getConnectionBeforeConfigureThrows() {
		try {
			new WordDAO().getConnection();
			fail();
		} catch (AlnenorDBException e) {
			// Without configure, getConnection throws AlnenorDBException with error code DEP_CONN
			// and a message that starts with that code and a colon.
			assertEquals(AlnenorErrorConstants.DEP_CONN, e.getErrorCode());
			assertTrue(e.getMessage().startsWith(AlnenorErrorConstants.DEP_CONN + ": "));
		}
	}

	@Test
	public void secondConfigureIsIgnored() throws Exception {
		WordDAO dao = new WordDAO();
		dao.configure();
		// This driver and URL cannot work, so getting and closing a usable connection afterwards
		// shows the first settings stayed in force.
		dao.configure("no.such.Driver", "jdbc:none:", "x", "u", "p");
		dao.closeConnection(dao.getConnection());
	}
}
