/*
 * Turns a ksoap2 SoapObject into a transaction summary of six decimal totals, each paired with a
 * boolean Specified flag, and exposes the same twelve values to ksoap2 serialization through
 * KvmSerializable. The constructor reads every property by name on its own, so a total and its
 * flag are filled independently. For example, a response carrying TotalCredit without
 * TotalCreditSpecified leaves that flag false. getProperty and getPropertyInfo place each total at
 * an even index and its flag at the next odd index, from 0 to 11, and getPropertyCount returns 12
 * to match.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TransactionReport implements KvmSerializable{
	/**
	 * Totals are doubles, so amounts parsed from decimal text are binary approximations: "0.1" is
	 * stored as the nearest double, not exactly one tenth.
	 */
	public double totalBonusIn;
    public boolean totalBonusInSpecified;
    public double totalBonusOut;
    public boolean totalBonusOutSpecified;
    public double totalCredit;
    public boolean totalCreditSpecified;
    public double totalDebet;
    public boolean totalDebetSpecified;
    public double totalDeposit;
    public boolean totalDepositSpecified;
    public double totalWithdrawal;
    public boolean totalWithdrawalSpecified;

	public TransactionReport()
    {
    }

    /**
     * Every property follows one pattern: check hasProperty, fetch the value, then branch on an
     * exact SoapPrimitive versus an already typed value. A null value skips both branches and
     * keeps the default.
     */
    public TransactionReport(SoapObject soapObject)
    {
    	// A null source leaves all six totals at 0.0 and all flags false, the same as the
    	// no-argument constructor.
    	if (soapObject == null)
    		return;
    	if (soapObject.hasProperty("TotalBonusIn"))
    	{
            Object obj = soapObject.getProperty("TotalBonusIn");
            // The SoapPrimitive text goes through Double.parseDouble, so "1250.75" gives 1250.75
            // and "1e3" gives 1000.0. Empty or non-numeric text throws NumberFormatException, and
            // the constructor then returns no object at all.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                totalBonusIn = Double.parseDouble(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
                totalBonusIn = (double) obj; 
            }
    	}
    	
    	if (soapObject.hasProperty("TotalBonusInSpecified"))
    	{
            Object obj = soapObject.getProperty("TotalBonusInSpecified");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // parseBoolean accepts "true" in any letter case, and any other text, including
                // "1", sets the flag false.
                totalBonusInSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
            	totalBonusInSpecified = (boolean) obj; 
            }
    	}
    	
    	if (soapObject.hasProperty("TotalBonusOut"))
    	{
            Object obj = soapObject.getProperty("TotalBonusOut");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                totalBonusOut = Double.parseDouble(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
            	totalBonusOut = (double) obj; 
            }
    	}
    	
    	if (soapObject.hasProperty("TotalBonusOutSpecified"))
    	{
            Object obj = soapObject.getProperty("TotalBonusOutSpecified");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                totalBonusOutSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
            	totalBonusOutSpecified = (boolean) obj; 
            }
    	}
    	
    	// hasProperty and getProperty match names exactly, so each string here must equal the name
    	// in the response. A mismatch leaves the field at its default without any error.
    	if (soapObject.hasProperty("TotalCredit"))
    	{
            Object obj = soapObject.getProperty("TotalCredit");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                totalCredit = Double.parseDouble(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
            	totalCredit = (double) obj; 
            }
    	}
    	
    	if (soapObject.hasProperty("TotalCreditSpecified"))
    	{
            Object obj = soapObject.getProperty("TotalCreditSpecified");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                totalCreditSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
            	totalCreditSpecified = (boolean) obj; 
            }
    	}
    	
    	if (soapObject.hasProperty("TotalDebet"))
    	{
            Object obj = soapObject.getProperty("TotalDebet");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                totalDebet = Double.parseDouble(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
            	totalDebet = (double) obj; 
            }
    	}
    	
    	if (soapObject.hasProperty("TotalDebetSpecified"))
    	{
            Object obj = soapObject.getProperty("TotalDebetSpecified");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                totalDebetSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
            	totalDebetSpecified = (boolean) obj; 
            }
    	}
    	
    	if (soapObject.hasProperty("TotalDeposit"))
    	{
            Object obj = soapObject.getProperty("TotalDeposit");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                totalDeposit = Double.parseDouble(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
            	totalDeposit = (double) obj; 
            }
    	}
    	
    	if (soapObject.hasProperty("TotalDepositSpecified"))
    	{
            Object obj = soapObject.getProperty("TotalDepositSpecified");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                totalDepositSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
            	totalDepositSpecified = (boolean) obj; 
            }
    	}
    	
    	if (soapObject.hasProperty("TotalWithdrawal"))
    	{
            Object obj = soapObject.getProperty("TotalWithdrawal");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                totalWithdrawal = Double.parseDouble(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number){
            	totalWithdrawal = (double) obj; 
            }
    	}
    	
    	// Nothing checks a flag against its total, so a total of 0.0 with its flag false looks the
    	// same as a response that omitted both properties.
    	if (soapObject.hasProperty("TotalWithdrawalSpecified"))
    	{
            Object obj = soapObject.getProperty("TotalWithdrawalSpecified");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                totalWithdrawalSpecified = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
            	totalWithdrawalSpecified = (boolean) obj; 
            }
    	}
    }

	@Override
	public Object getProperty(int index) {
		// Each total is autoboxed to a Double and each flag to a Boolean. Even indexes are totals
		// and odd indexes are their flags, and any index outside 0 to 11 returns null.
		switch(index){
    		case 0:
				return totalBonusIn;
			
    		case 1:
				return totalBonusInSpecified;
			
    		case 2:
				return totalBonusOut;
			
    		case 3:
				return totalBonusOutSpecified;
		
    		case 4:
				return totalCredit;
			
    		case 5:
				return totalCreditSpecified;
			
    		case 6:
				return totalDebet;
			
    		case 7:
				return totalDebetSpecified;
			
    		case 8:
				return totalDeposit;
			
    		case 9:
				return totalDepositSpecified;
			
    		case 10:
				return totalWithdrawal;
			
    		case 11:
				return totalWithdrawalSpecified;
			
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Twelve is six totals plus six flags, so this count and both switches have to change
		// together.
		return 12;
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){
    		case 0:
				// Totals are declared with Double.class and flags with PropertyInfo.BOOLEAN_CLASS.
				// The name strings repeat those the constructor reads, and an unknown index leaves
				// info unchanged.
				info.type = Double.class;
				info.name = "TotalBonusIn";
				break;
    		case 1:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "TotalBonusInSpecified";
				break;
    		case 2:
				info.type = Double.class;
				info.name = "TotalBonusOut";
				break;
    		case 3:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "TotalBonusOutSpecified";
				break;
    		case 4:
				info.type = Double.class;
				info.name = "TotalCredit";
				break;
    		case 5:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "TotalCreditSpecified";
				break;
    		case 6:
				info.type = Double.class;
				info.name = "TotalDebet";
				break;
    		case 7:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "TotalDebetSpecified";
				break;
    		case 8:
				info.type = Double.class;
				info.name = "TotalDeposit";
				break;
    		case 9:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "TotalDepositSpecified";
				break;
    		case 10:
				info.type = Double.class;
				info.name = "TotalWithdrawal";
				break;
    		case 11:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "TotalWithdrawalSpecified";
				break;
			
		}
	}

	@Override
	public void setProperty(int index, Object value) {

	}
}
