package com.elmelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The two programs and the date methods of PriceListTester, as they are started.
 */
class PriceListTesterTest {

	TimeZone zone;
	PrintStream out;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeEach
	void setUp() {
		zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		out = System.out;
		System.setOut(new PrintStream(printed, true));
	}

	@AfterEach
	void tearDown() {
		System.setOut(out);
		TimeZone.setDefault(zone);
	}

	@Test
	void mainPrintsThePriceSetAndTheSameSetReadBack() {
		PriceListTester.main(new String[0]);
		String[] lines = printed.toString().split("\\R");
		assertEquals(3, lines.length);
		assertEquals("priceset", lines[0]);
		assertEquals(lines[1], lines[2]);
		String xml = lines[1];
		assertTrue(xml.startsWith("<priceset values-per-period=\"1\" period=\"day\" currency=\"EUR\" unit=\"hour\" product=\"PT\""
				+ " market=\"Potsdam\" begin=\"2011-04-30T22:00:00Z\" end=\"2011-05-31T22:00:00Z\">"), xml);
		assertTrue(xml.contains("<properties name=\"priceset props\"><property name=\"ID\">4711</property>"
				+ "<property name=\"messages\"><messagelist><message type=\"info\" xpath=\"*/priceset\">Info</message>"
				+ "</messagelist></property></properties>"), xml);
		StringBuilder prices = new StringBuilder();
		for (int i = 0; i < 31; i++) {
			prices.append("<price i=\"").append(i).append("\">100.0</price>");
		}
		assertTrue(xml.endsWith("</properties>" + prices + "</priceset>"), xml);
	}

	@Test
	void versionPrintsItsLine() {
		OFVersion.main(new String[0]);
		assertEquals("NeXOF GAS-XML Object Framework 5.0", printed.toString().trim());
	}

	@ParameterizedTest
	@ValueSource(strings = { "testLocal", "testUtil", "testFormat", "testA", "testB", "testBoth", "testGMT", "testDate", "testDF" })
	void dateMethodRunsToItsEnd(String method) throws Exception {
		PriceListTester.class.getMethod(method).invoke(new PriceListTester());
		assertFalse(printed.toString().isEmpty());
	}
}
