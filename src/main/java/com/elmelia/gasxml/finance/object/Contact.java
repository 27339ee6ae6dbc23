package com.elmelia.gasxml.finance.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLElement;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObjectList;
import com.elmelia.gasxml.finance.object.type.EnumContactType;
import com.elmelia.gasxml.finance.object.type.Phone;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;

import java.net.URI;
import java.util.Vector;

@XMLEntity(tag = "contact")
public class Contact extends NEEnterpriseObject implements NEXMLInterface {

    @XMLAttribute(name = "object-id")
    protected String object_id = null;

    //<editor-fold defaultstate="collapsed" desc="type">
    @XMLAttribute(name = "type")
    protected EnumContactType type;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="phone">
    @XMLObjectList(tag = "phone")
    protected Vector<Phone> phones;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fax">
    @XMLElement(tag = "fax")
    protected String fax;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="email">
    @XMLElement(tag = "email")
    protected String email;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="web">
    @XMLElement(tag = "web")
    protected String web;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="mobile">
    @XMLElement(tag = "mobile")
    protected String mobile;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="uri">
    @XMLElement(tag = "uri")
    protected URI uri;
    // </editor-fold>

    public Contact() {
    }

    public Contact(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
        initWith(dm, node, context);
    }

    @Override
    public void init() {
        // phones is set to null rather than emptied, so getPhones can return null until addPhone
        // runs again.
        super.init();
        object_id = null;
        type = null;
        phones = null;
        fax = null;
        email = null;
        web = null;
        mobile = null;
        uri = null;
    }

    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email the email to set
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return the fax
     */
    public String getFax() {
        return fax;
    }

    /**
     * @param fax the fax to set
     */
    public void setFax(String fax) {
        this.fax = fax;
    }

    /**
     * @return the mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * @param mobile the mobile to set
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * @return the type
     */
    public String getTypeAsString() {
        // null when no type is set.
        if (type != null) {
            return type.getValue();
        }
        return null;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        // Converted through EnumContactType.getValue. What that returns for an unknown string
        // decides the stored type.
        this.type = EnumContactType.getValue(type);
    }

    /**
     * @return the type
     */
    public EnumContactType getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(EnumContactType type) {
        this.type = type;
    }

    /**
     * @return the web
     */
    public String getWeb() {
        return web;
    }

    /**
     * @param web the web to set
     */
    public void setWeb(String web) {
        this.web = web;
    }

    /**
     * @return the uri
     */
    public URI getUri() {
        return uri;
    }

    /**
     * null when no URI is set.
     */
    public String getUriAsString() {
        if (uri != null) {
            return uri.toString();
        }
        return null;
    }

    /**
     * @param uri the uri to set
     */
    public void setUri(URI uri) {
        this.uri = uri;
    }

    /**
     * @param phones the phones to set
     */
    public void setPhones(Vector<Phone> phones) {
        // Keeps the given vector itself. null is allowed and leaves the contact without phones.
        this.phones = phones;
    }

    public Phone getPhone(int idx) {
        // null when there is no list or idx is at or beyond its size. A negative idx makes
        // elementAt throw.
        if (phones != null && phones.size() > idx) {
            return phones.elementAt(idx);
        }
        return null;
    }

    public void addPhone(Phone phone) {
        // The list is created on the first add, since init and the default constructor leave it
        // null.
        if (phones == null) {
            phones = new Vector<Phone>();
        }
        phones.add(phone);
    }

    public Vector<Phone> getPhones() {
        return phones;
    }

    public void removePhone(Phone phone) {
        // Requires a phone list. With phones null this call throws NullPointerException.
        phones.removeElement(phone);
    }

    @Override
    public String toString() {
        return "<gas-xml:contact object-id=\"" + object_id + "\"/>";
    }

    @Override
    public String getXPath(boolean full) {
        // Addressed by object-id alone, whatever full is.
        return "*/" + getTag() + "[@object-id='" + object_id + "']";
    }
}
