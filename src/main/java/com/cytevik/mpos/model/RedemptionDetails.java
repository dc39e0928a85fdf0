package com.cytevik.mpos.model;

/**
 * Report values are strings, so parse PrePaid and Redemption before doing arithmetic. id has no
 * getter.
 */
public class RedemptionDetails extends ReportRow {
    @he.c_2("id")
    private String id;

    @he.c_2("period")
    private String period;

    @he.c_2("PrePaid")
    private String prePaid;

    @he.c_2("Redemption")
    private String redemption;

    @he.c_2("Service")
    private String service;

    @he.c_2("period")
    public String getPeriod() {
        return period;
    }

    @he.c_2("PrePaid")
    public String getPrePaid() {
        return prePaid;
    }

    @he.c_2("Redemption")
    public String getRedemption() {
        return redemption;
    }

    @he.c_2("Service")
    public String getService() {
        return service;
    }
}
