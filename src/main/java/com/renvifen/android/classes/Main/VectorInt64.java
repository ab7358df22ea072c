package com.renvifen.android.classes.Main;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * A .NET long array sent in requests: each entry travels as a "long" element in the Arrays
 * namespace.
 */
public class VectorInt64 extends Vector<Long> implements KvmSerializable
{
	public VectorInt64()
	{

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
		info.name = "long";
		info.type = Long.class;
		info.namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays";
	}

	@Override
	public void setProperty(int index, Object value)
	{

	}
}
