/*
 * Wraps one nested geography value for SOAP transfer: the constructor hands the Geography element
 * to DbGeographyWellKnownValue, and the KvmSerializable methods expose it as a single property at
 * index 0, so ksoap2 writes it as a nested object.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class DbGeography implements KvmSerializable
{
	public DbGeographyWellKnownValue geography;
	
	public DbGeography()
		{
		}

	public DbGeography(SoapObject so)
		{
		if (so == null)
		return;

		if (so.hasProperty("Geography"))
		{
		// The Geography element must be a SoapObject; otherwise the cast throws
		// ClassCastException.
		SoapObject j = (SoapObject) so.getProperty("Geography");
		geography = new DbGeographyWellKnownValue (j);
		}
		}

		@Override
		public Object getProperty(int index)
		{
		switch (index)
		{
		case 0: return geography;
		}
		return null;
		}

		@Override
		public void setProperty(int index, Object value)
		{
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
		switch (index)
		{
		case 0:
		info.type = DbGeographyWellKnownValue.class;
		info.name = "Geography";
		break;
		}
		}

		@Override
		public int getPropertyCount()
		{
		return 1;
		}

		}
