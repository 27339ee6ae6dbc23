/*
 * Maps availability strings to constants; the hyphenated "non-interruptible" must match exactly to
 * give NON_INTERRUPTIBLE.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumAvailability implements NEEnumType {

	UNDEFINED(null),
	NON_INTERRUPTIBLE("non-interruptible"),
	INTERRUPTIBLE("interruptible"),
	COMBINED("combined");

	private String value;

	EnumAvailability(String value) {
		this.value = value;
	}

	/**
	 * Unknown, differently cased or null input returns UNDEFINED, whose getValue() is null.
	 */
	public static EnumAvailability getValue(String value) {
		for (EnumAvailability t : EnumAvailability.values()) {
			if (t.value!=null && t.value.equals(value))
				return t;
		}
		return UNDEFINED;
	}

	public String getValue() {
		return value;
	}
}
