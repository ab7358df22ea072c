/*
 * Reads a SOAP element carrying an account, up to three nested BaseLinkItem elements and four
 * string identifiers, and exposes them to the ksoap2 serializer as eight indexed properties.
 * Building a nested BaseLinkItem runs that class's full constructor, which in turn builds its own
 * nested objects, including VectorBonusLink values. Parsing one element can therefore descend
 * several levels. getProperty, getPropertyInfo and getPropertyCount must agree on the same eight
 * indices.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BonusLink implements KvmSerializable {
	public Account account;
	public BaseLinkItem baseLinkItem;
	public BaseLinkItem baseLinkItem1;
	public BaseLinkItem baseLinkItem2;
	public String clientAccountID;
	public String clientID;
	public String iD;
	public String merchantID;
	
	public BonusLink() {
		
	}
	
	/**
	 * A null obj returns with every field null, and each missing element leaves its own field
	 * null.
	 */
	public BonusLink(SoapObject obj) {
		if (obj == null){
			return;
		}
		if (obj.hasProperty("Account")){
			SoapObject j =(SoapObject) obj.getProperty("Account");
			account = new Account(j);
		}
		
		if (obj.hasProperty("BaseLinkItem")){
			// The child must be a SoapObject, or the cast throws ClassCastException; the same
			// holds for Account and the other two nested items.
			SoapObject j =(SoapObject) obj.getProperty("BaseLinkItem");
			baseLinkItem = new BaseLinkItem(j);
		}
		
		if (obj.hasProperty("BaseLinkItem1")){
			SoapObject j =(SoapObject) obj.getProperty("BaseLinkItem1");
			baseLinkItem1 = new BaseLinkItem(j);
		}
		
		if (obj.hasProperty("BaseLinkItem2")){
			SoapObject j =(SoapObject) obj.getProperty("BaseLinkItem2");
			baseLinkItem2 = new BaseLinkItem(j);
		}
		
		if (obj.hasProperty("ClientAccountID")){
			// SoapPrimitive text or a plain String is kept; any other value, or null, leaves the
			// field null.
			Object j = obj.getProperty("ClientAccountID");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				clientAccountID = ((SoapPrimitive)j).toString();
			} else if (j != null && j instanceof String){
				clientAccountID = (String)j;
			} 
		}
		
		if (obj.hasProperty("ClientID")){
			Object j = obj.getProperty("ClientID");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				clientID = ((SoapPrimitive)j).toString();
			} else if (j != null && j instanceof String){
				clientID = (String)j;
			} 
		}
		
		if (obj.hasProperty("ID")){
			Object j = obj.getProperty("ID");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				iD = ((SoapPrimitive)j).toString();
			} else if (j != null && j instanceof String){
				iD = (String)j;
			} 
		}
		
		if (obj.hasProperty("MerchantID")){
			Object j = obj.getProperty("MerchantID");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				merchantID = ((SoapPrimitive)j).toString();
			} else if (j != null && j instanceof String){
				merchantID = (String)j;
			} 
		}
		
	}
	
	@Override
	public Object getProperty(int propertyIndex) {
		switch(propertyIndex){
		case 0:
			return account;
		case 1:
			return baseLinkItem;
		case 2:
			return baseLinkItem1;
		case 3:
			return baseLinkItem2;
		case 4:
			return clientAccountID;
		case 5:
			return clientID;
		case 6:
			return iD;
		case 7:
			return merchantID;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 8;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){
		case 0:
			info.type = Account.class;
			info.name = "Account";
			break;
		case 1:
			info.type = BaseLinkItem.class;
			info.name = "BaseLinkItem";
			break;
		case 2:
			info.type = BaseLinkItem.class;
			info.name = "BaseLinkItem1";
			break;
		case 3:
			info.type = BaseLinkItem.class;
			info.name = "BaseLinkItem2";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ClientAccountID";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ClientID";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ID";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MerchantID";
			break;
		}

	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
