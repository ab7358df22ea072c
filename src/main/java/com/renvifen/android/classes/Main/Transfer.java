/*
 * Maps one transfer record between a ksoap2 SOAP tree and plain Java fields. The SoapObject
 * constructor looks up each child element by name and copies it into the matching field. Text
 * primitives become int, double, long, boolean or String values. Nested elements are passed to the
 * Account, Currency and VectorCheque constructors. For the outgoing direction, ksoap2 walks the
 * KvmSerializable methods: getPropertyCount gives 43, getPropertyInfo supplies each element name
 * and type, and getProperty supplies the value at the same index, so all three must agree on one
 * index order.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Every field is public and mutable, with no validation. Callers assign fields directly before
 * serializing, and the SoapObject constructor fills them when reading. Most value fields are
 * paired with a boolean "Specified" field. The constructor reads each flag from its own element,
 * so a value can arrive without its flag, or the flag without its value.
 */
public class Transfer implements KvmSerializable {

	/**
	 * Filled from the "Account" element. It stays null when that element is absent or when the
	 * constructor received null.
	 */
	public Account account;

	/**
	 * A second Account, read from the "Account1" element. It sits at index 1 in the property
	 * order, right after account.
	 */
	public Account account1;

	/**
	 * Stays 0 when the element is absent, and 0 is also a value that can be parsed. The number
	 * alone therefore cannot tell a missing element from a transmitted zero;
	 * accountingCodeSpecified is read separately.
	 */
	public int accountingCode;

	public boolean accountingCodeSpecified;

	/**
	 * Parsed with Double.parseDouble, so the text "12.50" arrives as 12.5. No rounding or scaling
	 * happens in this class.
	 */
	public double amount;

	public boolean amountSpecified;

	/**
	 * A nested collection read from the "Cheque" element. getPropertyInfo advertises it under the
	 * generic vector type rather than as VectorCheque.
	 */
	public VectorCheque cheque;

	/**
	 * Holds the raw element text exactly as received. No date parsing or validation happens here.
	 */
	public String created;

	public boolean createdSpecified;

	public String createdBy;

	/**
	 * A nested object read from "Currency". currencyID is read from its own element, and nothing
	 * here checks that the two agree.
	 */
	public Currency currency;

	public int currencyID;

	public boolean currencyIDSpecified;

	public String description;

	public double destFee;

	public boolean destFeeSpecified;

	public String destFeeDetailID;

	public String destinationAccount;

	public String destinationAccountDisplay;

	public String externalAccount;

	public String externalDescription;

	/**
	 * An integer read from "Flags" and stored as received. This class does not interpret any of
	 * its bits.
	 */
	public int flags;

	public boolean flagsSpecified;

	/**
	 * A text identifier from the "ID" element, kept separate from the numeric iD2.
	 */
	public String iD;

	/**
	 * Uses long and Long.parseLong, so text such as "3000000000" fits here, although it would not
	 * fit in an int field.
	 */
	public long iD2;

	public boolean iD2Specified;

	public String parentID;

	/**
	 * Raw element text, handled the same way as created.
	 */
	public String processed;

	public boolean processedSpecified;

	public String processedBy;

	public String receivedBy;

	public String reference;

	public double snapshot1;

	public boolean snapshot1Specified;

	public double snapshot2;

	public boolean snapshot2Specified;

	public String sourceAccount;

	public String sourceAccountDisplay;

	public double sourceFee;

	public boolean sourceFeeSpecified;

	public String sourceFeeDetailID;

	/**
	 * An integer read from "State" with no range check. Its meaning is not interpreted in this
	 * class.
	 */
	public int state;

	public boolean stateSpecified;

	/**
	 * Leaves every reference null, every number 0 and every flag false. Callers then set fields
	 * directly before handing the object to ksoap2.
	 */
	public Transfer() {
	}

	/**
	 * Reads each known element by name; an absent element leaves its field at the default, and
	 * elements with other names are ignored. A parse failure, such as NumberFormatException from
	 * non-numeric text, propagates and aborts construction, so no partly filled object is
	 * returned.
	 */
	public Transfer(SoapObject soapObject) {
		// A null tree gives the same all-default state as the no-arg constructor.
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("Account")) {
			// The nested element is cast to SoapObject and handed to Account's constructor, which
			// reads its own children.
			SoapObject child = (SoapObject) soapObject.getProperty("Account");
			account = new Account(child);
		}
		if (soapObject.hasProperty("Account1")) {
			SoapObject child = (SoapObject) soapObject.getProperty("Account1");
			account1 = new Account(child);
		}
		if (soapObject.hasProperty("AccountingCode")) {
			Object obj = soapObject.getProperty("AccountingCode");
			// The exact class match means a subclass of SoapPrimitive skips this branch and falls
			// to the instanceof test. Text "42" parses to 42, while "abc" throws
			// NumberFormatException.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				accountingCode = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				accountingCode = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("AccountingCodeSpecified")) {
			Object obj = soapObject.getProperty("AccountingCodeSpecified");
			// Boolean.parseBoolean yields true only for "true" in any letter case. Text such as
			// "1" or "yes" gives false rather than an error.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				accountingCodeSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				accountingCodeSpecified = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("Amount")) {
			Object obj = soapObject.getProperty("Amount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Text "-0.5" parses to -0.5 and "1e3" to 1000.0. Non-numeric text throws
				// NumberFormatException.
				amount = Double.parseDouble(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				amount = (Double) obj;
			}
		}
		if (soapObject.hasProperty("AmountSpecified")) {
			Object obj = soapObject.getProperty("AmountSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				amountSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				amountSpecified = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("Cheque")) {
			SoapObject child = (SoapObject) soapObject.getProperty("Cheque");
			// VectorCheque's constructor receives the nested element and builds the collection
			// from its children.
			cheque = new VectorCheque(child);
		}
		if (soapObject.hasProperty("Created")) {
			Object obj = soapObject.getProperty("Created");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Strings take the primitive's text unchanged. The instanceof String branch covers
				// values that are already plain Java strings.
				created = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				created = (String) obj;
			}
		}
		if (soapObject.hasProperty("CreatedSpecified")) {
			Object obj = soapObject.getProperty("CreatedSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				createdSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				createdSpecified = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("CreatedBy")) {
			Object obj = soapObject.getProperty("CreatedBy");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				createdBy = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				createdBy = (String) obj;
			}
		}
		if (soapObject.hasProperty("Currency")) {
			SoapObject child = (SoapObject) soapObject.getProperty("Currency");
			// Same nested pattern as Account: the child tree goes to Currency's constructor.
			currency = new Currency(child);
		}
		if (soapObject.hasProperty("CurrencyID")) {
			Object obj = soapObject.getProperty("CurrencyID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Parsed with the same int rules as accountingCode, and independent of the nested
				// currency object read just above.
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
		if (soapObject.hasProperty("Description")) {
			Object obj = soapObject.getProperty("Description");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				description = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				description = (String) obj;
			}
		}
		if (soapObject.hasProperty("DestFee")) {
			Object obj = soapObject.getProperty("DestFee");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				destFee = Double.parseDouble(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				destFee = (Double) obj;
			}
		}
		if (soapObject.hasProperty("DestFeeSpecified")) {
			Object obj = soapObject.getProperty("DestFeeSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				destFeeSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				destFeeSpecified = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("DestFeeDetailID")) {
			Object obj = soapObject.getProperty("DestFeeDetailID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				destFeeDetailID = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				destFeeDetailID = (String) obj;
			}
		}
		if (soapObject.hasProperty("DestinationAccount")) {
			Object obj = soapObject.getProperty("DestinationAccount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				destinationAccount = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				destinationAccount = (String) obj;
			}
		}
		if (soapObject.hasProperty("DestinationAccountDisplay")) {
			Object obj = soapObject.getProperty("DestinationAccountDisplay");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				destinationAccountDisplay = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				destinationAccountDisplay = (String) obj;
			}
		}
		if (soapObject.hasProperty("ExternalAccount")) {
			Object obj = soapObject.getProperty("ExternalAccount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				externalAccount = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				externalAccount = (String) obj;
			}
		}
		if (soapObject.hasProperty("ExternalDescription")) {
			Object obj = soapObject.getProperty("ExternalDescription");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				externalDescription = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				externalDescription = (String) obj;
			}
		}
		if (soapObject.hasProperty("Flags")) {
			Object obj = soapObject.getProperty("Flags");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Parsed as a signed decimal int, so "-1" gives -1 and "0x10" throws
				// NumberFormatException.
				flags = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				flags = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("FlagsSpecified")) {
			Object obj = soapObject.getProperty("FlagsSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				flagsSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				flagsSpecified = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("ID")) {
			Object obj = soapObject.getProperty("ID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// ID keeps its text form, so leading zeros or non-digit characters survive
				// unchanged.
				iD = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				iD = (String) obj;
			}
		}
		if (soapObject.hasProperty("ID2")) {
			Object obj = soapObject.getProperty("ID2");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Long.parseLong accepts the full 64-bit range. A value past it, such as
				// "9223372036854775808", throws NumberFormatException.
				iD2 = Long.parseLong(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				// Any Number is converted through longValue, so an Integer 7 becomes 7L and a
				// Double 7.9 becomes 7L by truncation.
				iD2 = ((Number) obj).longValue();
			}
		}
		if (soapObject.hasProperty("ID2Specified")) {
			Object obj = soapObject.getProperty("ID2Specified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				iD2Specified = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				iD2Specified = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("ParentID")) {
			Object obj = soapObject.getProperty("ParentID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				parentID = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				parentID = (String) obj;
			}
		}
		if (soapObject.hasProperty("Processed")) {
			Object obj = soapObject.getProperty("Processed");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				processed = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				processed = (String) obj;
			}
		}
		if (soapObject.hasProperty("ProcessedSpecified")) {
			Object obj = soapObject.getProperty("ProcessedSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				processedSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				processedSpecified = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("ProcessedBy")) {
			Object obj = soapObject.getProperty("ProcessedBy");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				processedBy = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				processedBy = (String) obj;
			}
		}
		if (soapObject.hasProperty("ReceivedBy")) {
			Object obj = soapObject.getProperty("ReceivedBy");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				receivedBy = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				receivedBy = (String) obj;
			}
		}
		if (soapObject.hasProperty("Reference")) {
			Object obj = soapObject.getProperty("Reference");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				reference = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				reference = (String) obj;
			}
		}
		if (soapObject.hasProperty("Snapshot1")) {
			Object obj = soapObject.getProperty("Snapshot1");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Same double handling as amount. Text "0" gives 0.0, which cannot be told apart
				// from an absent element without snapshot1Specified.
				snapshot1 = Double.parseDouble(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				snapshot1 = (Double) obj;
			}
		}
		if (soapObject.hasProperty("Snapshot1Specified")) {
			Object obj = soapObject.getProperty("Snapshot1Specified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				snapshot1Specified = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				snapshot1Specified = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("Snapshot2")) {
			Object obj = soapObject.getProperty("Snapshot2");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				snapshot2 = Double.parseDouble(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				snapshot2 = (Double) obj;
			}
		}
		if (soapObject.hasProperty("Snapshot2Specified")) {
			Object obj = soapObject.getProperty("Snapshot2Specified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				snapshot2Specified = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				snapshot2Specified = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("SourceAccount")) {
			Object obj = soapObject.getProperty("SourceAccount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				sourceAccount = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				sourceAccount = (String) obj;
			}
		}
		if (soapObject.hasProperty("SourceAccountDisplay")) {
			Object obj = soapObject.getProperty("SourceAccountDisplay");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				sourceAccountDisplay = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				sourceAccountDisplay = (String) obj;
			}
		}
		if (soapObject.hasProperty("SourceFee")) {
			Object obj = soapObject.getProperty("SourceFee");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Same double parsing as destFee. The fee detail identifier is read separately as
				// text below.
				sourceFee = Double.parseDouble(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				sourceFee = (Double) obj;
			}
		}
		if (soapObject.hasProperty("SourceFeeSpecified")) {
			Object obj = soapObject.getProperty("SourceFeeSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				sourceFeeSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				sourceFeeSpecified = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("SourceFeeDetailID")) {
			Object obj = soapObject.getProperty("SourceFeeDetailID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				sourceFeeDetailID = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				sourceFeeDetailID = (String) obj;
			}
		}
		if (soapObject.hasProperty("State")) {
			Object obj = soapObject.getProperty("State");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Same int parsing as the other integer fields.
				state = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				state = (Integer) obj;
			}
		}
		// Each block looks elements up by name, so the order of blocks does not affect reading.
		// The index order that matters is the one in getProperty and getPropertyInfo.
		if (soapObject.hasProperty("StateSpecified")) {
			Object obj = soapObject.getProperty("StateSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				stateSpecified = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				stateSpecified = (Boolean) obj;
			}
		}
	}

	/**
	 * Primitive fields are returned boxed: int as Integer, double as Double, long as Long and
	 * boolean as Boolean. Each index must name the same field that getPropertyInfo describes at
	 * that index, or values go out under the wrong element names.
	 */
	@Override
	public Object getProperty(int index) {
		// For example, index 4 returns amount as a Double, and getPropertyInfo labels index 4
		// "Amount". Index 24 returns iD2 as a Long, matching the Long.class declared there.
		switch (index) {
		case 0:
			return account;
		case 1:
			return account1;
		case 2:
			return accountingCode;
		case 3:
			return accountingCodeSpecified;
		case 4:
			return amount;
		case 5:
			return amountSpecified;
		case 6:
			return cheque;
		case 7:
			return created;
		case 8:
			return createdSpecified;
		case 9:
			return createdBy;
		case 10:
			return currency;
		case 11:
			return currencyID;
		case 12:
			return currencyIDSpecified;
		case 13:
			return description;
		case 14:
			return destFee;
		case 15:
			return destFeeSpecified;
		case 16:
			return destFeeDetailID;
		case 17:
			return destinationAccount;
		case 18:
			return destinationAccountDisplay;
		case 19:
			return externalAccount;
		case 20:
			return externalDescription;
		case 21:
			return flags;
		case 22:
			return flagsSpecified;
		case 23:
			return iD;
		case 24:
			return iD2;
		case 25:
			return iD2Specified;
		case 26:
			return parentID;
		case 27:
			return processed;
		case 28:
			return processedSpecified;
		case 29:
			return processedBy;
		case 30:
			return receivedBy;
		case 31:
			return reference;
		case 32:
			return snapshot1;
		case 33:
			return snapshot1Specified;
		case 34:
			return snapshot2;
		case 35:
			return snapshot2Specified;
		case 36:
			return sourceAccount;
		case 37:
			return sourceAccountDisplay;
		case 38:
			return sourceFee;
		case 39:
			return sourceFeeSpecified;
		case 40:
			return sourceFeeDetailID;
		case 41:
			return state;
		case 42:
			return stateSpecified;
		default:
			break;
		}
		// Any index outside 0 through 42, including negative ones, falls through to null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// 43 is the number of cases, 0 through 42, in both switches. Raising the count without
		// adding cases would make the new index return null here and leave info untouched in
		// getPropertyInfo.
		return 43;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Sets only the element name and type for the given index. The names match the strings the
		// constructor looks up, so an object written this way can be read back by name.
		switch (index) {
		case 0:
			info.type = Account.class;
			info.name = "Account";
			break;
		case 1:
			info.type = Account.class;
			info.name = "Account1";
			break;
		case 2:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "AccountingCode";
			break;
		case 3:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "AccountingCodeSpecified";
			break;
		case 4:
			// The double fields use Double.class and ID2 uses Long.class. The int, boolean and
			// String fields use PropertyInfo's class constants.
			info.type = Double.class;
			info.name = "Amount";
			break;
		case 5:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "AmountSpecified";
			break;
		case 6:
			// Declared with the generic vector constant, while getProperty returns the
			// VectorCheque instance itself.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "Cheque";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Created";
			break;
		case 8:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "CreatedSpecified";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CreatedBy";
			break;
		case 10:
			// Currency, like Account at indexes 0 and 1, is declared by its own class, so the
			// nested object is written under its class type.
			info.type = Currency.class;
			info.name = "Currency";
			break;
		case 11:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "CurrencyID";
			break;
		case 12:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "CurrencyIDSpecified";
			break;
		case 13:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Description";
			break;
		case 14:
			info.type = Double.class;
			info.name = "DestFee";
			break;
		case 15:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "DestFeeSpecified";
			break;
		case 16:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DestFeeDetailID";
			break;
		case 17:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DestinationAccount";
			break;
		case 18:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DestinationAccountDisplay";
			break;
		case 19:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ExternalAccount";
			break;
		case 20:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ExternalDescription";
			break;
		case 21:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Flags";
			break;
		case 22:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "FlagsSpecified";
			break;
		case 23:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ID";
			break;
		case 24:
			// Matches the Long that getProperty boxes for index 24.
			info.type = Long.class;
			info.name = "ID2";
			break;
		case 25:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "ID2Specified";
			break;
		case 26:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ParentID";
			break;
		case 27:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Processed";
			break;
		case 28:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "ProcessedSpecified";
			break;
		case 29:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ProcessedBy";
			break;
		case 30:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ReceivedBy";
			break;
		case 31:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Reference";
			break;
		case 32:
			info.type = Double.class;
			info.name = "Snapshot1";
			break;
		case 33:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "Snapshot1Specified";
			break;
		case 34:
			info.type = Double.class;
			info.name = "Snapshot2";
			break;
		case 35:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "Snapshot2Specified";
			break;
		case 36:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SourceAccount";
			break;
		case 37:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SourceAccountDisplay";
			break;
		case 38:
			info.type = Double.class;
			info.name = "SourceFee";
			break;
		case 39:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "SourceFeeSpecified";
			break;
		case 40:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SourceFeeDetailID";
			break;
		case 41:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "State";
			break;
		case 42:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "StateSpecified";
			break;
		// An unknown index leaves info exactly as it was passed in.
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
