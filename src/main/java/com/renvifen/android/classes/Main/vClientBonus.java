package com.renvifen.android.classes.Main;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One bonus of the client (GetClientBonus), also stored in the bonuses table and passed between
 * the bonus screens as the "bonus" extra. Read only, so it is not KvmSerializable.
 */
public class vClientBonus implements Serializable
{
	public String iD;
	public String disponentID;
	public String number;
	public String PartnerName;
	public Double amount;
	public int typeID;
	public int currencyID;

	public vClientBonus()
	{
	}

	/**
	 * A missing or nil element leaves its field at the default.
	 */
	public vClientBonus(SoapObject soapObject)
	{
		if (soapObject == null)
			return;
		iD = getString(soapObject, "ID");
		disponentID = getString(soapObject, "DisponentID");
		number = getString(soapObject, "Number");
		PartnerName = getString(soapObject, "PartnerName");
		String s = getString(soapObject, "Amount");
		if (s != null)
			amount = Double.parseDouble(s);
		s = getString(soapObject, "TypeID");
		if (s != null)
			typeID = Integer.parseInt(s);
		s = getString(soapObject, "CurrencyID");
		if (s != null)
			currencyID = Integer.parseInt(s);
	}

	private static String getString(SoapObject soapObject, String name)
	{
		if (!soapObject.hasProperty(name))
			return null;
		Object obj = soapObject.getProperty(name);
		if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			return ((SoapPrimitive) obj).toString();
		else if (obj instanceof String)
			return (String) obj;
		return null;
	}

	public void setID(String iD)
	{
		this.iD = iD;
	}

	public void setDisponentID(String disponentID)
	{
		this.disponentID = disponentID;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}

	public void setPartnerName(String partnerName)
	{
		PartnerName = partnerName;
	}

	/**
	 * The bonuses table keeps the amount as text.
	 */
	public void setAmount(String amount)
	{
		this.amount = Double.valueOf(amount);
	}

	public void setTypeID(int typeID)
	{
		this.typeID = typeID;
	}
}
