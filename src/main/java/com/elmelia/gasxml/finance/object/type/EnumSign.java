/*
 * Maps "+" and "-" to PLUS and MINUS; getValue defaults to PLUS for null or any other string, so
 * an absent sign reads as positive.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumSign implements NEEnumType {

    PLUS("+"), MINUS("-");

    private String value;

    EnumSign(String value) {
        this.value = value;
    }

    public static EnumSign getValue(String gasxmlValue) {
        if (gasxmlValue != null) {
            for (EnumSign t : values()) {
                if (t.value.equals(gasxmlValue)) {
                    return t;
                }
            }
        }
        return PLUS;
    }

    @Override
    public String getValue() {
        return value;
    }

    public boolean isNegative() {
        // Compares against the stored string, so only MINUS returns true.
        return "-".equals(value);
    }
}
