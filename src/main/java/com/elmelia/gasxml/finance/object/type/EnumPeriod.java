/*
 * Maps period unit strings to constants; there is no UNDEFINED constant, and getValue falls back
 * to BOUNDED for null or unknown input.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

public enum EnumPeriod implements NEEnumType {

    SECOND("second"), MINUTE("minute"), HOUR("hour"), DAY("day"), WEEK("week"), MONTH("month"), YEAR("year"), BOUNDED(
            "bounded");

    private String value;

    EnumPeriod(String value) {
        this.value = value;
    }

    public static EnumPeriod getValue(String gasxmlValue) {
        // Null input skips the scan and returns BOUNDED, so an absent period and "bounded" give
        // the same constant.
        if (gasxmlValue != null) {
            for (EnumPeriod t : values()) {
                if (t.value.equals(gasxmlValue)) {
                    return t;
                }
            }
        }
        return BOUNDED;
    }

    @Override
    public String getValue() {
        return value;
    }
}
