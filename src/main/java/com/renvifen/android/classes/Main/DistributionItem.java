/*
 * Holds one distribution item for SOAP exchange through ksoap2, following the same pattern as
 * Distribution. The SoapObject constructor reads sixteen named elements. It builds a
 * VectorChequeDistributionItem and a Distribution from nested objects and parses the rest from
 * text. The nested Distribution in turn builds its own children, so construction depth follows the
 * nesting of the message. Outgoing, ksoap2 loops over indexes 0 to 15, taking names and types from
 * getPropertyInfo and values from getProperty, so those two methods and getPropertyCount must
 * agree.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DistributionItem implements KvmSerializable {
	public VectorChequeDistributionItem chequeDistributionItem;
	public Distribution distribution;
	public String distributionID;
	public String employeID;
	public int gastroType;
	public boolean gastroTypeSpecified;
	public String iD;
	public int printedChequeState;
	public boolean printedChequeStateSpecified;
	public int state;
	public boolean stateSpecified;
	public double ticketAmount;
	public boolean ticketAmountSpecified;
	public int ticketCount;
	public boolean ticketCountSpecified;
	public String transferID;

	/**
	 * Every field keeps its default here: null for references and the ID strings, 0 or 0.0 for
	 * numbers, false for flags.
	 */
	public DistributionItem() {
	}

	/**
	 * Each element is read in its own block keyed by exact name, so absent elements leave
	 * defaults; a null argument returns at once with every field unset.
	 */
	public DistributionItem(SoapObject object) {
		if (object == null)
			return;
		Object property;
		if (object.hasProperty("ChequeDistributionItem")) {
			property = object.getProperty("ChequeDistributionItem");
			// The element must be a SoapObject or null; the whole element goes to
			// VectorDistributionItem's sibling type for cheque items, which splits it into entries
			// itself.
			this.chequeDistributionItem = new VectorChequeDistributionItem((SoapObject) property);
		}
		if (object.hasProperty("Distribution")) {
			property = object.getProperty("Distribution");
			// A null element still produces a Distribution, with every field at its default,
			// because that constructor returns early on null.
			this.distribution = new Distribution((SoapObject) property);
		}
		if (object.hasProperty("DistributionID")) {
			property = object.getProperty("DistributionID");
			// Only an exact SoapPrimitive or a String is taken; a value of any other type leaves
			// distributionID null.
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.distributionID = ((SoapPrimitive) property).toString();
			else if ((property != null) && ((property instanceof String)))
				this.distributionID = ((String) property);
		}
		if (object.hasProperty("EmployeID")) {
			property = object.getProperty("EmployeID");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.employeID = ((SoapPrimitive) property).toString();
			else if ((property != null) && ((property instanceof String)))
				this.employeID = ((String) property);
		}
		if (object.hasProperty("GastroType")) {
			property = object.getProperty("GastroType");
			// Text such as "2" parses to 2; non-integer text throws NumberFormatException, which
			// aborts the whole constructor.
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.gastroType = Integer.parseInt(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Number)))
				this.gastroType = ((Integer) property).intValue();
		}
		if (object.hasProperty("GastroTypeSpecified")) {
			property = object.getProperty("GastroTypeSpecified");
			// Only the text true, in any letter case, sets the flag; the flag is never inferred
			// from GastroType being present.
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.gastroTypeSpecified = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Boolean)))
				this.gastroTypeSpecified = ((Boolean) property).booleanValue();
		}
		if (object.hasProperty("ID")) {
			property = object.getProperty("ID");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.iD = ((SoapPrimitive) property).toString();
			else if ((property != null) && ((property instanceof String)))
				this.iD = ((String) property);
		}
		if (object.hasProperty("PrintedChequeState")) {
			property = object.getProperty("PrintedChequeState");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.printedChequeState = Integer.parseInt(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Number)))
				this.printedChequeState = ((Integer) property).intValue();
		}
		if (object.hasProperty("PrintedChequeStateSpecified")) {
			property = object.getProperty("PrintedChequeStateSpecified");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.printedChequeStateSpecified = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Boolean)))
				this.printedChequeStateSpecified = ((Boolean) property).booleanValue();
		}
		if (object.hasProperty("State")) {
			property = object.getProperty("State");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.state = Integer.parseInt(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Number)))
				this.state = ((Integer) property).intValue();
		}
		if (object.hasProperty("StateSpecified")) {
			property = object.getProperty("StateSpecified");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.stateSpecified = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Boolean)))
				this.stateSpecified = ((Boolean) property).booleanValue();
		}
		if (object.hasProperty("TicketAmount")) {
			property = object.getProperty("TicketAmount");
			// "10.5" parses to 10.5; an empty element throws NumberFormatException rather than
			// leaving 0.0.
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.ticketAmount = Double.parseDouble(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Number)))
				this.ticketAmount = ((Double) property).doubleValue();
		}
		if (object.hasProperty("TicketAmountSpecified")) {
			property = object.getProperty("TicketAmountSpecified");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.ticketAmountSpecified = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Boolean)))
				this.ticketAmountSpecified = ((Boolean) property).booleanValue();
		}
		if (object.hasProperty("TicketCount")) {
			property = object.getProperty("TicketCount");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.ticketCount = Integer.parseInt(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Number)))
				this.ticketCount = ((Integer) property).intValue();
		}
		if (object.hasProperty("TicketCountSpecified")) {
			property = object.getProperty("TicketCountSpecified");
			if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
				this.ticketCountSpecified = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			else if ((property != null) && ((property instanceof Boolean)))
				this.ticketCountSpecified = ((Boolean) property).booleanValue();
		}
		// This early return skips nothing today because TransferID is the last element; new reads
		// belong above it.
		if (!object.hasProperty("TransferID"))
			return;
		property = object.getProperty("TransferID");
		if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
			this.transferID = ((SoapPrimitive) property).toString();
		else if ((property != null) && ((property instanceof String)))
			this.transferID = ((String) property);
	}

	/**
	 * Index order 0 to 15 must match getPropertyInfo case by case, since the serializer pairs name
	 * and value by index.
	 */
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return this.chequeDistributionItem;
		case 1:
			return this.distribution;
		case 2:
			return this.distributionID;
		case 3:
			return this.employeID;
		case 4:
			// Numbers and flags are boxed on each call, so these entries are never null even when
			// the element was absent on input.
			return Integer.valueOf(this.gastroType);
		case 5:
			return Boolean.valueOf(this.gastroTypeSpecified);
		case 6:
			return this.iD;
		case 7:
			return Integer.valueOf(this.printedChequeState);
		case 8:
			return Boolean.valueOf(this.printedChequeStateSpecified);
		case 9:
			return Integer.valueOf(this.state);
		case 10:
			return Boolean.valueOf(this.stateSpecified);
		case 11:
			return Double.valueOf(this.ticketAmount);
		case 12:
			return Boolean.valueOf(this.ticketAmountSpecified);
		case 13:
			return Integer.valueOf(this.ticketCount);
		case 14:
			return Boolean.valueOf(this.ticketCountSpecified);
		case 15:
			return this.transferID;
		}
		// Any index outside 0 to 15 returns null.
		return null;
	}

	/**
	 * Sixteen matches the cases 0 to 15; changing the field list means updating this count and
	 * both switches together.
	 */
	public int getPropertyCount() {
		return 16;
	}

	/**
	 * Only type and name are written; the properties table is unused, and unknown indexes leave
	 * info untouched.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			// The cheque item list is declared with the generic vector type, not with its own
			// class.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "ChequeDistributionItem";
			break;
		case 1:
			info.type = Distribution.class;
			info.name = "Distribution";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DistributionID";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EmployeID";
			break;
		case 4:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "GastroType";
			break;
		case 5:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "GastroTypeSpecified";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ID";
			break;
		case 7:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PrintedChequeState";
			break;
		case 8:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "PrintedChequeStateSpecified";
			break;
		case 9:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "State";
			break;
		case 10:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "StateSpecified";
			break;
		case 11:
			// TicketAmount uses Double.class directly, in line with the Double boxed at index 11.
			info.type = Double.class;
			info.name = "TicketAmount";
			break;
		case 12:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "TicketAmountSpecified";
			break;
		case 13:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "TicketCount";
			break;
		case 14:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "TicketCountSpecified";
			break;
		case 15:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TransferID";
		}
	}

	/**
	 * Values passed here are discarded, so fields come only from the SoapObject constructor or
	 * direct assignment.
	 */
	public void setProperty(int index, Object value) {
	}
}
