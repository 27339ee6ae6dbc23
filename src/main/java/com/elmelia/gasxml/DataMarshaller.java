/*
 * Registers each GAS-XML tag with the fully qualified business class that represents it, in the
 * inherited businessClasses map. Either constructor fills the map; the one taking a context also
 * stores it in the inherited context field.
 */
package com.elmelia.gasxml;

import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;

/**
 * Data-Marshaller für GAS-XML mit Zuordnung der Tags zu den Business-Klassen.
 */
public class DataMarshaller extends NEXMLDataMarshaller
{
   public static final String CL = "GAS-XML 3.2";

   /**
    * Eigentlicher Konstruktor 
    * @param context Parsing-Context
    */
	public DataMarshaller (NEXMLContext context)
	{
		// Runs the no-argument constructor first, so the tag map is filled before the context is
		// stored.
		this();
		this.context = context;
	}

   /**
    * Interner Konsturktor zur initialisierung der Business-Klassen
    */
	public DataMarshaller () {
	   businessClasses.put("priceset",        "com.elmelia.gasxml.finance.object.Priceset");
	   businessClasses.put("pricelist",       "com.elmelia.gasxml.finance.object.Pricelist");
	   businessClasses.put("person",          "com.elmelia.gasxml.finance.object.Person");
	   businessClasses.put("company",         "com.elmelia.gasxml.finance.object.Company");
	   businessClasses.put("invoice",         "com.elmelia.gasxml.finance.object.Invoice");
	   businessClasses.put("accounting",      "com.elmelia.gasxml.finance.object.Accounting");
	   businessClasses.put("price",           "com.elmelia.gasxml.finance.object.Price");
	   businessClasses.put("businesspartner", "com.elmelia.gasxml.finance.object.Partner");
      // Two tags, "businesspartner" and "partner", map to the same Partner class.
      businessClasses.put("partner",         "com.elmelia.gasxml.finance.object.Partner");
	}

	@Override
	public String toString () {
		// Embeds the CL label, giving DataMarshaller cl="GAS-XML 3.2"/>.
		return "DataMarshaller cl=\"" + CL + "\"/>";
	}
}
