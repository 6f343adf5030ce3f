package ming.yu.wu.temp.two;

/**
 * One radar point of a flight; velocity is worked out from the distance to the previous point.
 */
public class FlightPoint {

	private String time;
	private double latitude;
	private double longitude;
	private double altitude;
	/**
	 * In km/h: 0.003 degrees of latitude, about 0.3336 km, covered in 4 s gives 300.2.
	 */
	private double velocity;

	public FlightPoint(String time, double latitude, double longitude, double altitude, double velocity) {
		this.time = time;
		this.latitude = latitude;
		this.longitude = longitude;
		this.altitude = altitude;
		this.velocity = velocity;
	}

	public String getTime() {
		return time;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getAltitude() {
		return altitude;
	}

	public double getVelocity() {
		return velocity;
	}
}
