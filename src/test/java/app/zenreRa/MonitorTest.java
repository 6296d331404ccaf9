/*
 * Tests the monitoring tab and its charts against a per-test database filled with fixed figures in
 * the performance views. Before each test the shipped dashboard XML is copied over the file the
 * tab reads and writes. Each test builds the tab on the event thread and assigns the connection
 * directly. It then reads back what is shown: chart titles keyed by grid cell, the values each
 * chart plots, the flags saved in the dashboard file, and the tables of the activity window. Every
 * Swing action goes through Dialogs.onEdt, and a Swing timer answers the modal placement dialog.
 * After each test all windows are closed.
 */
package app.zenreRa;

import static org.junit.Assert.*;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;

import oracle.jdbc.pool.OracleDataSource;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.xy.XYDataset;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.Swing;

/** Session ▸ New Monitor: the dashboard's charts, their refresh, and the monitor event windows, on the stand-in. */
public class MonitorTest {
    /**
     * The same relative folder serves under the ALLUSERSPROFILE environment path for the live file
     * and under the local "profile" folder for the shipped copy.
     */
    static final String FOLDER = "/Application Data/Silver Sash/Silver Sash Administrator Free/";
    static final File DASHBOARD = new File(System.getenv("ALLUSERSPROFILE") + FOLDER + "monitoringdashboard.xml");

    @Before
    public void shippedDashboard() throws Exception {
        // Displaying a metric rewrites this file, so each test starts again from the shipped
        // positions and flags.
        Files.copy(new File("profile" + FOLDER + "monitoringdashboard.xml").toPath(), DASHBOARD.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    @After
    public void closeWindows() throws Exception {
        Swing.closeAll();
    }

    /** A new stand-in database with figures in the performance views the charts read. */
    static Connection database(String name) throws Exception {
        // Each test passes its own name, so one test's inserts do not add to the rows another test
        // reads.
        OracleDataSource ods = new OracleDataSource();
        ods.setDriverType("thin");
        ods.setDatabaseName(name);
        ods.setUser("system");
        ods.setPassword("manager");
        Connection conn = ods.getConnection();
        // The figures fix the expected ratios, e.g. 100 physical reads against 600 + 400 logical
        // gets gives 90.0, 80 memory sorts of 80 + 20 gives 80.0, 25 recursive calls of 25 + 75
        // gives 25.0, and 5 space requests of 50 redo writes gives 10.0. v$sysmetric gets one row
        // per id from 2000 to 2140 whose value is id - 2000.
        sql(conn, "insert into v$sysstat values ('physical reads', 100), ('db block gets', 600), ('consistent gets', 400),"
                + " ('sorts (memory)', 80), ('sorts (disk)', 20), ('recursive calls', 25), ('user calls', 75),"
                + " ('redo log space requests', 5), ('redo writes', 50)",
            "insert into v$waitstat values ('free list', 3)",
            "insert into v$rowcache values (200, 30)",
            "insert into v$librarycache values (80, 60, 50, 45)",
            "insert into v$sysmetric select x, 2, sysdate, x - 2000 from system_range(2000, 2140)",
            "insert into v$sgainfo values ('Fixed SGA Size', 1000), ('Buffer Cache Size', 3000), ('Granule Size', 4096)",
            "insert into v$sql values ('select 1 from dual', 2000, 5000)",
            "insert into v$system_event values ('db file sequential read', 500), ('log file sync', 200)",
            "insert into v$temp_space_header values ('TEMP', 1, 10485760, 41943040)",
            "insert into v$tempfile values (1, '/u01/temp01.dbf')",
            "insert into dba_data_files values ('/u01/system01.dbf', 1, 'SYSTEM', 314572800), ('/u01/users01.dbf', 2, 'USERS', 104857600)",
            "insert into dba_free_space values (2, 'USERS', 52428800)",
            "insert into dba_segments (owner, segment_name, segment_type, bytes) values ('SCOTT', 'EMP', 'TABLE', 8388608),"
                + " ('SCOTT', 'EMP_PK', 'INDEX', 2097152)");
        return conn;
    }

    static void sql(Connection conn, String... statements) throws Exception {
        try (Statement s = conn.createStatement()) {
            // Runs the statements in order on one Statement, closed after the last; the first
            // failure throws and skips the rest.
            for (String statement : statements) s.execute(statement);
        }
    }

    /** A monitor tab as Session ▸ New Monitor makes it, with the connection picked in its "Connected to" combo. */
    static monitoring tab(Connection conn) throws Exception {
        monitoring[] tab = new monitoring[1];
        Dialogs.onEdt(() -> {
            tab[0] = new monitoring("/Silver Sash/Silver Sash Administrator Free/", new JButton(), "adm");
            // what MonitorConnectionSelectListener does with the picked connection
            tab[0].conn = conn;
            // Clears the grid the constructor filled, so only the charts that loadcharts builds
            // with the connection are left.
            tab[0].jpchart.removeAll();
            tab[0].loadcharts();
        });
        return tab[0];
    }

    /** The titles of the charts shown, by their place: "x,y" of the grid. */
    static Map<String, String> charts(monitoring tab) {
        // A TreeMap keyed "gridx,gridy" makes the comparison with expected maps independent of
        // component order.
        Map<String, String> shown = new TreeMap<>();
        for (ChartPanel c : Swing.all(tab.jpchart, ChartPanel.class)) {
            GridBagConstraints gc = ((GridBagLayout) tab.jpchart.getLayout()).getConstraints(c);
            shown.put(gc.gridx + "," + gc.gridy, c.getChart().getTitle().getText().trim());
        }
        return shown;
    }

    /** The dashboard file's fields of a metric: display, displaysingle, locationx, locationy. */
    static String saved(String name) throws Exception {
        // Parses the file from disk on each call, so it sees what the tab last saved; returns null
        // when no metric has that name.
        for (Object o : new SAXBuilder().build(DASHBOARD).getRootElement().getChildren("metric")) {
            Element m = (Element) o;
            if (m.getChildText("name").equals(name))
                return m.getChildText("display") + " " + m.getChildText("displaysingle") + " " + m.getChildText("locationx") + "," + m.getChildText("locationy");
        }
        return null;
    }

    static void select(monitoring tab, String metric) throws Exception {
        Dialogs.onEdt(() -> {
            // Selects each row whose first column equals the name; with several matches, the last
            // one stays selected.
            for (int r = 0; r < tab.metricTable.getRowCount(); r++)
                if (tab.metricTable.getValueAt(r, 0).equals(metric)) tab.metricTable.setRowSelectionInterval(r, r);
        });
    }

    /** Clicks this button of the placement dialog when it shows. */
    static Timer place(String position) {
        // The placement dialog is modal, so the click that opens it does not return until the
        // dialog closes. A Swing timer still fires inside the dialog's event loop and presses the
        // button. The caller must stop the returned timer.
        Timer t = new Timer(100, e -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && "Metric placement".equals(((JDialog) w).getTitle()))
                    Swing.button((JDialog) w, position).doClick();
        });
        t.start();
        return t;
    }

    /** What a chart shows: a meter's value, a time series' last points, a pie's slices, a bar chart's bars. */
    static String figure(monitorinterface chart) {
        Plot plot = chart.getchart().getChart().getPlot();
        Map<String, String> shown = new TreeMap<>();
        if (plot instanceof MeterPlot) return "meter " + ((MeterPlot) plot).getDataset().getValue();
        if (plot instanceof XYPlot) {
            XYDataset d = ((XYPlot) plot).getDataset();
            List<Object> last = new ArrayList<>();
            // For each series, the y of its last item, or "-" when the series has no points, e.g.
            // "time [34.0]".
            for (int s = 0; s < d.getSeriesCount(); s++) last.add(d.getItemCount(s) == 0 ? "-" : d.getYValue(s, d.getItemCount(s) - 1));
            return "time " + last;
        }
        if (plot instanceof PiePlot) {
            PieDataset d = ((PiePlot) plot).getDataset();
            // Slices are sorted by key through the TreeMap, so the string is stable, e.g. "pie
            // {SCOTT.EMP=8.0}".
            for (Object key : d.getKeys()) shown.put(key.toString(), String.valueOf(d.getValue((Comparable) key)));
            return "pie " + shown;
        }
        // Any other plot is taken to be a category plot. Each column key maps to its values across
        // all row keys, e.g. the SQL column with bars 2.0 and 5.0.
        CategoryDataset d = ((CategoryPlot) plot).getDataset();
        for (Object column : d.getColumnKeys()) {
            List<Object> bars = new ArrayList<>();
            for (Object row : d.getRowKeys()) bars.add(d.getValue((Comparable) row, (Comparable) column));
            shown.put(column.toString(), bars.toString());
        }
        return "bar " + shown;
    }

    static monitorinterface chart(String program, Connection conn) throws Exception {
        // Every chart class is built through a constructor taking (Connection, String, String),
        // with null as the second argument.
        return (monitorinterface) Class.forName(program).getConstructor(Connection.class, String.class, String.class)
            .newInstance(conn, null, "/Silver Sash/Silver Sash Administrator Free/");
    }

    static void refreshNow(monitorinterface chart) throws Exception {
        Thread.sleep(5);   // a time series takes one point a millisecond
        Dialogs.onEdt(() -> Swing.button(chart.getrefreshpane(), "Refresh now").doClick());
    }

    /** The monitor event window that the tab's "activity" button opens. */
    static monitorevent activity(monitoring tab) throws Exception {
        Dialogs.onEdt(() -> Swing.button(tab.mainpane, "activity").doClick());
        // Returns the window of that class opened by the click.
        return Swing.window(monitorevent.class);
    }

    static String titles(JTabbedPane tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTitleAt(i));
        return titles.toString();
    }

    @Test
    public void pickingAConnectionLoadsTheDashboardsChartsInEitherLayout() throws Exception {
        monitoring tab = tab(database("monitorload"));
        Map<String, String> four = new TreeMap<>();
        four.put("0,0", "Buffer cache hit ratio");
        four.put("1,0", "Total Sessions");
        four.put("0,12", "Top ten wait events");
        four.put("1,12", "Tablespace size percentage");
        assertEquals(four, charts(tab));
        // The two radio buttons per strip are manual (index 0) and automatic (index 1), as the
        // refresh test uses them.
        assertEquals(4, Swing.all(tab.jpchart, JRadioButton.class).size() / 2);   // a refresh strip under each

        // The first combo of the main pane picks the layout; "1 chart" leaves only the top-left
        // chart.
        Dialogs.onEdt(() -> Swing.find(tab.mainpane, JComboBox.class).setSelectedItem("1 chart"));
        assertEquals(Map.of("0,0", "Buffer cache hit ratio"), charts(tab));
    }

    @Test
    public void aMetricDisplayedAtAPlacementIsShownThereAndSaved() throws Exception {
        monitoring tab = tab(database("monitordisplay"));
        select(tab, "Top ten SQLs");
        // The timer is started before the click, because the modal dialog blocks the click until
        // the timer presses Top Right.
        Timer topRight = place("Top Right");
        Dialogs.onEdt(() -> Swing.button(tab.mainpane, "<< display selected metric").doClick());
        topRight.stop();
        // Top Right is grid cell 1,0, while the file records locationx 0 and locationy 1, so grid
        // and saved coordinates are in swapped order.
        assertEquals("Top ten SQLs", charts(tab).get("1,0"));
        assertEquals("true false 0,1", saved("Top ten SQLs"));
        // The chart that sat in that cell is no longer displayed but keeps its saved location.
        assertEquals("false false 0,1", saved("Total sessions"));   // the chart it replaced
        assertEquals("Buffer cache hit ratio", charts(tab).get("0,0"));

        // one chart: the metric becomes the single chart, without a placement
        Dialogs.onEdt(() -> Swing.find(tab.mainpane, JComboBox.class).setSelectedItem("1 chart"));
        select(tab, "CPU usage");
        Dialogs.onEdt(() -> Swing.button(tab.mainpane, "<< display selected metric").doClick());
        // The chart title "CPU Usage" differs in case from the metric name "CPU usage" picked in
        // the table.
        assertEquals(Map.of("0,0", "CPU Usage"), charts(tab));
        // displaysingle true marks the one-chart choice, while the four-chart top-left metric
        // stays displayed at 0,0.
        assertEquals("false true 0,0", saved("CPU usage"));
        assertEquals("true false 0,0", saved("Buffer cache hit ratio"));
    }

    @Test
    public void aRefreshShowsTheNewFiguresNowOrEveryInterval() throws Exception {
        Connection conn = database("monitorrefresh");
        monitorinterface meter = chart("app.zenreRa.monitorbuffercachehitratio", conn);
        monitorinterface series = chart("app.zenreRa.monitorredowritespersec", conn);
        // 200 physical reads against 1000 logical gets gives a hit ratio of 80.0. Metric 2034
        // started at 34 (2034 - 2000) and now reads 40.
        sql(conn, "update v$sysstat set value = 200 where name = 'physical reads'", "update v$sysmetric set value = 40 where metric_id = 2034");
        refreshNow(meter);
        refreshNow(series);
        assertEquals("meter 80.0", figure(meter));
        XYDataset points = ((XYPlot) series.getchart().getChart().getPlot()).getDataset();
        // Two points: one from construction and one from the manual refresh.
        assertEquals(2, points.getItemCount(0));
        assertEquals(40.0, points.getYValue(0, 1), 0);

        // automatic: every second, until manual refresh is chosen again
        Dialogs.onEdt(() -> {
            Swing.all(series.getrefreshpane(), JRadioButton.class).get(1).doClick();
            // The interval is in seconds; "set" applies it to the automatic refresh selected just
            // before.
            Swing.find(series.getrefreshpane(), JTextField.class).setText("1");
            Swing.button(series.getrefreshpane(), "set").doClick();
        });
        Thread.sleep(2500);
        Dialogs.onEdt(() -> Swing.all(series.getrefreshpane(), JRadioButton.class).get(0).doClick());
        int counted = points.getItemCount(0);
        // 2.5 s at a 1 s interval adds at least one point to the two already there.
        assertTrue(counted >= 3);
        Thread.sleep(1500);
        // After switching back to manual, no point arrives during 1.5 s, which shows the timer
        // stopped.
        assertEquals(counted, points.getItemCount(0));
    }

    @Test
    public void everyChartOfTheDashboardShowsItsFigureFromItsViews() throws Exception {
        Map<String, String> expected = new TreeMap<>();
        expected.put("monitorbuffercachehitratio", "meter 90.0");
        expected.put("monitordictionarycachehitratio", "meter 85.0");
        expected.put("monitorfreelistcontention", "meter 0.3");   // 3 free list waits of 1000 block gets
        expected.put("monitorlibrarycachegethitratio", "meter 75.0");
        expected.put("monitorlibrarycachepinhitratio", "meter 90.0");
        expected.put("monitormemorysortstodisksorts", "meter 80.0");
        expected.put("monitorrecursivecalltototalcall", "meter 25.0");
        expected.put("monitorredospacewaitratio", "meter 10.0");
        // Each time series' last point is its metric id less 2000, e.g. 33.0 from id 2033, from
        // the v$sysmetric rows.
        expected.put("monitorcheckpointspersec", "time [33.0]");
        expected.put("monitorcpuusage", "time [57.0]");
        expected.put("monitorlogicalread", "time [30.0, 31.0, 132.0]");
        expected.put("monitorosprocesses", "time [135.0]");
        expected.put("monitorphysicalreadwritebytespersec", "time [124.0, 126.0, 128.0, 93.0]");
        expected.put("monitorphysicalreadwritepersec", "time [4.0, 6.0, 8.0, 10.0, 12.0, 14.0, 125.0, 127.0, 92.0, 100.0]");
        expected.put("monitorphysicalreadwritepertxn", "time [5.0, 7.0, 9.0, 11.0, 13.0, 15.0]");
        expected.put("monitorredowritespersec", "time [34.0]");
        expected.put("monitorsessions", "time [1.0]");
        expected.put("monitorsharedpoolfree", "time [114.0]");
        // Sizes are megabytes: 314572800 bytes is 300 and 104857600 is 100. TEMP's 50 is its 10 MB
        // plus 40 MB header figures.
        expected.put("monitordatafilepercentage", "pie {/u01/system01.dbf=300.0, /u01/users01.dbf=100.0}");
        expected.put("monitorindexpercentage", "pie {SCOTT.EMP_PK=2.0}");
        expected.put("monitorsgausage", "pie {Buffer Cache Size=3000.0, Fixed SGA Size=1000.0}");
        expected.put("monitortablepercentage", "pie {SCOTT.EMP=8.0}");
        expected.put("monitortablespacepercentage", "pie {SYSTEM=300.0, TEMP=50.0, USERS=100.0}");
        expected.put("monitorlargesttendatafiles", "bar {/u01/system01.dbf=[300.0], /u01/users01.dbf=[100.0]}");
        expected.put("monitorlargesttenindexes", "bar {SCOTT.EMP_PK=[2.0]}");
        expected.put("monitorlargesttentables", "bar {SCOTT.EMP=[8.0]}");
        expected.put("monitorlargesttentablespaces", "bar {SYSTEM=[300.0], TEMP=[50.0], USERS=[100.0]}");
        expected.put("monitortoptensql", "bar {select 1 from dual=[2.0, 5.0]}");
        expected.put("monitortoptenwaitevents", "bar {db file sequential read=[500.0], log file sync=[200.0]}");
        // Oracle's (+) outer join, which the stand-in does not read: its error, and no bars
        expected.put("monitordatafileusage", "bar {0=[0.0, 0.0]}");
        expected.put("monitortablespaceusage", "bar {0=[0.0, 0.0]}");

        Connection conn = database("monitorcharts");
        Map<String, String> shown = new TreeMap<>();
        try (Dialogs dialogs = new Dialogs()) {
            // Builds and refreshes each chart program the shipped dashboard lists, once each.
            for (Object metric : new SAXBuilder().build(DASHBOARD).getRootElement().getChildren("metric")) {
                String program = ((Element) metric).getChildText("program");
                monitorinterface[] chart = new monitorinterface[1];
                // Reflection's checked exceptions are wrapped because the event-thread lambda
                // cannot throw them.
                Dialogs.onEdt(() -> { try { chart[0] = chart(program, conn); } catch (Exception e) { throw new RuntimeException(e); } });
                refreshNow(chart[0]);
                // The key drops the package prefix, so it matches the expected map's short names.
                shown.put(program.substring("app.zenreRa.".length()), figure(chart[0]));
            }
            assertEquals(expected, shown);
            assertEquals(4, dialogs.messages().size());   // the two (+) joins, when built and when refreshed
        }
    }

    @Test
    public void theActivityWindowShowsTheSelectedSessionsDetails() throws Exception {
        Connection conn = database("monitorevents");
        // The first session the view lists becomes the one whose details are checked.
        ResultSet session = conn.createStatement().executeQuery("select sid from v$session");
        session.next();
        String sid = session.getString(1);
        // rows of this session and of another one
        sql(conn, "insert into v$access values (" + sid + ", 'SCOTT', 'EMP', 'TABLE'), (" + sid + "1, 'SYS', 'OBJ$', 'TABLE')",
            "insert into v$sess_io values (" + sid + ", 10, 20, 30, 40, 50), (" + sid + "1, 1, 2, 3, 4, 5)");
        monitoring tab = tab(conn);
        monitorevent window = activity(tab);
        assertEquals("Monitor activity", window.getTitle());
        JTabbedPane main = Swing.find(window.getContentPane(), JTabbedPane.class);
        assertEquals("sessions", main.getTitleAt(0));
        List<JTable> tables = Swing.all(window.getContentPane(), JTable.class);
        assertEquals(1, tables.get(0).getRowCount());
        // Column 1 of the sessions table holds the sid.
        assertEquals(sid, tables.get(0).getValueAt(0, 1));
        JTabbedPane details = Swing.all(window.getContentPane(), JTabbedPane.class).get(1);
        assertEquals("[access, open cursors, session I/O, time spent, connection info, latch holder]", titles(details));
        assertEquals(1, tables.get(1).getRowCount());
        // The access table lists only the selected session's row, with the object name in column
        // 2.
        assertEquals("EMP", tables.get(1).getValueAt(0, 2));
        // Index 2 is the session I/O tab, whose table is the fourth in component order.
        Dialogs.onEdt(() -> details.setSelectedIndex(2));
        assertEquals(1, tables.get(3).getRowCount());
        // Column 3 shows 30 from this session's row, not 3 from the other session's row.
        assertEquals("30", tables.get(3).getValueAt(0, 3));

        // without a connection the tab asks for one
        try (Dialogs dialogs = new Dialogs()) {
            // Clearing the connection field directly is enough to trigger the prompt.
            tab.conn = null;
            Dialogs.onEdt(() -> Swing.button(tab.mainpane, "activity").doClick());
            assertEquals(List.of("Please select a connection from the drop down list named connected to"), dialogs.messages());
        }
    }

    @Test
    public void slips() throws Exception {
        Connection conn = database("monitorslips");
        monitoring tab = tab(conn);
        // a double-click below the metric list, with no metric selected, displays nothing
        Dialogs.onEdt(() -> tab.metricTable.dispatchEvent(new MouseEvent(tab.metricTable, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 1000, 2, false)));
        // closing the placement dialog places nothing
        select(tab, "Top ten SQLs");
        try (Dialogs dialogs = new Dialogs()) {
            // No button is pressed here; the only message recorded is the placement prompt, and
            // the file and grid stay unchanged.
            Dialogs.onEdt(() -> Swing.button(tab.mainpane, "<< display selected metric").doClick());
            assertEquals(List.of("Select position for placement"), dialogs.messages());
        }
        assertEquals("false false 0,0", saved("Top ten SQLs"));
        assertEquals("Buffer cache hit ratio", charts(tab).get("0,0"));

        // a refresh of the event window replaces its tab's rows instead of inserting more
        monitorevent window = activity(tab);
        Dialogs.onEdt(() -> Swing.button(window.getContentPane(), "Refresh now").doClick());
        // rowData is private, so reflection reads it; one row after the refresh means the old rows
        // were replaced.
        Field rows = monitorevent.class.getDeclaredField("rowData");
        rows.setAccessible(true);
        assertEquals(1, ((List) rows.get(window)).size());

        // File > Cancel and closing the window stop the automatic refresh
        for (int i = 0; i < 2; i++) {
            monitorevent w = i == 0 ? window : activity(tab);
            Dialogs.onEdt(() -> {
                Swing.all(w.getContentPane(), JRadioButton.class).get(1).doClick();
                Swing.find(w.getContentPane(), JTextField.class).setText("1");
                Swing.button(w.getContentPane(), "set").doClick();
            });
            assertTrue(w.refreshTimer.isRunning());
            if (i == 0) Dialogs.onEdt(() -> w.getJMenuBar().getMenu(0).getItem(0).doClick());
            else Dialogs.onEdt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
            assertFalse(w.refreshTimer.isRunning());
            // Both ways also dispose the window.
            assertFalse(w.isDisplayable());
        }

        // the data files' join keeps full files (the stand-in cannot run Oracle's (+) join); the checkpoints' series name
        monitordatafileusage usage;
        try (Dialogs dialogs = new Dialogs()) {
            // Built inside Dialogs, which collects the error message its query raises here.
            usage = (monitordatafileusage) chart("app.zenreRa.monitordatafileusage", conn);
        }
        assertTrue(usage.sql.contains("where a.file_id(+)=b.file_id and b.file_id = c.file_id "));
        XYPlot checkpoints = (XYPlot) chart("app.zenreRa.monitorcheckpointspersec", conn).getchart().getChart().getPlot();
        // The series key is the title text, not the class name.
        assertEquals("Checkpoints Per Sec", checkpoints.getDataset().getSeriesKey(0));

        // a preferences change sets auto-commit from the Autocommit option, not from Read only
        File adm = new File(DASHBOARD.getParent(), "admpreferences.xml");
        String shipped = new String(Files.readAllBytes(adm.toPath()));
        try {
            Files.write(adm.toPath(), shipped.replace("<n>Autocommit</n><v>false</v>", "<n>Autocommit</n><v>true</v>").getBytes());
            // The session button rereads the preferences and applies Autocommit to the tab's
            // connection.
            Dialogs.onEdt(() -> tab.sessionButton.doClick());
            assertTrue(conn.getAutoCommit());
        } finally {
            Files.write(adm.toPath(), shipped.getBytes());
        }

        // more than 200 sessions stay inside the sessions chart
        List<Connection> sessions = new ArrayList<>();
        OracleDataSource ods = new OracleDataSource();
        ods.setDatabaseName("monitorslips");
        ods.setUser("system");
        ods.setPassword("manager");
        // 250 more sessions plus the test's own connection make 251, which the chart must plot and
        // its range axis must include.
        for (int i = 0; i < 250; i++) sessions.add(ods.getConnection());
        monitorinterface count = chart("app.zenreRa.monitorsessions", conn);
        refreshNow(count);
        XYPlot plot = (XYPlot) count.getchart().getChart().getPlot();
        assertEquals("time [251.0]", figure(count));
        assertTrue(plot.getRangeAxis().getRange().contains(251));
        for (Connection c : sessions) c.close();
    }
}
