/*
 * Holds a cheque line used for synchronisation: account number, amount, book, a time ID string,
 * currency ID and description. The SoapObject constructor fills whichever of the six elements are
 * present, converting text to long, double or int. getProperty and getPropertyInfo describe those
 * same fields to ksoap2 under indices 0 to 5. Each of those indices is tagged with one XML
 * namespace, so the elements are written qualified by it.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ChequeItemSync implements KvmSerializable

{
    /**
     * The numeric fields are primitives, so an element absent from the response reads as 0 and
     * cannot be told apart from a real zero.
     */
    public long accountNumber;

    public double amount;

    public int book;

    public String chequeTimeID;

    public int currencyID;

    public String description;

    public ChequeItemSync() {}

    public ChequeItemSync(SoapObject inObj)
    {
        // A null input returns at once, leaving all numbers at 0 and both strings null.
        if (inObj == null) return;
        if (inObj.hasProperty("AccountNumber"))
        {
            Object obj = inObj.getProperty("AccountNumber");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // The account number is parsed as a long, so a value beyond int range such as
                // "12345678901" still fits; non-numeric text throws NumberFormatException.
                accountNumber = Long.parseLong(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                accountNumber = ((Number) obj).longValue();
            }
        }
        if (inObj.hasProperty("Amount"))
        {
            Object obj = inObj.getProperty("Amount");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Double.parseDouble accepts decimal or exponent text, e.g. "150.75" gives 150.75
                // and "1E3" gives 1000.0. Being binary floating point, a value like 0.1 is held
                // only approximately.
                amount = Double.parseDouble(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                amount = (Double) obj;
            }
        }
        if (inObj.hasProperty("Book"))
        {
            Object obj = inObj.getProperty("Book");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Integer.parseInt needs plain whole-number text: "3" gives 3, while "3.0" throws
                // NumberFormatException.
                book = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                book = (Integer) obj;
            }
        }
        if (inObj.hasProperty("ChequeTimeID"))
        {
            Object obj = inObj.getProperty("ChequeTimeID");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // The time ID stays as the primitive's raw text, with no parsing into a date or
                // number.
                chequeTimeID = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                chequeTimeID = (String) obj;
            }
        }
        if (inObj.hasProperty("CurrencyID"))
        {
            Object obj = inObj.getProperty("CurrencyID");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // This is parsed the same way as Book, so the text must be a whole number within
                // int range.
                currencyID = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                currencyID = (Integer) obj;
            }
        }
        if (inObj.hasProperty("Description"))
        {
            Object obj = inObj.getProperty("Description");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                description = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                description = (String) obj;
            }
        }
    }

    /**
     * Each numeric field is autoboxed to Long, Double or Integer, matching the type that
     * getPropertyInfo reports for the same index.
     */
    public Object getProperty(int propertyIndex) {
        switch(propertyIndex)
        {
            case 0:
                return accountNumber;
            case 1:
                return amount;
            case 2:
                return book;
            case 3:
                return chequeTimeID;
            case 4:
                return currencyID;
            case 5:
                return description;
        }
        return null;
    }

    /**
     * ksoap2 writes indices 0 through this count minus one, so the count must grow with any field
     * added to both switches.
     */
    public int getPropertyCount() {
        return 6;
    }

    public void setProperty(int index, Object value) {
    }

    /**
     * Sets the element name, Java type and namespace for the value that getProperty returns at the
     * same index.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo info) {
        switch(propertyIndex)
        {
            case 0:
                info.type = Long.class;
                info.name = "AccountNumber";
                // Every index uses this same namespace string, so changing it changes the
                // qualified element names that are written out.
                info.namespace= "http://schemas.datacontract.org/2004/07/RenviFen.WebServices.Base";
                break;
            case 1:
                info.type = Double.class;
                info.name = "Amount";
                info.namespace= "http://schemas.datacontract.org/2004/07/RenviFen.WebServices.Base";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Book";
                info.namespace= "http://schemas.datacontract.org/2004/07/RenviFen.WebServices.Base";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ChequeTimeID";
                info.namespace= "http://schemas.datacontract.org/2004/07/RenviFen.WebServices.Base";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "CurrencyID";
                info.namespace= "http://schemas.datacontract.org/2004/07/RenviFen.WebServices.Base";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Description";
                info.namespace= "http://schemas.datacontract.org/2004/07/RenviFen.WebServices.Base";
                break;
            case 98:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "BookSpecified";
                info.namespace= "http://schemas.datacontract.org/2004/07/RenviFen.WebServices.Base";
                break;
            case 9:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.namespace= "http://schemas.datacontract.org/2004/07/RenviFen.WebServices.Base";
                info.name = "CurrencyIDSpecified";
                break;
            case 7:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "ChequeTimeIDSpecified";
                info.namespace= "http://schemas.datacontract.org/2004/07/RenviFen.WebServices.Base";
                break;
            case 99:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AmountSpecified";
                info.namespace= "http://schemas.datacontract.org/2004/07/RenviFen.WebServices.Base";
                break;
            default:break;
        }
    }
}
