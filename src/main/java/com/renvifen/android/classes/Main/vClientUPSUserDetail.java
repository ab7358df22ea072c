/*
 * Turns a SOAP response element with twenty named properties into public fields and hands the same
 * fields back to ksoap2 through KvmSerializable. Fields are filled only by the SoapObject
 * constructor; setProperty ignores its input. getProperty, getPropertyInfo and getPropertyCount
 * share one index order, from 0 for AccountID to 19 for UserStateIDSpecified. ksoap2 relies on
 * that order to pair each value with its element name and type when it writes the object out.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Each field is public and keeps its Java default (null, 0, 0.0 or false) until the constructor
 * finds the matching SOAP property.
 */
public class vClientUPSUserDetail implements KvmSerializable {
	
    public String accountID;
    public double amount;
    /**
     * Read independently of amount, so a response with AmountSpecified="true" but no Amount
     * element leaves amount at 0.0 while this flag is true.
     */
    public boolean amountSpecified;
    public String currency;
    public int currencyID;
    /**
     * Each *Specified flag here and below is set only from its own SOAP property and never derived
     * from whether the paired value was present.
     */
    public boolean currencyIDSpecified;
    public String disponentID;
    public String email;
    public String firstName;
    public String iD;
    public String lastName;
    /**
     * Held as a long and parsed with Long.parseLong, so a value such as 3000000000 that overflows
     * int is kept intact.
     */
    public long number;
    public boolean numberSpecified;
    public String ownerID;
    public int stateID;
    public boolean stateIDSpecified;
    public int typeID;
    public boolean typeIDSpecified;
    public int userStateID;
    public boolean userStateIDSpecified;

    //Ctor
    public vClientUPSUserDetail()
    {

    }

    /**
     * Reads each of the twenty properties in turn with the same pattern: skip if absent, convert
     * text from a SoapPrimitive, or take an already-typed value as is.
     */
    public vClientUPSUserDetail(SoapObject soapObject)
    {
        // A null source yields an object with every field at its default, the same as the no-arg
        // constructor.
        if (soapObject == null)
            return;
        // When a property is missing, its field keeps its default, so an absent ID-type property
        // reads as null and an absent numeric one as 0.
        if (soapObject.hasProperty("AccountID"))
        {
            Object obj = soapObject.getProperty("AccountID");
            // getClass().equals is an exact match, so only SoapPrimitive itself takes this branch;
            // a subclass falls through to the instanceof test below.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.accountID = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                this.accountID = (String)obj;
            }
        }
        if (soapObject.hasProperty("Amount"))
        {
            Object obj = soapObject.getProperty("Amount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                // Double.parseDouble turns "12.50" into 12.5; text that is not a number throws
                // NumberFormatException, which propagates out of the constructor.
                this.amount = Double.parseDouble(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                this.amount = (double)obj;
            }
        }
        if (soapObject.hasProperty("AmountSpecified"))
        {
            Object obj = soapObject.getProperty("AmountSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                // Boolean.parseBoolean gives true only for "true" in any letter case, so "True"
                // becomes true while "1" or an empty value becomes false.
                this.amountSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                this.amountSpecified = (Boolean)obj;
            }
        }
        if (soapObject.hasProperty("Currency"))
        {
            Object obj = soapObject.getProperty("Currency");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.currency = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                this.currency = (String)obj;
            }
        }
        if (soapObject.hasProperty("CurrencyID"))
        {
            Object obj = soapObject.getProperty("CurrencyID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                // Integer.parseInt turns "42" into 42 but throws NumberFormatException on "42.0"
                // or on digits beyond the int range.
                this.currencyID = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                this.currencyID = (int)obj;
            }
        }
        if (soapObject.hasProperty("CurrencyIDSpecified"))
        {
            Object obj = soapObject.getProperty("CurrencyIDSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.currencyIDSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj != null && obj instanceof Boolean){
                this.currencyIDSpecified = (Boolean)obj;
            }
        }
        if (soapObject.hasProperty("DisponentID"))
        {
            Object obj = soapObject.getProperty("DisponentID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.disponentID = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                this.disponentID = (String)obj;
            }
        }
        if (soapObject.hasProperty("Email"))
        {
            Object obj = soapObject.getProperty("Email");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.email = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                this.email = (String)obj;
            }
        }
        if (soapObject.hasProperty("FirstName"))
        {
            Object obj = soapObject.getProperty("FirstName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.firstName = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                this.firstName = (String)obj;
            }
        }
        if (soapObject.hasProperty("ID"))
        {
            Object obj = soapObject.getProperty("ID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.iD = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                this.iD = (String)obj;
            }
        }
        if (soapObject.hasProperty("LastName"))
        {
            Object obj = soapObject.getProperty("LastName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.lastName = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                this.lastName = (String)obj;
            }
        }
        if (soapObject.hasProperty("Number"))
        {
            Object obj = soapObject.getProperty("Number");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.number = Long.parseLong(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                // longValue() accepts any Number subclass, so an Integer 7 becomes 7L here.
                this.number = ((Number) obj).longValue();
            }
        }
        if (soapObject.hasProperty("NumberSpecified"))
        {
            Object obj = soapObject.getProperty("NumberSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.numberSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                this.numberSpecified = (Boolean)obj;
            }
        }
        if (soapObject.hasProperty("OwnerID"))
        {
            Object obj = soapObject.getProperty("OwnerID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.ownerID = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                this.ownerID = (String)obj;
            }
        }
        if (soapObject.hasProperty("StateID"))
        {
            Object obj = soapObject.getProperty("StateID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.stateID = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                this.stateID = (int)obj;
            }
        }
        if (soapObject.hasProperty("StateIDSpecified"))
        {
            Object obj = soapObject.getProperty("StateIDSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.stateIDSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj != null && obj instanceof Boolean){
                this.stateIDSpecified = (Boolean)obj;
            }
        }
        if (soapObject.hasProperty("TypeID"))
        {
            Object obj = soapObject.getProperty("TypeID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.typeID = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                this.typeID = (int)obj;
            }
        }
        if (soapObject.hasProperty("TypeIDSpecified"))
        {
            Object obj = soapObject.getProperty("TypeIDSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.typeIDSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                this.typeIDSpecified = (Boolean)obj;
            }
        }
        if (soapObject.hasProperty("UserStateID"))
        {
            Object obj = soapObject.getProperty("UserStateID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.userStateID = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                this.userStateID = (int)obj;
            }
        }
        if (soapObject.hasProperty("UserStateIDSpecified"))
        {
            Object obj = soapObject.getProperty("UserStateIDSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
                this.userStateIDSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                this.userStateIDSpecified = (Boolean)obj;
            }
        }
    }

    /**
     * Indices match getPropertyInfo; the primitive fields are autoboxed, so index 1 returns a
     * Double and index 11 returns a Long.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        switch(propertyIndex)
        {
            case 0:
                return this.accountID;
            case 1:
                return this.amount;
            case 2:
                return this.amountSpecified;
            case 3:
                return this.currency;
            case 4:
                return this.currencyID;
            case 5:
                return this.currencyIDSpecified;
            case 6:
                return this.disponentID;
            case 7:
                return this.email;
            case 8:
                return this.firstName;
            case 9:
                return this.iD;
            case 10:
                return this.lastName;
            case 11:
                return this.number;
            case 12:
                return this.numberSpecified;
            case 13:
                return this.ownerID;
            case 14:
                return this.stateID;
            case 15:
                return this.stateIDSpecified;
            case 16:
                return this.typeID;
            case 17:
                return this.typeIDSpecified;
            case 18:
                return this.userStateID;
            case 19:
                return this.userStateIDSpecified;
            default:
                // Any index outside 0 to 19 yields null.
                return null;
        }
    }
    /**
     * Because incoming values are discarded, code that fills this type through setProperty leaves
     * every field at its default; use the SoapObject constructor instead.
     */
    @Override
    public void setProperty(int propertyIndex, Object value) {
        // setting properties is not supported
    }
    /**
     * Fills only info.type and info.name for the given index; the properties table is not read or
     * changed.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        switch(propertyIndex)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AccountID";
                break;
            case 1:
                // Amount is declared as Double.class, matching the boxed value getProperty returns
                // for index 1.
                info.type = Double.class;
                info.name = "Amount";
                break;
            case 2:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AmountSpecified";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Currency";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "CurrencyID";
                break;
            case 5:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "CurrencyIDSpecified";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DisponentID";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Email";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FirstName";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ID";
                break;
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "LastName";
                break;
            case 11:
                // Number is declared as Long.class, matching the long field and the Long that
                // getProperty returns for index 11.
                info.type = Long.class;
                info.name = "Number";
                break;
            case 12:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "NumberSpecified";
                break;
            case 13:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "OwnerID";
                break;
            case 14:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "StateID";
                break;
            case 15:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "StateIDSpecified";
                break;
            case 16:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "TypeID";
                break;
            case 17:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "TypeIDSpecified";
                break;
            case 18:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "UserStateID";
                break;
            case 19:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "UserStateIDSpecified";
                break;
            // For an unknown index, info is left exactly as the caller passed it.
            default:
                break;
        }
    }
    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo; raising it without
        // adding cases makes ksoap2 see null values and untouched PropertyInfo objects.
        return 20;
    }
}
