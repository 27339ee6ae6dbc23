/*
 * Holds a price series that is read from and written to an XML "priceset" element, with its child
 * Price objects kept in a Vector. When setTimeBase accepts a period and values-per-period pair,
 * the set becomes indexed. Each slot index then maps to a begin date offset from the set's own
 * begin, and prices are placed by index, begin date or end date. initWith reads begin and the time
 * base before the child prices, because placing a price by slot or date needs both. Without an
 * accepted time base, prices are simply appended in arrival order.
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
import com.elmelia.xml.object.Properties;
import com.elmelia.xml.object.type.EnumCurrency;
import com.elmelia.xml.object.type.EnumUnit;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

@XMLEntity(tag="priceset")
public class Priceset extends Price implements NEXMLInterface {

	@XMLAttribute(name="object-type", inheritable=true)
	protected String object_type;

	/**
	 * Number of values per period. setTimeBase only enables indexing when this divides the
	 * period's base; for example, 24 values per DAY gives hourly slots.
	 */
	@XMLAttribute(name="values-per-period", defaultValue="1", inheritable=true)
	protected int vpp = 1;

	@XMLAttribute(name="period", inheritable=true)
	protected EnumPeriod period = EnumPeriod.DAY;

	/**
	 * Becomes true only when setTimeBase accepts period and vpp. It decides whether prices are
	 * placed in computed slots and whether writeTo emits the period attributes.
	 */
	protected boolean indexed = false;

	@XMLObject(tag="properties")
	protected Properties properties;

	/**
	 * Can hold null gaps, because setPrice(obj, idx) pads the list with nulls up to a slot beyond
	 * its end.
	 */
	@XMLObjectList(tag="price")
	protected Vector<Price> elementList = new Vector<Price>();

	/**
	 * Updated only for MINUTE, HOUR and DAY; for example, DAY with vpp 24 gives 3600. For the
	 * other periods it keeps its previous value.
	 */
	protected int sec_per_period = 1;			// helper value, calculated from vpp

	public Priceset() {
		super();
	}

	/**
	 * No begin date is set here, so date lookups return null or -1 until begin is assigned.
	 */
	public Priceset(EnumPeriod period, int vpp) {
		setTimeBase(period,vpp);
	}


	/**
	 * No time base is applied, so the set stays unindexed and added prices are appended.
	 */
	public Priceset(EnumCurrency currency, EnumUnit unit, String market, NECalendarDate begin, NECalendarDate end) {
		this.currency = currency;
		this.unit = unit;
		this.market = market;
		this.begin = begin;
		this.end = end;
	}

	public Priceset(EnumCurrency currency, EnumUnit unit, EnumPeriod period, int vpp, NECalendarDate begin, NECalendarDate end) {
		super();
		this.currency = currency;
		this.unit = unit;
		this.begin = begin;
		this.end = end;
		setTimeBase(period,vpp);
	}

	public Priceset(EnumPeriod period, int vpp, NECalendarDate begin, NECalendarDate end){
		super();
		this.begin = begin;
		this.end = end;
		setTimeBase(period,vpp);
	}

	public Priceset(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		initWith(dm,node,context);
	}

	/**
	 * The list is cleared rather than replaced, so a list obtained earlier from getElementList
	 * sees the reset; sec_per_period is not reset.
	 */
	public void init() {
		super.init();
		object_type				= null;

		vpp						= 1;
		period					= EnumPeriod.DAY;
		indexed					= false;

		properties				= null;
		elementList.clear();
	}

	public void initWith(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		// Only an element whose name equals getTag() is read; any other node leaves this object
		// untouched, without even calling init.
		if (node != null && node.getNodeType() == NEXMLNode.ELEMENT_NODE && node.getName().equals(getTag())) {
			init();
			object_id = node.getAttributeValue("object-id",true);
			object_type = node.getAttributeValue("object-type",true);

			code = node.getAttributeValue("code",true);
			code_type = EnumCodeType.getValue(node.getAttributeValue("code-type",true));
			symbol = node.getAttributeValue("symbol",true);

			// get currency, target currency, properties
			currency = EnumCurrency.getValue(node.getAttributeValue("currency",true));
			target_currency = EnumCurrency.getValue(node.getAttributeValue("target-currency",true));

			// get unit properties
			if (node.hasAttribute("per-quantity",true)) per_quantity = node.getAttributeDoubleValue("per-quantity", true);		
			unit = EnumUnit.getValue(node.getAttributeValue("unit",true));
			minor = node.getAttributeBooleanValue("minor",true);

			// get product properties
			product = node.getAttributeValue("product",true);
			product_type = node.getAttributeValue("product-type",true);

			// get market properties
			market = node.getAttributeValue("market",true);

			desc = node.getAttributeValue("desc");

			begin = node.getAttributeAsDate("begin", true);
			end = node.getAttributeAsDate("end", true);
			state = EnumStatus.getValue(node.getAttributeValue("state", true));

			// If the period attribute is absent, no time base is applied and indexed stays false
			// from init.
			setTimeBase(node.getAttributeValue("period", true), node.getAttributeValue("values-per-period", true));

			Price price;
			NEXMLNode subNode;
			Iterator<NEXMLNode> iter = node.getChildNodes();
			while (iter.hasNext()) {
				subNode = iter.next();
				if (subNode.getNodeType() == NEXMLNode.ELEMENT_NODE && subNode.getName().equals("price")) {
					price = new Price(dm, subNode, context);
					// A price carrying "i" goes to its own index, and one carrying "begin" goes to
					// the slot computed from that date. Any other price is appended, and addPrice
					// then derives its index and dates from its list position.
					if (indexed) {
						if (subNode.hasAttribute("i")) {
							setPrice(price, price.getIndex());
						} else if (subNode.hasAttribute("begin")) {
							setPrice(price, price.getBegin());
						} else {
							addPrice(price);
						}
					} else {
						addPrice(price);
					}
				} else if (subNode.getName().equals("properties")) {
					properties = new Properties(dm, subNode, context);
				}
			}
		}
	}


	/**
	 * Period attributes are written only for an indexed set. Null gaps in the list are skipped, so
	 * slot positions survive only through each price's own attributes.
	 */
	public NEXMLNode writeTo(NEXMLNode parent, NEXMLContext context, boolean depth) {
		NEXMLNode node = createNode(context, parent, namespace, getTag());

		node.addAttribute("object-id",object_id,true);
		node.addAttribute("object-type",object_type,true);
		node.addAttribute("code", code, true);
		node.addAttribute("code-type", code_type, true);

		if (indexed) {
			node.addAttribute("values-per-period",getVppString(),true);
			node.addAttribute("period",getPeriodString(),true);
		}
		addAttributes(node,context);
		node.addAttribute("state", state, true);

		node.addObject(properties, context, depth);

		Price price;
		Enumeration<Price> e1 = elementList.elements();
		while (e1.hasMoreElements()) {
			price = e1.nextElement();
			if (price != null) node.addObject(price,context,depth);
		}
		return node;
	}


	/**
	 * Returns null for an index outside the list and also for a padded gap.
	 */
	public Price getPrice(int idx) {
		if (idx < elementList.size() && idx >= 0) return elementList.elementAt(idx);
		return null;
	}

	public Price getPrice(NECalendarDate theBegin) {
		int idx = getIndexForBegin(theBegin);
		if (idx >= 0 && idx < elementList.size()) return elementList.elementAt(idx);
		return null;
	}

	/**
	 * The index comes from indexOf, which finds the first occurrence, so adding an object that is
	 * already in the list reuses its earlier position. Example: DAY, vpp 24, begin at 00:00; the
	 * third price (idx 2) gets begin 02:00 and end 03:00. The set's end is then pushed forward to
	 * cover that slot's end.
	 */
	public void addPrice(Price obj) {
		elementList.add(obj);
		if (obj != null && indexed && begin != null) {
			int idx = elementList.indexOf(obj);
			obj.setIndex(idx);
			obj.setBegin(getBeginForIndex(idx));
			NECalendarDate newEnd = getEndForIndex(idx);
			obj.setEnd(newEnd);
			if (end == null) end = newEnd.dateByAdding(0, 0, 0, 0, 0, 0);
			else if (end.before(newEnd)) end.setting(newEnd);
		}
	}

	/**
	 * Example: with size 2 and idx 5, nulls fill slots 2 to 4 and obj lands at 5. Index and begin
	 * are stamped only when indexed; unlike addPrice, the price's end and the set's end are left
	 * unchanged.
	 */
	public void setPrice(Price obj, int idx) {
		// a slot outside the set (-1 from the index lookups) is not stored
		if (idx < 0) return;
		if (indexed && obj != null) {
			obj.setIndex(idx);
			obj.setBegin(getBeginForIndex(idx));
		}
		if (elementList.size() <= idx) {
			while (elementList.size() < idx) elementList.add(elementList.size(), null);
			elementList.add(idx,obj);
		} else {
			elementList.set(idx,obj);
		}
	}

	/*
	 * set by the given begin date
	 */
	public void setPrice(Price obj, NECalendarDate begin) {
		// A price with a date takes a copy of that date as its begin and is placed through
		// setPrice(obj). A null price with a date stores null in the slot for that date.
		if (obj != null && begin != null) {
			obj.setBegin(begin.dateByAdding(0, 0, 0, 0, 0, 0));
			setPrice(obj);
		} else if (begin == null) {
			// do nothing
			return;
		} else {
			// make an empty price for this date
			setPrice(obj,getIndexForBegin(begin));
		}
	}


	/*
	 * set based upon the obj internal time setting
	 */
	public void setPrice(Price obj) {
		// Placement order is begin, then end, then a non-negative preset index. An indexed set
		// stores nothing when none of these is available. An unindexed set appends obj, even if it
		// is null.
		if (indexed) {
			int idx = -1;
			if (obj != null && obj.getBegin()!= null) {
				idx = getIndexForBegin(obj.getBegin());
				obj.setIndex(idx);
				setPrice(obj,idx);
			} else if (obj != null && obj.getEnd() != null) {
				idx = getIndexForEnd(obj.getEnd());
				obj.setIndex(idx);
				setPrice(obj,idx);
			} else if (obj != null && obj.getIndex()>=0) {
				setPrice(obj,obj.getIndex());
			}
		} else {
			elementList.add(obj);
		}
	}


	/**
	 * Same as setPrice(obj) except that the end date takes priority over the begin date. If
	 * neither date is present, including when obj is null, nothing is stored.
	 */
	public void setPriceWithEnd(Price obj) {
		if (indexed) {
			int idx = -1;
			if (obj != null && obj.getEnd()!= null) {
				idx = getIndexForEnd(obj.getEnd());
				obj.setIndex(idx);
			} else if (obj != null && obj.getBegin() != null) {
				idx = getIndexForBegin(obj.getBegin());
				obj.setIndex(idx);
			} else {
				return;
			}
			setPrice(obj,idx);
		} else {
			elementList.add(obj);
		}
	}

	public void setPriceWithEnd(Price obj, NECalendarDate end) {
		if (obj != null && end != null) {
			obj.setEnd(end.dateByAdding(0, 0, 0, 0, 0, 0));
			setPriceWithEnd(obj);
		}
	}



	/**
	 * A slot ends where the next slot begins, so slot idx ends at the begin of idx+1.
	 */
	public NECalendarDate getEndForIndex(int idx) {
		return getBeginForIndex(idx+1);
	}

	/**
	 * Slot length is the period's base divided by vpp, using integer division. Example: HOUR with
	 * vpp 4 gives 900 s, so idx 3 begins at begin + 2700 s. SECOND and MONTH ignore vpp. WEEK
	 * steps in days, YEAR steps in months, and any other period returns null.
	 */
	public NECalendarDate getBeginForIndex(int idx) {
		if (begin == null) return null;
		switch (period) {
		case SECOND:
			return begin.dateByAdding(0, 0, 0, 0, 0, idx);
		case MINUTE:
			int base = 60;
			return begin.dateByAdding(0, 0, 0, 0, 0, (base / vpp) * idx);
		case HOUR:
			base = 3600;
			return begin.dateByAdding(0, 0, 0, 0, 0, (base / vpp) * idx);
		case DAY:
			base = 86400;
			return begin.dateByAdding(0, 0, 0, 0, 0, (base / vpp) * idx);
		case WEEK:
			base = 7;
			return begin.dateByAdding(0, 0, (base / vpp) * idx, 0,0,0);
		case MONTH:
			return begin.dateByAdding(0, idx, 0, 0, 0, 0);
		case YEAR:
			base = 12;
			return begin.dateByAdding(0, (base / vpp) * idx, 0, 0, 0, 0);
		}
		return null;
	}

	/**
	 * Steps one slot back from theEnd, using the same slot lengths as getBeginForIndex. Example:
	 * DAY with vpp 24 subtracts 3600 s.
	 */
	public NECalendarDate getBeginForEnd(NECalendarDate theEnd) {
		switch (period) {
		case SECOND:
			return theEnd.dateByAdding(0, 0, 0, 0, 0, -1);
		case MINUTE:
			int base = 60;
			return theEnd.dateByAdding(0, 0, 0, 0, 0, -(base / vpp));
		case HOUR:
			base = 3600;
			return theEnd.dateByAdding(0, 0, 0, 0, 0, -(base / vpp));
		case DAY:
			base = 86400;
			return theEnd.dateByAdding(0, 0, 0, 0, 0, -(base / vpp));
		case WEEK:
			base = 7;
			return theEnd.dateByAdding(0, 0, -(base / vpp), 0,0,0);
		case MONTH:
			return theEnd.dateByAdding(0, -1, 0, 0, 0, 0);
		case YEAR:
			base = 12;
			return theEnd.dateByAdding(0, -(base / vpp), 0, 0, 0, 0);
		}
		return null;
	}


	/**
	 * The slot ending at endDate is the one before the slot that begins there. Example: DAY with
	 * vpp 24 and endDate at begin + 3 h gives 3 - 1 = 2. A date before begin gives -2, which
	 * setPrice(obj, idx) ignores.
	 */
	public int getIndexForEnd(NECalendarDate endDate) {
		return getIndexForBegin(endDate) - 1;
	}

	/**
	 * Returns begin when the list is empty. Indexed: returns the end of the last slot, which may
	 * be a padded gap. Unindexed: returns the latest end among the prices, if it is after begin.
	 */
	public NECalendarDate getCalculatedEnd() {
		NECalendarDate newEnd = begin;
		if (indexed && elementList.size() > 0) {
			newEnd = getEndForIndex(elementList.size()-1);
		}else if (elementList.size() > 0) {
			Price obj = null;
			NECalendarDate ts = null;
			Enumeration<Price> e = elementList.elements();
			while (e.hasMoreElements()) {
				obj = e.nextElement();
				if (obj != null) {
					ts = obj.getEnd();
					if (ts != null && ts.after(newEnd)) newEnd = ts;
				}
			}
		}
		return newEnd;
	}

	/**
	 * Rebuilds the date from its UTC string, so the stored end is a separate object from the price
	 * or slot date it came from.
	 */
	public void setCalculatedEnd() {
		NECalendarDate newEnd = getCalculatedEnd();
		end = new NECalendarDate(newEnd.toUTCString());
	}

	/**
	 * For fixed-length periods the index is the floor of elapsed whole seconds times vpp divided
	 * by the base. Example: DAY with vpp 24 and ts at begin + 5400 s gives 24 * 5400 / 86400 = 1.
	 * Dates before begin, or a null begin or ts, return -1.
	 */
	public int getIndexForBegin(NECalendarDate ts) {
		if (begin != null && ts != null && !ts.before(begin)) {
			switch (period) {
			case SECOND:
				long sec = (ts.getTimeInMillis() - begin.getTimeInMillis()) / 1000l;
				return (int) (vpp * sec);
			case MINUTE:
				int base = 60;
				sec = (ts.getTimeInMillis() - begin.getTimeInMillis()) / 1000l;
				return (int) (vpp * sec / base);
			case HOUR:
				base = 3600;
				sec = (ts.getTimeInMillis() - begin.getTimeInMillis()) / 1000l;
				return (int) (vpp * sec / base);
			case DAY:
				base = 86400;
				sec = (ts.getTimeInMillis() - begin.getTimeInMillis()) / 1000l;
				return (int) (vpp * sec / base);
			case WEEK:
				base = 604800;
				sec = (ts.getTimeInMillis() - begin.getTimeInMillis()) / 1000l;
				return (int) (vpp * sec / base);
			case MONTH:
				// MONTH and YEAR have no fixed length, so the loop walks forward step by step.
				// Only a date that exactly equals a step returns an index, and a date falling
				// between steps returns -1. Example: YEAR with vpp 4 steps three months at a time.
				NECalendarDate tmp = begin.dateByAdding(0,0,0,0,0,0);
				base = 1;
				int idx=0;
				while (true) {
					if (tmp.equals(ts)) return idx;
					tmp.adding(0,1,0,0,0,0);
					idx++;
					if (tmp.after(ts)) break;
				}
				// out of bounds
				return -1;
			case YEAR:
				tmp = begin.dateByAdding(0,0,0,0,0,0);
				base = 12;
				idx=0;
				while (true) {
					if (tmp.equals(ts)) return idx;
					tmp.adding(0,base/vpp,0,0,0,0);
					idx++;
					if (tmp.after(ts)) break;
				}
				// out of bounds
				return -1;
			}
		}
		return -1;
	}

	/**
	 * Returns 0 when vpp is not positive or the period has no case here, and -1 for MONTH and YEAR
	 * because their length varies. SECOND always returns 1; HOUR with vpp 4 returns 900.
	 */
	public int getPeriodInSeconds() {
		int base = 0;
		if (vpp >0) {
			switch (period) {
			case SECOND:
				base = 1;
				break;
			case MINUTE:
				base = 60 / vpp ;
				break;
			case HOUR:
				base = 3600 / vpp ;
				break;
			case DAY:
				base = 86400 / vpp ;
				break;
			case WEEK:
				base = 604800 / vpp;
				break;
			case MONTH:
			case YEAR:
				base = -1;
				break;
			}
		}
		return base;
	}

	/**
	 * If the guard fails, nothing changes, including indexed. Otherwise vpp and period are stored
	 * before validation, so a rejected vpp still replaces them and leaves indexed false. vpp must
	 * divide the base: only 1 for SECOND and MONTH, 1 or 7 for WEEK, divisors of 12 for YEAR. DAY
	 * with 7 is rejected because 86400 % 7 is not 0.
	 */
	public void setTimeBase(EnumPeriod period, int vpp) {
		if (period != null 
				&& period != EnumPeriod.BOUNDED	
				&& vpp > 0) {
			this.vpp = vpp;
			this.period = period;
			indexed = true;
			switch (this.period) {
			case SECOND:
			case MONTH:
				int base = 1; 
				if (vpp <= base && base % vpp == 0) {
					break;
				} else {
					System.err.println("ERROR: value for vpp by period year/month is invalid: " + vpp);
					indexed = false;
				}
				break;
			case MINUTE:
				base = 60; 
				if (vpp <= base && base % vpp == 0) {
					sec_per_period = base/vpp;
					break;
				} else {
					System.err.println("ERROR: value for vpp by period minute is invalid: " + vpp);
					indexed = false;
				}
				break;
			case HOUR:
				base = 3600; 
				if (vpp <= base && base % vpp == 0) {
					sec_per_period = base/vpp;
					break;
				} else {
					System.err.println("ERROR: value for vpp by period hour is invalid: " + vpp);
					indexed = false;
				}
				break;
			case DAY:
				base = 86400; 
				if (vpp <= base && base % vpp == 0) {
					sec_per_period = base/vpp;
					break;
				} else {
					System.err.println("ERROR: value for vpp by period day is invalid: " + vpp);
					indexed = false;
				}
				break;
			case WEEK:
				base = 7; 
				if (vpp <= base && base % vpp == 0) {
					break;
				} else {
					System.err.println("ERROR: value for vpp by period week is invalid: " + vpp);
					indexed = false;
				}
				break;
			case YEAR:
				base = 12; 
				if (vpp <= base && base % vpp == 0) {
					break;
				} else {
					System.err.println("ERROR: value for vpp by period year is invalid: " + vpp);
					indexed = false;
				}
				break;
			}
		}
	}

	/**
	 * An unparsable vpp string keeps the current vpp. The period field is assigned whatever
	 * getValue returns, even null, in which case the guard leaves indexed unchanged.
	 */
	public void setTimeBase(String periodstring, String vppstring) {
		if (periodstring != null) {
			period = EnumPeriod.getValue(periodstring);
			if (vppstring != null) try {vpp = Integer.parseInt(vppstring);} catch (Exception e) {}
			setTimeBase(period,vpp);
		}
	}

	public int getVpp() {
		return vpp;
	}

	public String getPeriodString() {
		if (period != null) return period.getValue(); 
		else return null;
	}

	public String getVppString() {
		return Integer.toString(vpp);
	}

	public String toString() {
		return "<ne-xml:priceset currency=\"" + currency + "\" per-amount=\"" + per_quantity + " " + unit + "\"/>";
	}


	public String getObject_type() {
		return object_type;
	}

	public void setObject_type(String object_type) {
		this.object_type = object_type;
	}


	@Override
	public void setTag(String tag) {
		super.setTag(tag);
	}

	/**
	 * Returns the live list, so changes made through it bypass index and date stamping.
	 */
	public Vector<Price> getElementList() {
		return elementList;
	}

	public boolean isIndexed() {
		return indexed;
	}

	public EnumPeriod getPeriod(){
		return this.period;
	}

	public Properties getProperties() {
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	/**
	 * Stores vpp without validation, so indexed and sec_per_period are not recomputed.
	 */
	public void setVpp(int vpp) {
		this.vpp = vpp;
	}

	/**
	 * Builds the most specific predicate the available fields allow. The period and
	 * values-per-period terms are added only when full is requested and the set is indexed.
	 */
	public String getXPath(boolean full) {
		if (object_id != null) {
			if (full && indexed && begin != null && unit != null && currency != null ) {
				return "*/" + getTag() + "[@object-id='" + object_id + "' and @currency='" + currency.getValue()
						+ "' and @unit='" + unit.getValue() + "' and @begin='" + begin.getAsUTCString()
						+ "' and @period='" + getPeriodString() + "' and @values-per-period='" + getVppString() + "']";
			} else 	if (begin != null && unit != null && currency != null ) {
				return "*/" + getTag() + "[@object-id='" + object_id + "' and @currency='" + currency.getValue()
						+ "' and @unit='" + unit.getValue() + "' and @begin='" + begin.getAsUTCString() + "']";
			} else 	if (begin != null && currency != null ) {
				return "*/" + getTag() + "[@object-id='" + object_id + "' and @currency='" + currency.getValue()
						+ "' and @begin='" + begin.getAsUTCString() + "']";
			} else {
				return "*/" + getTag() +"[@object-id='" + object_id + "']";
			}
		} else {
			return "*/" + getTag();
		}
	}

	

}
