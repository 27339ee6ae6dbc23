package com.elmelia.util;

import com.elmelia.foundation.NECalendarDate;

/**
 * Hour arithmetic around daylight saving changes.
 */
public class NECalendarUtil {

	private static final long HOUR = 3600000L;

	/**
	 * Hours from the date to the same wall-clock time one calendar day later in its zone: 23 on a
	 * spring change, 25 on an autumn change, else 24.
	 */
	public static int hoursInDay(NECalendarDate date) {
		return getHourIndex(date, date.dateByAdding(0, 0, 1, 0, 0, 0));
	}

	/**
	 * The change of the zone's offset, in hours, from the date to one hour later: +1 when the
	 * hour starting at the date ends in summer time, -1 when it ends in winter time, else 0.
	 */
	public static int getTimeZoneChanging(NECalendarDate date) {
		long time = date.getTimeInMillis();
		return (int) ((date.getTimeZone().getOffset(time + HOUR) - date.getTimeZone().getOffset(time)) / HOUR);
	}

	/**
	 * Whole elapsed hours from begin to date.
	 */
	public static int getHourIndex(NECalendarDate begin, NECalendarDate date) {
		return (int) ((date.getTimeInMillis() - begin.getTimeInMillis()) / HOUR);
	}
}
