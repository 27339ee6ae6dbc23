/*
 * Holds a waiting time for an entity tagged delay as a period enum and an integer count. Instances
 * are built from the marshaller constructor, an empty one, or a period/number pair.
 */
package com.elmelia.gasxml.finance.object.type;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.NEEnterpriseObject;

@XMLEntity(tag="delay")
public class Delay extends NEEnterpriseObject implements NEXMLInterface  {

	  @XMLAttribute(name = "period")
	  protected EnumPeriod period;
	  
	  /**
	   * A primitive int, so an unset number reads as 0 rather than null.
	   */
	  @XMLAttribute(name = "number")
	  protected int number;

	  public Delay(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context)
	  {
	    initWith(dm, node, context);
	  }

	  public Delay()
	  {
	  }
	  
	  public Delay(EnumPeriod period, int number)
	  {
	    this.period = period;
	    this.number = number;
	  }

	@Override
	public String getXPath(boolean full) {
		return "*/" + getTag();
	} 

	  public EnumPeriod getPeriod()
	  {
	    return period;
	  }

	  public void setPeriod(EnumPeriod period)
	  {
	    this.period = period;
	  }

	  public int getNumber()
	  {
	    return number;
	  }

	  public void setNumber(int number)
	  {
	    this.number = number;
	  }

}
