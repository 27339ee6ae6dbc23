/*
 * Maps the balancing group type strings main and sub to constants, and returns UNDEFINED
 * otherwise.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumBalancinggroupType implements NEEnumType {

	UNDEFINED(null),
	MAIN("main"),
	SUB("sub");

	private String value;

	EnumBalancinggroupType(String gasxmlValue) {
		this.value = gasxmlValue;
	}

	/**
	 * "sub" returns SUB; null never matches, because UNDEFINED's null value is skipped in the
	 * scan.
	 */
	public static EnumBalancinggroupType getValue(String gasxmlValue) {
		for (EnumBalancinggroupType t : EnumBalancinggroupType.values()) {
			if (t.value!=null && t.value.equals(gasxmlValue))
				return t;
		}
		return UNDEFINED;
	}

	public String getValue() {
		return value;
	}
}
