/*
 * Variant of DepositInformation in which the deposit text comes as a list of
 * DepositInformationData entries in the Data element instead of a single Html string. The
 * constructor fills data, IBAN and reference, but the KvmSerializable methods describe only two
 * properties, IBAN at index 0 and Reference at index 1. As a result, data is read from responses
 * but is not among the properties ksoap2 writes.
 */
package com.renvifen.android.classes.Main;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DepositInformation2 implements KvmSerializable,Serializable
{
	public VectorDepositInformationData data;
	public String iBAN;
	public String reference;
	
	public DepositInformation2()
		{
		}

	public DepositInformation2(SoapObject so)
		{
		if (so == null)
		return;

		if (so.hasProperty("Data"))
		{
		// The Data element must be a SoapObject, from which VectorDepositInformationData is
		// constructed.
		SoapObject j = (SoapObject) so.getProperty("Data");
		data = new VectorDepositInformationData (j);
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
		switch (index)
		{
		case 0: return iBAN;
		case 1: return reference;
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
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "IBAN";
		break;
		case 1:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "Reference";
		break;
		}
		}

		@Override
		public int getPropertyCount()
		{
		// Two slots, matching the two cases in each switch.
		return 2;
		}

		}
