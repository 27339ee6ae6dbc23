/*
 * Tax rate as attribute and tax amount as element text, read and written through the inherited
 * reflective initWith and writeTo.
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

/**
 * Steuer: der Steuersatz in Prozent als Attribut, der Steuerbetrag als Text.
 */
@XMLEntity(tag = "tax")
public class Tax extends NEEnterpriseObject implements NEXMLInterface {

	/**
	 * Read with Double.valueOf on the trimmed text, so a malformed rate throws
	 * NumberFormatException; written as the double's text, e.g. 19 becomes 19.0.
	 */
	@XMLAttribute(name = "rate")
	protected double rate;

	/**
	 * Never null as a primitive, so writeTo always sets the text, 0.0 included.
	 */
	@XMLContentValue
	protected double value;

	public Tax() {
	}

	public Tax(String tag) {
		super.setTag(tag);
	}

	public Tax(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		initWith(dm, node, context);
	}

	/**
	 * A node without rate or text leaves the zero set here.
	 */
	@Override
	public void init() {
		super.init();
		rate = 0.0d;
		value = 0.0d;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
