/*
 * Maps the balancing group task strings balancing and allocation to constants.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumBalancinggroupTask implements NEEnumType {

	UNDEFINED(null),
	BALANCING("balancing"),
	ALLOCATION("allocation");

	private String value;

	EnumBalancinggroupTask(String gasxmlValue) {
		this.value = gasxmlValue;
	}

	/**
	 * Uses a case-sensitive exact match; null, "Balancing" or any unknown text falls through the
	 * loop to UNDEFINED.
	 */
	public static EnumBalancinggroupTask getValue(String gasxmlValue) {
		for (EnumBalancinggroupTask t : EnumBalancinggroupTask.values()) {
			if (t.value!=null && t.value.equals(gasxmlValue))
				return t;
		}
		return UNDEFINED;
	}

	public String getValue() {
		return value;
	}
}
