<%@ page contentType="text/html; charset=windows-1252" import="java.util.Date, java.util.List, com.oracle.demo.model.City, com.oracle.demo.session.TripServlet" %>
<html>
<head><title>Trip</title></head>
<body>
<h1>Trip</h1>
<%
	Throwable error = (Throwable) request.getAttribute("javax.servlet.jsp.jspException");
	if (error != null) {
%>
<p>Error: <%= error %></p>
<%
	}
%>
<form action="trip" method="post">
	City: <input type="text" name="<%= TripServlet.CITY_VALUE_KEY %>">
	<input type="submit" value="Add">
</form>
<p><a href="trip?<%= TripServlet.CLEAR_VALUE_KEY %>=true">Clear the trip</a></p>
<p><%= session.getAttribute(TripServlet.CITY_HOST_KEY) %></p>
<p><%= session.getAttribute(TripServlet.CITY_URL_KEY) %></p>
<ol>
<%
	@SuppressWarnings("unchecked")
	List<City> cities = (List<City>) session.getAttribute(TripServlet.CITY_SESSION_KEY);
	if (cities != null) {
		for (City city : cities) {
%>
	<li><%= city.getName() %>, <%= new Date(city.getTime()) %>, version <%= city.getVersion() %></li>
<%
		}
	}
%>
</ol>
</body>
</html>
