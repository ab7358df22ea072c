/*
 * Holds one JSON record of twenty-nine named keys for Jackson data binding, read in through the
 * annotated setters and written out through the getters. Amounts, fees and timestamps are kept as
 * strings, and type, state and currency fields as boxed integer codes, so this class does no
 * parsing, arithmetic or interpretation of them. One key whose value has no fixed shape is kept as
 * a plain Object. Keys not declared here are collected in a side map during reading and emitted
 * again during writing, so a read-then-write keeps them. Callers that need numbers, dates or
 * meanings must derive them from the stored text and codes.
 */
package com.renvifen.android.classes.Viewer;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are skipped when writing, and the remaining keys follow this list's order, with any
 * keys from the side map written after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ID",
        "Created",
        "Source",
        "SourceAccountID",
        "SourceNumber",
        "SourceAccountType",
        "SourceAccountDisplay",
        "Destination",
        "DestinationAccountID",
        "DestinationNumber",
        "DestinationAccountType",
        "DestinationAccountDisplay",
        "Amount",
        "Currency",
        "Description",
        "AccountingCode",
        "ExternalAccount",
        "ExternalDescription",
        "ID2",
        "Reference",
        "CurrencyID",
        "AccountID",
        "DisponentID",
        "PartnerName",
        "State",
        "Processed",
        "Fee",
        "SignedAmount",
        "TransactionType"
})
public class Transakce {

    // Every field carries its exact key because Jackson's default naming would derive lowercase
    // names such as id or created from the getters, which would not match the data's capitalised
    // keys.
    @JsonProperty("ID")
    private String ID;
    // Kept as text; no date parsing or time zone handling happens here, so comparisons or sorting
    // must parse it first.
    @JsonProperty("Created")
    private String Created;
    @JsonProperty("Source")
    private String Source;
    @JsonProperty("SourceAccountID")
    private String SourceAccountID;
    @JsonProperty("SourceNumber")
    private String SourceNumber;
    // Boxed Integer so an absent key stays null and is omitted on output; the code's meaning is
    // not defined in this class.
    @JsonProperty("SourceAccountType")
    private Integer SourceAccountType;
    @JsonProperty("SourceAccountDisplay")
    private String SourceAccountDisplay;
    @JsonProperty("Destination")
    private String Destination;
    @JsonProperty("DestinationAccountID")
    private String DestinationAccountID;
    @JsonProperty("DestinationNumber")
    private String DestinationNumber;
    @JsonProperty("DestinationAccountType")
    private Integer DestinationAccountType;
    @JsonProperty("DestinationAccountDisplay")
    private String DestinationAccountDisplay;
    // Held as a string, so no rounding or floating-point loss occurs here, but any sum or
    // comparison needs the caller to parse it, and a value that is not numeric text is stored
    // without complaint.
    @JsonProperty("Amount")
    private String Amount;
    @JsonProperty("Currency")
    private String Currency;
    @JsonProperty("Description")
    private String Description;
    // Declared as Object so any JSON shape is accepted; with standard Jackson binding a string
    // arrives as String, a whole number as Integer or Long, a decimal as Double, an object as a
    // Map and an array as a List. Readers must check the runtime type before casting.
    @JsonProperty("AccountingCode")
    private Object AccountingCode;
    @JsonProperty("ExternalAccount")
    private String ExternalAccount;
    @JsonProperty("ExternalDescription")
    private String ExternalDescription;
    @JsonProperty("ID2")
    private String ID2;
    @JsonProperty("Reference")
    private String Reference;
    // Numeric code stored alongside the Currency text; this class does not check that the two
    // agree.
    @JsonProperty("CurrencyID")
    private Integer CurrencyID;
    @JsonProperty("AccountID")
    private String AccountID;
    @JsonProperty("DisponentID")
    private String DisponentID;
    @JsonProperty("PartnerName")
    private String PartnerName;
    // Integer state code taken as received; null when the key is missing, in which case it is left
    // out of the output.
    @JsonProperty("State")
    private Integer State;
    // Text like Created; nothing here checks that it is a date or that it is not earlier than
    // Created.
    @JsonProperty("Processed")
    private String Processed;
    // String like Amount, so it needs parsing before it can be added to or subtracted from the
    // amount.
    @JsonProperty("Fee")
    private String Fee;
    // Stored independently of Amount; this class never computes one from the other, so the two can
    // disagree if set separately.
    @JsonProperty("SignedAmount")
    private String SignedAmount;
    // Boxed integer code, null when absent; its values are not enumerated here.
    @JsonProperty("TransactionType")
    private Integer TransactionType;
    // Excluded as an ordinary property so it is never written as a nested object; the any-getter
    // spreads its entries into the record's top level instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("ID")
    public String getID() {
        return ID;
    }

    @JsonProperty("ID")
    public void setID(String aID) {
        ID = aID;
    }

    @JsonProperty("Created")
    public String getCreated() {
        return Created;
    }

    @JsonProperty("Created")
    public void setCreated(String aCreated) {
        Created = aCreated;
    }

    @JsonProperty("Source")
    public String getSource() {
        return Source;
    }

    @JsonProperty("Source")
    public void setSource(String aSource) {
        Source = aSource;
    }

    @JsonProperty("SourceAccountID")
    public String getSourceAccountID() {
        return SourceAccountID;
    }

    @JsonProperty("SourceAccountID")
    public void setSourceAccountID(String aSourceAccountID) {
        SourceAccountID = aSourceAccountID;
    }

    @JsonProperty("SourceNumber")
    public String getSourceNumber() {
        return SourceNumber;
    }

    @JsonProperty("SourceNumber")
    public void setSourceNumber(String aSourceNumber) {
        SourceNumber = aSourceNumber;
    }

    @JsonProperty("SourceAccountType")
    public Integer getSourceAccountType() {
        return SourceAccountType;
    }

    @JsonProperty("SourceAccountType")
    public void setSourceAccountType(Integer aSourceAccountType) {
        SourceAccountType = aSourceAccountType;
    }

    @JsonProperty("SourceAccountDisplay")
    public String getSourceAccountDisplay() {
        return SourceAccountDisplay;
    }

    @JsonProperty("SourceAccountDisplay")
    public void setSourceAccountDisplay(String aSourceAccountDisplay) {
        SourceAccountDisplay = aSourceAccountDisplay;
    }

    @JsonProperty("Destination")
    public String getDestination() {
        return Destination;
    }

    @JsonProperty("Destination")
    public void setDestination(String aDestination) {
        Destination = aDestination;
    }

    @JsonProperty("DestinationAccountID")
    public String getDestinationAccountID() {
        return DestinationAccountID;
    }

    @JsonProperty("DestinationAccountID")
    public void setDestinationAccountID(String aDestinationAccountID) {
        DestinationAccountID = aDestinationAccountID;
    }

    @JsonProperty("DestinationNumber")
    public String getDestinationNumber() {
        return DestinationNumber;
    }

    @JsonProperty("DestinationNumber")
    public void setDestinationNumber(String aDestinationNumber) {
        DestinationNumber = aDestinationNumber;
    }

    @JsonProperty("DestinationAccountType")
    public Integer getDestinationAccountType() {
        return DestinationAccountType;
    }

    @JsonProperty("DestinationAccountType")
    public void setDestinationAccountType(Integer aDestinationAccountType) {
        DestinationAccountType = aDestinationAccountType;
    }

    @JsonProperty("DestinationAccountDisplay")
    public String getDestinationAccountDisplay() {
        return DestinationAccountDisplay;
    }

    @JsonProperty("DestinationAccountDisplay")
    public void setDestinationAccountDisplay(String aDestinationAccountDisplay) {
        DestinationAccountDisplay = aDestinationAccountDisplay;
    }

    @JsonProperty("Amount")
    public String getAmount() {
        return Amount;
    }

    @JsonProperty("Amount")
    public void setAmount(String aAmount) {
        Amount = aAmount;
    }

    @JsonProperty("Currency")
    public String getCurrency() {
        return Currency;
    }

    @JsonProperty("Currency")
    public void setCurrency(String aCurrency) {
        Currency = aCurrency;
    }

    @JsonProperty("Description")
    public String getDescription() {
        return Description;
    }

    @JsonProperty("Description")
    public void setDescription(String aDescription) {
        Description = aDescription;
    }

    // Returns whatever Jackson built for the key, or whatever a caller set, so the result may be
    // any type or null.
    @JsonProperty("AccountingCode")
    public Object getAccountingCode() {
        return AccountingCode;
    }

    @JsonProperty("AccountingCode")
    public void setAccountingCode(Object aAccountingCode) {
        AccountingCode = aAccountingCode;
    }

    @JsonProperty("ExternalAccount")
    public String getExternalAccount() {
        return ExternalAccount;
    }

    @JsonProperty("ExternalAccount")
    public void setExternalAccount(String aExternalAccount) {
        ExternalAccount = aExternalAccount;
    }

    @JsonProperty("ExternalDescription")
    public String getExternalDescription() {
        return ExternalDescription;
    }

    @JsonProperty("ExternalDescription")
    public void setExternalDescription(String aExternalDescription) {
        ExternalDescription = aExternalDescription;
    }

    @JsonProperty("ID2")
    public String getID2() {
        return ID2;
    }

    @JsonProperty("ID2")
    public void setID2(String aID2) {
        ID2 = aID2;
    }

    @JsonProperty("Reference")
    public String getReference() {
        return Reference;
    }

    @JsonProperty("Reference")
    public void setReference(String aReference) {
        Reference = aReference;
    }

    @JsonProperty("CurrencyID")
    public Integer getCurrencyID() {
        return CurrencyID;
    }

    @JsonProperty("CurrencyID")
    public void setCurrencyID(Integer aCurrencyID) {
        CurrencyID = aCurrencyID;
    }

    @JsonProperty("AccountID")
    public String getAccountID() {
        return AccountID;
    }

    @JsonProperty("AccountID")
    public void setAccountID(String aAccountID) {
        AccountID = aAccountID;
    }

    @JsonProperty("DisponentID")
    public String getDisponentID() {
        return DisponentID;
    }

    @JsonProperty("DisponentID")
    public void setDisponentID(String aDisponentID) {
        DisponentID = aDisponentID;
    }

    @JsonProperty("PartnerName")
    public String getPartnerName() {
        return PartnerName;
    }

    @JsonProperty("PartnerName")
    public void setPartnerName(String aPartnerName) {
        PartnerName = aPartnerName;
    }

    @JsonProperty("State")
    public Integer getState() {
        return State;
    }

    @JsonProperty("State")
    public void setState(Integer aState) {
        State = aState;
    }

    @JsonProperty("Processed")
    public String getProcessed() {
        return Processed;
    }

    @JsonProperty("Processed")
    public void setProcessed(String aProcessed) {
        Processed = aProcessed;
    }

    @JsonProperty("Fee")
    public String getFee() {
        return Fee;
    }

    @JsonProperty("Fee")
    public void setFee(String aFee) {
        Fee = aFee;
    }

    @JsonProperty("SignedAmount")
    public String getSignedAmount() {
        return SignedAmount;
    }

    @JsonProperty("SignedAmount")
    public void setSignedAmount(String aSignedAmount) {
        SignedAmount = aSignedAmount;
    }

    @JsonProperty("TransactionType")
    public Integer getTransactionType() {
        return TransactionType;
    }

    @JsonProperty("TransactionType")
    public void setTransactionType(Integer aTransactionType) {
        TransactionType = aTransactionType;
    }

    // Returns the live map itself, so edits made through it are seen by later serialization; its
    // entries come out in HashMap order, not in the order they were read.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Invoked by Jackson for each key that matches none of the declared properties, which keeps
    // reading from failing on unknown keys; a key seen twice keeps only the last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
