/*
 * Maps reference direction strings to constants by exact comparison, returning UNDEFINED for null
 * or unknown input.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

/**
 * The direction of a reference expressed in its relationship as seen from an object.
 * 
 */
public enum EnumReferenceDirection implements NEEnumType {

    /**
     * The values form three opposite pairs, sub/super, up/down and in/out; lookup only returns the
     * named constant and does not relate a direction to its opposite.
     */
    UNDEFINED(null), SUB("sub"), SUPER("super"), UP("up"), DOWN("down"), IN("in"), OUT("out");

    private String value;

    EnumReferenceDirection(String value) {
        this.value = value;
    }

    public static EnumReferenceDirection getValue(String value) {
        for (EnumReferenceDirection t : values()) {
            if (t.value != null && t.value.equals(value)) {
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
