/*
 * Maps balancing group category strings to TRADER or NETWORK, using TRADER as the fallback instead
 * of an UNDEFINED constant.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumBalancinggroupCategory implements NEEnumType {

	TRADER("trader"),
	NETWORK("network operator");

	private String value;

	EnumBalancinggroupCategory(String gasxmlValue) {
		this.value = gasxmlValue;
	}

	/**
	 * Only "network operator", with its space, selects NETWORK; null or any other text returns
	 * TRADER. Combined with getValue(), this round-trips: TRADER writes null, and null reads back
	 * as TRADER.
	 */
	public static EnumBalancinggroupCategory getValue(String gasxmlValue) {
		for (EnumBalancinggroupCategory t : EnumBalancinggroupCategory.values()) {
			if (t.value!=null && t.value.equals(gasxmlValue))
				return t;
		}
		return TRADER;
	}

	// "trader" is the default category and is reported as null
	public String getValue() {
		if (value!=null && value.equals("trader"))
			return null;

		return value;
	}
}
