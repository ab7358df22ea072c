/*
 * Turns the pay item children of a SoapObject into PayItem objects, keeping their order, and
 * serves the same list to ksoap2 when it is written.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorPayItem extends Vector<PayItem> implements KvmSerializable
{
	public VectorPayItem(SoapObject vectorPayItemTemp)
	{
		// A null argument yields an empty list.
		if (vectorPayItemTemp == null) return;

		if (vectorPayItemTemp != null)
		{
			int soapObjectSize = vectorPayItemTemp.getPropertyCount();
			for (int i = 0; i < soapObjectSize; i++)
			{
				Object obj = vectorPayItemTemp.getProperty(i);
				// A child counts only when its class equals SoapObject; with four children of
				// which one is null, three PayItems are added.
				if (obj != null && obj.getClass().equals(SoapObject.class))
				{
					SoapObject j = (SoapObject) vectorPayItemTemp.getProperty(i);
					add(new PayItem(j));
				}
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

	/**
	 * Same name and type for every index, so each entry is written as a "payitem" element.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info)
	{
		info.name = "payitem";
		info.type = PayItem.class;
	}

	@Override
	public void setProperty(int index, Object value)
	{

	}
}
