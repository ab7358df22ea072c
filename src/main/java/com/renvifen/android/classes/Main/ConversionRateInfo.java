/*
 * Reads a conversion quote from a SOAP response: the rate and fee as BigDecimal, and the final
 * amount and fee type as strings. Only the constructor does any work. The KvmSerializable methods
 * report zero properties and return null, so ksoap2 writes no child fields for this object.
 */
package com.renvifen.android.classes.Main;

import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ConversionRateInfo implements KvmSerializable

{
    public BigDecimal ConversionRate;

    public BigDecimal FinalFee;

    public String FinalAmount;


    public String FinalFeeType;

    public ConversionRateInfo() {}

    public ConversionRateInfo(SoapObject inObj)
    {
        // A null input leaves all four fields null.
        if (inObj == null) return;
        if (inObj.hasProperty("FinalFeeType"))
        {
            Object obj = inObj.getProperty("FinalFeeType");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                FinalFeeType = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                FinalFeeType = (String) obj;
            }
        }
        if (inObj.hasProperty("ConversionRate"))

        {
            Object obj = inObj.getProperty("ConversionRate");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Building a BigDecimal from the text keeps its exact digits and scale, e.g.
                // "1.2500" stays 1.2500; non-numeric text throws NumberFormatException.
                ConversionRate = new BigDecimal(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                // A Number goes through its toString, so a Double 0.1 becomes BigDecimal 0.1
                // rather than the long exact binary value that new BigDecimal(double) would give.
                ConversionRate = new BigDecimal(obj.toString());
            }

        }
        if (inObj.hasProperty("FinalFee"))
        {
            Object obj = inObj.getProperty("FinalFee");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                FinalFee = new BigDecimal(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                FinalFee = new BigDecimal(obj.toString());
            }
        }
        if (inObj.hasProperty("FinalAmount"))
        {
            Object obj = inObj.getProperty("FinalAmount");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // FinalAmount is kept as text in both branches, so the digits arrive exactly as
                // the primitive or Number prints them.
                FinalAmount = primitive.toString();
            }
            else if (obj!= null && obj instanceof Number){
                FinalAmount = obj.toString();
            }
        }
    }

    public Object getProperty(int propertyIndex) {
        return null;
    }

    public int getPropertyCount() {
        // With a count of zero, ksoap2 never calls getProperty or getPropertyInfo while writing
        // this object.
        return 0;
    }

    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
    }
}
