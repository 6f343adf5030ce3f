/*
 * Holds one flight's fixed details, set once by the constructor and read through getters, plus its
 * list of radar points, which is attached afterwards through the setter.
 */
package ming.yu.wu.temp.two;

import java.util.List;

/**
 * One flight as read from the radar table: who flew it and its points in time order.
 */
public class FlightPath {

	private int code;
	private String flightNumb;
	private String flightType;
	private String operation;
	private String departure;
	private String destination;
	/**
	 * Null from construction until setFlightPathList is called, so callers of getFlightPathList
	 * must handle a missing list.
	 */
	private List<FlightPoint> flightPathList;

	public FlightPath(int code, String flightNumb, String flightType, String operation, String departure,
			String destination) {
		this.code = code;
		this.flightNumb = flightNumb;
		this.flightType = flightType;
		this.operation = operation;
		this.departure = departure;
		this.destination = destination;
	}

	public int getCode() {
		return code;
	}

	public String getFlightNumb() {
		return flightNumb;
	}

	public String getFlightType() {
		return flightType;
	}

	public String getOperation() {
		return operation;
	}

	public String getDeparture() {
		return departure;
	}

	public String getDestination() {
		return destination;
	}

	public List<FlightPoint> getFlightPathList() {
		return flightPathList;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show through
	 * getFlightPathList.
	 */
	public void setFlightPathList(List<FlightPoint> flightPathList) {
		this.flightPathList = flightPathList;
	}
}
