/*
 * Holds business account details read from a ksoap2 SoapObject. Each of the five properties is
 * copied only if present; a text property comes either from a SoapPrimitive's text or directly
 * from a String. The account number is parsed from primitive text or taken from any Number. A
 * missing property, or one of another type, leaves its field at the default (null or 0). A null
 * object yields all defaults, and the no-argument constructor leaves filling to the setters.
 */
package com.renvifen.android.classes;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BUAccountInfo 
{

    private String BusinessName;
    private String Phone;
    private String Email;
    private String Address;
    private long AccountNumber;

    
    public BUAccountInfo() { }

    public BUAccountInfo(SoapObject obj)
    {
        if (obj == null)
            return;

        // One variable is reused for each property lookup in turn.
        Object property=null;

        if (obj.hasProperty("BusinessName"))
        {
            property = obj.getProperty("BusinessName");
            // getClass().equals matches exactly SoapPrimitive, so a subclass falls through to the
            // String test and is skipped.
            if (property!=null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) property;
                BusinessName = j.toString();
            }else if (property!=null && property instanceof String){
                BusinessName = (String)property;
            }
        }
        if (obj.hasProperty("Phone"))
        {
            property = obj.getProperty("Phone");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) property;
                Phone = j.toString();
            }else if (property!=null && property instanceof String){
                Phone = (String)property;
            }
        }
        if (obj.hasProperty("Email"))
        {
            property = obj.getProperty("Email");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) property;
                Email = j.toString();
            }else if (property!=null && property instanceof String){
                Email = (String)property;
            }
        }
        if (obj.hasProperty("Address"))
        {
            property = obj.getProperty("Address");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) property;
                Address = j.toString();
            }else if (property!=null && property instanceof String){
                Address = (String)property;
            }
        }
        if (obj.hasProperty("AccountNumber"))
        {
            property = obj.getProperty("AccountNumber");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) property;
                // Text such as "123456" becomes 123456L, but non-numeric text like "12a" throws
                // NumberFormatException out of the constructor.
                AccountNumber = Long.parseLong(j.toString());
            }else if (property!=null && property instanceof Number){
                // Any Number is accepted: an Integer 42 becomes 42L, and a Double 3.7 is truncated
                // to 3.
                AccountNumber = ((Number)property).longValue();
            }
        }


    }

    
    public String getBusinessName() {
		return BusinessName;
	}
	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public long getAccountNumber() {
		return AccountNumber;
	}
	public void setAccountNumber(long accountNumber) {
		AccountNumber = accountNumber;
	}


}
