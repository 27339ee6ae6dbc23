/*
 * Represents a price list: a Price whose shared attributes apply to a sequence of Priceset
 * children. It also carries a time base of period and values per period, defaulting to one value
 * per day, plus optional extension and properties elements. initWith reads attributes and children
 * from a node by hand, and writeTo emits them back in a fixed order, reusing Price.addAttributes
 * for the common set. Pricesets are kept in a Vector in document order and can be read, appended
 * or placed at an index, with gaps padded by nulls. init() clears the list and returns every field
 * to its default.
 */
package com.elmelia.gasxml.finance.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObject;
import com.elmelia.annotation.XMLObjectList;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.gasxml.finance.object.type.EnumCodeType;
import com.elmelia.gasxml.finance.object.type.EnumPeriod;
import com.elmelia.gasxml.finance.object.type.EnumStatus;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.Extensible;
import com.elmelia.xml.object.Properties;
import com.elmelia.xml.object.type.EnumCurrency;
import com.elmelia.xml.object.type.EnumUnit;
import com.elmelia.xml.object.type.Extension;

import java.util.Iterator;
import java.util.Vector;

@XMLEntity( tag = "pricelist" )
public class Pricelist extends Price implements NEXMLInterface, Extensible  {

	@XMLAttribute( name = "object-type" )
	protected String object_type;
	
	/**
	 * Changed together with period through setTimeBase; init() restores 1 and DAY.
	 */
	@XMLAttribute( name = "values-per-period", defaultValue = "1" )
	protected int vpp = 1 ;

	@XMLAttribute( name = "period" )
	protected EnumPeriod period = EnumPeriod.DAY;

	@XMLObject( tag = "extension" )
	protected Extension extension;
	
	@XMLObject( tag = "properties" )
	protected Properties properties;
	
	/**
	 * Pricesets in the order they were read or added; may hold null entries left by the padding in
	 * setPriceset.
	 */
	@XMLObjectList( tag = "priceset" )
	protected Vector<Priceset> elementList = new Vector<Priceset>();

	/**
	 * Empty Constructor 
	 */
	public Pricelist( ){
	}
	/**
	 * constructor with necessary data
	 * @param currency ( price currency )
	 * @param unit ( price unit )
	 * @param period ( time period )
	 * @param vpp ( values per period )
	 * @param begin (start date)
	 * @param end (end date)
	 */
	public Pricelist( EnumCurrency currency, 
				   	  EnumUnit unit, 
				   	  EnumPeriod period, 
				   	  int vpp, 
				   	  NECalendarDate begin,
				   	  NECalendarDate end ){
		super();
		this.currency = currency;
		this.unit = unit;
		this.begin = begin;
		this.end = end;
		// setTimeBase stores period and vpp exactly as given, including a null period, which
		// getPeriodString then reports as null.
		setTimeBase( period, vpp );
	}
	
	public Pricelist( EnumPeriod period, int vpp, NECalendarDate begin, NECalendarDate end ){
		super();
		this.begin = begin;
		this.end = end;
		setTimeBase( period, vpp );
	}
	
	public Pricelist( EnumPeriod period, int vpp ){
		super();
		setTimeBase( period, vpp );
	}
	
	public Pricelist( NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context ){
		this.initWith( dm, node, context );
	}

	
	@Override
	public void init(){
		// super.init() resets the Price fields first. The list is cleared in place rather than
		// replaced, so a Vector obtained earlier from getElementList is emptied too.
		super.init();
		this.vpp = 1;
		this.period = EnumPeriod.DAY;
		this.object_type = null;
		this.properties = null;
		this.extension = null;
		this.elementList.clear();
	}
	
	/**
	 * A null node, a non-element node or a different tag leaves this object untouched. init() is
	 * not called first, so a second call appends more pricesets to the existing list. Period and
	 * values-per-period keep their current values when the period attribute is absent.
	 */
	@Override
	public void initWith( NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context ) {
		if( node==null || node.getNodeType()!=NEXMLNode.ELEMENT_NODE || !( node.getName().equals( getTag() ) ) )
			return;		
		setRight( context, node, false ); 		// first priority: the usage rights
		object_id = node.getAttributeValue( "object-id" );
		object_type = node.getAttributeValue( "object-type" );
		code = node.getAttributeValue( "code" );
		code_type = EnumCodeType.getValue( node.getAttributeValue( "code-type" ) );
		symbol = node.getAttributeValue( "symbol" );
		currency = EnumCurrency.getValue( node.getAttributeValue( "currency", true ));
		target_currency = EnumCurrency.getValue( node.getAttributeValue( "target-currency" ) );
		// per-quantity is overwritten only when present, so an absent attribute keeps the current
		// value rather than resetting it to 1.0.
		if( node.hasAttribute( "per-quantity" ) ){
			per_quantity = node.getAttributeDoubleValue( "per-quantity" );
		}
		unit = EnumUnit.getValue( node.getAttributeValue( "unit", true ) );
		minor = node.getAttributeBooleanValue( "minor", true );
		product = node.getAttributeValue( "product", true );
		product_type = node.getAttributeValue( "product-type", true );
		market = node.getAttributeValue( "market", true );
		ref_to = node.getAttributeValue( "ref-to" );
		desc = node.getAttributeValue( "desc" );
		begin = node.getAttributeAsDate( "begin",true );
		end = node.getAttributeAsDate( "end",true );
		state = EnumStatus.getValue( node.getAttributeValue( "state" ) );
		setTimeBase( node.getAttributeValue( "period" ), node.getAttributeValue( "values-per-period" ) );
		// Only element children count. Each priceset is appended, a repeated properties or
		// extension element replaces the earlier one, and any other element name is ignored.
		Iterator<NEXMLNode> iter = node.getChildNodes();
		while( iter.hasNext() ){
			NEXMLNode subNode = iter.next();
			if( subNode.getNodeType() == NEXMLNode.ELEMENT_NODE ){
				if( subNode.getName().equals( "priceset" ) ) {
					Priceset priceset = new Priceset( dm, subNode, context );
					elementList.add( priceset );
				} else if( subNode.getName().equals( "properties" ) ) {
					properties = new Properties( dm, subNode, context );
				} else if( subNode.getName().equals( "extension" ) ) {
					extension = new Extension( dm, subNode, context );
				}
			}
		}
	}
	
	@Override
	public NEXMLNode writeTo( NEXMLNode parent, NEXMLContext context, boolean depth ){
		// Attributes go out in a fixed order: identity and code first, then the time base, the
		// shared Price attributes and state. Extension, properties and the pricesets follow as
		// child objects, with depth passed through to each.
		NEXMLNode node = createNode( context, parent, namespace, getTag() );
		node.addAttribute( "object-id", object_id );
		node.addAttribute( "object-type", object_type );
		node.addAttribute( "code", code );
		node.addAttribute( "code-type", code_type );
		// The time base is left out while it is the default of one value per day.
		if( period != EnumPeriod.DAY || vpp != 1 ){
			node.addAttribute( "values-per-period", getVppString() );
			node.addAttribute( "period", period );
		}
		addAttributes( node, context );
		node.addAttribute( "state", state );
		node.addObject( extension, context, depth );
		node.addObject( properties, context, depth );
		node.addObjects( elementList, context, depth );
		return node;
	}
	
	public Priceset getPriceset(int idx){
		// Returns null for an index outside 0..size-1 instead of throwing; a slot filled by
		// padding also returns null.
		if( idx<elementList.size() && idx>=0 ){
			return elementList.elementAt(idx);
		} else
			return null;
	}
	
	public void addPriceset( Priceset obj ){
		elementList.add( obj );
	}
	
	public void setPriceset( Priceset obj, int idx ){
		// An index at or past the end extends the list: with size 2 and idx 4, nulls go in at 2
		// and 3 and obj lands at 4, giving size 5, while idx equal to size simply appends. A
		// smaller index replaces in place, and a negative one throws
		// ArrayIndexOutOfBoundsException from Vector.set.
		if( elementList.size() <= idx ){
			// pad with nulls up to the requested position
			while( elementList.size() < idx )
				elementList.add( elementList.size(), null );
			elementList.add( idx, obj );
		} else {
			elementList.set(idx, obj);
		}
			 
	}
	
	public void setTimeBase( EnumPeriod period, int vpp ){
		
		this.period = period;
		this.vpp = vpp;
		
	}
	
	public void setTimeBase( String periodstring, String vppstring ){
		
		// A null period string returns at once, leaving both period and vpp unchanged even when a
		// vpp string is given.
		if( periodstring != null ){
			this.period = EnumPeriod.getValue( periodstring );
		} else return;
		
		if( vppstring != null )	{	
			// A vpp string that does not parse as an int is ignored: "4" sets 4, while "x" keeps
			// the previous vpp.
			try{	this.vpp = Integer.parseInt( vppstring );	} catch(Exception e){}
		}
  
		// Passes the just-updated fields back through the typed overload, so both forms end in the
		// same assignment.
		this.setTimeBase(period, vpp);
		return;
	}
	
	public int getVpp() {
		return vpp;
	}
	
	public String getPeriodString(){
		if( this.period != null )
			return this.period.getValue();
		else
			return null;
	}
	
	public String getVppString() {
		// Decimal form of vpp, which writeTo uses for values-per-period.
		return Integer.toString(vpp);
	}
	
	@Override
	public String toString(){
		// The per-quantity text here combines quantity and unit, so 1.0 with unit U prints
		// per-quantity="1.0 U".
		return "<gas-xml:pricelist currency=\""+currency+"\" per-quantity=\"" + per_quantity + " " + unit + "\"/>";
	}
	
	
	public String getObject_type() {
		return object_type;
	}

	public void setObject_type(String object_type) {
		this.object_type = object_type;
	}

	public Vector<Priceset> getElementList() {
		// Returns the live Vector, so changes made through it alter what writeTo emits.
		return elementList;
	}

	public EnumPeriod getPeriod() {
		return period;
	}
	public void setPeriod( EnumPeriod period) {
		this.period = period;
	}
	
	public Properties getProperties() {
		return properties;
	}
	
	public void setProperties( Properties properties ) {
		this.properties = properties;
	}
	
	@Override
	public String getXPath( boolean full ){
		// Ignores full and always selects by object id, unlike Price.getXPath, which can match on
		// currency, unit and begin.
		return "*/" + getTag() + "[@object-id='" + this.object_id + "']";
	}
	public Extension getExtension() {
		return extension;
	}

	public void setExtension(Extension extension) {
		this.extension = extension;
	}

}
