package com.elmelia.foundation.text;

import com.elmelia.foundation.NECalendarDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formats and parses dates with a simple pattern: yyyy/YYYY (year), yy, MM, dd, HH/hh (hour
 * 0-23), mm, ss; every other character is a literal.
 * <p>
 * Parsing: the digit groups of the text fill the pattern's fields in order, or from the last field
 * backwards with reverse parsing; surplus groups are ignored. Fields the pattern names but the
 * text leaves out, and fields coarser than every named one, come from the reference date (now
 * without one); the other fields start at their lowest (month and day 1, 00:00:00). A year of one
 * or two digits lies in 2000-2099, values out of range roll over.
 */
public class NEDateFormat {

	private static final String[] TOKENS = {"yyyy", "YYYY", "yy", "MM", "dd", "HH", "hh", "mm", "ss"};

	/** The field of each token: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second. */
	private static final int[] FIELD_OF_TOKEN = {0, 0, 0, 1, 2, 3, 3, 4, 5};

	private static final int[] CALENDAR_FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
			Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

	private static final Pattern DIGITS = Pattern.compile("\\d+");

	protected String pattern;

	protected boolean reverseParsing = false;

	public NEDateFormat(String pattern) {
		this.pattern = pattern;
	}

	/**
	 * The date as text of this format's pattern, in the date's own zone.
	 */
	public String format(NECalendarDate date) {
		return format(date, pattern);
	}

	/**
	 * The date as text of the given pattern, in the date's own zone.
	 */
	public String format(NECalendarDate date, String pattern) {
		StringBuilder text = new StringBuilder();
		int i = 0;
		while (i < pattern.length()) {
			int token = tokenAt(pattern, i);
			if (token < 0) {
				text.append(pattern.charAt(i++));
			} else {
				int value = valueOf(date, FIELD_OF_TOKEN[token]);
				if (TOKENS[token].equals("yy")) value %= 100;
				text.append(String.format(Locale.ROOT, "%0" + TOKENS[token].length() + "d", value));
				i += TOKENS[token].length();
			}
		}
		return text.toString();
	}

	/**
	 * parse(null, text): missing fields come from now.
	 */
	public NECalendarDate parseString(String text) {
		return parse(null, text);
	}

	public NECalendarDate parse(NECalendarDate ref, String text) {
		return parse(ref, text, pattern);
	}

	/**
	 * The date the text gives with the pattern, in ref's zone (the default zone without ref);
	 * null for null text.
	 * @throws IllegalArgumentException for a text without digits
	 */
	public NECalendarDate parse(NECalendarDate ref, String text, String pattern) {
		if (text == null) return null;
		List<String> groups = new ArrayList<String>();
		Matcher m = DIGITS.matcher(text);
		while (m.find()) groups.add(m.group());
		if (groups.isEmpty()) throw new IllegalArgumentException("no date in text: " + text);

		List<Integer> fields = new ArrayList<Integer>();
		int i = 0;
		while (i < pattern.length()) {
			int token = tokenAt(pattern, i);
			if (token < 0) {
				i++;
			} else {
				fields.add(FIELD_OF_TOKEN[token]);
				i += TOKENS[token].length();
			}
		}

		int[] values = new int[6];
		boolean[] given = new boolean[6];
		for (int k = 0; k < Math.min(groups.size(), fields.size()); k++) {
			int field = fields.get(reverseParsing ? fields.size() - 1 - k : k);
			String digits = groups.get(reverseParsing ? groups.size() - 1 - k : k);
			values[field] = Integer.parseInt(digits) + (field == 0 && digits.length() <= 2 ? 2000 : 0);
			given[field] = true;
		}
		NECalendarDate base = ref != null ? ref : new NECalendarDate();
		int coarsest = fields.isEmpty() ? 6 : Collections.min(fields);
		for (int field = 0; field < 6; field++) {
			if (given[field]) continue;
			if (field < coarsest || fields.contains(field)) values[field] = valueOf(base, field);
			else values[field] = field <= 2 ? 1 : 0;
		}
		NECalendarDate date = new NECalendarDate();
		date.setTimeZone((TimeZone) base.getTimeZone().clone());
		date.setting(values[0], values[1], values[2], values[3], values[4], values[5]);
		return date;
	}

	/**
	 * The index of the token starting at position i of the pattern, -1 for a literal.
	 */
	private static int tokenAt(String pattern, int i) {
		for (int t = 0; t < TOKENS.length; t++) {
			if (pattern.startsWith(TOKENS[t], i)) return t;
		}
		return -1;
	}

	/**
	 * The value of a field in the date's zone, the month 1-based.
	 */
	private static int valueOf(NECalendarDate date, int field) {
		return date.get(CALENDAR_FIELDS[field]) + (field == 1 ? 1 : 0);
	}

	public void setReverseParsing(boolean reverseParsing) {
		this.reverseParsing = reverseParsing;
	}
}
