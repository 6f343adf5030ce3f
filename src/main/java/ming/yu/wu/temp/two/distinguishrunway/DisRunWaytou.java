package ming.yu.wu.temp.two.distinguishrunway;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Tells which runway end a flight used from its own track: the direction of travel where the
 * aircraft is lowest, i.e. nearest the runway.
 */
public class DisRunWaytou {

	// One {latitude, longitude, altitude} a point, in file order
	private List<double[]> points = new ArrayList<>();

	/**
	 * Reads a flight file as GetINMgeshi writes it: a header line, then ",time,lat,lon,alt,velocity"
	 * lines.
	 */
	public DisRunWaytou(String path) throws FileNotFoundException {
		Scanner sc = new Scanner(new File(path));
		if (sc.hasNextLine())
			sc.nextLine();
		while (sc.hasNextLine()) {
			// The leading comma makes s[0] empty and s[1] the time, so latitude, longitude and
			// altitude are s[2] to s[4].
			String[] s = sc.nextLine().split(",");
			if (s.length > 4)
				points.add(new double[] { Double.parseDouble(s[2]), Double.parseDouble(s[3]),
						Double.parseDouble(s[4]) });
		}
		sc.close();
	}

	/**
	 * The runway designator, "01" to "36", of the heading at the lowest point.
	 */
	public String outputRunway() {
		int low = 0;
		for (int i = 1; i < points.size(); i++) {
			// Strict less-than keeps the first of several equally low points. At least two points
			// are needed: with zero or one point, the get calls below throw.
			if (points.get(i)[2] < points.get(low)[2])
				low = i;
		}
		// The segment through the lowest point: to the next point, or from the previous one at the end
		int from = low == points.size() - 1 ? low - 1 : low;
		double[] a = points.get(from);
		double[] b = points.get(from + 1);
		double north = b[0] - a[0];
		// Longitude degrees are scaled by cos(latitude) so that east and north steps are
		// comparable distances.
		double east = (b[1] - a[1]) * Math.cos(Math.toRadians(a[0]));
		double heading = (Math.toDegrees(Math.atan2(east, north)) + 360) % 360;
		// For example, 184 degrees gives 18. Below 5 degrees, or from 355, the result rounds to 0
		// or 36, and both are written "36".
		int runway = (int) Math.round(heading / 10);
		return String.format("%02d", runway == 0 ? 36 : runway);
	}
}
