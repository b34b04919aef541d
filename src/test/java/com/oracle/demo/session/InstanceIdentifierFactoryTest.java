/*
 * Checks which identifier InstanceIdentifierFactory builds from system properties. OPMN equal to
 * true in any case gives an OracleAS form with forward slashes; otherwise oracle.j2ee.home gives
 * OC4J; otherwise weblogic.Name gives WebLogic Server. Each test starts with OPMN, oracle.home and
 * oracle.j2ee.home cleared.
 */
package com.oracle.demo.session;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class InstanceIdentifierFactoryTest {
	/**
	 * JUnit creates a new instance for each test, so this copy is taken before every test and is
	 * what restore puts back.
	 */
	private final Properties saved = (Properties) System.getProperties().clone();

	@Before
	public void clear() {
		System.clearProperty("OPMN");
		System.clearProperty("oracle.home");
		System.clearProperty("oracle.j2ee.home");
	}

	@After
	public void restore() {
		System.setProperties(saved);
	}

	@Test
	public void opmnTrueInAnyCaseGivesOracleASBeforeOC4J() {
		System.setProperty("OPMN", "TRUE");
		System.setProperty("oracle.home", "C:\\ora\\home");
		System.setProperty("oracle.oc4j.instancename", "inst1");
		System.setProperty("oracle.j2ee.home", "C:\\ora\\home\\j2ee");
		assertEquals("OracleAS: C:/ora/home : inst1", InstanceIdentifierFactory.getInstanceIdentifier().getIdentifier());
	}

	/**
	 * OPMN true with oracle.home unset makes getIdentifier throw, which TripServletTest expects to
	 * see on the page.
	 */
	@Test(expected = NullPointerException.class)
	public void opmnWithoutOracleHomeThrows() {
		System.setProperty("OPMN", "true");
		InstanceIdentifierFactory.getInstanceIdentifier().getIdentifier();
	}

	@Test
	public void j2eeHomeGivesOC4JWhenOpmnIsNotTrue() {
		// yes is not true, so the OC4J branch wins, and the backslashes come back as forward
		// slashes.
		System.setProperty("OPMN", "yes");
		System.setProperty("oracle.j2ee.home", "C:\\oc4j\\j2ee\\home");
		assertEquals("OC4J: C:/oc4j/j2ee/home", InstanceIdentifierFactory.getInstanceIdentifier().getIdentifier());
	}

	@Test
	public void otherwiseWebLogicName() {
		System.setProperty("weblogic.Name", "AdminServer");
		assertEquals("WebLogic Server: AdminServer", InstanceIdentifierFactory.getInstanceIdentifier().getIdentifier());
	}
}
