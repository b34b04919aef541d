/*
 * Runs the webapp in embedded Jetty on a free port and sends GET and POST requests to /trip. A
 * shared cookie store makes the requests reuse one session, and the tests check the rendered HTML.
 * Each test sets the identifier properties before start, and after each test the properties are
 * restored and the server is stopped.
 */
package com.oracle.demo.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.Properties;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.After;
import org.junit.Test;

/**
 * Deploys src/main/webapp in embedded Jetty and talks to /trip over HTTP, keeping the session cookie.
 */
public class TripServletTest {
	private final Properties saved = (Properties) System.getProperties().clone();
	private Server server;
	private String trip;
	private String contentType;

	private void start() throws Exception {
		// A process-wide CookieManager makes HttpURLConnection send back the session cookie, so
		// later requests see cities added by earlier ones.
		CookieHandler.setDefault(new CookieManager());
		// Port 0 binds any free port; the real port is read from the first connector only after
		// start.
		server = new Server(0);
		server.setHandler(new WebAppContext("src/main/webapp", "/"));
		server.start();
		trip = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/trip";
	}

	@After
	public void stop() throws Exception {
		System.setProperties(saved);
		server.stop();
	}

	/**
	 * Sends a GET, or a POST of the form body when form is non-null, and records the content type.
	 * Using \A as the delimiter makes next() return the whole body.
	 */
	private String request(String query, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(trip + query).openConnection();
		if (form != null) {
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.getBytes("windows-1252"));
			}
		}
		contentType = connection.getContentType();
		try (Scanner in = new Scanner(connection.getInputStream(), "windows-1252")) {
			return in.useDelimiter("\\A").next();
		}
	}

	@Test
	public void citiesAreAddedListedAndCleared() throws Exception {
		System.clearProperty("OPMN");
		System.clearProperty("oracle.j2ee.home");
		System.setProperty("weblogic.Name", "AdminServer");
		start();
		request("?city=Sydney", null);
		String page = request("", "city=Melbourne");
		assertEquals("text/html; charset=windows-1252", contentType);
		// Both cities are listed in order with version 1.0, whether added by query string or by
		// posted form.
		assertTrue(page, page.matches("(?s).*<li>Sydney, [^<]*, version 1\\.0</li>.*<li>Melbourne, [^<]*, version 1\\.0</li>.*"));
		assertTrue(page, page.contains("Host: " + InetAddress.getLocalHost().getCanonicalHostName()));
		assertTrue(page, page.contains("WebLogic Server: AdminServer"));

		// A clear value other than true keeps the list, while TRUE in upper case empties it below.
		page = request("?city=Perth&clear=no", null);
		assertTrue(page, page.matches("(?s).*Sydney.*Melbourne.*Perth.*"));
		page = request("?clear=TRUE", null);
		assertFalse(page, page.contains("<li>"));
	}

	@Test
	public void failureIsShownOnThePage() throws Exception {
		System.setProperty("OPMN", "true");
		// With OPMN true and no oracle.home, the identifier lookup throws, and the servlet must
		// render that exception into the page.
		System.clearProperty("oracle.home");
		start();
		String page = request("?city=Hobart", null);
		assertTrue(page, page.contains("Error: java.lang.NullPointerException"));
	}
}
