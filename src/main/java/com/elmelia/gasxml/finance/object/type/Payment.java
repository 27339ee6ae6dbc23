package com.elmelia.gasxml.finance.object.type;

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
 * this class defines the payment information
 */
@XMLEntity(tag = "payment")
public class Payment extends NEEnterpriseObject implements NEXMLInterface {

    @XMLAttribute(name = "method")
    protected EnumPaymentMethod method;

    @XMLAttribute(name = "target")
    protected NECalendarDate target;

    @XMLAttribute(name = "event")
    protected EnumPaymentEvent event;

    @XMLAttribute(name = "days")
    protected Integer days = null;

    @XMLAttribute(name = "day-type")
    protected EnumDayType day_type;

    @XMLAttribute(name = "lock-indicator")
    protected String lock_indicator;

    @XMLAttribute(name = "desc")
    protected String desc;

    @XMLAttribute(name = "begin", inheritable = true)
    protected NECalendarDate begin = null;

    @XMLAttribute(name = "end", inheritable = true)
    protected NECalendarDate end = null;

    @XMLObject(tag = "delay")
    protected Delay delay;

    /**
     * Enhanced constructor.
     * 
     * @param tag
     */
    public Payment(String tag) {
        super.setTag(tag);
        // The tag is set before init(). init() resets the fields but leaves begin and end
        // untouched.
        init();
    }

    /**
     * Creates the payment from an XML node.
     * 
     * @param dm
     * @param node
     * @param context
     */
    public Payment(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
        initWith(dm, node, context);
    }

    /**
     * Default constructor.
     */
    public Payment() {
        init();
    }

    @Override
    public void init() {
        // Enum fields are reset to their UNDEFINED constants rather than to null, so their getters
        // never return null after init().
        desc = null;
        method = EnumPaymentMethod.UNDEFINED;
        event = EnumPaymentEvent.UNDEFINED;
        days = null;
        day_type = EnumDayType.UNDEFINED;
        delay = null;
        target = null;
        lock_indicator = null;
    }

    /**
     * @return the type of the days.
     */
    public EnumDayType getDay_type() {
        return day_type;
    }

    /**
     * @param day_type the type of the days.
     */
    public void setDay_type(EnumDayType day_type) {
        this.day_type = day_type;
    }

    /**
     * @return the days to pay
     */
    public int getDays() {
        // No days set, as after init(), counts as 0.
        return days != null ? days : 0;
    }

    /**
     * @param days the days to pay
     */
    public void setDays(int days) {
        this.days = days;
    }

    /**
     * @return a description of the payment
     */
    public String getDesc() {
        return desc;
    }

    /**
     * @param desc a description of the payment
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * @return the payment event to calculate the dates
     */
    public EnumPaymentEvent getEvent() {
        return event;
    }

    /**
     * @param event the payment event to calculate the dates
     */
    public void setEvent(EnumPaymentEvent event) {
        this.event = event;
    }

    /**
     * @return the payment method
     */
    public EnumPaymentMethod getMethod() {
        return method;
    }

    /**
     * @param method the payment method
     */
    public void setMethod(EnumPaymentMethod method) {
        this.method = method;
    }

    /**
     * @param method the payment method.
     */
    public void setMethod(String method) {
        // The text goes through EnumPaymentMethod.getValue, so unknown or null text becomes
        // UNDEFINED rather than null.
        this.method = EnumPaymentMethod.getValue(method);
    }

    /**
     * @return the payment delay
     */
    public Delay getDelay() {
        return delay;
    }

    /**
     * @param delay the payment delay
     */
    public void setDelay(Delay delay) {
        this.delay = delay;
    }

    /**
     * @return the lock-inidcator
     */
    public String getLock_indicator() {
        return lock_indicator;
    }

    /**
     * @param lock_indicator the lock-inidcator
     */
    public void setLock_indicator(String lock_indicator) {
        this.lock_indicator = lock_indicator;
    }

    public NECalendarDate getTarget() {
        return target;
    }

    public void setTarget(NECalendarDate target) {
        // An infinite date is stored as null. It then counts as no target, and getXPath() falls
        // back to desc.
        if (target != null && target.isInfinite()) {
            this.target = null;
        } else {
            this.target = target;
        }
    }

    @Override
    public String toString() {
        // Only desc is shown, e.g. <ne-xml:payment desc="net 30"/>. A null desc prints as null.
        return "<ne-xml:payment desc=\"" + desc + "\"/>";
    }

    @Override
    public String getXPath(boolean full) {
        if (target != null) {
            return "*/" + getTag() + "[@target='" + target + "']";
        } else if (desc != null) {
            return "*/" + getTag() + "[@desc='" + desc + "']";
        }
        return "*/" + getTag();
    }
}
