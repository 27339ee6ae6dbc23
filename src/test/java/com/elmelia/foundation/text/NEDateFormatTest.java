/*
 * Checks NEDateFormat's pattern formatting and its lenient parsing, where partial text is
 * completed from a reference date. Digit groups in the text fill the pattern's fields in order:
 * forward from the first field, or with reverse parsing so that the last group lands on the last
 * field. Pattern fields left without a group take the reference's value, while fields the pattern
 * lacks start at their lowest, such as day 1 and hour 0. The reference is 21 April 2008, 10:00 in
 * Berlin.
 */
package com.elmelia.foundation.text;

import static org.junit.jupiter.api.Assertions.*;

import com.elmelia.foundation.NECalendarDate;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NEDateFormatTest {

	private TimeZone saved;

	private NECalendarDate ref;

	@BeforeEach
	void berlin() {
		saved = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		ref = new NECalendarDate("2008-04-21T10:00");
	}

	@AfterEach
	void restore() {
		TimeZone.setDefault(saved);
	}

	/** The local wall-clock text of the date, so results read as in the pattern. */
	private static String local(NECalendarDate date) {
		return new NEDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	@Test
	void formatsInTheDatesZoneAndKeepsLiterals() {
		NECalendarDate date = new NECalendarDate("2005-03-26T06:00:00+01:00");
		NEDateFormat formatter = new NEDateFormat("MM.YYYY;");
		assertEquals("03.2005;", formatter.format(date));
		// Characters that are not pattern letters, such as T, are written as they stand.
		assertEquals("2005-03-26T0600", formatter.format(date, "yyyy-MM-ddTHHmm"));
		assertEquals("26.03.05 06:00:00", formatter.format(date, "dd.MM.yy hh:mm:ss"));
		// The date is written in its own zone: 05:00Z shows hour 05, not Berlin's 06.
		assertEquals("2005-03-26 05", formatter.format(new NECalendarDate("2005-03-26T05:00:00Z"), "yyyy-MM-dd HH"));
	}

	@Test
	void forwardParsingFillsFieldsInOrderAndTakesTheRestFromTheReference() {
		NEDateFormat days = new NEDateFormat("dd.MM.yyyy");
		assertEquals("2008-05-11 00:00:00", local(days.parse(ref, "11.05")));
		assertEquals("2008-04-11 00:00:00", local(days.parse(ref, "11")));
		// MM.yyyy has no day field, so the day is 1 rather than the reference's 21, and the
		// two-digit year 05 becomes 2005.
		assertEquals("2005-11-01 00:00:00", local(new NEDateFormat("MM.yyyy").parse(ref, "11.05")));
	}

	@Test
	void reverseParsingFillsFieldsFromTheLast() {
		NEDateFormat days = new NEDateFormat("dd.MM.yyyy");
		days.setReverseParsing(true);
		// Reverse parsing puts 11 into the month and 05 into the year, and the day 21 comes from
		// the reference; a lone 11 becomes the year 2011.
		assertEquals("2005-11-21 00:00:00", local(days.parse(ref, "11.05")));
		assertEquals("2011-04-21 00:00:00", local(days.parse(ref, "11")));
		NEDateFormat months = new NEDateFormat("MM.yyyy");
		months.setReverseParsing(true);
		assertEquals("2011-04-01 00:00:00", local(months.parse(ref, "11")));
	}

	@Test
	void parsingRollsOverIgnoresSurplusGroupsAndKeepsTheReferenceZone() {
		NEDateFormat formatter = new NEDateFormat("dd.MM.yyyy HH");
		// Out-of-range values roll over: day 32 of January is 1 February, and hour 24 of that day
		// is midnight on 2 February; the year 8 becomes 2008.
		assertEquals("2008-02-02 00:00:00", local(formatter.parse(ref, "32.01.8 24")));
		// A separator in the text need not match the pattern's, and the third group has no field
		// in dd/MM, so it is ignored.
		assertEquals("2008-03-02 00:00:00", local(formatter.parse(ref, "02.03.05", "dd/MM")));
		NECalendarDate utcRef = new NECalendarDate("2008-04-21T10:00Z");
		NECalendarDate date = formatter.parse(utcRef, "21.04.2008 10");
		// The result takes the reference's zone, here UTC.
		assertEquals("UTC", date.getTimeZone().getID());
		assertEquals(utcRef, date);
	}

	@Test
	void parsingWithoutReferenceUsesTodayInTheDefaultZone() {
		NEDateFormat formatter = new NEDateFormat("dd.MM.yyyy");
		// Without a reference, today's date in the default zone supplies the year, so only the
		// year is compared with the current date.
		NECalendarDate date = formatter.parseString("11.05");
		assertEquals(new NECalendarDate().get(Calendar.YEAR), date.get(Calendar.YEAR));
		assertEquals("05-11 00:00:00", local(date).substring(5));
		assertEquals("Europe/Berlin", date.getTimeZone().getID());
		// null text gives null, while text with no digits throws.
		assertNull(formatter.parseString(null));
		assertThrows(IllegalArgumentException.class, () -> formatter.parse(ref, "May"));
	}
}
