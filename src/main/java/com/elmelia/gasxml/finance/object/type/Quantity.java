package com.elmelia.gasxml.finance.object.type;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLContentValue;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;
import com.elmelia.xml.object.type.EnumUnit;

/**
 * A description of the quantity.
 */
@XMLEntity(tag = "quantity")
public class Quantity extends NEEnterpriseObject implements NEXMLInterface {

    @XMLAttribute(name = "quantity")
    protected String quantity;

    @XMLAttribute(name = "quantity-type")
    protected String quantity_type;

    @XMLAttribute(name = "symbol")
    protected String symbol;

    @XMLAttribute(name = "unit")
    protected EnumUnit unit;

    @XMLAttribute(name = "type")
    protected String type;

    /**
     * The default 1.0 appears in the annotation and in the field, and init() restores it. Change
     * all three together.
     */
    @XMLAttribute(name = "factor", defaultValue = "1.0")
    protected double factor = 1.0;

    @XMLAttribute(name = "begin", inheritable = true)
    protected NECalendarDate begin = null;

    @XMLAttribute(name = "end", inheritable = true)
    protected NECalendarDate end = null;

    /**
     * The element's text content. It starts at 0.0 and init() resets it to 0.
     */
    @XMLContentValue
    protected double value = 0.0;

    /**
     * Default constructor. 
     */
    public Quantity() {
    }

    /**
     * Enhanced constructor.
     * 
     * @param tag
     */
    public Quantity(String tag) {
        super.setTag(tag);
    }

    /**
     * Creates the quantity from an XML node.
     * 
     * @param dm
     * @param node
     * @param context
     */
    public Quantity(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
        initWith(dm, node, context);
    }

    @Override
    public void init() {
        // Resets every field except type, which keeps its value.
        quantity = null;
        quantity_type = null;
        symbol = null;
        unit = null;
        begin = null;
        end = null;
        factor = 1;
        value = 0;
    }

    @Override
    public String toString() {
        // Null fields print as null.
        return "quantity symbol=\"" + symbol + "\" unit=\"" + unit + "\"";
    }

    /**
     * @return the factor
     */
    public double getFactor() {
        return factor;
    }

    /**
     * @param factor
     */
    public void setFactor(double factor) {
        this.factor = factor;
    }

    /**
     * @return the quantity
     */
    public String getQuantity() {
        return quantity;
    }

    /**
     * @param quantity
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * @return the quantity_type
     */
    public String getQuantity_type() {
        return quantity_type;
    }

    /**
     * @param quantity_type
     */
    public void setQuantity_type(String quantity_type) {
        this.quantity_type = quantity_type;
    }

    /**
     * @return the symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * @param symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * @return the unit
     */
    public String getUnitAsString() {
        // null while no unit is set, as after init().
        return unit != null ? unit.getValue() : null;
    }

    /**
     * @return the unit
     */
    public EnumUnit getUnit() {
        return unit;
    }

    /**
     * @param unit
     */
    public void setUnit(String unit) {
        // The text goes through EnumUnit.getValue, and whatever that returns is stored unchanged.
        this.unit = EnumUnit.getValue(unit);
    }

    /**
     * @param unit
     */
    public void setUnit(EnumUnit unit) {
        this.unit = unit;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the value
     */
    public double getValue() {
        return value;
    }

    /**
     * @param value
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * @param valueStr the value as String, a decimal comma is accepted
     */
    public void setValue(String valueStr) {
        // Null or empty text leaves the current value unchanged. Each comma becomes a dot: "12,5"
        // gives 12.5, but "1.234,5" becomes "1.234.5" and throws NumberFormatException.
        if (valueStr != null && !valueStr.equals("")) {
            value = Double.parseDouble(valueStr.replace(',', '.'));
        }
    }

    /**
     * @return the begin
     */
    public NECalendarDate getBegin() {
        return begin;
    }

    /**
     * @param begin
     */
    public void setBegin(NECalendarDate begin) {
        this.begin = begin;
    }

    /**
     * @return the end
     */
    public NECalendarDate getEnd() {
        return end;
    }

    /**
     * @param end
     */
    public void setEnd(NECalendarDate end) {
        this.end = end;
    }

    @Override
    public String getXPath(boolean full) {
        return "*/" + getTag();
    }

}
