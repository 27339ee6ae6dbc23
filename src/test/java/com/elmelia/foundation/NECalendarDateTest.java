/*
 * Checks NECalendarDate's reading and writing of ISO-style text, equality by instant, calendar
 * arithmetic across the 2005 daylight-saving changes, and the infinite check, with Europe/Berlin
 * as the default zone. Text with an offset or Z carries that fixed zone, while text without one
 * takes the default zone. toUTCString writes the wall clock together with the offset in force at
 * that instant.
 */
package com.elmelia.foundation;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NECalendarDateTest {

	private TimeZone saved;

	@BeforeEach
	void berlin() {
		saved = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
	}

	@AfterEach
	void restore() {
		TimeZone.setDefault(saved);
	}

	@Test
	void readsIsoTextWithAndWithoutOffset() {
		NECalendarDate shortOffset = new NECalendarDate("2005-03-26T06:00:00+01");
		NECalendarDate longOffset = new NECalendarDate("2005-03-26T06:00:00+01:00");
		assertEquals("2005-03-26T06:00:00+01:00", shortOffset.toUTCString());
		assertEquals(shortOffset, longOffset);
		// A fixed +01 offset has no daylight saving, unlike the Berlin zone.
		assertFalse(shortOffset.getTimeZone().useDaylightTime());
		NECalendarDate negative = new NECalendarDate("2005-03-26T06:00-05:30");
		assertEquals("2005-03-26T06:00:00-05:30", negative.toUTCString());
		// 06:00 at -05:30 is 11:30 UTC, so the two dates are equal although they are written
		// differently.
		assertEquals(new NECalendarDate("2005-03-26T11:30:00Z"), negative);
		// A zero offset is written back as Z.
		assertEquals("2005-05-20T11:11:11Z", new NECalendarDate("2005-05-20T11:11:11+00").toUTCString());
		assertEquals("UTC", new NECalendarDate("2005-03-26T06Z").getTimeZone().getID());
		NECalendarDate local = new NECalendarDate("2011-05-01");
		assertEquals("2011-05-01T00:00:00+02:00", local.toUTCString());
		assertEquals("Europe/Berlin", local.getTimeZone().getID());
		assertEquals(local, new NECalendarDate(local.toUTCString()));
		assertEquals(local.toUTCString(), local.toString());
		assertEquals(local.toUTCString(), local.getAsUTCString());
	}

	@Test
	void textIsTheWallClockWithTheOffsetAtTheInstantAndReadsBack() {
		// Berlin changed at 01:00 UTC. On 27 March, 00:59:59Z is still 01:59:59+01:00, and one
		// second later the clock shows 03:00+02:00. On 30 October the wall time 02:00 occurs
		// twice, first at +02:00 and one hour later at +01:00.
		String[][] cases = { { "2005-03-27T00:59:59Z", "2005-03-27T01:59:59+01:00" },
				{ "2005-03-27T01:00:00Z", "2005-03-27T03:00:00+02:00" },
				{ "2005-10-30T00:00:00Z", "2005-10-30T02:00:00+02:00" },
				{ "2005-10-30T01:00:00Z", "2005-10-30T02:00:00+01:00" } };
		for (String[] c : cases) {
			// A date made without text is in the default zone, so setting only its millis shows
			// the Berlin wall clock.
			NECalendarDate date = new NECalendarDate();
			date.setTimeInMillis(new NECalendarDate(c[0]).getTimeInMillis());
			assertEquals(c[1], date.toUTCString(), c[0]);
			// Reading the written text gives back the same instant even in the doubled October
			// hour, because the offset tells the two 02:00 apart.
			assertEquals(date, new NECalendarDate(date.toUTCString()), c[0]);
		}
	}

	@Test
	void malformedTextThrows() {
		// Rejected cases are empty text, a one-digit month, a dotted German date, a space instead
		// of T, and a one-digit offset.
		for (String text : new String[] {"", "2005-3-26", "26.03.2005", "2005-03-26 06:00", "2005-03-26T06:00+1"}) {
			assertThrows(IllegalArgumentException.class, () -> new NECalendarDate(text), text);
		}
	}

	@Test
	void daysKeepWallClockAndHoursAddElapsedTimeAcrossSpringChange() {
		NECalendarDate date = new NECalendarDate("2005-03-26T06:00");
		// dateByAdding returns a new date. One day keeps 06:00 on the clock, while 24 hours lands
		// at 07:00, because the two 06:00 values are only 23 elapsed hours apart; the original
		// stays at 06:00+01:00.
		assertEquals("2005-03-27T06:00:00+02:00", date.dateByAdding(0, 0, 1, 0, 0, 0).toUTCString());
		assertEquals("2005-03-27T07:00:00+02:00", date.dateByAdding(0, 0, 0, 24, 0, 0).toUTCString());
		assertEquals("2005-03-26T06:00:00+01:00", date.toUTCString());
		// adding changes the date in place: one year, one month and 30 seconds take 26 March 2005
		// to 26 April 2006, now at the summer offset.
		date.adding(1, 1, 0, 0, 0, 30);
		assertEquals("2006-04-26T06:00:30+02:00", date.toUTCString());
	}

	@Test
	void settingAndLocalizeWorkOnWallClockInTheZone() {
		NECalendarDate date = new NECalendarDate("2005-03-26T06:00:00+01");
		// setting takes a 1-based month, so 10 is October; it sets the wall clock in the date's
		// fixed +01:00 zone and leaves the milliseconds at 0.
		date.setting(2005, 10, 1, 0, 0, 0);
		assertEquals("2005-10-01T00:00:00+01:00", date.toUTCString());
		assertEquals(0, date.get(Calendar.MILLISECOND));

		// localize keeps the wall clock and swaps the zone, so midnight stays midnight while the
		// instant moves one hour earlier.
		date.localize(TimeZone.getTimeZone("Europe/Berlin"));
		assertEquals("2005-10-01T00:00:00+02:00", date.toUTCString());
		assertEquals(0, date.get(Calendar.HOUR_OF_DAY));

		NECalendarDate copy = new NECalendarDate("2001-01-01Z");
		// Setting from another date takes both its instant and its zone.
		copy.setting(date);
		assertEquals(date, copy);
		assertEquals("Europe/Berlin", copy.getTimeZone().getID());
	}

	@Test
	void equalityIsByInstantAcrossZones() {
		NECalendarDate offset = new NECalendarDate("2003-10-05T06:00:00+02:00");
		NECalendarDate local = new NECalendarDate("2003-10-05T06:00:00");
		// 06:00 without an offset is read in Berlin summer time, the same instant as 06:00+02:00,
		// and the hash codes agree as well.
		assertEquals(offset, local);
		assertEquals(offset.hashCode(), local.hashCode());
		assertNotEquals(offset, local.dateByAdding(0, 0, 0, 0, 0, 1));
	}

	@Test
	void infiniteFromYear9999InUtc() {
		// The year is judged in UTC: 9999-01-01T00:30+01:00 is still 31 December 9998 at 23:30Z.
		assertTrue(new NECalendarDate("9999-01-01T00:00:00Z").isInfinite());
		assertFalse(new NECalendarDate("9999-01-01T00:30:00+01:00").isInfinite());
		assertFalse(new NECalendarDate("2011-05-01").isInfinite());
	}
}
