package ming.yu.wu.temp.two;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a new connection on every query through listToDB, and closes it through closeDB when the
 * query is done.
 */
public class LoadSQLDatabase {

	Connection dbConn = null;
	ResultSet rs = null;

	public FlightPath selectDataBase(String Flght_numb, String AIRCRAFT) {

		FlightPath fpa = null;
		try {
			listToDB();
			String sql = "SELECT [AIRCRAFT],[Flght_numb],[flght_type],[Operation],[Departure],[Destination],"
					+ "[Time],[Latitude],[Longitude],[Altitude],[Velocity]"
					+ "FROM [noize2].[dbo].[original_radardata] " + "where [Flght_numb]=? and "
					+ "[AIRCRAFT]=? " + "order by [Addsmalldatetime]";
			PreparedStatement st = dbConn.prepareStatement(sql);
			st.setString(1, Flght_numb);
			st.setString(2, AIRCRAFT);
			rs = st.executeQuery();
			List<FlightPoint> flightPointList = new ArrayList<>();
			String aircraft = null;
			String flightNumb = null;
			String flightType = null;
			String operation = null;
			String departure = null;
			String destination = null;
			double lat = 0;
			double lo = 0;
			// Each speed is the distance from the previous point over a 4 s gap, scaled to per
			// hour; the first point has no previous point and is dropped below.
			while (rs.next()) {
				// Speed from the distance to the previous point, one point every 4 seconds
				double velocity = GeographicalSearchUtils.getDistance(lat, lo, Double.parseDouble(rs.getString(8)),
						Double.parseDouble(rs.getString(9))) / 4 * 3600;
				FlightPoint fp = new FlightPoint(rs.getString(7), Double.parseDouble(rs.getString(8)),
						Double.parseDouble(rs.getString(9)), Double.parseDouble(rs.getString(10)), velocity);
				flightPointList.add(fp);
				aircraft = rs.getString(1);
				flightNumb = rs.getString(2);
				flightType = rs.getString(3);
				operation = rs.getString(4);
				departure = rs.getString(5);
				destination = rs.getString(6);
				lat = Double.parseDouble(rs.getString(8));
				lo = Double.parseDouble(rs.getString(9));

			}
			// With no rows, aircraft is still null: no path
			if (aircraft == null)
				return null;
			fpa = new FlightPath(Integer.parseInt(aircraft), flightNumb, flightType, operation, departure, destination);
			fpa.setFlightPathList(flightPointList);
			fpa.getFlightPathList().remove(0);

			return fpa;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}

		return fpa;
	}

	public FlightPath selectDataBaseForAIRCRAFT(String Flght_numb, String date) {
		FlightPath fpa = null;
		try {
			listToDB();
			// No space before FROM; the closing bracket of [Velocity] keeps the SQL valid.
			String sql = "SELECT [AIRCRAFT],[Flght_numb],[flght_type],[Operation],[Departure],[Destination],"
					+ "[Time],[Latitude],[Longitude],[Altitude],[Velocity]" + "FROM [noize2].[dbo].[original_radardata] "
					+ "where [Flght_numb]=?" + " and Date = ? " + "order by [Addsmalldatetime]";
			PreparedStatement st = dbConn.prepareStatement(sql);
			st.setString(1, Flght_numb);
			st.setString(2, date);
			rs = st.executeQuery();
			List<FlightPoint> flightPointList = new ArrayList<>();
			// Starts empty so the first row sets it.
			String aircraft = "";
			String flightNumb = null;
			String flightType = null;
			String operation = null;
			String departure = null;
			String destination = null;
			double lat = 0;
			double lo = 0;
			int i = 0;
			while (rs.next()) {

				// Same speed as in selectDataBase, multiplied by 0.5399 to go from kilometres to
				// nautical miles, if getDistance gives kilometres: for 1 km in 4 s, that is 900
				// per hour times 0.5399, about 486.
				double velocity = GeographicalSearchUtils.getDistance(lat, lo, Double.parseDouble(rs.getString(8)),
						Double.parseDouble(rs.getString(9))) / 4 * 3600 * 0.5399;
				// The previous position is updated before the aircraft check, so a rejected row
				// still sets it, though the method then returns.
				lat = Double.parseDouble(rs.getString(8));
				lo = Double.parseDouble(rs.getString(9));
				// Rows of more than one aircraft under this flight number: no path
				if (i++ != 0) {
					if (!aircraft.equals(rs.getString(1)))
						return null;
				}

				FlightPoint fp = new FlightPoint(rs.getString(7), Double.parseDouble(rs.getString(8)),
						Double.parseDouble(rs.getString(9)), Double.parseDouble(rs.getString(10)), velocity);
				flightPointList.add(fp);
				aircraft = rs.getString(1);
				flightNumb = rs.getString(2);
				flightType = rs.getString(3);
				operation = rs.getString(4);
				departure = rs.getString(5);
				destination = rs.getString(6);
				System.out.println(operation+"   d d d d");

			}
			// No rows for this flight and date: no path
			if (i == 0)
				return null;
			fpa = new FlightPath(Integer.parseInt(aircraft), flightNumb, flightType, operation, departure,
					destination);
			fpa.setFlightPathList(flightPointList);
			// Drop the first and last points, one and the same when there is a single row
			fpa.getFlightPathList().remove(0);
			if (i > 1)
				fpa.getFlightPathList().remove(fpa.getFlightPathList().size()-1);

			return fpa;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return fpa;
	}

	/**
	 * The URL is SQL Server's on this machine unless the system property dbURL gives another; the
	 * credentials are fixed here. A failure to connect is thrown to the caller.
	 */
	public void listToDB() throws SQLException {
		String driverName = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
		String dbURL = System.getProperty("dbURL", "jdbc:sqlserver://localhost:1433; DatabaseName=noize2");
		String userName = "sa";
		String userPwd = "yourpassword";
		try {
			Class.forName(driverName);
			dbConn = DriverManager.getConnection(dbURL, userName, userPwd);
		} catch (ClassNotFoundException e) {
			throw new SQLException(e);
		}

	}

	public void closeDB() {
		try {
			if (dbConn != null)
				dbConn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		LoadSQLDatabase lsq = new LoadSQLDatabase();
		
		lsq.selectDataBase("CES5188", "306");
	}
}
