/*
 * Holds one language tag and its HTML text, read from a SOAP element by the only constructor. It
 * does not implement KvmSerializable, so it has no ksoap2 property mapping of its own.
 */
package com.renvifen.android.classes.Main;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DepositInformationData 
{
	public String language;
	public String Html;
	
	public DepositInformationData(SoapObject so)
		{
		if (so == null)
		return;

		// A missing element, or a value that is neither a plain SoapPrimitive nor a String, leaves
		// language or Html null.
		if (so.hasProperty("language"))
		{
		Object obj = so.getProperty("language");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		language = j.toString();
		}
		else if (obj!= null && obj instanceof String){
		language = (String) obj;
		}
		}

		if (so.hasProperty("Html"))
		{
		Object obj = so.getProperty("Html");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		Html = j.toString();
		}
		else if (obj!= null && obj instanceof String){
		Html = (String) obj;
		}
		}
		}

		}
