/*
 * Holds a reference ID and a target IBAN as text, read from a SoapObject by element name and
 * reported to ksoap2 as two string properties at indices 0 and 1.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PaymentInformation implements KvmSerializable {

	public String referenceID;		
	public String targetIBAN;		
			
	
	public PaymentInformation() {
	}		

	/**
	 * A null argument or a missing element leaves the string null. A SoapPrimitive gives its text,
	 * and a plain String is used as is.
	 */
	public PaymentInformation(SoapObject soap) {

		if (soap == null) 
			return;

		if (soap.hasProperty("ReferenceID")) {
			Object obj = soap.getProperty("ReferenceID");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				this.referenceID = primitive.toString();
			} else if (obj!= null && obj instanceof java.lang.String){
				this.referenceID = (String)obj;
			}
		}
		if (soap.hasProperty("TargetIBAN")) {
			Object obj = soap.getProperty("TargetIBAN");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) obj; 
				// The IBAN is stored exactly as received, with no format or checksum check.
				this.targetIBAN = primitive.toString();
			} else if (obj!= null && obj instanceof java.lang.String){
				this.targetIBAN = (String)obj;
			}
		}
		
	}
		
	@Override
	public Object getProperty(int index) {
		// Any index other than 0 or 1 returns null, matching the count of 2 below.
		switch(index){
		case 0:
			return this.referenceID;
		case 1:
			return this.targetIBAN;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}


	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ReferenceID";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TargetIBAN";
			break;
		}		
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
