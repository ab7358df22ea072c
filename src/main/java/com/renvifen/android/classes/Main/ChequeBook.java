package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A cheque book carried over SOAP through ksoap2. Its nine properties use indices 0 to 8 in the
 * same order across getProperty, getPropertyInfo and getPropertyCount.
 */
public class ChequeBook implements KvmSerializable  {

	/** The base item for a link between two complex objects. */
	public BaseLinkItem baseLinkItem;
	
	/** A number that represents the cheque book. */
	public int book;
	
	/** If the cheque book property has been specified/set or not. */
	public boolean bookSpecified;
	
	/** Cheques in this cheque book. */
	public VectorCheque cheque;

	/** A friendly id for the cheque book. */
	public java.lang.String friendlyID;

	/** A unique reference for the cheque book. */
	public java.lang.String iD;

	/** A secret key of the cheque book. */
	public VectorByte secretKey;

	/** Type of cheque book. */
	public int type;

	/** Indicates if the type property has been set or not. */
	public boolean typeSpecified;

	/**
	 * Leaves book and type at zero, the flags false, and every object field, including secretKey,
	 * null.
	 */
	public ChequeBook() {}
	
	/**
	 * Construct an Cheque book object from the provided soap object.
	 * 
	 * @param soapObject
	 */
	public ChequeBook(SoapObject soapObject)
	{
		// A null reply yields an object with every field at its default rather than an error.
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("BaseLinkItem"))
		{
			SoapObject property =(SoapObject)soapObject.getProperty("BaseLinkItem");
			baseLinkItem = new BaseLinkItem(property);
		}
		if (soapObject.hasProperty("Book"))
		{
			Object obj = soapObject.getProperty("Book");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				book= Integer.parseInt(primitive.toString());
			}
			else if (obj!= null && obj instanceof Number)
				book = (Integer)obj;
		}
		if (soapObject.hasProperty("BookSpecified"))
		{
			Object obj = soapObject.getProperty("BookSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				bookSpecified= Boolean.parseBoolean(primitive.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
				bookSpecified = (Boolean)obj;
		}
		// The cheques arrive as one nested element, which is passed whole to VectorCheque.
		if (soapObject.hasProperty("Cheque"))
		{
			SoapObject property =(SoapObject)soapObject.getProperty("Cheque");
			cheque = new VectorCheque(property);
		}
		if (soapObject.hasProperty("FriendlyID"))
		{
			Object obj = soapObject.getProperty("FriendlyID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				friendlyID= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				friendlyID = (String)obj;
			}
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
		// SecretKey arrives as a single primitive value, not a nested element, so it is cast to
		// SoapPrimitive and handed whole to VectorByte. A complex element under this name fails
		// the cast.
		if (soapObject.hasProperty("SecretKey"))
		{
			SoapPrimitive primitive =(SoapPrimitive)soapObject.getProperty("SecretKey");
			secretKey = new VectorByte(primitive);
		}
		if (soapObject.hasProperty("Type"))
		{
			Object obj = soapObject.getProperty("Type");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				type= Integer.parseInt(primitive.toString());
			}
			else if (obj!= null && obj instanceof Number)
				type = (Integer)obj;
		}
		if (soapObject.hasProperty("TypeSpecified"))
		{
			Object obj = soapObject.getProperty("TypeSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				typeSpecified= Boolean.parseBoolean(primitive.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
				typeSpecified = (Boolean)obj;
		}
	}
	
	/**
	 * Index 6 returns the key in string form, in line with the STRING_CLASS type declared for
	 * SecretKey in getPropertyInfo, or null when there is no key.
	 */
	@Override
	public Object getProperty(int index) {
		switch(index){
		case 0:
			return baseLinkItem;
		case 1:
			return book;
		case 2:
			return bookSpecified;
		case 3:
			return cheque;
		case 4:
			return friendlyID;
		case 5:
			return iD;
		case 6:
			return secretKey != null ? secretKey.toString() : null;
		case 7:
			return type;
		case 8:
			return typeSpecified;
	}
		// Any index outside 0 to 8 returns null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases handled in getProperty and getPropertyInfo.
		return 9;
	}

	/**
	 * An index outside 0 to 8 leaves info unchanged.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch(index)
		{
		case 0:
			info.type = BaseLinkItem.class;
			info.name = "BaseLinkItem";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Book";
			break;
		case 2:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "BookSpecified";
			break;
		case 3:
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "Cheque";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FriendlyID";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ID";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SecretKey";
			break;
		case 7:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Type";
			break;
		case 8:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "TypeSpecified";
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
