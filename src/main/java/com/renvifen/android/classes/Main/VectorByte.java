/*
 * A byte list that moves binary data between Base64 text and a KvmSerializable vector. The
 * constructors fill it from Base64 text or from a byte array. toBytes copies the elements back
 * into an array, and toString re-encodes that array as Base64.
 */
package com.renvifen.android.classes.Main;

import android.util.Base64;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

public class VectorByte extends Vector<Byte> implements KvmSerializable
{
	public VectorByte()
	{

	}

	/**
	 * Expects Base64 text; invalid Base64 throws IllegalArgumentException.
	 */
	public VectorByte(SoapPrimitive vectorByteTemp)
	{
		// A null primitive leaves the vector empty.
		if (vectorByteTemp != null)
		{
			String text = vectorByteTemp.toString();

			if (text != "")
			{
				// Each complete four-character Base64 group decodes to three bytes, and one
				// trailing '=' cuts the last group to two. The decoded bytes are then boxed one by
				// one in order.
				byte[] bytes = Base64.decode(text, Base64.DEFAULT);
				for(byte b: bytes)
				{
					add(b);
				}
			}
		}
	}
	
	public VectorByte(byte[] bytes)
	{
		// A null array throws NullPointerException.
		for(byte b: bytes)
		{
			add(b);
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
		info.name = "byte";
		info.type = Byte.class;
	}

	@Override
	public void setProperty(int index, Object value)
	{

	}

	@Override
	public String toString()
	{
		// Base64.DEFAULT wraps output into lines and ends it with a newline, so this text can
		// differ from the text originally decoded even when the bytes are equal.
		return Base64.encodeToString(this.toBytes(), Base64.DEFAULT);
	}

	public byte[] toBytes()
	{
		// Fills the new array in iteration order, so element i becomes bytes[i].
		int i = 0;
		byte[] bytes = new byte[this.size()];
		Iterator<Byte> iterator = this.iterator();

		while (iterator.hasNext())
		{
			bytes[i++] = iterator.next().byteValue();
		}
		return bytes;
	}
}
