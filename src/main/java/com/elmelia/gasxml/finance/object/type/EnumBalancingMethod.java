/*
 * Maps the balancing method strings none, complete and constrained to constants.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumBalancingMethod implements NEEnumType {

	UNDEFINED(null),
	NONE("none"),
	COMPLETE("complete"),
	CONSTRAINED("constrained");

	private String value;

	EnumBalancingMethod(String gasxmlValue) {
		this.value = gasxmlValue;
	}

	/**
	 * Uses an exact, case-sensitive match. "none" yields NONE, a real constant distinct from
	 * UNDEFINED, which is returned for null or unknown text.
	 */
	public static EnumBalancingMethod getValue(String gasxmlValue) {
		for (EnumBalancingMethod t : EnumBalancingMethod.values()) {
			if (t.value!=null && t.value.equals(gasxmlValue))
				return t;
		}
		return UNDEFINED;
	}

	public String getValue() {
		return value;
	}
}
