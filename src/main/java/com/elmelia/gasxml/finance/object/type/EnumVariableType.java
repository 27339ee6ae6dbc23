/*
 * Maps variable type strings to constants; OTHER has a null value, so the scan never matches it
 * and it is returned for null or unknown input.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumVariableType implements NEEnumType {

    OTHER(null), AMOUNT("amount"), PRICE("price"), CONTRACT("contract"), QUANTITY("quantity"), TAX("tax");

    private String value;

    EnumVariableType(String gasxmlValue) {
        this.value = gasxmlValue;
    }

    public static EnumVariableType getValue(String gasxmlValue) {
        for (EnumVariableType t : values()) {
            if (t.value != null && t.value.equals(gasxmlValue)) {
                return t;
            }
        }
        return OTHER;
    }

    @Override
    public String getValue() {
        // Returns null for OTHER, not "other".
        return value;
    }
}
