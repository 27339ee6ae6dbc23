/*
 * Models a monetary amount for an entity tagged amount: a double content value plus symbol, type,
 * code, currency, currency type, minor-flag and sign attributes. Currency, currency type and sign
 * are kept as enums, but they can be set and read as strings through overloaded setters and string
 * getters. The string value setter parses its input and then calls the double setter, so a value
 * set through either setter is rounded the same way.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLContentValue;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;
import com.elmelia.xml.object.type.EnumCurrency;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

@XMLEntity(tag="amount")
public class Amount extends NEEnterpriseObject implements NEXMLInterface {
	
	@XMLAttribute(name="symbol")
	protected String symbol;

	@XMLAttribute(name="type")
	protected String type;

	@XMLAttribute(name="code")
	protected String code;
	
	@XMLAttribute(name="currency",inheritable=true)
	protected EnumCurrency currency;
	
	@XMLAttribute(name="currency-type")
	protected EnumCurrencyType currency_type;
	
	@XMLAttribute(name="minor",defaultValue="false")
	protected boolean isMinor = false;
	
	@XMLAttribute(name="sign")
	protected EnumSign sign = null;

	@XMLContentValue
	protected double value = 0.0d;

	public Amount(String tag) {
		super.setTag(tag);		
	}
    
	/**
	 * Converts the currency and sign strings through the enums' static getValue lookups; symbol,
	 * code, currency type and value keep their defaults.
	 */
	public Amount(String type, String currency, String sign) {
		this.currency = EnumCurrency.getValue(currency);
		this.type = type;
		this.sign = EnumSign.getValue(sign);
	}

	public Amount(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		initWith(dm, node, context);
	}
	  
	@Override
	public void init() {
		this.symbol = null;
		this.currency = null;
		this.currency_type = null;
		this.type = null;
		this.code = null;
		this.isMinor = false;
		this.sign = null;
		this.value = 0.0d;
	}
	
	public String getCurrency() {
		return currency != null ? currency.getValue() : null;
	}

	public String getCurrency_type() {
		return currency_type != null ? currency_type.getValue() : null;
	}

	public void setCurrency(String currency) {
		this.currency = EnumCurrency.getValue(currency);
	}

	public void setCurrency_type(String currency_type) {
		this.currency_type = EnumCurrencyType.getValue(currency_type);
	}
	
	public boolean isNegative() {
		return sign!=null?sign.isNegative():false;
	}

	public void setSign(String sign) {
		this.sign = EnumSign.getValue(sign);
	}
	
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean isMinor() {
		return isMinor;
	}

	public void setMinor(boolean isMinor) {
		this.isMinor = isMinor;
	}

	/**
	 * Always stores an explicit sign, so after setNegative(false) getSign returns PLUS rather than
	 * the null held by an amount whose sign was never set.
	 */
	public void setNegative(boolean isNegative) {
		if (isNegative) {
			this.sign = EnumSign.MINUS;
		} else {
			this.sign = EnumSign.PLUS;
		}
		
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public double getValue() {
		return value;
	}
	
	// rounds to six decimal places
	public void setValue(double value) {
		// DECIMAL64 first cuts the binary double to 16 significant digits, so the half-up step
		// sees the intended decimal: 1.2345675, stored in binary just below that value, becomes
		// 1.234567500000000 and then 1.234568.
		BigDecimal decimal = new BigDecimal(value, MathContext.DECIMAL64);
		decimal = decimal.setScale(6, RoundingMode.HALF_UP);
		this.value = decimal.doubleValue();
	}
	
	// accepts a comma as decimal separator
	public void setValue(String valueStr) {
        // Null or empty input leaves the value untouched. "1,5" becomes 1.5, while text with both
        // separators, such as "1.234,5", turns into "1.234.5", and Double.parseDouble throws
        // NumberFormatException.
        if (valueStr != null && !valueStr.equals("")) {
	        this.setValue(Double.parseDouble(valueStr.replace(',', '.')));
        }
	}

	public void setCurrency(EnumCurrency currency) {
		this.currency = currency;
	}

	public void setCurrency_type(EnumCurrencyType currency_type) {
		this.currency_type = currency_type;
	}

	public EnumSign getSign() {
		return sign;
	}

	public void setSign(EnumSign sign) {
		this.sign = sign;
	}
	
	@Override
	public String getXPath(boolean full) {
		return "*/" + getTag() + "[@code='" + code + "']";  
	}
}
