/*
 * Holds a result made of a string IDGuid, a long IDlong and a boolean IDlongSpecified. The
 * SoapObject constructor reads these from the child elements, and the KvmSerializable query
 * methods expose them for ksoap2 as indexes 0, 1 and 2. getProperty and getPropertyInfo must keep
 * that order, and getPropertyCount must stay 3.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ReceiveChequeTo_V3Result implements KvmSerializable {
    public String iDGuid;
    public long iDlong;
    public boolean iDlongSpecified;


    public ReceiveChequeTo_V3Result() {

    }

    /**
     * A null argument returns with iDGuid null, iDlong 0 and iDlongSpecified false, and elements
     * that are absent keep the same defaults.
     */
    public ReceiveChequeTo_V3Result(SoapObject soapReceiveChequeResult) {
        if (soapReceiveChequeResult == null) {
            return;
        }

        if (soapReceiveChequeResult.hasProperty("IDGuid")) {
            Object obj = soapReceiveChequeResult.getProperty("IDGuid");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.iDGuid = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.iDGuid = (String) obj;
            }

        }


        if (soapReceiveChequeResult.hasProperty("IDlong")) {
            Object obj = soapReceiveChequeResult.getProperty("IDlong");

            // Long.parseLong takes text such as "9000000000", which is beyond int range, and
            // throws NumberFormatException on empty or decimal text. Any Number is converted
            // through longValue, so an Integer 42 gives 42L.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.iDlong = Long.parseLong(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                this.iDlong = ((Number) obj).longValue();
            }

        }


        // Read on its own; it is not set from whether IDlong was present, and parseBoolean gives
        // true only for the text "true" in any case.
        if (soapReceiveChequeResult.hasProperty("IDlongSpecified")) {
            Object obj = soapReceiveChequeResult.getProperty("IDlongSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.iDlongSpecified = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.iDlongSpecified = (Boolean) obj;
            }

        }

    }

    @Override
    public Object getProperty(int index) {

        switch (index) {
            case 0:
                return this.iDGuid;

            case 1:
                // Autoboxed to Long, matching the Long.class declared at index 1 of
                // getPropertyInfo; an index outside 0 to 2 returns null.
                return this.iDlong;

            case 2:
                return this.iDlongSpecified;

        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        switch (index) {

            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "IDGuid";
                break;

            case 1:
                info.type = Long.class;
                info.name = "IDlong";
                break;

            case 2:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IDlongSpecified";
                break;

        }

    }

    /**
     * Stores nothing; the SoapObject constructor is the only way values are read in.
     */
    @Override
    public void setProperty(int index, Object value) {


    }


}
