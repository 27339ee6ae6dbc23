/*
 * Maps gasXML payment method strings to constants; unmatched or null input yields UNDEFINED, whose
 * getValue() is null.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

/**
 * Zahlungsmethoden.
 */
public enum EnumPaymentMethod implements NEEnumType {

    /**
     * Multi-word strings keep their spaces, so "debit entry" matches DEBITENTRY but "debitentry"
     * or "debit-entry" resolve to UNDEFINED.
     */
    UNDEFINED(null), TRANSFER("transfer"), CASH("cash"), DEBITENTRY("debit entry"), PREPAYMENT("prepayment"), CASHONDELIVERY(
            "cash on delivery");

    private String value;

    EnumPaymentMethod(String gasxmlValue) {
        this.value = gasxmlValue;
    }

    public static EnumPaymentMethod getValue(String gasxmlValue) {
        for (EnumPaymentMethod t : values()) {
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
