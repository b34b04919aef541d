/*
 * Holds a city's name and a time value, both fixed at construction, plus a version string that can
 * be set later. Being Serializable lets instances sit in a serializable session, and toString
 * joins all three fields.
 */
package com.oracle.demo.model;

import java.io.Serializable;

/**
 * A city of the trip, kept in the HTTP session by TripServlet.
 */
public class City implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String name;
	private final long time;
	/**
	 * Stays null until setVersion is called, so toString prints null before then.
	 */
	private String version;

	public City(String name, long time) {
		this.name = name;
		this.time = time;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String toString() {
		return "City: " + name + ", time: " + time + ", version: " + version;
	}
}
