/*
 * Maps a currency record: code, name, an int ID with its IDSpecified flag, and five related
 * collections held as Vector wrapper types. The SoapObject constructor builds each wrapper from
 * its nested element and copies the scalar elements. getProperty and getPropertyInfo expose all
 * nine fields at indices 0 to 8, in alphabetical element order. That order must stay aligned
 * between the two switches and with getPropertyCount.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Currency implements KvmSerializable

{
    /**
     * A collection field stays null when its element is absent, so callers must check for null
     * rather than expect an empty wrapper.
     */
    public VectorAdvice advice;

    public String code;

    public VectorDistribution distribution;

    public VectorGateway gateway;

    /**
     * The ID is an int, so the text must fit in int range, and getProperty returns it as an
     * Integer.
     */
    public int iD;

    public boolean iDSpecified;

    public VectorInvoice invoice;

    public String name;

    public VectorTransfer transfer;

    public Currency() {}

    public Currency(SoapObject inObj)
    {
        // A null input leaves the five collections, code and name null, iD at 0 and iDSpecified
        // false.
        if (inObj == null) return;
        if (inObj.hasProperty("Advice"))
        {
            // Each collection element must be a SoapObject, and the whole element is passed to the
            // wrapper's constructor; any other value type fails the cast.
            SoapObject child=(SoapObject)inObj.getProperty("Advice");
            advice = new VectorAdvice(child);
        }
        if (inObj.hasProperty("Code"))
        {
            Object obj = inObj.getProperty("Code");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                code = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                code = (String) obj;
            }
        }
        if (inObj.hasProperty("Distribution"))
        {
            SoapObject child=(SoapObject)inObj.getProperty("Distribution");
            distribution = new VectorDistribution(child);
        }
        if (inObj.hasProperty("Gateway"))
        {
            SoapObject child=(SoapObject)inObj.getProperty("Gateway");
            gateway = new VectorGateway(child);
        }
        if (inObj.hasProperty("ID"))
        {
            Object obj = inObj.getProperty("ID");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // The text is parsed as an int, so "840" gives 840, while text above 2147483647 or
                // non-numeric text throws NumberFormatException.
                iD = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                iD = (Integer) obj;
            }
        }
        if (inObj.hasProperty("IDSpecified"))
        {
            Object obj = inObj.getProperty("IDSpecified");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Only "true" in any letter case sets the flag, so a missing element leaves it
                // false, just like an explicit "false".
                iDSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                iDSpecified = (Boolean) obj;
            }
        }
        if (inObj.hasProperty("Invoice"))
        {
            SoapObject child=(SoapObject)inObj.getProperty("Invoice");
            invoice = new VectorInvoice(child);
        }
        if (inObj.hasProperty("Name"))
        {
            Object obj = inObj.getProperty("Name");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                name = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                name = (String) obj;
            }
        }
        if (inObj.hasProperty("Transfer"))
        {
            SoapObject child=(SoapObject)inObj.getProperty("Transfer");
            transfer = new VectorTransfer(child);
        }
    }

    public Object getProperty(int propertyIndex) {
        switch(propertyIndex)
        {
            case 0:
                return advice;
            case 1:
                return code;
            case 2:
                return distribution;
            case 3:
                return gateway;
            case 4:
                // The value is boxed to Integer, matching INTEGER_CLASS at index 4.
                return iD;
            case 5:
                return iDSpecified;
            case 6:
                return invoice;
            case 7:
                return name;
            case 8:
                return transfer;
        }
        return null;
    }

    /**
     * The count of nine matches cases 0 to 8 in both switches; ksoap2 stops requesting indices at
     * this count.
     */
    public int getPropertyCount() {
        return 9;
    }

    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo info) {
        switch(propertyIndex)
        {
            case 0:
                // Declares the collection with the Vector type for ksoap2, as is done for the
                // other four collection indices 2, 3, 6 and 8.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "Advice";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Code";
                break;
            case 2:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "Distribution";
                break;
            case 3:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "Gateway";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ID";
                break;
            case 5:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IDSpecified";
                break;
            case 6:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "Invoice";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Name";
                break;
            case 8:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "Transfer";
                break;
            default:break;
        }
    }
}
