/*
 * Gson target for a report call, holding a list of report bundles and a success flag. The list
 * starts empty, and success reads false when its key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReportResponse {

    @SerializedName("report")
    private List<ReportBundle> report = new ArrayList<>();
    @SerializedName("success")
    private boolean success;

    @SerializedName("report")
    public List<ReportBundle> getReport() {
        return report;
    }

    @SerializedName("success")
    public boolean getSuccess() {
        return success;
    }
}
