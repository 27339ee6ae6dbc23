/*
 * Maps the single-letter gender codes f, m and u to constants.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumGender implements NEEnumType {

	UNDEFINED(null),
	FEMALE("f"),  
	MALE("m"),
	UNDETERMINED("u");

	private String value;
	
	EnumGender(String value) {
		this.value = value;		
	}
	
	/**
	 * Matches lower case only: "f" gives FEMALE, while "F" or null gives UNDEFINED. "u" maps to
	 * UNDETERMINED, not UNDEFINED.
	 */
	public static EnumGender getValue(String value) {		
		for(EnumGender t:EnumGender.values()) {
			if (t.value!=null && t.value.equals(value)) return t;
		}
		return UNDEFINED;
	}
	
	public String getValue() {
		return value;
	}

}
