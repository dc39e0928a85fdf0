/*
 * Models one guest record as Gson reads and writes it, with personal, address, preference,
 * referral and primary-employee objects nested under snake_case keys. Its equals and hashCode
 * combine the id with the nested objects' own equals. What counts as the same guest therefore
 * depends on those classes too, and each of them compares only some of its fields.
 */
package com.cytevik.mpos.model.guest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import customer.Employee;

public class GuestInfo {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("personal_info")
    @Expose
    private PersonalInfo personalInfo;
    @SerializedName("address_info")
    @Expose
    private AddressInfo addressInfo;
    @SerializedName("preferences")
    @Expose
    private Preferences preferences;
    /**
     * Typed as Object, so Gson fills it with whatever generic structure the JSON holds, such as a
     * map, list, string or double. Callers must check the runtime type before using it.
     */
    @SerializedName("tags")
    @Expose
    private Object tags;
    @SerializedName("referral")
    @Expose
    private Referral referral;
    @SerializedName("primary_employee")
    @Expose
    private Employee primaryEmployee;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

    public Object getTags() {
        return tags;
    }

    public void setTags(Object tags) {
        this.tags = tags;
    }

    public Referral getReferral() {
        return referral;
    }

    public void setReferral(Referral referral) {
        this.referral = referral;
    }

    public Employee getPrimaryEmployee() {
        return primaryEmployee;
    }

    public void setPrimaryEmployee(Employee primaryEmployee) {
        this.primaryEmployee = primaryEmployee;
    }

    /**
     * Compares id and the five nested objects but not code, centerId or tags. Two records that
     * differ only in code therefore compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GuestInfo guestInfo = (GuestInfo) o;
        return Objects.equals(id, guestInfo.id) &&
                Objects.equals(personalInfo, guestInfo.personalInfo) &&
                Objects.equals(addressInfo, guestInfo.addressInfo) &&
                Objects.equals(preferences, guestInfo.preferences) &&
                Objects.equals(referral, guestInfo.referral) &&
                Objects.equals(primaryEmployee, guestInfo.primaryEmployee);
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects keep equal hash codes. Add
     * or drop a field in both methods together.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, personalInfo, addressInfo, preferences, referral, primaryEmployee);
    }
}
