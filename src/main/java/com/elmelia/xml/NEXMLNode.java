package com.elmelia.xml;

import com.elmelia.foundation.NECalendarDate;
import com.elmelia.xml.object.type.NEEnumType;

import java.io.StringReader;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Ein Element des XML-Baums: Name, Attribute (in der Reihenfolge des Hinzufügens), Text und
 * Kind-Elemente.
 */
public class NEXMLNode {

	/** node type of an element, the only kind kept in the tree */
	public static final int ELEMENT_NODE = 2;

	protected String namespace;

	protected String name;

	protected String text;

	protected NEXMLNode parent;

	protected Map<String, String> attributes = new LinkedHashMap<String, String>();

	protected Vector<NEXMLNode> children = new Vector<NEXMLNode>();

	/**
	 * A new element, appended to parent when there is one.
	 * @param namespace prefix written before the name, may be null
	 */
	public NEXMLNode(NEXMLNode parent, String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
		if (parent != null) {
			this.parent = parent;
			parent.children.add(this);
		}
	}

	/**
	 * Parses an XML document; names lose their prefix and white-space-only text is dropped.
	 * @return the root element
	 */
	public static NEXMLNode parse(String xml) {
		final NEXMLNode[] root = new NEXMLNode[1];
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), new DefaultHandler() {
				NEXMLNode current;

				@Override
				public void startElement(String uri, String localName, String qName, Attributes attrs) {
					current = new NEXMLNode(current, null, qName.substring(qName.indexOf(':') + 1));
					if (root[0] == null) root[0] = current;
					for (int i = 0; i < attrs.getLength(); i++) {
						current.attributes.put(attrs.getQName(i), attrs.getValue(i));
					}
				}

				@Override
				public void characters(char[] ch, int start, int length) {
					String text = new String(ch, start, length);
					current.text = current.text == null ? text : current.text + text;
				}

				@Override
				public void endElement(String uri, String localName, String qName) {
					if (current.text != null && current.text.trim().isEmpty()) current.text = null;
					current = current.parent;
				}
			});
		} catch (Exception e) {
			throw new IllegalArgumentException("XML not readable: " + e.getMessage(), e);
		}
		return root[0];
	}

	public int getNodeType() {
		return ELEMENT_NODE;
	}

	/**
	 * @return the tag, without a namespace prefix
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the child elements in document order
	 */
	public Iterator<NEXMLNode> getChildNodes() {
		return children.iterator();
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getAttributeValue(String name) {
		return getAttributeValue(name, false);
	}

	/**
	 * @param inheritable when true, an attribute missing here is taken from the nearest ancestor
	 *            that has it
	 * @return the value or null
	 */
	public String getAttributeValue(String name, boolean inheritable) {
		for (NEXMLNode node = this; node != null; node = inheritable ? node.parent : null) {
			if (node.attributes.containsKey(name)) return node.attributes.get(name);
		}
		return null;
	}

	public boolean hasAttribute(String name) {
		return hasAttribute(name, false);
	}

	public boolean hasAttribute(String name, boolean inheritable) {
		return getAttributeValue(name, inheritable) != null;
	}

	public double getAttributeDoubleValue(String name) {
		return getAttributeDoubleValue(name, false);
	}

	/**
	 * @return the value, 0 when absent
	 */
	public double getAttributeDoubleValue(String name, boolean inheritable) {
		String value = getAttributeValue(name, inheritable);
		return value != null ? Double.parseDouble(value) : 0;
	}

	/**
	 * @return the value, false when absent
	 */
	public boolean getAttributeBooleanValue(String name, boolean inheritable) {
		return Boolean.parseBoolean(getAttributeValue(name, inheritable));
	}

	/**
	 * @return the ISO 8601 value as date, null when absent
	 */
	public NECalendarDate getAttributeAsDate(String name, boolean inheritable) {
		String value = getAttributeValue(name, inheritable);
		return value != null ? new NECalendarDate(value) : null;
	}

	public void addAttribute(String name, String value) {
		addAttribute(name, value, false);
	}

	/**
	 * A null value adds nothing.
	 * @param inheritable when true, the attribute is left out if the nearest ancestor carrying it
	 *            has the same value
	 */
	public void addAttribute(String name, String value, boolean inheritable) {
		if (value == null) return;
		if (inheritable && parent != null && value.equals(parent.getAttributeValue(name, true))) return;
		attributes.put(name, value);
	}

	public void addAttribute(String name, Integer value) {
		if (value != null) addAttribute(name, value.toString(), false);
	}

	public void addAttribute(String name, NEEnumType value) {
		addAttribute(name, value, false);
	}

	public void addAttribute(String name, NEEnumType value, boolean inheritable) {
		if (value != null) addAttribute(name, value.getValue(), inheritable);
	}

	/**
	 * Dates are written with toUTCString(): the wall-clock time in their zone and its offset.
	 */
	public void addAttribute(String name, NECalendarDate value, boolean inheritable) {
		if (value != null) addAttribute(name, value.toUTCString(), inheritable);
	}

	/**
	 * Writes the object below this node; nothing for a null object or when depth is false.
	 * @return the object's node or null
	 */
	public NEXMLNode addObject(NEXMLInterface obj, NEXMLContext context, boolean depth) {
		if (obj == null || !depth) return null;
		return obj.writeTo(this, context, depth);
	}

	public void addObjects(Collection<? extends NEXMLInterface> objs, NEXMLContext context, boolean depth) {
		if (objs == null) return;
		for (NEXMLInterface obj : objs) {
			addObject(obj, context, depth);
		}
	}

	/**
	 * Takes over the attributes, the text and copies of the child elements of another node.
	 */
	public void addContentOf(NEXMLNode source) {
		attributes.putAll(source.attributes);
		text = source.text;
		for (NEXMLNode child : source.children) {
			new NEXMLNode(this, child.namespace, child.name).addContentOf(child);
		}
	}

	/**
	 * @return the element and all below it, without indentation
	 */
	public String toXMLString() {
		StringBuilder sb = new StringBuilder();
		appendTo(sb);
		return sb.toString();
	}

	protected void appendTo(StringBuilder sb) {
		String qname = namespace != null ? namespace + ":" + name : name;
		sb.append('<').append(qname);
		for (Map.Entry<String, String> attr : attributes.entrySet()) {
			sb.append(' ').append(attr.getKey()).append("=\"").append(escape(attr.getValue())).append('"');
		}
		if (text == null && children.isEmpty()) {
			sb.append("/>");
			return;
		}
		sb.append('>');
		if (text != null) sb.append(escape(text));
		for (NEXMLNode child : children) {
			child.appendTo(sb);
		}
		sb.append("</").append(qname).append('>');
	}

	protected static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
