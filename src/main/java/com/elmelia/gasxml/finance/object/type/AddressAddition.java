/*
 * Holds one typed text addition for an XML entity tagged addition: the type attribute plus the
 * element's content value, both as strings. Instances come from the marshaller constructor, a
 * tag-only constructor, an empty one, or direct type/value construction. init() clears both fields
 * back to null.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLContentValue;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;

@XMLEntity(tag="addition")
public class AddressAddition extends NEEnterpriseObject implements NEXMLInterface {

    @XMLAttribute(name="type")
    protected String type;

    @XMLContentValue
    protected String value;

    /**
     * Delegates all population to the inherited initWith with the marshaller, node and context; no
     * field is assigned here.
     */
    public AddressAddition(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
        initWith(dm, node, context);
    }

    public AddressAddition(String tag) {
		super.setTag(tag);
	}
    
	public AddressAddition() {
		
	}
	
	public AddressAddition(String type, String value) {
		this.type = type;
		this.value = value;
	}


	@Override
	public void init() {
		this.type = null;
		this.value = null;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
