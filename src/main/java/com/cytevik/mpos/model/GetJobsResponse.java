/*
 * Holds a jobs reply, mapping the Jobs array to Job objects from the v2invoices package and the
 * Error key to an error object.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Job;

import java.util.List;

public class GetJobsResponse {

    @SerializedName("Jobs")
    private List<Job> jobs = null;
    @SerializedName("Error")
    private Error error;

    @SerializedName("Jobs")
    public List<Job> getJobs() {
        return jobs;
    }

    @SerializedName("Jobs")
    public void setJobs(List<Job> jobs) {
        this.jobs = jobs;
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
