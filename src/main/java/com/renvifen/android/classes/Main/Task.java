/*
 * Turns a ksoap2 SoapObject into a task record and exposes the same record to ksoap2 serialization
 * through KvmSerializable. The SoapObject constructor looks up each property by name. It parses
 * the text of a SoapPrimitive or takes a value that is already typed. A field keeps its Java
 * default when its property is absent or null. getPropertyCount, getProperty and getPropertyInfo
 * describe seven properties by index, so the count and the index order in both switches must stay
 * in step.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Task implements KvmSerializable
{
    public BaseLinkItem baseLinkItem;
    public int category;
    /**
     * Read from its own CategorySpecified property, independently of Category, so a response can
     * set either one without the other.
     */
    public boolean categorySpecified;
    public String detail;
    public String iD;
    public int priority;
    public boolean prioritySpecified;

	public Task()
    {
    }

    public Task(SoapObject soapObject)
    {
    	// A null source yields the same empty record as the no-argument constructor: null strings
    	// and link item, zero numbers and false flags.
    	if (soapObject == null)
    		return;
    	if (soapObject.hasProperty("BaseLinkItem"))
        {
    		// The value is cast straight to SoapObject, so a primitive under this name throws
    		// ClassCastException, and a null value is passed on to BaseLinkItem.
    		SoapObject child = (SoapObject) soapObject.getProperty("BaseLinkItem");
    		baseLinkItem = new BaseLinkItem(child);
        } 
    	if (soapObject.hasProperty("Category"))
        {
            Object obj = soapObject.getProperty("Category");
            // getClass().equals matches SoapPrimitive exactly, not a subclass. Its text goes
            // through Integer.parseInt, so "3" gives 3, while "3.0" or empty text throws
            // NumberFormatException.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                category = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                category = (int) obj; 
            }
        }
    	if (soapObject.hasProperty("CategorySpecified"))
    	{
            Object obj = soapObject.getProperty("CategorySpecified");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // parseBoolean returns true only for "true" in any letter case, so "True" gives
                // true and "1" gives false.
                categorySpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
            	categorySpecified = (boolean) obj; 
            }
    	}
        if (soapObject.hasProperty("Detail"))
    	{
            Object obj = soapObject.getProperty("Detail");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                detail = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                detail = (String) obj; 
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
        if (soapObject.hasProperty("Priority"))
    	{
            Object obj = soapObject.getProperty("Priority");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                priority = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                priority = (int) obj; 
            }
    	}
        if (soapObject.hasProperty("PrioritySpecified"))
    	{
            Object obj = soapObject.getProperty("PrioritySpecified");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                prioritySpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
            	prioritySpecified = (boolean) obj; 
            }
    	}
    }

	@Override
	public Object getProperty(int index) {
		// Indexes here must match getPropertyInfo. Primitive fields come back boxed, and any index
		// outside 0 to 6 returns null.
		switch(index){
    		case 0:
				return baseLinkItem;
    		case 1:
				return category;
    		case 2:
				return categorySpecified;
    		case 3:
				return detail;
    		case 4:
				return iD;
    		case 5:
				return priority;
    		case 6:
				return prioritySpecified;
			
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 7;
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){    
    		case 0:
    			// The nested item is declared by its own class, while the other six entries use
    			// PropertyInfo's integer, boolean and string constants.
    			info.type = BaseLinkItem.class;
    			info.name = "BaseLinkItem";
    			break;
			case 1:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "Category";
				break;
			
    		case 2:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "CategorySpecified";
				break;
			
    		case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Detail";
				break;
			
    		case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "ID";
				break;
			
    		case 5:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "Priority";
				break;
			
    		case 6:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "PrioritySpecified";
				break;
			
		}
	}

	@Override
	public void setProperty(int index, Object value) {

	}
}
