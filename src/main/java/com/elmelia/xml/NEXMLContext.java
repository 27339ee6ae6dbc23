package com.elmelia.xml;

/**
 * Parsing-Context: steuert, ob vererbbare Attribute beim Schreiben weggelassen werden.
 */
public class NEXMLContext {

	protected boolean inheritable = true;

	public NEXMLContext() {
	}

	public boolean isInheritable() {
		return inheritable;
	}

	public void setInheritable(boolean inheritable) {
		this.inheritable = inheritable;
	}
}
