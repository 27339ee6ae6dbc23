package com.elmelia.gasxml.finance.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObject;
import com.elmelia.annotation.XMLObjectList;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.gasxml.finance.object.type.EnumBookingType;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;
import com.elmelia.xml.object.Properties;
import com.elmelia.xml.object.type.Extension;

import java.util.Vector;

/**
 * <p>Fakturierung.
 * Im Datenelement werden alle in dieser Fakturierungsbuchung anfallenden Rechnungs- und Gutschriftspositionen kodiert.
 */
@XMLEntity (tag = "accounting")
public class Accounting extends NEEnterpriseObject implements NEXMLInterface
{

   /**
    * Interne Objekt-ID des Buchungsbelegs
    */
   @XMLAttribute (name = "object-id")
   protected String object_id = null;

   /**
    * Referenz auf interne Objekt-ID eines zu stornierenden Buchungsbelegs
    */
   @XMLAttribute (name = "object-id-ref")
   protected String object_id_ref = null;

   /**
    * Bezeichnung für den Buchungsbeleg
    */
   @XMLAttribute (name = "name")
   protected String name = null;

   /**
    * Vertragsnummer
    */
   @XMLAttribute (name = "contract-id")
   protected String contract_id = null;

   /**
    * Externe Belegnummer
    */
   @XMLAttribute (name = "external-id")
   protected String external_id = null;

   /**
    * Bereichsschlüssel für interne Buchungen
    */
   @XMLAttribute (name = "area")
   protected String area = null;

   /**
    * Belegdatum
    */
   @XMLAttribute (name = "document-date")
   protected NECalendarDate document_date = null;

   /**
    * Belegart
    */
   @XMLAttribute (name = "document-type")
   protected String document_type = null;

   /**
    * Art der Fakturierungsbuchung
    */
   @XMLAttribute (name = "type")
   protected EnumBookingType type = null;

   /**
    * Buchungsdatum
    */
   @XMLAttribute (name = "booking-date")
   protected NECalendarDate booking_date = null;

   /**
    * Beginn des Gültigkeitszeitraumes
    */
   @XMLAttribute (name = "begin", inheritable = true)
   protected NECalendarDate begin = null;

   /**
    * Ende des Gültigkeitszeitraumes
    */
   @XMLAttribute (name = "end", inheritable = true)
   protected NECalendarDate end = null;

   /**
    * Generische Datenerweiterung
    */
   @XMLObject (tag = "extension")
   protected Extension extension = null;

   /**
    * Eigenschaften
    */
   @XMLObject (tag = "properties")
   protected Properties properties = null;

   /**
    * Kontonummer des Empfänger der Gutschriftsforderung
    */
   @XMLObject (tag = "account")
   protected BankAccount account = null;

   /**
    * Liste der Buchungsposten (gewöhnlich sind dies: Rechnungspositionen, Zahlungen, Ausbuchungen)
    */
   @XMLObjectList (tag = "record")
   protected Vector<AccountingRecord> records = new Vector<>();

   /**
    * Konstruktor
    * @param node
    * @param context
    */
   public Accounting(NEXMLDataMarshaller dm, NEXMLNode node,NEXMLContext context)
   {
      // Field initializers, including the empty records vector, run before this call. initWith can
      // therefore add records to an existing list.
      initWith(dm, node, context);
   }

   /**
    * DefaultKonstruktor
    */
   public Accounting() {
      ;
   }
   
   /**
    * Standardkonstruktor
    * @param contract_id Vertragsnummer
    * @param object_id   Objekt-Id der Faktura
    * @param begin       Anfang des Leistungszeitraumes
    * @param end         Ende des Leistungszeitraumes
    * @param date        Faktudatum
    */
   public Accounting(String contract_id,String object_id,NECalendarDate begin,NECalendarDate end,NECalendarDate date) {
      // Only these five fields are set and records starts empty. The date argument goes into
      // booking_date, not document_date.
      this.contract_id  = contract_id;
      this.object_id    = object_id;
      this.begin        = begin;
      this.end          = end;
      this.booking_date = date;
   }
   
   /**
    * Objektvariablen initialisieren
    */
   public void init() {
      // Resets the object so it can be reused. properties is cleared instead of set to null, so an
      // existing Properties instance is kept.
      super.init();
      object_id      = null;
      object_id_ref  = null;
      name           = null;
      contract_id    = null;
      external_id    = null;
      area           = null;
      document_date  = null;
      document_type  = null;
      type           = null;
      booking_date   = null;
      begin          = null;
      end            = null;
      extension      = null;
      account        = null;
      // properties is null until one is read or set, so it is only cleared when present.
      if(properties!=null)properties.clear();
      // Clears the vector in place. A vector handed in through setRecords is emptied for its other
      // holders too.
      records.clear();
   }

	public EnumBookingType getBooking_type () {
		return type;
	}

	public void setBooking_type (EnumBookingType type) {
		this.type = type;
	}

	public void setBooking_type (String type) {
		// The text is converted through EnumBookingType.getValue, so the stored value is whatever
		// that lookup returns.
		this.type = EnumBookingType.getValue(type);
	}

	@Override
	public String toString () {
		return "<gas-xml:accounting object-id=\""+object_id+"\">";
	}

	public String getArea () {
		return area;
	}

	public void setArea (String area) {
		this.area = area;
	}

	public NECalendarDate getBooking_date () {
		return booking_date;
	}

	public void setBooking_date (NECalendarDate booking_date) {
		this.booking_date = booking_date;
	}

	public String getContract_id () {
		return contract_id;
	}

	public void setContract_id (String contract_id) {
		this.contract_id = contract_id;
	}

	public NECalendarDate getDocument_date () {
		return document_date;
	}

	public void setDocument_date (NECalendarDate document_date) {
		this.document_date = document_date;
	}

	public String getDocument_type () {
		return document_type;
	}

	public void setDocument_type (String document_type) {
		this.document_type = document_type;
	}

	public String getExternal_id () {
		return external_id;
	}

	public void setExternal_id (String external_id) {
		this.external_id = external_id;
	}

	public String getName () {
		return name;
	}

	public void setName (String name) {
		this.name = name;
	}

	public String getObject_id_ref () {
		return object_id_ref;
	}

	public void setObject_id_ref (String object_id_ref) {
		this.object_id_ref = object_id_ref;
	}

	public Vector<AccountingRecord> getRecords () {
		// Returns the live vector, so changes made by the caller change this object.
		return records;
	}

	public void setRecords (Vector<AccountingRecord> records) {
		// Stores the reference as given. After setRecords(null), addRecord, getRecordAt and init
		// throw NullPointerException.
		this.records = records;
	}
	
	/**
	 * Liste um ein {@link AccountingRecord} Element erweitern
	 * @param record Faktura-Position
	 * @return true, wenn die Liste ver&auml;ndert wurde
	 */
	public boolean addRecord(AccountingRecord record) {
	   return records.add(record);
	}
	
	/**
	 * Liefert ein {@link AccountingRecord} Element aus der Liste
	 * @param pos Index der gew&uuml;nschten Faktura-Position
	 * @return Das Element an Indexposition pos
	 */
	public AccountingRecord getRecordAt(int pos) {
	   // Vector.elementAt throws ArrayIndexOutOfBoundsException unless 0 <= pos < records.size().
	   return records.elementAt(pos);
	}

	public BankAccount getAccount () {
		return account;
	}

	public void setAccount (BankAccount account) {
		this.account = account;
	}

	@Override
   public String getXPath(boolean full)
	{
		return "*/"+getTag()+"[@object-id='"+object_id+"']";
	}
}
