/* Stand-in for Oracle's JDBC data source: no Oracle server can be had here, so it connects to an H2 database in
 * memory, in Oracle mode, named by the SID or TNS name (host and port are not used). A new database runs the
 * dictionary script /oracle/dictionary.sql and its first user becomes its administrator; each user works in a
 * schema of its own name. As Oracle does, a missing table or view fails with error code 942 and numeric columns
 * have the type name NUMBER; no database or user name is refused. Only the members the program calls. */
package oracle.jdbc.pool;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class OracleDataSource
{
	// the first user (name, password) of each database made so far
	private static final Map<String, String[]> administrators = new HashMap<>();
	// H2's codes for a missing table or view
	private static final List<Integer> missingTable = List.of(42102, 42103, 42104);
	private static final List<Integer> numeric = List.of(Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT,
			Types.NUMERIC, Types.DECIMAL, Types.REAL, Types.FLOAT, Types.DOUBLE);

	private String driverType, serverName, databaseName, tnsEntryName, user, password;
	private int portNumber;
	// Oracle's connection properties (internal_logon for a sysdba or sysoper login): kept but, as host and port, not used
	private Properties connectionProperties;

	public OracleDataSource() throws SQLException
	{
	}

	/**
	 * The driver type is stored but never read, so every value gives the same H2 connection,
	 * whereas Oracle's data source uses it to pick its driver.
	 */
	public void setDriverType(String driverType) { this.driverType = driverType; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setPortNumber(int portNumber) { this.portNumber = portNumber; }
	public void setDatabaseName(String databaseName) { this.databaseName = databaseName; }
	public void setTNSEntryName(String tnsEntryName) { this.tnsEntryName = tnsEntryName; }
	public void setUser(String user) { this.user = user; }
	public void setPassword(String password) { this.password = password; }
	public void setConnectionProperties(Properties connectionProperties) { this.connectionProperties = connectionProperties; }
	public String getServerName() { return serverName; }
	public String getDatabaseName() { return databaseName; }
	public String getUser() { return user; }

	public Connection getConnection() throws SQLException
	{
		String name = tnsEntryName != null ? tnsEntryName : databaseName;
		// as Oracle's listener and logon do, a connection that names no database or no user is refused
		if (name == null || name.isEmpty()) {
			throw tnsEntryName != null ? new SQLException("ORA-12162: TNS:net service name is incorrectly specified", "66000", 12162)
					: new SQLException("ORA-12504: TNS:listener was not given the SERVICE_NAME in CONNECT_DATA", "66000", 12504);
		}
		if (user == null || user.isEmpty()) {
			throw new SQLException("ORA-01017: invalid username/password; logon denied", "72000", 1017);
		}
		String url = "jdbc:h2:mem:" + name + ";MODE=Oracle;NON_KEYWORDS=VALUE";
		Connection connection;
		synchronized (administrators) {
			String[] administrator = administrators.get(name);
			// only an administrator may set DB_CLOSE_DELAY: the first connection, which makes the database
			connection = DriverManager.getConnection(administrator == null ? url + ";DB_CLOSE_DELAY=-1" : url, user, password);
			Connection admin = administrator == null ? connection : DriverManager.getConnection(url, administrator[0], administrator[1]);
			Statement statement = admin.createStatement();
			if (administrator == null) {
				administrators.put(name, new String[] {user, password});
				statement.execute("RUNSCRIPT FROM 'classpath:/oracle/dictionary.sql'");
			}
			String schema = connection.getMetaData().getUserName();
			statement.execute("CREATE SCHEMA IF NOT EXISTS \"" + schema + "\" AUTHORIZATION \"" + schema + "\"");
			statement.close();
			if (admin != connection) {
				admin.close();
			}
			connection.setSchema(schema);
		}
		try (Statement statement = connection.createStatement()) {
			statement.execute("SET SCHEMA_SEARCH_PATH SYS");
		}
		return (Connection)wrap(connection, Connection.class);
	}

	// hands every call on to H2, wrapping the JDBC objects it returns, with Oracle's answers where the program tests them
	private static Object wrap(Object target, Class<?> type)
	{
		return Proxy.newProxyInstance(OracleDataSource.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			if (method.getName().equals("equals")) {
				return proxy == args[0];
			}
			Object result;
			try {
				result = method.invoke(target, args);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof SQLException && missingTable.contains(((SQLException)cause).getErrorCode())) {
					cause = new SQLException(cause.getMessage(), ((SQLException)cause).getSQLState(), 942, cause);
				}
				throw cause;
			}
			if (method.getName().equals("getColumnTypeName") && numeric.contains(((ResultSetMetaData)target).getColumnType((Integer)args[0]))) {
				return "NUMBER";
			}
			Class<?> returned = method.getReturnType();
			return result != null && returned.isInterface() && returned.getName().startsWith("java.sql.") ? wrap(result, returned) : result;
		});
	}
}
