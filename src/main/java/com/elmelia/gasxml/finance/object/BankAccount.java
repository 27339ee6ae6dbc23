package com.elmelia.gasxml.finance.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObject;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;

/**
 * Bankkonto
 */
@XMLEntity(tag = "account")
public class BankAccount extends NEEnterpriseObject implements NEXMLInterface {

    /**
     * Holds the account number. getXPath falls back to it when no IBAN is set.
     */
    @XMLAttribute(name = "number")
    protected String number;

    @XMLAttribute(name = "iban")
    protected String iban;

    @XMLAttribute(name = "name")
    protected String name;

    /**
     * Kontoinhaber
     */
    @XMLAttribute(name = "owner")
    protected String owner;

    @XMLAttribute(name = "type")
    protected String type;

    @XMLAttribute(name = "begin", inheritable = true)
    protected NECalendarDate begin;

    @XMLAttribute(name = "end", inheritable = true)
    protected NECalendarDate end;

    //<editor-fold defaultstate="collapsed" desc="bank">
    @XMLObject(tag = "bank")
    protected Bank bank = null;
    // </editor-fold>

    public BankAccount(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
        initWith(dm, node, context);
    }

    public BankAccount() {
    }

    public BankAccount(String tag) {
        // getXPath writes this tag, so an account built this way is addressed under that element
        // name.
        super.setTag(tag);
    }

    @Override
    public void init() {
        // Resets every mapped field, including the bank reference.
        name = null;
        owner = null;
        iban = null;
        number = null;
        type = null;
        bank = null;
        begin = null;
        end = null;
    }

    @Override
    public String toString() {
        return "<gas-xml:account number='" + number + "'> ";
    }

    /**
     * @return the iban
     */
    public String getIban() {
        return iban;
    }

    /**
     * @param iban the iban to set
     */
    public void setIban(String iban) {
        this.iban = iban;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the number
     */
    public String getNumber() {
        return number;
    }

    /**
     * @param number the number to set
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * @return the owner
     */
    public String getOwner() {
        return owner;
    }

    /**
     * @param owner the owner to set
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    //<editor-fold defaultstate="collapsed" desc="code">
    /**
     * @return the code
     */
    public String getCode() {
        // Bank code and SWIFT code live on the Bank object. Without a bank the getters return null
        // and the setters do nothing, so call setBank before setCode or setSwift_code.
        if (bank != null)
            return bank.getCode();
        return null;
    }

    /**
     * @return the swift_code
     */
    public String getSwift_code() {
        if (bank != null)
            return bank.getSwift_code();
        return null;
    }

    /**
     * @param code the code to set
     */
    public void setCode(String code) {
        if (bank != null)
            bank.setCode(code);
    }

    /**
     * @param swift_code the swift_code to set
     */
    public void setSwift_code(String swift_code) {
        if (bank != null)
            bank.setSwift_code(swift_code);
    }

    // </editor-fold>
    /**
     * @return the bank
     */
    public Bank getBank() {
        return bank;
    }

    /**
     * @param bank the bank to set
     */
    public void setBank(Bank bank) {
        this.bank = bank;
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
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getXPath(boolean full) {
        // Picks the most specific key available: the IBAN alone, else the account number under the
        // bank's own path, else the number alone. For example, with tag account, iban null, number
        // 4711 and a bank set, the result is the bank path followed by /account[@number='4711'].
        if (iban != null) {
            return "*/" + getTag() + "[@iban='" + iban + "']";
        } else if (bank != null) {
            // A null bank path is written as the text null.
            return bank.getXPath(false) + "/" + getTag() + "[@number='" + number + "']";
        } else {
            // A null number still yields a path, with the text null as the compared value.
            return "*/" + getTag() + "[@number='" + number + "']";
        }
    }
}
