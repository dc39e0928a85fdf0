/*
 * Feature flags for appointments, dashboards and service custom data, which Gson reads from the
 * "Settings" object of a settings response. Every field is a boolean that stays false unless the
 * JSON supplies true or a setter is called, so an absent key reads as disabled. Most fields carry
 * @Expose, which only matters when the Gson instance is built to keep exposed fields alone.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentSettings {

/**
 * Each boolean maps the one JSON key named in its annotation, so renaming a field leaves the key
 * unchanged, while changing the annotation changes which key is read.
 */
@Expose
@SerializedName ("AllowGuestAppointmentsOverlap")
private boolean allowGuestAppointmentsOverlap;
/**
 * Because the field name begins with "is", its getter is isCommentsMandatoryForCancelNoShow and
 * its setter drops the prefix as setCommentsMandatoryForCancelNoShow.
 */
@Expose
@SerializedName ("IsCommentsMandatoryForCancelNoShow")
private boolean isCommentsMandatoryForCancelNoShow;
@Expose
@SerializedName ("EnableSurpriseBooking")
private boolean enableSurpriseBooking;
@Expose
@SerializedName ("EnableEmployeeDashboards")
private boolean enableEmployeeDashboards;
@Expose
@SerializedName ("EnablePayrollDashboards")
private boolean enablePayrollDashboards;
@Expose
@SerializedName ("TakeCenterFeedback")
private boolean takeCenterFeedback;
@Expose
@SerializedName ("EnableSummaryDashboards")
private boolean enableSummaryDashboards;
@Expose
@SerializedName ("EnableSalesDashboards")
private boolean enableSalesDashboards;
@Expose
@SerializedName ("EnablePerformanceDashboards")
private boolean enablePerformanceDashboards;
@Expose
@SerializedName ("EnableTipAndSSGDashboards")
private boolean enableTipAndSSGDashboards;
/**
 * The three service custom data flags are independent booleans, and nothing here ties
 * EnforceServiceCustomFields or EnableServiceCustomDataPostInvoiceClose to EnableServiceCustomData
 * being true, so any such dependency must be checked by the code that reads them.
 */
@Expose
@SerializedName ("EnforceServiceCustomFields")
private boolean enforceServiceCustomFields;
@Expose
@SerializedName ("EnableServiceCustomDataPostInvoiceClose")
private boolean enableServiceCustomDataPostInvoiceClose;
@Expose
@SerializedName ("EnableServiceCustomData")
private boolean enableServiceCustomData;

/**
 * Its JSON key is the snake_case "enable_parallel_services_center", while the other keys here are
 * PascalCase; Gson matches keys exactly, so only that spelling sets this field.
 */
@Expose
@SerializedName ("enable_parallel_services_center")
private boolean enableParallelServicesInCenter;

public boolean isEnableParallelServicesInCenter() {
	return enableParallelServicesInCenter;
}

public void setEnableParallelServicesInCenter(boolean enableParallelServicesInCenter) {
	this.enableParallelServicesInCenter = enableParallelServicesInCenter;
}

public void setEnableTipAndSSGDashboards(boolean enableTipAndSSGDashboards) {
	this.enableTipAndSSGDashboards = enableTipAndSSGDashboards;
}

public boolean isEnableTipAndSSGDashboards() {
	return enableTipAndSSGDashboards;
}

public boolean isEnableSalesDashboards() {
	return enableSalesDashboards;
}

public void setEnableSalesDashboards(boolean enableSalesDashboards) {
	this.enableSalesDashboards = enableSalesDashboards;
}

public boolean isEnablePerformanceDashboards() {
	return enablePerformanceDashboards;
}

public void setEnablePerformanceDashboards(boolean enablePerformanceDashboards) {
	this.enablePerformanceDashboards = enablePerformanceDashboards;
}

public boolean isEnableSummaryDashboards() {
	return enableSummaryDashboards;
}

public void setEnableSummaryDashboards(boolean enableSummaryDashboards) {
	this.enableSummaryDashboards = enableSummaryDashboards;
}

public boolean isEnforceServiceCustomFields() {
	return enforceServiceCustomFields;
}

public void setEnforceServiceCustomFields(boolean enforceServiceCustomFields) {
	this.enforceServiceCustomFields = enforceServiceCustomFields;
}

public boolean isEnableServiceCustomData() {
	return enableServiceCustomData;
}

public void setEnableServiceCustomData(boolean enableServiceCustomData) {
	this.enableServiceCustomData = enableServiceCustomData;
}

public boolean isEnableServiceCustomDataPostInvoiceClose() {
	return enableServiceCustomDataPostInvoiceClose;
}

public void setEnableServiceCustomDataPostInvoiceClose(boolean enableServiceCustomDataPostInvoiceClose) {
	this.enableServiceCustomDataPostInvoiceClose = enableServiceCustomDataPostInvoiceClose;
}


public boolean isAllowGuestAppointmentsOverlap() {
	return allowGuestAppointmentsOverlap;
}

public void setAllowGuestAppointmentsOverlap(boolean allowGuestAppointmentsOverlap) {
	this.allowGuestAppointmentsOverlap = allowGuestAppointmentsOverlap;
}

public boolean isCommentsMandatoryForCancelNoShow() {
	return isCommentsMandatoryForCancelNoShow;
}

public void setCommentsMandatoryForCancelNoShow(boolean commentsMandatoryForCancelNoShow) {
	// Assigns the field without this. because the parameter name differs from the field name.
	isCommentsMandatoryForCancelNoShow = commentsMandatoryForCancelNoShow;
}

public boolean isEnableSurpriseBooking() {
	return enableSurpriseBooking;
}

public void setEnableSurpriseBooking(boolean enableSurpriseBooking) {
	this.enableSurpriseBooking = enableSurpriseBooking;
}

public boolean isEnableEmployeeDashboards() {
	return enableEmployeeDashboards;
}

public void setEnableEmployeeDashboards(boolean enableEmployeeDashboards) {
	this.enableEmployeeDashboards = enableEmployeeDashboards;
}

public boolean isEnablePayrollDashboards() {
	return enablePayrollDashboards;
}

public void setEnablePayrollDashboards(boolean enablePayrollDashboards) {
	this.enablePayrollDashboards = enablePayrollDashboards;
}

public boolean isTakeCenterFeedback() {
	return takeCenterFeedback;
}

public void setTakeCenterFeedback(boolean takeCenterFeedback) {
	this.takeCenterFeedback = takeCenterFeedback;
}

@SerializedName ("EnableAppointmentBook")
private boolean appointmentBookEnabled;

public boolean isAppointmentBookEnabled() {
    return appointmentBookEnabled;
}
}
