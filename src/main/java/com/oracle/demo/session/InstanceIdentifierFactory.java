/*
 * Chooses an InstanceIdentifier implementation from system properties on every call.
 */
package com.oracle.demo.session;

public class InstanceIdentifierFactory {

	public static InstanceIdentifier getInstanceIdentifier() {
		 // An OPMN property equal to true, ignoring case, takes precedence over oracle.j2ee.home;
		 // with neither, the last branch is used.
		 if (Boolean.getBoolean("OPMN")) {
			 return new InstanceIdentifierOAS();
		 }else if (System.getProperty("oracle.j2ee.home") != null) {
			 return new InstanceIdentifierOC4J();
		 }else {
		     return new InstanceIdentifierBEA();
		 }
	}
}
