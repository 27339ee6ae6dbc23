/*
 * Tests the shared reader and writer of the object classes: objects are built from parsed nodes or
 * setters, written with toXMLString or writeTo, and read again with initWith. The cases cover
 * attributes left out at their defaults, an index replacing begin and end, child objects written
 * under their field's tag, lists created on first read, enums that fall back to UNDEFINED,
 * inheritable attributes controlled by a context, and re-reading that clears earlier children. The
 * node helper just parses a string into a tree.
 */
package com.elmelia.xml.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elmelia.foundation.NECalendarDate;
import com.elmelia.gasxml.finance.object.Company;
import com.elmelia.gasxml.finance.object.Invoice;
import com.elmelia.gasxml.finance.object.InvoicePosition;
import com.elmelia.gasxml.finance.object.Partner;
import com.elmelia.gasxml.finance.object.Person;
import com.elmelia.gasxml.finance.object.Price;
import com.elmelia.gasxml.finance.object.type.Amount;
import com.elmelia.gasxml.finance.object.type.EnumPaymentMethod;
import com.elmelia.gasxml.finance.object.type.EnumPositionType;
import com.elmelia.gasxml.finance.object.type.Payment;
import com.elmelia.gasxml.finance.object.type.Quantity;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLNode;

import org.junit.jupiter.api.Test;

/**
 * The rules of the generic reader and writer.
 */
class NEEnterpriseObjectTest {

	static NEXMLNode node(String xml) {
		return NEXMLNode.parse(xml);
	}

	@Test
	void attributesWithTheirDefaultValueAreLeftOut() {
		// A factor of 1.0 counts as the default and is dropped, while the unit is kept.
		Quantity one = new Quantity(null, node("<quantity unit=\"MWh\" factor=\"1.0\">5.0</quantity>"), null);
		assertEquals("<quantity unit=\"MWh\">5.0</quantity>", one.toXMLString());
		Quantity two = new Quantity(null, node("<quantity factor=\"2.0\">5.0</quantity>"), null);
		assertEquals("<quantity factor=\"2.0\">5.0</quantity>", two.toXMLString());
		// The constructor argument becomes the object-id attribute.
		assertEquals("<partner object-id=\"BP\"/>", new Partner("BP").toXMLString());
	}

	@Test
	void beginAndEndAreUnusedWhileAnIndexIsSet() {
		Price price = new Price(1.0, new NECalendarDate("2011-05-01T00:00:00Z"), null);
		assertEquals("<price begin=\"2011-05-01T00:00:00Z\">1.0</price>", price.toXMLString());
		// Once an index is set, the output carries i instead of begin.
		price.setIndex(3);
		assertEquals("<price i=\"3\">1.0</price>", price.toXMLString());
	}

	@Test
	void childObjectsAreWrittenUnderTheirFieldsTagAndOnlyInDepth() {
		Invoice invoice = new Invoice();
		Partner customer = new Partner("BP");
		invoice.setCustomer(customer);
		Company company = new Company();
		Person person = new Person();
		person.setLastname("Klein");
		company.addContact(person);
		customer.setCompany(company);
		// The customer is a Partner whose own tag is partner, yet it is written as customer, the
		// field's tag; the contact person is likewise written as contactperson.
		assertEquals("<invoice><customer object-id=\"BP\"><company><contactperson><lastname>Klein</lastname>"
				+ "</contactperson></company></customer></invoice>", invoice.toXMLString());
		assertEquals("partner", customer.getTag());
		// With the third argument false, child objects are not written, and the customer is the
		// invoice's only content, so an empty element remains.
		assertEquals("<invoice/>", invoice.writeTo(null, null, false).toXMLString());
	}

	@Test
	void listsAreCreatedWhenNullAndEnumsReadThroughGetValue() {
		Invoice invoice = new Invoice();
		// The payment list stays null until something fills it.
		assertNull(invoice.getPayments());
		invoice.initWith(new NEXMLDataMarshaller(), node("<invoice><payment method=\"cheque\"/><payment method=\"cash\"/>"
				+ "<position type=\"credit\"/></invoice>"), null);
		assertEquals(2, invoice.getPayments().size());
		// The value cheque matches no payment method and reads as UNDEFINED, while cash maps to
		// CASH.
		assertEquals(EnumPaymentMethod.UNDEFINED, invoice.getPayment(0).getMethod());
		assertEquals(EnumPaymentMethod.CASH, invoice.getPayment(1).getMethod());
		assertEquals(EnumPositionType.CREDIT, invoice.getPositionAt(0).getType());
		// An UNDEFINED method is not written back.
		assertEquals("<payment/>", invoice.getPayment(0).toXMLString());
	}

	@Test
	void inheritableAttributesAreWrittenWhenTheContextIsNotInheritable() {
		Invoice invoice = new Invoice("C", "I", new NECalendarDate("2011-05-01T00:00:00Z"), null, null);
		Payment payment = new Payment();
		payment.setDesc("net");
		invoice.addPayment(payment);
		// The invoice reads its own output, so the payment now sits under an invoice carrying
		// begin.
		invoice.initWith(null, node(invoice.toXMLString()), null);
		// The payment carries no begin, because it inherits the invoice's value.
		assertEquals("<invoice object-id=\"I\" contract-id=\"C\" begin=\"2011-05-01T00:00:00Z\"><payment desc=\"net\"/></invoice>",
				invoice.toXMLString());
		NEXMLContext context = new NEXMLContext();
		context.setInheritable(false);
		// With inheritance turned off in the context, the inherited begin is written on the
		// payment as well.
		assertTrue(invoice.writeTo(null, context, true).toXMLString().contains("<payment desc=\"net\" begin=\"2011-05-01T00:00:00Z\"/>"));
	}

	@Test
	void invoicePositionSignFollowsSetNegative() {
		InvoicePosition position = new InvoicePosition();
		position.setNegative(true);
		assertTrue(position.isNegative());
		// The negative flag is written as a sign attribute, minus when set and plus when cleared.
		assertTrue(position.toXMLString().contains("sign=\"-\""));
		position.setNegative(false);
		assertFalse(position.isNegative());
		assertTrue(position.toXMLString().contains("sign=\"+\""));
	}

	@Test
	void readingAgainLeavesNoChildOfTheEarlierObject() {
		Person person = new Person(null, node("<person><extension/><properties name=\"p\"/></person>"), null);
		// The second node has no extension or properties, and reading it must drop those from the
		// first read.
		person.initWith(null, node("<person><lastname>Neu</lastname></person>"), null);
		assertNull(person.getExtension());
		assertNull(person.getProperties());
	}

	@Test
	void absentOptionalValuesReadAsNothing() {
		// An absent currency reads as null, not as a default enum value.
		Amount amount = new Amount(null, node("<amount>1.0</amount>"), null);
		assertNull(amount.getCurrency());
		assertNull(amount.getCurrency_type());
		assertNull(new Quantity(null, node("<quantity>5.0</quantity>"), null).getUnitAsString());
		// A new payment with no days set reports 0.
		assertEquals(0, new Payment().getDays());
		InvoicePosition position = new InvoicePosition();
		// Setting the type to UNDEFINED leaves out the type attribute.
		position.setType(EnumPositionType.UNDEFINED);
		assertFalse(position.toXMLString().contains("type="));
	}
}
