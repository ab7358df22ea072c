/*
 * Reads a QR payment draft out of a SoapObject: the constructor copies Amount as a double and five
 * text elements into public fields. Unlike the other KvmSerializable classes here, it reports zero
 * properties and returns no values or info. Serializing it through ksoap2 therefore writes no
 * child elements, so it works only as a target for reading.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class QRPaymentDraftInfo implements KvmSerializable {
    public double Amount;
    public String Currency;
    public String OrderNumber;
    public String State;
    public String OrderDescription;
    public String TargetName;

    public QRPaymentDraftInfo() {

    }

    /**
     * A null argument returns with Amount 0.0 and every string null; elements that are absent keep
     * these same defaults.
     */
    public QRPaymentDraftInfo(SoapObject dataSO) {
        if (dataSO == null) {
            return;
        }

        if (dataSO.hasProperty("Amount")) {
            Object obj = dataSO.getProperty("Amount");
            // Both branches parse text with Double.parseDouble, so "99.90" gives 99.9, while empty
            // or non-numeric text throws NumberFormatException out of the constructor. A value of
            // any other type, such as a Number, matches neither branch and leaves Amount at 0.0.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.Amount = Double.parseDouble(primitive.toString());
            } else if (obj != null && obj instanceof String) {
                this.Amount = Double.parseDouble((String) obj);
            }

        }


        if (dataSO.hasProperty("Currency")) {
            Object obj = dataSO.getProperty("Currency");
            // Each string element accepts an exact SoapPrimitive, read through toString, or a
            // plain String; any other type leaves the field null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.Currency = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.Currency = (String) obj;
            }

        }


        if (dataSO.hasProperty("OrderNumber")) {
            Object obj = dataSO.getProperty("OrderNumber");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.OrderNumber = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.OrderNumber = (String) obj;
            }

        }


        if (dataSO.hasProperty("State")) {
            Object obj = dataSO.getProperty("State");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.State = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.State = (String) obj;
            }

        }


        if (dataSO.hasProperty("OrderDescription")) {
            Object obj = dataSO.getProperty("OrderDescription");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.OrderDescription = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.OrderDescription = (String) obj;
            }

        }


        if (dataSO.hasProperty("TargetName")) {
            Object obj = dataSO.getProperty("TargetName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.TargetName = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.TargetName = (String) obj;
            }

        }

    }

    @Override
    public int getPropertyCount() {
        // With a count of zero the serializer calls neither getProperty nor getPropertyInfo for
        // this object, so the fields the constructor reads are not written out.
        return 0;
    }

    @Override
    public Object getProperty(int index) {
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

    }

    /**
     * Stores nothing, so values arrive only through the SoapObject constructor.
     */
    @Override
    public void setProperty(int index, Object value) {

    }
}
