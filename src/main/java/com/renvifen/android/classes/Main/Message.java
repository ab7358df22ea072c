/*
 * Carries one message record, made of a nested BaseLinkItem and three text fields, to and from
 * ksoap2. The SoapObject constructor copies each element present into its field. getProperty,
 * getPropertyInfo and getPropertyCount describe the same four elements by index 0 to 3 for
 * serialization.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Message implements KvmSerializable {

	public BaseLinkItem baseLinkItem;
	public String iD;
	public String message1;
	public String to;

	public Message() {
	}

	public Message(SoapObject object) {


		// A null input leaves all four fields null.
		if (object == null)
			return;
		if (object.hasProperty("BaseLinkItem")) {
			// Cast straight to SoapObject, so BaseLinkItem must arrive as a complex element, not
			// as text.
			SoapObject c_obj = (SoapObject) object.getProperty("BaseLinkItem");
			baseLinkItem = new BaseLinkItem(c_obj);
		}		if (object.hasProperty("ID")) {
			Object j = object.getProperty("ID");
			if (j!=null){
				// An exact SoapPrimitive is read through toString and a String is taken as is;
				// anything else leaves iD null.
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					iD = j_s.toString();
				}else if (j instanceof String){
					iD = (String) j;
				}
			}
		}		if (object.hasProperty("Message1")) {
			Object j = object.getProperty("Message1");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					message1 = j_s.toString();
				}else if (j instanceof String){
					message1 = (String) j;
				}
			}
		}		if (object.hasProperty("To")) {
			Object j = object.getProperty("To");
			if (j!=null){
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j_s =(SoapPrimitive) j;
					to = j_s.toString();
				}else if (j instanceof String){
					to = (String) j;
				}
			}
		}	}

    @Override
    public Object getProperty(int index) {
			// The index order must match getPropertyInfo, and indexes outside 0 to 3 return null.
			switch(index)
		{
		case 0:
			return baseLinkItem;
		case 1:
			return iD;
		case 2:
			return message1;
		case 3:
			return to;
		default:
			return null;
		}
    }

    @Override
    public int getPropertyCount() {
        // Must equal the four cases handled in getProperty and getPropertyInfo.
        return 4;
    }

    @Override
    public void getPropertyInfo(int index,@SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		switch(index){
		case 0:
			info.type = BaseLinkItem.class; 
			info.name = "BaseLinkItem";
		break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "ID";
		break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "Message1";
		break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "To";
		break;
		}
    }

    @Override
    public void setProperty(int i, Object value) {

    }

}
