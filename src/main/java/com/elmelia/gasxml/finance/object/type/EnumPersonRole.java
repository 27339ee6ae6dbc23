/*
 * Maps person role strings from gasXML to constants, returning UNDEFINED for null or unmatched
 * input; UNDEFINED's own value is null.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumPersonRole implements NEEnumType {

    UNDEFINED(null), ACCOUNTING("accounting"), INTERN("intern"), KIS("kis"), WEBPORTAL("webportal");

    private String value;

    EnumPersonRole(String gasxmlValue) {
        this.value = gasxmlValue;
    }

    public static EnumPersonRole getValue(String gasxmlValue) {
        for (EnumPersonRole t : values()) {
            // Matching is case-sensitive, so "KIS" does not resolve to KIS.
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
