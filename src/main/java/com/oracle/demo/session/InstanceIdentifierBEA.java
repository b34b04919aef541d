/*
 * Labels the instance with the weblogic.Name system property, which is read once when the object
 * is built.
 */
package com.oracle.demo.session;

import java.util.logging.Logger;

public class InstanceIdentifierBEA implements InstanceIdentifier {
	private final String BEA_HOME = System.getProperty("vde.home");
	private final String BEA_INSTANCE = System.getProperty("weblogic.Name");
	private final Logger logger = Logger.getLogger("demo.aussietripper.session.InstanceIdentifierBEA");
	
	String FORMAT = "WebLogic Server: %s";
	
	public InstanceIdentifierBEA() {
		logger.finest("InstanceIdentifierBEA constructor");
	}

	public String getIdentifier() {
		// If weblogic.Name is unset, %s renders the missing value as the text null.
		return String.format(FORMAT, BEA_INSTANCE);		
	}

}
