/*
 * Holds one postal and contact address for a SOAP service used through ksoap2. The SoapObject
 * constructor copies named properties into public fields, and getPropertyCount, getProperty and
 * getPropertyInfo return the same sixteen fields by index so ksoap2 can serialize them. Thirteen
 * fields are plain text and three are lists built by their own classes from child SoapObjects.
 * Indexes 0 to 15 must stay aligned in getProperty and getPropertyInfo, because the value for
 * index i is paired with the name and type given for that index.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Address implements KvmSerializable {
    public String addressLine1;
    public String addressLine2;
    public String addressLine3;
    /**
     * The three list fields (BankInfo, BusinessUnit and Person) are the only non-text fields, and
     * each stays null when the response lacks it.
     */
    public VectorBankInfo bankInfo;
    public VectorBusinessUnit businessUnit;
    public String city;
    public String contactPerson;
    public String country;
    public String details;
    public String email;
    public String iD;
    public VectorPerson person;
    public String phone;
    public String stateProvince;
    public String web;
    public String zip;

    public Address() {
    }

    /**
     * A null argument returns with every field null, the same as the no-argument constructor. Each
     * property is optional, so an absent one leaves its field null, while a present one overwrites
     * it. Because no text field is parsed, no value in the response can make this constructor
     * throw except a list property that is not a SoapObject.
     */
    public Address(SoapObject soapObject) {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("AddressLine1")) {
            Object obj = soapObject.getProperty("AddressLine1");
            // A SoapPrimitive becomes its text through toString, and a plain String is taken as it
            // is. Any other value type, or a null value, leaves the field null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                addressLine1 = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                addressLine1 = (String) obj;
            }
        }
        if (soapObject.hasProperty("AddressLine2")) {
            Object obj = soapObject.getProperty("AddressLine2");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                addressLine2 = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                addressLine2 = (String) obj;
            }
        }
        if (soapObject.hasProperty("AddressLine3")) {
            Object obj = soapObject.getProperty("AddressLine3");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                addressLine3 = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                addressLine3 = (String) obj;
            }
        }
        if (soapObject.hasProperty("BankInfo")) {
            // The property must hold a SoapObject, otherwise the cast throws ClassCastException.
            // The child is given whole to VectorBankInfo to read its own items.
            SoapObject child = (SoapObject) soapObject.getProperty("BankInfo");
            bankInfo = new VectorBankInfo(child);
        }
        if (soapObject.hasProperty("BusinessUnit")) {
            SoapObject child = (SoapObject) soapObject.getProperty("BusinessUnit");
            // Handled like BankInfo, with the child passed to VectorBusinessUnit.
            businessUnit = new VectorBusinessUnit(child);
        }
        if (soapObject.hasProperty("City")) {
            Object obj = soapObject.getProperty("City");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                city = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                city = (String) obj;
            }
        }
        if (soapObject.hasProperty("ContactPerson")) {
            Object obj = soapObject.getProperty("ContactPerson");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                contactPerson = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                contactPerson = (String) obj;
            }
        }
        if (soapObject.hasProperty("Country")) {
            Object obj = soapObject.getProperty("Country");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                country = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                country = (String) obj;
            }
        }
        if (soapObject.hasProperty("Details")) {
            Object obj = soapObject.getProperty("Details");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                details = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                details = (String) obj;
            }
        }
        if (soapObject.hasProperty("Email")) {
            Object obj = soapObject.getProperty("Email");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                email = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                email = (String) obj;
            }
        }
        // ID is kept as text, just as in Account, so any format the service sends is stored
        // unchanged.
        if (soapObject.hasProperty("ID")) {
            Object obj = soapObject.getProperty("ID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                iD = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                iD = (String) obj;
            }
        }
        if (soapObject.hasProperty("Person")) {
            // Person is the last list field, read the same way, with the child passed to
            // VectorPerson.
            SoapObject child = (SoapObject) soapObject.getProperty("Person");
            person = new VectorPerson(child);
        }
        if (soapObject.hasProperty("Phone")) {
            Object obj = soapObject.getProperty("Phone");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                phone = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                phone = (String) obj;
            }
        }
        if (soapObject.hasProperty("StateProvince")) {
            Object obj = soapObject.getProperty("StateProvince");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                stateProvince = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                stateProvince = (String) obj;
            }
        }
        if (soapObject.hasProperty("Web")) {
            Object obj = soapObject.getProperty("Web");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                web = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                web = (String) obj;
            }
        }
        // Zip stays text rather than a number, so a code such as 01234 keeps its leading zero and
        // letters are allowed.
        if (soapObject.hasProperty("Zip")) {
            Object obj = soapObject.getProperty("Zip");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                zip = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                zip = (String) obj;
            }
        }
    }

    /**
     * Returns field i in the order of getPropertyInfo, from AddressLine1 at 0 to Zip at 15, and
     * null for any other index. Fields never set are returned as null.
     */
    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return addressLine1;
            case 1:
                return addressLine2;
            case 2:
                return addressLine3;
            case 3:
                return bankInfo;
            case 4:
                return businessUnit;
            case 5:
                return city;
            case 6:
                return contactPerson;
            case 7:
                return country;
            case 8:
                return details;
            case 9:
                return email;
            case 10:
                return iD;
            case 11:
                return person;
            case 12:
                return phone;
            case 13:
                return stateProvince;
            case 14:
                return web;
            case 15:
                return zip;
            default:
                return null;
        }
    }

    /**
     * Must equal the number of indexes handled in getProperty and getPropertyInfo; ksoap2 walks
     * indexes 0 up to this count minus one.
     */
    @Override
    public int getPropertyCount() {
        return 16;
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
     * index outside 0 to 15 the PropertyInfo is left as it was passed in.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                // The names set here are the same strings the constructor looks up, so renaming a
                // SOAP element means changing both places.
                propertyInfo.name = "AddressLine1";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "AddressLine2";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "AddressLine3";
                break;
            case 3:
                // The list fields are declared as PropertyInfo.VECTOR_CLASS, while every other
                // field is declared as PropertyInfo.STRING_CLASS.
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "BankInfo";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "BusinessUnit";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "City";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ContactPerson";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Country";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Details";
                break;
            case 9:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Email";
                break;
            case 10:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ID";
                break;
            case 11:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "Person";
                break;
            case 12:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Phone";
                break;
            case 13:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "StateProvince";
                break;
            case 14:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Web";
                break;
            case 15:
                // Zip is the last index, 15, one less than the count of 16 reported by
                // getPropertyCount.
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Zip";
                break;
        }
    }
}
