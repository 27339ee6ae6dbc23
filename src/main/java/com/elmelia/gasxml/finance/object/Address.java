/*
 * Represents one postal address bound to an element by annotations. Attributes hold the object id,
 * type, category, country code and validity dates, and child elements hold zip, city, PO box,
 * street, house number, country and region. Nested addition and contact objects are also bound.
 * The node constructor hands parsing to the inherited initWith, and init resets the fields before
 * reuse. getXPath builds a locator from the object id and, when asked, the type.
 */
package com.elmelia.gasxml.finance.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLElement;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObject;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.gasxml.finance.object.type.AddressAddition;
import com.elmelia.gasxml.finance.object.type.EnumAddressCategory;
import com.elmelia.gasxml.finance.object.type.EnumAddressType;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;
import com.elmelia.xml.object.type.EnumCountry;

@XMLEntity (tag = "address")
public class Address extends NEEnterpriseObject implements NEXMLInterface
{
	@XMLAttribute (name = "object-id")
	protected String object_id = null;

	@XMLAttribute (name = "type")
	protected EnumAddressType type;

	@XMLAttribute (name = "category")
	protected EnumAddressCategory category;

	@XMLAttribute (name = "country-code")
	protected EnumCountry country_code;

	// Begin and end are the only attributes here flagged inheritable in their annotation.
	@XMLAttribute (name = "begin", inheritable = true)
	protected NECalendarDate begin;

	@XMLAttribute (name = "end", inheritable = true)
	protected NECalendarDate end;

	@XMLElement (tag = "zip")
	protected String zip;

	@XMLElement (tag = "city")
	protected String city;

	@XMLElement (tag = "boxcode")
	protected String boxcode;

	@XMLElement (tag = "street")
	protected String street;

	@XMLElement (tag = "house")
	protected String house;

	@XMLElement (tag = "country")
	protected String country;

	@XMLElement (tag = "region")
	protected String region;
	
	@XMLObject (tag = "addition")
	protected AddressAddition addition = null;

	@XMLObject (tag = "contact")
	protected Contact contact = null;

   /**
    * Konstruktor zum Einlesen aus einem XML-Knoten
    * @param dm
    * @param node
    * @param context
    */
	public Address (NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
	   initWith(dm, node, context);
	}

   /**
    * Konstruktor ohne jegliche Initialisierung
    */
   public Address () {;	}
   
   /**
    * Konstruktor mit Tagvorgabe
    * @param tag
    */
   public Address(String tag) {
      // Lets the same class be used under a tag other than the one given in @XMLEntity.
      super.setTag(tag);
   }
   
   public void init() {
      // The inherited state is reset first, then the address fields below.
      super.init();
      type           = null;
      category       = null;
      country_code   = null;
      object_id      = null;
      zip            = null;
      city           = null;
      boxcode        = null;
      street         = null;
      house          = null;
      country        = null;
      region         = null;
      addition       = null;
      contact        = null;
   }
   
	public String getBoxcode () {
		return boxcode;
	}

	public void setBoxcode (String boxcode) {
		this.boxcode = boxcode;
	}

	/**
	 * Liefert die Adress-Kategorie als String.
	 * @return gew&uuml;nschter String oder null
	 */
	public String getCategoryAsString ()
	{
		// Returns null while no category is set; otherwise it returns the enum's string value.
		if (category != null)
		{
			return category.getValue();
		}
		return null;
	}

	/**
	 * Pr&uuml;ft, ob PLZ, Ort, Postfach, Stra&szlig;e und Hausnummer leer sind.
	 * @return boolean
	 */
	public boolean isEmpty ()
	{
		// Only zip, city, boxcode, street and house are checked, and null and "" both count as
		// empty. For example, city = "" and street = null with the rest unset gives true, while
		// house = "1" alone gives false. A value of " " counts as filled, and country, region,
		// addition and contact are ignored.
		if ((this.zip == null || this.zip.equals("")) &&
				(this.city == null || this.city.equals("")) &&
				(this.boxcode == null || this.boxcode.equals("")) &&
				(this.street == null || this.street.equals("")) &&
				(this.house == null || this.house.equals("")))
		{
			return true;
		}
		return false;
	}

	public String getCity () {
		return city;
	}

	public void setCity (String city) {
		this.city = city;
	}

	public Contact getContact () {
		return contact;
	}

	public void setContact (Contact contact) {
		this.contact = contact;
	}

	public String getCountry () {
		return country;
	}

	public void setCountry (String country) {
		this.country = country;
	}

	public String getHouse () {
		return house;
	}

	public void setHouse (String house) {
		this.house = house;
	}

	public String getRegion () {
		return region;
	}

	public void setRegion (String region) {
		this.region = region;
	}

	public String getStreet () {
		return street;
	}

	public void setStreet (String street) {
		this.street = street;
	}

	public String getTypeAsString ()
	{
		if (type != null)
		{
			// Same null-or-value pattern as getCategoryAsString, applied to the type.
			return type.getValue();
		}
		else
		{
			return null;
		}
	}

	public EnumAddressType getType () {
		return type;
	}

	public EnumCountry getCountry_code () {
		return country_code;
	}

	public void setCountry_code (EnumCountry country_code) {
		this.country_code = country_code;
	}

	public void setCategory (String category)
	{
		// Converts the string through the enum's own getValue lookup.
		this.category = EnumAddressCategory.getValue(category);
	}

	public void setType (String type)
	{
		this.type = EnumAddressType.getValue(type);
	}

	public String getZip () {
		return zip;
	}

	public void setZip (String zip) {
		this.zip = zip;
	}

	public String toString () {
		// Null fields are printed as the text "null" because of string concatenation.
		return "<gas-xml:adress>: " + this.street + ", " + this.house + ", " + this.zip + " " + this.city;
	}

	public NECalendarDate getBegin () {
		return begin;
	}

	public void setBegin (NECalendarDate begin) {
		this.begin = begin;
	}

	public NECalendarDate getEnd () {
		return end;
	}

	public void setEnd (NECalendarDate end) {
		this.end = end;
	}

	@Override
	public String getXPath(boolean full)
	{
	   if ((full == true) && (this.type != null))
	   {
	      return "*/" + this.getTag() + "[@object-id='" + this.object_id + "' and @type='" + this.type.getValue() + "']";
	   }
	   else
	   {
   		return "*/" + this.getTag() + "[@object-id='" + this.object_id + "']";
	   }
	}

	public EnumAddressCategory getCategory () {
		return category;
	}

	public void setCategory (EnumAddressCategory category) {
		this.category = category;
	}

	public void setType (EnumAddressType type) {
		this.type = type;
	}

	public String getObject_id () {
		return object_id;
	}

	public void setObject_id (String object_id) {
		this.object_id = object_id;
	}

	public AddressAddition getAddition () {
		return addition;
	}

	public void setAddition (AddressAddition addition) {
		this.addition = addition;
	}
}
