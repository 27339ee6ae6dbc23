/*
 * Holds a named list of Property entries under a "properties" tag, with the name and the list
 * mapped to XML through the annotations on the two fields. setPropertyObject looks up an entry by
 * name and either puts an object into the first match or appends a new entry. addProperty appends
 * without any check, so two entries can share a name. init empties both fields.
 */
package com.elmelia.xml.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObjectList;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;

import java.util.Vector;

/**
 * Eigenschaften: eine benannte Liste von Property-Elementen.
 */
@XMLEntity(tag = "properties")
public class Properties extends NEEnterpriseObject implements NEXMLInterface {

	@XMLAttribute(name = "name")
	protected String name;

	@XMLObjectList(tag = "property")
	protected Vector<Property> properties = new Vector<Property>();

	public Properties(String name) {
		this.name = name;
	}

	public Properties(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		initWith(dm, node, context);
	}

	@Override
	public void init() {
		super.init();
		name = null;
		properties.clear();
	}

	public void addProperty(Property property) {
		properties.add(property);
	}

	/**
	 * The property of that name carries the object instead of text; a new one is added when there
	 * is none.
	 */
	public void setPropertyObject(String name, NEXMLInterface object) {
		// name must not be null once the list has entries, since equals is called on it; only the
		// first entry with that name is changed.
		for (Property property : properties) {
			if (name.equals(property.getName())) {
				property.setObject(object);
				return;
			}
		}
		// With no match, a new entry is appended with null text and carries only the object.
		Property property = new Property(name, null);
		property.setObject(object);
		addProperty(property);
	}

	public void clear() {
		properties.clear();
	}
}
