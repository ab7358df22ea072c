/*
 * Maps one transfer record between a ksoap2 SOAP response and plain Java fields, in both
 * directions. The SoapObject constructor looks up each wire name and copies any value it finds
 * into the matching public field. Primitive text is converted with the standard Java parse
 * methods, and fields whose property is missing keep their Java defaults. For outgoing
 * serialization, getPropertyCount, getPropertyInfo and getProperty describe the same data by
 * position: index i in getPropertyInfo gives the wire name and type, and the same i in getProperty
 * gives the boxed value. Those three methods must stay in step, so adding, removing or reordering
 * a field means editing both switches and the count together.
 */
package com.renvifen.android.classes.Main;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Instances are plain mutable holders: all state lives in public fields, nothing is validated, and
 * no static or shared state is read. Each parsed response therefore produces an independent
 * instance.
 */
public class vClientTransferXDisponentDetail implements KvmSerializable
{
  /**
   * Text fields like this one stay null unless the response carries a non-null property of the
   * same name. A SoapPrimitive is stored as its text.
   */
  public String accountID;
  /**
   * Numeric fields default to 0 when the property is absent, so a 0 here alone cannot tell a
   * received zero from a missing element. The paired ...Specified flag is the only separate
   * signal.
   */
  public int accountingCode;
  /**
   * Each ...Specified flag is read from its own wire property and is never set as a side effect of
   * reading the paired value. It stays false unless the response explicitly sends a true value for
   * it.
   */
  public boolean accountingCodeSpecified;
  public double amount;
  public boolean amountSpecified;
  /**
   * Kept as the raw element text with no date parsing, so any format handling is left to the code
   * that reads this field.
   */
  public String created;
  public boolean createdSpecified;
  public String createdBy;
  public String currency;
  /**
   * Read by the constructor from CurrencyID but given no index in getProperty or getPropertyInfo,
   * so it is not among the 43 positions offered for serialization.
   */
  public int currencyID;
  public String description;
  public String destinationAccountDisplay;
  public String destinationAccountID;
  /**
   * Held as a long and parsed with Long.parseLong, so values past the int range, such as
   * 5000000000, are kept exactly.
   */
  public long destinationNumber;
  public boolean destinationNumberSpecified;
  public String disponentID;
  /**
   * Stored as the raw integer received; this class attaches no meaning to particular values.
   */
  public int disponentType;
  public boolean disponentTypeSpecified;
  public String externalAccount;
  public String externalDescription;
  public double fee;
  public boolean feeSpecified;
  /**
   * Text identifier; it is not parsed, unlike ID2 below, which is read as a long.
   */
  public String iD;
  public long iD2;
  public boolean iD2Specified;
  public String partnerName;
  public int permission;
  public boolean permissionSpecified;
  public String processed;
  public boolean processedSpecified;
  public String receivedByID;
  public String reference;
  /**
   * Parsed on its own like amount. Nothing here checks that it agrees with amount in size or sign.
   */
  public double signedAmount;
  public boolean signedAmountSpecified;
  public double snapshot;
  public boolean snapshotSpecified;
  /**
   * Display and ID text for the source side mirror the destination fields above and are read by
   * the same string rule.
   */
  public String sourceAccountDisplay;
  public String sourceAccountID;
  public long sourceNumber;
  public boolean sourceNumberSpecified;
  /**
   * Like the other int fields, an absent State property leaves 0, which only stateSpecified can
   * distinguish from a received 0.
   */
  public int state;
  public boolean stateSpecified;
  public int transactionType;
  public boolean transactionTypeSpecified;

  /**
   * Every field keeps its Java default (null, 0 or false) until it is assigned directly.
   */
  public vClientTransferXDisponentDetail()
  {
  }

  /**
   * Copies each known property of the response into its field, one block per wire name, in field
   * order. A missing or null property, or one of an unexpected class, leaves the field at its
   * default. Text that a parse method rejects, such as "abc" for an int field, throws
   * NumberFormatException out of the constructor, so no instance is produced.
   */
  public vClientTransferXDisponentDetail(SoapObject object)
  {
    // A null response yields an instance with all defaults, the same as the no-argument
    // constructor.
    if (object == null)
      return;
    // getProperty is reached only after hasProperty confirms the name, so a response lacking
    // AccountID simply skips this block.
    if (object.hasProperty("AccountID"))
    {
      Object property = object.getProperty("AccountID");
      // Leaf values usually arrive as SoapPrimitive, whose toString returns the element text. The
      // exact class comparison means a subclass of SoapPrimitive does not match here and falls
      // through to the String test instead.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.accountID = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.accountID = ((String)property);
    }
    if (object.hasProperty("AccountingCode"))
    {
      Object property = object.getProperty("AccountingCode");
      // Example: element text "12" goes through Integer.parseInt and stores 12. Text with a
      // fraction, such as "12.0", throws NumberFormatException instead.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.accountingCode = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Number)))
        this.accountingCode = ((Integer)property).intValue();
    }
    if (object.hasProperty("AccountingCodeSpecified"))
    {
      Object property = object.getProperty("AccountingCodeSpecified");
      // Boolean.parseBoolean returns true only for the text true in any letter case. "True" sets
      // the flag, while "1" or "yes" leaves it false without an error.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.accountingCodeSpecified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.accountingCodeSpecified = ((Boolean)property).booleanValue();
    }
    if (object.hasProperty("Amount"))
    {
      Object property = object.getProperty("Amount");
      // Double.parseDouble takes the element text directly: "150.75" gives 150.75, and an exponent
      // form such as "1E2" gives 100.0.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.amount = Double.parseDouble(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Number)))
        this.amount = ((Double)property).doubleValue();
    }
    if (object.hasProperty("AmountSpecified"))
    {
      Object property = object.getProperty("AmountSpecified");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.amountSpecified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.amountSpecified = ((Boolean)property).booleanValue();
    }
    // The timestamp text is copied unchanged by the same string rule as AccountID.
    if (object.hasProperty("Created"))
    {
      Object property = object.getProperty("Created");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.created = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.created = ((String)property);
    }
    if (object.hasProperty("CreatedSpecified"))
    {
      Object property = object.getProperty("CreatedSpecified");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.createdSpecified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.createdSpecified = ((Boolean)property).booleanValue();
    }
    if (object.hasProperty("CreatedBy"))
    {
      Object property = object.getProperty("CreatedBy");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.createdBy = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.createdBy = ((String)property);
    }
    if (object.hasProperty("Currency"))
    {
      Object property = object.getProperty("Currency");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.currency = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.currency = ((String)property);
    }
    if (object.hasProperty("CurrencyID"))
    {
      Object property = object.getProperty("CurrencyID");
      // Parsed like the other int fields, e.g. "3" gives 3, but this value only flows inward.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.currencyID = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Number)))
        this.currencyID = ((Integer)property).intValue();
    }
    if (object.hasProperty("Description"))
    {
      Object property = object.getProperty("Description");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.description = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.description = ((String)property);
    }
    if (object.hasProperty("DestinationAccountDisplay"))
    {
      Object property = object.getProperty("DestinationAccountDisplay");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.destinationAccountDisplay = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.destinationAccountDisplay = ((String)property);
    }
    if (object.hasProperty("DestinationAccountID"))
    {
      Object property = object.getProperty("DestinationAccountID");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.destinationAccountID = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.destinationAccountID = ((String)property);
    }
    if (object.hasProperty("DestinationNumber"))
    {
      Object property = object.getProperty("DestinationNumber");
      // Long.parseLong accepts values above 2147483647: "9000000000" becomes 9000000000L, which
      // Integer.parseInt would reject.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.destinationNumber = Long.parseLong(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Number)))
        this.destinationNumber = ((Long)property).longValue();
    }
    if (object.hasProperty("DestinationNumberSpecified"))
    {
      Object property = object.getProperty("DestinationNumberSpecified");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.destinationNumberSpecified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.destinationNumberSpecified = ((Boolean)property).booleanValue();
    }
    if (object.hasProperty("DisponentID"))
    {
      Object property = object.getProperty("DisponentID");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.disponentID = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.disponentID = ((String)property);
    }
    if (object.hasProperty("DisponentType"))
    {
      Object property = object.getProperty("DisponentType");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.disponentType = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Number)))
        this.disponentType = ((Integer)property).intValue();
    }
    if (object.hasProperty("DisponentTypeSpecified"))
    {
      Object property = object.getProperty("DisponentTypeSpecified");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.disponentTypeSpecified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.disponentTypeSpecified = ((Boolean)property).booleanValue();
    }
    if (object.hasProperty("ExternalAccount"))
    {
      Object property = object.getProperty("ExternalAccount");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.externalAccount = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.externalAccount = ((String)property);
    }
    if (object.hasProperty("ExternalDescription"))
    {
      Object property = object.getProperty("ExternalDescription");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.externalDescription = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.externalDescription = ((String)property);
    }
    if (object.hasProperty("Fee"))
    {
      Object property = object.getProperty("Fee");
      // Fee is read independently of Amount; no total or difference is computed here.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.fee = Double.parseDouble(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Number)))
        this.fee = ((Double)property).doubleValue();
    }
    if (object.hasProperty("FeeSpecified"))
    {
      Object property = object.getProperty("FeeSpecified");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.feeSpecified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.feeSpecified = ((Boolean)property).booleanValue();
    }
    // ID is stored as text, while ID2 just below is parsed as a long, so the two side-by-side
    // identifiers follow different rules.
    if (object.hasProperty("ID"))
    {
      Object property = object.getProperty("ID");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.iD = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.iD = ((String)property);
    }
    if (object.hasProperty("ID2"))
    {
      Object property = object.getProperty("ID2");
      // A numeric string such as "42" becomes 42L. Text that is not a plain integer throws before
      // any later field is read.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.iD2 = Long.parseLong(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Number)))
        this.iD2 = ((Long)property).longValue();
    }
    if (object.hasProperty("ID2Specified"))
    {
      Object property = object.getProperty("ID2Specified");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.iD2Specified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.iD2Specified = ((Boolean)property).booleanValue();
    }
    if (object.hasProperty("PartnerName"))
    {
      Object property = object.getProperty("PartnerName");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.partnerName = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.partnerName = ((String)property);
    }
    if (object.hasProperty("Permission"))
    {
      Object property = object.getProperty("Permission");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.permission = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Number)))
        this.permission = ((Integer)property).intValue();
    }
    if (object.hasProperty("PermissionSpecified"))
    {
      Object property = object.getProperty("PermissionSpecified");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.permissionSpecified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.permissionSpecified = ((Boolean)property).booleanValue();
    }
    if (object.hasProperty("Processed"))
    {
      Object property = object.getProperty("Processed");
      // Kept as raw text, like Created, with no ordering check between the two timestamps.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.processed = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.processed = ((String)property);
    }
    if (object.hasProperty("ProcessedSpecified"))
    {
      Object property = object.getProperty("ProcessedSpecified");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.processedSpecified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.processedSpecified = ((Boolean)property).booleanValue();
    }
    if (object.hasProperty("ReceivedByID"))
    {
      Object property = object.getProperty("ReceivedByID");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.receivedByID = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.receivedByID = ((String)property);
    }
    if (object.hasProperty("Reference"))
    {
      Object property = object.getProperty("Reference");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.reference = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.reference = ((String)property);
    }
    if (object.hasProperty("SignedAmount"))
    {
      Object property = object.getProperty("SignedAmount");
      // A negative text such as "-20.5" parses to -20.5. Sign and magnitude are taken exactly as
      // sent.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.signedAmount = Double.parseDouble(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Number)))
        this.signedAmount = ((Double)property).doubleValue();
    }
    if (object.hasProperty("SignedAmountSpecified"))
    {
      Object property = object.getProperty("SignedAmountSpecified");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.signedAmountSpecified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.signedAmountSpecified = ((Boolean)property).booleanValue();
    }
    if (object.hasProperty("Snapshot"))
    {
      Object property = object.getProperty("Snapshot");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.snapshot = Double.parseDouble(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Number)))
        this.snapshot = ((Double)property).doubleValue();
    }
    if (object.hasProperty("SnapshotSpecified"))
    {
      Object property = object.getProperty("SnapshotSpecified");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.snapshotSpecified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.snapshotSpecified = ((Boolean)property).booleanValue();
    }
    if (object.hasProperty("SourceAccountDisplay"))
    {
      Object property = object.getProperty("SourceAccountDisplay");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.sourceAccountDisplay = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.sourceAccountDisplay = ((String)property);
    }
    if (object.hasProperty("SourceAccountID"))
    {
      Object property = object.getProperty("SourceAccountID");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.sourceAccountID = ((SoapPrimitive)property).toString();
      else if ((property != null) && ((property instanceof String)))
        this.sourceAccountID = ((String)property);
    }
    if (object.hasProperty("SourceNumber"))
    {
      Object property = object.getProperty("SourceNumber");
      // Parsed by the same long rule as DestinationNumber.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.sourceNumber = Long.parseLong(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Number)))
        this.sourceNumber = ((Long)property).longValue();
    }
    if (object.hasProperty("SourceNumberSpecified"))
    {
      Object property = object.getProperty("SourceNumberSpecified");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.sourceNumberSpecified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.sourceNumberSpecified = ((Boolean)property).booleanValue();
    }
    if (object.hasProperty("State"))
    {
      Object property = object.getProperty("State");
      // Stored as the received integer; processedSpecified and stateSpecified are read separately,
      // and nothing here ties the two together.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.state = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Number)))
        this.state = ((Integer)property).intValue();
    }
    if (object.hasProperty("StateSpecified"))
    {
      Object property = object.getProperty("StateSpecified");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.stateSpecified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.stateSpecified = ((Boolean)property).booleanValue();
    }
    if (object.hasProperty("TransactionType"))
    {
      Object property = object.getProperty("TransactionType");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.transactionType = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Number)))
        this.transactionType = ((Integer)property).intValue();
    }
    // This is the last block. Afterwards, each field holds either the received value or its
    // default, and no step compares one field with another.
    if (object.hasProperty("TransactionTypeSpecified"))
    {
      Object property = object.getProperty("TransactionTypeSpecified");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.transactionTypeSpecified = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && ((property instanceof Boolean)))
        this.transactionTypeSpecified = ((Boolean)property).booleanValue();
    }
  }

  /**
   * Returns the value at position i. Primitives are boxed with valueOf, so an amount of 150.75
   * comes back as a Double and a stateSpecified of false as Boolean.FALSE. String fields return
   * null when never set. Any i outside 0 to 42 matches no case and returns null.
   */
  public Object getProperty(int i)
  {
    Object result = null;
    // Positions here must match the names in getPropertyInfo one for one: index 8 is Currency and
    // index 9 is Description, with no slot for currencyID between them.
    switch (i)
    {
    case 0:
      result = this.accountID;
      break;
    case 1:
      result = Integer.valueOf(this.accountingCode);
      break;
    case 2:
      result = Boolean.valueOf(this.accountingCodeSpecified);
      break;
    case 3:
      result = Double.valueOf(this.amount);
      break;
    case 4:
      result = Boolean.valueOf(this.amountSpecified);
      break;
    case 5:
      result = this.created;
      break;
    case 6:
      result = Boolean.valueOf(this.createdSpecified);
      break;
    case 7:
      result = this.createdBy;
      break;
    case 8:
      result = this.currency;
      break;
    // The index shifts from here on relative to field order, because currencyID has no slot.
    // Inserting one would move every later index in both switches.
    case 9:
      result = this.description;
      break;
    case 10:
      result = this.destinationAccountDisplay;
      break;
    case 11:
      result = this.destinationAccountID;
      break;
    case 12:
      result = Long.valueOf(this.destinationNumber);
      break;
    case 13:
      result = Boolean.valueOf(this.destinationNumberSpecified);
      break;
    case 14:
      result = this.disponentID;
      break;
    case 15:
      result = Integer.valueOf(this.disponentType);
      break;
    case 16:
      result = Boolean.valueOf(this.disponentTypeSpecified);
      break;
    case 17:
      result = this.externalAccount;
      break;
    case 18:
      result = this.externalDescription;
      break;
    case 19:
      result = Double.valueOf(this.fee);
      break;
    case 20:
      result = Boolean.valueOf(this.feeSpecified);
      break;
    case 21:
      // Index 21 pairs with the ID name and index 22 with ID2 in getPropertyInfo. Swapping them
      // would send each value under the other's name.
      result = this.iD;
      break;
    case 22:
      result = Long.valueOf(this.iD2);
      break;
    case 23:
      result = Boolean.valueOf(this.iD2Specified);
      break;
    case 24:
      result = this.partnerName;
      break;
    case 25:
      result = Integer.valueOf(this.permission);
      break;
    case 26:
      result = Boolean.valueOf(this.permissionSpecified);
      break;
    case 27:
      result = this.processed;
      break;
    case 28:
      result = Boolean.valueOf(this.processedSpecified);
      break;
    case 29:
      result = this.receivedByID;
      break;
    case 30:
      result = this.reference;
      break;
    case 31:
      result = Double.valueOf(this.signedAmount);
      break;
    case 32:
      result = Boolean.valueOf(this.signedAmountSpecified);
      break;
    case 33:
      result = Double.valueOf(this.snapshot);
      break;
    case 34:
      result = Boolean.valueOf(this.snapshotSpecified);
      break;
    case 35:
      result = this.sourceAccountDisplay;
      break;
    case 36:
      result = this.sourceAccountID;
      break;
    case 37:
      result = Long.valueOf(this.sourceNumber);
      break;
    case 38:
      result = Boolean.valueOf(this.sourceNumberSpecified);
      break;
    case 39:
      result = Integer.valueOf(this.state);
      break;
    case 40:
      result = Boolean.valueOf(this.stateSpecified);
      break;
    case 41:
      result = Integer.valueOf(this.transactionType);
      break;
    case 42:
      // The last case needs no break because the switch ends here.
      result = Boolean.valueOf(this.transactionTypeSpecified);
    }
    return result;
  }

  /**
   * Must equal the number of cases in both switches, 0 through 42. ksoap2 enumerates indexes below
   * this count, so a larger number would request a position that returns null and leaves its info
   * unset.
   */
  public int getPropertyCount()
  {
    return 43;
  }

  /**
   * Fills info with the wire name and Java type for position i, so that the value from getProperty
   * at the same i is written under that element name. An i outside 0 to 42 leaves info unchanged.
   */
  public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info)
  {
    switch (i)
    {
    case 0:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "AccountID";
      break;
    case 1:
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "AccountingCode";
      break;
    case 2:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "AccountingCodeSpecified";
      break;
    case 3:
      // Double.class is assigned directly for the double fields, as at Fee, SignedAmount and
      // Snapshot below.
      info.type = Double.class;
      info.name = "Amount";
      break;
    case 4:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "AmountSpecified";
      break;
    case 5:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Created";
      break;
    case 6:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "CreatedSpecified";
      break;
    case 7:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "CreatedBy";
      break;
    case 8:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Currency";
      break;
    case 9:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Description";
      break;
    case 10:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "DestinationAccountDisplay";
      break;
    case 11:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "DestinationAccountID";
      break;
    case 12:
      // Long.class is assigned directly for the long fields at positions 12, 22 and 37.
      info.type = Long.class;
      info.name = "DestinationNumber";
      break;
    case 13:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "DestinationNumberSpecified";
      break;
    case 14:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "DisponentID";
      break;
    case 15:
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "DisponentType";
      break;
    case 16:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "DisponentTypeSpecified";
      break;
    case 17:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "ExternalAccount";
      break;
    case 18:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "ExternalDescription";
      break;
    case 19:
      info.type = Double.class;
      info.name = "Fee";
      break;
    case 20:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "FeeSpecified";
      break;
    case 21:
      // Declared as STRING_CLASS even though ID2 at the next position is Long, matching the field
      // types above.
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "ID";
      break;
    case 22:
      info.type = Long.class;
      info.name = "ID2";
      break;
    case 23:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "ID2Specified";
      break;
    case 24:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "PartnerName";
      break;
    case 25:
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "Permission";
      break;
    case 26:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "PermissionSpecified";
      break;
    case 27:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Processed";
      break;
    case 28:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "ProcessedSpecified";
      break;
    case 29:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "ReceivedByID";
      break;
    case 30:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Reference";
      break;
    case 31:
      info.type = Double.class;
      info.name = "SignedAmount";
      break;
    case 32:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "SignedAmountSpecified";
      break;
    case 33:
      info.type = Double.class;
      info.name = "Snapshot";
      break;
    case 34:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "SnapshotSpecified";
      break;
    case 35:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "SourceAccountDisplay";
      break;
    case 36:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "SourceAccountID";
      break;
    case 37:
      info.type = Long.class;
      info.name = "SourceNumber";
      break;
    case 38:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "SourceNumberSpecified";
      break;
    case 39:
      // State and TransactionType are declared INTEGER_CLASS, which matches the Integer boxes that
      // getProperty returns for positions 39 and 41.
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "State";
      break;
    case 40:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "StateSpecified";
      break;
    case 41:
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "TransactionType";
      break;
    case 42:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "TransactionTypeSpecified";
    }
  }

  public void setProperty(int i, Object value)
  {
  }
}
