package com.elmelia.gasxml.finance.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLElement;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObject;
import com.elmelia.annotation.XMLObjectList;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.gasxml.finance.object.type.EnumCodeType;
import com.elmelia.gasxml.finance.object.type.EnumGender;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;
import com.elmelia.xml.object.Properties;
import com.elmelia.xml.object.type.Extension;

import java.util.Vector;

/**
 * Description of the xml tuple person with its name data, contacts,
 * addresses and bank accounts.
 */
@XMLEntity(tag = "person")
public class Person extends NEEnterpriseObject implements NEXMLInterface {

  @XMLAttribute(name = "object-id")
  protected String object_id = null;
  @XMLAttribute(name = "code")
  protected String code = null;
  @XMLAttribute(name = "code-type")
  protected EnumCodeType code_type = null;
  @XMLAttribute(name = "role")
  protected String role = null;
  @XMLAttribute(name = "begin", inheritable = true)
  protected NECalendarDate begin = null;
  @XMLAttribute(name = "end", inheritable = true)
  protected NECalendarDate end = null;
  @XMLObject(tag = "extension")
  protected Extension extension = null;
  @XMLObject(tag = "properties")
  protected Properties properties = null;

  @XMLElement(tag = "salutation")
  protected String salutation = null;
  @XMLElement(tag = "title")
  protected String title = null;
  @XMLElement(tag = "firstname")
  protected String firstname = null;
  @XMLElement(tag = "lastname")
  protected String lastname = null;
  @XMLElement(tag = "gender")
  protected EnumGender gender = null;
  @XMLElement(tag = "function")
  protected String function = null;
  @XMLElement(tag = "birthdate")
  protected NECalendarDate birthdate = null;
  @XMLElement(tag = "description")
  protected String description = null; //  optional
  @XMLObjectList(tag = "contact")
  protected Vector<Contact> contacts = new Vector<Contact>();
  @XMLObjectList(tag = "address")
  protected Vector<Address> addresses = new Vector<Address>();
  @XMLObjectList(tag = "account")
  protected Vector<BankAccount> accounts = new Vector<BankAccount>();

  /**
   * Default constructors
   */
  public Person() {
  }

  /**
   * Standard constructor
   */
  public Person(NEXMLDataMarshaller dm, NEXMLNode xml_node,
      NEXMLContext context) {
    // Field initialisers have run before initWith, so the three lists already exist when the node
    // is read.
    initWith(dm, xml_node, context);
  }

  /**
   * Sets all instance variables into their default state for an init call
   */
  public void init() {
    super.init();
    object_id = null;
    code = null;
    code_type = null;
    begin = null;
    end = null;
    role = null;
    salutation = null;
    title = null;
    firstname = null;
    lastname = null;
    gender = null;
    function = null;
    description = null;
    birthdate = null;
    extension = null;
    properties = null;
    // The lists are cleared in place, so a Vector handed out by a getter or given to a setter is
    // emptied too.
    addresses.clear();
    contacts.clear();
    accounts.clear();
  }

  /**
   * Returns the addresses of the person
   */
  public Vector<Address> getAddresses() {
    return addresses;
  }
  
  /**
   * Returns null past the end and for null padding entries alike. A negative index throws from
   * elementAt.
   */
  public Address getAddressAtIndex(int idx) {
    if (idx < addresses.size()) return addresses.elementAt(idx);
    else return null;
  }

  /**
   * Inserts the address at the given index, padding with null entries if the
   * index lies beyond the current size.
   */
  public void setAddressAtIndex(Address obj, int idx) {
    // Vector.add inserts and shifts later entries up; an index equal to the size appends.
    try {
      addresses.add(idx, obj);  
    } catch(ArrayIndexOutOfBoundsException exc) {
      System.err.println("Person: setAddressAtIndex: "+exc.getMessage());
      // For a negative idx this loop does not run, and the add below throws again, this time out
      // of the method.
      while(addresses.size() < idx) {
        System.err.println("Person: setAddressAtIndex: added null to index: "+addresses.size());
        addresses.add(addresses.size(), null);
      }
      addresses.add(idx, obj);
    }
  }

  /**
   * Adds an address to the list
   */
  public void addAddress(Address address) {
    addresses.add(address);
  }

  /**
   * Removes the specified address from the list
   */
  public void removeAddress(Address address) {
    // Removes only the first entry equal to the argument, and does nothing if none matches.
    addresses.remove(address);
  }

  public Vector<Contact> getContacts() {
    return contacts;
  }

  /**
   * Null past the end or for a padding entry; a negative index throws.
   */
  public Contact getContactAtIndex(int idx) {
    if (idx < contacts.size()) return contacts.elementAt(idx);
    else return null;
  }

  /**
   * Inserts the contact at the given index, padding with null entries if the
   * index lies beyond the current size.
   */
  public void setContactAtIndex(Contact obj, int idx) {
    // Same insert-or-pad rule as setAddressAtIndex: an index past the size is padded with null
    // contacts first.
    try {
      contacts.add(idx, obj);  
    } catch(ArrayIndexOutOfBoundsException exc) {
      System.err.println("Contact: setContactAtIndex: "+exc.getMessage());
      while(contacts.size() < idx) {
        System.err.println("Contact: setContactAtIndex: added null to index: " + contacts.size());
        contacts.add(contacts.size(), null);
      }
      contacts.add(idx, obj);
    }
  }

  /**
   * Adds a contact to the list
   * 
   * @param contact 	
   */
  public void addContact(Contact contact) {  
    contacts.add(contact);
  }

  /**
   * Removes the specified contact from the contacts list
   */
  public void removeContact(Contact contact) {
    // Removes only the first equal contact; an absent one leaves the list unchanged.
    contacts.remove(contact);
  }

  public NECalendarDate getBirthdate() {
    return birthdate;
  }

  public void setBirthdate(NECalendarDate birthdate) {
    this.birthdate = birthdate;
  }

  /**
   * @return Returns the description.
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description
   *            The description to set.
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * @return Returns the firstname.
   */
  public String getFirstname() {
    return firstname;
  }

  /**
   * @param firstname
   *            The firstname to set.
   */
  public void setFirstname(String firstname) {
    this.firstname = firstname;
  }

  /**
   * @return Returns the function
   */
  public String getFunction() {
    return function;
  }

  /**
   * @param function
   *            The function to set
   */
  public void setFunction(String function) {
    this.function = function;
  }

  public void setMale() {
    gender = EnumGender.MALE;
  }

  public boolean isMale() {
    // Compared by identity with the enum constant. A null gender makes both isMale and isFemale
    // false.
    if (gender == EnumGender.MALE)
      return true;
    else
      return false;
  }
  
  public void setFemale() {
    gender = EnumGender.FEMALE;
  }

  public boolean isFemale() {
    if (gender == EnumGender.FEMALE)
      return true;
    else
      return false;
  }

  /**
   * @return Returns the lastname.
   */
  public String getLastname() {
    return lastname;
  }

  /**
   * @param lastname
   *            The lastname to set.
   */
  public void setLastname(String lastname) {
    this.lastname = lastname;
  }

  /**
   * @return Returns the role
   */
  public String getRole() {
    return role;
  }

  /**
   * @param role
   *            The role to set
   */
  public void setRole(String role) {
    this.role = role;
  }

  /**
   * @return Returns the salutation.
   */
  public String getSalutation() {
    return salutation;
  }

  /**
   * @param salutation
   *            The salutation to set.
   */
  public void setSalutation(String salutation) {
    this.salutation = salutation;
  }

  /**
   * @return Returns the title.
   */
  public String getTitle() {
    return title;
  }

  /**
   * @param title
   *            The title to set.
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * This method is used to set object_id.
   *
   * @param objectId the uid to set.
   */
  public void setObject_id(String objectId) {
    object_id = objectId;
  }

  /**
   * This method is used to return the object_id.
   *
   * @return the uid.
   */
  public String getObject_id() {
    return object_id;
  }

  /**
   * @return Returns the person code
   */
  public String getCode() {
    return code;
  }

  /**
   * @param code
   *            The code to set
   */
  public void setCode(String code) {
    this.code = code;
  }

  /**
   * @return Returns the code_type.
   */
  public EnumCodeType getCode_type() {
    return code_type;
  }

  /**
   * @param code_type
   *            The code_type to set.
   */
  public void setCode_type(EnumCodeType code_type) {
    this.code_type = code_type;
  }

  public NECalendarDate getBegin() {
    return begin;
  }

  public void setBegin(NECalendarDate begin) {
    this.begin = begin;
  }

  public NECalendarDate getEnd() {
    return end;
  }

  public void setEnd(NECalendarDate end) {
    this.end = end;
  }

  public Extension getExtension() {
    return extension;
  }

  public void setExtension(Extension extension) {
    this.extension = extension;
  }

  public Properties getProperties() {
    return properties;
  }

  public void setProperties(Properties properties) {
    this.properties = properties;
  }

  /**
   * @return Returns the gender.
   */
  public EnumGender getGender() {
    return gender;
  }

  /**
   * @param gender
   *            The gender to set.
   */
  public void setGender(EnumGender gender) {
    this.gender = gender;
  }

	/**
	 * Default return value for testing purposes.
	 * 
	 * @return person tag with object-id and name attributes
	 */
	public String toString() {
		// Unset names print as "null". For example, firstname null and lastname Meier give
		// name="null Meier".
		return "<gas-xml:person object-id=\"" + object_id + "\" name=\"" + firstname + " " + lastname + "\"/>";
	}

  /**
   * @return accounts
   */
  public Vector<BankAccount> getAccounts() {
    return accounts;
  }

  /**
   * @param accounts the accounts to set
   */
  public void setAccounts(Vector<BankAccount> accounts) {
    // The Vector is stored as passed, not copied, so the caller and this person share it.
    this.accounts = accounts;
  }

  /**
   * @param addresses the addresses to set
   */
  public void setAddresses(Vector<Address> addresses) {
    // Shared with the caller, and also cleared by init.
    this.addresses = addresses;
  }


  /**
   * @param contacts the contacts to set
   */
  public void setContacts(Vector<Contact> contacts) {
    this.contacts = contacts;
  }

	/**
	 * Returns an XPath expression identifying the current object as node in
	 * an XML-DOM tree by its object-id.
	 */
	public String getXPath(boolean full) {
		// Keyed by object-id alone; an unset id yields [@object-id='null'].
		return "*/"+getTag()+"[@object-id='"+object_id+"']";
	}
}
