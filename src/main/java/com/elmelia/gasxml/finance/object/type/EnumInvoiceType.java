/*
 * Maps invoice type strings, including reminder and the spaced fast close variants, to constants.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumInvoiceType implements NEEnumType {

	UNDEFINED(null),
	STANDARD("standard"),
	CORRECTION("correction"),
	REMINDER("reminder"),
	CANCEL("cancel"),
	PRELIMINARY("preliminary"),
	FASTCLOSE("fast close"),
	FASTCLOSECANCEL("fast close cancel");

	private String value;

	EnumInvoiceType(String value) {
		this.value = value;
	}

	/**
	 * "fast close cancel" returns FASTCLOSECANCEL. The constant names drop the spaces but matching
	 * uses the spaced values, so "fastclose" returns UNDEFINED.
	 */
	public static EnumInvoiceType getValue(String value) {
		for (EnumInvoiceType t : EnumInvoiceType.values()) {
			if (t.value!=null && t.value.equals(value))
				return t;
		}
		return UNDEFINED;
	}

	public String getValue() {
		return value;
	}
}
