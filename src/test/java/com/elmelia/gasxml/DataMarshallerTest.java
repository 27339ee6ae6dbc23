/*
 * Reads GAS-XML text through DataMarshaller into typed objects and writes them back as XML text.
 * The root tag chooses the class, a namespace prefix on it is dropped, and an unknown tag gives
 * null. Round trips compare the output with the input after the input has also passed through
 * NEXMLNode's parser and writer. Other checks cover values taken from attributes, child elements
 * and attributes a price takes from its priceset.
 */
package com.elmelia.gasxml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elmelia.foundation.NECalendarDate;
import com.elmelia.gasxml.finance.object.Accounting;
import com.elmelia.gasxml.finance.object.Company;
import com.elmelia.gasxml.finance.object.Invoice;
import com.elmelia.gasxml.finance.object.Partner;
import com.elmelia.gasxml.finance.object.Person;
import com.elmelia.gasxml.finance.object.Price;
import com.elmelia.gasxml.finance.object.Pricelist;
import com.elmelia.gasxml.finance.object.Priceset;
import com.elmelia.gasxml.finance.object.type.EnumPaymentMethod;
import com.elmelia.gasxml.finance.object.type.EnumPeriod;
import com.elmelia.gasxml.finance.object.type.EnumPositionType;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;
import com.elmelia.xml.object.type.EnumCurrency;
import com.elmelia.xml.object.type.EnumUnit;

import java.net.URI;

import org.junit.jupiter.api.Test;

/**
 * GAS-XML documents read through the DataMarshaller and written back.
 */
class DataMarshallerTest {

	/**
	 * An invoice with nested partner and contact elements, signed positions with tax, an account,
	 * payment terms with a delay, an extension holding arbitrary child elements, a property, and a
	 * remark containing escaped characters.
	 */
	static final String INVOICE = "<invoice object-id=\"INV-1\" contract-id=\"C-17\" date=\"2011-06-03T08:00:00Z\""
			+ " title=\"May\" type=\"standard\" currency=\"EUR\" begin=\"2011-04-30T22:00:00Z\" end=\"2011-05-31T22:00:00Z\">"
			+ "<extension vendor=\"acme\" version=\"2\"><note lang=\"de\">Hallo</note><empty/></extension>"
			+ "<properties name=\"invoice props\"><property name=\"batch\">7</property></properties>"
			+ "<customer object-id=\"BP-100\" type=\"customer\"><company object-id=\"CO-100\"><addition>Stadtwerke</addition>"
			+ "<city>Potsdam</city><contactperson object-id=\"P-2\"><lastname>Klein</lastname></contactperson></company></customer>"
			+ "<originator object-id=\"BP-1\" originator=\"true\"><company object-id=\"CO-1\"><addition>Gashandel</addition></company></originator>"
			+ "<contactperson object-id=\"P-1\"><firstname>Anna</firstname><lastname>Muster</lastname><gender>f</gender></contactperson>"
			+ "<position pos=\"1\" type=\"debit\" sign=\"+\"><text>Gas</text><quantity unit=\"MWh\">120.0</quantity>"
			+ "<price unit=\"MWh\">25.5</price><amount>3060.0</amount><tax rate=\"19.0\">581.4</tax></position>"
			+ "<position pos=\"2\" type=\"credit\" sign=\"-\"><text>Bonus</text><quantity unit=\"MWh\">120.0</quantity>"
			+ "<price unit=\"MWh\">0.5</price><amount sign=\"-\">60.0</amount><tax rate=\"19.0\">11.4</tax></position>"
			+ "<account number=\"123\" iban=\"DE0012\" owner=\"Gashandel\"><bank code=\"10020030\" name=\"Bank\"/></account>"
			+ "<payment method=\"transfer\" event=\"date of invoice\" days=\"14\" day-type=\"bankworkingday\">"
			+ "<delay period=\"day\" number=\"3\"/></payment>"
			+ "<remark label=\"note\">Pay &amp; quote &lt;INV-1&gt; &quot;now&quot;</remark></invoice>";

	/**
	 * An accounting document with one record carrying quantity, VAT, a cost allocation and payment
	 * terms.
	 */
	static final String ACCOUNTING = "<accounting object-id=\"ACC-1\" name=\"May\" document-date=\"2011-06-03T08:00:00Z\""
			+ " type=\"standard\" booking-date=\"2011-06-04T08:00:00Z\">"
			+ "<account number=\"555\" iban=\"DE99\"><bank code=\"1\" swift-code=\"BANKDEFF\"/></account>"
			+ "<record pos=\"1\" type=\"debit\" code=\"GAS\" account-code=\"4711\" currency=\"EUR\"><text>Gas</text>"
			+ "<quantity unit=\"MWh\">10.0</quantity><amount>250.0</amount><vat rate=\"19.0\">47.5</vat>"
			+ "<allocation type=\"cost\" cost-centre=\"CC1\"/><payment method=\"transfer\" days=\"30\"/></record></accounting>";

	/**
	 * A business partner whose person carries a contact with two phones, an address with a typed
	 * addition, and an account.
	 */
	static final String PARTNER = "<businesspartner object-id=\"BP-7\" code=\"4012345000009\" code-type=\"EAN\" type=\"supplier\">"
			+ "<person object-id=\"P-7\" role=\"owner\"><salutation>Herr</salutation><firstname>Max</firstname>"
			+ "<lastname>Muster</lastname><gender>m</gender><birthdate>1970-01-01T00:00:00Z</birthdate>"
			+ "<contact object-id=\"C-1\" type=\"business\"><phone type=\"office\">+49 331 1234</phone>"
			+ "<phone type=\"fax\">+49 331 1235</phone><email>max@example.org</email><uri>http://example.org/max</uri></contact>"
			+ "<address object-id=\"A-1\" type=\"main\" country-code=\"DE\"><zip>14467</zip><city>Potsdam</city>"
			+ "<street>Am Markt</street><house>1</house><addition type=\"floor\">2. OG</addition></address>"
			+ "<account number=\"42\" iban=\"DE42\"><bank code=\"100\" name=\"Bank\"/></account></person></businesspartner>";

	/**
	 * A price list whose second priceset overrides the list's EUR with USD.
	 */
	static final String PRICELIST = "<pricelist object-id=\"PL-1\" values-per-period=\"24\" period=\"hour\" currency=\"EUR\" unit=\"hour\" market=\"Potsdam\""
			+ " begin=\"2011-04-30T22:00:00Z\" end=\"2011-05-02T22:00:00Z\">"
			+ "<extension><source>tool</source></extension><properties name=\"pl\"><property name=\"k\">v</property></properties>"
			+ "<priceset object-id=\"PS-1\" values-per-period=\"1\" period=\"day\"><price i=\"0\">10.0</price><price i=\"1\">11.0</price></priceset>"
			+ "<priceset object-id=\"PS-2\" values-per-period=\"1\" period=\"day\" currency=\"USD\"><price i=\"0\">12.0</price></priceset>"
			+ "</pricelist>";

	static NEEnterpriseObject read(String xml) {
		// Each read uses a new context, so nothing carries over between calls; a null result for
		// an unknown tag passes the cast unchanged.
		return (NEEnterpriseObject) new DataMarshaller(new NEXMLContext()).unmarshal(xml);
	}

	/** the document in the compact form the writer uses */
	static void assertRoundTrip(String xml) {
		// The expected side is the input parsed and rewritten by NEXMLNode, so the check is that
		// reading into objects loses or reorders nothing beyond what plain node parsing and
		// writing do.
		assertEquals(NEXMLNode.parse(xml).toXMLString(), read(xml).toXMLString());
	}

	@Test
	void readsEachDocumentIntoTheClassOfItsRootTag() {
		assertInstanceOf(Invoice.class, read("<invoice/>"));
		// Both partner and businesspartner read as Partner.
		assertInstanceOf(Partner.class, read("<partner/>"));
		assertInstanceOf(Partner.class, read("<businesspartner/>"));
		assertInstanceOf(Accounting.class, read("<accounting/>"));
		assertInstanceOf(Priceset.class, read("<priceset/>"));
		assertInstanceOf(Pricelist.class, read("<pricelist/>"));
		assertInstanceOf(Person.class, read("<person/>"));
		assertInstanceOf(Company.class, read("<company/>"));
		assertInstanceOf(Price.class, read("<price/>"));
		// order maps to no class, so the marshaller gives null.
		assertNull(read("<order/>"));
		// The prefix is stripped: the tag reads as invoice, and the object id still arrives.
		Invoice prefixed = (Invoice) read("<gas-xml:invoice xmlns:gas-xml=\"urn:gas-xml\" object-id=\"I-9\"/>");
		assertEquals("I-9", prefixed.getObject_id());
		assertEquals("invoice", prefixed.getTag());
	}

	@Test
	void invoiceComesBackUnchangedAndTyped() {
		assertRoundTrip(INVOICE);
		Invoice invoice = (Invoice) read(INVOICE);
		assertEquals("BP-100", invoice.getCustomer().getObject_id());
		assertEquals("Potsdam", invoice.getCustomer().getCompany().getRegistrationname());
		assertTrue(invoice.getOriginator().isOriginator());
		assertTrue(invoice.getContactPerson(0).isFemale());
		// The amount reads as 60.0 although the position is marked "-", so the sign is kept apart
		// from the number and reported by isNegative.
		assertEquals(60.0, invoice.getPositionAt(1).getAmount().getValue());
		assertTrue(invoice.getPositionAt(1).isNegative());
		assertEquals(EnumPositionType.DEBIT, invoice.getPositionAt(0).getType());
		// This price has no currency attribute, yet reads EUR, matching the invoice's currency
		// attribute.
		assertEquals(EnumCurrency.EUR, invoice.getPositionAt(1).getPrice().getCurrency());
		assertEquals(19.0, invoice.getPositionAt(0).getTax().getRate());
		assertEquals(EnumPaymentMethod.TRANSFER, invoice.getPayment(0).getMethod());
		assertEquals(3, invoice.getPayment(0).getDelay().getNumber());
		assertEquals("10020030", invoice.getAccountAt(0).getBank().getCode());
		// Entities in the remark are decoded on reading, while the round trip above shows that the
		// written form matches what the node writer produces.
		assertEquals("Pay & quote <INV-1> \"now\"", invoice.getRemarks().get(0).getValue());
		// 2011-05-31T22:00:00Z is 1306879200000 ms after the epoch, which is midnight on 1 June in
		// Berlin.
		assertEquals(1306879200000L, invoice.getEnd().getTimeInMillis());
	}

	@Test
	void accountingComesBackUnchangedAndTyped() {
		assertRoundTrip(ACCOUNTING);
		Accounting accounting = (Accounting) read(ACCOUNTING);
		assertEquals(47.5, accounting.getRecordAt(0).getVat().getValue());
		assertEquals("CC1", accounting.getRecordAt(0).getAllocation().getCost_centre());
		assertEquals(30, accounting.getRecordAt(0).getPayment().getDays());
	}

	@Test
	void partnerComesBackUnchangedAndTyped() {
		assertRoundTrip(PARTNER);
		Person person = ((Partner) read(PARTNER)).getPerson();
		assertTrue(person.isMale());
		assertEquals(URI.create("http://example.org/max"), person.getContactAtIndex(0).getUri());
		// Phones keep document order, so index 1 is the fax number.
		assertEquals("+49 331 1235", person.getContactAtIndex(0).getPhone(1).getNumber());
		assertEquals("2. OG", person.getAddressAtIndex(0).getAddition().getValue());
	}

	@Test
	void pricelistComesBackUnchanged() {
		assertRoundTrip(PRICELIST);
		Pricelist pricelist = (Pricelist) read(PRICELIST);
		assertEquals(EnumPeriod.HOUR, pricelist.getPeriod());
		// period="hour" and values-per-period="24" read back as EnumPeriod.HOUR and 24.
		assertEquals(24, pricelist.getVpp());
		assertEquals(2, pricelist.getElementList().size());
		assertEquals(11.0, pricelist.getPriceset(0).getPrice(1).getValue());
		// The second set's USD overrides the list's EUR for its prices.
		assertEquals(EnumCurrency.USD, pricelist.getPriceset(1).getPrice(0).getCurrency());
	}

	@Test
	void pricesInheritAndOmitTheAttributesOfTheirPriceSet() {
		// A price without its own currency or unit takes the set's values, while a price with its
		// own currency keeps it.
		Priceset set = (Priceset) read("<priceset currency=\"EUR\" unit=\"hour\"><price>1.0</price>"
				+ "<price currency=\"USD\">2.0</price></priceset>");
		assertEquals(EnumCurrency.EUR, set.getPrice(0).getCurrency());
		assertEquals(EnumUnit.HOUR, set.getPrice(0).getUnit());
		assertEquals(EnumCurrency.USD, set.getPrice(1).getCurrency());
		// Writing leaves out attributes a price shares with its set, so the first price carries
		// none and the second keeps only its differing currency.
		assertEquals("<priceset currency=\"EUR\" unit=\"hour\"><price>1.0</price><price currency=\"USD\">2.0</price></priceset>",
				set.toXMLString());
		// This set has no values-per-period, period or begin, and it is not indexed.
		assertFalse(set.isIndexed());
	}

	@Test
	void quarterHourPricesBeginAtTheirIndexInTheSetsOffset() {
		// Four values per hour make each index a quarter hour after begin: index 2 is 00:30+01:00,
		// and 23:30Z on the 24th, the same instant, maps back to 2.
		Priceset set = (Priceset) read("<priceset values-per-period=\"4\" period=\"hour\" begin=\"2012-03-25T00:00:00+01:00\"/>");
		assertEquals("2012-03-25T00:30:00+01:00", set.getBeginForIndex(2).toUTCString());
		assertEquals(2, set.getIndexForBegin(new NECalendarDate("2012-03-24T23:30:00Z")));
	}

	@Test
	void pricesOutsideAnIndexedSetAreLeftOut() {
		// With one value per hour from 00:00Z, a price beginning at 22:00Z the day before would
		// fall at index -2 and is left out, while one at 01:00Z gets index 1, leaving index 0
		// empty.
		Priceset set = (Priceset) read("<priceset values-per-period=\"1\" period=\"hour\" begin=\"2012-03-25T00:00:00Z\">"
				+ "<price begin=\"2012-03-24T22:00:00Z\">1.0</price><price begin=\"2012-03-25T01:00:00Z\">2.0</price></priceset>");
		assertNull(set.getPrice(0));
		assertEquals(2.0, set.getPrice(1).getValue());
	}
}
