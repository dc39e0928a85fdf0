/*
 * Gson target for a custom-data reply: a success flag, a new value id and a list of custom fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceCustomDataResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("newFieldValuedId")
    private String newFieldValuedId;
    /**
     * An absent key keeps this empty list, but an explicit JSON null replaces it with null; the
     * getter returns the list itself, not a copy.
     */
    @SerializedName("servicecustomdata")
    private ArrayList<CustomField> servicecustomdata = new ArrayList<>();

    @SerializedName("newFieldValuedId")
    public String getNewFieldValuedId() {
        return newFieldValuedId;
    }

    @SerializedName("servicecustomdata")
    public ArrayList<CustomField> getServicecustomdata() {
        return servicecustomdata;
    }

    @SerializedName("success")
    public boolean isSuccess() {
        return success;
    }
}
