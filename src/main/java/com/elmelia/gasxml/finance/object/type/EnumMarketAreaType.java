/*
 * Maps gasXML market area strings to enum constants and back; lookup compares the stored string
 * exactly and falls back to UNDEFINED, whose own value is null.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumMarketAreaType implements NEEnumType {

    UNDEFINED(null),
    DVGW("DVGW"),
    ILN("ILN"),
    EDIGAS("EDIGAS");

    private String value;

    EnumMarketAreaType(String gasxmlValue) {
        this.value = gasxmlValue;
    }

    public static EnumMarketAreaType getValue(String gasxmlValue) {
        for (EnumMarketAreaType t : values()) {
            // The null guard skips UNDEFINED, so null input never matches and ends at UNDEFINED.
            if (t.value != null && t.value.equals(gasxmlValue)) {
                return t;
            }
        }
        return UNDEFINED;
    }

    @Override
    public String getValue() {
        return value;
    }
}
