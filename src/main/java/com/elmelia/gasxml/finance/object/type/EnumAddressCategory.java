/*
 * Maps address category strings such as headquarters or private to constants.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumAddressCategory implements NEEnumType {

	UNDEFINED(null),
	PLACE("place"),  
	HEADQUARTERS("headquarters"),
	BRANCH("branch"),
	BUSINESS("business"),
	DEPARTMENT("department"),
	PRIVATE("private");
	
	private String value;
	
	EnumAddressCategory(String value) {
		this.value = value;		
	}
	
	/**
	 * Scans the constants in order, skipping UNDEFINED's null value, and compares
	 * case-sensitively. "branch" returns BRANCH, while "Branch", null or any unknown text returns
	 * UNDEFINED.
	 */
	public static EnumAddressCategory getValue(String value) {		
		for(EnumAddressCategory t:EnumAddressCategory.values()) {
			if (t.value!=null && t.value.equals(value)) return t;
		}
		return UNDEFINED;
	}
	
	public String getValue() {
		return value;
	}
}
