package com.elmelia.gasxml.finance.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObject;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.gasxml.finance.object.type.EnumCodeType;
import com.elmelia.gasxml.finance.object.type.EnumPartnerAccount;
import com.elmelia.gasxml.finance.object.type.EnumPartnerCategory;
import com.elmelia.gasxml.finance.object.type.EnumPartnerType;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;
import com.elmelia.xml.object.Properties;
import com.elmelia.xml.object.type.Extension;

/**
 * Verkörpert ein Partnerobjekt nach der Definition der XML-Schnittstelle VDEW gasXML
 * 
 */

@XMLEntity(tag = "partner")
public class Partner extends NEEnterpriseObject implements NEXMLInterface {

	/**
	 * First key tried by getXPath; when set, the other identifiers are ignored there.
	 */
	@XMLAttribute(name = "object-id")
	protected String object_id = null;
	@XMLAttribute(name = "object-name")
	protected String object_name = null;
	@XMLAttribute(name = "external-id")
	protected String external_id = null;
	@XMLAttribute(name = "code")
	protected String code = null; //  optional in gasXML
	@XMLAttribute(name = "code-type")
	protected EnumCodeType code_type = null; //  optional in gasXML
	@XMLAttribute(name = "creditor-no")
	protected String creditor_no = null;
	@XMLAttribute(name = "debitor-no")
	protected String debitor_no = null;
	@XMLAttribute(name = "role")
	protected String role = null; //  optional in gasXML
	@XMLAttribute(name = "current-account")
	protected EnumPartnerAccount current_account = null;
	@XMLAttribute(name = "type")
	protected EnumPartnerType type = null;
	@XMLAttribute(name = "category")
	protected EnumPartnerCategory category = null;
	/**
	 * Being primitive, an absent attribute cannot be told apart from an explicit false.
	 */
	@XMLAttribute(name = "originator", defaultValue = "false")
	protected boolean originator = false;
	@XMLAttribute(name = "begin", inheritable = true)
	protected NECalendarDate begin = null;
	@XMLAttribute(name = "end", inheritable = true)
	protected NECalendarDate end = null;
	@XMLObject(tag = "extension")
	protected Extension extension = null;
	@XMLObject(tag = "properties")
	protected Properties properties = null;
	@XMLObject(tag = "person")
	protected Person person = null;
	@XMLObject(tag = "company")
	protected Company company = null;

	/**
	 * Empty/default constructor
	 */
	public Partner() {
	}

	/**
	 * Standard constructor
	 */
	public Partner(NEXMLDataMarshaller dm, NEXMLNode xml_node, NEXMLContext context) {
		
		// Field initialisers have already run when initWith is called, so any field the node does
		// not carry keeps its declared default.
		initWith(dm, xml_node, context);		
	}

	/**
	 * Convenience constructor
	 */
	public Partner(String bpID) {
		// Sets only the object id. No XML node is read, and every other field keeps its declared
		// default, including originator false.
		object_id = bpID;
	}

	/**
	 * Sets all instance variables into their default state for an init call
	 */
	public void init() {
		// The superclass is reset first, then every field declared here, person and company
		// included, so a reused Partner keeps nothing from a previous node.
		super.init();
		
		object_id = null;
		object_name = null;
		external_id = null;
		code = null;
		code_type = null;
		creditor_no = null;
		debitor_no = null;
		role = null;
		current_account = null;
		type = null;
		category = null;
		// Back to false rather than null, matching the attribute's defaultValue.
		originator = false;
		begin = null;
		end = null;
		extension = null;
		properties = null;
		person = null;
		company = null;
	}

	/**
	 * @return opening partner tag with the object-id attribute
	 */
	public String toString() {
		// Prints only the opening tag; an unset id shows as object-id="null".
		return "<ne-xml:partner object-id=\"" + object_id + "\">";
	}

	/**
	 * @return Returns the type.
	 */
	public EnumPartnerType getType() {
		return type;
	}

	/**
	 * @param bp_type
	 *            the type to set
	 */
	public void setType(EnumPartnerType bp_type) {
		this.type = bp_type;
	}

	/**
	 * @param bp_type
	 *            The type to set.
	 */
	public void setType(String bp_type) {
		// The String overloads go through getValue of the enum type, while the typed overloads
		// store the value as given.
		this.type = EnumPartnerType.getValue(bp_type);
	}

	/**
	 * Returns the enum's string value, or null when no type is set.
	 */
	public String getTypeAsString() {
		if (type != null) {
			return type.getValue();
		} else
			return null;
	}

	/**
	 * @param category
	 *            The category to set.
	 */
	public void setCategory(String category) {
		this.category = EnumPartnerCategory.getValue(category);
	}

	/**
	 * Null when no category is set; otherwise the enum's string value.
	 */
	public String getCategoryAsString() {
		if (category != null) {
			return category.getValue();
		} else
			return null;
	}

	/**
	 * @return Returns the role.
	 */
	public String getRole() {
		return role;
	}

	/**
	 * @param role
	 *            The role to set.
	 */
	public void setRole(String role) {
		this.role = role;
	}

	/**
	 * @return Returns the external_id.
	 */
	public String getExternal_id() {
		return external_id;
	}

	/**
	 * @param external_id
	 *            The external_id to set.
	 */
	public void setExternal_id(String external_id) {
		this.external_id = external_id;
	}

	/**
	 * @return Returns the company.
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company
	 *            The company to set.
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	public boolean isOriginator() {
		return originator;
	}

	public void setOriginator(boolean originator) {
		this.originator = originator;
	}

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	/**
	 * Convenience wrapper type is an enum
	 * 
	 * @return category of this object
	 */
	public EnumPartnerCategory getCategory() {
		return category;
	}

	public void setCategory(EnumPartnerCategory category) {
		this.category = category;
	}

	/**
	 * @return Returns the creditor_no.
	 */
	public String getCreditor_no() {
		return creditor_no;
	}

	/**
	 * @param creditor_no
	 *            The creditor_no to set.
	 */
	public void setCreditor_no(String creditor_no) {
		this.creditor_no = creditor_no;
	}

	public EnumPartnerAccount getCurrent_account() {
		return current_account;
	}

	public void setCurrent_account(EnumPartnerAccount current_account) {
		this.current_account = current_account;
	}

	public void setCurrent_account(String ca) {
		this.current_account = EnumPartnerAccount.getValue(ca);
	}

	/**
	 * Null when no current account is set; otherwise the enum's string value.
	 */
	public String getCurrent_accountAsString() {
		if (current_account != null) {
			return current_account.getValue();
		} else
			return null;
	}

	/**
	 * @return Returns the debitor_no.
	 */
	public String getDebitor_no() {
		return debitor_no;
	}

	/**
	 * @param bp_debitor_no
	 *            The debitor_no to set.
	 */
	public void setDebitor_no(String bp_debitor_no) {
		this.debitor_no = bp_debitor_no;
	}

	/**
	 * This method is used to set object_id.
	 * 
	 * @param objectId
	 *            the uid to set.
	 */
	public void setObject_id(String objectId) {
		this.object_id = objectId;
	}

	/**
	 * This method is used to return object_id.
	 * 
	 * @return the uid.
	 */
	public String getObject_id() {
		return object_id;
	}

	/**
	 * This method is used to set objectName.
	 * 
	 * @param objectName
	 *            the objectName to set.
	 */
	public void setObject_name(String objectName) {
		this.object_name = objectName;
	}

	/**
	 * This method is used to return object_name.
	 * 
	 * @return the objectName.
	 */
	public String getObject_name() {
		return object_name;
	}

	/**
	 * This method is used to return code.
	 * 
	 * @return the code.
	 */
	public String getCode() {
		return code;
	}

	/**
	 * This method is used to set code.
	 * 
	 * @param code
	 *            the code to set.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * This method is used to return code_type.
	 * 
	 * @return the code_type.
	 */
	public EnumCodeType getCode_type() {
		return code_type;
	}

	/**
	 * This method is used to set code_type.
	 * 
	 * @param codeType
	 *            the code_type to set.
	 */
	public void setCode_type(EnumCodeType codeType) {
		this.code_type = codeType;
	}

	/**
	 * This method is used to return begin date.
	 * 
	 * @return the begin date.
	 */
	public NECalendarDate getBegin() {
		return begin;
	}

	/**
	 * This method is used to set begin date.
	 * 
	 * @param begin
	 *            the begin date to set.
	 */
	public void setBegin(NECalendarDate begin) {
		this.begin = begin;
	}

	/**
	 * This method is used to return end date.
	 * 
	 * @return the end date.
	 */
	public NECalendarDate getEnd() {
		return end;
	}

	/**
	 * This method is used to set end date.
	 * 
	 * @param end
	 *            the end date to set.
	 */
	public void setEnd(NECalendarDate end) {
		this.end = end;
	}

	public Extension getExtension() {
		return extension;
	}

	public void setExtension(Extension extension) {
		this.extension = extension;
	}

	/**
	 * @return Returns the properties.
	 */
	public Properties getProperties() {
		return properties;
	}

	/**
	 * @param properties
	 *            The properties to set.
	 */
	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	/**
	 * Returns an XPath expression identifying the current object as node in
	 * an XML-DOM tree, keyed by the first set of object-id, external-id,
	 * debitor-no and creditor-no.
	 */
	public String getXPath(boolean full) {
		String xpath = "*/"+getTag()+"[";

		if (object_id != null)
			xpath = xpath + "@object-id='"+ object_id + "'";
		else if (external_id != null)
			xpath = xpath + "@external-id='"+ external_id + "'";
		else if (debitor_no != null)
			xpath = xpath + "@debitor-no='"+ debitor_no + "'";
		else if (creditor_no != null)
			xpath = xpath + "@creditor-no='"+ creditor_no + "'";
		else
			return "*/" + getTag();

		xpath = xpath + "]";
		return xpath;
	}
}
