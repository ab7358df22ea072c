/*
 * A list of BonusLink objects parsed from a SOAP array, which also acts as a KvmSerializable whose
 * indexed properties are its elements. All elements are described to ksoap2 by one fixed name and
 * type.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorBonusLink extends Vector<BonusLink> implements KvmSerializable
{
	public VectorBonusLink()
	{

	}

	public VectorBonusLink(SoapObject vectorBonusLinkTemp)
	{
		if (vectorBonusLinkTemp == null) return;

		if (vectorBonusLinkTemp != null)
		{
			int soapObjectSize = vectorBonusLinkTemp.getPropertyCount();
			for (int i = 0; i < soapObjectSize; i++)
			{
				Object obj = vectorBonusLinkTemp.getProperty(i);
				// Only exact SoapObject children are converted. Null or primitive entries are
				// skipped, so indices in this list can differ from indices in the source.
				if (obj != null && obj.getClass().equals(SoapObject.class))
				{
					SoapObject j = (SoapObject) vectorBonusLinkTemp.getProperty(i);
					add(new BonusLink(j));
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
		// The count follows the current size, so elements added or removed after construction
		// change what is serialized.
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info)
	{
		info.name = "bonuslink";
		info.type = BonusLink.class;
	}

	@Override
	public void setProperty(int index, Object value)
	{

	}
}
