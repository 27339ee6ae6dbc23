/*
 * Runs PriceListTester and OFVersion as command-line programs and checks the text they print.
 * Before each test the default zone is set to Europe/Berlin and System.out is redirected into a
 * buffer; afterwards the saved stream and zone are restored. This keeps offsets such as +02:00
 * independent of the machine. The date tests call the named public method by reflection and
 * compare whole printed lines.
 */
package com.elmelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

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
		// \R splits on any line break, so the check holds for both Unix and Windows endings; the
		// three lines are the label, the written set and the set after it is read back.
		String[] lines = printed.toString().split("\\R");
		assertEquals(3, lines.length);
		assertEquals("priceset", lines[0]);
		// Equal second and third lines show that writing, reading and writing again changes
		// nothing.
		assertEquals(lines[1], lines[2]);
		String xml = lines[1];
		assertTrue(xml.startsWith("<priceset values-per-period=\"1\" period=\"day\" currency=\"EUR\" unit=\"hour\" product=\"PT\""
				+ " market=\"Potsdam\" begin=\"2011-05-01T00:00:00+02:00\" end=\"2011-06-01T00:00:00+02:00\">"), xml);
		assertTrue(xml.contains("<properties name=\"priceset props\"><property name=\"ID\">4711</property>"
				+ "<property name=\"messages\"><messagelist><message type=\"info\" xpath=\"*/priceset\">Info</message>"
				+ "</messagelist></property></properties>"), xml);
		StringBuilder prices = new StringBuilder();
		// The set runs from 1 May to 1 June 2011 with one value per day, so indexes 0 through 30
		// give 31 prices.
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

	/** Each method prints the lines given here, whole; testA, testB and testBoth show the local jumps. */
	@ParameterizedTest
	@CsvSource(delimiter = '#', value = {
			"testLocal # UTC: 2011-03-27T01:00:00+01:00 ist: 1|UTC: 2011-03-27T03:00:00+02:00 ist: 0",
			"testUtil # date: 2005-03-27T01:00:00+01:00 ;pos: 19|date: 2005-03-27T03:00:00+02:00 ;pos: 20",
			"testFormat # Format MM.YYYY; => 03.2007;",
			"testA # UTC GMT: 2005-03-27T02:00:00+01:00 ;UTC LOC: 2005-03-27T03:00:00+02:00",
			"testB # UTC GMT: 2005-10-30T01:00:00+01:00 ;UTC LOC: 2005-10-30T02:00:00+02:00|UTC GMT: 2005-10-30T02:00:00+01:00 ;UTC LOC: 2005-10-30T02:00:00+01:00",
			"testBoth # useDaylightTime: true|UTC: 2005-03-27T03:00:00+02:00",
			"testGMT # UTC: 2005-04-01T00:00:00+01:00",
			"testDate # Vergleich equals: 2003-10-05T06:00:00+02:00 = 2003-10-05T06:00:00+02:00",
			"testDF # 11.05 date: 2008-05-11T00:00:00+02:00" })
	void dateMethodPrintsItsLines(String method, String lines) throws Exception {
		PriceListTester.class.getMethod(method).invoke(new PriceListTester());
		// Wrapping the joined lines in | means an expected run such as "a|b" matches only whole
		// lines, in that order.
		String all = "|" + String.join("|", printed.toString().split("\\R")) + "|";
		assertTrue(all.contains("|" + lines + "|"), all);
	}
}
