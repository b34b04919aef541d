/*
 * Records each requested city in a per-session list and renders index.jsp. doGet, which also
 * handles POST, gets or creates the session. It then either appends a timestamped City or empties
 * the list when clear is true. Finally it stores the list, the host name and the instance
 * identifier as session attributes for the page. Any failure is attached to the request and
 * forwarded to the same page.
 */
package com.oracle.demo.session;

import com.oracle.demo.model.City;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class TripServlet
    extends HttpServlet
{
  private static final long serialVersionUID = -6176165208098478178L;
  static final String CONTENT_TYPE = 
    "text/html; charset=windows-1252";
  
  public static final String CITY_VALUE_KEY = "city"; 
  public static final String CITY_SESSION_KEY = "CITIES";
  public static final String CITY_HOST_KEY = "HOST";
  public static final String CITY_URL_KEY = "URL";
  public static final String CLEAR_VALUE_KEY = "clear";
  
  private final Logger logger = Logger.getLogger("demo.aussietripper.session.TripServlet");
  /**
   * Chosen once per servlet object from system properties, so every request it serves reports the
   * same identifier.
   */
  private InstanceIdentifier instanceIdentifier = InstanceIdentifierFactory.getInstanceIdentifier();
  private String iversion = null;

  @Override
  public void init(ServletConfig config) throws ServletException {
       super.init(config);
  }
  
  
  public void doGet(HttpServletRequest request,
                     HttpServletResponse response)
                     throws ServletException, IOException {
	  response.setContentType(CONTENT_TYPE);
	  // Optional context parameter; when it is absent, the City keeps whatever version it was
	  // constructed with.
	  String version = getServletContext().getInitParameter("app.version");
	  try {
		  HttpSession session = request.getSession(true);
		  // Get the city from the request
		  City cityObject = new City(request.getParameter(CITY_VALUE_KEY), System.currentTimeMillis());
		  if (version != null) {
			  cityObject.setVersion(version);
		  }
		  // Get the clear option from the request
		  String clear = request.getParameter(CLEAR_VALUE_KEY);      

		  @SuppressWarnings("unchecked")
		  List<City> cities = (List<City>)session.getAttribute(CITY_SESSION_KEY);
		  // The first request in a session has no list yet, so one is created here.
		  if (cities == null) {
			  cities = new ArrayList<City>();
		  }
		  
		  // Any clear value other than true, ignoring case, appends the city, even when the city
		  // parameter is missing.
		  if ("true".equalsIgnoreCase(clear)) {
			  cities.clear();
		  }
		  else{
			  log(cityObject.toString());
			  cities.add(cityObject);
		  }
		  // The list is set again after changing it, so the session holds the current list,
		  // including one that was just created.
		  session.setAttribute(CITY_SESSION_KEY, cities);
		  String host = "Host: " + InetAddress.getLocalHost().getCanonicalHostName();
		  String url = request.getRequestURL().toString(); 
		  session.setAttribute(CITY_HOST_KEY, host);
		  // The URL key carries the instance identifier, not the request URL.
		  session.setAttribute(CITY_URL_KEY, instanceIdentifier.getIdentifier());
		  request.getRequestDispatcher("index.jsp").include(request, response);
	  }catch (Exception e) {
		  e.printStackTrace();
		  // Exposes the exception to index.jsp under the standard JSP error attribute before
		  // forwarding.
		  request.setAttribute("javax.servlet.jsp.jspException", e);
		  request.getRequestDispatcher("index.jsp").forward(request, response);
	  }	
  }
  public void doPost(HttpServletRequest request,
                     HttpServletResponse response)
                     throws ServletException, IOException {
    doGet(request,response);

  }
  public void log(String message){
  	 logger.fine("SERVICED REQUEST: " + message);
  }  
}
