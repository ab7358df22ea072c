/*
 * Represents one line of a payment as decoded from SOAP. It holds a product reference, title,
 * description, price and quantity with their Specified flags, the owning payment's ID and, when
 * sent, the full Pay object. The SoapObject constructor fills fields by element name, converts
 * SoapPrimitive text with the Java parse methods, and builds the nested Pay through Pay's own
 * SoapObject constructor. The index-based methods report the same eleven properties to ksoap2 in
 * one fixed order, which getProperty and getPropertyInfo must share.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PayItem implements KvmSerializable {

	public String description;		
	public String iD;		
	public String number;		
	public Pay pay;		
	public String payID;		
	public double price;		
	public boolean priceSpecified;		
	public String productID;		
	public double quantity;		
	public boolean quantitySpecified;		
	public String title;		
			
	
	public PayItem() {
	}		

	/**
	 * A null argument, a missing element or a null value leaves the field at its default of null,
	 * 0.0 or false.
	 */
	public PayItem(SoapObject soap) {

		if (soap == null) 
			return;

		if (soap.hasProperty("Description")) {
			Object obj = soap.getProperty("Description");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.description = primitive.toString();
			} else if (obj!= null && obj instanceof java.lang.String){
				this.description = (String)obj;
			}
		}
		if (soap.hasProperty("ID")) {
			Object obj = soap.getProperty("ID");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.iD = primitive.toString();
			} else if (obj!= null && obj instanceof java.lang.String){
				this.iD = (String)obj;
			}
		}
		if (soap.hasProperty("Number")) {
			Object obj = soap.getProperty("Number");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.number = primitive.toString();
			} else if (obj!= null && obj instanceof java.lang.String){
				this.number = (String)obj;
			}
		}
		if (soap.hasProperty("Pay")) {
			// The value must be a SoapObject or null, or the cast throws ClassCastException. When
			// present, it is decoded in full, including Pay's own nested elements.
			SoapObject child = (SoapObject) soap.getProperty("Pay");
			pay = new Pay(child);
		} 
		if (soap.hasProperty("PayID")) {
			Object obj = soap.getProperty("PayID");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				// payID is stored as separate text, so it is kept even when no nested Pay element
				// arrives.
				this.payID = primitive.toString();
			} else if (obj!= null && obj instanceof java.lang.String){
				this.payID = (String)obj;
			}
		}
		if (soap.hasProperty("Price")) {
			Object obj = soap.getProperty("Price");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				// "9.99" yields 9.99. An empty or non-numeric price throws NumberFormatException
				// out of the constructor.
				this.price = Double.parseDouble(primitive.toString());
			} else if (obj!= null && obj instanceof Number){
				this.price = (Double)obj;
			}
		}
		if (soap.hasProperty("PriceSpecified")) {
			Object obj = soap.getProperty("PriceSpecified");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				// Only "true", in any letter case, sets the flag; other text such as "1" leaves it
				// false.
				this.priceSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj!= null && obj instanceof Boolean){
				this.priceSpecified = (Boolean)obj;
			}
		}
		if (soap.hasProperty("ProductID")) {
			Object obj = soap.getProperty("ProductID");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.productID = primitive.toString();
			} else if (obj!= null && obj instanceof java.lang.String){
				this.productID = (String)obj;
			}
		}
		if (soap.hasProperty("Quantity")) {
			Object obj = soap.getProperty("Quantity");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				// Quantity is a double, so a fractional value such as "1.5" is kept as 1.5.
				this.quantity = Double.parseDouble(primitive.toString());
			} else if (obj!= null && obj instanceof Number){
				this.quantity = (Double)obj;
			}
		}
		if (soap.hasProperty("QuantitySpecified")) {
			Object obj = soap.getProperty("QuantitySpecified");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.quantitySpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj!= null && obj instanceof Boolean){
				this.quantitySpecified = (Boolean)obj;
			}
		}
		if (soap.hasProperty("Title")) {
			Object obj = soap.getProperty("Title");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.title = primitive.toString();
			} else if (obj!= null && obj instanceof java.lang.String){
				this.title = (String)obj;
			}
		}
		
	}
		
	@Override
	public Object getProperty(int index) {
		// Primitives are returned boxed, and indices outside 0..10 give null.
		switch(index){
		case 0:
			return this.description;
		case 1:
			return this.iD;
		case 2:
			return this.number;
		case 3:
			return this.pay;
		case 4:
			return this.payID;
		case 5:
			return this.price;
		case 6:
			return this.priceSpecified;
		case 7:
			return this.productID;
		case 8:
			return this.quantity;
		case 9:
			return this.quantitySpecified;
		case 10:
			return this.title;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must match the cases in getProperty and getPropertyInfo, so that every index the
		// serializer requests is described.
		return 11;
	}


	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Description";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ID";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Number";
			break;
		case 3:
			// The nested payment is declared by its own class, unlike the simple values, which use
			// PropertyInfo constants or Double.class.
			info.type = Pay.class;
			info.name = "Pay";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PayID";
			break;
		case 5:
			info.type = Double.class;
			info.name = "Price";
			break;
		case 6:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "PriceSpecified";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ProductID";
			break;
		case 8:
			info.type = Double.class;
			info.name = "Quantity";
			break;
		case 9:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "QuantitySpecified";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Title";
			break;
		}		
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
