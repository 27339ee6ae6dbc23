/*
 * Maps booking type strings to constants; several values contain spaces and must match exactly.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumBookingType implements NEEnumType {

	UNDEFINED(null),
	STANDARD("standard"),
	CORRECTION("correction"),
	FASTCLOSE("fast close"),
	PRELIMINARY("preliminary"),
	CANCEL("cancel"),
	FAST_CLOSE_CANCEL("fast close cancel");

	private String value;

	EnumBookingType(String value) {
		this.value = value;
	}

	/**
	 * equals compares whole strings, so "fast close cancel" returns FAST_CLOSE_CANCEL, "fast
	 * close" returns FASTCLOSE, and "fastclose" returns UNDEFINED.
	 */
	public static EnumBookingType getValue(String value) {
		for (EnumBookingType t : EnumBookingType.values()) {
			if (t.value!=null && t.value.equals(value))
				return t;
		}
		return UNDEFINED;
	}

	public String getValue() {
		return value;
	}
}
