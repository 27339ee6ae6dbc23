/*
 * Describes a cost allocation for an entity tagged allocation: seven string attributes such as
 * account code, cost centre and order id, plus begin and end calendar dates. Fields are filled
 * either by the marshaller constructor, through initWith, or by the setters, and init() returns
 * every field to null. The account code is the only field used for identity, because both toString
 * and getXPath are built from it alone.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;

@XMLEntity(tag="allocation")
public class Allocation extends NEEnterpriseObject implements NEXMLInterface {

	@XMLAttribute(name="type")
	protected String type;

	@XMLAttribute(name="account-code")
	protected String account_code;

	@XMLAttribute(name="cost-centre")
	protected String cost_centre;

	@XMLAttribute(name="cost-object")
	protected String cost_object;

	@XMLAttribute(name="order-id")
	protected String order_id;

	@XMLAttribute(name="division")
	protected String division;

	@XMLAttribute(name="external-id")
	protected String external_id;
	
	/**
	 * Both dates start null and are the only attributes here whose annotation sets
	 * inheritable=true.
	 */
	@XMLAttribute(name="begin",inheritable=true)
    protected NECalendarDate begin = null;

    @XMLAttribute(name="end",inheritable=true)
    protected NECalendarDate end = null;
    
	
	/**
	 * Passes the marshaller, node and context straight to initWith; nothing else runs, so field
	 * values depend entirely on that call.
	 */
	public Allocation(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		initWith(dm, node, context);
	}

	public Allocation(String tag) {
		super.setTag(tag);
	}
    
	public Allocation() {
		
	}
	
	@Override
	public void init() {
		this.type = null;
		this.account_code = null;
		this.cost_centre = null;
		this.cost_object = null;
		this.order_id = null;
		this.division = null;
		this.external_id = null;
		this.end = null;
		this.begin = null;
	}

	public String getAccount_code() {
		return this.account_code;
	}

	public void setAccount_code(String account_code) {
		this.account_code = account_code;
	}

	public String getCost_centre() {
		return this.cost_centre;
	}

	public void setCost_centre(String cost_centre) {
		this.cost_centre = cost_centre;
	}

	public String getCost_object() {
		return this.cost_object;
	}

	public void setCost_object(String cost_object) {
		this.cost_object = cost_object;
	}

	public String getDivision() {
		return this.division;
	}

	public void setDivision(String division) {
		this.division = division;
	}

	public String getExternal_id() {
		return this.external_id;
	}

	public void setExternal_id(String external_id) {
		this.external_id = external_id;
	}

	public String getOrder_id() {
		return this.order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public NECalendarDate getBegin() {
		return this.begin;
	}

	public void setBegin(NECalendarDate begin) {
		this.begin = begin;
	}

	public NECalendarDate getEnd() {
		return this.end;
	}

	public void setEnd(NECalendarDate end) {
		this.end = end;
	}
 
	/**
	 * Renders only the account code, so two allocations that differ in other fields print alike; a
	 * null code prints as account-code="null" through string concatenation.
	 */
	@Override
	public String toString() {
		return "<gas-xml:allocation account-code=\"" + account_code + "\"/>";
	}
    
    @Override
    public String getXPath(boolean full) {
		return "*/" + getTag() + "[@account-code='" + account_code + "']"; 
	}
}
