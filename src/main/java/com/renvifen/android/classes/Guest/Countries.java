/*
 * Converts a SOAP element describing a country into public string fields plus an integer currency
 * identifier. For each field, the constructor takes either a SoapPrimitive's text or an existing
 * String, and a parsed int for CurrencyID. Its KvmSerializable methods report no properties, so
 * values move only from the response into the object. toString yields the country name, or an
 * empty string when the name is null or empty.
 */
package com.renvifen.android.classes.Guest;

import android.text.TextUtils;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Countries implements KvmSerializable {
	public String Code2;
	public String DefaultLanguage;
	public String Code3;
	/**
	 * The only numeric field; every other field keeps the wire text unchanged.
	 */
	public int CurrencyID;
	public String ID;
	public String Name;
	public String PhonePreffix;

	/**
	 * Leaves all fields null and CurrencyID at 0.
	 */
	public Countries() {}
	
	public Countries(SoapObject obj) {
		// A null element produces an object with null strings and CurrencyID 0.
		if (obj == null)
			return;
		if (obj.hasProperty("Code2")) {
			Object property = obj.getProperty("Code2");
			// Exact class match, so a SoapPrimitive subclass would fall through to the String
			// check and be ignored.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.Code2 = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.Code2 = (String) property;
			}
		}
		if (obj.hasProperty("DefaultLanguage")) {
			Object property = obj.getProperty("DefaultLanguage");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.DefaultLanguage = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.DefaultLanguage = (String) property;
			}
		}
		if (obj.hasProperty("Code3")) {
			Object property = obj.getProperty("Code3");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.Code3 = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.Code3 = (String) property;
			}
		}
		if (obj.hasProperty("CurrencyID")) {
			Object property = obj.getProperty("CurrencyID");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				// Text that is not a plain decimal integer, such as "" or "7.0", makes parseInt
				// throw out of the constructor.
				this.CurrencyID = Integer.parseInt(primitive.toString());
			} else if (property != null && property instanceof Number) {
				this.CurrencyID = (Integer) property;
			}
		}
		if (obj.hasProperty("ID")) {
			Object property = obj.getProperty("ID");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.ID = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.ID = (String) property;
			}
		}
		if (obj.hasProperty("Name")) {
			Object property = obj.getProperty("Name");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.Name = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.Name = (String) property;
			}
		}
		// The wire name is spelled "PhonePreffix", and the lookup only succeeds when the element
		// uses exactly that spelling.
		if (obj.hasProperty("PhonePreffix")) {
			Object property = obj.getProperty("PhonePreffix");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.PhonePreffix = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.PhonePreffix = (String) property;
			}
		}
	}
	
	/**
	 * Reports nothing for any index, which matches getPropertyCount returning zero.
	 */
	@Override
	public Object getProperty(int index) {
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
	}

	@Override
	public void setProperty(int index, Object value) {
	}
	
	@Override
	public String toString() {
		// TextUtils.isEmpty is true for both null and "", so a country without a name shows as an
		// empty string rather than "null".
		if (TextUtils.isEmpty(this.Name)) return "";
		return this.Name;
	}
}
