package app.zenreRa;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingWorker;

/**
 * Runs the statements that preparesql split from the editor text, one after the other, away from the
 * event thread. Each result set becomes an output tab; errors, warnings and the other statements'
 * results are written to the messages tab. Errors are counted in the editor's errorCount, warnings in
 * its warningCount; uncommitted DML is kept in sqlcommitlist.
 */
final class processInbackground extends SwingWorker<Object, Object>
{
	private editor editor;
	Statement statement; // the running statement, cancelled by TerminateTask

	processInbackground(final editor inComingEditor)
	{
		editor = inComingEditor;
		// The counters, saved statements, tabs and messages are reset when the worker is built, so
		// tab numbers restart at "output 1".
		editor.queryCount = 0;
		editor.errorCount = 0;
		editor.warningCount = 0;
		editor.savedStatements = new ArrayList();
		editor.outputTabs.removeAll();
		editor.messageArea.setText("");
	}

	protected Object doInBackground() throws SQLException
	{
		try
		{
			// If the statement can't be created, one error is counted and nothing runs.
			statement = editor.conn.createStatement();
			// Rows per result are capped at the editor's maxrows. In JDBC, 0 means no limit.
			statement.setMaxRows(editor.editorPrefs.maxrows);
		}
		catch (SQLException err)
		{
			editor.errorCount++;
			publish("Error: " + err.getMessage() + "\n\n");
			return null;
		}
		try
		{
			Iterator it = editor.statementList.iterator();
			// Cancellation is checked only between statements. A running statement ends through
			// TerminateTask.
			while (it.hasNext() && !isCancelled())
			{
				ArrayList items = (ArrayList)it.next();
				// Item 0 is the statement's keyword and item 4 its SQL text.
				String act = (String)items.get(0);
				String sql = (String)items.get(4);
				long start = System.currentTimeMillis();
				try
				{
					// Clearing first keeps the previous statement's warning from being reported
					// again.
					statement.clearWarnings();
					if (statement.execute(sql))
					{
						Vector results = readresults(statement.getResultSet(),
							(System.currentTimeMillis() - start) / 1000f);
						publish((Object)new Object[] {sql, results});
						publish(sql + "\n" + results.get(5) + " row(s) retrieved\n\n");
					}
					else
					{
						// getUpdateCount is -1 when there is no count, so this shows 0.
						publish(sql + "\n" + act + " executed, " + Math.max(statement.getUpdateCount(), 0) + " row(s) affected\n\n");
						// DML is kept only while autocommit is off. A COMMIT or ROLLBACK empties
						// the list.
						if ((act.equals("INSERT") || act.equals("UPDATE") || act.equals("DELETE")) && !editor.conn.getAutoCommit())
						{
							editor.sqlcommitlist.add(sql);
						}
						else if (act.equals("COMMIT") || act.equals("ROLLBACK"))
						{
							editor.sqlcommitlist.clear();
						}
					}
					SQLWarning warning = statement.getWarnings();
					// Only the first warning of the chain is counted and shown.
					if (warning != null)
					{
						editor.warningCount++;
						publish("Warning: " + warning.getMessage() + "\n\n");
					}
				}
				catch (SQLException err)
				{
					editor.errorCount++;
					publish(sql + "\nError: " + err.getMessage() + "\n\n");
					// With stop-on-error off, the loop goes on to the next statement.
					if (editor.stopOnErrorBox.isSelected())
					{
						break;
					}
				}
			}
		}
		finally
		{
			// Runs on cancellation too, so the statement is always closed once created.
			statement.close();
		}
		return null;
	}

	// On the event thread: a result becomes an output tab, a String goes to the messages tab
	protected void process(List chunks)
	{
		for (Object chunk : chunks)
		{
			// Strings are messages. Object[] holds {sql, results} from a query, in publishing
			// order.
			if (chunk instanceof String)
			{
				editor.messageArea.append((String)chunk);
			}
			else
			{
				editor.lastStatus = (String)((Object[])chunk)[0];
				editor.queryCount++;
				populateoutput output = new populateoutput(editor, editor.preferenceexit, (Vector)((Object[])chunk)[1]);
				// the tab shows the output's panel itself, so that it fills the tab, and its format choice as title
				editor.outputTabs.addTab("output " + editor.queryCount, output.jpoutput);
				editor.outputTabs.setTabComponentAt(editor.outputTabs.getTabCount() - 1, output.outputformatp);
			}
		}
	}

	// The result set as populateoutput reads it: headers, rows, column count, widths, type names, rows retrieved, seconds
	private static Vector readresults(ResultSet rs, float seconds) throws SQLException
	{
		ResultSetMetaData meta = rs.getMetaData();
		int columnCount = meta.getColumnCount();
		Vector headers = new Vector(), widths = new Vector(), types = new Vector(), rows = new Vector();
		for (int i = 1; i <= columnCount; i++)
		{
			headers.add(meta.getColumnLabel(i));
			types.add(meta.getColumnTypeName(i));
			// Widths start at 1 and grow to the longest value's text. For example, "12345" gives
			// 5.
			widths.add(1);
		}
		while (rs.next())
		{
			Vector row = new Vector();
			for (int i = 1; i <= columnCount; i++)
			{
				// a NUMBER cell as the driver's getObject hands it, a number, so that the grid sorts it numerically
				Object value = "NUMBER".equals(types.get(i - 1)) ? rs.getObject(i) : rs.getString(i);
				row.add(value);
				if (value != null && value.toString().length() > (Integer)widths.get(i - 1))
				{
					widths.set(i - 1, value.toString().length());
				}
			}
			rows.add(row);
		}
		rs.close();
		// Index 5, the row count, is what the messages tab reports.
		Vector results = new Vector();
		results.add(headers);
		results.add(rows);
		results.add(columnCount);
		results.add(widths);
		results.add(types);
		results.add(rows.size());
		results.add(seconds);
		return results;
	}
}
