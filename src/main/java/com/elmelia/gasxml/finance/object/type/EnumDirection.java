/*
 * Maps direction strings, both the single forms and their combined pairs such as in, out and
 * in/out, to constants.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumDirection implements NEEnumType {

	UNDEFINED(null),
	IN("in"),
	OUT("out"),
	INOUT("in/out"),
	ENTRY("entry"),
	EXIT("exit"),
	ENTRYEXIT("entry/exit"),
	UP("up"),
	DOWN("down"),
	UPDOWN("up/down");

	private String value;

	EnumDirection(String value) {
		this.value = value;
	}

	/**
	 * "in/out" returns INOUT only as that exact string; "out/in", null or any other text returns
	 * UNDEFINED.
	 */
	public static EnumDirection getValue(String value) {
		for (EnumDirection t : EnumDirection.values()) {
			if (t.value!=null && t.value.equals(value))
				return t;
		}
		return UNDEFINED;
	}

	public String getValue() {
		return value;
	}
}
