/*
 * Maps partner category strings from gasXML to constants by exact, case-sensitive comparison,
 * returning UNDEFINED for null or unknown input.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

/**
* Kategorien für Partner.
*/
public enum EnumPartnerCategory implements NEEnumType {

    UNDEFINED(null), PRIME("prime"), STRATEGIC("strategic"), CHANCE("chance"), PATRON("patron");

    private String value;

    EnumPartnerCategory(String gasxmlValue) {
        this.value = gasxmlValue;
    }

    public static EnumPartnerCategory getValue(String gasxmlValue) {
        for (EnumPartnerCategory t : values()) {
            // The null guard lets UNDEFINED stay in the scan; "Prime" would not match "prime" and
            // falls through to UNDEFINED.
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
