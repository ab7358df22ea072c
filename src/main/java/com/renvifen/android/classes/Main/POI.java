/*
 * Maps one point-of-interest record between a ksoap2 SOAP object graph and public fields. From
 * whichever elements are present, the SoapObject constructor fills the text fields, a double bonus
 * with its flag, a nested BaseLinkItem and a DbGeography location. getPropertyCount, getProperty
 * and getPropertyInfo expose the same nine elements by index 0 to 8, in the same order, for
 * serialization.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class POI implements KvmSerializable {

	public String address;
	public BaseLinkItem baseLinkItem;
	/**
	 * Stays 0.0 when Bonus is absent. bonusSpecified is read from its own element and is not set
	 * by Bonus being present.
	 */
	public double bonus;
	public boolean bonusSpecified;
	public String description;
	public String iD;
	public DbGeography location;
	public String name;
	public String website;

	public POI() {
	}

	public POI(SoapObject object) {


		// A null input leaves all nine fields at their defaults.
		if (object == null)
			return;
		if (object.hasProperty("Address")) {
			Object j = object.getProperty("Address");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					address = j_s.toString();
				}else if (j instanceof String){
					address = (String) j;
				}
			}
		}		if (object.hasProperty("BaseLinkItem")) {
			SoapObject c_obj = (SoapObject) object.getProperty("BaseLinkItem");
			baseLinkItem = new BaseLinkItem(c_obj);
		}		if (object.hasProperty("Bonus")) {
			Object j = object.getProperty("Bonus");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					// Double.parseDouble accepts text like 12.5 or 1E3 and ignores surrounding
					// whitespace. It throws NumberFormatException on text like abc, which stops
					// the constructor before Description and the later elements are read.
					bonus = Double.parseDouble(j_s.toString());
				}else if (j instanceof Number){
					// Any Number is widened through doubleValue, so an Integer 7 becomes 7.0.
					bonus = ((Number) j).doubleValue();
				}
			}
		}		if (object.hasProperty("BonusSpecified")) {
			Object j = object.getProperty("BonusSpecified");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					bonusSpecified = Boolean.parseBoolean(j_s.toString());
				}else if (j instanceof Boolean){
					bonusSpecified = (Boolean) j;
				}
			}
		}		if (object.hasProperty("Description")) {
			Object j = object.getProperty("Description");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					description = j_s.toString();
				}else if (j instanceof String){
					description = (String) j;
				}
			}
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
		}		if (object.hasProperty("Location")) {
			// The Location element is cast to SoapObject and passed whole to the DbGeography
			// constructor.
			SoapObject c_obj = (SoapObject) object.getProperty("Location");
			location = new DbGeography(c_obj);
		}		if (object.hasProperty("Name")) {
			Object j = object.getProperty("Name");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					name = j_s.toString();
				}else if (j instanceof String){
					name = (String) j;
				}
			}
		}		if (object.hasProperty("Website")) {
			Object j = object.getProperty("Website");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					website = j_s.toString();
				}else if (j instanceof String){
					website = (String) j;
				}
			}
		}	}

    @Override
    public Object getProperty(int index) {
			switch(index)
		{
		case 0:
			return address;
		case 1:
			return baseLinkItem;
		case 2:
			// bonus is autoboxed to a Double that is never null, so an absent Bonus yields 0.0
			// here rather than null.
			return bonus;
		case 3:
			return bonusSpecified;
		case 4:
			return description;
		case 5:
			return iD;
		case 6:
			return location;
		case 7:
			return name;
		case 8:
			return website;
		default:
			return null;
		}
    }

    @Override
    public int getPropertyCount() {
        // Must equal the nine cases in getProperty and getPropertyInfo.
        return 9;
    }

    @Override
    public void getPropertyInfo(int index,@SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		switch(index){
		case 0:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "Address";
		break;
		case 1:
			info.type = BaseLinkItem.class; 
			info.name = "BaseLinkItem";
		break;
		case 2:
			// Bonus is typed with Double.class directly, which matches the boxed value getProperty
			// returns at index 2.
			info.type = Double.class; 
			info.name = "Bonus";
		break;
		case 3:
			info.type = PropertyInfo.BOOLEAN_CLASS; 
			info.name = "BonusSpecified";
		break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "Description";
		break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "ID";
		break;
		case 6:
			info.type = DbGeography.class; 
			info.name = "Location";
		break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "Name";
		break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "Website";
		break;
		}
    }

    @Override
    public void setProperty(int i, Object value) {

    }

}
