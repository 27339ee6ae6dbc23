/*
 * Holds one price as an XML-mappable object. The numeric value is carried as element content,
 * alongside descriptive attributes such as currency, unit, per-quantity, product, market and a
 * begin/end validity range. Fields are filled either through the (marshaller, node, context)
 * constructor or directly through the accessors, and init() returns every field to its starting
 * value so an instance can be reused. addAttributes writes the shared attribute set onto a node
 * and is reused by subclasses such as Pricelist. getXPath builds a selector either from currency,
 * unit and begin or from the object id.
 */
package com.elmelia.gasxml.finance.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLContentValue;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.gasxml.finance.object.type.EnumCodeType;
import com.elmelia.gasxml.finance.object.type.EnumStatus;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;
import com.elmelia.xml.object.type.EnumCurrency;
import com.elmelia.xml.object.type.EnumUnit;

@XMLEntity( tag = "price" )
public class Price extends NEEnterpriseObject implements NEXMLInterface {

	/**
	 * Kept as an Integer so that null means absent; addAttributes writes "i" only when an index
	 * has been set.
	 */
	@XMLAttribute( name = "i" )
	protected Integer index = null;

	@XMLAttribute( name = "object-id", inheritable = true )
	protected String object_id = null;

	@XMLAttribute( name = "code", inheritable = true )
	protected String code = null;

	@XMLAttribute( name = "code-type", inheritable = true )
	protected EnumCodeType code_type = null;
	
	@XMLAttribute( name = "symbol", inheritable = true )
	protected String symbol;

	/**
	 * Starts at 1.0, the same value init() restores, and addAttributes omits per-quantity while it
	 * still equals 1.0, so only non-default quantities reach the output.
	 */
	@XMLAttribute( name = "per-quantity", defaultValue = "1.0", inheritable = true )
	protected double per_quantity = 1.0;
	
	@XMLAttribute( name = "currency", inheritable = true )
	protected EnumCurrency currency;
	
	@XMLAttribute( name = "unit", inheritable = true )
	protected EnumUnit unit;
	
	/**
	 * Only a true value is ever written, so false and a missing attribute look the same in output.
	 */
	@XMLAttribute( name = "minor", defaultValue = "false", inheritable = true )
	protected boolean minor;
	
	@XMLAttribute( name = "target-currency", inheritable = true )
	protected EnumCurrency target_currency;

	@XMLAttribute( name = "product", inheritable = true )
	protected String product;

	@XMLAttribute( name = "product-type", inheritable = true )
	protected String product_type;

	@XMLAttribute( name = "market", inheritable = true )
	protected String market;

	@XMLAttribute( name = "ref-to", inheritable = true )
	protected String ref_to;

	@XMLAttribute( name = "desc" )
	protected String desc;
	
	@XMLAttribute( name = "begin", inheritable = true, unusedBy = "index" )
	protected NECalendarDate begin = null;
	
	@XMLAttribute( name = "end", inheritable = true, unusedBy = "index" )
	protected NECalendarDate end = null;

	@XMLAttribute( name = "state", inheritable = true )
	protected EnumStatus state = null;
	
	/**
	 * The price itself, taken from the element's text content rather than from an attribute;
	 * init() resets it to 0.
	 */
	@XMLContentValue
	private double value;
	
	
	public Price(){
	}
	
	public Price( NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context ){
		// Fills the fields from the node through initWith; fields it does not set keep their
		// declared initial values.
		this.initWith( dm, node, context );
	}
	
	public Price( double value, NECalendarDate begin, NECalendarDate end ){
		// Leaves per-quantity at 1.0, minor false and every other attribute null.
		this.value = value;
		this.begin = begin;
		this.end = end;
	}
	
	public Price( double value ){
		this.value = value;
	}

	
	@Override
	public void init() {
		this.object_id = null;
		this.code = null;
		this.code_type = null;
		this.symbol = null;
		this.per_quantity = 1.0;
		this.currency = null;
		this.target_currency = null;
		this.unit = null;
		this.minor = false;
		this.product = null;
		this.product_type = null;
		this.market = null;
		this.ref_to = null;
		this.desc = null;
		this.state = null;
		begin = null;
		end = null;
		this.value = 0;
		this.index = null;
	}
	
	public String getObject_id() {
		return object_id;
	}
	public void setObject_id(String object_id) {
		this.object_id = object_id;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	
	
	public int getIndex() {
		// Unboxes the Integer field, so call it only once an index has been set; a null index
		// throws NullPointerException here.
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Get the current price value
	 * @return the price value
	 */
	public double getValue() {
		return this.value;
	}

	/**
	 * Replace the price value 
	 * @param value 
	 */
	public void setValue(double value) {
		this.value = value;
	}
	
	/**
	 * Replace the price value, accepting ',' as decimal separator
	 * @param valueStr 
	 */
	public void setValue(String valueStr) {
		// Null or empty input leaves the value unchanged. A comma becomes a dot before parsing, so
		// "12,5" yields 12.5, while text Double.parseDouble rejects, such as "1.234,5" turned into
		// "1.234.5", throws NumberFormatException.
		if(valueStr != null && ! valueStr.equals("")){
			setValue( Double.parseDouble( valueStr.replace( ',' , '.' )) );
		}
	}

	public NECalendarDate getBegin() {
		return begin;
	}

	public void setBegin( NECalendarDate begin) {
		this.begin = begin;
	}

	public NECalendarDate getEnd() {
		return end;
	}

	public void setEnd( NECalendarDate end) {
		this.end = end;
	}
	
	@Override
	public String toString(){
		return "<gas-xml:price currency=\"" + currency + "\" unit=\"" + unit + "\">" + value + "</price>";
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode_type() {
		// Returns the enum's string form, or null when no code type is set; setCode_type maps a
		// string back through EnumCodeType.getValue.
		if( code_type != null )
			return code_type.getValue();
		else
			return null;
	}

	public void setCode_type(String code_type) {
		this.code_type = EnumCodeType.getValue( code_type );
	}
	
	public EnumCurrency getCurrency() {
		return currency;
	}

	public String getCurrencyAsString(){
		if( currency == null )
			return null;
		else
			return this.currency.getValue();
	}
	
	public void setCurrency( EnumCurrency currency) {
		this.currency = currency;
	}
	
	public EnumCurrency getTarget_currency() {
		return target_currency;
	}

	public String getTarget_currencyAsString() {
		if( target_currency == null )
			return null;
		else
			return this.target_currency.getValue();
	}
	
	public void setTarget_currency( EnumCurrency currency) {
		this.target_currency = currency;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public double getPer_amount() {
		// Returns per_quantity, the same field setPer_quantity assigns.
		return per_quantity;
	}

	public void setPer_quantity(double per_quantity) {
		this.per_quantity = per_quantity;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getProduct_type() {
		return product_type;
	}

	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}

	public EnumUnit getUnit() {
		return unit;
	}
	
	public void setUnit( EnumUnit unit ) {
		this.unit = unit;
	}

	public String getUnitAsString() {
		if( unit == null )
			return null;
		else
			return this.unit.getValue();
	}
	
	public boolean isMinor() {
		return minor;
	}

	public void setMinor(boolean minor) {
		this.minor = minor;
	}
	
	@Override
	public String getXPath( boolean full ){
		if( full ){
			boolean first = true;
			String xpath =  "*/" + getTag() + "[";
			if( currency != null ){
				if( first ){
					xpath += "@currency='" + this.currency.getValue() + "'";
					first = false;
				}else
					xpath += " and @currency='" + this.currency.getValue() + "'";
			}
			if( this.unit != null ){
				if( first ){
					xpath += "@unit='" + this.unit.getValue() + "'";
					first = false;
				}else
					xpath += " and @unit='" + this.unit.getValue() + "'";
			}
			if( this.begin != null ){
				if( first ){
					xpath += "@begin='" + this.begin.toUTCString() + "'";
					first = false;
				}else
					xpath += " and @begin='" + this.begin.toUTCString() + "'";
			}
			// No criterion was set, so the brackets are dropped and the bare path matching any
			// element with this tag is returned.
			if( first )
				return "*/" + getTag();
			xpath += "]";
			return xpath;
		}else{
			// The short form selects by object id alone; a null id is concatenated as the text
			// null.
			return "*/" + getTag() + "[@object-id='" + this.object_id + "']";
		}
	}
	
	public EnumStatus getState() {
		return state;
	}

	public String getStateAsString(){
		if( this.state != null )
			return this.state.getValue();
		else
			return null;
	} 
	
	public void setState( EnumStatus state) {
		this.state = state;
	}
	
	public void setState( String state) {
		this.state = EnumStatus.getValue( state );
	}
	
	/**
	 * Writes the attributes common to prices onto node and returns the same node. object-id, code,
	 * code-type and state are not written here, so callers such as Pricelist.writeTo add them
	 * around this call.
	 */
	public NEXMLNode addAttributes( NEXMLNode node, NEXMLContext context ){
		// Attributes are flagged inheritable unless a context says otherwise; with no context inh
		// is true.
		boolean inh = context!=null ? context.isInheritable() : true; 
		if( this.index != null )
			node.addAttribute( "i", this.index );
		node.addAttribute( "symbol", this.symbol, inh );
		node.addAttribute( "currency", this.currency, inh );
		// minor and per-quantity are skipped while they hold their defaults of false and 1.0,
		// matching the annotation defaults.
		if( this.minor )
			node.addAttribute( "minor", Boolean.toString( minor ), inh );
		if( this.per_quantity != 1.0 )
			node.addAttribute( "per-quantity", Double.toString( per_quantity ), inh );
		// unit always passes true as the inheritable flag, whatever inh holds.
		node.addAttribute( "unit", this.unit, true );
		node.addAttribute( "target-currency", this.target_currency, inh );
		node.addAttribute( "product", this.product, inh );
		node.addAttribute( "product-type", this.product_type, inh );
		node.addAttribute( "market", this.market, inh );
		node.addAttribute( "ref-to", this.ref_to, inh );
		node.addAttribute( "desc", this.desc, inh );
		node.addAttribute( "begin", this.begin, inh );
		node.addAttribute( "end", this.end, inh );
		
		return node;
	}
	
	@Override
	public void setTag( String tag ){
	    super.setTag( tag );
	}
}
