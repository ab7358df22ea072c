/*
 * Holds a product record for ksoap2. The SoapObject constructor copies the child elements that are
 * present into public fields, parsing Price to double and PriceSpecified to boolean. The
 * KvmSerializable query methods expose the same seven fields as indexes 0 to 6 for sending.
 * getProperty and getPropertyInfo must list the fields in the same order, with getPropertyCount
 * matching their case count, and setProperty stores nothing.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Product implements KvmSerializable {
    public BaseLinkItem baseLinkItem;
    public String description;
    public String iD;
    public String name;
    public String number;
    public double price;
    public boolean priceSpecified;


    public Product() {
    }

    /**
     * A null argument returns an empty Product; elements that are absent also keep their defaults,
     * namely null strings, price 0.0 and priceSpecified false.
     */
    public Product(SoapObject soapProduct) {

        if (soapProduct == null) {
            return;
        }

        // The value is cast straight to SoapObject, so a BaseLinkItem element of any other type
        // throws ClassCastException; string elements below accept an exact SoapPrimitive or a
        // String and ignore anything else.
        if (soapProduct.hasProperty("BaseLinkItem")) {
            SoapObject baselinkItemSO = (SoapObject) soapProduct.getProperty("BaseLinkItem");

            this.baseLinkItem = new BaseLinkItem(baselinkItemSO);

        }


        if (soapProduct.hasProperty("Description")) {
            Object obj = soapProduct.getProperty("Description");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.description = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.description = (String) obj;
            }

        }


        if (soapProduct.hasProperty("ID")) {
            Object obj = soapProduct.getProperty("ID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.iD = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.iD = (String) obj;
            }

        }


        if (soapProduct.hasProperty("Name")) {
            Object obj = soapProduct.getProperty("Name");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.name = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.name = (String) obj;
            }

        }


        if (soapProduct.hasProperty("Number")) {
            Object obj = soapProduct.getProperty("Number");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.number = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.number = (String) obj;
            }

        }


        // Double.parseDouble accepts text such as "12.50" or "1E3" and throws
        // NumberFormatException for empty or non-numeric text. Any Number type is accepted through
        // doubleValue, so an Integer 5 becomes 5.0.
        if (soapProduct.hasProperty("Price")) {
            Object obj = soapProduct.getProperty("Price");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.price = Double.parseDouble(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                this.price = ((Number) obj).doubleValue();
            }

        }


        // Read independently of Price; it is never set from whether a Price element was present,
        // and its text follows parseBoolean, so only "true" in any case gives true.
        if (soapProduct.hasProperty("PriceSpecified")) {
            Object obj = soapProduct.getProperty("PriceSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.priceSpecified = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.priceSpecified = (Boolean) obj;
            }

        }

    }

    @Override
    public Object getProperty(int index) {

        switch (index) {
            case 0:
                return this.baseLinkItem;

            case 1:
                return this.description;

            case 2:
                return this.iD;

            case 3:
                return this.name;

            case 4:
                return this.number;

            case 5:
                // price is autoboxed to Double, matching the Double.class declared for index 5 in
                // getPropertyInfo.
                return this.price;

            case 6:
                return this.priceSpecified;

        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 7;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        switch (index) {

            case 0:
                info.type = BaseLinkItem.class;
                info.name = "BaseLinkItem";
                break;

            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Description";
                break;

            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ID";
                break;

            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Name";
                break;

            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Number";
                break;

            case 5:
                // Price names Double.class directly, unlike the other scalar fields, which use
                // PropertyInfo constants.
                info.type = Double.class;
                info.name = "Price";
                break;

            case 6:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "PriceSpecified";
                break;

        }

    }

    /**
     * Stores nothing; fields are filled only by the SoapObject constructor or by direct
     * assignment.
     */
    @Override
    public void setProperty(int index, Object value) {


    }


}
