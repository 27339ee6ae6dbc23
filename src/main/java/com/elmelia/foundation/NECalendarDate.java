package com.elmelia.foundation;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A GregorianCalendar that reads and writes ISO 8601 text and compares by instant.
 */
public class NECalendarDate extends GregorianCalendar {

	/** yyyy-MM-dd, optionally THH, THH:mm or THH:mm:ss, optionally Z, ±hh or ±hh:mm. */
	private static final Pattern ISO = Pattern.compile(
			"(\\d{4})-(\\d{2})-(\\d{2})(?:T(\\d{2})(?::(\\d{2})(?::(\\d{2}))?)?)?(Z|[+-]\\d{2}(?::\\d{2})?)?");

	/**
	 * Now, in the default zone.
	 */
	public NECalendarDate() {
		super();
	}

	/**
	 * Reads ISO 8601 text. With an offset the date gets that fixed-offset zone (Z: UTC), without
	 * one the default zone.
	 * @throws IllegalArgumentException for malformed text
	 */
	public NECalendarDate(String text) {
		super();
		Matcher m = ISO.matcher(text);
		if (!m.matches()) throw new IllegalArgumentException("not an ISO 8601 date: " + text);
		String offset = m.group(7);
		if (offset != null) setTimeZone(TimeZone.getTimeZone(offset.equals("Z") ? "UTC" : "GMT" + offset));
		setting(toInt(m.group(1)), toInt(m.group(2)), toInt(m.group(3)), toInt(m.group(4)), toInt(m.group(5)), toInt(m.group(6)));
	}

	private static int toInt(String digits) {
		return digits == null ? 0 : Integer.parseInt(digits);
	}

	/**
	 * A new date in the same zone with the amounts added (days keep the wall-clock time, hours
	 * and smaller add elapsed time).
	 */
	public NECalendarDate dateByAdding(int years, int months, int days, int hours, int minutes, int seconds) {
		NECalendarDate date = (NECalendarDate) clone();
		date.adding(years, months, days, hours, minutes, seconds);
		return date;
	}

	/**
	 * Adds the amounts to this date, like dateByAdding.
	 */
	public void adding(int years, int months, int days, int hours, int minutes, int seconds) {
		add(YEAR, years);
		add(MONTH, months);
		add(DAY_OF_MONTH, days);
		add(HOUR_OF_DAY, hours);
		add(MINUTE, minutes);
		add(SECOND, seconds);
	}

	/**
	 * Sets the wall-clock time in this date's zone; the month is 1-based, milliseconds are 0.
	 */
	public void setting(int year, int month, int day, int hour, int minute, int second) {
		clear();
		set(year, month - 1, day, hour, minute, second);
		complete();
	}

	/**
	 * Takes over the instant and the zone of the other date.
	 */
	public void setting(NECalendarDate other) {
		setTimeZone((TimeZone) other.getTimeZone().clone());
		setTimeInMillis(other.getTimeInMillis());
	}

	/**
	 * Keeps the wall-clock fields and reads them in the given zone, so the instant moves when the
	 * offsets differ.
	 */
	public void localize(TimeZone zone) {
		int millis = get(MILLISECOND);
		int year = get(YEAR), month = get(MONTH) + 1, day = get(DAY_OF_MONTH);
		int hour = get(HOUR_OF_DAY), minute = get(MINUTE), second = get(SECOND);
		setTimeZone(zone);
		setting(year, month, day, hour, minute, second);
		set(MILLISECOND, millis);
		complete();
	}

	/**
	 * yyyy-MM-ddTHH:mm:ss in this date's zone, then that zone's offset at the instant as ±hh:mm,
	 * or Z when it is zero.
	 */
	public String toUTCString() {
		int minutes = getTimeZone().getOffset(getTimeInMillis()) / 60000;
		String offset = minutes == 0 ? "Z" : String.format(Locale.ROOT, "%c%02d:%02d",
				minutes < 0 ? '-' : '+', Math.abs(minutes) / 60, Math.abs(minutes) % 60);
		return String.format(Locale.ROOT, "%1$tY-%1$tm-%1$tdT%1$tH:%1$tM:%1$tS", this) + offset;
	}

	/**
	 * The same text as toUTCString().
	 */
	public String getAsUTCString() {
		return toUTCString();
	}

	/**
	 * An open end: a date in the year 9999 or later (UTC).
	 */
	public boolean isInfinite() {
		return utc().get(YEAR) >= 9999;
	}

	private GregorianCalendar utc() {
		GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		cal.setTimeInMillis(getTimeInMillis());
		return cal;
	}

	/**
	 * Equal when the instant is the same, whatever the zones.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof NECalendarDate && ((NECalendarDate) obj).getTimeInMillis() == getTimeInMillis();
	}

	@Override
	public int hashCode() {
		return Long.hashCode(getTimeInMillis());
	}

	@Override
	public String toString() {
		return toUTCString();
	}
}
