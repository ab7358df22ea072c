/*
 * Holds a point of interest's HTML text, name and coordinates as a ksoap2 KvmSerializable object.
 * The SoapObject constructor fills it by element name, converting SoapPrimitive text with the Java
 * parse methods. getProperty, getPropertyInfo and getPropertyCount report the same six properties
 * to the serializer by index, from Html at 0 to Name at 5, so the three must stay aligned.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class POIDetailHtml implements KvmSerializable {

	public String html;		
	public double latitude;		
	public boolean latitudeSpecified;		
	public double longitude;		
	public boolean longitudeSpecified;		
	public String name;		
			
	
	public POIDetailHtml() {
	}		

	/**
	 * A null argument returns at once and leaves every field at its default: strings null, doubles
	 * 0.0 and flags false. An absent element, or one whose value is null, also keeps its default.
	 */
	public POIDetailHtml(SoapObject soap) {

		if (soap == null) 
			return;

		if (soap.hasProperty("Html")) {
			Object obj = soap.getProperty("Html");
			// The exact-class check sends only a SoapPrimitive itself down this path, not a
			// subclass; its text form is the element's content.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.html = primitive.toString();
			} else if (obj!= null && obj instanceof java.lang.String){
				this.html = (String)obj;
			}
		}
		if (soap.hasProperty("Latitude")) {
			Object obj = soap.getProperty("Latitude");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				// "51.5" yields 51.5. Empty or non-numeric text makes parseDouble throw
				// NumberFormatException, which aborts construction.
				this.latitude = Double.parseDouble(primitive.toString());
			} else if (obj!= null && obj instanceof Number){
				this.latitude = (Double)obj;
			}
		}
		// Each Specified flag is read on its own, so a flag can be true while its coordinate
		// stayed 0.0, and the reverse.
		if (soap.hasProperty("LatitudeSpecified")) {
			Object obj = soap.getProperty("LatitudeSpecified");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				// parseBoolean gives true only for "true" in any letter case, so "True" sets the
				// flag and "1" leaves it false.
				this.latitudeSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj!= null && obj instanceof Boolean){
				this.latitudeSpecified = (Boolean)obj;
			}
		}
		if (soap.hasProperty("Longitude")) {
			Object obj = soap.getProperty("Longitude");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.longitude = Double.parseDouble(primitive.toString());
			} else if (obj!= null && obj instanceof Number){
				this.longitude = (Double)obj;
			}
		}
		if (soap.hasProperty("LongitudeSpecified")) {
			Object obj = soap.getProperty("LongitudeSpecified");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.longitudeSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj!= null && obj instanceof Boolean){
				this.longitudeSpecified = (Boolean)obj;
			}
		}
		if (soap.hasProperty("Name")) {
			Object obj = soap.getProperty("Name");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.name = primitive.toString();
			} else if (obj!= null && obj instanceof java.lang.String){
				this.name = (String)obj;
			}
		}
		
	}
		
	@Override
	public Object getProperty(int index) {
		// Primitive fields come back boxed, and an index outside 0..5 falls through to null.
		switch(index){
		case 0:
			return this.html;
		case 1:
			return this.latitude;
		case 2:
			return this.latitudeSpecified;
		case 3:
			return this.longitude;
		case 4:
			return this.longitudeSpecified;
		case 5:
			return this.name;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 6;
	}


	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// An index outside 0..5 leaves info unchanged.
		switch(index){
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Html";
			break;
		case 1:
			info.type = Double.class;
			info.name = "Latitude";
			break;
		case 2:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "LatitudeSpecified";
			break;
		case 3:
			info.type = Double.class;
			info.name = "Longitude";
			break;
		case 4:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "LongitudeSpecified";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Name";
			break;
		}		
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
