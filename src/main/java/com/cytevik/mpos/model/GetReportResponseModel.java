/*
 * Holds a report reply with a lowercase success flag and a list of Report rows under the key
 * report.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetReportResponseModel {
    @SerializedName("success")
    private boolean success;
    @SerializedName("report")
    private List<Report> report = new ArrayList<>();

    @SerializedName("success")
    public boolean isSuccess() {
        return success;
    }

    @SerializedName("success")
    public void setSuccess(boolean success) {
        this.success = success;
    }

    @SerializedName("report")
    public List<Report> getReport() {
        return report;
    }

    @SerializedName("report")
    public void setReport(List<Report> report) {
        this.report = report;
    }
}
