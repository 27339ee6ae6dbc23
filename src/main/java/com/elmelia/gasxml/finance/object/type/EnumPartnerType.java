/*
 * Resolves partner role strings from gasXML to constants and back; lookup walks values() in
 * declaration order, compares exactly and returns UNDEFINED when nothing matches, including for
 * null.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

/**
 * Rollen von Partnern.
 */
public enum EnumPartnerType implements NEEnumType {

    /**
     * OTHER is a real matched value for "other", distinct from UNDEFINED, which getValue(String)
     * returns for absent or unrecognised input.
     */
    UNDEFINED(null), CUSTOMER("customer"), PARTNER("partner"), SUPPLIER("supplier"), TRADER("trader"), EXECUTOR(
            "executor"), BROKER("broker"), PROVIDER("provider"), RESELLER("reseller"), CONTRACTOR("contractor"), OPERATOR(
            "operator"), OTHER("other");

    private String value;

    EnumPartnerType(String gasxmlValue) {
        this.value = gasxmlValue;
    }

    public static EnumPartnerType getValue(String gasxmlValue) {
        for (EnumPartnerType t : values()) {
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
