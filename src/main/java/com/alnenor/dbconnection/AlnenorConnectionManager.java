/*
 * Hands out pooled JDBC connections from one Commons DBCP BasicDataSource and closes JDBC
 * resources. Every failure becomes an AlnenorDBException tagged with this class name and the
 * failing method. configure must run before getConnection, because the pool is created only there.
 */
package com.alnenor.dbconnection;

import com.alnenor.common.constants.AlnenorErrorConstants;
import com.alnenor.common.exception.AlnenorDBException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.dbcp.BasicDataSource;

public class AlnenorConnectionManager{

	private static final String CLASS_NAME = "AlnenorConnectionManager";
	private static final String LOG_NAME = "XML";
	
	/**
	 * Created by the first configure call and shared by every connection handed out afterwards.
	 */
	private BasicDataSource bds = null;
	
	public void configure(String dbDriver, String dbUrl, String dbSchema, String userName, String password){
		
		// Only the first call takes effect; later calls with other settings are ignored.
		if(bds == null) {
			bds = new BasicDataSource();
			bds.setDriverClassName(dbDriver);
			bds.setUrl(dbUrl + dbSchema);
			bds.setUsername(userName);
			bds.setPassword(password);
		}
	}
	
	protected Connection getConnection() {
		// If configure never ran, bds is null and the resulting NullPointerException is wrapped
		// here too.
		try {
			Connection connection = bds.getConnection();
			connection.setAutoCommit(true);
			return connection;
		} catch (Exception e) {
			e.printStackTrace();
			throw new AlnenorDBException(AlnenorErrorConstants.DEP_CONN,
			CLASS_NAME, "getConnection", e, LOG_NAME);

		}

	}
	
	protected void closeConnection(Connection con) {
		if (con != null) {
			try {
				con.close();
			} catch (SQLException e) {
				throw new AlnenorDBException(AlnenorErrorConstants.DEP_CLOSE_CONN,
						CLASS_NAME, "closeConnection", e, LOG_NAME);

			}

		}
	}

	protected void closeStatement(Statement st) {
		if (st != null) {
			try {
				st.close();
			} catch (SQLException e) {
				throw new AlnenorDBException(AlnenorErrorConstants.DEP_CLOSE_ST,
						CLASS_NAME, "closeStatement", e, LOG_NAME);

			}

		}
	}

	protected void closeResultSet(ResultSet rs) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				throw new AlnenorDBException(AlnenorErrorConstants.DEP_CLOSE_RS,
						CLASS_NAME, "closeResultSet", e, LOG_NAME);

			}

		}
	}

	protected void closeResources(Connection con, Statement stmt, ResultSet rs) {
		// Closes result set, statement, then connection; any failure is rewrapped with the
		// connection-close code and skips the remaining closes.
		try {
			if (rs != null) {
				closeResultSet(rs);
			}
			if (stmt != null) {
				closeStatement(stmt);
			}
			if (con != null) {
				closeConnection(con);
			}
		} catch (Exception e) {
			throw new AlnenorDBException(AlnenorErrorConstants.DEP_CLOSE_CONN,
					CLASS_NAME, "closeResources", e, LOG_NAME);

		}

	}

}
