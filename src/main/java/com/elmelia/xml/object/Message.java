/*
 * Entry of a MessageList: type and the XPath of the concerned object as attributes, the text as
 * element content, handled by the inherited reflective initWith and writeTo.
 */
package com.elmelia.xml.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLContentValue;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;

/**
 * Eine Meldung der MessageList: Typ, XPath des betroffenen Objekts und Text.
 */
@XMLEntity(tag = "message")
public class Message extends NEEnterpriseObject implements NEXMLInterface {

	@XMLAttribute(name = "type")
	protected String type;

	@XMLAttribute(name = "xpath")
	protected String xpath;

	@XMLContentValue
	protected String text;

	/**
	 * Builds a message without a node, as MessageList.addInfo does with type info.
	 */
	public Message(String type, String xpath, String text) {
		this.type = type;
		this.xpath = xpath;
		this.text = text;
	}

	/**
	 * The constructor that reflective building calls for each message element of a messagelist.
	 */
	public Message(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		initWith(dm, node, context);
	}

	@Override
	public void init() {
		super.init();
		type = null;
		xpath = null;
		text = null;
	}
}
