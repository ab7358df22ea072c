/*
 * Maps the Employe element between a SOAP service and public fields through ksoap2. The SoapObject
 * constructor copies up to eight named elements, turning text into double, int or boolean where
 * needed and building a Link from the nested Link element. For sending, ksoap2 reads the same
 * eight entries by index through getPropertyCount, getPropertyInfo and getProperty, which share
 * the order 0 to 7.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Employe implements KvmSerializable {
	public String department;
	public String employeNumber;
	public double gastroAmount;
	public boolean gastroAmountSpecified;
	public int gastroType;
	public boolean gastroTypeSpecified;
	public String iD;
	public Link link;

	public Employe() {
	}

	/**
	 * Missing elements or a null argument leave the matching fields at null, 0, 0.0 or false; each
	 * element is handled independently.
	 */
	public Employe(SoapObject object) {
		if (object == null)
			return;
		Object property;
		if (object.hasProperty("Department")) {
			property = object.getProperty("Department");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.department = ((SoapPrimitive) property).toString();
			else if ((property != null) && ((property instanceof String)))
				this.department = ((String) property);
		}
		if (object.hasProperty("EmployeNumber")) {
			property = object.getProperty("EmployeNumber");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.employeNumber = ((SoapPrimitive) property).toString();
			else if ((property != null) && ((property instanceof String)))
				this.employeNumber = ((String) property);
		}
		if (object.hasProperty("GastroAmount")) {
			property = object.getProperty("GastroAmount");
			// "7.25" gives 7.25; non-numeric text throws NumberFormatException out of the
			// constructor.
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.gastroAmount = Double.parseDouble(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Number)))
				this.gastroAmount = ((Double) property).doubleValue();
		}
		if (object.hasProperty("GastroAmountSpecified")) {
			property = object.getProperty("GastroAmountSpecified");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.gastroAmountSpecified = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Boolean)))
				this.gastroAmountSpecified = ((Boolean) property).booleanValue();
		}
		if (object.hasProperty("GastroType")) {
			property = object.getProperty("GastroType");
			// Integer.parseInt takes only whole numbers, so "3" works while "3.0" throws.
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.gastroType = Integer.parseInt(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Number)))
				this.gastroType = ((Integer) property).intValue();
		}
		if (object.hasProperty("GastroTypeSpecified")) {
			property = object.getProperty("GastroTypeSpecified");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.gastroTypeSpecified = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Boolean)))
				this.gastroTypeSpecified = ((Boolean) property).booleanValue();
		}
		if (object.hasProperty("ID")) {
			property = object.getProperty("ID");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.iD = ((SoapPrimitive) property).toString();
			else if ((property != null) && ((property instanceof String)))
				this.iD = ((String) property);
		}
		// Link is read last; its absence returns early, so any element added later must be read
		// above this line.
		if (!object.hasProperty("Link"))
			return;
		property = object.getProperty("Link");
		// The element must be a SoapObject or null; null still yields a Link built from a null
		// argument.
		this.link = new Link((SoapObject) property);
	}

	/**
	 * Case order must match getPropertyInfo, because names and values are paired by index; indexes
	 * outside 0 to 7 give null.
	 */
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return this.department;
		case 1:
			return this.employeNumber;
		case 2:
			return Double.valueOf(this.gastroAmount);
		case 3:
			return Boolean.valueOf(this.gastroAmountSpecified);
		case 4:
			return Integer.valueOf(this.gastroType);
		case 5:
			return Boolean.valueOf(this.gastroTypeSpecified);
		case 6:
			return this.iD;
		case 7:
			return this.link;
		}
		return null;
	}

	/**
	 * Must stay equal to the eight cases in both switches, or trailing elements are dropped from
	 * outgoing messages.
	 */
	public int getPropertyCount() {
		return 8;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Department";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EmployeNumber";
			break;
		case 2:
			// GastroAmount is typed with Double.class, matching the Double boxed at index 2.
			info.type = Double.class;
			info.name = "GastroAmount";
			break;
		case 3:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "GastroAmountSpecified";
			break;
		case 4:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "GastroType";
			break;
		case 5:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "GastroTypeSpecified";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ID";
			break;
		case 7:
			info.type = Link.class;
			info.name = "Link";
		}
	}

	/**
	 * Every call is ignored, so deserializing through setProperty leaves the fields unset.
	 */
	public void setProperty(int index, Object value) {
	}
}
