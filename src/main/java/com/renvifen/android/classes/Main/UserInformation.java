/*
 * Holds one user's profile as parsed from a ksoap2 SoapObject and hands it back to ksoap2 through
 * the KvmSerializable index protocol. The SoapObject constructor looks up each SOAP property by
 * name. It passes the nested Accounts and Roles objects to the matching vector classes, which
 * parse their own children. getPropertyCount, getProperty and getPropertyInfo share one index
 * scheme (0 to 9), so the serializer can pair each value with its SOAP name and type.
 */
package com.renvifen.android.classes.Main;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserInformation implements KvmSerializable, Serializable
{
	public VectorUserInformationAccount accounts;
	public String displayName;
	public String iD;
	public String newTicket;
	public VectorString roles;
	public int ticketLife;
	public boolean ticketLifeSpecified;
	public int unreadPostCount;
	public boolean unreadPostCountSpecified;
	public String userName;

	public UserInformation()
	{}

	/**
	 * Each field is read only when its property is present, so absent properties leave Java
	 * defaults (null for references, 0 for ints, false for booleans). A null argument returns an
	 * object with every field at those defaults.
	 */
	public UserInformation(SoapObject userInformationTemp)
	{
		if (userInformationTemp == null) return;

		if (userInformationTemp.hasProperty("Accounts"))
		{
			// The Accounts value must be a SoapObject; any other type throws ClassCastException
			// out of the constructor.
			SoapObject j=(SoapObject)userInformationTemp.getProperty("Accounts");
			accounts = new VectorUserInformationAccount(j);
		}

		if (userInformationTemp.hasProperty("DisplayName"))
		{
			Object obj = userInformationTemp.getProperty("DisplayName");
			// Matches the exact SoapPrimitive class, not subclasses, and takes its text through
			// toString. A plain String is also accepted. Any other type, or null, leaves the field
			// unset.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				displayName = j.toString();
			}
			else if (obj!= null && obj instanceof String)
			{
				displayName = (String)obj;
			}
		}

		if (userInformationTemp.hasProperty("ID"))
		{
			Object obj = userInformationTemp.getProperty("ID");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				iD = j.toString();
			}
			else if (obj!= null && obj instanceof String)
			{
				iD = (String)obj;
			}
		}

		if (userInformationTemp.hasProperty("NewTicket"))
		{
			Object obj = userInformationTemp.getProperty("NewTicket");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				newTicket = j.toString();
			}
			else if (obj!= null && obj instanceof String)
			{
				newTicket = (String)obj;
			}
		}

		if (userInformationTemp.hasProperty("Roles"))
		{
			SoapObject j=(SoapObject)userInformationTemp.getProperty("Roles");
			roles = new VectorString(j);
		}

		if (userInformationTemp.hasProperty("TicketLife"))
		{
			Object obj = userInformationTemp.getProperty("TicketLife");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				// Text such as "3600" becomes 3600. Non-numeric text throws NumberFormatException,
				// and that aborts the whole constructor.
				ticketLife = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number)
			{
				ticketLife = (Integer) obj;
			}
		}

		if (userInformationTemp.hasProperty("TicketLifeSpecified"))
		{
			Object obj = userInformationTemp.getProperty("TicketLifeSpecified");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				// parseBoolean yields true only for "true" in any letter case. Any other text,
				// such as "1", gives false and never throws.
				ticketLifeSpecified = Boolean.parseBoolean(j.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
			{
				ticketLifeSpecified = (Boolean) obj;
			}
		}

		if (userInformationTemp.hasProperty("UnreadPostCount"))
		{
			Object obj = userInformationTemp.getProperty("UnreadPostCount");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				unreadPostCount = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number)
			{
				unreadPostCount = (Integer) obj;
			}
		}

		if (userInformationTemp.hasProperty("UnreadPostCountSpecified"))
		{
			Object obj = userInformationTemp.getProperty("UnreadPostCountSpecified");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				unreadPostCountSpecified = Boolean.parseBoolean(j.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
			{
				unreadPostCountSpecified = (Boolean) obj;
			}
		}

		if (userInformationTemp.hasProperty("UserName"))
		{
			Object obj = userInformationTemp.getProperty("UserName");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				userName = j.toString();
			}
			else if (obj!= null && obj instanceof String)
			{
				userName = (String)obj;
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// The index order here must match the names given in getPropertyInfo, because ksoap2 pairs
		// value i with info i. An index outside 0 to 9 falls through to null.
		switch (propertyIndex)
		{
			case 0:
				return accounts;
			case 1:
				return displayName;
			case 2:
				return iD;
			case 3:
				return newTicket;
			case 4:
				return roles;
			case 5:
				// The int and boolean fields come back autoboxed as Integer and Boolean.
				return ticketLife;
			case 6:
				return ticketLifeSpecified;
			case 7:
				return unreadPostCount;
			case 8:
				return unreadPostCountSpecified;
			case 9:
				return userName;
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		// This count must equal the number of cases in getProperty and getPropertyInfo, so adding
		// a field means changing all three together.
		return 10;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// An index outside 0 to 9 leaves info untouched.
		switch (index)
		{
			case 0:
				// Accounts and Roles are declared as vectors; their elements are described by the
				// vector classes' own getPropertyInfo.
				info.type = PropertyInfo.VECTOR_CLASS;
				info.name = "Accounts";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "DisplayName";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "ID";
				break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NewTicket";
				break;
			case 4:
				info.type = PropertyInfo.VECTOR_CLASS;
				info.name = "Roles";
				break;
			case 5:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "TicketLife";
				break;
			case 6:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "TicketLifeSpecified";
				break;
			case 7:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "UnreadPostCount";
				break;
			case 8:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "UnreadPostCountSpecified";
				break;
			case 9:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "UserName";
				break;
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}
}
