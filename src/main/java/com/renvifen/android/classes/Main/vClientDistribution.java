/*
 * Copies a fourteen-property record out of a ksoap2 SoapObject into typed public fields, and
 * exposes those fields again through the KvmSerializable index protocol so the record can be
 * written back as SOAP. Reading happens once, in the SoapObject constructor. It copies each named
 * property it finds into its field and leaves absent ones at Java defaults. Writing goes through
 * getPropertyCount, getProperty and getPropertyInfo, which share one index order from 0 to 13.
 * Each index must name the same field in both switches and stay below the count, or a value is
 * sent under the wrong element name or left out.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Fields are public and mutable, and getProperty reads them directly, so whatever is assigned
 * before serialization is what gets written.
 */
public class vClientDistribution implements KvmSerializable {
    public String businessUnitID;
    public String code;
    public String created;
    /**
     * Set only from its own CreatedSpecified element; the constructor does not touch it when
     * Created arrives, so a record with Created but no flag keeps false.
     */
    public boolean createdSpecified;
    public String createdBy;
    public String creatorFirstName;
    public String creatorLastName;
    public String disponentID;
    public String email;
    public String iD;
    /**
     * The field alone can't tell an absent State from a sent 0; stateSpecified is the only
     * separate signal, and it is read independently.
     */
    public int state;
    public boolean stateSpecified;
    public double totalAmount;
    public boolean totalAmountSpecified;
    
    /**
     * Leaves every field at its Java default (null, false, 0, 0.0), for building a record in code
     * before sending it.
     */
    public vClientDistribution (){
    }
    
    public vClientDistribution (SoapObject soapObject) {
        // A null source gives the same empty record as the no-argument constructor instead of an
        // exception.
        if (soapObject == null)
          return;
        // Every block follows one pattern: skip if the element is absent or null, take the text of
        // a SoapPrimitive, else accept an already-typed value; any other type is ignored without
        // error and the field keeps its default.
        if (soapObject.hasProperty("BusinessUnitID")) {
          Object obj = soapObject.getProperty("BusinessUnitID");
          if (obj != null) {
            // An exact class comparison rather than instanceof, so only a plain SoapPrimitive
            // takes this branch.
            if (obj.getClass().equals(SoapPrimitive.class)){
              businessUnitID = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              businessUnitID = (String)obj;
            }
          }
        }
        if (soapObject.hasProperty("Code")) {
          Object obj = soapObject.getProperty("Code");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              code = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              code = (String)obj;
            }
          }
        }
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
              // parseBoolean yields true only for the text true in any letter case; text such as 1
              // or yes gives false without raising an error.
              createdSpecified = Boolean.parseBoolean(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Boolean){
              createdSpecified = (Boolean)obj;
            }
          }
        }
        if (soapObject.hasProperty("CreatedBy")) {
          Object obj = soapObject.getProperty("CreatedBy");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              createdBy = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              createdBy = (String)obj;
            }
          }
        }
        if (soapObject.hasProperty("CreatorFirstName")) {
          Object obj = soapObject.getProperty("CreatorFirstName");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              creatorFirstName = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              creatorFirstName = (String)obj;
            }
          }
        }
        if (soapObject.hasProperty("CreatorLastName")) {
          Object obj = soapObject.getProperty("CreatorLastName");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              creatorLastName = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              creatorLastName = (String)obj;
            }
          }
        }
        if (soapObject.hasProperty("DisponentID")) {
          Object obj = soapObject.getProperty("DisponentID");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              disponentID = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              disponentID = (String)obj;
            }
          }
        }
        if (soapObject.hasProperty("Email")) {
          Object obj = soapObject.getProperty("Email");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              email = ((SoapPrimitive)obj).toString();
            }
            else if (obj instanceof String){
              email = (String)obj;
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
        if (soapObject.hasProperty("State")) {
          Object obj = soapObject.getProperty("State");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              // Unlike the boolean fields, non-numeric text here throws NumberFormatException out
              // of the constructor, so one bad State loses the whole record; the text 3 gives 3,
              // but 3.0 throws.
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
        if (soapObject.hasProperty("TotalAmount")) {
          Object obj = soapObject.getProperty("TotalAmount");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              // Accepts forms such as 12.5 or 1e3 (giving 1000.0); unparseable text throws
              // NumberFormatException, and no object is returned.
              totalAmount = Double.parseDouble(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Number){
              totalAmount = ((Number)obj).doubleValue();
            }
          }
        }
        if (soapObject.hasProperty("TotalAmountSpecified")) {
          Object obj = soapObject.getProperty("TotalAmountSpecified");
          if (obj != null) {
            if (obj.getClass().equals(SoapPrimitive.class)){
              totalAmountSpecified = Boolean.parseBoolean(((SoapPrimitive)obj).toString());
            }
            else if (obj instanceof Boolean){
              totalAmountSpecified = (Boolean)obj;
            }
          }
        }
      }
    /**
     * Returns the field for an index, boxing primitives, so index 10 gives the state as an
     * Integer, matching the INTEGER_CLASS that getPropertyInfo reports for index 10.
     */
    @Override
	public Object getProperty(int index) {
        switch(index){
        case 0:
          return businessUnitID;
        case 1:
          return code;
        case 2:
          return created;
        case 3:
          return createdSpecified;
        case 4:
          return createdBy;
        case 5:
          return creatorFirstName;
        case 6:
          return creatorLastName;
        case 7:
          return disponentID;
        case 8:
          return email;
        case 9:
          return iD;
        case 10:
          return state;
        case 11:
          return stateSpecified;
        case 12:
          return totalAmount;
        case 13:
          return totalAmountSpecified;
        }
        // Any index outside 0 to 13 falls through to null rather than throwing.
        return null;
	}

	@Override
    public int getPropertyCount() {
      // Must equal the number of cases in both switches; adding a field means raising this and
      // adding the same index to getProperty and getPropertyInfo.
      return 14;
    }

	@Override
    public void getPropertyInfo(int propertyIndex, Hashtable hashtable, PropertyInfo info) {
      switch(propertyIndex){
      case 0:
        info.type = PropertyInfo.STRING_CLASS;
        // Names are case-sensitive and match the strings the constructor looks up, so a record
        // read in is written out under the same element names.
        info.name = "BusinessUnitID";
        break;
      case 1:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "Code";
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
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "CreatorFirstName";
        break;
      case 6:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "CreatorLastName";
        break;
      case 7:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "DisponentID";
        break;
      case 8:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "Email";
        break;
      case 9:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "ID";
        break;
      case 10:
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "State";
        break;
      case 11:
        info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = "StateSpecified";
        break;
      case 12:
        // The Double class matches the double that getProperty boxes for index 12.
        info.type = Double.class;
        info.name = "TotalAmount";
        break;
      case 13:
        info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = "TotalAmountSpecified";
        break;
      }
    }
	/**
	 * The body is empty, so values set by index are dropped; fields get values only from the
	 * SoapObject constructor or by direct assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
  
}
