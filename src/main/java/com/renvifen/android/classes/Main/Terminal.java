/*
 * Turns a ksoap2 SoapObject into a terminal record of four strings plus a nested link item, and
 * exposes the same five properties to ksoap2 serialization through KvmSerializable. The
 * constructor reads each property only when it is present and non-null, taking SoapPrimitive text
 * or a String as it is. getPropertyCount, getProperty and getPropertyInfo list the properties by
 * index 0 to 4, and all three must agree.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Terminal implements KvmSerializable{
	public String authCode;
    public BaseLinkItem baseLinkItem;
    public String description;
    public String iD;
    public String name;

	public Terminal()
    {
    }

    public Terminal(SoapObject soapObject)
    {
    	// With a null source, every field stays null.
    	if (soapObject == null)
    		return;
    	// Properties are read by name, so the order of these blocks does not matter. Only the
    	// indexes in getProperty and getPropertyInfo fix the serialized order, with AuthCode at 0.
    	if (soapObject.hasProperty("AuthCode"))
    	{
            Object obj = soapObject.getProperty("AuthCode");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                authCode = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                authCode = (String) obj; 
            }
    	}
    	if (soapObject.hasProperty("BaseLinkItem"))
        {
    		// The cast has no type check, so a primitive under BaseLinkItem throws
    		// ClassCastException, while a present but null value reaches BaseLinkItem as null.
    		SoapObject child = (SoapObject) soapObject.getProperty("BaseLinkItem");
    		baseLinkItem = new BaseLinkItem(child);
        } 
    	if (soapObject.hasProperty("Description"))
    	{
            Object obj = soapObject.getProperty("Description");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                description = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                description = (String) obj; 
            }
    	}
        if (soapObject.hasProperty("ID"))
    	{
            Object obj = soapObject.getProperty("ID");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                iD = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                iD = (String) obj; 
            }
    	}
        if (soapObject.hasProperty("Name"))
    	{
            Object obj = soapObject.getProperty("Name");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                name = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                name = (String) obj; 
            }
    	}
    }

	@Override
	public Object getProperty(int index) {
		// Index 1 returns the nested object itself rather than a string. A negative index or one
		// above 4 returns null.
		switch(index){
    		case 0:
				return authCode;
    		case 1:
				return baseLinkItem;
    		case 2:
				return description;
    		case 3:
				return iD;
    		case 4:
				return name;
			
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 5;
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every entry except index 1 is declared as PropertyInfo.STRING_CLASS, and an unknown
		// index leaves info untouched.
		switch(index){
    		case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "AuthCode";
				break;
    		case 1:
    			info.type = BaseLinkItem.class;
    			info.name = "BaseLinkItem";
    			break;
    		case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Description";
				break;
    		case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "ID";
				break;
    		case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Name";
				break;
			
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
