/*
 * Identifies the instance by the oracle.j2ee.home system property, captured when the object is
 * built. getIdentifier wraps the normalised path in the format.
 */
package com.oracle.demo.session;

import java.util.logging.Logger;

public class InstanceIdentifierOC4J implements InstanceIdentifier {
	private final String ORACLE_HOME = System.getProperty("oracle.home");
	private final String ORACLE_J2EE_HOME = System.getProperty("oracle.j2ee.home");
	private final String ORACLE_INSTANCE = System.getProperty("oracle.oc4j.instancename");
	private final Logger logger = Logger.getLogger("demo.aussietripper.session.InstanceIdentifierOC4J");
	
	String FORMAT = "OC4J: %s";
	
	public InstanceIdentifierOC4J() {
		logger.finest("InstanceIdentifierOC4J constructor");
	}

	public String getIdentifier() {
		return String.format(FORMAT, oc4jIdentifier());		
	}

 	private String oc4jIdentifier() {
 		// Requires oracle.j2ee.home to be set. For example, C:\ora\j2ee yields OC4J: C:/ora/j2ee.
 		String oc4jIdentifier =    
 				ORACLE_J2EE_HOME.replace('\\', '/');
 		logger.finest("OC4J: " + oc4jIdentifier);
 		return oc4jIdentifier;		
	}
}
