/*
 * Holds two flags and two numeric amounts read from a SOAP element, each paired with a Specified
 * flag, and exposes them to the ksoap2 serializer as eight indexed properties. The SoapObject
 * constructor fills the fields from whichever elements are present in the message. getProperty and
 * getPropertyInfo then describe those fields in the same index order, 0 to 7, with
 * getPropertyCount giving that size.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BonusInfo implements KvmSerializable {
	public boolean inTransaction;
	public boolean inTransactionSpecified;
	public boolean outTransaction;
	public boolean outTransactionSpecified;
	public double ratio;
	public boolean ratioSpecified;
	public double value;
	public boolean valueSpecified;
	/**
	 * Leaves all flags false and both numbers 0.0.
	 */
	public BonusInfo() {
		
	}
	
	/**
	 * A null obj, or a missing element, keeps the default for that field. Each element is parsed
	 * on its own, so a value and its Specified flag can arrive in any combination.
	 */
	public BonusInfo(SoapObject obj) {
		if (obj == null){
			return;
		}
		if (obj.hasProperty("InTransaction")){
			Object j = obj.getProperty("InTransaction");
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				// Any text other than "true" in some letter case, such as "1", parses to false
				// rather than failing.
				inTransaction = Boolean.parseBoolean(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Boolean){
				inTransaction = (Boolean)j;
			} 
		}
		
		if (obj.hasProperty("InTransactionSpecified")){
			Object j = obj.getProperty("InTransactionSpecified");
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				inTransactionSpecified = Boolean.parseBoolean(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Boolean){
				inTransactionSpecified = (Boolean)j;
			} 
		}
		
		if (obj.hasProperty("OutTransaction")){
			Object j = obj.getProperty("OutTransaction");
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				outTransaction = Boolean.parseBoolean(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Boolean){
				outTransaction = (Boolean)j;
			} 
		}
		
		if (obj.hasProperty("OutTransactionSpecified")){
			Object j = obj.getProperty("OutTransactionSpecified");
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				outTransactionSpecified = Boolean.parseBoolean(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Boolean){
				outTransactionSpecified = (Boolean)j;
			} 
		}
		
		if (obj.hasProperty("Ratio")){
			Object j = obj.getProperty("Ratio");
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				// Double.parseDouble accepts decimal or exponent text, so "0.25" gives 0.25 and
				// "1e2" gives 100.0; text that is not a number throws NumberFormatException out of
				// the constructor.
				ratio = Double.parseDouble(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Number){
				// Any boxed number is widened through doubleValue, so an Integer 3 becomes 3.0.
				ratio = ((Number)j).doubleValue();
			} 
			
		}
		
		if (obj.hasProperty("RatioSpecified")){
			Object j = obj.getProperty("RatioSpecified");
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				ratioSpecified = Boolean.parseBoolean(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Boolean){
				ratioSpecified = (Boolean)j;
			} 
		}
		
		if (obj.hasProperty("Value")){
			Object j = obj.getProperty("Value");
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				value = Double.parseDouble(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Number){
				value = ((Number)j).doubleValue();
			} 
		}
		
		if (obj.hasProperty("ValueSpecified")){
			Object j = obj.getProperty("ValueSpecified");
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				valueSpecified = Boolean.parseBoolean(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Boolean){
				valueSpecified = (Boolean)j;
			} 
		}
		
	}
	
	@Override
	public Object getProperty(int propertyIndex) {
		switch(propertyIndex){
		case 0:
			return inTransaction;
		case 1:
			return inTransactionSpecified;
		case 2:
			return outTransaction;
		case 3:
			return outTransactionSpecified;
		case 4:
			return ratio;
		case 5:
			return ratioSpecified;
		case 6:
			return value;
		case 7:
			return valueSpecified;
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
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "InTransaction";
			break;
		case 1:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "InTransactionSpecified";
			break;
		case 2:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "OutTransaction";
			break;
		case 3:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "OutTransactionSpecified";
			break;
		case 4:
			info.type = Double.class;
			info.name = "Ratio";
			break;
		case 5:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "RatioSpecified";
			break;
		case 6:
			info.type = Double.class;
			info.name = "Value";
			break;
		case 7:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "ValueSpecified";
			break;
		}

	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
