package com.renvifen.android.classes.Main;

import org.ksoap2.serialization.SoapObject;

/**
 * Nothing in the app reads this entity's members, so the constructor parses none of them.
 */
public class File
{
	public File(SoapObject soapObject)
	{
	}
}
