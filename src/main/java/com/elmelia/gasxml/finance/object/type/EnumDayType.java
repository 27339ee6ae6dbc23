/*
 * Maps the day-count strings bankworkingday, workingday and day to constants.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumDayType implements NEEnumType {

	UNDEFINED(null),
	BANKWORKINGDAY("bankworkingday"),
	WORKINGDAY("workingday"),
	DAY("day");

	private String value;

	EnumDayType(String gasxmlValue) {
		this.value = gasxmlValue;
	}
		
	/**
	 * Matches on the whole string, so "day" gives DAY and not WORKINGDAY; null or unknown text
	 * gives UNDEFINED.
	 */
	public static EnumDayType getValue(String gasxmlValue) {
		for (EnumDayType t : EnumDayType.values()) {
			if (t.value!=null && t.value.equals(gasxmlValue))
				return t;
		}
		return UNDEFINED;
	}

	public String getValue() {
		return value;
	}

}
