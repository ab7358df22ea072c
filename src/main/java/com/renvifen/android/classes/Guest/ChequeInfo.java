/*
 * Converts a SOAP response element into typed public fields for one cheque record, and exposes
 * those same fields back to ksoap2 by numeric index. The SoapObject constructor looks up each
 * property by its wire name and takes it in one of two forms: as a SoapPrimitive, whose text is
 * parsed, or as an already boxed value. Anything else leaves the Java default. Each value field
 * has a companion "Specified" boolean that is read from its own wire property and is never derived
 * from whether the value was present. The indices 0 to 15 in getProperty and in getPropertyInfo,
 * and the count 16 in getPropertyCount, describe one shared order, so all three must change
 * together.
 */
package com.renvifen.android.classes.Guest;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ChequeInfo implements KvmSerializable {
	/**
	 * Each data field is followed by its "Specified" partner, and this pairing is mirrored in the
	 * index order used by the serialization methods.
	 */
	public long accountNumber;
	/**
	 * Set only from the "AccountNumberSpecified" wire property, not when accountNumber itself is
	 * parsed.
	 */
	public boolean accountNumberSpecified;
	public double amount;
	public boolean amountSpecified;
	public int book;
	public boolean bookSpecified;
	public String created;
	public boolean createdSpecified;
	public int currencyCode;
	public boolean currencyCodeSpecified;
	public boolean isLoaded;
	public boolean isLoadedSpecified;
	public boolean isPassword;
	public boolean isPasswordSpecified;
	public boolean isPromo;
	public boolean isPromoSpecified;

	/**
	 * Leaves every field at its Java default (0, 0.0, false or null) for the caller to fill in
	 * directly.
	 */
	public ChequeInfo() {
	}

	public ChequeInfo(SoapObject obj) {
		// A null element yields the same all-default object as the no-argument constructor.
		if (obj == null)
			return;
		if (obj.hasProperty("AccountNumber")) {
			Object property = obj.getProperty("AccountNumber");
			// getClass().equals matches SoapPrimitive exactly, so a subclass instance skips this
			// branch and is tested against the boxed-type branch instead.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				// Non-numeric or fractional text such as "12.5" makes parseLong throw
				// NumberFormatException, which escapes the constructor and leaves no object.
				this.accountNumber = Long.parseLong(primitive.toString());
			} else if (property != null && property instanceof Number) {
				// Any Number is accepted here and narrowed by longValue, so a Double 12.9 becomes
				// 12.
				this.accountNumber = ((Number) property).longValue();
			}
		}
		if (obj.hasProperty("AccountNumberSpecified")) {
			Object property = obj.getProperty("AccountNumberSpecified");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				// parseBoolean returns true only for "true" in any letter case, so wire text such
				// as "1" or "yes" sets the flag to false.
				this.accountNumberSpecified = Boolean.parseBoolean(primitive
						.toString());
			} else if (property != null && property instanceof Boolean) {
				this.accountNumberSpecified = (Boolean) property;
			}
		}
		if (obj.hasProperty("Amount")) {
			Object property = obj.getProperty("Amount");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				// Text like "10.50" parses to 10.5, and text that is not a number throws
				// NumberFormatException out of the constructor.
				this.amount = Double.parseDouble(primitive.toString());
			} else if (property != null && property instanceof Number) {
				this.amount = ((Number) property).doubleValue();
			}
		}
		if (obj.hasProperty("AmountSpecified")) {
			Object property = obj.getProperty("AmountSpecified");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.amountSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (property != null && property instanceof Boolean) {
				this.amountSpecified = (Boolean) property;
			}
		}
		if (obj.hasProperty("Book")) {
			Object property = obj.getProperty("Book");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				// Integer.parseInt rejects text outside the int range or with a decimal point, for
				// example "3.0", by throwing.
				this.book = Integer.parseInt(primitive.toString());
			} else if (property != null && property instanceof Number) {
				this.book = (Integer) property;
			}
		}
		if (obj.hasProperty("BookSpecified")) {
			Object property = obj.getProperty("BookSpecified");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.bookSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (property != null && property instanceof Boolean) {
				this.bookSpecified = (Boolean) property;
			}
		}
		if (obj.hasProperty("Created")) {
			Object property = obj.getProperty("Created");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				// The creation time is kept as the raw wire text, and no date parsing happens
				// here.
				this.created = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.created = (String) property;
			}
		}
		if (obj.hasProperty("CreatedSpecified")) {
			Object property = obj.getProperty("CreatedSpecified");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.createdSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (property != null && property instanceof Boolean) {
				this.createdSpecified = (Boolean) property;
			}
		}
		if (obj.hasProperty("CurrencyCode")) {
			Object property = obj.getProperty("CurrencyCode");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				// Parsed the same way as Book: the text must be a plain decimal integer.
				this.currencyCode = Integer.parseInt(primitive.toString());
			} else if (property != null && property instanceof Number) {
				this.currencyCode = (Integer) property;
			}
		}
		if (obj.hasProperty("CurrencyCodeSpecified")) {
			Object property = obj.getProperty("CurrencyCodeSpecified");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.currencyCodeSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (property != null && property instanceof Boolean) {
				this.currencyCodeSpecified = (Boolean) property;
			}
		}
		if (obj.hasProperty("IsLoaded")) {
			Object property = obj.getProperty("IsLoaded");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.isLoaded = Boolean.parseBoolean(primitive.toString());
			} else if (property != null && property instanceof Boolean) {
				this.isLoaded = (Boolean) property;
			}
		}
		if (obj.hasProperty("IsLoadedSpecified")) {
			Object property = obj.getProperty("IsLoadedSpecified");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.isLoadedSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (property != null && property instanceof Boolean) {
				this.isLoadedSpecified = (Boolean) property;
			}
		}
		if (obj.hasProperty("IsPassword")) {
			Object property = obj.getProperty("IsPassword");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.isPassword = Boolean.parseBoolean(primitive.toString());
			} else if (property != null && property instanceof Boolean) {
				this.isPassword = (Boolean) property;
			}
		}
		if (obj.hasProperty("IsPasswordSpecified")) {
			Object property = obj.getProperty("IsPasswordSpecified");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.isPasswordSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (property != null && property instanceof Boolean) {
				this.isPasswordSpecified = (Boolean) property;
			}
		}
		if (obj.hasProperty("IsPromo")) {
			Object property = obj.getProperty("IsPromo");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.isPromo = Boolean.parseBoolean(primitive.toString());
			} else if (property != null && property instanceof Boolean) {
				this.isPromo = (Boolean) property;
			}
		}
		if (obj.hasProperty("IsPromoSpecified")) {
			Object property = obj.getProperty("IsPromoSpecified");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				this.isPromoSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (property != null && property instanceof Boolean) {
				this.isPromoSpecified = (Boolean) property;
			}
		}
	}

	/**
	 * Primitive fields are autoboxed on return, for example accountNumber comes back as a Long. An
	 * index outside 0 to 15 returns null.
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		switch (propertyIndex) {
		case 0:
			return this.accountNumber;
		case 1:
			return this.accountNumberSpecified;
		case 2:
			return this.amount;
		case 3:
			return this.amountSpecified;
		case 4:
			return this.book;
		case 5:
			return this.bookSpecified;
		case 6:
			return this.created;
		case 7:
			return this.createdSpecified;
		case 8:
			return this.currencyCode;
		case 9:
			return this.currencyCodeSpecified;
		case 10:
			return this.isLoaded;
		case 11:
			return this.isLoadedSpecified;
		case 12:
			return this.isPassword;
		case 13:
			return this.isPasswordSpecified;
		case 14:
			return this.isPromo;
		case 15:
			return this.isPromoSpecified;
		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of indexed cases in getProperty and getPropertyInfo, or the
		// serializer will ask for indices that return null.
		return 16;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		// Fills in the wire name and type for the same index that getProperty uses. The default
		// case leaves info unchanged.
		switch (propertyIndex) {
		case 0:
			// AccountNumber and Amount use the boxed class objects directly, and the other fields
			// use the PropertyInfo type constants.
			info.type = Long.class;
			info.name = "AccountNumber";
			break;
		case 1:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "AccountNumberSpecified";
			break;
		case 2:
			info.type = Double.class;
			info.name = "Amount";
			break;
		case 3:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "AmountSpecified";
			break;
		case 4:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Book";
			break;
		case 5:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "BookSpecified";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Created";
			break;
		case 7:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "CreatedSpecified";
			break;
		case 8:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "CurrencyCode";
			break;
		case 9:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "CurrencyCodeSpecified";
			break;
		case 10:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsLoaded";
			break;
		case 11:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsLoadedSpecified";
			break;
		case 12:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsPassword";
			break;
		case 13:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsPasswordSpecified";
			break;
		case 14:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsPromo";
			break;
		case 15:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsPromoSpecified";
			break;
		default:
			break;
		}
	}

	/**
	 * Writes through this interface method change nothing, so values reach the object only through
	 * the SoapObject constructor or its public fields.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

}
