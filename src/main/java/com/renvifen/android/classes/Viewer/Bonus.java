/*
 * Jackson-bound record for one bonus entry with six named JSON keys. Any other key in the input is
 * kept in a side map and written back out next to the named ones. Amount and Number are held as
 * text, so this class does no numeric parsing.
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
 * NON_NULL drops any field still null when serialising, and the property order fixes the output
 * key sequence to the listed one.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "DisponentID",
        "Amount",
        "ID",
        "PartnerName",
        "Number",
        "TypeID"
})
public class Bonus {

    @JsonProperty("DisponentID")
    private String DisponentID;
    // Stored as a String, so whatever text the JSON carries is kept without numeric conversion.
    @JsonProperty("Amount")
    private String Amount;
    @JsonProperty("ID")
    private String ID;
    @JsonProperty("PartnerName")
    private String PartnerName;
    @JsonProperty("Number")
    private String Number;
    // Boxed Integer, so an absent TypeID stays null and, under NON_NULL, is omitted on output.
    @JsonProperty("TypeID")
    private Integer TypeID;
    // Excluded from normal mapping; it is filled only through the any-setter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("DisponentID")
    public String getDisponentID() {
        return DisponentID;
    }

    @JsonProperty("DisponentID")
    public void setDisponentID(String DisponentID) {
        this.DisponentID = DisponentID;
    }

    @JsonProperty("Amount")
    public String getAmount() {
        return Amount;
    }

    @JsonProperty("Amount")
    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    @JsonProperty("ID")
    public String getID() {
        return ID;
    }

    @JsonProperty("ID")
    public void setID(String ID) {
        this.ID = ID;
    }

    @JsonProperty("PartnerName")
    public String getPartnerName() {
        return PartnerName;
    }

    @JsonProperty("PartnerName")
    public void setPartnerName(String PartnerName) {
        this.PartnerName = PartnerName;
    }

    @JsonProperty("Number")
    public String getNumber() {
        return Number;
    }

    @JsonProperty("Number")
    public void setNumber(String Number) {
        this.Number = Number;
    }

    @JsonProperty("TypeID")
    public Integer getTypeID() {
        return TypeID;
    }

    @JsonProperty("TypeID")
    public void setTypeID(Integer TypeID) {
        this.TypeID = TypeID;
    }

    // Returns the live map, not a copy, and Jackson writes its entries as top-level keys beside
    // the named properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each input key that has no matching property; a repeated key
    // overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
