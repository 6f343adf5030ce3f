package ming.yu.wu.temp.two.distinguishrunway;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DisRunWaytouTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Writes a flight file as GetINMgeshi does, one "lat,lon,alt" a point, and reads its runway
	private String runway(String... points) throws Exception {
		File f = folder.newFile();
		try (FileWriter fw = new FileWriter(f)) {
			// The reader skips the first line, so its contents do not matter.
			fw.write("306,CES5188,A320,A,ZSSS,ZBAA,\r\n");
			for (String p : points)
				fw.write(",08:00:00," + p + ",150.0\r\n");
		}
		return new DisRunWaytou(f.getPath()).outputRunway();
	}

	@Test
	public void runwayEndFollowsTheHeadingWhereTheTrackIsLowest() throws Exception {
		// Landing northbound: lowest at the last point
		assertEquals("36", runway("39.980,116.59,600", "39.985,116.59,300", "39.990,116.59,0"));
		// Taking off southbound: lowest at the first point, climbing away north of it does not count
		assertEquals("18", runway("40.100,116.60,0", "40.095,116.60,200", "40.099,116.60,400"));
		// Heading about 10 degrees: two digits
		assertEquals("01", runway("39.980,116.59,300", "39.990,116.5927,0", "39.995,116.5940,0"));
	}
}
