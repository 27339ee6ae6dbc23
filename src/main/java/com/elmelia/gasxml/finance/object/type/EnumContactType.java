/*
 * Maps the contact type strings business, technical, private and other to constants.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumContactType implements NEEnumType {

	UNDEFINED(null),
	BUSINESS("business"),  
	TECHNICAL("technical"),
	PRIVATE("private"),
	OTHER("other");
	
	private String value;
	
	EnumContactType(String value) {
		this.value = value;		
	}
	
	/**
	 * "other" is a real constant, distinct from UNDEFINED, which is returned only for null or
	 * unmatched text.
	 */
	public static EnumContactType getValue(String value) {		
		for(EnumContactType t:EnumContactType.values()) {
			if (t.value!=null && t.value.equals(value)) return t;
		}
		return UNDEFINED;
	}
	
	public String getValue() {
		return value;
	}
}
