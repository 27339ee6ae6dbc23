/*
 * Maps invoice position type strings to constants; unlike the other lookups here, getValue returns
 * null rather than UNDEFINED when nothing matches, so callers must null-check the result.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

/**
 * Types of position in a list of postions (e.g. in a invoice).
 */
public enum EnumPositionType implements NEEnumType {
    /**
     * Total rows use spaced strings such as "sub total" and "gross total".
     */
    UNDEFINED(null), CREDIT("credit"), DEBIT("debit"), TAX("tax"), FEE("fee"), SUBTOTAL("sub total"), TAXTOTAL(
            "tax total"), NETTOTAL("net total"), GROSSTOTAL("gross total");

    private String value;

    EnumPositionType(String value) {
        this.value = value;
    }

    public static EnumPositionType getValue(String value) {
        for (EnumPositionType t : values()) {
            if (t.value != null && t.value.equals(value)) {
                return t;
            }
        }
        return null;
    }

    @Override
    public String getValue() {
        return value;
    }
}
