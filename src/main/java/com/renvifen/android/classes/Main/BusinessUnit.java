/*
 * Maps a business unit record between a ksoap2 SoapObject and plain public fields. The SoapObject
 * constructor reads each known property by name. It copies text values directly, parses the
 * numeric and boolean ones, and hands the nested Address, BaseLinkItem and Distribution elements
 * to their own SoapObject constructors. For output, ksoap2 walks the KvmSerializable methods by
 * index: getPropertyCount gives 12, getPropertyInfo supplies each wire name and type, and
 * getProperty supplies the value. Those three must keep the same index order.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Fields are public and assigned directly, and any property missing from the source SoapObject
 * leaves its field at the Java default.
 */
public class BusinessUnit implements KvmSerializable {

	/** The address of the business. */
	public Address address;
	
	/** A link to the address of the business. */
	public java.lang.String addressID;

	/** The base link item of the business. */
	public BaseLinkItem baseLinkItem;
	
	/** A link to the business. */
	public java.lang.String businessID;
	
	/** Two letter iso code for the business unit's default language. */
	public java.lang.String defaultLanguage;
	
	/** A list of different distribution detials for the business unit. */
	public VectorDistribution distribution;
	
	/** The ID of the business unit. */
	public java.lang.String iD;
	
	/**
	 * Read from the Name property and returned at index 7.
	 */
	public java.lang.String name;
	
	/** The business entities internal id. */
	public long referenceID;

	/** the reference id specified. */
	public boolean referenceIDSpecified;

	/** The ID the goverment uses to identify this business. */
	public java.lang.String taxID;

	/** The VAT id of the business. */
	public java.lang.String vATID;

	/**
	 * Leaves every field at its default: null for object fields, 0 for referenceID and false for
	 * referenceIDSpecified.
	 */
	public BusinessUnit()
	{
	}

	/**
	 * Construct a business unit object from the provided soap object.
	 * 
	 * @param soapObject
	 */
	public BusinessUnit(SoapObject soapObject)
	{
		// A null input returns at once, giving the same state as the empty constructor.
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("Address"))
		{
			// The value is cast without a check, so Address must arrive as a complex element; a
			// SoapPrimitive here makes the cast throw ClassCastException.
			SoapObject property =(SoapObject)soapObject.getProperty("Address");
			address = new Address(property);
		}
		if (soapObject.hasProperty("AddressID"))
		{
			Object obj = soapObject.getProperty("AddressID");
			// The class must equal SoapPrimitive exactly rather than pass instanceof. Any other
			// non-null value is kept only if it is already a String, and anything else leaves
			// addressID null.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				addressID= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				addressID = (String)obj;
			}
		}
		if (soapObject.hasProperty("BaseLinkItem"))
		{
			SoapObject property =(SoapObject)soapObject.getProperty("BaseLinkItem");
			baseLinkItem = new BaseLinkItem(property);
		}
		if (soapObject.hasProperty("BusinessID"))
		{
			Object obj = soapObject.getProperty("BusinessID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				businessID= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				businessID = (String)obj;
			}
		}
		if (soapObject.hasProperty("DefaultLanguage"))
		{
			Object obj = soapObject.getProperty("DefaultLanguage");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				defaultLanguage= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				defaultLanguage = (String)obj;
			}
		}
		if (soapObject.hasProperty("Distribution"))
		{
			SoapObject property =(SoapObject)soapObject.getProperty("Distribution");
			distribution = new VectorDistribution(property);
		}
		if (soapObject.hasProperty("ID"))
		{
			Object obj = soapObject.getProperty("ID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				iD= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				iD = (String)obj;
			}
		}
		if (soapObject.hasProperty("Name"))
		{
			Object obj = soapObject.getProperty("Name");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				name= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				name = (String)obj;
			}
		}
		if (soapObject.hasProperty("ReferenceID"))
		{
			Object obj = soapObject.getProperty("ReferenceID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// Long.parseLong needs plain decimal digits, so "42" gives 42, while "4.2" or
				// empty text throws NumberFormatException and aborts construction.
				referenceID= Long.parseLong(primitive.toString());
			}
			else if (obj!= null && obj instanceof Number)
				referenceID = ((Number)obj).longValue();
		}
		if (soapObject.hasProperty("ReferenceIDSpecified"))
		{
			Object obj = soapObject.getProperty("ReferenceIDSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// Boolean.parseBoolean returns true only for "true" in any letter case, so "1" or
				// "yes" both give false.
				referenceIDSpecified= Boolean.parseBoolean(primitive.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
				referenceIDSpecified = (Boolean)obj;
		}
		if (soapObject.hasProperty("TaxID"))
		{
			Object obj = soapObject.getProperty("TaxID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				taxID= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				taxID = (String)obj;
			}
		}
		if (soapObject.hasProperty("VATID"))
		{
			Object obj = soapObject.getProperty("VATID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				vATID= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				vATID = (String)obj;
			}
		}

	}
	


	@Override
	public Object getProperty(int index) {
		// Each index matches the name getPropertyInfo gives it; index 8 boxes referenceID to a
		// Long, the type declared for ReferenceID.
		switch(index){
		case 0:
			return address;
		case 1:
			return addressID;
		case 2:
			return baseLinkItem;
		case 3:
			return businessID;
		case 4:
			return defaultLanguage;
		case 5:
			return distribution;
		case 6:
			return iD;
		case 7:
			return name;
		case 8:
			return referenceID;
		case 9:
			return referenceIDSpecified;
		case 10:
			return taxID;
		case 11:
			return vATID;
		}
		// Any index outside 0 to 11 returns null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in getProperty and getPropertyInfo; a larger count would
		// make the serializer ask for indexes that yield null.
		return 12;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		// Only info.type and info.name are set, and the properties table is not read; an unmatched
		// index leaves info as passed in.
		switch(index)
		{
		case 0:
			info.type = Address.class;
			info.name = "Address";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AddressID";
			break;
		case 2:
			info.type = BaseLinkItem.class;
			info.name = "BaseLinkItem";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BusinessID";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DefaultLanguage";
			break;
		case 5:
			// Declared as the generic vector type while the field holds a VectorDistribution built
			// from the Distribution element.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "Distribution";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ID";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Name";
			break;
		case 8:
			info.type = Long.class;
			info.name = "ReferenceID";
			break;
		case 9:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "ReferenceIDSpecified";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TaxID";
			break;
		case 11:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "VATID";
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
