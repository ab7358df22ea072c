/*
 * Holds one account record for a SOAP service used through ksoap2. The SoapObject constructor
 * copies named properties into public fields, and getPropertyCount, getProperty and
 * getPropertyInfo hand the same seventeen fields back by index so ksoap2 can serialize the object.
 * Indexes 0 to 16 must line up in getProperty and getPropertyInfo, because the value returned for
 * index i is paired with the name and type reported for that same index. Nested records and lists
 * are not parsed here; each child SoapObject is passed whole to its own class.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Account implements KvmSerializable {
    public double amount;
    /**
     * Each ...Specified flag is filled only from its own SOAP property and never from whether the
     * paired value arrived. A response carrying Amount but not AmountSpecified therefore leaves
     * this false.
     */
    public boolean amountSpecified;
    public BaseLinkItem baseLinkItem;
    /**
     * Like the other list fields, this stays null unless the response has the matching property,
     * and getProperty then returns null for its index.
     */
    public VectorBonusLink bonusLink;
    public VectorCheque cheque;
    public int currencyID;
    public boolean currencyIDSpecified;
    public VectorGateway gateway;
    public String iD;
    public double minimumBalance;
    public boolean minimumBalanceSpecified;
    public long number;
    public boolean numberSpecified;
    /**
     * Both transfer fields are built by VectorTransfer, from the separate properties Transfer and
     * Transfer1.
     */
    public VectorTransfer transfer;
    public VectorTransfer transfer1;
    public int type;
    public boolean typeSpecified;

    public Account() {
    }

    /**
     * A null argument returns with every field at its Java default (0, false or null), the same as
     * the no-argument constructor. Every property is optional: an absent name leaves its field
     * untouched. A present one is read either as a SoapPrimitive, whose text is parsed, or as an
     * already typed Java value.
     */
    public Account(SoapObject soapObject) {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Amount")) {
            Object obj = soapObject.getProperty("Amount");
            // getClass().equals matches SoapPrimitive exactly. Double.parseDouble turns text such
            // as "12.5" into 12.5, while text that is not a number throws NumberFormatException
            // out of the constructor and no Account is produced.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                amount = Double.parseDouble(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                amount = (Double) obj;
            }
        }
        if (soapObject.hasProperty("AmountSpecified")) {
            Object obj = soapObject.getProperty("AmountSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // Boolean.parseBoolean gives true only for the text true in any letter case, so
                // "1", "yes" or an empty value all give false.
                amountSpecified = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                amountSpecified = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("BaseLinkItem")) {
            // The property must hold a SoapObject, otherwise the cast throws ClassCastException.
            // The child is given whole to BaseLinkItem, which reads its own properties.
            SoapObject child = (SoapObject) soapObject.getProperty("BaseLinkItem");
            baseLinkItem = new BaseLinkItem(child);
        }
        if (soapObject.hasProperty("BonusLink")) {
            SoapObject child = (SoapObject) soapObject.getProperty("BonusLink");
            bonusLink = new VectorBonusLink(child);
        }
        if (soapObject.hasProperty("Cheque")) {
            SoapObject child = (SoapObject) soapObject.getProperty("Cheque");
            cheque = new VectorCheque(child);
        }
        if (soapObject.hasProperty("CurrencyID")) {
            Object obj = soapObject.getProperty("CurrencyID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // Integer.parseInt accepts only whole decimal text such as "3". Text like "3.0",
                // or a value beyond the int range, throws NumberFormatException.
                currencyID = Integer.parseInt(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                currencyID = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("CurrencyIDSpecified")) {
            Object obj = soapObject.getProperty("CurrencyIDSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                currencyIDSpecified = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                currencyIDSpecified = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("Gateway")) {
            SoapObject child = (SoapObject) soapObject.getProperty("Gateway");
            gateway = new VectorGateway(child);
        }
        if (soapObject.hasProperty("ID")) {
            Object obj = soapObject.getProperty("ID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // ID is kept as text, so this step has no parse that can fail.
                iD = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                iD = (String) obj;
            }
        }
        if (soapObject.hasProperty("MinimumBalance")) {
            Object obj = soapObject.getProperty("MinimumBalance");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                minimumBalance = Double.parseDouble(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                minimumBalance = (Double) obj;
            }
        }
        if (soapObject.hasProperty("MinimumBalanceSpecified")) {
            Object obj = soapObject.getProperty("MinimumBalanceSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                minimumBalanceSpecified = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                minimumBalanceSpecified = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("Number")) {
            Object obj = soapObject.getProperty("Number");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // Long.parseLong accepts text up to 9223372036854775807. In the other branch any
                // Number goes through longValue, so an Integer 42 becomes 42L.
                number = Long.parseLong(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                number = ((Number) obj).longValue();
            }
        }
        if (soapObject.hasProperty("NumberSpecified")) {
            Object obj = soapObject.getProperty("NumberSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                numberSpecified = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                numberSpecified = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("Transfer")) {
            SoapObject child = (SoapObject) soapObject.getProperty("Transfer");
            transfer = new VectorTransfer(child);
        }
        if (soapObject.hasProperty("Transfer1")) {
            SoapObject child = (SoapObject) soapObject.getProperty("Transfer1");
            // Transfer1 is read independently of Transfer, so either list can be null while the
            // other is set.
            transfer1 = new VectorTransfer(child);
        }
        if (soapObject.hasProperty("Type")) {
            Object obj = soapObject.getProperty("Type");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                type = Integer.parseInt(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                type = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("TypeSpecified")) {
            Object obj = soapObject.getProperty("TypeSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                typeSpecified = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                typeSpecified = (Boolean) obj;
            }
        }
    }

    /**
     * Returns field i boxed: a double comes back as a Double, an int as an Integer and a boolean
     * as a Boolean. The order must match getPropertyInfo, and any index outside 0 to 16 gives
     * null.
     */
    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return amount;
            case 1:
                return amountSpecified;
            case 2:
                return baseLinkItem;
            case 3:
                return bonusLink;
            case 4:
                return cheque;
            case 5:
                return currencyID;
            case 6:
                return currencyIDSpecified;
            case 7:
                return gateway;
            case 8:
                return iD;
            case 9:
                return minimumBalance;
            case 10:
                return minimumBalanceSpecified;
            case 11:
                return number;
            case 12:
                return numberSpecified;
            case 13:
                return transfer;
            case 14:
                return transfer1;
            case 15:
                return type;
            case 16:
                return typeSpecified;
            default:
                return null;
        }
    }

    /**
     * Tells ksoap2 how many indexes to walk, so it must equal the number of cases handled in
     * getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 17;
    }

    /**
     * The body is empty, so values offered by index are ignored. Fields get data only from the
     * SoapObject constructor or by direct assignment.
     */
    @Override
    public void setProperty(int i, Object obj) {

    }

    /**
     * Sets the element name and type for index i. The hashtable argument is not read, and for an
     * index outside 0 to 16 the PropertyInfo is left as it was passed in.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i) {
            case 0:
                propertyInfo.type = Double.class;
                // The names set here are the same strings the constructor looks up, so renaming a
                // SOAP element means changing both places.
                propertyInfo.name = "Amount";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "AmountSpecified";
                break;
            case 2:
                propertyInfo.type = BaseLinkItem.class;
                propertyInfo.name = "BaseLinkItem";
                break;
            case 3:
                // Lists are declared as PropertyInfo.VECTOR_CLASS rather than as their own Vector
                // classes, while BaseLinkItem above uses its concrete class.
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "BonusLink";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "Cheque";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "CurrencyID";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "CurrencyIDSpecified";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "Gateway";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ID";
                break;
            case 9:
                propertyInfo.type = Double.class;
                propertyInfo.name = "MinimumBalance";
                break;
            case 10:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "MinimumBalanceSpecified";
                break;
            case 11:
                // Number is declared as Long.class, matching the boxed Long that getProperty
                // returns for index 11.
                propertyInfo.type = Long.class;
                propertyInfo.name = "Number";
                break;
            case 12:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "NumberSpecified";
                break;
            case 13:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "Transfer";
                break;
            case 14:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "Transfer1";
                break;
            case 15:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "Type";
                break;
            case 16:
                // TypeSpecified is the last index, 16, one less than the count of 17 reported by
                // getPropertyCount.
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "TypeSpecified";
                break;
        }
    }
}
