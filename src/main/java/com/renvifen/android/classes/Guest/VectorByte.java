/*
 * Holds binary data as a Vector of Byte that converts to and from Base64 text. The SoapPrimitive
 * constructor decodes the element's text into elements, toBytes unboxes them into an array, and
 * toString re-encodes that array. For ksoap2, each element is exposed as its own property named
 * "byte".
 */
package com.renvifen.android.classes.Guest;

import android.util.Base64;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

public class VectorByte extends Vector<Byte> implements KvmSerializable {
	public VectorByte() {
	}

	public VectorByte(byte[] data) {
		// A null array throws NullPointerException from the enhanced for loop.
		for (byte bt : data) {
			this.add(bt);
		}
	}

	public VectorByte(SoapPrimitive data) {
		if (data != null) {
			String s = data.toString();
			if (s != "") {
				// Base64.decode throws IllegalArgumentException when the text is not valid Base64.
				byte[] b = Base64.decode(s, Base64.DEFAULT);
				for (byte bt : b) {
					this.add(bt);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public String toString() {
		return Base64.encodeToString(toBytes(), Base64.DEFAULT);
	}

	public byte[] toBytes() {
		// The array is sized from size() before iterating, so the vector must not change during
		// the copy.
		byte[] data = new byte[this.size()];
		int i = 0;
		for (Byte b : this) {
			data[i] = b.byteValue();
			i++;
		}
		return data;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		// The same name and type are set for every index, and the index itself is ignored.
		info.name = "byte";
		info.type = Byte.class;
	}
}
