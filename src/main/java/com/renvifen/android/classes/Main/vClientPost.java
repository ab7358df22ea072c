/*
 * Maps a ten-property record between a ksoap2 SoapObject and public fields: four text fields, two
 * ints (State and Type) and three boolean flags. The constructor reads whichever named elements
 * are present. getPropertyCount, getProperty and getPropertyInfo write them back in one shared
 * index order from 0 to 9, which must stay aligned across all three.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class vClientPost implements KvmSerializable {
    /**
     * Holds the Created element as raw text; no date parsing is done here.
     */
    public String created;
    public boolean createdSpecified;
    public String iD;
    public String message;
    public String owner;
    public int state;
    public boolean stateSpecified;
    public String title;
    /**
     * An int code copied as received; its meaning is not interpreted in this code.
     */
    public int type;
    public boolean typeSpecified;
    
    /**
     * Leaves text null, ints 0 and flags false.
     */
    public vClientPost (){
    }
    
    public vClientPost (SoapObject soapObject) {
        // Null input yields an empty record rather than an exception.
        if (soapObject == null)
          return;
        // Absent, null or unexpected-type elements are skipped and the field keeps its default.
        if (soapObject.hasProperty("Created")) {
          Object obj = soapObject.getProperty("Created");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              created = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              created = (String)obj;
            }
          }
        }
        if (soapObject.hasProperty("CreatedSpecified")) {
          Object obj = soapObject.getProperty("CreatedSpecified");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              createdSpecified = Boolean.parseBoolean(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Boolean){
              createdSpecified = (Boolean)obj;
            }
          }
        }
        if (soapObject.hasProperty("ID")) {
          Object obj = soapObject.getProperty("ID");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              iD = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              iD = (String)obj;
            }
          }
        }
        if (soapObject.hasProperty("Message")) {
          Object obj = soapObject.getProperty("Message");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              message = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              message = (String)obj;
            }
          }
        }
        if (soapObject.hasProperty("Owner")) {
          Object obj = soapObject.getProperty("Owner");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              owner = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              owner = (String)obj;
            }
          }
        }
        if (soapObject.hasProperty("State")) {
          Object obj = soapObject.getProperty("State");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              // Text that is not an integer literal throws NumberFormatException from the
              // constructor; 4 gives 4, 4.5 throws.
              state = Integer.parseInt(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Number){
              state = ((Number)obj).intValue();
            }
          }
        }
        if (soapObject.hasProperty("StateSpecified")) {
          Object obj = soapObject.getProperty("StateSpecified");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              stateSpecified = Boolean.parseBoolean(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Boolean){
              stateSpecified = (Boolean)obj;
            }
          }
        }
        if (soapObject.hasProperty("Title")) {
          Object obj = soapObject.getProperty("Title");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              title = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              title = (String)obj;
            }
          }
        }
        if (soapObject.hasProperty("Type")) {
          Object obj = soapObject.getProperty("Type");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              // Same parsing as State, so a bad Type also aborts construction and the record is
              // lost.
              type = Integer.parseInt(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Number){
              type = ((Number)obj).intValue();
            }
          }
        }
        if (soapObject.hasProperty("TypeSpecified")) {
          Object obj = soapObject.getProperty("TypeSpecified");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              // Only true in any letter case parses to true; anything else becomes false without
              // error.
              typeSpecified = Boolean.parseBoolean(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Boolean){
              typeSpecified = (Boolean)obj;
            }
          }
        }
      }
    @Override
	public Object getProperty(int index) {
        switch(index){
        case 0:
          return created;
        case 1:
          return createdSpecified;
        case 2:
          return iD;
        case 3:
          return message;
        case 4:
          return owner;
        case 5:
          return state;
        case 6:
          return stateSpecified;
        case 7:
          return title;
        case 8:
          return type;
        case 9:
          return typeSpecified;
        }
        // Indices outside 0 to 9 return null.
        return null;
	}

	@Override
    public int getPropertyCount() {
      return 10;
    }

	@Override
    public void getPropertyInfo(int propertyIndex, Hashtable hashtable, PropertyInfo info) {
      switch(propertyIndex){
      case 0:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "Created";
        break;
      case 1:
        info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = "CreatedSpecified";
        break;
      case 2:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "ID";
        break;
      case 3:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "Message";
        break;
      case 4:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "Owner";
        break;
      case 5:
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "State";
        break;
      case 6:
        info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = "StateSpecified";
        break;
      case 7:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "Title";
        break;
      case 8:
        // Element names here must match the constructor's lookup strings exactly, since matching
        // is case-sensitive.
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "Type";
        break;
      case 9:
        info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = "TypeSpecified";
        break;
      }
    }
	/**
	 * Empty body: values set by index are dropped, and fields change only through the constructor
	 * or direct assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
  
}
