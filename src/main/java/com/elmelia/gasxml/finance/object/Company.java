/*
 * Maps a company element to fields and back, through the annotations read by the shared
 * marshaller. The element has attributes (object-id, code, code-type, sector, begin, end), two
 * nested objects, single text elements, and three repeated child lists for contact persons,
 * addresses and bank accounts. An instance is either built empty and filled through setters, or
 * built from a parsed node through initWith. init clears most scalar fields and empties the lists
 * in place. getXPath builds a selector keyed on object-id, and adds code and code-type only when
 * asked for a full path.
 */
package com.elmelia.gasxml.finance.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLElement;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObject;
import com.elmelia.annotation.XMLObjectList;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.gasxml.finance.object.type.EnumCodeType;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;
import com.elmelia.xml.object.Properties;
import com.elmelia.xml.object.type.Extension;

import java.util.Vector;

@XMLEntity(tag = "company")
public class Company extends NEEnterpriseObject implements NEXMLInterface {

    /**
     * Referenziert das Unternehmen auf eine Organisation z.B. auf eine
     * Unternehmensberatung.
     */
    @XMLAttribute(name = "object-id")
    protected String object_id;

    /**
     * code is only part of the selector that getXPath builds when a full path is requested and
     * code_type is set.
     */
    @XMLAttribute(name = "code")
    protected String code;

    /**
     * getValue() of this enum is written into the full XPath; while it is null, getXPath falls
     * back to object-id alone even when full is true.
     */
    @XMLAttribute(name = "code-type")
    protected EnumCodeType code_type;

    /**
     * Der Wirtschaftszweig in dem das Unternehmen tätig ist
     */
    @XMLAttribute(name = "sector")
    protected String sector;

    /**
     * Unlike the other scalar fields, begin and end are not reset by init, so a reused instance
     * keeps its earlier dates.
     */
    @XMLAttribute(name = "begin", inheritable = true)
    protected NECalendarDate begin;

    @XMLAttribute(name = "end", inheritable = true)
    protected NECalendarDate end;

    //<editor-fold defaultstate="collapsed" desc="extension">
    @XMLObject(tag = "extension")
    protected Extension extension = null;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="properties">
    @XMLObject(tag = "properties")
    protected Properties properties = null;
    // </editor-fold>

    /**
     * Gibt den Zusatz des Firmennamens an. Zum Beispiel wenn dieser zu lang fuer
     * den Namen ist.
     */
    @XMLElement(tag = "addition")
    protected String addition;

    @XMLElement(tag = "addition2")
    protected String addition2;

    /**
     * Gibt eine betriebliche Untereinheit des Unternehmens an
     */
    @XMLElement(tag = "division")
    protected String division;

    @XMLElement(tag = "type")
    protected String type;

    /**
     * Handelsregisternummer
     */
    @XMLElement(tag = "registrationno")
    protected String registrationno;

    /**
     * Standort des Registerdienstes
     */
    @XMLElement(tag = "city")
    protected String registrationname;

    @XMLElement(tag = "foundingyear")
    protected NECalendarDate foundingyear;

    @XMLElement(tag = "tax-number")
    protected String tax_number;

    @XMLElement(tag = "description")
    protected String description;

    /**
     * Each list starts as an empty Vector, so the getters and the index methods can be called on a
     * fresh object before any list is set.
     */
    @XMLObjectList(tag = "contactperson")
    protected Vector<Person> contacts = new Vector<Person>();

    @XMLObjectList(tag = "address")
    protected Vector<Address> addresses = new Vector<Address>();

    @XMLObjectList(tag = "account")
    protected Vector<BankAccount> accounts = new Vector<BankAccount>();

    public Company() {
    }

    public Company(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
        // initWith fills this object from the given node, using the marshaller and context passed
        // in.
        initWith(dm, node, context);
    }

    @Override
    public void init() {
        // The base class state is reset first; the fields declared here are cleared after it.
        super.init();
        object_id = null;
        code = null;
        code_type = null;
        sector = null;
        addition = null;
        addition2 = null;
        division = null;
        type = null;
        registrationno = null;
        registrationname = null;
        foundingyear = null;
        tax_number = null;
        description = null;
        extension = null;
        properties = null;
        // The lists are cleared rather than replaced, so a Vector returned earlier by
        // getAddresses, getContacts or getAccounts is the same object and is now empty as well.
        addresses.clear();
        contacts.clear();
        accounts.clear();
    }

    public Vector<Address> getAddresses() {
        return addresses;
    }

    public Address getAddressAtIndex(int idx) {
        // An index at or past the end returns null, but a negative index still reaches elementAt
        // and throws ArrayIndexOutOfBoundsException.
        if (idx < addresses.size())
            return addresses.elementAt(idx);
        return null;
    }

    /**
     * This inserts at idx and shifts later entries up; it does not replace them. For an index past
     * the end, the list is padded with nulls first: with size 2 and idx 5, add fails, nulls go in
     * at 2, 3 and 4, and obj lands at 5, giving size 6.
     */
    public void setAddressAtIndex(Address obj, int idx) {
        try {
            addresses.add(idx, obj);
        } catch (ArrayIndexOutOfBoundsException exc) {
            System.err.println("Person: setAddressAtIndex: " + exc.getMessage());
            // For a negative idx this loop never runs, so the second add throws out of the catch
            // block.
            while (addresses.size() < idx) {
                System.err.println("Person: setAddressAtIndex: added null to index: " + addresses.size());
                addresses.add(addresses.size(), null);
            }
            addresses.add(idx, obj);
        }
    }

    public void addAddress(Address address) {
        addresses.add(address);
    }

    public void removeAddress(Address address) {
        addresses.remove(address);
    }

    public Vector<Person> getContacts() {
        return contacts;
    }

    public Person getContactAtIndex(int idx) {
        // Same bounds rule as getAddressAtIndex: null past the end, and an exception for a
        // negative index.
        if (idx < contacts.size())
            return contacts.elementAt(idx);
        return null;
    }

    /**
     * Same insert-and-pad rule as setAddressAtIndex: with size 0 and idx 2, nulls fill 0 and 1 and
     * obj is stored at 2.
     */
    public void setContactAtIndex(Person obj, int idx) {
        try {
            contacts.add(idx, obj);
        } catch (ArrayIndexOutOfBoundsException exc) {
            System.err.println("Contact: setContactAtIndex: " + exc.getMessage());
            while (contacts.size() < idx) {
                System.err.println("Contact: setContactAtIndex: added null to index: " + contacts.size());
                contacts.add(contacts.size(), null);
            }
            contacts.add(idx, obj);
        }
    }

    public void addContact(Person contact) {
        contacts.add(contact);
    }

    public void removeContact(Person contact) {
        contacts.remove(contact);
    }

    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public String getAddition2() {
        return addition2;
    }

    public void setAddition2(String addition2) {
        this.addition2 = addition2;
    }

    public String getType() {
        return type;
    }

    /**
     * The value goes into type, which is written as the type child element.
     */
    public void setType(String companytype) {
        this.type = companytype;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public NECalendarDate getFoundingyear() {
        return foundingyear;
    }

    public void setFoundingyear(NECalendarDate foundingyear) {
        this.foundingyear = foundingyear;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getRegistrationname() {
        return registrationname;
    }

    public void setRegistrationname(String registrationname) {
        this.registrationname = registrationname;
    }

    public String getRegistrationno() {
        return registrationno;
    }

    public void setRegistrationno(String registrationno) {
        this.registrationno = registrationno;
    }

    public String getTax_number() {
        return tax_number;
    }

    public void setTax_number(String tax_number) {
        this.tax_number = tax_number;
    }

    @Override
    public String toString() {
        // Only object-id is shown, and a null id prints as the text null.
        return "<gas-xml:company object-id=\"" + object_id + "\"/>";
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    /**
     * @param addresses the addresses to set
     */
    public void setAddresses(Vector<Address> addresses) {
        // The caller's Vector is stored as is, not copied, so later changes made through either
        // reference are seen by both.
        this.addresses = addresses;
    }

    /**
     * @param contacts the contacts to set
     */
    public void setContacts(Vector<Person> contacts) {
        this.contacts = contacts;
    }

    /**
     * @return the accounts
     */
    public Vector<BankAccount> getAccounts() {
        return accounts;
    }

    /**
     * @param accounts the accounts to set
     */
    public void setAccounts(Vector<BankAccount> accounts) {
        this.accounts = accounts;
    }

    @Override
    public String getXPath(boolean full) {
        if (full && code_type != null) {
            return "*/" + getTag() + "[@object-id='" + object_id + "' and @code='" + code + "' and @code-type='" + code_type.getValue() + "']";
        } else {
            // Used when full is false or code_type is null; a null object_id gives
            // @object-id='null'.
            return "*/" + getTag() + "[@object-id='" + object_id + "']";
        }
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code the code to set
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return the code_type
     */
    public EnumCodeType getCode_type() {
        return code_type;
    }

    /**
     * @param codeType the code_type to set
     */
    public void setCode_type(EnumCodeType codeType) {
        // Setting this to null also shortens the full XPath to the object-id form.
        this.code_type = codeType;
    }

    /**
     * @return the begin
     */
    public NECalendarDate getBegin() {
        return begin;
    }

    /**
     * @param begin the begin to set
     */
    public void setBegin(NECalendarDate begin) {
        this.begin = begin;
    }

    /**
     * @return the end
     */
    public NECalendarDate getEnd() {
        return end;
    }

    /**
     * @param end the end to set
     */
    public void setEnd(NECalendarDate end) {
        this.end = end;
    }

    /**
     * @return the extension
     */
    public Extension getExtension() {
        return extension;
    }

    /**
     * @param extension the extension to set
     */
    public void setExtension(Extension extension) {
        this.extension = extension;
    }

    /**
     * @return the properties
     */
    public Properties getProperties() {
        return properties;
    }

    /**
     * @param properties the properties to set
     */
    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
