/*
 * Holds one account entry parsed from a ksoap2 SoapObject, including a nested DepositInformation,
 * and exposes it to ksoap2 through KvmSerializable. The constructor reads each SOAP property by
 * name, so the order of its blocks does not matter. The indexed getters list 17 properties in
 * alphabetical order of their SOAP names, and getProperty and getPropertyInfo must keep the same
 * index for each name.
 */
package com.renvifen.android.classes.Main;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserInformationAccount implements KvmSerializable, Serializable
{
	public double amount;
	public boolean amountSpecified;
	public String bonusAccountID;
	public int bonusAccountType;
	public boolean bonusAccountTypeSpecified;
	public DepositInformation depositInformation;
	/**
	 * Starts as an empty string rather than null, so this field keeps that initial value when
	 * DisplayName is missing from the response.
	 */
	public String displayName = "";
	public String currency;
	public int currencyID;
	public boolean currencyIDSpecified;
	/**
	 * Boxed, unlike amount, so it stays null when the property is absent instead of 0.0. It is not
	 * one of the indexed properties below, so it can only be read directly as a field.
	 */
	public Double ConversionRateToEUR;

	public String iD;
	public String number;
	public String owner;
	public String role;
	public String type;
	public int typeID;
	public boolean typeIDSpecified;

	public long sync_time;

	public UserInformationAccount()
	{}

	/**
	 * Every property is optional. A missing one leaves its field at the default or initial value,
	 * and a null argument yields an object with all fields at those values. Numeric parsing errors
	 * (NumberFormatException) and unexpected nested types (ClassCastException) propagate out of
	 * the constructor.
	 */
	public UserInformationAccount(SoapObject userInformationAccountTemp)
	{
		if (userInformationAccountTemp == null) return;

		if (userInformationAccountTemp.hasProperty("Amount"))
		{
			Object obj = userInformationAccountTemp.getProperty("Amount");

			// The exact-class test means a subclass of SoapPrimitive is not treated as text here.
			// A null or other-typed value leaves amount at 0.0.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				// Decimal text such as "12.50" becomes 12.5. Text that is not a number throws
				// NumberFormatException.
				amount = Double.parseDouble(j.toString());
			}
			else if (obj != null && obj instanceof Number)
			{
				amount = (Double) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("ConversionRateToEUR"))
		{
			Object obj = userInformationAccountTemp.getProperty("ConversionRateToEUR");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				ConversionRateToEUR = Double.parseDouble(j.toString());
			}
			else if (obj != null && obj instanceof Number)
			{
				ConversionRateToEUR = (Double) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("AmountSpecified"))
		{
			Object obj = userInformationAccountTemp.getProperty("AmountSpecified");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				// parseBoolean gives true only for "true" in any letter case, so "1" or "yes"
				// yield false.
				amountSpecified = Boolean.parseBoolean(j.toString());
			}
			else if (obj != null && obj instanceof Boolean)
			{
				amountSpecified = (Boolean) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("BonusAccountID"))
		{
			Object obj = userInformationAccountTemp.getProperty("BonusAccountID");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				bonusAccountID = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				bonusAccountID = (String) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("BonusAccountType"))
		{
			Object obj = userInformationAccountTemp.getProperty("BonusAccountType");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				// Integer text such as "2" becomes 2. Text with a decimal point, such as "2.0",
				// throws NumberFormatException.
				bonusAccountType = Integer.parseInt(j.toString());
			}
			else if (obj != null && obj instanceof Number)
			{
				bonusAccountType = (Integer) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("BonusAccountTypeSpecified"))
		{
			Object obj = userInformationAccountTemp.getProperty("BonusAccountTypeSpecified");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				bonusAccountTypeSpecified = Boolean.parseBoolean(j.toString());
			}
			else if (obj != null && obj instanceof Boolean)
			{
				bonusAccountTypeSpecified = (Boolean) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("Currency"))
		{
			Object obj = userInformationAccountTemp.getProperty("Currency");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				currency = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				currency = (String) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("CurrencyID"))
		{
			Object obj = userInformationAccountTemp.getProperty("CurrencyID");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				currencyID = Integer.parseInt(j.toString());
			}
			else if (obj != null && obj instanceof Number)
			{
				currencyID = (Integer) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("CurrencyIDSpecified"))
		{
			Object obj = userInformationAccountTemp.getProperty("CurrencyIDSpecified");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				currencyIDSpecified = Boolean.parseBoolean(j.toString());
			}
			else if (obj != null && obj instanceof Boolean)
			{
				currencyIDSpecified = (Boolean) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("DepositInformation"))
		{
			// The value must be a SoapObject, which DepositInformation parses on its own. Any
			// other type throws ClassCastException.
			SoapObject j = (SoapObject) userInformationAccountTemp.getProperty("DepositInformation");
			depositInformation = new DepositInformation(j);
		}

		if (userInformationAccountTemp.hasProperty("DisplayName"))
		{
			Object obj = userInformationAccountTemp.getProperty("DisplayName");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				displayName = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				displayName = (String) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("ID"))
		{
			Object obj = userInformationAccountTemp.getProperty("ID");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				iD = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				iD = (String) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("Number"))
		{
			Object obj = userInformationAccountTemp.getProperty("Number");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				number = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				number = (String) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("Owner"))
		{
			Object obj = userInformationAccountTemp.getProperty("Owner");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				owner = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				owner = (String) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("Role"))
		{
			Object obj = userInformationAccountTemp.getProperty("Role");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				role = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				role = (String) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("Type"))
		{
			Object obj = userInformationAccountTemp.getProperty("Type");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				type = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				type = (String) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("TypeID"))
		{
			Object obj = userInformationAccountTemp.getProperty("TypeID");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				typeID = Integer.parseInt(j.toString());
			}
			else if (obj != null && obj instanceof Number)
			{
				typeID = (Integer) obj;
			}
		}

		if (userInformationAccountTemp.hasProperty("TypeIDSpecified"))
		{
			Object obj = userInformationAccountTemp.getProperty("TypeIDSpecified");

			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				typeIDSpecified = Boolean.parseBoolean(j.toString());
			}
			else if (obj != null && obj instanceof Boolean)
			{
				typeIDSpecified = (Boolean) obj;
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// Indices run 0 to 16 in alphabetical order of the SOAP names, matching getPropertyInfo.
		// Primitive fields come back autoboxed, and any other index returns null.
		switch (propertyIndex)
		{
			case 0:
				return amount;
			case 1:
				return amountSpecified;
			case 2:
				return bonusAccountID;
			case 3:
				return bonusAccountType;
			case 4:
				return bonusAccountTypeSpecified;
			case 5:
				return currency;
			case 6:
				return currencyID;
			case 7:
				return currencyIDSpecified;
			case 8:
				return depositInformation;
			case 9:
				return displayName;
			case 10:
				return iD;
			case 11:
				return number;
			case 12:
				return owner;
			case 13:
				return role;
			case 14:
				return type;
			case 15:
				return typeID;
			case 16:
				return typeIDSpecified;
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		// Must equal the number of cases in getProperty and getPropertyInfo. A new property needs
		// a case in both plus an increase here.
		return 17;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch (index)
		{
			case 0:
				// Given as Double.class, which matches the Double that getProperty's autoboxing
				// produces for amount.
				info.type = Double.class;
				info.name = "Amount";
				break;
			case 1:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "AmountSpecified";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "BonusAccountID";
				break;
			case 3:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "BonusAccountType";
				break;
			case 4:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "BonusAccountTypeSpecified";
				break;
			case 5:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Currency";
				break;
			case 6:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "CurrencyID";
				break;
			case 7:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "CurrencyIDSpecified";
				break;
			case 8:
				// A complex nested type, so the serializer describes its contents through
				// DepositInformation's own KvmSerializable methods.
				info.type = DepositInformation.class;
				info.name = "DepositInformation";
				break;
			case 9:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "DisplayName";
				break;
			case 10:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "ID";
				break;
			case 11:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Number";
				break;
			case 12:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Owner";
				break;
			case 13:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Role";
				break;
			case 14:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Type";
				break;
			case 15:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "TypeID";
				break;
			case 16:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "TypeIDSpecified";
				break;
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}
}
