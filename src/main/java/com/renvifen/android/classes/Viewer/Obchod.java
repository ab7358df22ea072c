/*
 * Holds one JSON object of ten named keys for Jackson data binding: a mapper fills the fields
 * through the annotated setters when reading and reads them back through the getters when writing.
 * Any key not declared here is kept in a side map rather than rejected, so it is written back out
 * with the declared ones. Nothing here validates, converts or derives values; each field holds
 * exactly what was read or set.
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
 * On output, fields that are null are left out entirely, and the keys that remain appear in the
 * listed order, with extra keys from the side map after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ID",
        "Latitude",
        "Longitude",
        "Distance",
        "Name",
        "Address",
        "State",
        "Bonus",
        "Description",
        "WebSite"
})
public class Obchod {

    // The explicit key names are needed because Jackson's default naming would turn a getter such
    // as getID into the lowercase key id, which would not match the capitalised keys in the data.
    @JsonProperty("ID")
    private String ID;
    // Boxed Double rather than double, so a missing coordinate stays null and is then omitted on
    // output instead of appearing as 0.0.
    @JsonProperty("Latitude")
    private Double Latitude;
    @JsonProperty("Longitude")
    private Double Longitude;
    // Stored as received; nothing in this class computes it from Latitude and Longitude.
    @JsonProperty("Distance")
    private Double Distance;
    @JsonProperty("Name")
    private String Name;
    @JsonProperty("Address")
    private String Address;
    // Raw integer code with no meaning attached here; null when the key is absent.
    @JsonProperty("State")
    private Integer State;
    @JsonProperty("Bonus")
    private String Bonus;
    @JsonProperty("Description")
    private String Description;
    @JsonProperty("WebSite")
    private String WebSite;
    // Ignored as a property so the map is not itself written out under an additionalProperties
    // key; its entries are exposed through the any-getter instead.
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

    @JsonProperty("Latitude")
    public Double getLatitude() {
        return Latitude;
    }

    @JsonProperty("Latitude")
    public void setLatitude(Double aLatitude) {
        Latitude = aLatitude;
    }

    @JsonProperty("Longitude")
    public Double getLongitude() {
        return Longitude;
    }

    @JsonProperty("Longitude")
    public void setLongitude(Double aLongitude) {
        Longitude = aLongitude;
    }

    @JsonProperty("Distance")
    public Double getDistance() {
        return Distance;
    }

    @JsonProperty("Distance")
    public void setDistance(Double aDistance) {
        Distance = aDistance;
    }

    @JsonProperty("Name")
    public String getName() {
        return Name;
    }

    @JsonProperty("Name")
    public void setName(String aName) {
        Name = aName;
    }

    @JsonProperty("Address")
    public String getAddress() {
        return Address;
    }

    @JsonProperty("Address")
    public void setAddress(String aAddress) {
        Address = aAddress;
    }

    @JsonProperty("State")
    public Integer getState() {
        return State;
    }

    @JsonProperty("State")
    public void setState(Integer aState) {
        State = aState;
    }

    @JsonProperty("Bonus")
    public String getBonus() {
        return Bonus;
    }

    @JsonProperty("Bonus")
    public void setBonus(String aBonus) {
        Bonus = aBonus;
    }

    @JsonProperty("Description")
    public String getDescription() {
        return Description;
    }

    @JsonProperty("Description")
    public void setDescription(String aDescription) {
        Description = aDescription;
    }

    @JsonProperty("WebSite")
    public String getWebSite() {
        return WebSite;
    }

    @JsonProperty("WebSite")
    public void setWebSite(String aWebSite) {
        WebSite = aWebSite;
    }

    // Returns the live map, not a copy, so a caller that adds or removes entries changes what the
    // next serialization writes.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called by Jackson for every unknown key while reading; a repeated key replaces the earlier
    // value, so only the last one survives.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
