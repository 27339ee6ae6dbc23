/*
 * Tests the element tree: parsing a string into linked nodes, reading attributes either from the
 * node alone or from its nearest ancestor that has them, writing nodes back to a string, and
 * escaping. On writing, an attribute added with the inherit flag is left out when the nearest
 * ancestor holding that name has the same value. Special characters are escaped on writing and
 * restored on parsing, and mismatched tags make parsing throw.
 */
package com.elmelia.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elmelia.xml.object.type.EnumCurrency;

import org.junit.jupiter.api.Test;

/**
 * The element tree: inheritable attributes both ways, escaping, parsing.
 */
class NEXMLNodeTest {

	@Test
	void inheritableAttributesAreReadFromTheNearestAncestor() {
		// Element a sets x to 1 and b overrides it with 2, so an inherited lookup from c must stop
		// at b and return 2.
		NEXMLNode root = NEXMLNode.parse("<a x=\"1\" d=\"2.5\" b=\"true\" t=\"2005-03-26T05:00:00Z\">\n  <b x=\"2\">\n    <c/>\n  </b>\n</a>");
		NEXMLNode b = root.getChildNodes().next();
		NEXMLNode c = b.getChildNodes().next();
		// Element b holds only whitespace and a child, which reads as null text.
		assertNull(b.getText());
		assertEquals("2", c.getAttributeValue("x", true));
		assertNull(c.getAttributeValue("x"));
		assertTrue(c.hasAttribute("x", true));
		assertFalse(c.hasAttribute("x"));
		assertEquals(2.5, c.getAttributeDoubleValue("d", true));
		// Without the inherit flag, an absent double attribute reads as 0.0 rather than failing.
		assertEquals(0.0, c.getAttributeDoubleValue("d"));
		assertTrue(c.getAttributeBooleanValue("b", true));
		assertFalse(c.getAttributeBooleanValue("b", false));
		// The timestamp on a is read through b into a calendar, and the expected number is that
		// instant in milliseconds.
		assertEquals(1111813200000L, c.getAttributeAsDate("t", true).getTimeInMillis());
		assertNull(c.getAttributeAsDate("t", false));
	}

	@Test
	void inheritableAttributeIsLeftOutWhenTheNearestAncestorHasTheSameValue() {
		NEXMLNode a = new NEXMLNode(null, null, "a");
		a.addAttribute("x", "1");
		a.addAttribute("y", "1");
		NEXMLNode b = new NEXMLNode(a, null, "b");
		b.addAttribute("x", "2");
		NEXMLNode c = new NEXMLNode(b, null, "c");
		// The nearest x above c is b's 2, so 1 is written; the nearest y is a's 1, so y is
		// dropped.
		c.addAttribute("x", "1", true);
		c.addAttribute("y", "1", true);
		// A null string and an UNDEFINED enum produce no attribute at all.
		c.addAttribute("z", (String) null);
		c.addAttribute("cur", EnumCurrency.UNDEFINED);
		NEXMLNode d = new NEXMLNode(b, null, "d");
		// The value 2 equals b's x, so it is dropped; y is added with the flag false and is
		// written although a has the same value.
		d.addAttribute("x", "2", true);
		d.addAttribute("y", "1", false);
		d.addAttribute("i", Integer.valueOf(7));
		assertEquals("<a x=\"1\" y=\"1\"><b x=\"2\"><c x=\"1\"/><d y=\"1\" i=\"7\"/></b></a>", a.toXMLString());
	}

	@Test
	void specialCharactersSurviveWritingAndParsing() {
		// The second argument is a prefix written before the tag name, and parsing returns the
		// name without it.
		NEXMLNode node = new NEXMLNode(null, "gas-xml", "note");
		node.addAttribute("q", "a&b <c> \"d\"");
		node.setText("1 < 2 & \"3\" > 0");
		String xml = node.toXMLString();
		// The double quote is escaped in the text as well as in the attribute.
		assertEquals("<gas-xml:note q=\"a&amp;b &lt;c&gt; &quot;d&quot;\">1 &lt; 2 &amp; &quot;3&quot; &gt; 0</gas-xml:note>", xml);
		NEXMLNode back = NEXMLNode.parse(xml);
		assertEquals("note", back.getName());
		assertEquals("a&b <c> \"d\"", back.getAttributeValue("q"));
		assertEquals("1 < 2 & \"3\" > 0", back.getText());
	}

	@Test
	void malformedXmlIsRejected() {
		// Element b is never closed before a closes.
		assertThrows(IllegalArgumentException.class, () -> NEXMLNode.parse("<a><b></a>"));
	}
}
