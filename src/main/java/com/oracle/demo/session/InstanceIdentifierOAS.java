/*
 * Builds an identifier from the oracle.home and oracle.oc4j.instancename system properties, both
 * captured once at construction. getIdentifier wraps the helper's result in the format.
 */
package com.oracle.demo.session;

import java.util.logging.Logger;

public class InstanceIdentifierOAS implements InstanceIdentifier {
	private final String ORACLE_HOME = System.getProperty("oracle.home");
	private final String ORACLE_J2EE_HOME = System.getProperty("oracle.j2ee.home");
	private final String ORACLE_INSTANCE = System.getProperty("oracle.oc4j.instancename");
	private final Logger logger = Logger.getLogger("demo.aussietripper.session.InstanceIdentifierOAS");
	
	String FORMAT = "OracleAS: %s";
	
	public InstanceIdentifierOAS() {
		logger.finest("InstanceIdentifierOAS constructor");
	}

	public String getIdentifier() {
		return String.format(FORMAT, oracleASIdentifier());		
	}
	
 	private String oracleASIdentifier() {
 		// Backslashes become forward slashes so paths read the same on every platform, and
 		// oracle.home must be set. For example, C:\ora and home1 give OracleAS: C:/ora : home1.
 		String oracleASIdentifier =  
 				ORACLE_HOME.replace('\\', '/') + " : " + ORACLE_INSTANCE; 
 		logger.finest("OracleAS: " + oracleASIdentifier);
 		return oracleASIdentifier;		
	}
}
