/*
 * Maps currency codes written in XML to constants and back; matching is case-sensitive, so "eur"
 * or null gives UNDEFINED, whose value is null.
 */
package com.elmelia.xml.object.type;

/**
 * Währung nach ISO 4217.
 */
public enum EnumCurrency implements NEEnumType {

	UNDEFINED(null),
	EUR("EUR"),
	USD("USD"),
	GBP("GBP"),
	CHF("CHF");

	private String value;

	EnumCurrency(String value) {
		this.value = value;
	}

	/**
	 * Null or unlisted text gives UNDEFINED.
	 */
	public static EnumCurrency getValue(String value) {
		for(EnumCurrency t:EnumCurrency.values()) {
			if (t.value!=null && t.value.equals(value)) return t;
		}
		return UNDEFINED;
	}

	public String getValue() {
		return value;
	}

}
