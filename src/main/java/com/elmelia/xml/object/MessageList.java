package com.elmelia.xml.object;

import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObjectList;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;

import java.util.Vector;

/**
 * Meldungen zu Objekten, die über ihren XPath adressiert werden.
 */
@XMLEntity(tag = "messagelist")
public class MessageList extends NEEnterpriseObject implements NEXMLInterface {

	@XMLObjectList(tag = "message")
	protected Vector<Message> messages = new Vector<Message>();

	public MessageList() {
	}

	public MessageList(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		initWith(dm, node, context);
	}

	@Override
	public void init() {
		super.init();
		messages.clear();
	}

	/**
	 * Adds an info message about the object at xpath.
	 */
	public void addInfo(String xpath, String text) {
		messages.add(new Message("info", xpath, text));
	}
}
