/*
 * Contract for a string that names the server instance handling requests.
 */
package com.oracle.demo.session;

public interface InstanceIdentifier {
	 String getIdentifier();
}
