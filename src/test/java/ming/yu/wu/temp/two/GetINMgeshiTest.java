package ming.yu.wu.temp.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.List;

import org.h2.tools.RunScript;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the jobs against an in-memory H2 noize2 (the SQL Server stand-in) built from the shipped
 * schema. Works in the surefire working directory, target/work.
 */
public class GetINMgeshiTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database while connections open and close. MSSQLServer
	 * mode accepts the [dbo].[table] names, and DATABASE_TO_UPPER=FALSE keeps the names' case.
	 */
	private static final String URL = "jdbc:h2:mem:noize2;MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;DB_CLOSE_DELAY=-1";
	private static final String DATE = "2017-05-01";
	private static final String HEADER = "306,CES5188,A320,A,ZSSS,ZBAA,36R";
	private static Connection db;

	@BeforeClass
	public static void buildDatabase() throws Exception {
		System.setProperty("dbURL", URL);
		db = DriverManager.getConnection(URL, "sa", "yourpassword");
		// The script's tables live in dbo, so the schema must exist before the script runs.
		db.createStatement().execute("CREATE SCHEMA dbo");
		// Resolved from basedir because the tests run in target/work, not the project root.
		RunScript.execute(db, new FileReader(new File(System.getProperty("basedir"), "src/main/sql/noize2.sql")));
		// CES5188 by aircraft 306, inserted out of time order; latitude steps 0.003, 0.004, 0.005
		point(306, "CES5188", "08:00:08", 39.987);
		point(306, "CES5188", "08:00:00", 39.980);
		point(306, "CES5188", "08:00:12", 39.992);
		point(306, "CES5188", "08:00:04", 39.983);
		insert("runway_data", "CES5188", DATE, "36R");
		// MU2001 flown by two aircraft on the same date
		point(306, "MU2001", "09:00:00", 39.980);
		point(511, "MU2001", "09:00:04", 39.983);
		// ONE001 with a single radar point
		point(500, "ONE001", "10:00:00", 39.980);
		insert("runway_data", "ONE001", DATE, "18L");
	}

	private static void point(int aircraft, String flight, String time, double lat) throws Exception {
		// Values in table column order. Longitude, altitude and the stored speed never change, so
		// every speed comes only from the latitude steps.
		insert("original_radardata", aircraft, flight, "A320", "A", "ZSSS", "ZBAA", DATE, time, DATE + " " + time,
				lat, 116.59, 300.0, 0.0);
	}

	private static void insert(String table, Object... values) throws Exception {
		PreparedStatement ps = db.prepareStatement("INSERT INTO [dbo].[" + table + "] VALUES ("
				+ String.join(",", Collections.nCopies(values.length, "?")) + ")");
		for (int i = 0; i < values.length; i++)
			ps.setObject(i + 1, values[i]);
		ps.executeUpdate();
	}

	private static long sessions() throws Exception {
		ResultSet rs = db.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
		rs.next();
		return rs.getLong(1);
	}

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	private static File emptyFolder(String path) {
		File dir = new File(path);
		dir.mkdirs();
		for (File f : dir.listFiles())
			f.delete();
		return dir;
	}

	@Test
	public void batchWritesEachFlightWithRunwayEndAndSpeedsInKnots() throws Exception {
		File out = emptyFolder("flightInformation");
		// A flight with no radar rows comes first and must not stop the batch
		try (FileWriter fw = new FileWriter("inputFlightNumAndDate.txt")) {
			fw.write("AAA000," + DATE + "\nCES5188," + DATE + "\nONE001," + DATE + "\n");
		}
		// The count includes this class's own open connection.
		long before = sessions();
		GetINMgeshi.main(new String[0]);

		// Every connection the batch opened is closed again
		assertEquals(before, sessions());
		// AAA000 has no radar rows and writes no file, so only the files for CES5188 and ONE001
		// are written.
		assertEquals(2, out.list().length);
		// A single point is both the first and the last, so only the header stays
		assertEquals("500,ONE001,A320,A,ZSSS,ZBAA,18L\r\n", read("flightInformation/ONE001  " + DATE + ".txt"));
		String text = read("flightInformation/CES5188  " + DATE + ".txt");
		String[] lines = text.split("\r\n");
		assertEquals(HEADER, lines[0]);
		// The first and last points are dropped; the rest in time order
		assertEquals(3, lines.length);
		assertTrue(lines[1].startsWith(",08:00:04,39.983,116.59,300.0,"));
		assertTrue(lines[2].startsWith(",08:00:08,39.987,116.59,300.0,"));
		// 0.003 and 0.004 degrees of latitude in 4 s: 300.2 and 400.3 km/h
		assertEquals(162.09, Double.parseDouble(lines[1].split(",")[5]), 0.05);
		assertEquals(216.12, Double.parseDouble(lines[2].split(",")[5]), 0.05);
		// The single-flight job returns exactly the text that the batch wrote.
		assertEquals(text, new GetINMgeshi().getGeShiBatchgege("CES5188", DATE, "flightInformation/"));
	}

	@Test
	public void flightFlownByTwoAircraftWritesNoFile() throws Exception {
		File out = emptyFolder("twoAircraft");
		assertNull(new GetINMgeshi().getGeShiBatchgege("MU2001", DATE, "twoAircraft/"));
		assertEquals(0, out.list().length);
	}

	@Test
	public void selectDataBaseGivesThePathOfOneFlightAndAircraft() {
		FlightPath fp = new LoadSQLDatabase().selectDataBase("CES5188", "306");
		assertEquals(306, fp.getCode());
		assertEquals("ZBAA", fp.getDestination());
		// The first point, with no previous point, is dropped
		List<FlightPoint> points = fp.getFlightPathList();
		assertEquals(3, points.size());
		assertEquals("08:00:04", points.get(0).getTime());
		assertEquals(300.2, points.get(0).getVelocity(), 0.1);
		// 0.005 degrees of latitude in 4 s.
		assertEquals(500.4, points.get(2).getVelocity(), 0.1);

		// Aircraft 511 never flew CES5188.
		assertNull(new LoadSQLDatabase().selectDataBase("CES5188", "511"));
	}

	@Test
	public void getGeShiAndGetGeShi2AppendTheFlight() throws Exception {
		// The jobs append to this fixed folder; it is seeded with one line per file so that
		// appending, not overwriting, can be seen.
		emptyFolder("e:/temp/linshi");
		for (String name : new String[] { "a.csv", "a.txt" }) {
			try (FileWriter fw = new FileWriter("e:/temp/linshi/" + name)) {
				fw.write("earlier\r\n");
			}
		}
		String csv = new GetINMgeshi().getGeShi("CES5188", DATE);
		String txt = new GetINMgeshi().getGeShi2("CES5188", DATE);
		// A flight flown by two aircraft gives null and appends nothing
		assertNull(new GetINMgeshi().getGeShi("MU2001", DATE));
		assertNull(new GetINMgeshi().getGeShi2("MU2001", DATE));

		assertTrue(csv.startsWith(HEADER + "\r\n,08:00:04,"));
		assertEquals(csv, txt);
		assertEquals("earlier\r\n" + csv, read("e:/temp/linshi/a.csv"));
		assertEquals("earlier\r\n" + txt, read("e:/temp/linshi/a.txt"));
	}

	@Test
	public void getGeShiBatchgege2NamesTheCsvAfterNumberTypeDestinationAndDate() throws Exception {
		emptyFolder("batch2");
		String text = new GetINMgeshi().getGeShiBatchgege2("CES5188", DATE, "batch2/");

		// The name is flight, type, destination and date, separated by single spaces.
		assertEquals(text, read("batch2/CES5188 A320 ZBAA " + DATE + ".csv"));
		assertTrue(text.startsWith(HEADER + "\r\n"));
		// The first point is dropped here too.
		assertFalse(text.contains("08:00:00"));
	}
}
