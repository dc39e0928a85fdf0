/*
 * Holds a home phone entry with a country id, a number and a display number, using Gson keys on
 * the fields and extra-property hooks for Jackson. Under Jackson, JSON keys that match no known
 * property are handed to setAdditionalProperty and kept in a map. The any-getter writes that map's
 * entries back out as top-level keys next to the known ones.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class HomePhoneModel {

    @SerializedName("CountryId")
    private Integer countryId;
    @SerializedName("Number")
    private Object number;
    @SerializedName("DisplayNumber")
    private Object displayNumber;
    /**
     * Initialised eagerly so setAdditionalProperty can put into it without a null check; a
     * repeated name replaces the earlier value.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @SerializedName("CountryId")
    public Integer getCountryId() {
        return countryId;
    }

    @SerializedName("CountryId")
    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    @SerializedName("Number")
    public Object getNumber() {
        return number;
    }

    @SerializedName("Number")
    public void setNumber(Object number) {
        this.number = number;
    }

    @SerializedName("DisplayNumber")
    public Object getDisplayNumber() {
        return displayNumber;
    }

    @SerializedName("DisplayNumber")
    public void setDisplayNumber(Object displayNumber) {
        this.displayNumber = displayNumber;
    }

    /**
     * Returns the stored map itself, not a copy, so any change the caller makes to it changes this
     * object's extra properties.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
