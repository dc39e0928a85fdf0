/*
 * Holds one center's general settings, filled by Gson from a JSON object whose keys are the
 * capitalized strings in the field annotations. Geofence and Labels arrive as whole nested
 * objects; the rest are strings, ints and booleans. Each accessor reads or writes one field with
 * no checks or conversion. getTerminology is a second way to reach the same Labels instance as
 * getLabels.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GeneralSettings {
    /**
     * Gson takes the JSON key from the annotation on the field, not from the copies on the
     * accessors below. Renaming a Java field leaves the mapping alone, but editing an annotation
     * string changes which key is read.
     */
    @SerializedName("CenterEmail")
    private String centerEmail;
    /**
     * Kept as the raw string from the JSON. Nothing here parses it, and it is null when the key is
     * absent.
     */
    @SerializedName("FinancialDataLockDate")
    private String financialDataLockDate;
    @SerializedName("FinancialDataLockDays")
    private int financialDataLockDays;
    @SerializedName("EnforceInactivityLogin")
    private boolean enforceInactivityLogin;
    @SerializedName("TrackEmployeeForPayments")
    private boolean trackEmployeeForPayments;
    @SerializedName("EmployeeCodeMd5Hash")
    private String employeeCodeMd5Hash;
    @SerializedName("CenterCodeMd5Hash")
    private String centerCodeMd5Hash;
    @SerializedName("Geofence")
    private Geofence geofence;
    @SerializedName("CreditCardEntryForAppointment")
    private int creditCardEntryForAppointment;
    @SerializedName("Labels")
    private Labels labels;
    @SerializedName("CenterCountryId")
    private int centerCountryId;
    @SerializedName("GuestKioskEnabled")
    private boolean GuestKioskEnabled;
    @SerializedName("EnableConnect")
    private boolean enableConnect=false;

    @SerializedName("CenterEmail")
    public String getCenterEmail() {
        return centerEmail;
    }

    @SerializedName("CenterEmail")
    public void setCenterEmail(String centerEmail) {
        this.centerEmail = centerEmail;
    }

    @SerializedName("FinancialDataLockDate")
    public String getFinancialDataLockDate() {
        return financialDataLockDate;
    }

    @SerializedName("FinancialDataLockDate")
    public void setFinancialDataLockDate(String financialDataLockDate) {
        this.financialDataLockDate = financialDataLockDate;
    }

    @SerializedName("FinancialDataLockDays")
    public int getFinancialDataLockDays() {
        return financialDataLockDays;
    }

    @SerializedName("FinancialDataLockDays")
    public void setFinancialDataLockDays(int financialDataLockDays) {
        this.financialDataLockDays = financialDataLockDays;
    }

    @SerializedName("EnforceInactivityLogin")
    public boolean isEnforceInactivityLogin() {
        return enforceInactivityLogin;
    }

    @SerializedName("EnforceInactivityLogin")
    public void setEnforceInactivityLogin(boolean enforceInactivityLogin) {
        this.enforceInactivityLogin = enforceInactivityLogin;
    }

    @SerializedName("TrackEmployeeForPayments")
    public boolean isTrackEmployeeForPayments() {
        return trackEmployeeForPayments;
    }

    @SerializedName("TrackEmployeeForPayments")
    public void setTrackEmployeeForPayments(boolean trackEmployeeForPayments) {
        this.trackEmployeeForPayments = trackEmployeeForPayments;
    }

    @SerializedName("EmployeeCodeMd5Hash")
    public String getEmployeeCodeMd5Hash() {
        return employeeCodeMd5Hash;
    }

    @SerializedName("EmployeeCodeMd5Hash")
    public void setEmployeeCodeMd5Hash(String employeeCodeMd5Hash) {
        this.employeeCodeMd5Hash = employeeCodeMd5Hash;
    }

    @SerializedName("CenterCodeMd5Hash")
    public String getCenterCodeMd5Hash() {
        return centerCodeMd5Hash;
    }

    @SerializedName("CenterCodeMd5Hash")
    public void setCenterCodeMd5Hash(String centerCodeMd5Hash) {
        this.centerCodeMd5Hash = centerCodeMd5Hash;
    }

    @SerializedName("Geofence")
    public Geofence getGeofence() {
        return geofence;
    }

    @SerializedName("Geofence")
    public void setGeofence(Geofence geofence) {
        this.geofence = geofence;
    }

    @SerializedName("CreditCardEntryForAppointment")
    public int getCreditCardEntryForAppointment() {
        return creditCardEntryForAppointment;
    }

    @SerializedName("CreditCardEntryForAppointment")
    public void setCreditCardEntryForAppointment(int creditCardEntryForAppointment) {
        this.creditCardEntryForAppointment = creditCardEntryForAppointment;
    }

    @SerializedName("Labels")
    public Labels getLabels() {
        return labels;
    }

    @SerializedName("Labels")
    public void setLabels(Labels labels) {
        this.labels = labels;
    }

    @SerializedName("CenterCountryId")
    public int getCenterCountryId() {
        return centerCountryId;
    }

    @SerializedName("CenterCountryId")
    public void setCenterCountryId(int centerCountryId) {
        this.centerCountryId = centerCountryId;
    }
    /**
     * This pair and the GuestKiosk pair have no accessor annotations, which changes nothing, since
     * mapping follows the fields.
     */
    public boolean isEnableConnect() {
        return enableConnect;
    }

    public void setEnableConnect(boolean enableConnect) {
        this.enableConnect = enableConnect;
    }
    public boolean isGuestKioskEnabled() {
        return GuestKioskEnabled;
    }

    public void setGuestKioskEnabled(boolean guestKioskEnabled) {
        GuestKioskEnabled = guestKioskEnabled;
    }

    /** The organisation's terminology (guest label ...). */
    public Labels getTerminology() {
        // Returns the very object getLabels returns, so a change made through either getter, or a
        // later setLabels, shows through both.
        return labels;
    }
}
