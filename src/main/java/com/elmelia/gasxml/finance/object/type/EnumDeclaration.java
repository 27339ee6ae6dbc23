/*
 * Maps declaration strings such as nomination, booking or prognosis to constants; three allocation
 * variants carry multi-word values.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumDeclaration implements NEEnumType {

	UNDEFINED(null),
	NOMINATION("nomination"),
	ALLOCATION("allocation"),
	PRELIMINARY("preliminary allocation"),
	CORRECTED("corrected allocation"),
	BESTOF("best of allocation"),
	BOOKING("booking"),
	PROGNOSIS("prognosis"),
	CONTRACT("contract");

	private String value;

	EnumDeclaration(String value) {
		this.value = value;
	}

	/**
	 * "corrected allocation" returns CORRECTED, while "allocation" alone returns ALLOCATION,
	 * because the scan needs whole-string equality. Anything unmatched, including null, returns
	 * UNDEFINED.
	 */
	public static EnumDeclaration getValue(String value) {
		for (EnumDeclaration t : EnumDeclaration.values()) {
			if (t.value!=null && t.value.equals(value))
				return t;
		}
		return UNDEFINED;
	}

	public String getValue() {
		return value;
	}
}
