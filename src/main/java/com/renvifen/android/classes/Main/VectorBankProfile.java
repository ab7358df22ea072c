/*
 * A list of BankProfile objects filled from a SOAP array's child objects, which also acts as a
 * KvmSerializable whose properties are its elements. The count and the per-index values come
 * straight from the underlying Vector.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorBankProfile extends Vector<BankProfile> implements KvmSerializable
{
	public VectorBankProfile()
	{

	}

	public VectorBankProfile(SoapObject vectorBankProfileTemp)
	{
		if (vectorBankProfileTemp == null) return;

		if (vectorBankProfileTemp != null)
		{
			int soapObjectSize = vectorBankProfileTemp.getPropertyCount();
			for (int i = 0; i < soapObjectSize; i++)
			{
				Object obj = vectorBankProfileTemp.getProperty(i);
				// The exact-class test admits only SoapObject children. Nulls and primitive values
				// are dropped without error, and the remaining children keep their relative order.
				if (obj != null && obj.getClass().equals(SoapObject.class))
				{
					SoapObject j = (SoapObject) vectorBankProfileTemp.getProperty(i);
					add(new BankProfile(j));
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

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info)
	{
		// The same name and class are reported for every index, since all elements are
		// BankProfile.
		info.name = "bankprofile";
		info.type = BankProfile.class;
	}

	@Override
	public void setProperty(int index, Object value)
	{

	}
}
