/*
 * Maps currency type strings such as document or domestic to constants; Amount converts its
 * currency-type attribute through this enum.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumCurrencyType implements NEEnumType {

	UNDEFINED(null),
	DOCUMENT("document"),  
	DOMESTIC("domestic"),
	TARGET("target"),
	CONTRACTUAL("contractual");
	
	private String value;
	
	EnumCurrencyType(String value) {
		this.value = value;		
	}
	
	/**
	 * Null or unmatched text returns UNDEFINED, so Amount.getCurrency_type then yields null rather
	 * than failing.
	 */
	public static EnumCurrencyType getValue(String value) {		
		for(EnumCurrencyType t:EnumCurrencyType.values()) {
			if (t.value!=null && t.value.equals(value)) return t;
		}
		return UNDEFINED;
	}
	
	public String getValue() {
		return value;
	}
}
