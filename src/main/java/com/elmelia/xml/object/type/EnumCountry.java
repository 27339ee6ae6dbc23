/*
 * Maps the two-letter country codes written in XML to constants and back; lookup is an exact,
 * case-sensitive match, so "de" gives UNDEFINED, whose value is null.
 */
package com.elmelia.xml.object.type;

/**
 * Länderkennzeichen nach ISO 3166 (alpha-2).
 */
public enum EnumCountry implements NEEnumType {

	UNDEFINED(null),
	DE("DE"),
	AT("AT"),
	CH("CH"),
	FR("FR"),
	NL("NL"),
	BE("BE"),
	LU("LU"),
	DK("DK"),
	PL("PL"),
	CZ("CZ");

	private String value;

	EnumCountry(String value) {
		this.value = value;
	}

	/**
	 * Null or unlisted text gives UNDEFINED.
	 */
	public static EnumCountry getValue(String value) {
		for(EnumCountry t:EnumCountry.values()) {
			if (t.value!=null && t.value.equals(value)) return t;
		}
		return UNDEFINED;
	}

	public String getValue() {
		return value;
	}

}
