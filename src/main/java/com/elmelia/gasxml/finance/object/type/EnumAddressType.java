/*
 * Maps address type strings such as main, delivery or invoice to constants, with UNDEFINED for
 * anything unmatched.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumAddressType implements NEEnumType {

	UNDEFINED(null),
	MAIN("main"),  
	LETTER("letter"),
	DELIVERY("delivery"),
	HOLIDAY("holiday"),
	INVOICE("invoice");
	
	private String value;
	
	EnumAddressType(String value) {
		this.value = value;		
	}
	
	/**
	 * Null input never matches, because UNDEFINED's null value is skipped; "letter" returns
	 * LETTER.
	 */
	public static EnumAddressType getValue(String value) {		
		for(EnumAddressType t:EnumAddressType.values()) {
			if (t.value!=null && t.value.equals(value)) return t;
		}
		return UNDEFINED;
	}
	
	public String getValue() {
		return value;
	}
}
