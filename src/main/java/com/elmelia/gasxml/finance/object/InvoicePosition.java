package com.elmelia.gasxml.finance.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLElement;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObject;
import com.elmelia.annotation.XMLObjectList;
import com.elmelia.gasxml.finance.object.type.Amount;
import com.elmelia.gasxml.finance.object.type.EnumPositionType;
import com.elmelia.gasxml.finance.object.type.EnumSign;
import com.elmelia.gasxml.finance.object.type.Quantity;
import com.elmelia.gasxml.finance.object.type.Tax;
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
 * Rechnungsposition
 *  
 */

@XMLEntity(tag = "position")
public class InvoicePosition extends NEEnterpriseObject implements
		NEXMLInterface {

	//  ne:required, gas:unique
	@XMLAttribute(name = "pos")
	protected int pos = -1;
	//  ne:required
	@XMLAttribute(name = "type")
	protected EnumPositionType type;
	@XMLAttribute(name = "code")
	protected String code; // optional internal bezeichnung
	//  gas:unique, optional
	//    if not set, then attribute is equivalent to the invoice
	@XMLAttribute(name = "currency")
	protected EnumCurrency currency;
	//  ne:required
	@XMLAttribute(name = "sign")
	protected EnumSign sign;
	@XMLAttribute(name = "cond")
	protected String cond; // was geliefert wurde, z.B. Gas, Abschlag, ...
	@XMLAttribute(name = "sub-cond")
	protected String sub_cond;
	@XMLAttribute(name = "ref-to")
	protected String ref_to; // Implicit Position Reference
	@XMLAttribute(name = "account-code")
	protected String account_code; //  optional, Anlagenummer
	@XMLObject(tag = "extension")
	protected Extension extension = null;
	@XMLObject(tag = "properties")
	protected Properties properties = null;
	//  gas:required
	@XMLElement(tag = "text")
	protected String text = null;

	//  Entsprechen den UN/CEFACT abgeleiteten Normen
	//  gas:required, at least one element needs to be present
	@XMLObjectList(tag = "quantity")
	protected Vector<Quantity> quantities = new Vector<Quantity>();
	//  gas:required, required if there is an amount definition
	@XMLObject(tag = "price")
	protected Price price = null;
	//  gas:required, at least one element needs to be present
	@XMLObjectList(tag = "amount")
	protected Vector<Amount> amounts = new Vector<Amount>();

	@XMLObject(tag = "tax")
	protected Tax tax;

	/**
	 * Standard constructor
	 */
	public InvoicePosition(NEXMLDataMarshaller dm, NEXMLNode xml_node,
			NEXMLContext context) {
		initWith(dm, xml_node, context);
	}

	/**
	 * Empty/default constructor
	 */
	public InvoicePosition() {
	}

	/**
	 * Sets all instance variables into their default state for an init call
	 */
	public void init() {
		super.init();
		// -1 marks a position number that is not yet set. getXPath and toString print it as is
		// until setPos is called.
		pos = -1;
		type = null;
		code = null;
		currency = null;
		sign = null;
		cond = null;
		sub_cond = null;
		ref_to = null;
		account_code = null;
		extension = null;
		properties = null;
		text = null;
		// The lists are emptied in place rather than replaced, so a Vector obtained from
		// getQuantities or getAmounts, or passed to a setter, is emptied as well.
		quantities.clear();
		price = null;
		amounts.clear();
		tax = null;
	}

	/**
	 * @Altlasten
	 */
	public String getAccount_code() {
		return account_code;
	}

	/**
	 * @Altlasten
	 */
	public void setAccount_code(String account_code) {
		this.account_code = account_code;
	}

	/**
	 * @return Returns the amounts.
	 */
	public Vector<Amount> getAmounts() {
		return amounts;
	}

	/**
	 * @param amount
	 *            The amounts to set.
	 */
	public void setAmounts(Vector<Amount> amount) {
		// Stores the given Vector itself, so later changes made by the caller show up here and are
		// wiped by init.
		this.amounts = amount;
	}

	public boolean addAmount(Amount a) {
		return amounts.add(a);
	}

	/**
	 * An index outside 0..size-1 throws ArrayIndexOutOfBoundsException instead of returning null.
	 */
	public Amount getAmountAt(int i) {
		return amounts.elementAt(i);
	}

	/**
	 * Returns the first amount, or null when there is none. Further entries are reached through
	 * getAmountAt or getAmounts.
	 */
	public Amount getAmount() {
		if ((amounts == null) || (amounts.isEmpty())) {
			return null;
		} else
			return amounts.elementAt(0);
	}

	/**
	 * Replaces the first amount. When the list is empty, a fresh Vector holding only this amount
	 * takes its place, so a Vector handed out earlier by getAmounts is no longer the one this
	 * position holds.
	 */
	public void setAmount(Amount a) {
		if ((amounts == null) || (amounts.isEmpty())) {
			amounts = new Vector<Amount>();
			amounts.add(a);
		} else
			amounts.setElementAt(a, 0);
	}

	/**
	 * @return Returns the cond.
	 */
	public String getCond() {
		return cond;
	}

	/**
	 * @param cond
	 *            The cond to set.
	 */
	public void setCond(String cond) {
		this.cond = cond;
	}

	/**
	 * @see EnumCurrency
	 * @return Returns the currency.
	 */
	public EnumCurrency getCurrency() {
		return currency;
	}

	/**
	 * @see EnumCurrency
	 * @param currency
	 *            The currency to set.
	 */
	public void setCurrency(EnumCurrency currency) {
		this.currency = currency;
	}

	/**
	 * A missing sign counts as not negative.
	 */
	public boolean isNegative() {
		return sign != null ? sign.isNegative() : false;
	}

	public void setNegative(boolean neg) {
		sign = neg ? EnumSign.MINUS : EnumSign.PLUS;
	}

	/**
	 * @return Returns the pos.
	 */
	public int getPos() {
		return pos;
	}

	/**
	 * @param pos
	 *            The pos to set.
	 */
	public void setPos(int pos) {
		this.pos = pos;
	}

	/**
	 * @return Returns the pos_code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param pos_code
	 *            The pos_code to set
	 */
	public void setCode(String pos_code) {
		this.code = pos_code;
	}

	/**
	 * @return Returns the pos_type.
	 */
	public EnumPositionType getType() {
		return type;
	}

	/**
	 * @param pos_type
	 *            The pos_type to set.
	 */
	public void setType(EnumPositionType pos_type) {
		this.type = pos_type;
	}

	/**
	 * @param pos_type
	 *            The pos_type to set.
	 */
	public void setType(String pos_type) {
		this.type = EnumPositionType.getValue(pos_type);
	}

	/**
	 * @return Returns the price.
	 */
	public Price getPrice() {
		return price;
	}

	/**
	 * @param price
	 *            the price to set
	 */
	public void setPrice(Price price) {
		this.price = price;
	}

	/**
	 * @return Returns the sub_cond.
	 */
	public String getSub_cond() {
		return sub_cond;
	}

	/**
	 * @param sub_cond
	 *            The sub_cond to set.
	 */
	public void setSub_cond(String sub_cond) {
		this.sub_cond = sub_cond;
	}

	/**
	 * @return the tax
	 */
	public Tax getTax() {
		return tax;
	}

	/**
	 * @param tax
	 *            the tax to set
	 */
	public void setTax(Tax tax) {
		this.tax = tax;
	}

	/**
	 * @return Returns the text.
	 */
	public String getText() {
		return text;
	}

	/**
	 * @param text
	 *            The text to set.
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * @return Returns the quantities.
	 */
	public Vector<Quantity> getQuantities() {
		return quantities;
	}

	/**
	 * @param quant
	 *            The quantities to set.
	 */
	public void setQuantities(Vector<Quantity> quant) {
		// The Vector is kept as passed, not copied, and init clears it in place.
		this.quantities = quant;
	}

	public boolean addQuantity(Quantity quant) {
		return quantities.add(quant);
	}

	public Quantity getQuantityAt(int i) {
		return quantities.elementAt(i);
	}

	public Quantity getQuantity() {
		if ((quantities == null) || (quantities.isEmpty())) {
			return null;
		} else
			return quantities.elementAt(0);
	}

	/**
	 * Replaces the first quantity. An empty list is swapped for a new Vector, so a list obtained
	 * earlier from getQuantities stops tracking this position.
	 */
	public void setQuantity(Quantity q) {
		if ((quantities == null) || (quantities.isEmpty())) {
			quantities = new Vector<Quantity>();
			quantities.add(q);
		} else
			quantities.setElementAt(q, 0);
	}

	/**
	 * @return Returns the ref_to.
	 */
	public String getRef_to() {
		return ref_to;
	}

	/**
	 * @param ref_to
	 *            The ref_to to set.
	 */
	public void setRef_to(String ref_to) {
		this.ref_to = ref_to;
	}

	public EnumSign getSign() {
		return sign;
	}

	public void setSign(EnumSign sign) {
		this.sign = sign;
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
	 * Default return value for testing purposes.
	 * 
	 * @return opening invoiceposition tag with the pos attribute
	 */
	public String toString() {
		// Prints only the opening tag; for example, pos 2 gives <gas-xml:invoiceposition pos="2">.
		return "<gas-xml:invoiceposition pos=\"" + pos + "\">";
	}
	
	public String getXPath(boolean full) {
		return "*/" + getTag() + "[@pos='" + pos + "']";
	}
}
