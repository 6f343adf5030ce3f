/*
 * Looks up one flight's radar track for a date through LoadSQLDatabase.selectDataBaseForAIRCRAFT
 * and writes it out as text. The text is a header line (aircraft code, flight number, type,
 * operation, departure, destination, runway end), then one line per track point, each ended by
 * CRLF. The getGeShi variants differ only in where the runway end comes from and which file they
 * write. main reads flight-number/date pairs from a file and runs getGeShiBatchgege on each, one
 * file per flight. setRunWayDuankou rewrites the first line of existing files with a runway end
 * read from them.
 */
package ming.yu.wu.temp.two;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ming.yu.wu.temp.two.InsertRuningData.ReadRunwayByFlightNum;
import ming.yu.wu.temp.two.distinguishrunway.DisRunWaytou;

public class GetINMgeshi {

	public String getGeShi(String Flght_numb,String date) {

		
		LoadSQLDatabase lsd=new LoadSQLDatabase();
		FlightPath fp=lsd.selectDataBaseForAIRCRAFT(Flght_numb, date);
		// Null comes back when the query finds no rows, when the rows belong to more than one
		// aircraft, or when a SQLException was caught inside the lookup; nothing is written then.
		if(fp==null){
			return null;
		}
		
		List<FlightPoint> fpList=fp.getFlightPathList();
		// The runway end is the fixed text 36R here, not looked up.
		String inf=fp.getCode()+
				","+fp.getFlightNumb()+
				","+fp.getFlightType()+
				","+fp.getOperation()+
				","+fp.getDeparture()+
				","+fp.getDestination()+
				","+"36R"+"\r\n";
		
		
		// Each point line starts with a comma, so its first field is empty and time sits in the
		// second column.
		for( FlightPoint point :fpList){
			inf+=","+point.getTime()+
					","+point.getLatitude()+
					","+point.getLongitude()+
					","+point.getAltitude()+
					","+point.getVelocity()+"\r\n";
		}
		System.out.println(inf);
		try {	
			// Opened in append mode, so every call adds another flight to the same file.
			FileWriter fw=new FileWriter("e://temp//linshi//a.csv",true);
			fw.append(inf);
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inf;
	}

	public String getGeShi2(String Flght_numb,String date) {

		
		LoadSQLDatabase lsd=new LoadSQLDatabase();
		FlightPath fp=lsd.selectDataBaseForAIRCRAFT(Flght_numb, date);
		if(fp==null){
			return null;
		}
		
		List<FlightPoint> fpList=fp.getFlightPathList();
		String inf=fp.getCode()+
				","+fp.getFlightNumb()+
				","+fp.getFlightType()+
				","+fp.getOperation()+
				","+fp.getDeparture()+
				","+fp.getDestination()+
				","+"36R"+"\r\n";
		
		
		for( FlightPoint point :fpList){
			inf+=","+point.getTime()+
					","+point.getLatitude()+
					","+point.getLongitude()+
					","+point.getAltitude()+
					","+point.getVelocity()+"\r\n";
		}
		System.out.println(inf);
		try {	
			FileWriter fw=new FileWriter("e://temp//linshi//a.txt",true);
			fw.append(inf);
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inf;
	}
	public String getGeShiBatchgege(String Flght_numb, String date, String outputPath) throws SQLException {

		ReadRunwayByFlightNum d = new ReadRunwayByFlightNum();
		// This lookup runs before the track query and may throw SQLException out of this method;
		// main catches it per flight and goes on.
		String runwayDuankou = d.getRunWayDuankouFromFlightNum(Flght_numb, date);
		LoadSQLDatabase lsd = new LoadSQLDatabase();
		FlightPath fp = lsd.selectDataBaseForAIRCRAFT(Flght_numb, date);
		
		if(fp==null){
			return null;
		}

		List<FlightPoint> fpList = fp.getFlightPathList();
		String inf = fp.getCode() + "," + fp.getFlightNumb() + "," + fp.getFlightType() + "," + fp.getOperation() + ","
				+ fp.getDeparture() + "," + fp.getDestination() + "," + runwayDuankou + "\r\n";

		for (FlightPoint point : fpList) {
			inf += "," + point.getTime() + "," + point.getLatitude() + "," + point.getLongitude() + ","
					+ point.getAltitude() + "," + point.getVelocity() + "\r\n";
		}
		
		try {
			// False overwrites any earlier file; the name is the flight number, two spaces, the
			// date, then .txt, e.g. flight CES5188 gives outputPath + "CES5188  " + date + ".txt".
			FileWriter fw = new FileWriter(outputPath + fp.getFlightNumb() + "  " + date + ".txt",false);
			fw.append(inf);
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inf;
	}
	public String getGeShiBatchgege2(String Flght_numb, String date, String outputPath) {

		LoadSQLDatabase lsd = new LoadSQLDatabase();
		FlightPath fp = lsd.selectDataBaseForAIRCRAFT(Flght_numb, date);
		
		if(fp==null){
			return null;
		}

		List<FlightPoint> fpList = fp.getFlightPathList();
		String inf = fp.getCode() + "," + fp.getFlightNumb() + "," + fp.getFlightType() + "," + fp.getOperation() + ","
				+ fp.getDeparture() + "," + fp.getDestination() + "," + "36R" + "\r\n";

		for (FlightPoint point : fpList) {
			inf += "," + point.getTime() + "," + point.getLatitude() + "," + point.getLongitude() + ","
					+ point.getAltitude() + "," + point.getVelocity() + "\r\n";
		}
		
		try {
			// The name joins flight number, type, destination and date with single spaces, so two
			// flights with the same fields and date share one file.
			FileWriter fw = new FileWriter(outputPath + fp.getFlightNumb() + " " + fp.getFlightType() + " " + fp.getDestination() + " " + date + ".csv",false);
			fw.append(inf);
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inf;
	}

	// Appends the detected runway end to the first line of every file in the directory
	private void setRunWayDuankou(String inputPath) throws FileNotFoundException {

		ArrayList<String> absPath = new ArrayList<>();

		File file = new File(inputPath);

		// inputPath is joined to bare entry names, so it must end with a separator; list() gives
		// null when the path is not a readable directory.
		String[] files = file.list();
		for (String s : files) {

			absPath.add(inputPath + s);

		}
		System.out.println(absPath.size() + "  fdfsdfsd fsd 3 3 3 ");

		for (String absFile : absPath) {

			// The runway end is taken from the file before the file is rewritten below.
			DisRunWaytou drwt = new DisRunWaytou(absFile);
			String runwayDuankou = drwt.outputRunway();
			BufferedReader br;
			try {
				br = new BufferedReader(new FileReader(absFile));

				String s = null;
				String zong = null;
				int count = 0;
				// The runway end is glued to the end of the first line with no separator added;
				// later lines are kept as read, with CRLF line ends.
				while ((s = br.readLine()) != null) {
					if (count == 0)
						zong = s + runwayDuankou + "\r\n";
					else
						zong += s + "\r\n";
					count++;

				}
				br.close();
				// The reader is closed first because FileWriter truncates the file when it opens
				// it.
				BufferedWriter out = new BufferedWriter(new FileWriter(absFile));
				out.write(zong);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

	private Map<String, String> getFlightNumDateFromFile(String filepath) {
		Map<String, String> tm = new TreeMap<String, String>();
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(filepath));
			String s = null;
			while ((s = br.readLine()) != null) {
				// The text before the first comma is the flight number and the next field the
				// date; a repeated flight number keeps its last date, and keys come back sorted.
				tm.put(s.split(",")[0], s.split(",")[1]);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return tm;

	}

	public static void main(String[] args) throws IOException {

		GetINMgeshi g = new GetINMgeshi();
		String inputPath = "inputFlightNumAndDate.txt";
		String outputPath = "flightInformation//";
		FileReader fr = new FileReader(inputPath);
		BufferedReader br = new BufferedReader(fr);
		Map<String, String> map = g.getFlightNumDateFromFile(inputPath);
		for (String flightnum : map.keySet()) {
			try {
				System.out.println(flightnum);
				String date = map.get(flightnum);
				// The returned text is not used; a flight with no track leaves no file.
				g.getGeShiBatchgege(flightnum, date, outputPath);
			} catch (SQLException e) {

				e.printStackTrace();
			}
		}
	}
}
