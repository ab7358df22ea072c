/*
 * Turns each child element of a SOAP reply into a Cheque entry, and through KvmSerializable lets
 * ksoap2 write the list back out using the Vector's own get and size. A null reply leaves the list
 * empty.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorCheque extends Vector<Cheque> implements KvmSerializable
{
	public VectorCheque(SoapObject vectorChequeTemp)
	{
		if (vectorChequeTemp == null) return;

		if (vectorChequeTemp != null)
		{
			int soapObjectSize = vectorChequeTemp.getPropertyCount();
			for (int i = 0; i < soapObjectSize; i++)
			{
				Object obj = vectorChequeTemp.getProperty(i);
				// Only a child of exactly class SoapObject becomes an entry; a null or
				// SoapPrimitive child is skipped, so later entries shift down.
				if (obj != null && obj.getClass().equals(SoapObject.class))
				{
					SoapObject j = (SoapObject) vectorChequeTemp.getProperty(i);
					add(new Cheque(j));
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
	 * Same name and type for every index, so each entry is written as a "cheque" element.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info)
	{
		info.name = "cheque";
		info.type = Cheque.class;
	}

	@Override
	public void setProperty(int index, Object value)
	{

	}
}
