/*
 * Maps one SOAP complex element into public fields, and exposes those fields back to the ksoap2
 * serializer as 33 indexed properties. The SoapObject constructor reads each child by its element
 * name. It turns text primitives into strings, booleans or an int, and hands nested elements to
 * the matching model type's constructor, such as Account or VectorLink. The serializer then walks
 * indices 0 to 32, calling getPropertyInfo for each element's name and type and getProperty for
 * its value. Those two switches and getPropertyCount must therefore keep the same order and size.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BaseLinkItem implements KvmSerializable {
	public Account account;
	public Advice advice;
	public String assignedTo;
	public BankInfo bankInfo;
	/**
	 * bonusLink1 and bonusLink2 are declared before bonusLink, but the order on the wire is set by
	 * the switches below, where bonusLink is index 4 and these two are 5 and 6.
	 */
	public VectorBonusLink bonusLink1;
	public VectorBonusLink bonusLink2;
	public VectorBonusLink bonusLink;
	public BusinessUnit businessUnit;
	
	public ChequeBook chequeBook;
	public String comment;
	public String created;
	/**
	 * Read from its own element, apart from created; the constructor never sets or checks it from
	 * whether Created was present.
	 */
	public boolean createdSpecified;
	public String createdBy;
	public boolean deleted;
	
	public boolean deletedSpecified;
	public String error;
	public boolean errorSpecified;
	public File file;
	public String iD;
	
	public Invoice invoice;
	public VectorLink link;
	
	public VectorLink link1;
	public Message message;
	public POI pOI;
	public Pay pay;
	
	public Person person;
	public Product product;
	/**
	 * Stays 0 when the State element is absent, so a 0 here cannot, by itself, be told apart from
	 * a 0 that was actually sent.
	 */
	public int state;
	public boolean stateSpecified;

	public Task task;
	public Terminal terminal;
	public String title;
	public String type;
	/**
	 * Leaves every reference field null, every boolean false and state 0.
	 */
	public BaseLinkItem() {
		
	}
	
	/**
	 * Every element is optional, because hasProperty guards each read: a missing element keeps the
	 * field's default, and a null obj returns at once with all defaults.
	 */
	public BaseLinkItem(SoapObject obj){
		if (obj == null){
			return;
		}
		// Nested elements are cast straight to SoapObject, so a child sent here as a primitive
		// throws ClassCastException rather than being skipped.
		if (obj.hasProperty("Account")){
			SoapObject j =(SoapObject) obj.getProperty("Account");
			account = new Account(j);
		}
		
		if (obj.hasProperty("Advice")){
			SoapObject j =(SoapObject) obj.getProperty("Advice");
			advice = new Advice(j);
		}
		
		if (obj.hasProperty("AssignedTo")){
			// A text element arrives as a SoapPrimitive, whose toString gives its text, and a
			// plain String is taken as is; any other type, or null, leaves assignedTo null.
			Object j = obj.getProperty("AssignedTo");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				assignedTo = ((SoapPrimitive)j).toString();
			} else if (j != null && j instanceof String){
				assignedTo = (String)j;
			} 
		}
		
		if (obj.hasProperty("BankInfo")){
			SoapObject j =(SoapObject) obj.getProperty("BankInfo");
			bankInfo = new BankInfo(j);
		}
		
		// Vector elements are each passed to VectorBonusLink, and each of the three element names
		// fills its own field.
		if (obj.hasProperty("BonusLink")){
			SoapObject j =(SoapObject) obj.getProperty("BonusLink");
			bonusLink = new VectorBonusLink(j);
		}
		if (obj.hasProperty("BonusLink1")){
			SoapObject j =(SoapObject) obj.getProperty("BonusLink1");
			bonusLink1 = new VectorBonusLink(j);
		}
		if (obj.hasProperty("BonusLink2")){
			SoapObject j =(SoapObject) obj.getProperty("BonusLink2");
			bonusLink2 = new VectorBonusLink(j);
		}
		
		if (obj.hasProperty("BusinessUnit")){
			SoapObject j =(SoapObject) obj.getProperty("BusinessUnit");
			businessUnit = new BusinessUnit(j);
		}
		
		if (obj.hasProperty("ChequeBook")){
			SoapObject j =(SoapObject) obj.getProperty("ChequeBook");
			chequeBook = new ChequeBook(j);
		}
		
		if (obj.hasProperty("Comment")){
			Object j = obj.getProperty("Comment");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				comment = ((SoapPrimitive)j).toString();
			} else if (j != null && j instanceof String){
				comment = (String)j;
			} 
		}
		
		if (obj.hasProperty("Created")){
			Object j = obj.getProperty("Created");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				created = ((SoapPrimitive)j).toString();
			} else if (j != null && j instanceof String){
				created = (String)j;
			} 
		}
		
		if (obj.hasProperty("CreatedSpecified")){
			Object j = obj.getProperty("CreatedSpecified");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				// Boolean.parseBoolean gives true only for the text "true" in any letter case, so
				// "True" yields true while "1" or "yes" yields false, without an exception.
				createdSpecified = Boolean.parseBoolean(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Boolean){
				createdSpecified = (Boolean)j;
			} 
		}
		
		if (obj.hasProperty("CreatedBy")){
			Object j = obj.getProperty("CreatedBy");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				createdBy = ((SoapPrimitive)j).toString();
			} else if (j != null && j instanceof String){
				createdBy = (String)j;
			} 
		}
		
		if (obj.hasProperty("Deleted")){
			Object j = obj.getProperty("Deleted");
			
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				deleted = Boolean.parseBoolean(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Boolean){
				deleted = (Boolean)j;
			} 
		}
		
		if (obj.hasProperty("DeletedSpecified")){
			Object j = obj.getProperty("DeletedSpecified");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				deletedSpecified = Boolean.parseBoolean(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Boolean){
				deletedSpecified = (Boolean)j;
			} 
		}
		
		if (obj.hasProperty("Error")){
			Object j = obj.getProperty("Error");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				error = ((SoapPrimitive)j).toString();
			} else if (j != null && j instanceof String){
				error = (String)j;
			} 
		}
		
		if (obj.hasProperty("ErrorSpecified")){
			Object j = obj.getProperty("ErrorSpecified");
			
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				errorSpecified = Boolean.parseBoolean(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Boolean){
				errorSpecified = (Boolean)j;
			} 
		}
		
		// File here is this package's model class, the same one named in getPropertyInfo; java.io
		// is not imported, so it is not java.io.File.
		if (obj.hasProperty("File")){
			SoapObject j =(SoapObject) obj.getProperty("File");
			file = new File(j);
		}
		
		if (obj.hasProperty("ID")){
			Object j = obj.getProperty("ID");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				iD = ((SoapPrimitive)j).toString();
			} else if (j != null && j instanceof String){
				iD = (String)j;
			} 
		}
		
		if (obj.hasProperty("Invoice")){
			SoapObject j =(SoapObject) obj.getProperty("Invoice");
			invoice = new Invoice(j);
		}
		
		if (obj.hasProperty("Link")){
			SoapObject j =(SoapObject) obj.getProperty("Link");
			link = new VectorLink(j);
		}
		
		if (obj.hasProperty("Link1")){
			SoapObject j =(SoapObject) obj.getProperty("Link1");
			link1 = new VectorLink(j);
		}
		
		if (obj.hasProperty("Message")){
			SoapObject j =(SoapObject) obj.getProperty("Message");
			message = new Message(j);
		}
		
		if (obj.hasProperty("POI")){
			SoapObject j =(SoapObject) obj.getProperty("POI");
			pOI = new POI(j);
		}
		
		if (obj.hasProperty("Pay")){
			SoapObject j =(SoapObject) obj.getProperty("Pay");
			pay = new Pay(j);
		}
		
		if (obj.hasProperty("Person")){
			SoapObject j =(SoapObject) obj.getProperty("Person");
			person = new Person(j);
		}
		
		if (obj.hasProperty("Product")){
			SoapObject j =(SoapObject) obj.getProperty("Product");
			product = new Product(j);
		}
		
		if (obj.hasProperty("State")){
			Object j = obj.getProperty("State");
			
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				// Integer.parseInt needs decimal digits with an optional sign, so "3" gives 3,
				// while "3.0" or empty text throws NumberFormatException out of the constructor.
				state = Integer.parseInt(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Number){
				state = (Integer)j;
			} 
		}
		
		if (obj.hasProperty("StateSpecified")){
			Object j = obj.getProperty("StateSpecified");
			
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				stateSpecified = Boolean.parseBoolean(((SoapPrimitive)j).toString());
			} else if (j != null && j instanceof Boolean){
				stateSpecified = (Boolean)j;
			} 
		}
		
		if (obj.hasProperty("Task")){
			SoapObject j =(SoapObject) obj.getProperty("Task");
			task = new Task(j);
		}
		
		if (obj.hasProperty("Terminal")){
			SoapObject j =(SoapObject) obj.getProperty("Terminal");
			terminal = new Terminal(j);
		}
		
		if (obj.hasProperty("Title")){
			Object j = obj.getProperty("Title");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				title = ((SoapPrimitive)j).toString();
			} else if (j != null && j instanceof String){
				title = (String)j;
			} 
		}
		
		if (obj.hasProperty("Type")){
			Object j = obj.getProperty("Type");		
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				type = ((SoapPrimitive)j).toString();
			} else if (j != null && j instanceof String){
				type = (String)j;
			} 
		}
		
		
		
	}
	@Override
	public Object getProperty(int propertyIndex) {
		switch(propertyIndex){
		case 0:
			return account;
		case 1:
			return advice;
		case 2:
			return assignedTo;
		case 3:
			return bankInfo;
		case 4:
			return bonusLink;
		case 5:
			return bonusLink1;
		case 6:
			return bonusLink2;
		case 7:
			return businessUnit;
		case 8:
			return chequeBook;
		case 9:
			return comment;
		case 10:
			return created;
		case 11:
			return createdSpecified;
		case 12:
			return createdBy;
		case 13:
			return deleted;
		case 14:
			return deletedSpecified;
		case 15:
			return error;
		case 16:
			return errorSpecified;
		case 17:
			return file;
		case 18:
			return iD;
		case 19:
			return invoice;
		case 20:
			return link;
		case 21:
			return link1;
		case 22:
			return message;
		case 23:
			return pOI;
		case 24:
			return pay;
		case 25:
			return person;
		case 26:
			return product;
		case 27:
			return state;
		case 28:
			return stateSpecified;
		case 29:
			return task;
		case 30:
			return terminal;
		case 31:
			return title;
		case 32:
			return type;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {

		return 33;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){
		case 0:
			info.type = Account.class;
			info.name = "Account";
			break;
		case 1:
			info.type = Advice.class;
			info.name = "Advice";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AssignedTo";
			break;
		case 3:
			info.type = BankInfo.class;
			info.name = "BankInfo";
			break;
		case 4:
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "BonusLink";
			break;
		case 5:
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "BonusLink1";
			break;
		case 6:
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "BonusLink2";
			break;
		case 7:
			info.type = BusinessUnit.class;
			info.name = "BusinessUnit";
			break;
		case 8:
			info.type = ChequeBook.class;
			info.name = "ChequeBook";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Comment";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Created";
			break;
		case 11:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "CreatedSpecified";
			break;
		case 12:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CreatedBy";
			break;
		case 13:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "Deleted";
			break;
		case 14:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "DeletedSpecified";
			break;
		case 15:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Error";
			break;
		case 16:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "ErrorSpecified";
			break;
		case 17:
			info.type = File.class;
			info.name = "File";
			break;
		case 18:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ID";
			break;
		case 19:
			info.type = Invoice.class;
			info.name = "Invoice";
			break;
		case 20:
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "Link";
			break;
		case 21:
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "Link1";
			break;
		case 22:
			info.type = Message.class;
			info.name = "Message";
			break;
		case 23:
			info.type = POI.class;
			info.name = "POI";
			break;
		case 24:
			info.type = Pay.class;
			info.name = "Pay";
			break;
		case 25:
			info.type = Person.class;
			info.name = "Person";
			break;
		case 26:
			info.type = Product.class;
			info.name = "Product";
			break;
		case 27:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "State";
			break;
		case 28:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "StateSpecified";
			break;
		case 29:
			info.type = Task.class;
			info.name = "Task";
			break;
		case 30:
			info.type = Terminal.class;
			info.name = "Terminal";
			break;
		case 31:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Title";
			break;
		case 32:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Type";
			break;
	}

	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
