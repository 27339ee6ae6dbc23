package com.elmelia.gasxml.finance.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObject;
import com.elmelia.annotation.XMLObjectList;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.gasxml.finance.object.type.EnumInvoiceType;
import com.elmelia.gasxml.finance.object.type.InvoiceRemark;
import com.elmelia.gasxml.finance.object.type.Payment;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;
import com.elmelia.xml.object.Properties;
import com.elmelia.xml.object.type.EnumCurrency;
import com.elmelia.xml.object.type.Extension;

import java.util.Vector;

/**
 * Rechnung mit Positionen, Zahlungen und Bankkonten.
 */
@XMLEntity(tag = "invoice")
public class Invoice extends NEEnterpriseObject implements NEXMLInterface {

    @XMLAttribute(name = "object-id")
    protected String object_id = null;

    @XMLAttribute(name = "object-id-ref")
    protected String object_id_ref = null;

    /**
     * Wenn es sich bei einer Rechnung um eine Korrektur handelt kann auf die Rechnung referenziert werden.
     */
    @XMLAttribute(name = "ref-to")
    protected String ref_to = null;

    @XMLAttribute(name = "contract-id")
    protected String contract_id = null; // object_id des Vertrags

    /**
     * Das Datum der Rechnungserstellung
     */
    @XMLAttribute(name = "date")
    protected NECalendarDate date = null;

    /**
     * Der Rechnungstitel
     */
    @XMLAttribute(name = "title")
    protected String title;

    /**
     * Typ
     */
    @XMLAttribute(name = "type")
    protected EnumInvoiceType type;

    //<editor-fold defaultstate="collapsed" desc="currency">
    @XMLAttribute(name = "currency")
    protected EnumCurrency currency;
    // </editor-fold>

    @XMLAttribute(name = "begin", inheritable = true)
    protected NECalendarDate begin = null;

    @XMLAttribute(name = "end", inheritable = true)
    protected NECalendarDate end = null;

    //<editor-fold defaultstate="collapsed" desc="extension">
    @XMLObject(tag = "extension")
    protected Extension extension = null;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="properties">
    @XMLObject(tag = "properties")
    protected Properties properties = null;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="customer">
    @XMLObject(tag = "customer")
    protected Partner customer;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="originator">
    @XMLObject(tag = "originator")
    protected Partner originator;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="consignee">
    @XMLObject(tag = "consignee")
    protected Partner consignee;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="contactpersons">
    @XMLObjectList(tag = "contactperson")
    protected Vector<Person> contactpersons = null;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="positions">
    @XMLObjectList(tag = "position")
    protected Vector<InvoicePosition> positions = new Vector<InvoicePosition>();
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="accounts">
    @XMLObjectList(tag = "account")
    protected Vector<BankAccount> accounts = null;

    public Invoice(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
        initWith(dm, node, context);
    }
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="payments">
    @XMLObjectList(tag = "payment")
    protected Vector<Payment> payments = null;
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="remarks">
    @XMLObjectList(tag = "remark")
    protected Vector<InvoiceRemark> remarks = null;
    // </editor-fold>

    public Invoice(String contract_id, String object_id, NECalendarDate begin, NECalendarDate end, NECalendarDate date) {
        // Only these five fields are set. positions starts as an empty vector, and the other lists
        // stay null until their add methods create them.
        this.contract_id = contract_id;
        this.object_id = object_id;
        this.begin = begin;
        this.end = end;
        this.date = date;
    }

    public Invoice() {
    }

    // <editor-fold defaultstate="collapsed" desc="init, toString, positions">
    @Override
    public void init() {
        // Resets inherited state first, then every field except object_id and ref_to. positions is
        // cleared in place while the other lists become null, so addPosition always has a vector
        // to use.
        super.init();
        date = null;
        object_id_ref = null;
        contract_id = null;
        title = null;
        type = null;
        currency = null;
        begin = null;
        end = null;
        extension = null;
        properties = null;
        customer = null;
        originator = null;
        consignee = null;
        contactpersons = null;
        // Cleared rather than nulled, because addPosition and getPositions use positions without a
        // null check.
        positions.clear();
        accounts = null;
        payments = null;
        remarks = null;
    }

    @Override
    public String toString() {
        // Writes only the opening element with its object-id.
        return "<gas-xml:invoice object-id=\"" + object_id + "\">";
    }

    /**
     * @return <b>contract_id</b> (String)
     */
    public String getContract_id() {
        return contract_id;
    }

    /**
     * @param contract_id the contract_id to set
     */
    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    /**
     * @return the object_id_ref
     */
    public String getObject_id_ref() {
        return object_id_ref;
    }

    /**
     * @param object_id_ref the object_id_ref to set
     */
    public void setObject_id_ref(String object_id_ref) {
        this.object_id_ref = object_id_ref;
    }

    /**
     * Postenliste der Rechnung <i>InvoicePosition</i>
     * @return the positions
     */
    public Vector<InvoicePosition> getPositions() {
        return positions;
    }

    /**
     * @param positions the positions to set
     */
    public void setPositions(Vector<InvoicePosition> positions) {
        // null empties the current vector instead of storing null, so positions stays non-null. A
        // non-null vector is kept itself, not copied. A later null call therefore empties that
        // same vector, which the caller also holds.
        if (positions != null) {
            this.positions = positions;
        } else {
            this.positions.clear();
        }
    }

    /**
     * Position hinzufuegen.
     * @param position
     */
    public boolean addPosition(InvoicePosition position) {
        // Returns the Vector.add result, which is always true.
        return positions.add(position);
    }

    /**
     * Position bei geg. Index erhalten.
     *
     * @param idx
     * @return position
     */
    public InvoicePosition getPositionAt(int idx) {
        // Out-of-range indexes, negative ones included, give null instead of throwing.
        if (positions != null && idx >= 0 && idx < positions.size()) {
            return positions.elementAt(idx);
        }
        return null;
    }
    // </editor-fold>

    /**
     * @return the currency
     */
    public EnumCurrency getCurrency() {
        return currency;
    }

    /**
     * @param currency the currency to set
     */
    public void setCurrency(EnumCurrency currency) {
        this.currency = currency;
    }

    /**
     * @return the date
     */
    public NECalendarDate getDate() {
        return date;
    }

    /**
     * @param date the date to set
     */
    public void setDate(NECalendarDate date) {
        this.date = date;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the type
     */
    public EnumInvoiceType getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(EnumInvoiceType type) {
        this.type = type;
    }

    /**
     * @return the accounts
     */
    public Vector<BankAccount> getAccounts() {
        // null until an account is added or a list is set. init returns it to null.
        return accounts;
    }

    /**
     * @param accounts the accounts to set
     */
    public void setAccounts(Vector<BankAccount> accounts) {
        // Keeps the given vector itself, so accounts added through addAccount also appear in the
        // caller's vector.
        this.accounts = accounts;
    }

    /**
     * Fuegt ein Bankkonto der Liste hinzu
     * @param account
     */
    public void addAccount(BankAccount account) {
        // Created on first use, since the field starts null and init sets it back to null.
        if (accounts == null) {
            accounts = new Vector<BankAccount>();
        }
        accounts.add(account);
    }

    /**
     * Bankkonto bei geg. Index
     * @param idx
     * @return BankAccount
     */
    public BankAccount getAccountAt(int idx) {
        // Same bounds rule as getPositionAt.
        if (accounts != null && idx >= 0 && idx < accounts.size()) {
            return accounts.elementAt(idx);
        }
        return null;
    }

    /**
     * @return the contactpersons
     */
    public Vector<Person> getContactPersons() {
        // getContactPersons and getContactpersons read the same field, and both setters write it.
        return contactpersons;
    }

    /**
     * @param contactpersons the contactpersons to set
     */
    public void setContactPersons(Vector<Person> contactpersons) {
        this.contactpersons = contactpersons;
    }

    /**
     * Fuegt eine Ansprechpartner hinzu
     * @param person
     */
    public void addContactPerson(Person person) {
        // Created on first use, as with accounts.
        if (contactpersons == null) {
            contactpersons = new Vector<Person>();
        }
        contactpersons.add(person);
    }

    /**
     * Ansprechpartner bei geg. Index
     * @param idx
     * @return Person
     */
    public Person getContactPerson(int idx) {
        // Same bounds rule as getPositionAt.
        if (contactpersons != null && idx >= 0 && idx < contactpersons.size()) {
            return contactpersons.elementAt(idx);
        }
        return null;
    }

    /**
     * @return the customer
     */
    public Partner getCustomer() {
        return customer;
    }

    /**
     * @return the ref_to
     */
    public String getRef_to() {
        return ref_to;
    }

    /**
     * @param refTo the ref_to to set
     */
    public void setRef_to(String refTo) {
        this.ref_to = refTo;
    }

    /**
     * @return the consignee
     */
    public Partner getConsignee() {
        return consignee;
    }

    /**
     * @param consignee the consignee to set
     */
    public void setConsignee(Partner consignee) {
        this.consignee = consignee;
    }

    /**
     * @param customer the customer to set
     */
    public void setCustomer(Partner customer) {
        this.customer = customer;
    }

    /**
     * @return the originator
     */
    public Partner getOriginator() {
        return originator;
    }

    /**
     * @param originator the originator to set
     */
    public void setOriginator(Partner originator) {
        this.originator = originator;
    }

    /**
     * @return the payments
     */
    public Vector<Payment> getPayments() {
        // null until a payment is added or a list is set.
        return payments;
    }

    /**
     * @param payments the payments to set
     */
    public void setPayments(Vector<Payment> payments) {
        this.payments = payments;
    }

    /**
     * Zahlung hinzufuegen. <i>Payment</i>
     * @param payment
     */
    public void addPayment(Payment payment) {
        // Created on first use, as with accounts.
        if (payments == null) {
            payments = new Vector<Payment>();
        }
        payments.add(payment);
    }

    /**
     * Zahlung bei geg. Index
     * @param idx
     * @return Payment
     */
    public Payment getPayment(int idx) {
        // Same bounds rule as getPositionAt.
        if (payments != null && idx >= 0 && idx < payments.size()) {
            return payments.elementAt(idx);
        }
        return null;
    }

    /**
     * @return the object_id
     */
    public String getObject_id() {
        return object_id;
    }

    /**
     * @param objectId the object_id to set
     */
    public void setObject_id(String objectId) {
        this.object_id = objectId;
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

    /**
     * @return the contactpersons
     */
    public Vector<Person> getContactpersons() {
        return contactpersons;
    }

    /**
     * @param contactpersons the contactpersons to set
     */
    public void setContactpersons(Vector<Person> contactpersons) {
        this.contactpersons = contactpersons;
    }

    /**
     * @return the remarks
     */
    public Vector<InvoiceRemark> getRemarks() {
        // null until a list is set. Remarks have no add method.
        return remarks;
    }

    /**
     * @param remarks the remarks to set
     */
    public void setRemarks(Vector<InvoiceRemark> remarks) {
        this.remarks = remarks;
    }

    @Override
    public String getXPath(boolean full) {
        return "*/" + getTag() + "[@object-id='" + object_id + "']";
    }
}
