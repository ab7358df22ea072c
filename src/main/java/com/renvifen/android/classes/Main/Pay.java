/*
 * Carries a payment record decoded from a SOAP response: bill ID and text, a date kept as text, a
 * discount amount and percentage, a type code, a nested BaseLinkItem and a nested set of pay
 * items. Each number and the date have their own Specified flag. The SoapObject constructor looks
 * up each element by name and hands the two nested elements to the BaseLinkItem and VectorPayItem
 * constructors. It converts simple values from SoapPrimitive text. getProperty, getPropertyInfo
 * and getPropertyCount present the same fourteen properties to ksoap2 by index, so adding or
 * moving a property means changing all three together.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Pay implements KvmSerializable {

	public BaseLinkItem baseLinkItem;		
	public String billID;		
	public String billText;		
	public String date;		
	public boolean dateSpecified;		
	public double discountAmount;		
	public boolean discountAmountSpecified;		
	public double discountPercentage;		
	public boolean discountPercentageSpecified;		
	public String iD;		
	public String number;		
	public VectorPayItem payItem;		
	public int type;		
	public boolean typeSpecified;		
			
	
	public Pay() {
	}		

	/**
	 * With a null argument the object keeps its defaults: null references, 0.0 and 0 for numbers,
	 * and false for flags. A missing element also leaves its field at the default.
	 */
	public Pay(SoapObject soap) {

		if (soap == null) 
			return;

		if (soap.hasProperty("BaseLinkItem")) {
			// The value is cast straight to SoapObject, so an element that arrives as a
			// SoapPrimitive throws ClassCastException. A null value passes the cast and reaches
			// the BaseLinkItem constructor as null.
			SoapObject child = (SoapObject) soap.getProperty("BaseLinkItem");
			baseLinkItem = new BaseLinkItem(child);
		} 
		if (soap.hasProperty("BillID")) {
			Object obj = soap.getProperty("BillID");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.billID = primitive.toString();
			} else if (obj!= null && obj instanceof java.lang.String){
				this.billID = (String)obj;
			}
		}
		if (soap.hasProperty("BillText")) {
			Object obj = soap.getProperty("BillText");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.billText = primitive.toString();
			} else if (obj!= null && obj instanceof java.lang.String){
				this.billText = (String)obj;
			}
		}
		if (soap.hasProperty("Date")) {
			Object obj = soap.getProperty("Date");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				// The date stays as the raw element text; no parsing or format check happens here.
				this.date = primitive.toString();
			} else if (obj!= null && obj instanceof java.lang.String){
				this.date = (String)obj;
			}
		}
		if (soap.hasProperty("DateSpecified")) {
			Object obj = soap.getProperty("DateSpecified");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				// parseBoolean returns true only for "true" ignoring case, so "TRUE" sets the flag
				// and "1" leaves it false.
				this.dateSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj!= null && obj instanceof Boolean){
				this.dateSpecified = (Boolean)obj;
			}
		}
		if (soap.hasProperty("DiscountAmount")) {
			Object obj = soap.getProperty("DiscountAmount");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				// Text such as "12.50" gives 12.5. Empty or non-numeric text throws
				// NumberFormatException, which stops construction part way and leaves the later
				// fields unset.
				this.discountAmount = Double.parseDouble(primitive.toString());
			} else if (obj!= null && obj instanceof Number){
				this.discountAmount = (Double)obj;
			}
		}
		// Each Specified flag comes from its own element and is not linked to whether the value
		// before it was present.
		if (soap.hasProperty("DiscountAmountSpecified")) {
			Object obj = soap.getProperty("DiscountAmountSpecified");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.discountAmountSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj!= null && obj instanceof Boolean){
				this.discountAmountSpecified = (Boolean)obj;
			}
		}
		if (soap.hasProperty("DiscountPercentage")) {
			Object obj = soap.getProperty("DiscountPercentage");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.discountPercentage = Double.parseDouble(primitive.toString());
			} else if (obj!= null && obj instanceof Number){
				this.discountPercentage = (Double)obj;
			}
		}
		if (soap.hasProperty("DiscountPercentageSpecified")) {
			Object obj = soap.getProperty("DiscountPercentageSpecified");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.discountPercentageSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj!= null && obj instanceof Boolean){
				this.discountPercentageSpecified = (Boolean)obj;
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
		if (soap.hasProperty("PayItem")) {
			// The same cast rule as for BaseLinkItem applies: the value must be a SoapObject or
			// null.
			SoapObject child = (SoapObject) soap.getProperty("PayItem");
			payItem = new VectorPayItem(child);
		} 
		if (soap.hasProperty("Type")) {
			Object obj = soap.getProperty("Type");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				// parseInt takes only whole-number text. "2" gives 2, while "2.0", or a number
				// beyond the int range, throws NumberFormatException.
				this.type = Integer.parseInt(primitive.toString());
			} else if (obj!= null && obj instanceof Number){
				this.type = (Integer)obj;
			}
		}
		if (soap.hasProperty("TypeSpecified")) {
			Object obj = soap.getProperty("TypeSpecified");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.typeSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj!= null && obj instanceof Boolean){
				this.typeSpecified = (Boolean)obj;
			}
		}
		
	}
		
	@Override
	public Object getProperty(int index) {
		// Indices follow the order used in getPropertyInfo. Primitives come back boxed, and an
		// index outside 0..13 returns null.
		switch(index){
		case 0:
			return this.baseLinkItem;
		case 1:
			return this.billID;
		case 2:
			return this.billText;
		case 3:
			return this.date;
		case 4:
			return this.dateSpecified;
		case 5:
			return this.discountAmount;
		case 6:
			return this.discountAmountSpecified;
		case 7:
			return this.discountPercentage;
		case 8:
			return this.discountPercentageSpecified;
		case 9:
			return this.iD;
		case 10:
			return this.number;
		case 11:
			return this.payItem;
		case 12:
			return this.type;
		case 13:
			return this.typeSpecified;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in getProperty and getPropertyInfo, since the serializer
		// asks for each index below this count.
		return 14;
	}


	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){
		case 0:
			info.type = BaseLinkItem.class;
			info.name = "BaseLinkItem";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BillID";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BillText";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Date";
			break;
		case 4:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "DateSpecified";
			break;
		case 5:
			info.type = Double.class;
			info.name = "DiscountAmount";
			break;
		case 6:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "DiscountAmountSpecified";
			break;
		case 7:
			info.type = Double.class;
			info.name = "DiscountPercentage";
			break;
		case 8:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "DiscountPercentageSpecified";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ID";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Number";
			break;
		case 11:
			// The pay items are declared with the generic vector type constant, while index 0
			// names BaseLinkItem.class directly.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "PayItem";
			break;
		case 12:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Type";
			break;
		case 13:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "TypeSpecified";
			break;
		}		
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
