/*
 * Holds deposit details (HTML text, IBAN and reference) read from a SOAP response and written back
 * by ksoap2 as three string properties in the order Html, IBAN, Reference. It also implements
 * java.io.Serializable, so an instance can be written with Java serialization as well; all three
 * fields are Strings.
 */
package com.renvifen.android.classes.Main;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DepositInformation implements KvmSerializable,Serializable
{
	public String html;
	public String iBAN;
	public String reference;
	
	public DepositInformation()
		{
		}

	public DepositInformation(SoapObject so)
		{
		if (so == null)
		return;

		// Each element is copied as text; a missing element, or a value that is neither a plain
		// SoapPrimitive nor a String, leaves the field null.
		if (so.hasProperty("Html"))
		{
		Object obj = so.getProperty("Html");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		html = j.toString();
		}
		else if (obj!= null && obj instanceof String){
		html = (String) obj;
		}
		}

		if (so.hasProperty("IBAN"))
		{
		Object obj = so.getProperty("IBAN");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		iBAN = j.toString();
		}
		else if (obj!= null && obj instanceof String){
		iBAN = (String) obj;
		}
		}

		if (so.hasProperty("Reference"))
		{
		Object obj = so.getProperty("Reference");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		reference = j.toString();
		}
		else if (obj!= null && obj instanceof String){
		reference = (String) obj;
		}
		}
		}

		@Override
		public Object getProperty(int index)
		{
		// Indexes 0 to 2 must stay in step with getPropertyInfo; any other index returns null.
		switch (index)
		{
		case 0: return html;
		case 1: return iBAN;
		case 2: return reference;
		}
		return null;
		}

		/**
		 * Ignores incoming values; fields are set only by the constructor or by direct assignment.
		 */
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
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "Html";
		break;
		case 1:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "IBAN";
		break;
		case 2:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "Reference";
		break;
		}
		}

		@Override
		public int getPropertyCount()
		{
		return 3;
		}

		}
