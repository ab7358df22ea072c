/*
 * Holds the dashboard record exchanged with a SOAP service through ksoap2: the SoapObject
 * constructor copies each named response element into a public field, and the KvmSerializable
 * methods let ksoap2 write the fields back out. To serialize, ksoap2 asks getPropertyCount for the
 * number of slots, then for each index 0 to 14 takes the name and type from getPropertyInfo and
 * the value from getProperty, so both switches must keep the same index order. Scalars arrive
 * either as SoapPrimitive text to be parsed or as already converted Java values, while the three
 * nested structures go to their own SoapObject constructors.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Dashboard implements KvmSerializable
{
	/**
	 * Each boolean ending in Specified is read from its own element; it is not set from whether
	 * the paired value was present.
	 */
	public long accountType;
	public boolean accountTypeSpecified;
	public double chequesAmount;
	public boolean chequesAmountSpecified;
	public long chequesCount;
	public boolean chequesCountSpecified;
	public VectorGraphAccountData graphAccountDatas;
	public boolean hasChequeBook;
	public boolean hasChequeBookSpecified;
	public vClientDistribution lastDistribution;
	public String lastIpAddress;
	public String lastLogin;
	public boolean lastLoginSpecified;
	public VectorvClientTransferXDisponent lastTrasactions;
	public String ownerName;
	
	/**
	 * Leaves every field at its Java default (0, false or null) until assigned directly.
	 */
	public Dashboard()
		{
		}

	public Dashboard(SoapObject so)
		{
		// A null response yields an object with all defaults instead of throwing.
		if (so == null)
		return;

		// Each block runs only if its element exists, so a missing element keeps the field's
		// default; the blocks are independent, so their order does not matter.
		if (so.hasProperty("AccountType"))
		{
		Object obj = so.getProperty("AccountType");
		// Exact class comparison rather than instanceof: only a plain SoapPrimitive is parsed as
		// text, and any other non-null value is tried as an already converted Java value in the
		// next branch. Text that is not a valid integer makes parseInt throw NumberFormatException
		// out of the constructor.
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		accountType = Integer.parseInt(j.toString());
		}
		else if (obj!= null && obj instanceof Number){
		accountType = (int) obj;
		}
		}

		if (so.hasProperty("AccountTypeSpecified"))
		{
		Object obj = so.getProperty("AccountTypeSpecified");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		// parseBoolean gives true only for the text true in any letter case, so "True" becomes
		// true while "1" becomes false.
		accountTypeSpecified = Boolean.parseBoolean(j.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		accountTypeSpecified = (boolean) obj;
		}
		}

		if (so.hasProperty("ChequesAmount"))
		{
		Object obj = so.getProperty("ChequesAmount");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		// Text such as 12.50 becomes the double 12.5; no rounding to cents is applied.
		chequesAmount = Double.parseDouble(j.toString());
		}
		else if (obj!= null && obj instanceof Number){
		chequesAmount = (double) obj;
		}
		}

		if (so.hasProperty("ChequesAmountSpecified"))
		{
		Object obj = so.getProperty("ChequesAmountSpecified");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		chequesAmountSpecified = Boolean.parseBoolean(j.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		chequesAmountSpecified = (boolean) obj;
		}
		}

		if (so.hasProperty("ChequesCount"))
		{
		Object obj = so.getProperty("ChequesCount");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		chequesCount = Integer.parseInt(j.toString());
		}
		else if (obj!= null && obj instanceof Number){
		chequesCount = (int) obj;
		}
		}

		if (so.hasProperty("ChequesCountSpecified"))
		{
		Object obj = so.getProperty("ChequesCountSpecified");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		chequesCountSpecified = Boolean.parseBoolean(j.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		chequesCountSpecified = (boolean) obj;
		}
		}

		if (so.hasProperty("GraphAccountDatas"))
		{
		// The element must be a SoapObject or the cast throws ClassCastException; an element
		// present with a null value reaches the VectorGraphAccountData constructor as null.
		SoapObject j = (SoapObject) so.getProperty("GraphAccountDatas");
		graphAccountDatas = new VectorGraphAccountData (j);
		}

		if (so.hasProperty("HasChequeBook"))
		{
		Object obj = so.getProperty("HasChequeBook");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		hasChequeBook = Boolean.parseBoolean(j.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		hasChequeBook = (boolean) obj;
		}
		}

		if (so.hasProperty("HasChequeBookSpecified"))
		{
		Object obj = so.getProperty("HasChequeBookSpecified");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		hasChequeBookSpecified = Boolean.parseBoolean(j.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		hasChequeBookSpecified = (boolean) obj;
		}
		}

		if (so.hasProperty("LastDistribution"))
		{
		SoapObject j = (SoapObject) so.getProperty("LastDistribution");
		lastDistribution = new vClientDistribution (j);
		}

		if (so.hasProperty("LastIpAddress"))
		{
		Object obj = so.getProperty("LastIpAddress");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		// String fields take the primitive's text as is, with no trimming or format check;
		// LastLogin below is also kept as text rather than parsed into a date.
		lastIpAddress = j.toString();
		}
		else if (obj!= null && obj instanceof String){
		lastIpAddress = (String) obj;
		}
		}

		if (so.hasProperty("LastLogin"))
		{
		Object obj = so.getProperty("LastLogin");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		lastLogin = j.toString();
		}
		else if (obj!= null && obj instanceof String){
		lastLogin = (String) obj;
		}
		}

		if (so.hasProperty("LastLoginSpecified"))
		{
		Object obj = so.getProperty("LastLoginSpecified");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		lastLoginSpecified = Boolean.parseBoolean(j.toString());
		}
		else if (obj!= null && obj instanceof Boolean){
		lastLoginSpecified = (boolean) obj;
		}
		}

		if (so.hasProperty("LastTrasactions"))
		{
		SoapObject j = (SoapObject) so.getProperty("LastTrasactions");
		lastTrasactions = new VectorvClientTransferXDisponent (j);
		}

		if (so.hasProperty("OwnerName"))
		{
		Object obj = so.getProperty("OwnerName");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
		SoapPrimitive j =(SoapPrimitive) obj;
		ownerName = j.toString();
		}
		else if (obj!= null && obj instanceof String){
		ownerName = (String) obj;
		}
		}
		}

		/**
		 * ksoap2 pairs the value at index i with the name and type that getPropertyInfo gives for
		 * the same i. Primitive fields come back boxed (Long, Boolean, Double), and indexes
		 * outside 0 to 14 give null.
		 */
		@Override
		public Object getProperty(int index)
		{
		switch (index)
		{
		case 0: return accountType;
		case 1: return accountTypeSpecified;
		case 2: return chequesAmount;
		case 3: return chequesAmountSpecified;
		case 4: return chequesCount;
		case 5: return chequesCountSpecified;
		case 6: return graphAccountDatas;
		case 7: return hasChequeBook;
		case 8: return hasChequeBookSpecified;
		case 9: return lastDistribution;
		case 10: return lastIpAddress;
		case 11: return lastLogin;
		case 12: return lastLoginSpecified;
		case 13: return lastTrasactions;
		case 14: return ownerName;
		}
		return null;
		}

		/**
		 * Incoming values are not applied here; fields are filled only by the SoapObject
		 * constructor or by direct assignment.
		 */
		@Override
		public void setProperty(int index, Object value)
		{
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
		switch (index)
		{
		case 0:
		info.type = Long.class;
		info.name = "AccountType";
		break;
		case 1:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "AccountTypeSpecified";
		break;
		case 2:
		info.type = Double.class;
		info.name = "ChequesAmount";
		break;
		case 3:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "ChequesAmountSpecified";
		break;
		case 4:
		info.type = Long.class;
		info.name = "ChequesCount";
		break;
		case 5:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "ChequesCountSpecified";
		break;
		// VECTOR_CLASS makes ksoap2 treat the value for index 6, and likewise index 13, as a list.
		case 6:
		info.type = PropertyInfo.VECTOR_CLASS;
		info.name = "GraphAccountDatas";
		break;
		case 7:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "HasChequeBook";
		break;
		case 8:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "HasChequeBookSpecified";
		break;
		case 9:
		info.type = vClientDistribution.class;
		info.name = "LastDistribution";
		break;
		case 10:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "LastIpAddress";
		break;
		case 11:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "LastLogin";
		break;
		case 12:
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "LastLoginSpecified";
		break;
		case 13:
		info.type = PropertyInfo.VECTOR_CLASS;
		info.name = "LastTrasactions";
		break;
		case 14:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "OwnerName";
		break;
		}
		}

		@Override
		public int getPropertyCount()
		{
		// Must equal the number of cases in both switches; a larger count would make ksoap2
		// request indexes that return null with no name.
		return 15;
		}

		}
