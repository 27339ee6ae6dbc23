package com.elmelia.xml;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns XML into business objects: the class registered for the element's tag is built through
 * its (NEXMLDataMarshaller, NEXMLNode, NEXMLContext) constructor.
 */
public class NEXMLDataMarshaller {

	/**
	 * tag -> class name
	 */
	protected Map<String, String> businessClasses = new HashMap<String, String>();

	protected NEXMLContext context;

	/**
	 * Registers the framework's own tags.
	 */
	public NEXMLDataMarshaller() {
		businessClasses.put("properties",  "com.elmelia.xml.object.Properties");
		businessClasses.put("messagelist", "com.elmelia.xml.object.MessageList");
	}

	/**
	 * @return the object of the class registered for the node's tag, null for an unknown tag
	 */
	public NEXMLInterface unmarshal(NEXMLNode node) {
		String className = node != null ? businessClasses.get(node.getName()) : null;
		if (className == null) return null;
		try {
			return (NEXMLInterface) Class.forName(className)
					.getConstructor(NEXMLDataMarshaller.class, NEXMLNode.class, NEXMLContext.class)
					.newInstance(this, node, context);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot build " + className, e);
		}
	}

	/**
	 * Parses the document and unmarshals its root element.
	 */
	public NEXMLInterface unmarshal(String xml) {
		return unmarshal(NEXMLNode.parse(xml));
	}
}
