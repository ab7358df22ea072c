/*
 * Maps one link record between a ksoap2 SOAP object graph and plain public fields. The SoapObject
 * constructor copies each child element it finds into the matching field. Along the way it builds
 * nested BaseLinkItem and Employe objects and turns text values into strings, booleans or an int.
 * To serialize, ksoap2 walks indexes 0 to getPropertyCount() minus one, asking getPropertyInfo for
 * each element's name and type and getProperty for its value. Those three methods must therefore
 * stay in step, index by index. The fields are public, so a caller can also fill them directly
 * after using the no-argument constructor.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Link implements KvmSerializable {

	/**
	 * Built from the ChildBaseLinkItem element and stays null when that element is absent; it is
	 * serialized at index 0.
	 */
	public BaseLinkItem childBaseLinkItem;
	public String childID;
	public String childType;
	public String comment;
	/**
	 * Dates such as created, deletedDate, validFrom and validTo are kept as the raw element text,
	 * and nothing in this class parses them.
	 */
	public String created;
	/**
	 * Each ...Specified flag is a separate field read from its own element, and the constructor
	 * never derives it from whether the paired value such as Created was present. So setting
	 * created alone leaves createdSpecified false.
	 */
	public boolean createdSpecified;
	public String createdBy;
	public String data;
	public String dataType;
	public boolean deleted;
	public boolean deletedSpecified;
	public String deletedBy;
	public String deletedDate;
	public boolean deletedDateSpecified;
	public Employe employe;
	public String iD;
	public boolean isEnabled;
	public boolean isEnabledSpecified;
	public BaseLinkItem parentBaseLinkItem;
	public String parentID;
	public String parentType;
	/**
	 * Stays 0 when the Type element is absent.
	 */
	public int type;
	public boolean typeSpecified;
	public String validFrom;
	public boolean validFromSpecified;
	public String validTo;
	public boolean validToSpecified;

	/**
	 * Leaves every field at its Java default (null, false or 0), ready to be filled by hand before
	 * serialization.
	 */
	public Link() {
	}

	/**
	 * Reads only the elements present in the SoapObject, each guarded by hasProperty, so missing
	 * elements leave their fields at the defaults instead of failing. The blocks run in field
	 * order and do not depend on each other. An exception in one of them, such as a bad number,
	 * stops every later element from being read.
	 */
	public Link(SoapObject object) {


		// A null input gives the same all-default object as the no-argument constructor.
		if (object == null)
			return;
		if (object.hasProperty("ChildBaseLinkItem")) {
			// The child element is cast straight to SoapObject with no null check, so it must
			// arrive as a complex element rather than text; whatever else happens is left to the
			// BaseLinkItem constructor.
			SoapObject c_obj = (SoapObject) object.getProperty("ChildBaseLinkItem");
			childBaseLinkItem = new BaseLinkItem(c_obj);
		}		if (object.hasProperty("ChildID")) {
			Object j = object.getProperty("ChildID");
			if (j!=null){
				// getClass().equals matches SoapPrimitive exactly and does not match its
				// subclasses. A value that is neither that class nor a String is skipped, and
				// childID stays null.
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					childID = j_s.toString();
				}else if (j instanceof String){
					childID = (String) j;
				}
			}
		}		if (object.hasProperty("ChildType")) {
			Object j = object.getProperty("ChildType");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					childType = j_s.toString();
				}else if (j instanceof String){
					childType = (String) j;
				}
			}
		}		if (object.hasProperty("Comment")) {
			Object j = object.getProperty("Comment");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					comment = j_s.toString();
				}else if (j instanceof String){
					comment = (String) j;
				}
			}
		}		if (object.hasProperty("Created")) {
			Object j = object.getProperty("Created");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					created = j_s.toString();
				}else if (j instanceof String){
					created = (String) j;
				}
			}
		}		if (object.hasProperty("CreatedSpecified")) {
			Object j = object.getProperty("CreatedSpecified");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					// Boolean.parseBoolean is true only for the text true in any letter case, so
					// TRUE gives true while 1 or yes gives false.
					createdSpecified = Boolean.parseBoolean(j_s.toString());
				}else if (j instanceof Boolean){
					// A Boolean object, when given instead of a primitive wrapper, is unboxed
					// directly.
					createdSpecified = (Boolean) j;
				}
			}
		}		if (object.hasProperty("CreatedBy")) {
			Object j = object.getProperty("CreatedBy");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					createdBy = j_s.toString();
				}else if (j instanceof String){
					createdBy = (String) j;
				}
			}
		}		if (object.hasProperty("Data")) {
			Object j = object.getProperty("Data");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					data = j_s.toString();
				}else if (j instanceof String){
					data = (String) j;
				}
			}
		}		if (object.hasProperty("DataType")) {
			Object j = object.getProperty("DataType");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					dataType = j_s.toString();
				}else if (j instanceof String){
					dataType = (String) j;
				}
			}
		}		if (object.hasProperty("Deleted")) {
			Object j = object.getProperty("Deleted");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					deleted = Boolean.parseBoolean(j_s.toString());
				}else if (j instanceof Boolean){
					deleted = (Boolean) j;
				}
			}
		}		if (object.hasProperty("DeletedSpecified")) {
			Object j = object.getProperty("DeletedSpecified");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					deletedSpecified = Boolean.parseBoolean(j_s.toString());
				}else if (j instanceof Boolean){
					deletedSpecified = (Boolean) j;
				}
			}
		}		if (object.hasProperty("DeletedBy")) {
			Object j = object.getProperty("DeletedBy");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					deletedBy = j_s.toString();
				}else if (j instanceof String){
					deletedBy = (String) j;
				}
			}
		}		if (object.hasProperty("DeletedDate")) {
			Object j = object.getProperty("DeletedDate");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					deletedDate = j_s.toString();
				}else if (j instanceof String){
					deletedDate = (String) j;
				}
			}
		}		if (object.hasProperty("DeletedDateSpecified")) {
			Object j = object.getProperty("DeletedDateSpecified");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					deletedDateSpecified = Boolean.parseBoolean(j_s.toString());
				}else if (j instanceof Boolean){
					deletedDateSpecified = (Boolean) j;
				}
			}
		}		if (object.hasProperty("Employe")) {
			// Follows the same nested pattern as ChildBaseLinkItem: the Employe element is cast to
			// SoapObject and passed whole to the Employe constructor.
			SoapObject c_obj = (SoapObject) object.getProperty("Employe");
			employe = new Employe(c_obj);
		}		if (object.hasProperty("ID")) {
			Object j = object.getProperty("ID");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					iD = j_s.toString();
				}else if (j instanceof String){
					iD = (String) j;
				}
			}
		}		if (object.hasProperty("IsEnabled")) {
			Object j = object.getProperty("IsEnabled");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					isEnabled = Boolean.parseBoolean(j_s.toString());
				}else if (j instanceof Boolean){
					isEnabled = (Boolean) j;
				}
			}
		}		if (object.hasProperty("IsEnabledSpecified")) {
			Object j = object.getProperty("IsEnabledSpecified");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					isEnabledSpecified = Boolean.parseBoolean(j_s.toString());
				}else if (j instanceof Boolean){
					isEnabledSpecified = (Boolean) j;
				}
			}
		}		if (object.hasProperty("ParentBaseLinkItem")) {
			SoapObject c_obj = (SoapObject) object.getProperty("ParentBaseLinkItem");
			parentBaseLinkItem = new BaseLinkItem(c_obj);
		}		if (object.hasProperty("ParentID")) {
			Object j = object.getProperty("ParentID");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					parentID = j_s.toString();
				}else if (j instanceof String){
					parentID = (String) j;
				}
			}
		}		if (object.hasProperty("ParentType")) {
			Object j = object.getProperty("ParentType");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					parentType = j_s.toString();
				}else if (j instanceof String){
					parentType = (String) j;
				}
			}
		}		if (object.hasProperty("Type")) {
			Object j = object.getProperty("Type");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					// Integer.parseInt turns text like 3 into 3, but throws NumberFormatException
					// on text like 3.0 or abc. That exception propagates out of the constructor
					// and leaves the later fields unread.
					type = Integer.parseInt(j_s.toString());
				}else if (j instanceof Number){
					// A Number object is cast to Integer and unboxed into the int field.
					type = (Integer) j;
				}
			}
		}		if (object.hasProperty("TypeSpecified")) {
			Object j = object.getProperty("TypeSpecified");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					typeSpecified = Boolean.parseBoolean(j_s.toString());
				}else if (j instanceof Boolean){
					typeSpecified = (Boolean) j;
				}
			}
		}		if (object.hasProperty("ValidFrom")) {
			Object j = object.getProperty("ValidFrom");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					validFrom = j_s.toString();
				}else if (j instanceof String){
					validFrom = (String) j;
				}
			}
		}		if (object.hasProperty("ValidFromSpecified")) {
			Object j = object.getProperty("ValidFromSpecified");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					validFromSpecified = Boolean.parseBoolean(j_s.toString());
				}else if (j instanceof Boolean){
					validFromSpecified = (Boolean) j;
				}
			}
		}		if (object.hasProperty("ValidTo")) {
			Object j = object.getProperty("ValidTo");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					validTo = j_s.toString();
				}else if (j instanceof String){
					validTo = (String) j;
				}
			}
		}		if (object.hasProperty("ValidToSpecified")) {
			Object j = object.getProperty("ValidToSpecified");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					validToSpecified = Boolean.parseBoolean(j_s.toString());
				}else if (j instanceof Boolean){
					validToSpecified = (Boolean) j;
				}
			}
		}	}

    /**
     * Returns the value written at each serialization index. The order here must match
     * getPropertyInfo case for case, or values would be sent under the wrong element names.
     * Primitive fields are autoboxed, so indexes 5, 9 and 21 return Boolean, Boolean and Integer
     * objects that are never null.
     */
    @Override
    public Object getProperty(int index) {
			switch(index)
		{
		case 0:
			return childBaseLinkItem;
		case 1:
			return childID;
		case 2:
			return childType;
		case 3:
			return comment;
		case 4:
			return created;
		case 5:
			return createdSpecified;
		case 6:
			return createdBy;
		case 7:
			return data;
		case 8:
			return dataType;
		case 9:
			return deleted;
		case 10:
			return deletedSpecified;
		case 11:
			return deletedBy;
		case 12:
			return deletedDate;
		case 13:
			return deletedDateSpecified;
		case 14:
			return employe;
		case 15:
			return iD;
		case 16:
			return isEnabled;
		case 17:
			return isEnabledSpecified;
		case 18:
			return parentBaseLinkItem;
		case 19:
			return parentID;
		case 20:
			return parentType;
		case 21:
			return type;
		case 22:
			return typeSpecified;
		case 23:
			return validFrom;
		case 24:
			return validFromSpecified;
		case 25:
			return validTo;
		case 26:
			return validToSpecified;
		// Indexes outside 0 to 26 return null instead of throwing.
		default:
			return null;
		}
    }

    /**
     * Must equal the number of cases in getProperty and getPropertyInfo; a larger count would make
     * ksoap2 ask for indexes that return null and leave info unset.
     */
    @Override
    public int getPropertyCount() {
        return 27;
    }

    /**
     * Fills in only the element name and type for the given index. The hashtable argument is not
     * used, and an index with no case leaves info untouched. The names match the element names the
     * SoapObject constructor reads, so each field is written and read under the same element.
     */
    @Override
    public void getPropertyInfo(int index,@SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		switch(index){
		case 0:
			info.type = BaseLinkItem.class; 
			info.name = "ChildBaseLinkItem";
		break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "ChildID";
		break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "ChildType";
		break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "Comment";
		break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "Created";
		break;
		case 5:
			info.type = PropertyInfo.BOOLEAN_CLASS; 
			info.name = "CreatedSpecified";
		break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "CreatedBy";
		break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "Data";
		break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "DataType";
		break;
		case 9:
			info.type = PropertyInfo.BOOLEAN_CLASS; 
			info.name = "Deleted";
		break;
		case 10:
			info.type = PropertyInfo.BOOLEAN_CLASS; 
			info.name = "DeletedSpecified";
		break;
		case 11:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "DeletedBy";
		break;
		case 12:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "DeletedDate";
		break;
		case 13:
			info.type = PropertyInfo.BOOLEAN_CLASS; 
			info.name = "DeletedDateSpecified";
		break;
		case 14:
			info.type = Employe.class; 
			info.name = "Employe";
		break;
		case 15:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "ID";
		break;
		case 16:
			info.type = PropertyInfo.BOOLEAN_CLASS; 
			info.name = "IsEnabled";
		break;
		case 17:
			info.type = PropertyInfo.BOOLEAN_CLASS; 
			info.name = "IsEnabledSpecified";
		break;
		case 18:
			info.type = BaseLinkItem.class; 
			info.name = "ParentBaseLinkItem";
		break;
		case 19:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "ParentID";
		break;
		case 20:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "ParentType";
		break;
		case 21:
			// INTEGER_CLASS matches the int field that getProperty returns boxed at index 21.
			info.type = PropertyInfo.INTEGER_CLASS; 
			info.name = "Type";
		break;
		case 22:
			info.type = PropertyInfo.BOOLEAN_CLASS; 
			info.name = "TypeSpecified";
		break;
		case 23:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "ValidFrom";
		break;
		case 24:
			info.type = PropertyInfo.BOOLEAN_CLASS; 
			info.name = "ValidFromSpecified";
		break;
		case 25:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "ValidTo";
		break;
		case 26:
			info.type = PropertyInfo.BOOLEAN_CLASS; 
			info.name = "ValidToSpecified";
		break;
		}
    }

    @Override
    public void setProperty(int i, Object value) {

    }

}
