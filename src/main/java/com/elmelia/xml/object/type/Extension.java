/*
 * Keeps an element that has no typed mapping by holding a reference to the node it was read from.
 * On writing, that node's content is copied into the newly written element. The node itself is
 * held, not copied, so later changes to it show up in the output. An Extension built with the
 * empty constructor, or after init, writes only what the base class writes.
 */
package com.elmelia.xml.object.type;

import com.elmelia.annotation.XMLEntity;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;

/**
 * Generische Datenerweiterung: behält den Inhalt des Elements (Attribute, Text, Kind-Elemente)
 * und schreibt ihn unverändert zurück.
 */
@XMLEntity(tag = "extension")
public class Extension extends NEEnterpriseObject implements NEXMLInterface {

	/** the element as read */
	protected NEXMLNode content;

	public Extension() {
	}

	public Extension(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		initWith(dm, node, context);
	}

	@Override
	public void init() {
		super.init();
		content = null;
	}

	@Override
	public void initWith(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		super.initWith(dm, node, context);
		// A null node leaves any previously held content in place.
		if (node != null) content = node;
	}

	@Override
	public NEXMLNode writeTo(NEXMLNode parent, NEXMLContext context, boolean depth) {
		NEXMLNode node = super.writeTo(parent, context, depth);
		if (content != null) node.addContentOf(content);
		return node;
	}
}
