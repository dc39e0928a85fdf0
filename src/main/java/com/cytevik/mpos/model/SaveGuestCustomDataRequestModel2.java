/*
 * Builds a guest custom-data request whose JSON uses camel-case keys, unlike the capitalized keys
 * of SaveGuestCustomDataRequestModel. Besides the guest id, contact values and field values, it
 * carries an appointment id, an app version, account, user and employee identifiers, a password
 * and a method name, all plain strings set by the caller. Gson writes the fields in declaration
 * order, so fieldValues comes last in the JSON.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SaveGuestCustomDataRequestModel2 {

    @SerializedName("guestId")
    private String guestId;
    @SerializedName("appointmentId")
    private String appointmentId;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("accountName")
    private String accountName;
    @SerializedName("userName")
    private String userName;
    /**
     * Kept as plain text in the object and written by Gson like any other string field, so it
     * appears as is in the serialized body.
     */
    @SerializedName("userPassword")
    private String userPassword;
    @SerializedName("userId")
    private String userId;
    @SerializedName("employeeId")
    private String employeeId;
    /**
     * A free-form string sent under methodName; nothing in the class limits its values.
     */
    @SerializedName("methodName")
    private String methodName;
    /**
     * Left null unless set, in which case Gson omits the contactFieldValues key by default.
     */
    @SerializedName("contactFieldValues")
    private ContactFieldValues contactFieldValues;
    /**
     * Initialized empty and written last; for example, a request with no field values ends with
     * "fieldValues":[].
     */
    @SerializedName("fieldValues")
    private List<FieldValue> fieldValues = new ArrayList<>();

    @SerializedName("guestId")
    public String getGuestId() {
        return guestId;
    }

    @SerializedName("guestId")
    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    @SerializedName("appointmentId")
    public String getAppointmentId() {
        return appointmentId;
    }

    @SerializedName("appointmentId")
    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    @SerializedName("appVersion")
    public String getAppVersion() {
        return appVersion;
    }

    @SerializedName("appVersion")
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @SerializedName("accountName")
    public String getAccountName() {
        return accountName;
    }

    @SerializedName("accountName")
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    @SerializedName("userName")
    public String getUserName() {
        return userName;
    }

    @SerializedName("userName")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @SerializedName("userPassword")
    public String getUserPassword() {
        return userPassword;
    }

    @SerializedName("userPassword")
    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    @SerializedName("userId")
    public String getUserId() {
        return userId;
    }

    @SerializedName("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @SerializedName("employeeId")
    public String getEmployeeId() {
        return employeeId;
    }

    @SerializedName("employeeId")
    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    @SerializedName("methodName")
    public String getMethodName() {
        return methodName;
    }

    @SerializedName("methodName")
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    @SerializedName("contactFieldValues")
    public ContactFieldValues getContactFieldValues() {
        return contactFieldValues;
    }

    @SerializedName("contactFieldValues")
    public void setContactFieldValues(ContactFieldValues contactFieldValues) {
        this.contactFieldValues = contactFieldValues;
    }

    /**
     * Returns the stored list itself, so adding to it changes what gets serialized.
     */
    @SerializedName("fieldValues")
    public List<FieldValue> getFieldValues() {
        return fieldValues;
    }

    /**
     * Passing null drops the initial empty list, and Gson then leaves fieldValues out of the JSON.
     */
    @SerializedName("fieldValues")
    public void setFieldValues(List<FieldValue> fieldValues) {
        this.fieldValues = fieldValues;
    }
}
