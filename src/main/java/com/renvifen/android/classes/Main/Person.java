/*
 * Holds a person record for a SOAP service through ksoap2. The SoapObject constructor copies each
 * named child element that is present into a public field, converting text to int or boolean where
 * the field needs it. It also builds Address, BaseLinkItem and VectorDistribution from nested
 * objects. For sending, the three KvmSerializable query methods describe the same 26 fields by a
 * shared index: getPropertyCount gives the size, getPropertyInfo the element name and type, and
 * getProperty the value, so the serializer walks indexes 0 to 25 and pairs each name with its
 * value. setProperty stores nothing, so fields are filled only by that constructor or by direct
 * assignment.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Person implements KvmSerializable {
    /**
     * Fields are declared in the same order as the serialization indexes below, from address at
     * index 0 to title2 at index 25; adding a field means adding a case at the matching index in
     * both switches and raising getPropertyCount.
     */
    public Address address;
    public String addressID;
    public BaseLinkItem baseLinkItem;
    public String birth;
    /**
     * Each ...Specified flag is a separate element that is read and written on its own. The
     * constructor never sets it from its companion field, so gender can hold a parsed value while
     * genderSpecified stays false if the GenderSpecified element is absent.
     */
    public boolean birthSpecified;
    public int category;
    public boolean categorySpecified;
    public String countryOfResidence;
    public String degree;
    public VectorDistribution distribution;
    public String firstName;
    public int gender;
    public boolean genderSpecified;
    public String iD;
    public boolean isApproved;
    public boolean isApprovedSpecified;
    public boolean isLocked;
    public boolean isLockedSpecified;
    public String language;
    public String lastName;
    public String middleName;
    public String notes;
    public String phone;
    public String role;
    public String title1;
    public String title2;

    /**
     * Leaves every reference field null, the ints 0 and the booleans false; because setProperty
     * stores nothing, such an object gets values only by assigning the public fields.
     */
    public Person() {

    }

    /**
     * A null argument returns at once and gives the same empty object as the no-argument
     * constructor. Each property is looked up by its exact element name, and an absent name leaves
     * the field at its default: a SoapObject with only FirstName and LastName yields a Person
     * whose other strings are null, whose ints are 0 and whose flags are false.
     */
    public Person(SoapObject soapPerson) {

        if (soapPerson == null) {
            return;
        }

        // The value is cast straight to SoapObject, so an Address element that arrives as any
        // other type, such as a SoapPrimitive, makes the cast throw ClassCastException and the
        // whole constructor fails; a null value passes the cast and reaches Address as null.
        if (soapPerson.hasProperty("Address")) {
            SoapObject addressSO = (SoapObject) soapPerson.getProperty("Address");

            this.address = new Address(addressSO);

        }


        // addressID is read as its own element and is never derived from the nested address
        // object.
        if (soapPerson.hasProperty("AddressID")) {
            Object obj = soapPerson.getProperty("AddressID");
            // getClass().equals matches SoapPrimitive exactly, not a subclass, and its toString
            // gives the element text. A plain String is taken as is, while null or any other type
            // leaves the field null; every string field below uses this same pattern.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.addressID = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.addressID = (String) obj;
            }

        }


        if (soapPerson.hasProperty("BaseLinkItem")) {
            SoapObject baselinkItemSO = (SoapObject) soapPerson.getProperty("BaseLinkItem");

            this.baseLinkItem = new BaseLinkItem(baselinkItemSO);

        }


        // Birth is kept as the raw element text and is not parsed as a date here, so whatever
        // format arrives is stored unchanged.
        if (soapPerson.hasProperty("Birth")) {
            Object obj = soapPerson.getProperty("Birth");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.birth = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.birth = (String) obj;
            }

        }


        // Boolean.parseBoolean returns true only for the text "true" in any letter case, so "True"
        // gives true while "1" or "yes" gives false without an error; every boolean field below is
        // read this way.
        if (soapPerson.hasProperty("BirthSpecified")) {
            Object obj = soapPerson.getProperty("BirthSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.birthSpecified = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.birthSpecified = (Boolean) obj;
            }

        }


        // Integer.parseInt turns "7" into 7 but throws NumberFormatException on text such as "" or
        // "3.0", and that exception leaves the constructor. In the second branch the value must be
        // an Integer at run time, since the cast to Integer throws ClassCastException for another
        // Number type such as Long.
        if (soapPerson.hasProperty("Category")) {
            Object obj = soapPerson.getProperty("Category");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.category = Integer.parseInt(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                this.category = (Integer) obj;
            }

        }


        if (soapPerson.hasProperty("CategorySpecified")) {
            Object obj = soapPerson.getProperty("CategorySpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.categorySpecified = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.categorySpecified = (Boolean) obj;
            }

        }


        if (soapPerson.hasProperty("CountryOfResidence")) {
            Object obj = soapPerson.getProperty("CountryOfResidence");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.countryOfResidence = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.countryOfResidence = (String) obj;
            }

        }


        if (soapPerson.hasProperty("Degree")) {
            Object obj = soapPerson.getProperty("Degree");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.degree = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.degree = (String) obj;
            }

        }


        // Like Address, the value is cast to SoapObject and wrapped, here by VectorDistribution; a
        // non-SoapObject value throws ClassCastException.
        if (soapPerson.hasProperty("Distribution")) {
            SoapObject distributionSO = (SoapObject) soapPerson.getProperty("Distribution");

            this.distribution = new VectorDistribution(distributionSO);

        }


        if (soapPerson.hasProperty("FirstName")) {
            Object obj = soapPerson.getProperty("FirstName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.firstName = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.firstName = (String) obj;
            }

        }


        // Gender uses the same conversion as Category, with the same NumberFormatException on
        // non-numeric text and the same need for an Integer in the second branch.
        if (soapPerson.hasProperty("Gender")) {
            Object obj = soapPerson.getProperty("Gender");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.gender = Integer.parseInt(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                this.gender = (Integer) obj;
            }

        }


        if (soapPerson.hasProperty("GenderSpecified")) {
            Object obj = soapPerson.getProperty("GenderSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.genderSpecified = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.genderSpecified = (Boolean) obj;
            }

        }


        if (soapPerson.hasProperty("ID")) {
            Object obj = soapPerson.getProperty("ID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.iD = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.iD = (String) obj;
            }

        }


        if (soapPerson.hasProperty("IsApproved")) {
            Object obj = soapPerson.getProperty("IsApproved");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.isApproved = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.isApproved = (Boolean) obj;
            }

        }


        if (soapPerson.hasProperty("IsApprovedSpecified")) {
            Object obj = soapPerson.getProperty("IsApprovedSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.isApprovedSpecified = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.isApprovedSpecified = (Boolean) obj;
            }

        }


        if (soapPerson.hasProperty("IsLocked")) {
            Object obj = soapPerson.getProperty("IsLocked");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.isLocked = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.isLocked = (Boolean) obj;
            }

        }


        if (soapPerson.hasProperty("IsLockedSpecified")) {
            Object obj = soapPerson.getProperty("IsLockedSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.isLockedSpecified = Boolean.parseBoolean(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.isLockedSpecified = (Boolean) obj;
            }

        }


        if (soapPerson.hasProperty("Language")) {
            Object obj = soapPerson.getProperty("Language");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.language = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.language = (String) obj;
            }

        }


        if (soapPerson.hasProperty("LastName")) {
            Object obj = soapPerson.getProperty("LastName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.lastName = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.lastName = (String) obj;
            }

        }


        if (soapPerson.hasProperty("MiddleName")) {
            Object obj = soapPerson.getProperty("MiddleName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.middleName = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.middleName = (String) obj;
            }

        }


        if (soapPerson.hasProperty("Notes")) {
            Object obj = soapPerson.getProperty("Notes");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.notes = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.notes = (String) obj;
            }

        }


        if (soapPerson.hasProperty("Phone")) {
            Object obj = soapPerson.getProperty("Phone");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.phone = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.phone = (String) obj;
            }

        }


        if (soapPerson.hasProperty("Role")) {
            Object obj = soapPerson.getProperty("Role");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.role = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.role = (String) obj;
            }

        }


        if (soapPerson.hasProperty("Title1")) {
            Object obj = soapPerson.getProperty("Title1");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.title1 = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.title1 = (String) obj;
            }

        }


        if (soapPerson.hasProperty("Title2")) {
            Object obj = soapPerson.getProperty("Title2");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.title2 = primitive.toString();
            } else if (obj != null && obj instanceof String) {
                this.title2 = (String) obj;
            }

        }

    }

    /**
     * Returns the value at an index in the order getPropertyInfo names it. Int and boolean fields
     * come back autoboxed, so index 11 returns an Integer for gender and index 12 a Boolean for
     * genderSpecified. An index outside 0 to 25 falls through the switch and returns null.
     */
    @Override
    public Object getProperty(int index) {

        switch (index) {
            case 0:
                return this.address;

            case 1:
                return this.addressID;

            case 2:
                return this.baseLinkItem;

            case 3:
                return this.birth;

            case 4:
                return this.birthSpecified;

            case 5:
                return this.category;

            case 6:
                return this.categorySpecified;

            case 7:
                return this.countryOfResidence;

            case 8:
                return this.degree;

            case 9:
                return this.distribution;

            case 10:
                return this.firstName;

            case 11:
                return this.gender;

            case 12:
                return this.genderSpecified;

            case 13:
                return this.iD;

            case 14:
                return this.isApproved;

            case 15:
                return this.isApprovedSpecified;

            case 16:
                return this.isLocked;

            case 17:
                return this.isLockedSpecified;

            case 18:
                return this.language;

            case 19:
                return this.lastName;

            case 20:
                return this.middleName;

            case 21:
                return this.notes;

            case 22:
                return this.phone;

            case 23:
                return this.role;

            case 24:
                return this.title1;

            case 25:
                return this.title2;

        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in both switches; a larger count would make the
        // serializer read null values and an unchanged info for the extra indexes.
        return 26;
    }

    /**
     * Fills info with the element name and type for an index, using the same names the constructor
     * reads, so a Person read in and sent back uses identical element names. Strings, ints and
     * booleans use PropertyInfo class constants, while Address and BaseLinkItem use their own
     * classes. An index outside 0 to 25 leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        switch (index) {

            case 0:
                info.type = Address.class;
                info.name = "Address";
                break;

            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AddressID";
                break;

            case 2:
                info.type = BaseLinkItem.class;
                info.name = "BaseLinkItem";
                break;

            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Birth";
                break;

            case 4:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "BirthSpecified";
                break;

            case 5:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Category";
                break;

            case 6:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "CategorySpecified";
                break;

            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CountryOfResidence";
                break;

            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Degree";
                break;

            case 9:
                // Distribution is declared with the PropertyInfo vector type rather than
                // VectorDistribution.class, unlike Address and BaseLinkItem, which name their own
                // classes.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "Distribution";
                break;

            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FirstName";
                break;

            case 11:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Gender";
                break;

            case 12:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "GenderSpecified";
                break;

            case 13:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ID";
                break;

            case 14:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsApproved";
                break;

            case 15:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsApprovedSpecified";
                break;

            case 16:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsLocked";
                break;

            case 17:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsLockedSpecified";
                break;

            case 18:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Language";
                break;

            case 19:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "LastName";
                break;

            case 20:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "MiddleName";
                break;

            case 21:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Notes";
                break;

            case 22:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Phone";
                break;

            case 23:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Role";
                break;

            case 24:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Title1";
                break;

            case 25:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Title2";
                break;

        }

    }

    /**
     * Stores nothing, so a ksoap2 deserializer that fills objects through setProperty leaves every
     * field at its default; values come in only through the SoapObject constructor.
     */
    @Override
    public void setProperty(int index, Object value) {

    }


}
