/*
 * Represents one named property whose content is either text or one child object. Reading lets the
 * base class fill the name and text, then unmarshals the first child element into the object.
 * Writing lets the base class write attributes and text, then adds the object under the new node.
 * setObject clears the text, so the entry holds only one kind of content at a time.
 */
package com.elmelia.xml.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLContentValue;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;

import java.util.Iterator;

/**
 * Eine Eigenschaft: Name und entweder ein Text oder ein Objekt als Kind-Element.
 */
@XMLEntity(tag = "property")
public class Property extends NEEnterpriseObject implements NEXMLInterface {

	@XMLAttribute(name = "name")
	protected String name;

	@XMLContentValue
	protected String value;

	/** carried instead of the text, read back through the marshaller's tag table */
	protected NEXMLInterface object;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public Property(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		initWith(dm, node, context);
	}

	@Override
	public void init() {
		super.init();
		name = null;
		value = null;
		object = null;
	}

	@Override
	public void initWith(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		super.initWith(dm, node, context);
		// Only the first child element becomes the object and any further children are ignored; a
		// node with no children leaves the object as it was after the base call.
		Iterator<NEXMLNode> iter = node != null ? node.getChildNodes() : null;
		if (iter != null && iter.hasNext()) object = dm.unmarshal(iter.next());
	}

	@Override
	public NEXMLNode writeTo(NEXMLNode parent, NEXMLContext context, boolean depth) {
		NEXMLNode node = super.writeTo(parent, context, depth);
		// The object is added as a child of the node the base call created, not of parent.
		node.addObject(object, context, depth);
		return node;
	}

	public String getName() {
		return name;
	}

	public NEXMLInterface getObject() {
		return object;
	}

	/**
	 * The object replaces the text.
	 */
	public void setObject(NEXMLInterface object) {
		this.object = object;
		this.value = null;
	}
}
