package com.elmelia.xml;

/**
 * What every business object is to the framework: read from and written to an XML node.
 */
public interface NEXMLInterface {

	/**
	 * Resets the object to its initial state.
	 */
	void init();

	/**
	 * Reads the object from the given node.
	 */
	void initWith(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context);

	/**
	 * Writes the object as a new node below parent (parent may be null).
	 * @param depth when false, child objects are left out
	 * @return the new node
	 */
	NEXMLNode writeTo(NEXMLNode parent, NEXMLContext context, boolean depth);

	/**
	 * @return the element name
	 */
	String getTag();

	/**
	 * @return the XPath addressing this object
	 */
	String getXPath(boolean full);
}
