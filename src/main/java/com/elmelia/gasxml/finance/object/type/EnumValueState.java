/*
 * Maps a value-state string to a constant: only the exact string "OK" gives OK, and anything else,
 * including null or "ok", gives UNDEFINED, whose value is null.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumValueState implements NEEnumType {

    UNDEFINED(null), OK("OK");

    private String value;

    EnumValueState(String gasxmlValue) {
        this.value = gasxmlValue;
    }

    public static EnumValueState getValue(String gasxmlValue) {
        for (EnumValueState t : values()) {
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
