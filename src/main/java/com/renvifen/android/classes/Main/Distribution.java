/*
 * Holds one distribution record for SOAP exchange through ksoap2 and converts it in both
 * directions. The SoapObject constructor pulls each named element out of a response. It parses
 * text primitives into int, double or boolean fields and builds BusinessUnit, Currency, Person and
 * VectorDistributionItem children from nested SoapObjects. For outgoing requests, ksoap2 walks
 * indexes 0 to getPropertyCount() minus one. It asks getPropertyInfo for each element's name and
 * type and getProperty for its value, so those three methods share one fixed index order. Each
 * value field sits beside a boolean flag with the same name plus Specified, which is read and
 * written as its own element.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Distribution implements KvmSerializable {
	public BusinessUnit businessUnit;
	public String businessUnitID;
	public String created;
	/**
	 * Flags such as this one are separate wire elements and are not derived from their partner
	 * field: a response holding Created but no CreatedSpecified leaves created set and
	 * createdSpecified false.
	 */
	public boolean createdSpecified;
	public String createdBy;
	public Currency currency;
	public int currencyID;
	public boolean currencyIDSpecified;
	public VectorDistributionItem distributionItem;
	public String iD;
	public Person person;
	public int printedChequeState;
	public boolean printedChequeStateSpecified;
	public int printedListState;
	public boolean printedListStateSpecified;
	public int state;
	public boolean stateSpecified;
	public double totalAmount;
	public boolean totalAmountSpecified;

	/**
	 * Leaves every field at its Java default: null references, 0, 0.0 and false, including every
	 * Specified flag.
	 */
	public Distribution() {
	}

	/**
	 * Reads each element by its exact wire name, one independent block per field, so a missing
	 * element leaves that field at its default rather than failing; the blocks follow the same
	 * order as the indexes in getProperty.
	 */
	public Distribution(SoapObject object) {
		// A null response yields an all-default object; DistributionItem passes its nested
		// Distribution element here even when that element is null, and gets such an object back.
		if (object == null)
			return;
		Object property;
		if (object.hasProperty("BusinessUnit")) {
			property = object.getProperty("BusinessUnit");
			// The child element must be a SoapObject or null; a null is cast without error and
			// handed on to the BusinessUnit constructor.
			this.businessUnit = new BusinessUnit((SoapObject) property);
		}
		if (object.hasProperty("BusinessUnitID")) {
			property = object.getProperty("BusinessUnitID");
			// The exact-class test means a subclass of SoapPrimitive does not take this branch; a
			// plain String is used as is, and any other type leaves businessUnitID unchanged.
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.businessUnitID = ((SoapPrimitive) property).toString();
			else if ((property != null) && ((property instanceof String)))
				this.businessUnitID = ((String) property);
		}
		if (object.hasProperty("Created")) {
			property = object.getProperty("Created");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.created = ((SoapPrimitive) property).toString();
			else if ((property != null) && ((property instanceof String)))
				this.created = ((String) property);
		}
		if (object.hasProperty("CreatedSpecified")) {
			property = object.getProperty("CreatedSpecified");
			// Boolean.parseBoolean returns true only for the text true in any letter case, so "1",
			// "yes" or an empty value all give false.
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.createdSpecified = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Boolean)))
				this.createdSpecified = ((Boolean) property).booleanValue();
		}
		if (object.hasProperty("CreatedBy")) {
			property = object.getProperty("CreatedBy");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.createdBy = ((SoapPrimitive) property).toString();
			else if ((property != null) && ((property instanceof String)))
				this.createdBy = ((String) property);
		}
		if (object.hasProperty("Currency")) {
			property = object.getProperty("Currency");
			this.currency = new Currency((SoapObject) property);
		}
		if (object.hasProperty("CurrencyID")) {
			property = object.getProperty("CurrencyID");
			// Integer.parseInt needs a whole decimal number: "12" gives 12, while "12.0" or an
			// empty value throws NumberFormatException out of the constructor, so no object is
			// produced.
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.currencyID = Integer.parseInt(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Number)))
				this.currencyID = ((Integer) property).intValue();
		}
		if (object.hasProperty("CurrencyIDSpecified")) {
			property = object.getProperty("CurrencyIDSpecified");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.currencyIDSpecified = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Boolean)))
				this.currencyIDSpecified = ((Boolean) property).booleanValue();
		}
		if (object.hasProperty("DistributionItem")) {
			property = object.getProperty("DistributionItem");
			// The whole DistributionItem element is handed to VectorDistributionItem as one
			// SoapObject, and that class turns its children into items.
			this.distributionItem = new VectorDistributionItem((SoapObject) property);
		}
		if (object.hasProperty("ID")) {
			property = object.getProperty("ID");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.iD = ((SoapPrimitive) property).toString();
			else if ((property != null) && ((property instanceof String)))
				this.iD = ((String) property);
		}
		if (object.hasProperty("Person")) {
			property = object.getProperty("Person");
			this.person = new Person((SoapObject) property);
		}
		if (object.hasProperty("PrintedChequeState")) {
			property = object.getProperty("PrintedChequeState");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.printedChequeState = Integer.parseInt(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Number)))
				this.printedChequeState = ((Integer) property).intValue();
		}
		if (object.hasProperty("PrintedChequeStateSpecified")) {
			property = object.getProperty("PrintedChequeStateSpecified");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.printedChequeStateSpecified = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Boolean)))
				this.printedChequeStateSpecified = ((Boolean) property).booleanValue();
		}
		if (object.hasProperty("PrintedListState")) {
			property = object.getProperty("PrintedListState");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.printedListState = Integer.parseInt(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Number)))
				this.printedListState = ((Integer) property).intValue();
		}
		if (object.hasProperty("PrintedListStateSpecified")) {
			property = object.getProperty("PrintedListStateSpecified");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.printedListStateSpecified = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Boolean)))
				this.printedListStateSpecified = ((Boolean) property).booleanValue();
		}
		if (object.hasProperty("State")) {
			property = object.getProperty("State");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.state = Integer.parseInt(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Number)))
				this.state = ((Integer) property).intValue();
		}
		if (object.hasProperty("StateSpecified")) {
			property = object.getProperty("StateSpecified");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.stateSpecified = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Boolean)))
				this.stateSpecified = ((Boolean) property).booleanValue();
		}
		if (object.hasProperty("TotalAmount")) {
			property = object.getProperty("TotalAmount");
			// Double.parseDouble accepts decimal and exponent forms, so "125.50" gives 125.5 and
			// "1E3" gives 1000.0; other text throws NumberFormatException.
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.totalAmount = Double.parseDouble(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Number)))
				this.totalAmount = ((Double) property).doubleValue();
		}
		// The last element returns early when it is absent, so any read added later must go above
		// this check, or it will be skipped whenever TotalAmountSpecified is missing.
		if (!object.hasProperty("TotalAmountSpecified"))
			return;
		property = object.getProperty("TotalAmountSpecified");
		if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
			this.totalAmountSpecified = Boolean.parseBoolean(((SoapPrimitive) property).toString());
		else if ((property != null) && ((property instanceof Boolean)))
			this.totalAmountSpecified = ((Boolean) property).booleanValue();
	}

	/**
	 * Returns the value for a serializer index; the order 0 to 18 must stay identical to
	 * getPropertyInfo, because ksoap2 pairs the name from one with the value from the other by
	 * index.
	 */
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return this.businessUnit;
		case 1:
			return this.businessUnitID;
		case 2:
			return this.created;
		case 3:
			// Primitive fields are boxed because the interface returns Object, so a flag always
			// yields a non-null Boolean, even if it was never set.
			return Boolean.valueOf(this.createdSpecified);
		case 4:
			return this.createdBy;
		case 5:
			return this.currency;
		case 6:
			return Integer.valueOf(this.currencyID);
		case 7:
			return Boolean.valueOf(this.currencyIDSpecified);
		case 8:
			return this.distributionItem;
		case 9:
			return this.iD;
		case 10:
			return this.person;
		case 11:
			return Integer.valueOf(this.printedChequeState);
		case 12:
			return Boolean.valueOf(this.printedChequeStateSpecified);
		case 13:
			return Integer.valueOf(this.printedListState);
		case 14:
			return Boolean.valueOf(this.printedListStateSpecified);
		case 15:
			return Integer.valueOf(this.state);
		case 16:
			return Boolean.valueOf(this.stateSpecified);
		case 17:
			return Double.valueOf(this.totalAmount);
		case 18:
			return Boolean.valueOf(this.totalAmountSpecified);
		}
		return null;
	}

	/**
	 * Must equal the number of cases in getProperty and getPropertyInfo; a smaller value makes the
	 * serializer stop early and drop the last elements, such as TotalAmountSpecified.
	 */
	public int getPropertyCount() {
		return 19;
	}

	/**
	 * Fills only the type and name of info for one index; the properties table is not read, and an
	 * index outside 0 to 18 leaves info as passed in.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = BusinessUnit.class;
			info.name = "BusinessUnit";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BusinessUnitID";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Created";
			break;
		case 3:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "CreatedSpecified";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CreatedBy";
			break;
		case 5:
			info.type = Currency.class;
			info.name = "Currency";
			break;
		case 6:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "CurrencyID";
			break;
		case 7:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "CurrencyIDSpecified";
			break;
		case 8:
			// Declared with the generic vector type rather than VectorDistributionItem.class.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "DistributionItem";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ID";
			break;
		case 10:
			info.type = Person.class;
			info.name = "Person";
			break;
		case 11:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PrintedChequeState";
			break;
		case 12:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "PrintedChequeStateSpecified";
			break;
		case 13:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PrintedListState";
			break;
		case 14:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "PrintedListStateSpecified";
			break;
		case 15:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "State";
			break;
		case 16:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "StateSpecified";
			break;
		case 17:
			// Typed with Double.class directly, matching the Double that getProperty boxes at
			// index 17.
			info.type = Double.class;
			info.name = "TotalAmount";
			break;
		case 18:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "TotalAmountSpecified";
		}
	}

	/**
	 * Ignores every index and value, so fields are filled only through the SoapObject constructor
	 * or by direct assignment.
	 */
	public void setProperty(int index, Object value) {
	}
}
