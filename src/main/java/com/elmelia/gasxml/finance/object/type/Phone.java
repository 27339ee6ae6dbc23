/*
 * Phone number held as element text, with its kind as the type attribute, both read and written by
 * the inherited reflective initWith and writeTo.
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
 * Telefonnummer mit ihrer Art als Attribut.
 */
@XMLEntity(tag = "phone")
public class Phone extends NEEnterpriseObject implements NEXMLInterface {

	@XMLAttribute(name = "type")
	protected String type;

	@XMLContentValue
	protected String number;

	public Phone() {
	}

	/**
	 * The given tag overrides the XMLEntity name phone in getTag, so writeTo names the element
	 * with it.
	 */
	public Phone(String tag) {
		super.setTag(tag);
	}

	/**
	 * A node without type or text leaves that field null, since initWith calls init first and sets
	 * only what it finds.
	 */
	public Phone(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		initWith(dm, node, context);
	}

	/**
	 * Keeps the tag; a null number writes no text, so the element comes out empty.
	 */
	@Override
	public void init() {
		super.init();
		type = null;
		number = null;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
