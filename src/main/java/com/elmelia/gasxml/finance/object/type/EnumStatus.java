/*
 * Maps gasXML value-status codes to constants that each carry a bit level and a readable label;
 * lookup goes by the short code string and returns UNDEFINED for null or unknown codes.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumStatus implements NEEnumType {

    /**
     * OK has level 0x00 and the eight other defined statuses each use a different single bit from
     * 0x01 to 0x80; UNDEFINED's 0xFF has all eight bits set.
     */
    UNDEFINED(0xFF, null, "undefined"), OK(0x00, "OK", "value is ok"), SUBSTITUTION(0x04, "OE",
            "substition value"), INAPPLICABLE(0x10, "-", "value is not to apply, inapplicable"), MISSING(0x80, "?",
            "missing"), INCORRECT(0x40, "!", "incorrect"), TEMPORARY(0x01, "V", "temporary"), OVERFLOW(0x20, "OV",
            "overflow"), VALIDATION(0x02, "VD", "validation"), CLOCKSET(0x08, "CS", "clock setting");

    private int level;

    private String value;

    private String label;

    EnumStatus(int level, String value, String label) {
        this.level = level;
        this.value = value;
        this.label = label;
    }

    public static EnumStatus getValue(String gasxmlValue) {
        for (EnumStatus t : values()) {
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

    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }
}
