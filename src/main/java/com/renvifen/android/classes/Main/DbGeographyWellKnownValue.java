/*
 * Carries a geography value as a coordinate system id plus its well-known text and binary forms,
 * read from a SOAP response and written back through ksoap2's KvmSerializable contract. The
 * constructor reads each element only when present, parsing SoapPrimitive text or taking an
 * already converted value, and getProperty and getPropertyInfo describe the same four slots in the
 * same order.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DbGeographyWellKnownValue implements KvmSerializable
{
	/**
	 * Parsed with Integer.parseInt; an absent element leaves 0, and non-numeric text throws
	 * NumberFormatException from the constructor.
	 */
	public int coordinateSystemId;
	public boolean coordinateSystemIdSpecified;
	public String wellKnownText;
	public VectorByte wellKnownBinary;
	
	public DbGeographyWellKnownValue()
		{
		}

	public DbGeographyWellKnownValue(SoapObject so)
		{
		if (so == null)
		return;

		if (so.hasProperty("CoordinateSystemId"))
		{
		Object obj = so.getProperty("CoordinateSystemId");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		coordinateSystemId = Integer.parseInt(j.toString());
		}
		else if (obj!= null && obj instanceof Number){
		coordinateSystemId = (int) obj;
		}
		}

		if (so.hasProperty("CoordinateSystemIdSpecified"))
		{
		Object obj = so.getProperty("CoordinateSystemIdSpecified");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		coordinateSystemIdSpecified = Boolean.parseBoolean(j.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		coordinateSystemIdSpecified = (boolean) obj;
		}
		}

		if (so.hasProperty("WellKnownText"))
		{
		Object obj = so.getProperty("WellKnownText");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		wellKnownText = j.toString();
		}
		else if (obj!= null && obj instanceof String){
		wellKnownText = (String) obj;
		}
		}

		if (so.hasProperty("WellKnownBinary"))
		{
		// Unlike the nested objects in the other classes, this element must arrive as a
		// SoapPrimitive, which VectorByte is built from; any other element type makes the cast
		// throw.
		SoapPrimitive j = (SoapPrimitive) so.getProperty("WellKnownBinary");
		wellKnownBinary = new VectorByte (j);
		}
		}

		@Override
		public Object getProperty(int index)
		{
		switch (index)
		{
		case 0: return coordinateSystemId;
		case 1: return coordinateSystemIdSpecified;
		case 2: return wellKnownText;
		// Sent in string form (base64) to match the STRING_CLASS declared for index 3, or null
		// when there is no binary.
		case 3: return wellKnownBinary != null ? wellKnownBinary.toString() : null;
		}
		return null;
		}

		@Override
		public void setProperty(int index, Object value)
		{
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
		switch (index)
		{
		case 0:
		// INTEGER_CLASS matches the int field, which getProperty returns boxed as an Integer.
		info.type = PropertyInfo.INTEGER_CLASS;
		info.name = "CoordinateSystemId";
		break;
		case 1:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "CoordinateSystemIdSpecified";
		break;
		case 2:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "WellKnownText";
		break;
		case 3:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "WellKnownBinary";
		break;
		}
		}

		@Override
		public int getPropertyCount()
		{
		// Four slots, indexes 0 to 3, matching both switches.
		return 4;
		}

		}
