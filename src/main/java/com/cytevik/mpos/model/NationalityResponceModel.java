package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of GET v1/nationalities, as the guest form reads it.
 */
public class NationalityResponceModel {

    @SerializedName("nationalities")
    @Expose
    private List<Nationality> nationalities;

    public List<Nationality> getNationalities() {
        return nationalities;
    }
}
