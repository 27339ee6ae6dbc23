/*
 * Represents a bank bound to an element by annotations, with bank code, name, SWIFT code, validity
 * dates, a list of accounts and optional properties. init empties the existing account list and
 * properties object in place rather than replacing them. getXPath builds a locator from the SWIFT
 * code when present and from the bank code otherwise.
 */
package com.elmelia.gasxml.finance.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObject;
import com.elmelia.annotation.XMLObjectList;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;
import com.elmelia.xml.object.Properties;

import java.util.Vector;

@XMLEntity (tag = "bank")
public class Bank extends NEEnterpriseObject implements NEXMLInterface
{

	/**
	 * Bankleitzahl
	 */
	@XMLAttribute (name = "code")
	protected String code = null;

	/**
	 * Name der Bank
	 */
	@XMLAttribute (name = "name")
	protected String name = null;

	/**
	 * Swift-Code
	 */
	@XMLAttribute (name = "swift-code")
	protected String swift_code = null;

   @XMLAttribute (name = "begin", inheritable = true)
   protected NECalendarDate begin = null;

   @XMLAttribute (name = "end", inheritable = true)
   protected NECalendarDate end = null;
	
	/**
	 * Kontodaten
	 */
	@XMLObjectList (tag = "account")
	protected Vector<BankAccount> accounts = new Vector<BankAccount>();

	/**
	 * Standardkonstruktor
	 * @param node
	 * @param context
	 */
	public Bank (NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context)
	{
	   initWith(dm, node, context);
	}

   /**
    * Standardkonstruktor
    */
   public Bank ()
   {
      ;
   }
   
   /**
    * Konstruktor mit Tagvorgabe
    * @param tag
    */
   public Bank(String tag) {
      super.setTag(tag);
   }
   
   public void init() {
      code        = null;
      name        = null;
      swift_code  = null;
      // The list is cleared rather than replaced, so a reference obtained earlier from getAccounts
      // now sees it empty.
      accounts.clear();
      // Properties are cleared only if an object already exists; a null field stays null.
      if(properties!=null)properties.clear();
      begin       = null;
      end         = null;
   }
   
   @XMLObject (tag = "properties")
   protected Properties properties = null;

	/**
	 * Liste um ein {@link BankAccount} Element erweitern
	 * @param account Bankkonto
	 */
	public void addAccount (BankAccount account)
	{
		// Appends to the current list; after setAccounts(null) this throws a NullPointerException.
		this.accounts.add(account);
	}

	public Vector<BankAccount> getAccounts ()
	{
		return accounts;
	}

	/**
	 * Liefert ein {@link BankAccount} Element aus der List der Kontodaten
	 * @param idx Index
	 * @return  {@link BankAccount}
	 */
	public BankAccount getAccount (int idx)
	{
		// Vector.elementAt throws ArrayIndexOutOfBoundsException when idx is negative or not below
		// the list size.
		return this.accounts.elementAt(idx);
	}

	public void setAccounts (Vector<BankAccount> accounts)
	{
		// Replaces the list object itself, so init and addAccount then act on the new vector.
		this.accounts = accounts;
	}

	public String getName ()
	{
		return name;
	}

	public void setName (String name)
	{
		this.name = name;
	}

	public String getSwift_code ()
	{
		return swift_code;
	}

	public void setSwift_code (String swift_code)
	{
		this.swift_code = swift_code;
	}

	@Override
	public String toString ()
	{
		return "<ne-xml:bank> " + this.name;
	}

	@Override
	public String getXPath(boolean full)
	{
		if (swift_code != null)
			return "*/" + this.getTag() + "[@swift-code='" + swift_code + "']";
		else
			return "*/" + this.getTag() + "[@code='" + code + "']";
	}

	public String getCode ()
	{
		return code;
	}

	public void setCode (String code)
	{
		this.code = code;
	}

	public NECalendarDate getBegin ()
	{
		return begin;
	}

	public void setBegin (NECalendarDate begin)
	{
		this.begin = begin;
	}

	public NECalendarDate getEnd ()
	{
		return end;
	}

	public void setEnd (NECalendarDate end)
	{
		this.end = end;
	}

	public Properties getProperties ()
	{
		return properties;
	}

	public void setProperties (Properties properties)
	{
		this.properties = properties;
	}
}
