/*
 * Checks NECalendarUtil's day-length, offset-change and hour-index helpers against the 2005 Berlin
 * daylight-saving changes, with Europe/Berlin as the default zone. inBerlin reads a UTC instant
 * and then moves the date into the Berlin zone, so the helpers apply that zone's rules rather than
 * a fixed offset.
 */
package com.elmelia.util;

import static org.junit.jupiter.api.Assertions.*;

import com.elmelia.foundation.NECalendarDate;

import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NECalendarUtilTest {

	private static final TimeZone BERLIN = TimeZone.getTimeZone("Europe/Berlin");

	private TimeZone saved;

	@BeforeEach
	void berlin() {
		saved = TimeZone.getDefault();
		TimeZone.setDefault(BERLIN);
	}

	@AfterEach
	void restore() {
		TimeZone.setDefault(saved);
	}

	private static NECalendarDate inBerlin(String utc) {
		NECalendarDate date = new NECalendarDate(utc);
		date.setTimeZone(BERLIN);
		return date;
	}

	@Test
	void hoursInDayFollowsDaylightSavingOfTheZone() {
		// The day lengths follow the Berlin zone; a date read with a fixed +01:00 offset has no
		// daylight saving and gives 24 for the same day.
		assertEquals(23, NECalendarUtil.hoursInDay(new NECalendarDate("2005-03-26T06:00")));
		assertEquals(25, NECalendarUtil.hoursInDay(new NECalendarDate("2005-10-29T06:00")));
		assertEquals(24, NECalendarUtil.hoursInDay(new NECalendarDate("2005-05-01T06:00")));
		assertEquals(24, NECalendarUtil.hoursInDay(new NECalendarDate("2005-03-26T06:00:00+01:00")));
	}

	@Test
	void timeZoneChangingIsTheOffsetChangeUntilOneHourLater() {
		// The offset at the instant is compared with the offset one hour later. From 00:00Z on 27
		// March Berlin gains an hour, giving 1; from 01:00Z it no longer changes, giving 0; on 30
		// October it loses an hour, giving -1. A date kept in UTC never changes.
		assertEquals(1, NECalendarUtil.getTimeZoneChanging(inBerlin("2005-03-27T00:00:00Z")));
		assertEquals(0, NECalendarUtil.getTimeZoneChanging(inBerlin("2005-03-27T01:00:00Z")));
		assertEquals(-1, NECalendarUtil.getTimeZoneChanging(inBerlin("2005-10-30T00:00:00Z")));
		assertEquals(0, NECalendarUtil.getTimeZoneChanging(new NECalendarDate("2005-03-27T00:00:00Z")));
	}

	@Test
	void hourIndexCountsElapsedWholeHours() {
		NECalendarDate begin = new NECalendarDate("2005-03-27");
		// Across the lost hour, five added hours give index 5 although the clock reads 06:00, and
		// 06:59:59 local is still index 5 because partial hours are dropped.
		assertEquals(5, NECalendarUtil.getHourIndex(begin, begin.dateByAdding(0, 0, 0, 5, 0, 0)));
		assertEquals(5, NECalendarUtil.getHourIndex(begin, new NECalendarDate("2005-03-27T06:59:59")));
	}
}
