/*
 * Enumerates gasXML object kinds, each bound to the lower-case string used in the XML; getValue
 * scans all constants in declaration order for an exact, case-sensitive match and returns UNKNOWN
 * otherwise.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

/**
 * gasXML register types
 */
public enum EnumObjectType implements NEEnumType {
    /**
     * MARKETAREA maps to "market area" with a space, while BALANCINGGROUP and STORAGEACCOUNT use
     * joined words.
     */
    DATA_LOGGER("data logger"), CHANNEL("channel"), STATION("station"), BAR("bar"), METER("meter"), CORRECTOR(
            "corrector"), GRID("grid"), GRIDPOINT("gridpoint"), CONTRACT("contract"), FORMULA("formula"), VARIABLE(
            "variable"), QUANTITY(
            "quantity"), DEAL("deal"), BALANCINGGROUP("balancinggroup"), MARKETAREA("market area"), STORAGE(
            "storage"), STORAGEACCOUNT("storageaccount"), CALC("calc"),
    UNKNOWN("unknown");

    private String value;

    EnumObjectType(String gasxmlValue) {
        this.value = gasxmlValue;
    }

    public static EnumObjectType getValue(String gasxmlValue) {
        for (EnumObjectType t : values()) {
            // No null guard is needed because every constant has a non-null value; null input
            // matches nothing and yields UNKNOWN.
            if (t.value.equals(gasxmlValue)) {
                return t;
            }
        }
        return UNKNOWN;
    }

    @Override
    public String getValue() {
        return value;
    }
}
