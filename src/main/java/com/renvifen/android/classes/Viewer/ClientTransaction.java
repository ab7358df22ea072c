/*
 * Wraps an OData-style JSON response whose "value" array is bound to a list of Transakce objects.
 * The "odata.metadata" string is kept with them. Any other top-level keys are stored in a side
 * map, and Jackson writes them back out alongside the named keys.
 */
package com.renvifen.android.classes.Viewer;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "odata.metadata",
        "value"
})
public class ClientTransaction {
    // Holds the dotted JSON key "odata.metadata", mapped here because it cannot be a Java field
    // name.
    @JsonProperty("odata.metadata")
    private String odataMetadata;
    // Starts empty, so a response with no "value" key still gives an empty list, not null.
    @JsonProperty("value")
    private List<Transakce> value = new ArrayList<Transakce>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("odata.metadata")
    public String getOdataMetadata() {
        return odataMetadata;
    }

    @JsonProperty("odata.metadata")
    public void setOdataMetadata(String odataMetadata) {
        this.odataMetadata = odataMetadata;
    }

    @JsonProperty("value")
    public List<Transakce> getValue() {
        return value;
    }

    @JsonProperty("value")
    public void setValue(List<Transakce> value) {
        this.value = value;
    }

    // Returns the live map, and Jackson serialises its entries as extra top-level keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson routes every top-level key that has no named property here; a repeated key
    // overwrites the earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
