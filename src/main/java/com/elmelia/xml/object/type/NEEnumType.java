package com.elmelia.xml.object.type;

/**
 * Gemeinsame Schnittstelle der Aufzählungstypen: der Wert, wie er im XML steht.
 */
public interface NEEnumType {

	/**
	 * @return the XML value, null for an undefined constant
	 */
	String getValue();
}
