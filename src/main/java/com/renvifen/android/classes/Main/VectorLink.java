/*
 * Parses a SoapObject's link children into Link objects and exposes them to ksoap2 for
 * serialization, with the property count equal to the list size.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorLink extends Vector<Link> implements KvmSerializable
{
	public VectorLink(SoapObject vectorLinkTemp)
	{
		// Returning here keeps the object a usable empty list.
		if (vectorLinkTemp == null) return;

		if (vectorLinkTemp != null)
		{
			int soapObjectSize = vectorLinkTemp.getPropertyCount();
			for (int i = 0; i < soapObjectSize; i++)
			{
				Object obj = vectorLinkTemp.getProperty(i);
				// Only children of class SoapObject can be turned into a Link; everything else is
				// passed over.
				if (obj != null && obj.getClass().equals(SoapObject.class))
				{
					SoapObject j = (SoapObject) vectorLinkTemp.getProperty(i);
					add(new Link(j));
				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// Index order is the order the links were added in the constructor.
		return this.get(propertyIndex);
	}

	@Override
	public int getPropertyCount()
	{
		return this.size();
	}

	/**
	 * Same name and type for every index, so each entry is written as a "link" element.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info)
	{
		info.name = "link";
		info.type = Link.class;
	}

	@Override
	public void setProperty(int index, Object value)
	{

	}
}
