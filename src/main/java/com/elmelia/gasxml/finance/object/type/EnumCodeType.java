/*
 * Maps code scheme identifiers such as ISO, EAN or EIC to constants; every defined value is upper
 * case.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumCodeType implements NEEnumType {

	UNDEFINED(null),
	ISO("ISO"),  
	EAN("EAN"),
	ILN("ILN"),
	DIN("DIN"),
	ETSO("ETSO"),
	EIC("EIC"),
	GRID("GRID"),
	DVGW("DVGW"),
	EDIGAS("EDIGAS"),
	GASX("GASX"),
	DUNS("DUNS"),
	ZEW("ZEW"),
	ZGW("ZGW"),
	ZIU("ZIU"),
	ZET("ZET");
	
	
	private String value;
	
	EnumCodeType(String value) {
		this.value = value;		
	}
	
	/**
	 * Matching is case-sensitive, so "EIC" returns EIC, but "eic", null or unknown text returns
	 * UNDEFINED.
	 */
	public static EnumCodeType getValue(String value) {		
		for(EnumCodeType t:EnumCodeType.values()) {
			if (t.value!=null && t.value.equals(value)) return t;
		}
		return UNDEFINED;
	}
	
	public String getValue() {
		return value;
	}

}
