/*
 * Exercises the price-set XML round trip and the calendar, time-zone and date-format helpers,
 * printing every result to standard output for a reader to check. main builds a tester and calls
 * test(), which fills a daily priceset, attaches properties and an info message, serializes it to
 * an XML node and rebuilds a second priceset from that node. Each other public method runs its own
 * scenario; many of them centre on the Europe/Berlin summer-time switches of 2005 and 2011. The
 * class has no fields, so the methods share no state beyond the objects each one creates. Nothing
 * is asserted, and correctness is judged only from the printed lines.
 */
package com.elmelia;

import com.elmelia.foundation.NECalendarDate;
import com.elmelia.foundation.text.NEDateFormat;
import com.elmelia.gasxml.finance.object.Price;
import com.elmelia.gasxml.finance.object.Priceset;
import com.elmelia.gasxml.finance.object.type.EnumPeriod;
import com.elmelia.util.NECalendarUtil;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.MessageList;
import com.elmelia.xml.object.Properties;
import com.elmelia.xml.object.Property;
import com.elmelia.xml.object.type.EnumCurrency;
import com.elmelia.xml.object.type.EnumUnit;

import java.util.TimeZone;

/**
 * Test-Programm
 */
public class PriceListTester {

  /**
   * Only test() runs from here.
   */
  public static void main(String[] args) {

    PriceListTester tester = new PriceListTester();
    tester.test();
  }

  public void test() {
    
    NECalendarDate begin = new NECalendarDate("2011-05-01");
    // The fourth constructor argument is passed as null, and the priceset starts at 2011-05-01.
    Priceset pset = new Priceset(EnumPeriod.DAY, 1, begin, null);
    pset.setCurrency(EnumCurrency.EUR);
    pset.setUnit(EnumUnit.HOUR);
    pset.setMarket("Potsdam");
    pset.setProduct("PT");
    System.out.println(pset.getTag());
    
    // Adds 31 prices of 100.0, each dated begin plus a in the third offset position (the position
    // the testGMT comment treats as days). With a running from 0 to 30, this covers 2011-05-01 to
    // 2011-05-31, one price per day of May.
    for(int a=0; a < 31; a++) {
      pset.addPrice(new Price(100.0, begin.dateByAdding(0, 0, a, 0, 0, 0), null));
    }
    
    
    // The properties are attached before writeTo is called, so the serialized element is built
    // from a priceset that already carries the ID property and the message list.
    Properties props = new Properties("priceset props");
    props.addProperty(new Property("ID", "4711"));
    MessageList msgList = new MessageList();
    // The info message is keyed by the priceset's own XPath, taken with the flag false.
    msgList.addInfo(pset.getXPath(false), "Info");
    props.setPropertyObject("messages", msgList);
    pset.setProperties(props);
    
    NEXMLNode element = pset.writeTo(null, null, true);
    System.out.println(element.toXMLString());
    
    // Rebuilds a priceset from the written node with a fresh marshaller and context, so comparing
    // the two printed XML strings shows whether the round trip loses anything.
    Priceset newPset = new Priceset(new NEXMLDataMarshaller(), element, new NEXMLContext());
    System.out.println(newPset.toXMLString());
  }
  
  public void testLocal() {
    
    // local only serves as a holder that receives date's instant inside the summer-time loop.
    NECalendarDate local = new NECalendarDate();
    
    
    NECalendarDate date = new NECalendarDate("2011-03-24T04");
    System.out.println("UTC: " + date.toUTCString());
    // The date is printed with its offset before and after localize to show whether the instant
    // moves or only the zone changes.
    date.localize(TimeZone.getDefault());
    System.out.println("UTC: " + date.toUTCString());
    
    // 2011-03-27 is the Sunday on which Europe/Berlin switched to summer time, and the header
    // printed below labels this block that way.
    date.setting(2011, 3, 27, 0, 0, 0);
    long time = date.getTimeInMillis(); 
    
    System.out.println("==================== Test local ==========================");
    System.out.println("==================== zu Sommerzeit ==========================");
    System.out.println("Zone: " + date.getTimeZone().toString());
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    System.out.println("useDaylightTime: " + date.getTimeZone().useDaylightTime());
    System.out.println("UTC: " + date.toUTCString());
    
    
    // adding changes date itself, so after 24 one-hour steps date sits a day later. The offset
    // printed after the loop is therefore taken at that later instant, not at the start.
    for(int a = 0; a < 24; a++) {
      date.adding(0, 0, 0, 1, 0, 0);
      local.setTimeInMillis(date.getTimeInMillis());
      System.out.println("UTC: " + date.toUTCString() + " ist: " + NECalendarUtil.getTimeZoneChanging(local));
    }
    time = date.getTimeInMillis();
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    
    date = new NECalendarDate();
    // 2011-10-30 is the Sunday on which Europe/Berlin returned to winter time; that day has 25
    // local hours, hence the 25 iterations below.
    date.setting(2011, 10, 30, 0, 0, 0);
    time = date.getTimeInMillis(); 
    System.out.println("==================== zu Winterzeit ==========================");
    System.out.println("Zone: " + date.getTimeZone().toString());
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    System.out.println("useDaylightTime: " + date.getTimeZone().useDaylightTime());
    System.out.println("UTC: " + date.toUTCString());
    
    int off = 0;
    int hour = 0;
    // Unlike the summer loop, dateByAdding leaves date unchanged, so each upDate is date plus a
    // hours and the offset printed after the loop equals the one printed before it.
    for(int a = 0; a < 25; a++) {
      hour = a + 1;
      NECalendarDate upDate = date.dateByAdding(0, 0, 0, a, 0, 0);
      // off is set to 1 once a negative zone change is reported and is never reset. For example,
      // if the change shows at a=2, realhour prints 4 there, and from then on it stays one ahead
      // of hour.
      if(NECalendarUtil.getTimeZoneChanging(upDate) < 0)
      {
        off = 1;
      }
      System.out.println("UTC: " + upDate.toUTCString() + " realhour=" + (hour + off) + " hour=" + hour + " index=" + a + " ist: " + NECalendarUtil.getTimeZoneChanging(upDate));
    }
    time = date.getTimeInMillis();
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    
  }
  
  public void testUtil() {
    System.out.println("==================== Test Util ==========================");

    // aDate and bDate parse the same string, which leaves bDate as an untouched copy to compare
    // against aDate after its zone is changed.
    NECalendarDate aDate = new NECalendarDate("2005-03-26T06:00:00+01:00");
    System.out.println(aDate.toUTCString() + " has hours next day = " + NECalendarUtil.hoursInDay(aDate));
    
    aDate.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
    System.out.println(aDate.toUTCString() + " has hours next day = " + NECalendarUtil.hoursInDay(aDate));

    NECalendarDate bDate = new NECalendarDate("2005-03-26T06:00:00+01:00");
    System.out.println(bDate.toUTCString() + " has hours next day = " + NECalendarUtil.hoursInDay(bDate));
    
    // The zone is set before the instant is copied in, so date carries bDate's instant under
    // Europe/Berlin.
    NECalendarDate date = new NECalendarDate();
    date.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
    date.setTimeInMillis(bDate.getTimeInMillis());
    System.out.println(date.toUTCString() + " has hours next day = " + NECalendarUtil.hoursInDay(date));
    
    // Same instant as before, written with the short "+01" offset, to compare its hours-in-day
    // result with the "+01:00" form.
    bDate = new NECalendarDate("2005-03-26T06:00:00+01");
    System.out.println(bDate.toUTCString() + " has hours next day = " + NECalendarUtil.hoursInDay(bDate));
    bDate.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
    System.out.println(bDate.toUTCString() + " has hours next day = " + NECalendarUtil.hoursInDay(bDate));
    
    // Using all-zero offsets gives date bDate's instant. The loop then steps only date, keeping
    // bDate as the fixed first argument of getHourIndex.
    date = bDate.dateByAdding(0, 0, 0, 0, 0, 0);
    for (int a = 0; a < 24; a++) {
          date.adding(0, 0, 0, 1, 0, 0);
          System.out.println("date: " + date.toUTCString() + " ;pos: " + NECalendarUtil.getHourIndex(bDate, date));
    }
  }
  
  public void testFormat() {
    System.out.println("==================== Test Format ==========================");

    NECalendarDate aDate = new NECalendarDate("2005-03-26T06:00:00+01:00");
    NEDateFormat formatter = new NEDateFormat("MM.YYYY;");
    // The loop prints before it advances, so the line after the loop shows the 25th value, 24
    // steps of one in the second offset position past the start.
    for(int a = 0; a < 24; a++) {
      System.out.println("Format MM.YYYY; => " + formatter.format(aDate));
      aDate.adding(0, 1, 0, 0, 0, 0);
    }
    System.out.println("Format MM.YYYY; => " + formatter.format(aDate));
  }
  
  public void testA() {
    System.out.println("==================== Test A ==========================");

    // 00:00 at +01 is 23:00 UTC on 2005-03-26. Two one-hour steps reach 01:00 UTC, the instant at
    // which Berlin jumps from 02:00+01 to 03:00+02.
    String uts = "2005-03-27T00:00:00+01";
    
    NECalendarDate udate = new NECalendarDate(uts);
    long utime = udate.getTimeInMillis();
    System.out.println("UTC GMT: " + udate.toUTCString());
    System.out.println("Zone: " + udate.getTimeZone().toString());
    System.out.println("offset TimeZone: " + udate.getTimeZone().getOffset(utime));
    System.out.println("useDaylightTime: " + udate.getTimeZone().useDaylightTime());
    
    NECalendarDate date = new NECalendarDate();
    TimeZone tz = TimeZone.getTimeZone("Europe/Berlin");
    date.setTimeZone(tz);
    // Only the instant is copied, so udate and date show the same moment under a fixed +01 and
    // under Europe/Berlin.
    date.setTimeInMillis(utime);
    long time = date.getTimeInMillis(); 
    System.out.println("UTC LOC: " + date.toUTCString());
    System.out.println("Zone: " + date.getTimeZone().toString());
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    System.out.println("useDaylightTime: " + date.getTimeZone().useDaylightTime());
    
    for(int a = 0; a < 24; a++) {
      udate.adding(0, 0, 0, 1, 0, 0);
      date.setTimeInMillis(udate.getTimeInMillis());
      System.out.println("UTC GMT: " + udate.toUTCString() + " ;UTC LOC: " + date.toUTCString());
    }
  }


  public void testB() {
    System.out.println("==================== Test B ==========================");

    // 00:00 at +01 is 23:00 UTC on 2005-10-29, which is 01:00+02 in Berlin. After two steps udate
    // reaches 01:00 UTC, where Berlin falls back from 03:00+02 to 02:00+01.
    String uts = "2005-10-30T00:00:00+01";
    
    NECalendarDate udate = new NECalendarDate(uts);
    long utime = udate.getTimeInMillis();
    System.out.println("UTC GMT: " + udate.toUTCString());
    System.out.println("Zone: " + udate.getTimeZone().toString());
    System.out.println("offset TimeZone: " + udate.getTimeZone().getOffset(utime));
    System.out.println("useDaylightTime: " + udate.getTimeZone().useDaylightTime());
    
    NECalendarDate date = new NECalendarDate();
    TimeZone tz = TimeZone.getTimeZone("Europe/Berlin");
    date.setTimeZone(tz);
    date.setTimeInMillis(utime);
    long time = date.getTimeInMillis(); 
    System.out.println("UTC LOC: " + date.toUTCString());
    System.out.println("Zone: " + date.getTimeZone().toString());
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    System.out.println("useDaylightTime: " + date.getTimeZone().useDaylightTime());
    
    for(int a = 0; a < 24; a++) {
    udate.adding(0, 0, 0, 1, 0, 0);
      date.setTimeInMillis(udate.getTimeInMillis());
      System.out.println("UTC GMT: " + udate.toUTCString() + " ;UTC LOC: " + date.toUTCString() );
    }
  }

  
  public void testBoth() {
    System.out.println("==================== Test ==========================");
    // 02:00 at +01 is 01:00 UTC, the exact instant of Berlin's 2005 switch to summer time.
    String uts = "2005-03-27T02:00:00+01";
    
    NECalendarDate udate = new NECalendarDate(uts);
    long utime = udate.getTimeInMillis();
    System.out.println("Zone: " + udate.getTimeZone().toString());
    System.out.println("offset TimeZone: " + udate.getTimeZone().getOffset(utime));
    System.out.println("useDaylightTime: " + udate.getTimeZone().useDaylightTime());
    System.out.println("UTC: " + udate.toUTCString());
    
    // No zone is set on date, so its zone and offset come from the no-argument constructor, for
    // comparison with udate's parsed zone.
    NECalendarDate date = new NECalendarDate();
    date.setTimeInMillis(utime);
    long time = date.getTimeInMillis(); 
    System.out.println("Zone: " + date.getTimeZone().toString());
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    System.out.println("useDaylightTime: " + date.getTimeZone().useDaylightTime());
    System.out.println("UTC: " + date.toUTCString());
  }
  
  /**
   * Adds one day at a time and prints the date at its +01 offset. March has 31 days, so 31 steps
   * from 2005-03-01 end on 2005-04-01.
   */
  public void testGMT() {
    
    NECalendarDate date = new NECalendarDate("2005-03-01T00:00:00+01");
    long time = date.getTimeInMillis(); 
    
    System.out.println("==================== Test GMT ==========================");
    System.out.println("==================== zu Sommerzeit ==========================");
    System.out.println("Zone: " + date.getTimeZone().toString());
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    System.out.println("useDaylightTime: " + date.getTimeZone().useDaylightTime());
    System.out.println("UTC: " + date.toUTCString());
    
    for(int a = 0; a < 31; a++) {
      date.adding(0, 0, 1, 0, 0, 0);
      System.out.println("UTC: " + date.toUTCString());
    }
    time = date.getTimeInMillis();
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    
    // setting resets the date that the March loop has moved, so the October run starts fresh and
    // not from the end of March.
    date.setting(2005, 10, 1, 0, 0, 0);
    time = date.getTimeInMillis(); 
    System.out.println("==================== zu Winterzeit ==========================");
    System.out.println("Zone: " + date.getTimeZone().toString());
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    System.out.println("useDaylightTime: " + date.getTimeZone().useDaylightTime());
    System.out.println("UTC: " + date.toUTCString());
    
    for(int a = 0; a < 31; a++) {
      date.adding(0, 0, 1, 0, 0, 0);
      System.out.println("UTC: " + date.toUTCString());
    }
    time = date.getTimeInMillis();
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    
  }
  
  public void testDate() {
    
    NECalendarDate date = new NECalendarDate();
    
    // 1 January and 20 April are used so that the printed offsets and zones can be compared for a
    // winter and a summer date.
    date.setting(2005, 1, 1, 10, 0, 0);
    
    System.out.println("date    UTC: " + date.toUTCString());
    long time = date.getTimeInMillis();
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    System.out.println("useDaylightTime: " + date.getTimeZone().useDaylightTime());
    System.out.println("Zone: " + date.getTimeZone().toString());
    
    date.setting(2005, 4, 20, 10, 0, 0);
    
    time = date.getTimeInMillis();
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    System.out.println("useDaylightTime: " + date.getTimeZone().useDaylightTime());
    System.out.println("Zone: " + date.getTimeZone().toString());
    
    date = new NECalendarDate("2005-05-20T11:11:11+00");
    
    time = date.getTimeInMillis();
    System.out.println("offset TimeZone: " + date.getTimeZone().getOffset(time));
    System.out.println("useDaylightTime: " + date.getTimeZone().useDaylightTime());
    System.out.println("Zone: " + date.getTimeZone().toString());
    
    NEDateFormat formatter = new NEDateFormat("dd.MM.yyyy hh");
    // The loop runs 49 times, for a from 1 to 49. Each pass advances by one day and one hour,
    // formats the result, then parses the string back. The next pass starts from the parsed value,
    // so any difference between the format and parse steps builds up over the run.
    for(int a = 1; a < 50; a++) {
      System.out.println("date        UTC: " + date.toUTCString());
      System.out.println("date FORMATIERT: " + formatter.format(date));
      date = date.dateByAdding(0, 0, 1, 1, 0, 0);
      System.out.println("new date    UTC: " + date.toUTCString());
      String dateStr = formatter.format(date);
      System.out.println("date string    : " + dateStr);
      date = formatter.parseString(dateStr);
    }
    // The same partial string is parsed once with a reference date and once without one, the "mit"
    // (with) and "ohne" (without) labels printed below.
    date = formatter.parse(date, "11.2005");
    System.out.println("11.2005 mit date: " + date.toUTCString());
    date = formatter.parseString("11.2005");
    System.out.println("11.2005 ohne date: " + date.toUTCString());
    
    System.out.println("1: date mit format: " + formatter.format(date));
    // This format overload takes its pattern as an argument in place of the formatter's own
    // pattern.
    System.out.println("2: date mit format: " + formatter.format(date,"yyyy-MM-ddTHHmm"));
    System.out.println("UTC: " + date.toUTCString());
    
    // The third argument is a pattern, given per call, for reading "02.03.05".
    date = formatter.parse(date, "02.03.05", "dd/MM");
    System.out.println("UTC: " + date.toUTCString());
    
    // searchDate carries an explicit +02:00 offset and begin carries none. Each comparison prints
    // only when it holds, and the equals branch also prints both zones.
    NECalendarDate searchDate = new NECalendarDate("2003-10-05T06:00:00+02:00");
    
    NECalendarDate begin = new NECalendarDate("2003-10-05T06:00:00");
    System.out.println("<");
    if(searchDate.before(begin)) {
      System.out.println("Vergleich before: " + searchDate.toUTCString() + " < " + begin.toUTCString());
    }
    System.out.println(">");
    if(searchDate.after(begin)) {
      System.out.println("Vergleich after: " + searchDate.toUTCString() + " > " + begin.toUTCString());
    }
    System.out.println("=");
    if(searchDate.equals(begin)) {
      System.out.println("Vergleich equals: " + searchDate.toUTCString() + " = " + begin.toUTCString());
      System.out.println("Vergleich equals: " + searchDate.getTimeZone().toString() + "\n = " + begin.getTimeZone().toString() );
    }
    
  }
  
  
  public void testDF() {
    NECalendarDate date = new NECalendarDate();
    NEDateFormat formatter = new NEDateFormat("dd.MM.yyyy");
    
    System.out.println("===== forward parsing dd.MM.yyyy =====");
    date.setting(2008, 4, 21, 10, 0, 0);
    // Because parse replaces date, setting is called again before each parse that uses a reference
    // date, so every such case starts from 2008-04-21 10:00.
    date = formatter.parse(date, "11.05");
    System.out.println("11.05 date: " + date.toUTCString());
    date = formatter.parse(null, "11.05");
    System.out.println("11.05 date: " + date.toUTCString());

    date.setting(2008, 4, 21, 10, 0, 0);
    date = formatter.parse(date, "11");
    System.out.println("11 date: " + date.toUTCString());
    date = formatter.parse(null, "11");
    System.out.println("11 date: " + date.toUTCString());


    System.out.println("===== reverse parsing dd.MM.yyyy =====");
    // The reverse flag stays on this formatter for both of the following cases. It affects only
    // the dd.MM.yyyy formatter, which is replaced below.
    formatter.setReverseParsing(true);
    date.setting(2008, 4, 21, 10, 0, 0);
    date = formatter.parse(date, "11.05");
    System.out.println("11.05 date: " + date.toUTCString());
    date = formatter.parse(null, "11.05");
    System.out.println("11.05 date: " + date.toUTCString());

    date.setting(2008, 4, 21, 10, 0, 0);
    date = formatter.parse(date, "11");
    System.out.println("11 date: " + date.toUTCString());
    date = formatter.parse(null, "11");
    System.out.println("11 date: " + date.toUTCString());
    
    // The forward MM.yyyy cases run on a newly created formatter; setReverseParsing(true) is
    // applied to it separately before its reverse cases.
    formatter = new NEDateFormat("MM.yyyy");
    System.out.println("===== forward parsing MM.yyyy =====");
    date.setting(2008, 4, 21, 10, 0, 0);
    date = formatter.parse(date, "11.05");
    System.out.println("11.05 date: " + date.toUTCString());
    date = formatter.parse(null, "11.05");
    System.out.println("11.05 date: " + date.toUTCString());

    date.setting(2008, 4, 21, 10, 0, 0);
    date = formatter.parse(date, "11");
    System.out.println("11 date: " + date.toUTCString());
    date = formatter.parse(null, "11");
    System.out.println("11 date: " + date.toUTCString());


    System.out.println("===== reverse parsing MM.yyyy =====");
    formatter.setReverseParsing(true);
    date.setting(2008, 4, 21, 10, 0, 0);
    date = formatter.parse(date, "11.05");
    System.out.println("11.05 date: " + date.toUTCString());
    date = formatter.parse(null, "11.05");
    System.out.println("11.05 date: " + date.toUTCString());

    date.setting(2008, 4, 21, 10, 0, 0);
    date = formatter.parse(date, "11");
    System.out.println("11 date: " + date.toUTCString());
    date = formatter.parse(null, "11");
    System.out.println("11 date: " + date.toUTCString());
  }
}
