/*
 * Converts a SOAP element describing a currency into name, code and symbol strings and an integer
 * ID. Values are taken from SoapPrimitive text or from already typed values. The ID is parsed as
 * an int. No properties are reported back through the KvmSerializable methods. toString builds a
 * display label from the code and the name.
 */
package com.renvifen.android.classes.Guest;

import android.text.TextUtils;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MyCurrency implements KvmSerializable {
    public String Name;
    public String Code;
    public String Symbol;
    /**
     * Filled by Integer.parseInt when the wire value is text, so non-integer text throws from the
     * constructor.
     */
    public int ID;
    
    /**
     * Leaves the strings null and ID at 0.
     */
    public MyCurrency(){}

	public MyCurrency(SoapObject obj) {
		// A null element leaves every field at its default.
		if (obj == null)
			return;
		if (obj.hasProperty("Name")) {
			Object property = obj.getProperty("Name");
			// Exact class match on SoapPrimitive, with plain Strings accepted by the next branch.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.Name = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.Name = (String) property;
			}
		}
		if (obj.hasProperty("Code")) {
			Object property = obj.getProperty("Code");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.Code = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.Code = (String) property;
			}
		}
		if (obj.hasProperty("Symbol")) {
			Object property = obj.getProperty("Symbol");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.Symbol = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.Symbol = (String) property;
			}
		}
		if (obj.hasProperty("ID")) {
			Object property = obj.getProperty("ID");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.ID = Integer.parseInt(primitive.toString());
			} else if (property != null && property instanceof Number) {
				this.ID = (Integer) property;
			}
		}
	}
	
	/**
	 * Always null, which is consistent with getPropertyCount reporting zero properties.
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
		// The check looks only at Name, so a currency with Code "USD" but no Name still shows as
		// "".
		if (TextUtils.isEmpty(this.Name)) return "";
		// Code "EUR" with Name "Euro" gives "EUR(Euro)". A null Code with Name "Euro" gives
		// "null(Euro)", because string concatenation renders null that way.
		return this.Code + "(" + this.Name + ")";
	}
}
