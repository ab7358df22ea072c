/*
 * Holds the DepositInformation2 entries of a reply; MainManager.GetDepositInfo2 passes its result
 * straight in, so a reply with no result gives an empty list instead of null. The KvmSerializable
 * methods hand the same entries to ksoap2 by index.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorDepositInformation2 extends Vector<DepositInformation2> implements KvmSerializable
{
	public VectorDepositInformation2(SoapObject vectorDepositInformation2Temp)
	{
		if (vectorDepositInformation2Temp == null) return;

		if (vectorDepositInformation2Temp != null)
		{
			int soapObjectSize = vectorDepositInformation2Temp.getPropertyCount();
			for (int i = 0; i < soapObjectSize; i++)
			{
				Object obj = vectorDepositInformation2Temp.getProperty(i);
				// The exact class test skips null and SoapPrimitive children, so the entry count
				// can be lower than the reply's getPropertyCount.
				if (obj != null && obj.getClass().equals(SoapObject.class))
				{
					SoapObject j = (SoapObject) vectorDepositInformation2Temp.getProperty(i);
					add(new DepositInformation2(j));
				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// Vector.get throws outside 0 to size()-1.
		return this.get(propertyIndex);
	}

	@Override
	public int getPropertyCount()
	{
		return this.size();
	}

	/**
	 * Same name and type for every index, so each entry is written as a "depositinformation2" element.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info)
	{
		info.name = "depositinformation2";
		info.type = DepositInformation2.class;
	}

	@Override
	public void setProperty(int index, Object value)
	{

	}
}
