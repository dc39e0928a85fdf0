/*
 * Holds the reply to a service custom-data call: an id string, a lowercase success flag and the
 * custom-data entries, each mapped by Gson through its annotated field.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetServiceCustomDataResponseModel {
    /**
     * The key and the field share the spelling newFieldValuedId exactly; a different spelling in
     * the JSON leaves this null.
     */
    @SerializedName("newFieldValuedId")
    private String newFieldValuedId;
    @SerializedName("success")
    private boolean success;
    @SerializedName("servicecustomdata")
    private ArrayList<CustomData> servicecustomdata = new ArrayList<>();

    @SerializedName("newFieldValuedId")
    public String getNewFieldValuedId() {
        return newFieldValuedId;
    }

    @SerializedName("newFieldValuedId")
    public void setNewFieldValuedId(String newFieldValuedId) {
        this.newFieldValuedId = newFieldValuedId;
    }

    @SerializedName("success")
    public boolean isSuccess() {
        return success;
    }

    @SerializedName("success")
    public void setSuccess(boolean success) {
        this.success = success;
    }

    @SerializedName("servicecustomdata")
    public ArrayList<CustomData> getServicecustomdata() {
        return servicecustomdata;
    }

    @SerializedName("servicecustomdata")
    public void setServicecustomdata(ArrayList<CustomData> servicecustomdata) {
        this.servicecustomdata = servicecustomdata;
    }
}
