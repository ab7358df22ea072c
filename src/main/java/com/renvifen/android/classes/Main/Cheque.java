/*
 * Maps a cheque record between a ksoap2 SoapObject and public fields. The SoapObject constructor
 * reads each property by name, parsing numeric and boolean text. It passes the Account,
 * ChequeBook, ChequeDistributionItem and Transfer elements to their own SoapObject constructors.
 * Several primitive values are paired with a boolean read from a matching Specified property,
 * since a primitive field cannot hold null. For output, getPropertyCount, getPropertyInfo and
 * getProperty describe 24 properties by index, and all three must list them in the same order.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Fields not found in the source keep Java defaults. References stay null, amount, currency,
 * failedPasswordAttempt, state and type stay 0, and every Specified flag stays false. flags is a
 * boxed Byte, so it stays null rather than 0.
 */
public class Cheque implements KvmSerializable {

	/** Account details for the account this cheque is from. */
	public Account account;

	/** Link between the account and the Cheque. */
	public java.lang.String accountID;

	/** Value of the cheque. */
	public double amount;

	/** Indicates if the amount has been given a value or if its null. */
	public boolean amountSpecified;

	/** Details of the Cheque book this cheque belongs to. */
	public ChequeBook chequeBook;
	
	/** Link between ChequeBook and Cheque. */
	public java.lang.String chequeBookID;
	
	/** Distribution details for the Cheque. */
	public VectorChequeDistributionItem chequeDistributionItem;

	/** ID of the cheque time. */
	public java.lang.String chequeTimeID;

	/** Indicates if the cheque time id property has been set or not. */
	public boolean chequeTimeIDSpecified;
	
	/** The currency for this Cheque. */
	public int currency;
	
	/** Indicates if the currency property has been set or not. */
	public boolean currencySpecified;

	/** Description of the Cheque. */
	public java.lang.String description;

	/** The number of failed attempts to get the Cheque password correctly. */
	public int failedPasswordAttempt;

	/** Indicates if the failed password attempts field has been specified or not. */
	public boolean failedPasswordAttemptSpecified;

	/** Flags of the Cheque. */
	public Byte flags;

	/** Indicates if the flags property has been set or not. */
	public boolean flagsSpecified;
	
	/** Cheque ID. */
	public java.lang.String iD;
	
	/** ID of the receiver of the Cheque. */
	public java.lang.String receiverID;
	
	/** State of the Cheque. */
	public int state;

	/** Indicates if the state property has been set or not. */
	public boolean stateSpecified;

	/** The transfer linked to this Cheque. */
	public Transfer transfer;
	
	/** Link between a transfer and a Cheque. */
	public java.lang.String transferID;
	
	/**
	 * Integer code read from the Type property and returned at index 22; no meaning is attached to
	 * its values in this class.
	 */
	public int type;

	/** Indicates if the type property has been set or not. */
	public boolean typeSpecified;
	
	/**
	 * Leaves every field at its default so that callers can assign the public fields directly.
	 */
	public Cheque()
	{
	}

	/**
	 * Construct a cheque object from the provided soap object.
	 * 
	 * @param soapObject
	 */
	public Cheque(SoapObject soapObject)
	{
		// A null SoapObject returns at once, giving the same state as the empty constructor.
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("Account"))
		{
			// Nested properties are cast straight to SoapObject, so Account must arrive as a
			// complex element; a SoapPrimitive there throws ClassCastException.
			SoapObject property =(SoapObject)soapObject.getProperty("Account");
			account = new Account(property);
		}
		if (soapObject.hasProperty("AccountID"))
		{
			Object obj = soapObject.getProperty("AccountID");
			// The class is compared exactly, so only a SoapPrimitive itself is converted with
			// toString. A plain String is taken as is, and any other type leaves accountID null.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				accountID= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				accountID = (String)obj;
			}
		}
		if (soapObject.hasProperty("Amount"))
		{
			Object obj = soapObject.getProperty("Amount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// Double.parseDouble turns "12.50" into 12.5; non-numeric or empty text throws
				// NumberFormatException and stops construction of the whole cheque.
				amount= Double.parseDouble(primitive.toString());
			}
			else if (obj!= null && obj instanceof Number)
				amount = (Double)obj;
		}
		if (soapObject.hasProperty("AmountSpecified"))
		{
			Object obj = soapObject.getProperty("AmountSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// Boolean.parseBoolean gives true only for "true", ignoring case, so "1" maps to
				// false. The same rule holds for every Specified flag read below.
				amountSpecified= Boolean.parseBoolean(primitive.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
				amountSpecified = (Boolean)obj;
		}
		if (soapObject.hasProperty("ChequeBook"))
		{
			SoapObject property =(SoapObject)soapObject.getProperty("ChequeBook");
			chequeBook = new ChequeBook(property);
		}
		if (soapObject.hasProperty("ChequeBookID"))
		{
			Object obj = soapObject.getProperty("ChequeBookID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				chequeBookID= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				chequeBookID = (String)obj;
			}
		}
		if (soapObject.hasProperty("ChequeDistributionItem"))
		{
			SoapObject property =(SoapObject)soapObject.getProperty("ChequeDistributionItem");
			// The whole ChequeDistributionItem element is handed to the
			// VectorChequeDistributionItem constructor as one SoapObject, and the same cast rule
			// as Account applies.
			chequeDistributionItem = new VectorChequeDistributionItem(property);
		}
		if (soapObject.hasProperty("ChequeTimeID"))
		{
			Object obj = soapObject.getProperty("ChequeTimeID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				chequeTimeID= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				chequeTimeID = (String)obj;
			}
		}
		if (soapObject.hasProperty("ChequeTimeIDSpecified"))
		{
			Object obj = soapObject.getProperty("ChequeTimeIDSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// This flag is read independently of ChequeTimeID, so the flag and the value can
				// disagree when the source sends only one of them.
				chequeTimeIDSpecified= Boolean.parseBoolean(primitive.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
				chequeTimeIDSpecified = (Boolean)obj;
		}
		if (soapObject.hasProperty("Currency"))
		{
			Object obj = soapObject.getProperty("Currency");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// Integer.parseInt takes decimal text, so "3" gives 3. Text with a decimal point
				// or outside the int range throws NumberFormatException.
				currency= Integer.parseInt(primitive.toString());
			}
			else if (obj!= null && obj instanceof Number)
				currency = (Integer)obj;
		}
		if (soapObject.hasProperty("CurrencySpecified"))
		{
			Object obj = soapObject.getProperty("CurrencySpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				currencySpecified= Boolean.parseBoolean(primitive.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
				currencySpecified = (Boolean)obj;
		}
		if (soapObject.hasProperty("Description"))
		{
			Object obj = soapObject.getProperty("Description");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				description= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				description = (String)obj;
			}
		}
		if (soapObject.hasProperty("FailedPasswordAttempt"))
		{
			Object obj = soapObject.getProperty("FailedPasswordAttempt");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// Parsed by the same rule as Currency, so a count sent as "2" becomes 2; the value
				// is stored as received, with no range applied.
				failedPasswordAttempt= Integer.parseInt(primitive.toString());
			}
			else if (obj!= null && obj instanceof Number)
				failedPasswordAttempt = (Integer)obj;
		}
		if (soapObject.hasProperty("FailedPasswordAttemptSpecified"))
		{
			Object obj = soapObject.getProperty("FailedPasswordAttemptSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				failedPasswordAttemptSpecified= Boolean.parseBoolean(primitive.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
				failedPasswordAttemptSpecified = (Boolean)obj;
		}
		if (soapObject.hasProperty("Flags"))
		{
			Object obj = soapObject.getProperty("Flags");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// Byte.parseByte accepts only -128 to 127, so "5" gives 5 but "200" throws
				// NumberFormatException. A value that is already a Byte is copied by the branch
				// below.
				flags= Byte.parseByte(primitive.toString());
			}
			else if (obj!= null && obj instanceof Byte)
				flags = (Byte)obj;
		}
		if (soapObject.hasProperty("FlagsSpecified"))
		{
			Object obj = soapObject.getProperty("FlagsSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				flagsSpecified= Boolean.parseBoolean(primitive.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
				flagsSpecified = (Boolean)obj;
		}
		// Read as text like the other identifiers; when ID is absent, iD stays null.
		if (soapObject.hasProperty("ID"))
		{
			Object obj = soapObject.getProperty("ID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				iD= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				iD = (String)obj;
			}
		}
		if (soapObject.hasProperty("ReceiverID"))
		{
			Object obj = soapObject.getProperty("ReceiverID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				receiverID= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				receiverID = (String)obj;
			}
		}
		if (soapObject.hasProperty("State"))
		{
			Object obj = soapObject.getProperty("State");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				state= Integer.parseInt(primitive.toString());
			}
			else if (obj!= null && obj instanceof Number)
				state = (Integer)obj;
		}
		if (soapObject.hasProperty("StateSpecified"))
		{
			Object obj = soapObject.getProperty("StateSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				stateSpecified= Boolean.parseBoolean(primitive.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
				stateSpecified = (Boolean)obj;
		}
		if (soapObject.hasProperty("Transfer"))
		{
			SoapObject property =(SoapObject)soapObject.getProperty("Transfer");
			// The Transfer element is parsed by the Transfer SoapObject constructor, and must be a
			// complex element for the cast to succeed.
			transfer = new Transfer(property);
		}
		if (soapObject.hasProperty("TransferID"))
		{
			Object obj = soapObject.getProperty("TransferID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				transferID= primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				transferID = (String)obj;
			}
		}
		if (soapObject.hasProperty("Type"))
		{
			Object obj = soapObject.getProperty("Type");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				type= Integer.parseInt(primitive.toString());
			}
			else if (obj!= null && obj instanceof Number)
				type = (Integer)obj;
		}
		if (soapObject.hasProperty("TypeSpecified"))
		{
			Object obj = soapObject.getProperty("TypeSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				typeSpecified= Boolean.parseBoolean(primitive.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
				typeSpecified = (Boolean)obj;
		}
	}
	
	/**
	 * Primitive fields are boxed on return to Integer, Double or Boolean to match the types
	 * declared in getPropertyInfo. Index 14 returns flags in text form, or null when unset.
	 */
	@Override
	public Object getProperty(int index) {
		// Each index returns the field that getPropertyInfo names for it; any index outside 0 to
		// 23 falls through to null.
		switch(index){
		case 0:
			return account;
		case 1:
			return accountID;
		case 2:
			// amount is autoboxed here, so a stored 12.5 is returned as a Double of 12.5, matching
			// the Double.class declared for Amount.
			return amount;
		case 3:
			return amountSpecified;
		case 4:
			return chequeBook;
		case 5:
			return chequeBookID;
		case 6:
			return chequeDistributionItem;
		case 7:
			return chequeTimeID;
		case 8:
			return chequeTimeIDSpecified;
		case 9:
			return currency;
		case 10:
			return currencySpecified;
		case 11:
			return description;
		case 12:
			return failedPasswordAttempt;
		case 13:
			return failedPasswordAttemptSpecified;
		case 14:
			// Byte.toString gives the decimal text, so a flags value of 5 is returned as "5".
			return flags != null ? flags.toString() : null;
		case 15:
			return flagsSpecified;
		case 16:
			return iD;
		case 17:
			return receiverID;
		case 18:
			return state;
		case 19:
			return stateSpecified;
		case 20:
			return transfer;
		case 21:
			return transferID;
		case 22:
			return type;
		case 23:
			return typeSpecified;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must match the 24 cases, indexes 0 to 23, in both getProperty and getPropertyInfo.
		return 24;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		// Only info.type and info.name are set, and the properties table is ignored; an unknown
		// index leaves info as passed in.
		switch(index)
		{
		case 0:
			info.type = Account.class;
			info.name = "Account";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AccountID";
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
			info.type = ChequeBook.class;
			info.name = "ChequeBook";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ChequeBookID";
			break;
		case 6:
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "ChequeDistributionItem";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ChequeTimeID";
			break;
		case 8:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "ChequeTimeIDSpecified";
			break;
		case 9:
			// Currency is declared as an integer type, matching the int that getProperty boxes at
			// index 9.
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Currency";
			break;
		case 10:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "CurrencySpecified";
			break;
		case 11:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Description";
			break;
		case 12:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "FailedPasswordAttempt";
			break;
		case 13:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "FailedPasswordAttemptSpecified";
			break;
		case 14:
			info.type = Byte.class;
			info.name = "Flags";
			break;
		case 15:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "FlagsSpecified";
			break;
		case 16:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ID";
			break;
		case 17:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ReceiverID";
			break;
		case 18:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "State";
			break;
		case 19:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "StateSpecified";
			break;
		case 20:
			info.type = Transfer.class;
			info.name = "Transfer";
			break;
		case 21:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TransferID";
			break;
		case 22:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Type";
			break;
		case 23:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "TypeSpecified";
			break;
		}
	}

		
	@Override
	public void setProperty(int index, Object value) {
		
	}

}
