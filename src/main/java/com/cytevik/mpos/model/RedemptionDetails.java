/*
 * Report row extending ReportRow that holds per-period prepaid, redemption and service figures as
 * the strings Gson reads.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class RedemptionDetails extends ReportRow {
    @SerializedName("id")
    private String id;

    /**
     * The key is lowercase "period" while the figure keys are capitalized. Gson matches keys
     * case-sensitively, so changing the case here would leave the field null.
     */
    @SerializedName("period")
    private String period;

    @SerializedName("PrePaid")
    private String prePaid;

    @SerializedName("Redemption")
    private String redemption;

    @SerializedName("Service")
    private String service;

    @SerializedName("period")
    public String getPeriod() {
        return period;
    }

    @SerializedName("PrePaid")
    public String getPrePaid() {
        return prePaid;
    }

    @SerializedName("Redemption")
    public String getRedemption() {
        return redemption;
    }

    @SerializedName("Service")
    public String getService() {
        return service;
    }
}
