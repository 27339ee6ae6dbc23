package com.elmelia.gasxml.finance.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLElement;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObject;
import com.elmelia.annotation.XMLObjectList;
import com.elmelia.gasxml.finance.object.type.Allocation;
import com.elmelia.gasxml.finance.object.type.Amount;
import com.elmelia.gasxml.finance.object.type.EnumPositionType;
import com.elmelia.gasxml.finance.object.type.Payment;
import com.elmelia.gasxml.finance.object.type.Quantity;
import com.elmelia.gasxml.finance.object.type.Tax;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;
import com.elmelia.xml.object.Properties;
import com.elmelia.xml.object.type.EnumCurrency;

import java.util.Vector;

/**
 * <p>Buchungsposten
 */
@XMLEntity (tag = "record")
public class AccountingRecord extends NEEnterpriseObject implements NEXMLInterface
{
   /**
    * Hilfsattribut: Bezug auf Vorg&auml;ngerelement bei korrektiven Buchungen
    */
	@XMLAttribute (name = "pos")
	protected int pos;

   /**
    * Art des Buchungspostens
    */
	@XMLAttribute (name = "type")
	protected EnumPositionType type;

   /**
    * Buchungscode
    */
	@XMLAttribute (name = "code")
	protected String code;

   /**
    * Bezeichnung für den Buchungsposten
    */
	@XMLAttribute (name = "name")
	protected String name;

   /**
    * Buchungsschlüssel
    */
	@XMLAttribute (name = "booking-key")
	protected String booking_key;

   /**
    * Kontokorrentverrechnung
    */
	@XMLAttribute (name = "account-code")
	protected String account_code;

   /**
    * Art des Kontos
    */
	@XMLAttribute (name = "account-type")
	protected String account_type;

   /**
    * Steuerliche Klassifizierung
    */
	@XMLAttribute (name = "classification")
	protected String classification;

   /**
    * Währung
    */
	@XMLAttribute (name = "currency")
	protected EnumCurrency currency;

   /**
    * Hilfsattribut: Betragswerte Leistung</br>
    * D: Betrag Source</br>
    * S: Betrag Dest
    */
	@XMLAttribute (name = "state")
	protected String state;

   /**
    * Frei verwendbares Datenfeld
    */
	@XMLObject (tag = "properties")
	protected Properties properties = null;

   /**
    * Buchungstext
    */
	@XMLElement (tag = "text")
	protected String text = null;

   /**
    * Verbrauchsangaben
    */
	@XMLObjectList (tag = "quantity")
	protected Vector<Quantity> quantities = new Vector<Quantity>();

   /**
    * Preis
    */
	@XMLObject (tag = "price")
	protected Price price = null;

   /**
    * Beträge
    */
	@XMLObjectList (tag = "amount")
	protected Vector<Amount> amounts = new Vector<Amount>();

   /**
    * Mehrwehrsteuerangaben
    */
	@XMLObject (tag = "vat")
	protected Tax vat = null;

   /**
    * Verwendungszweck
    */
	@XMLObject (tag = "allocation")
	protected Allocation allocation = null;

   /**
    * Zahlungsangaben
    */
	@XMLObject (tag = "payment")
	protected Payment payment = null;

	/**
	 * Konstruktor
	 * @param node XML-Knoten
	 * @param context initialer Import-Context
	 */
	public AccountingRecord(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context)
	{
		// Field initializers create the empty quantities and amounts vectors before initWith fills
		// them.
		initWith(dm, node, context);
	}

   /**
    * Standardkonstruktor erzeugt lediglich ein leeres Objekt
    */
	public AccountingRecord () {
	   ;
	}
	
	/**
	 * Objektvariablen werden initialisiert
	 */
	public void init() {
	   // init is the only place pos becomes -1. A record from the no-arg constructor keeps the int
	   // default 0.
	   super.init();
		this.name = null;
		this.booking_key = null;
		this.account_code = null;
		this.account_type = null;
		this.classification = null;
		this.pos = -1;
		this.type = null;
		this.code = null;
		this.currency = null;
		this.state = null;
		// The lists are cleared in place, not replaced, so vectors shared through the getters or
		// setters are emptied too.
		this.quantities.clear(); 
		this.price = null;
		this.amounts.clear();
		this.vat = null;
		this.payment = null;
		this.text = null;
		allocation = null;
		properties = null;
	}

	/**
	 * Ausgabe als String
	 */
	public String toString() {
		return "<gas-xml:accountingrecord name=\"" + this.name + "\">";
	}

	public String getAccount_code () {
		return account_code;
	}

	public void setAccount_code (String account_code) {
		this.account_code = account_code;
	}

	public Allocation getAllocation () {
		return allocation;
	}

	public void setAllocation (Allocation allocation) {
		this.allocation = allocation;
	}

	public String getBooking_key () {
		return booking_key;
	}

	public void setBooking_key (String booking_key) {
		this.booking_key = booking_key;
	}

	public String getClassification () {
		return classification;
	}

	public void setClassification (String classification) {
		this.classification = classification;
	}

	public String getName () {
		return name;
	}

	public void setName (String name) {
		this.name = name;
	}

	public Payment getPayment () {
		return payment;
	}

	public void setPayment (Payment payment) {
		this.payment = payment;
	}

	public int getPos () {
		return pos;
	}

	// Sets the attribute also used as the XPath key in getXPath.
	public void setPos (int pos_id) {
		this.pos = pos_id;
	}

	public String getText () {
		return text;
	}

	public void setText (String text) {
		this.text = text;
	}

	public EnumPositionType getType () {
		return type;
	}

	public void setType (EnumPositionType type) {
		this.type = type;
	}

	public void setType (String type) {
		this.type = EnumPositionType.getValue(type);
	}

	public Vector<Quantity> getQuantities () {
		return quantities;
	}

	public void setQuantities (Vector<Quantity> quantities) {
		this.quantities = quantities;
	}

   /**
    * Liste um ein {@link Quantity} Element erweitern
    * @param quantity Verbrauchsmenge
    * @return true, wenn die Liste verändert wurde
    */
   public boolean addQuantity(Quantity quantity) {
      // Unlike getQuantity, this does not check for null. It throws NullPointerException after
      // setQuantities(null).
      return quantities.add(quantity);
   }
   
   /**
    * Liefert ein {@link Quantity} Element aus der Liste
    * @param pos Index der gewünschten Verbrauchsangabe
    * @return Das Element an Indexposition pos
    */
   public Quantity getQuantityAt(int pos) {
      // Vector.elementAt throws ArrayIndexOutOfBoundsException unless 0 <= pos <
      // quantities.size().
      return quantities.elementAt(pos);
   }

   /**
    * Liefert das erste {@link Quantity} Element des Vektors
    * @return {@link Quantity} oder null falls der Vektor leer ist
    */
   public Quantity getQuantity() {
      // Covers a vector nulled via setQuantities as well as an empty one, and returns null instead
      // of throwing.
      if(quantities==null||quantities.isEmpty())
         return null;
      return quantities.elementAt(0);
   }
   
   /**
    * Setzt das erste Element des Vektors
    * @param quantity Menge
    */
   public void setQuantity(Quantity quantity) {
      // With no first element, a new vector is created rather than adding to the old one. An empty
      // vector obtained earlier from getQuantities does not see the new entry.
      if (quantities == null||quantities.isEmpty())
      {
         quantities = new Vector<Quantity>();
         quantities.add(quantity);
      }
      else
      {
         // Only index 0 is replaced. For [q1, q2], setQuantity(q3) gives [q3, q2].
         quantities.setElementAt(quantity, 0);
      }
   }

	public Tax getVat () {
		return vat;
	}

	public void setVat (Tax vat) {
		this.vat = vat;
	}

	public Vector<Amount> getAmounts () {
		return amounts;
	}

	public void setAmounts (Vector<Amount> amounts) {
		this.amounts = amounts;
	}

   /**
    * Liste um ein {@link Amount} Element erweitern
    * @param amount Rechnungsbetrag
    * @return true, wenn die Liste verändert wurde
    */
   public boolean addAmount(Amount amount) {
      return amounts.add(amount);
   }
   
   /**
    * Liefert ein {@link Amount} Element aus der Liste
    * @param pos Index des gewünschten Betrags
    * @return Das Element an Indexposition pos
    */
   public Amount getAmountAt(int pos) {
      // Vector.elementAt throws ArrayIndexOutOfBoundsException unless 0 <= pos < amounts.size().
      return amounts.elementAt(pos);
   }

   /**
    * Liefert das erste {@link Amount} Element des Vektors
    * @return {@link Amount} oder null falls der Vektor leer ist
    */
   public Amount getAmount() {
      if(amounts==null||amounts.isEmpty())
         return null;
      return amounts.elementAt(0);
   }
   
   /**
    * Setzt das erste Element des Vektors
    * @param amount Rechnungsbetrag
    */
   public void setAmount(Amount amount) {
      // Same rule as setQuantity. Index 0 is replaced, and a null or empty list is swapped for a
      // new one-element vector.
      if(amounts!=null&&!amounts.isEmpty())
         amounts.setElementAt(amount,0);
      else {
         amounts = new Vector<Amount>();
         amounts.add(amount);
      }
   }

	public String getCode() {
		return code;
	}

	public void setCode (String code) {
		this.code = code;
	}

	public EnumCurrency getCurrency () {
		return currency;
	}

	public void setCurrency (String currency) {
		// The text is converted through EnumCurrency.getValue, so the stored value is whatever
		// that lookup returns.
		this.currency = EnumCurrency.getValue(currency);
	}

	public void setCurrency (EnumCurrency currency) {
		this.currency = currency;
	}

	public String getState () {
		return state;
	}

	public void setState (String state) {
		this.state = state;
	}

	public String getAccount_type () {
		return account_type;
	}

	public void setAccount_type (String account_type) {
		this.account_type = account_type;
	}

	public Price getPrice () {
		return price;
	}

	public void setPrice (Price price) {
		this.price = price;
	}

	@Override
	public String getXPath(boolean full)
	{
		return "*/"+getTag()+"[@pos='"+pos+"']";
	}
}
