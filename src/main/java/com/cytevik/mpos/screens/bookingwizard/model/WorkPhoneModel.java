/*
 * Work phone value with a country id, a raw number and a display number, annotated for both Gson
 * and Jackson. Under Jackson, any JSON keys without a matching property are collected into the
 * additional-properties map and written back out as top-level keys.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class WorkPhoneModel {

    @SerializedName("CountryId")
    private Integer countryId;
    /**
     * Object-typed, so the JSON value is kept in whatever form it arrives, such as a string, a
     * number or null.
     */
    @SerializedName("Number")
    private Object number;
    @SerializedName("DisplayNumber")
    private Object displayNumber;
    /**
     * Jackson skips this map as a normal property and instead fills and writes it through the
     * any-setter and any-getter below.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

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

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
