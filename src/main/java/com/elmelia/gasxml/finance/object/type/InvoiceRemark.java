package com.elmelia.gasxml.finance.object.type;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLContentValue;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;

/**
 * A remark on a invoice.
 */
@XMLEntity(tag = "remark")
public class InvoiceRemark extends NEEnterpriseObject implements NEXMLInterface {

    /**
     * Written as the label attribute. The value below is the element's text content.
     */
    @XMLAttribute(name = "label")
    protected String label;

    @XMLContentValue
    protected String value;

    /**
     * Creates the remark from an XML node.
     * 
     * @param dm
     * @param node
     * @param context
     */
    public InvoiceRemark(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
        initWith(dm, node, context);
    }

    /**
     * Default constructor.
     * 
     */
    public InvoiceRemark() {
    }

    /**
     * Enhanced constructor.
     * 
     * @param tag
     */
    public InvoiceRemark(String tag) {
        super.setTag(tag);
    }

    /**
     * Create a remark.
     * 
     * @param label
     * @param value
     */
    public InvoiceRemark(String label, String value) {
        // The tag is left unset here, unlike in the single-argument constructor.
        this.label = label;
        this.value = value;
    }

    @Override
    public void init() {
        // Clears both fields. The tag is left as it is.
        label = null;
        value = null;
    }

    /**
     * @return the label of the remark
     */
    public String getLabel() {
        return label;
    }

    /**
     * @param label the label of the remark
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @return the value of the remark
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value the value of the remark
     */
    public void setValue(String value) {
        this.value = value;
    }
}
