package app.zenreRa;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.JTextField;

import oracle.jdbc.pool.OracleDataSource;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.xy.XYDataset;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.Swing;

public class MonitorTest {
    static final String FOLDER = "/Application Data/Silver Sash/Silver Sash Administrator Free/";
    static final File DASHBOARD = new File(System.getenv("ALLUSERSPROFILE") + FOLDER + "monitoringdashboard.xml");

    /** A new stand-in database with figures in the performance views the charts read. */
    static Connection database(String name) throws Exception {
        OracleDataSource ods = new OracleDataSource();
        ods.setDriverType("thin");
        ods.setDatabaseName(name);
        ods.setUser("system");
        ods.setPassword("manager");
        Connection conn = ods.getConnection();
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
            for (String statement : statements) s.execute(statement);
        }
    }

    /** What a chart shows: a meter's value, a time series' last points, a pie's slices, a bar chart's bars. */
    static String figure(monitorinterface chart) {
        Plot plot = chart.getchart().getChart().getPlot();
        Map<String, String> shown = new TreeMap<>();
        if (plot instanceof MeterPlot) return "meter " + ((MeterPlot) plot).getDataset().getValue();
        if (plot instanceof XYPlot) {
            XYDataset d = ((XYPlot) plot).getDataset();
            List<Object> last = new ArrayList<>();
            for (int s = 0; s < d.getSeriesCount(); s++) last.add(d.getItemCount(s) == 0 ? "-" : d.getYValue(s, d.getItemCount(s) - 1));
            return "time " + last;
        }
        if (plot instanceof PiePlot) {
            PieDataset d = ((PiePlot) plot).getDataset();
            for (Object key : d.getKeys()) shown.put(key.toString(), String.valueOf(d.getValue((Comparable) key)));
            return "pie " + shown;
        }
        CategoryDataset d = ((CategoryPlot) plot).getDataset();
        for (Object column : d.getColumnKeys()) {
            List<Object> bars = new ArrayList<>();
            for (Object row : d.getRowKeys()) bars.add(d.getValue((Comparable) row, (Comparable) column));
            shown.put(column.toString(), bars.toString());
        }
        return "bar " + shown;
    }

    static monitorinterface chart(String program, Connection conn) throws Exception {
        return (monitorinterface) Class.forName(program).getConstructor(Connection.class, String.class, String.class)
            .newInstance(conn, null, "/Silver Sash/Silver Sash Administrator Free/");
    }

    static void refreshNow(monitorinterface chart) throws Exception {
        Thread.sleep(5);   // a time series takes one point a millisecond
        Dialogs.onEdt(() -> Swing.button(chart.getrefreshpane(), "Refresh now").doClick());
    }

    @Test
    public void everyChartOfTheDashboardShowsItsFigureFromItsViews() throws Exception {
        Map<String, String> expected = new TreeMap<>();
        expected.put("monitorbuffercachehitratio", "meter 90.0");
        expected.put("monitordictionarycachehitratio", "meter 85.0");
        expected.put("monitorfreelistcontention", "meter 2.7");   // 3 free list waits joined with each of the 9 statistics
        expected.put("monitorlibrarycachegethitratio", "meter 75.0");
        expected.put("monitorlibrarycachepinhitratio", "meter 90.0");
        expected.put("monitormemorysortstodisksorts", "meter 80.0");
        expected.put("monitorrecursivecalltototalcall", "meter 25.0");
        expected.put("monitorredospacewaitratio", "meter 10.0");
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
            for (Object metric : new SAXBuilder().build(DASHBOARD).getRootElement().getChildren("metric")) {
                String program = ((Element) metric).getChildText("program");
                monitorinterface[] chart = new monitorinterface[1];
                Dialogs.onEdt(() -> { try { chart[0] = chart(program, conn); } catch (Exception e) { throw new RuntimeException(e); } });
                refreshNow(chart[0]);
                shown.put(program.substring("app.zenreRa.".length()), figure(chart[0]));
            }
            assertEquals(expected, shown);
            assertEquals(4, dialogs.messages().size());   // the two (+) joins, when built and when refreshed
        }
    }
}
