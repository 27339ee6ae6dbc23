/*
 * Translates partner account strings from gasXML into constants; an unmatched or null string gives
 * UNDEFINED, and UNDEFINED.getValue() returns null.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

/**
 * The types of partner accounts
 *  
 */
public enum EnumPartnerAccount implements NEEnumType {

    /**
     * The combined roles are separate constants whose strings differ only in order, so
     * "debitor/creditor" and "creditor/debitor" resolve to different constants.
     */
    UNDEFINED(null), DEBITOR("debitor"), CREDITOR("creditor"), DEBITORCREDITOR("debitor/creditor"), CREDITORDEBITOR(
            "creditor/debitor"), BOTH("both");

    private String value;

    EnumPartnerAccount(String gasxmlValue) {
        this.value = gasxmlValue;
    }

    public static EnumPartnerAccount getValue(String gasxmlValue) {
        for (EnumPartnerAccount t : values()) {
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
