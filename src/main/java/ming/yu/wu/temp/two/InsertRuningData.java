package ming.yu.wu.temp.two;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class InsertRuningData {

	/**
	 * Reads the runway end that a flight used on a date from the runway table of noize2.
	 */
	public static class ReadRunwayByFlightNum {

		public String getRunWayDuankouFromFlightNum(String flightNum, String date) throws SQLException {
			LoadSQLDatabase lsd = new LoadSQLDatabase();
			try {
				lsd.listToDB();
				String sql = "SELECT [Runway_end] FROM [noize2].[dbo].[runway_data] where [Flght_numb]=? and [Date]=?";
				PreparedStatement st = lsd.dbConn.prepareStatement(sql);
				st.setString(1, flightNum);
				st.setString(2, date);
				ResultSet rs = st.executeQuery();
				// Only the first matching row is read; with no row the result is null, not an
				// exception.
				return rs.next() ? rs.getString(1) : null;
			} finally {
				// Runs even when the query throws, so every call closes the connection it opened.
				lsd.closeDB();
			}
		}
	}
}
