/*
 * Maps unit names written in XML to constants and back; matching is case-sensitive, so "kWh" gives
 * KWH while "kwh" gives UNDEFINED, whose value is null.
 */
package com.elmelia.xml.object.type;

/**
 * Mengen- und Zeiteinheiten.
 */
public enum EnumUnit implements NEEnumType {

	UNDEFINED(null),
	HOUR("hour"),
	DAY("day"),
	KWH("kWh"),
	MWH("MWh"),
	M3("m3");

	private String value;

	EnumUnit(String value) {
		this.value = value;
	}

	/**
	 * Null or unlisted text gives UNDEFINED.
	 */
	public static EnumUnit getValue(String value) {
		for(EnumUnit t:EnumUnit.values()) {
			if (t.value!=null && t.value.equals(value)) return t;
		}
		return UNDEFINED;
	}

	public String getValue() {
		return value;
	}

}
