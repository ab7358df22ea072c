/*
 * Maps a SOAP record that links a Cheque to a DistributionItem, holding both nested objects, their
 * ID strings, a long ID and its IDSpecified flag. The SoapObject constructor copies each element
 * that is present into the public fields. getProperty and getPropertyInfo give the same six fields
 * back to ksoap2 under matching indices 0 to 5. The two switches and getPropertyCount must stay in
 * step whenever a field is added or reordered.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ChequeDistributionItem implements KvmSerializable

{
    public Cheque cheque;

    public String chequeID;

    public DistributionItem distributionItem;

    public String distributionItemID;

    public long iD;

    public boolean iDSpecified;

    public ChequeDistributionItem() {}

    public ChequeDistributionItem(SoapObject inObj)
    {
        // A null input leaves every field at its Java default: null references, 0 for iD and false
        // for iDSpecified.
        if (inObj == null) return;
        // Each block runs only when its element is present, so a missing element keeps the field's
        // default rather than overwriting it.
        if (inObj.hasProperty("Cheque"))
        {
            // The nested element must arrive as a SoapObject; the cast fails on any other value
            // type.
            SoapObject child=(SoapObject)inObj.getProperty("Cheque");
            cheque = new Cheque(child);
        }
        if (inObj.hasProperty("ChequeID"))
        {
            Object obj = inObj.getProperty("ChequeID");
            // The exact-class test sends only a plain SoapPrimitive down the text path. A String
            // value is taken as is, and any other type leaves the field unset.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                chequeID = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                chequeID = (String) obj;
            }
        }
        if (inObj.hasProperty("DistributionItem"))
        {
            SoapObject child=(SoapObject)inObj.getProperty("DistributionItem");
            distributionItem = new DistributionItem(child);
        }
        if (inObj.hasProperty("DistributionItemID"))
        {
            Object obj = inObj.getProperty("DistributionItemID");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                distributionItemID = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                distributionItemID = (String) obj;
            }
        }
        if (inObj.hasProperty("ID"))
        {
            Object obj = inObj.getProperty("ID");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // The primitive's text is parsed as a decimal long, so "42" gives 42, while
                // non-numeric text throws NumberFormatException out of the constructor.
                iD = Long.parseLong(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                iD = ((Number) obj).longValue();
            }
        }
        if (inObj.hasProperty("IDSpecified"))
        {
            Object obj = inObj.getProperty("IDSpecified");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // parseBoolean returns true only for "true" in any letter case, so "1" or "yes"
                // yields false.
                iDSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                iDSpecified = (Boolean) obj;
            }
        }
    }

    public Object getProperty(int propertyIndex) {
        switch(propertyIndex)
        {
            case 0:
                return cheque;
            case 1:
                return chequeID;
            case 2:
                return distributionItem;
            case 3:
                return distributionItemID;
            case 4:
                // The primitive long is autoboxed to Long, which matches the Long.class type
                // declared for index 4.
                return iD;
            case 5:
                return iDSpecified;
        }
        // Indices outside 0 to 5 fall through to null; ksoap2 requests only indices below
        // getPropertyCount.
        return null;
    }

    public int getPropertyCount() {
        return 6;
    }

    public void setProperty(int index, Object value) {
    }

    /**
     * Supplies the element name and type that ksoap2 uses to write the value getProperty returns
     * for the same index; the table argument is not read.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo info) {
        switch(propertyIndex)
        {
            case 0:
                info.type = Cheque.class;
                info.name = "Cheque";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ChequeID";
                break;
            case 2:
                info.type = DistributionItem.class;
                info.name = "DistributionItem";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DistributionItemID";
                break;
            case 4:
                info.type = Long.class;
                info.name = "ID";
                break;
            case 5:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IDSpecified";
                break;
            default:break;
        }
    }
}
