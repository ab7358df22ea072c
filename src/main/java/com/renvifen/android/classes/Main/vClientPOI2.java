/*
 * Reads a fifteen-property record from a ksoap2 SoapObject into public fields and hands the same
 * fields back through the KvmSerializable index protocol for writing. The fields are text
 * (Address, Description, ID, Name, WebSite), doubles (Bonus, Distance, Latitude, Longitude) and an
 * int State, and each number is followed by its own boolean flag. The constructor is the only
 * reader. getPropertyCount, getProperty and getPropertyInfo are the writers and must agree on one
 * index order, 0 to 14, which here is alphabetical by element name. An index that drifts in one
 * switch sends a value under another field's name.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Fields hold exactly what was received or assigned; nothing here validates, converts units or
 * derives one field from another.
 */
public class vClientPOI2 implements KvmSerializable {
    public String address;
    public double bonus;
    public boolean bonusSpecified;
    public String description;
    /**
     * Taken from the incoming Distance element; it is not computed from latitude and longitude
     * here.
     */
    public double distance;
    public boolean distanceSpecified;
    public String iD;
    /**
     * No range check is applied, so a value such as -91.0 is stored as given.
     */
    public double latitude;
    public boolean latitudeSpecified;
    public double longitude;
    public boolean longitudeSpecified;
    public String name;
    public int state;
    public boolean stateSpecified;
    public String webSite;
    
    /**
     * All fields start at defaults: null text, 0.0 doubles, 0 state and false flags.
     */
    public vClientPOI2 (){
    }
    
    public vClientPOI2 (SoapObject soapObject) {
        // A null argument returns an empty record instead of throwing.
        if (soapObject == null)
          return;
        // Every property is optional: a missing element, a null value or a value of an unexpected
        // type leaves the field at its default.
        if (soapObject.hasProperty("Address")) {
          Object obj = soapObject.getProperty("Address");
          if (obj != null) {
            // Matches SoapPrimitive by exact class, so its text form is used; an already-converted
            // String is taken by the next branch.
            if (obj.getClass().equals(SoapPrimitive.class)){
              address = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              address = (String)obj;
            }
          }
        }
        if (soapObject.hasProperty("Bonus")) {
          Object obj = soapObject.getProperty("Bonus");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              // Non-numeric text throws NumberFormatException and ends construction, so fields
              // after Bonus in this order are never read; 2.5 gives 2.5.
              bonus = Double.parseDouble(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Number){
              bonus = ((Number)obj).doubleValue();
            }
          }
        }
        if (soapObject.hasProperty("BonusSpecified")) {
          Object obj = soapObject.getProperty("BonusSpecified");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              // Only the text true, in any case, gives true; every other text, including 1,
              // quietly gives false.
              bonusSpecified = Boolean.parseBoolean(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Boolean){
              bonusSpecified = (Boolean)obj;
            }
          }
        }
        if (soapObject.hasProperty("Description")) {
          Object obj = soapObject.getProperty("Description");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              description = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              description = (String)obj;
            }
          }
        }
        if (soapObject.hasProperty("Distance")) {
          Object obj = soapObject.getProperty("Distance");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              distance = Double.parseDouble(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Number){
              distance = ((Number)obj).doubleValue();
            }
          }
        }
        if (soapObject.hasProperty("DistanceSpecified")) {
          Object obj = soapObject.getProperty("DistanceSpecified");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              distanceSpecified = Boolean.parseBoolean(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Boolean){
              distanceSpecified = (Boolean)obj;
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
        if (soapObject.hasProperty("Latitude")) {
          Object obj = soapObject.getProperty("Latitude");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              // The text 48.137 becomes 48.137; a value already delivered as any Number is
              // narrowed to double by the next branch.
              latitude = Double.parseDouble(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Number){
              latitude = ((Number)obj).doubleValue();
            }
          }
        }
        if (soapObject.hasProperty("LatitudeSpecified")) {
          Object obj = soapObject.getProperty("LatitudeSpecified");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              latitudeSpecified = Boolean.parseBoolean(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Boolean){
              latitudeSpecified = (Boolean)obj;
            }
          }
        }
        if (soapObject.hasProperty("Longitude")) {
          Object obj = soapObject.getProperty("Longitude");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              longitude = Double.parseDouble(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Number){
              longitude = ((Number)obj).doubleValue();
            }
          }
        }
        if (soapObject.hasProperty("LongitudeSpecified")) {
          Object obj = soapObject.getProperty("LongitudeSpecified");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              longitudeSpecified = Boolean.parseBoolean(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Boolean){
              longitudeSpecified = (Boolean)obj;
            }
          }
        }
        if (soapObject.hasProperty("Name")) {
          Object obj = soapObject.getProperty("Name");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              name = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              name = (String)obj;
            }
          }
        }
        if (soapObject.hasProperty("State")) {
          Object obj = soapObject.getProperty("State");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              // Needs an integer literal: 2 parses, but 2.0 or an empty string throws
              // NumberFormatException.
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
        if (soapObject.hasProperty("WebSite")) {
          Object obj = soapObject.getProperty("WebSite");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              webSite = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              webSite = (String)obj;
            }
          }
        }
      }
    @Override
	public Object getProperty(int index) {
        switch(index){
        case 0:
          return address;
        case 1:
          return bonus;
        case 2:
          return bonusSpecified;
        case 3:
          return description;
        case 4:
          return distance;
        case 5:
          return distanceSpecified;
        case 6:
          return iD;
        case 7:
          return latitude;
        case 8:
          return latitudeSpecified;
        case 9:
          return longitude;
        case 10:
          return longitudeSpecified;
        case 11:
          return name;
        case 12:
          return state;
        case 13:
          return stateSpecified;
        case 14:
          return webSite;
        }
        // Indices outside 0 to 14 return null.
        return null;
	}

	@Override
    public int getPropertyCount() {
      return 15;
    }

	@Override
    public void getPropertyInfo(int propertyIndex, Hashtable hashtable, PropertyInfo info) {
      switch(propertyIndex){
      case 0:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "Address";
        break;
      case 1:
        // The four double properties use the Double class, the same type getProperty boxes them
        // into.
        info.type = Double.class;
        info.name = "Bonus";
        break;
      case 2:
        info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = "BonusSpecified";
        break;
      case 3:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "Description";
        break;
      case 4:
        info.type = Double.class;
        info.name = "Distance";
        break;
      case 5:
        info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = "DistanceSpecified";
        break;
      case 6:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "ID";
        break;
      case 7:
        info.type = Double.class;
        info.name = "Latitude";
        break;
      case 8:
        info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = "LatitudeSpecified";
        break;
      case 9:
        info.type = Double.class;
        info.name = "Longitude";
        break;
      case 10:
        info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = "LongitudeSpecified";
        break;
      case 11:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "Name";
        break;
      case 12:
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "State";
        break;
      case 13:
        info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = "StateSpecified";
        break;
      case 14:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "WebSite";
        break;
      }
    }
	/**
	 * Has no body, so setting by index changes nothing; use the SoapObject constructor or assign
	 * the public fields.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
  
}
