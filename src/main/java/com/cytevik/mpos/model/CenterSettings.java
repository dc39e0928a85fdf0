/*
 * Holds read-only per-center boolean switches that Gson fills from JSON. They cover which
 * dashboards are enabled and how service custom fields and custom data are handled. They also
 * cover booking, feedback, overlap, parallel-service and cancel/no-show comment options. Every
 * field carries @Expose, so it is still included when Gson is built to handle only exposed fields.
 * All fields are primitive booleans, so any key missing from the JSON reads as false.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CenterSettings {
    @Expose
    @SerializedName("EnableEmployeeDashboards")
    private boolean enableEmployeeDashboards;
    @Expose
    @SerializedName("EnableSummaryDashboards")
    private boolean enableSummaryDashboards;
    @Expose
    @SerializedName("EnableSalesDashboards")
    private boolean enableSalesDashboards;
    @Expose
    @SerializedName("EnablePerformanceDashboards")
    private boolean enablePerformanceDashboards;
    @Expose
    @SerializedName("EnableTipAndSSGDashboards")
    private boolean enableTipAndSSGDashboards;
    @Expose
    @SerializedName("EnablePayrollDashboards")
    private boolean enablePayrollDashboards;

    /**
     * The three service custom-field flags are read independently, and nothing in this class ties
     * enforcement to the enable flags.
     */
    @Expose
    @SerializedName("EnforceServiceCustomFields")
    private boolean enforceServiceCustomFields;

    @Expose
    @SerializedName("EnableServiceCustomData")
    private boolean enableServiceCustomData;

    @Expose
    @SerializedName("EnableServiceCustomDataPostInvoiceClose")
    private boolean enableServiceCustomDataPostInvoiceClose;

    @Expose
    @SerializedName("EnableSurpriseBooking")
    private boolean enableSurpriseBooking;

    @Expose
    @SerializedName("TakeCenterFeedback")
    private boolean takeCenterFeedback;

    @Expose
    @SerializedName("AllowGuestAppointmentsOverlap")
    private boolean allowGuestAppointmentsOverlap;

    /**
     * Unlike the other keys this one is snake_case, so the JSON must use
     * enable_parallel_services_center exactly for the value to be read.
     */
    @Expose
    @SerializedName("enable_parallel_services_center")
    private boolean enableParallelServicesInCenter;

    public boolean getCommentsMandatoryForCancelNoShow() {
        return isCommentsMandatoryForCancelNoShow;
    }

    /**
     * Read from IsCommentsMandatoryForCancelNoShow and returned by
     * getCommentsMandatoryForCancelNoShow above, false when the key is absent.
     */
    @Expose
    @SerializedName("IsCommentsMandatoryForCancelNoShow")
    private boolean isCommentsMandatoryForCancelNoShow;

    public boolean getEnableEmployeeDashboards() {
        return enableEmployeeDashboards;
    }

    public boolean getEnableParallelServicesInCenter() {
        return enableParallelServicesInCenter;
    }

    public boolean getEnablePayrollDashboards() {
        return enablePayrollDashboards;
    }

    public boolean getEnablePerformanceDashboards() {
        return enablePerformanceDashboards;
    }

    public boolean getEnableSalesDashboards() {
        return enableSalesDashboards;
    }

    public boolean getEnableServiceCustomData() {
        return enableServiceCustomData;
    }

    public boolean getEnableServiceCustomDataPostInvoiceClose() {
        return enableServiceCustomDataPostInvoiceClose;
    }

    public boolean getEnableSummaryDashboards() {
        return enableSummaryDashboards;
    }

    public boolean getEnableTipAndSSGDashboards() {
        return enableTipAndSSGDashboards;
    }

    public boolean getEnforceServiceCustomFields() {
        return enforceServiceCustomFields;
    }
}
