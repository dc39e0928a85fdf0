/*
 * Wraps a job-designation reply: a list of Designation entries under the singular key Designation,
 * plus an error object, both filled by Gson through the annotated fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetJobDesignationsResponse {

    @SerializedName("Designation")
    private List<Designation> designation = null;
    @SerializedName("Error")
    private Error error;

    @SerializedName("Designation")
    public List<Designation> getDesignation() {
        return designation;
    }

    @SerializedName("Designation")
    public void setDesignation(List<Designation> designation) {
        this.designation = designation;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
