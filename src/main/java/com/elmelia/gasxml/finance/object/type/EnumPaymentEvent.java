package com.elmelia.gasxml.finance.object.type;

import com.elmelia.xml.object.type.NEEnumType;

/**
 * Event auf das eine Zahlungsfrist berechnet wird.
 * 
 */
public enum EnumPaymentEvent implements NEEnumType {

    // values: (date of invoice, entrance of invoice, end of period, delivery,
    // date, just in time, as invoiced, begin of month)
    UNDEFINED(null), DATEINVOICE("date of invoice"), ENTRANCEINVOICE("entrance of invoice"), ENDPERIOD(
            "end of period"), DELIVERY("delivery"), DATE("date"), JUSTINTIME("just in time"), ASINVOICED(
            "as invoiced"), BEGINOFMONTH("begin of month");

    private String value;

    EnumPaymentEvent(String gasxmlValue) {
        this.value = gasxmlValue;
    }

    /**
     * The match must be exact including spaces: "end of period" gives ENDPERIOD, while "endperiod"
     * gives UNDEFINED. Null input yields UNDEFINED because the null value of UNDEFINED is skipped.
     */
    public static EnumPaymentEvent getValue(String gasxmlValue) {
        for (EnumPaymentEvent t : values()) {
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
