/*
 * Converts in both directions between a ksoap2 parent object and a list of strings. The SoapObject
 * constructor reads replies, while the empty constructor plus Vector's add builds a request array
 * that the serializer walks through getPropertyCount, getProperty and getPropertyInfo.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A .NET string array: each entry travels as a "string" element in the Arrays namespace. Only
 * text children become entries; nil items are dropped.
 */
public class VectorString extends Vector<String> implements KvmSerializable
{
	public VectorString()
	{

	}

	public VectorString(SoapObject vectorStringTemp)
	{
		if (vectorStringTemp == null) return;

		int soapObjectSize = vectorStringTemp.getPropertyCount();
		for (int i = 0; i < soapObjectSize; i++)
		{
			Object obj = vectorStringTemp.getProperty(i);
			// The class check is exact, so only plain SoapPrimitive children give their text here,
			// and nested SoapObject children are skipped.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				add(((SoapPrimitive) obj).toString());
			}
			else if (obj instanceof String)
			{
				add((String) obj);
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		return this.get(propertyIndex);
	}

	@Override
	public int getPropertyCount()
	{
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info)
	{
		info.name = "string";
		info.type = PropertyInfo.STRING_CLASS;
		info.namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays";
	}

	/**
	 * The arguments are ignored, so the list changes only through Vector's own methods.
	 */
	@Override
	public void setProperty(int index, Object value)
	{

	}
}
