/*
 * Maps one transfer record between a SOAP message and plain Java fields, through the ksoap2
 * KvmSerializable contract. Inbound, the SoapObject constructor looks up each property by its wire
 * name and converts it to the matching field. Outbound, a ksoap2 serializer asks getPropertyCount
 * for the number of slots, then calls getPropertyInfo and getProperty for each index from 0 to 44.
 * Those two methods must list the same 45 fields in the same order. Each value is paired with a
 * boolean "Specified" field, and every field is read and written independently.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Holds 45 public fields in a fixed index order. The order matters only to getProperty and
 * getPropertyInfo, which must both give index n to the same field; the SoapObject constructor
 * matches fields by wire name instead, so reordering fields there has no effect.
 */
public class vClientTransferXDisponent implements KvmSerializable {
	
	
    /**
     * Travels as "AccountID" at index 0; it stays null unless the incoming message carries a
     * non-null text value for it.
     */
    public String accountID;

    /**
     * Travels as "AccountingCode" at index 1, declared as an Integer type. It keeps the default 0
     * when the element is absent, so 0 alone cannot tell a missing value from a real zero.
     */
    public int accountingCode;

    /**
     * Index 2. Like every "Specified" flag here, it is its own wire property; the constructor sets
     * it only from an "AccountingCodeSpecified" element and never from whether "AccountingCode"
     * was present.
     */
    public boolean accountingCodeSpecified;

    /**
     * Index 3, described to the serializer as Double.class; text such as "12.50" becomes 12.5.
     */
    public double amount;

    public boolean amountSpecified;

    /**
     * Kept as the raw text received under "Created" (index 5); no date parsing is done, so its
     * format is whatever the message held.
     */
    public String created;

    public boolean createdSpecified;

    /**
     * Index 7 holds the currency as text, while currencyID at index 8 is a separate integer;
     * neither is derived from the other.
     */
    public String currency;

    public int currencyID;

    public boolean currencyIDSpecified;

    public String description;

    public String destination;

    public String destinationAccountDisplay;

    public String destinationAccountID;

    public int destinationAccountType;

    public boolean destinationAccountTypeSpecified;

    /**
     * Index 16, a long declared as Long.class; it accepts any Number through longValue, so an
     * Integer 7 becomes 7L.
     */
    public long destinationNumber;

    public boolean destinationNumberSpecified;

    public String disponentID;

    public int disponentType;

    public boolean disponentTypeSpecified;

    public String externalAccount;

    public String externalDescription;

    public double fee;

    public boolean feeSpecified;

    /**
     * Index 25 under the wire name "ID", kept as text; iD2 below is a separate long at index 26.
     */
    public String iD;

    public long iD2;

    public boolean iD2Specified;

    public String partnerName;

    /**
     * Raw text from "Processed" (index 29), stored without date parsing, as with created.
     */
    public String processed;

    public boolean processedSpecified;

    public String reference;

    /**
     * Index 32; this class never computes it from amount, so both come straight from the message.
     */
    public double signedAmount;

    public boolean signedAmountSpecified;

    public String source;

    public String sourceAccountDisplay;

    public String sourceAccountID;

    public int sourceAccountType;

    public boolean sourceAccountTypeSpecified;

    public long sourceNumber;

    public boolean sourceNumberSpecified;

    /**
     * Index 41, an int taken as-is from "State" with no check on its range.
     */
    public int state;

    public boolean stateSpecified;

    /**
     * Index 43, followed by its flag at index 44, the last slot counted by getPropertyCount.
     */
    public int transactionType;

    public boolean transactionTypeSpecified;
    
	
	
	
	
/**
 * Leaves every String null, every number 0 and every flag false, for callers that fill the public
 * fields directly before serializing.
 */
public vClientTransferXDisponent() {	
	
}

/**
 * Each block follows one pattern: if the named property exists and is not null, take it from a
 * SoapPrimitive by parsing its text, or else take an already typed Java value. Anything else
 * leaves the field at its default. A parse failure throws out of the constructor, so no object is
 * returned.
 */
public vClientTransferXDisponent(SoapObject soapObject) {
	// A null message yields an object with all defaults instead of a NullPointerException.
	if (soapObject == null) return;
	// The hasProperty check comes first, so an element missing from the reply leaves the field
	// untouched rather than overwriting it.
	if (soapObject.hasProperty("AccountID")) {
		Object obj = soapObject.getProperty("AccountID");
		// The check uses an exact class match, so a subclass of SoapPrimitive fails it and drops
		// to the instanceof branch; not being a String, it is then ignored.
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.accountID =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.accountID = (String) obj;
		}
	}
	if (soapObject.hasProperty("AccountingCode")) {
		Object obj = soapObject.getProperty("AccountingCode");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			// Text "42" gives 42. Text such as "abc", an empty string or a decimal like "4.0"
			// makes Integer.parseInt throw NumberFormatException, which aborts the whole
			// constructor.
			this.accountingCode =Integer.parseInt(primitive.toString());
		}
		else if (obj!= null && obj instanceof Number){
		this.accountingCode = (Integer) obj;
		}
	}
	if (soapObject.hasProperty("AccountingCodeSpecified")) {
		Object obj = soapObject.getProperty("AccountingCodeSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			// Boolean.parseBoolean returns true only for "true" in any letter case: "True" gives
			// true, but "1" or "yes" give false, and it never throws.
			this.accountingCodeSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.accountingCodeSpecified = (Boolean) obj;
		}
	}
	if (soapObject.hasProperty("Amount")) {
		Object obj = soapObject.getProperty("Amount");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			// Double.parseDouble accepts forms like "12.50" or "1e3" (1000.0) and throws
			// NumberFormatException on non-numeric text.
			this.amount =Double.parseDouble(primitive.toString());
		}
		else if (obj!= null && obj instanceof Number){
		this.amount = (Double) obj;
		}
	}
	if (soapObject.hasProperty("AmountSpecified")) {
		Object obj = soapObject.getProperty("AmountSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.amountSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.amountSpecified = (Boolean) obj;
		}
	}
	if (soapObject.hasProperty("Created")) {
		Object obj = soapObject.getProperty("Created");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.created =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.created = (String) obj;
		}
	}
	if (soapObject.hasProperty("CreatedSpecified")) {
		Object obj = soapObject.getProperty("CreatedSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.createdSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.createdSpecified = (Boolean) obj;
		}
	}
	if (soapObject.hasProperty("Currency")) {
		Object obj = soapObject.getProperty("Currency");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.currency =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.currency = (String) obj;
		}
	}
	if (soapObject.hasProperty("CurrencyID")) {
		Object obj = soapObject.getProperty("CurrencyID");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.currencyID =Integer.parseInt(primitive.toString());
		}
		else if (obj!= null && obj instanceof Number){
		this.currencyID = (Integer) obj;
		}
	}
	if (soapObject.hasProperty("CurrencyIDSpecified")) {
		Object obj = soapObject.getProperty("CurrencyIDSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.currencyIDSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.currencyIDSpecified = (Boolean) obj;
		}
	}
	if (soapObject.hasProperty("Description")) {
		Object obj = soapObject.getProperty("Description");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.description =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.description = (String) obj;
		}
	}
	if (soapObject.hasProperty("Destination")) {
		Object obj = soapObject.getProperty("Destination");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.destination =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.destination = (String) obj;
		}
	}
	if (soapObject.hasProperty("DestinationAccountDisplay")) {
		Object obj = soapObject.getProperty("DestinationAccountDisplay");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.destinationAccountDisplay =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.destinationAccountDisplay = (String) obj;
		}
	}
	if (soapObject.hasProperty("DestinationAccountID")) {
		Object obj = soapObject.getProperty("DestinationAccountID");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.destinationAccountID =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.destinationAccountID = (String) obj;
		}
	}
	if (soapObject.hasProperty("DestinationAccountType")) {
		Object obj = soapObject.getProperty("DestinationAccountType");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.destinationAccountType =Integer.parseInt(primitive.toString());
		}
		else if (obj!= null && obj instanceof Number){
		this.destinationAccountType = (Integer) obj;
		}
	}
	if (soapObject.hasProperty("DestinationAccountTypeSpecified")) {
		Object obj = soapObject.getProperty("DestinationAccountTypeSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.destinationAccountTypeSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.destinationAccountTypeSpecified = (Boolean) obj;
		}
	}
	if (soapObject.hasProperty("DestinationNumber")) {
		Object obj = soapObject.getProperty("DestinationNumber");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			// Long.parseLong accepts the full long range, so "9000000000" fits here even though it
			// would overflow an int field.
			this.destinationNumber =Long.parseLong(primitive.toString());
		}
		else if (obj!= null && obj instanceof Number){
		// Converting through Number.longValue accepts any numeric box; a Double 3.9 would be
		// truncated to 3.
		this.destinationNumber = ((Number) obj).longValue();
		}
	}
	if (soapObject.hasProperty("DestinationNumberSpecified")) {
		Object obj = soapObject.getProperty("DestinationNumberSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.destinationNumberSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.destinationNumberSpecified = (Boolean) obj;
		}
	}
	if (soapObject.hasProperty("DisponentID")) {
		Object obj = soapObject.getProperty("DisponentID");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.disponentID =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.disponentID = (String) obj;
		}
	}
	if (soapObject.hasProperty("DisponentType")) {
		Object obj = soapObject.getProperty("DisponentType");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.disponentType =Integer.parseInt(primitive.toString());
		}
		else if (obj!= null && obj instanceof Number){
		this.disponentType = (Integer) obj;
		}
	}
	if (soapObject.hasProperty("DisponentTypeSpecified")) {
		Object obj = soapObject.getProperty("DisponentTypeSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.disponentTypeSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.disponentTypeSpecified = (Boolean) obj;
		}
	}
	if (soapObject.hasProperty("ExternalAccount")) {
		Object obj = soapObject.getProperty("ExternalAccount");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.externalAccount =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.externalAccount = (String) obj;
		}
	}
	if (soapObject.hasProperty("ExternalDescription")) {
		Object obj = soapObject.getProperty("ExternalDescription");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.externalDescription =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.externalDescription = (String) obj;
		}
	}
	if (soapObject.hasProperty("Fee")) {
		Object obj = soapObject.getProperty("Fee");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.fee =Double.parseDouble(primitive.toString());
		}
		else if (obj!= null && obj instanceof Number){
		this.fee = (Double) obj;
		}
	}
	if (soapObject.hasProperty("FeeSpecified")) {
		Object obj = soapObject.getProperty("FeeSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.feeSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.feeSpecified = (Boolean) obj;
		}
	}
	// Matches the element named "ID" and stores its text unchanged into iD.
	if (soapObject.hasProperty("ID")) {
		Object obj = soapObject.getProperty("ID");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.iD =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.iD = (String) obj;
		}
	}
	if (soapObject.hasProperty("ID2")) {
		Object obj = soapObject.getProperty("ID2");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.iD2 =Long.parseLong(primitive.toString());
		}
		else if (obj!= null && obj instanceof Number){
		this.iD2 = ((Number) obj).longValue();
		}
	}
	if (soapObject.hasProperty("ID2Specified")) {
		Object obj = soapObject.getProperty("ID2Specified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.iD2Specified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.iD2Specified = (Boolean) obj;
		}
	}
	if (soapObject.hasProperty("PartnerName")) {
		Object obj = soapObject.getProperty("PartnerName");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.partnerName =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.partnerName = (String) obj;
		}
	}
	if (soapObject.hasProperty("Processed")) {
		Object obj = soapObject.getProperty("Processed");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.processed =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.processed = (String) obj;
		}
	}
	if (soapObject.hasProperty("ProcessedSpecified")) {
		Object obj = soapObject.getProperty("ProcessedSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.processedSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.processedSpecified = (Boolean) obj;
		}
	}
	if (soapObject.hasProperty("Reference")) {
		Object obj = soapObject.getProperty("Reference");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.reference =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.reference = (String) obj;
		}
	}
	if (soapObject.hasProperty("SignedAmount")) {
		Object obj = soapObject.getProperty("SignedAmount");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.signedAmount =Double.parseDouble(primitive.toString());
		}
		else if (obj!= null && obj instanceof Number){
		this.signedAmount = (Double) obj;
		}
	}
	if (soapObject.hasProperty("SignedAmountSpecified")) {
		Object obj = soapObject.getProperty("SignedAmountSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.signedAmountSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.signedAmountSpecified = (Boolean) obj;
		}
	}
	if (soapObject.hasProperty("Source")) {
		Object obj = soapObject.getProperty("Source");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.source =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.source = (String) obj;
		}
	}
	if (soapObject.hasProperty("SourceAccountDisplay")) {
		Object obj = soapObject.getProperty("SourceAccountDisplay");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.sourceAccountDisplay =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.sourceAccountDisplay = (String) obj;
		}
	}
	if (soapObject.hasProperty("SourceAccountID")) {
		Object obj = soapObject.getProperty("SourceAccountID");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.sourceAccountID =primitive.toString();
		}
		else if (obj!= null && obj instanceof String){
		this.sourceAccountID = (String) obj;
		}
	}
	if (soapObject.hasProperty("SourceAccountType")) {
		Object obj = soapObject.getProperty("SourceAccountType");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.sourceAccountType =Integer.parseInt(primitive.toString());
		}
		else if (obj!= null && obj instanceof Number){
		this.sourceAccountType = (Integer) obj;
		}
	}
	if (soapObject.hasProperty("SourceAccountTypeSpecified")) {
		Object obj = soapObject.getProperty("SourceAccountTypeSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.sourceAccountTypeSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.sourceAccountTypeSpecified = (Boolean) obj;
		}
	}
	if (soapObject.hasProperty("SourceNumber")) {
		Object obj = soapObject.getProperty("SourceNumber");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.sourceNumber =Long.parseLong(primitive.toString()) ;
		}
		else if (obj!= null && obj instanceof Number){
		this.sourceNumber = ((Number) obj).longValue();
		}
	}
	if (soapObject.hasProperty("SourceNumberSpecified")) {
		Object obj = soapObject.getProperty("SourceNumberSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.sourceNumberSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.sourceNumberSpecified = (Boolean) obj;
		}
	}
	if (soapObject.hasProperty("State")) {
		Object obj = soapObject.getProperty("State");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.state =Integer.parseInt(primitive.toString());
		}
		else if (obj!= null && obj instanceof Number){
		this.state = (Integer) obj;
		}
	}
	if (soapObject.hasProperty("StateSpecified")) {
		Object obj = soapObject.getProperty("StateSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.stateSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.stateSpecified = (Boolean) obj;
		}
	}
	if (soapObject.hasProperty("TransactionType")) {
		Object obj = soapObject.getProperty("TransactionType");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.transactionType =Integer.parseInt(primitive.toString());
		}
		else if (obj!= null && obj instanceof Number){
		this.transactionType = (Integer) obj;
		}
	}
	// The last block, for the final flag; the constructor processes 45 properties in the same
	// order as the fields.
	if (soapObject.hasProperty("TransactionTypeSpecified")) {
		Object obj = soapObject.getProperty("TransactionTypeSpecified");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive primitive =(SoapPrimitive) obj;
			this.transactionTypeSpecified = Boolean.parseBoolean(primitive.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		this.transactionTypeSpecified = (Boolean) obj;
		}
	}
}

/**
 * Returns the field at the given index, with primitives boxed by autoboxing (int to Integer,
 * double to Double, long to Long, boolean to Boolean). The serializer pairs each returned value
 * with the name and type from getPropertyInfo at the same index.
 */
@Override
public Object getProperty(int index) {
	// Each case number must match the case of the same number in getPropertyInfo. Otherwise a
	// value would be written under another field's name and type.
	switch(index){
	case 0:
		return accountID;
	case 1:
		// An int field comes back as an Integer, matching the INTEGER_CLASS type declared for
		// index 1.
		return accountingCode;
	case 2:
		return accountingCodeSpecified;
	case 3:
		return amount;
	case 4:
		return amountSpecified;
	case 5:
		return created;
	case 6:
		return createdSpecified;
	case 7:
		return currency;
	case 8:
		return currencyID;
	case 9:
		return currencyIDSpecified;
	case 10:
		return description;
	case 11:
		return destination;
	case 12:
		return destinationAccountDisplay	;
	case 13:
		return destinationAccountID	;
	case 14:
		return destinationAccountType	;
	case 15:
		return destinationAccountTypeSpecified;
	case 16:
		return destinationNumber;
	case 17:
		return destinationNumberSpecified;
	case 18:
		return disponentID	;
	case 19:
		return disponentType;
	case 20:
		return disponentTypeSpecified	;
	case 21:
		return externalAccount	;
	case 22:
		return externalDescription;
	case 23:
		return fee;
	case 24:
		return feeSpecified;
	case 25:
		return iD;
	case 26:
		return iD2;
	case 27:
		return iD2Specified	;
	case 28:
		return partnerName;
	case 29:
		return processed;
	case 30:
		return processedSpecified	;
	case 31:
		return reference;
	case 32:
		return signedAmount;
	case 33:
		return signedAmountSpecified;
	case 34:
		return source;
	case 35:
		return sourceAccountDisplay;
	case 36:
		return sourceAccountID	;
	case 37:
		return sourceAccountType	;
	case 38:
		return sourceAccountTypeSpecified	;
	case 39:
		return sourceNumber	;
	case 40:
		return sourceNumberSpecified;
	case 41:
		return state	;			
	case 42:
		return stateSpecified	;
	case 43:
		return transactionType;
	case 44:
		return transactionTypeSpecified;
	}
	// Any index outside 0 to 44, negative ones included, falls through and returns null.
	return null;
}

/**
 * Fills the supplied PropertyInfo with the wire name and Java type for one index; the properties
 * table is not read or changed. The names are the same strings the SoapObject constructor looks
 * up, so what is written can be read back.
 */
@Override
public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
	

	// An index outside 0 to 44 matches no case, and info is returned as it was passed in.
	switch (index){

	case 0:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "AccountID";
		break;
	case 1:
		info.type = PropertyInfo.INTEGER_CLASS;
		info.name = "AccountingCode";
		break;
	case 2:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "AccountingCodeSpecified";
		break;	
	case 3:
		// Double fields are declared with Double.class, matching the Double boxes that getProperty
		// returns for indexes 3, 23 and 32.
		info.type = Double.class;
		info.name = "Amount";
		break;
	case 4:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "AmountSpecified";
		break;
	case 5:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "Created";
		break;
	case 6:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "CreatedSpecified";
		break;	
	case 7:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "Currency";
		break;
	case 8:
		info.type = PropertyInfo.INTEGER_CLASS;
		info.name = "CurrencyID";
		break;
	case 9:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "CurrencyIDSpecified";
		break;
	case 10:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "Description";
		break;	
	case 11:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "Destination";
		break;
	case 12:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "DestinationAccountDisplay";
		break;
	case 13:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "DestinationAccountID";
		break;
	case 14:
		info.type = PropertyInfo.INTEGER_CLASS;
		info.name = "DestinationAccountType";
		break;
	case 15:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "DestinationAccountTypeSpecified";
		break;	
	case 16:
		// Long fields (indexes 16, 26 and 39) are declared with Long.class, matching the Long
		// boxes from getProperty.
		info.type = Long.class;
		info.name = "DestinationNumber";
		break;
	case 17:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "DestinationNumberSpecified";
		break;
	case 18:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "DisponentID";
		break;
	case 19:
		info.type = PropertyInfo.INTEGER_CLASS;
		info.name = "DisponentType";
		break;	
	case 20:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "DisponentTypeSpecified";
		break;
	case 21:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "ExternalAccount";
		break;
	case 22:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "ExternalDescription";
		break;
	case 23:
		info.type = Double.class;
		info.name = "Fee";
		break;	
	case 24:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "FeeSpecified";
		break;
	case 25:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "ID";
		break;
	case 26:
		info.type = Long.class;
		info.name = "ID2";
		break;
	case 27:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "ID2Specified";
		break;
	case 28:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PartnerName";
		break;	
	case 29:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "Processed";
		break;
	case 30:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "ProcessedSpecified";
		break;
	case 31:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "Reference";
		break;
	case 32:
		info.type = Double.class;
		info.name = "SignedAmount";
		break;	
	case 33:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "SignedAmountSpecified";
		break;
	case 34:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "Source";
		break;
	case 35:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "SourceAccountDisplay";
		break;
	case 36:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "SourceAccountID";
		break;
	case 37:
		info.type = PropertyInfo.INTEGER_CLASS;
		info.name = "SourceAccountType";
		break;	
	case 38:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "SourceAccountTypeSpecified";
		break;
	case 39:
		info.type = Long.class;
		info.name = "SourceNumber";
		break;
	case 40:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "SourceNumberSpecified";
		break;
	case 41:
		info.type = PropertyInfo.INTEGER_CLASS;
		info.name = "State";
		break;	
	case 42:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "StateSpecified";
		break;	
	case 43:
		info.type = PropertyInfo.INTEGER_CLASS;
		info.name = "TransactionType";
		break;	
	case 44:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "TransactionTypeSpecified";
		break;	
	}
	
	

}

/**
 * The serializer walks indexes from 0 up to this count minus one. The count must equal the number
 * of cases in both switches: one more would make getProperty return null for the extra slot, and
 * one fewer would leave the flag at index 44 out of the message.
 */
@Override
public int getPropertyCount() {
	// 45 slots, numbered 0 to 44.
	return 45;
}

/**
 * Ignores every index and value; fields get their values only from the SoapObject constructor or
 * by assigning the public fields.
 */
@Override
public void setProperty(int index, Object value) {
	
}
	
}
