/*
 * Jackson-bound record for one message entry with seven named JSON keys. Every key outside that
 * set is kept in a side map and written back out on serialisation. Created stays as raw text, and
 * Type and State are boxed so that absent values remain null.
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
 * NON_NULL omits fields that are still null when writing, and the order annotation fixes the
 * output key sequence.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ID",
        "Created",
        "Title",
        "Message",
        "Type",
        "Owner",
        "State"
})
public class Message {

    @JsonProperty("ID")
    private String ID;
    // Kept as the raw JSON string; no date parsing happens in this class.
    @JsonProperty("Created")
    private String Created;
    @JsonProperty("Title")
    private String Title;
    @JsonProperty("Message")
    private String Message;
    // Boxed Integer, so a missing Type stays null and is left out on output instead of becoming 0.
    @JsonProperty("Type")
    private Integer Type;
    @JsonProperty("Owner")
    private String Owner;
    // Boxed like Type, so an absent State is null rather than 0.
    @JsonProperty("State")
    private Integer State;
    // Excluded from named mapping; it is filled only through the any-setter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("ID")
    public String getID() {
        return ID;
    }

    @JsonProperty("ID")
    public void setID(String ID) {
        this.ID = ID;
    }

    @JsonProperty("Created")
    public String getCreated() {
        return Created;
    }

    @JsonProperty("Created")
    public void setCreated(String Created) {
        this.Created = Created;
    }

    @JsonProperty("Title")
    public String getTitle() {
        return Title;
    }

    @JsonProperty("Title")
    public void setTitle(String Title) {
        this.Title = Title;
    }

    @JsonProperty("Message")
    public String getMessage() {
        return Message;
    }

    @JsonProperty("Message")
    public void setMessage(String Message) {
        this.Message = Message;
    }

    @JsonProperty("Type")
    public Integer getType() {
        return Type;
    }

    @JsonProperty("Type")
    public void setType(Integer Type) {
        this.Type = Type;
    }

    @JsonProperty("Owner")
    public String getOwner() {
        return Owner;
    }

    @JsonProperty("Owner")
    public void setOwner(String Owner) {
        this.Owner = Owner;
    }

    @JsonProperty("State")
    public Integer getState() {
        return State;
    }

    @JsonProperty("State")
    public void setState(Integer State) {
        this.State = State;
    }

    // Returns the live map; its entries become top-level keys when the message is serialised.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Receives each input key outside the seven named ones; a duplicate key overwrites the earlier
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
