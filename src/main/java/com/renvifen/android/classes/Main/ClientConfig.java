/*
 * Carries two text settings read from a SOAP response, each under an element name ending in
 * k__BackingField. The constructor copies each present element into its field. getProperty and
 * getPropertyInfo return the same two strings at indices 0 and 1 under the identical element
 * names, so reading and writing use one set of names.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ClientConfig  implements KvmSerializable
{
    /**
     * The element this field maps to is the name in the trailing comment, which the constructor
     * and getPropertyInfo both use verbatim.
     */
    public String googleAPILocationsUrlk__BackingField; //_x003C_GoogleAPILocationsUrl_x003E_k__BackingField;

    public String googleAPIPlaceDetailUrlk__BackingField; //_x003C_GoogleAPIPlaceDetailUrl_x003E_k__BackingField;

    public ClientConfig() {}

    public ClientConfig(SoapObject inObj)
    {
        // With a null input both strings stay null.
        if (inObj == null) return;
        if (inObj.hasProperty("_x003C_GoogleAPILocationsUrl_x003E_k__BackingField"))
        {
            Object obj = inObj.getProperty("_x003C_GoogleAPILocationsUrl_x003E_k__BackingField");
            // Only an exact SoapPrimitive or a String sets the field; any other value type leaves
            // it null.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                googleAPILocationsUrlk__BackingField = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                googleAPILocationsUrlk__BackingField = (String) obj;
            }
        }
        if (inObj.hasProperty("_x003C_GoogleAPIPlaceDetailUrl_x003E_k__BackingField"))
        {
            Object obj = inObj.getProperty("_x003C_GoogleAPIPlaceDetailUrl_x003E_k__BackingField");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                googleAPIPlaceDetailUrlk__BackingField = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                googleAPIPlaceDetailUrlk__BackingField = (String) obj;
            }
        }
    }

    public Object getProperty(int propertyIndex) {
        switch(propertyIndex)
        {
            case 0:
                return googleAPILocationsUrlk__BackingField;
            case 1:
                return googleAPIPlaceDetailUrlk__BackingField;
        }
        return null;
    }

    public int getPropertyCount() {
        // The count of two matches cases 0 and 1 in both switches; ksoap2 stops asking at this
        // count.
        return 2;
    }

    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo info) {
        switch(propertyIndex)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                // This name must match the constructor's lookup string character for character;
                // otherwise hasProperty would not find the element when the object is read back.
                info.name = "_x003C_GoogleAPILocationsUrl_x003E_k__BackingField";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "_x003C_GoogleAPIPlaceDetailUrl_x003E_k__BackingField";
                break;
            default:break;
        }
    }
}
