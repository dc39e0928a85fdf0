/*
 * Holds a guest's personal details under snake_case JSON keys: names, email, three PhoneNumber
 * objects, coded gender and nationality, date strings and a few flags. Its equals and hashCode use
 * a chosen subset of these fields, and GuestInfo's equality depends on that subset.
 */
package com.cytevik.mpos.model.guest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import customer.PhoneNumber;

public class PersonalInfo {
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Each phone is a nested PhoneNumber object rather than a string, and Gson serializes it as
     * its own JSON object.
     */
    @SerializedName("mobile_phone")
    @Expose
    private PhoneNumber mobilePhone;
    @SerializedName("work_phone")
    @Expose
    private PhoneNumber workPhone;
    @SerializedName("home_phone")
    @Expose
    private PhoneNumber homePhone;
    /**
     * Kept as a raw Integer code; this class maps it to no meaning, and it stays null when the key
     * is absent.
     */
    @SerializedName("gender")
    @Expose
    private Integer gender;
    /**
     * Stored as the string received, and nothing here parses or checks its format. Two different
     * text forms of one date therefore compare unequal.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    /**
     * A boxed Boolean, so a missing key leaves it null rather than false. Callers that unbox it
     * must check for null first.
     */
    @SerializedName("is_minor")
    @Expose
    private Boolean isMinor;

    @SerializedName("nationality_id")
    @Expose
    private Integer nationalityId;

    @SerializedName("anniversary_date")
    @Expose
    private String anniversaryDate;

    @SerializedName("lock_guest_custom_data")
    @Expose
    private Boolean lockGuestCustomData;

    /**
     * Left out of equals and hashCode, like userName and isMinor, so changing it does not change
     * whether two instances compare equal.
     */
    @SerializedName("pan")
    @Expose
    private String pan;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public PhoneNumber getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(PhoneNumber mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public PhoneNumber getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(PhoneNumber workPhone) {
        this.workPhone = workPhone;
    }

    public PhoneNumber getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(PhoneNumber homePhone) {
        this.homePhone = homePhone;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Boolean getIsMinor() {
        return isMinor;
    }

    public void setIsMinor(Boolean isMinor) {
        this.isMinor = isMinor;
    }

    public Integer getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(Integer nationalityId) {
        this.nationalityId = nationalityId;
    }

    public String getAnniversaryDate() {
        return anniversaryDate;
    }

    public void setAnniversaryDate(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public Boolean getLockGuestCustomData() {
        return lockGuestCustomData;
    }

    public void setLockGuestCustomData(Boolean lockGuestCustomData) {
        this.lockGuestCustomData = lockGuestCustomData;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }


    /**
     * Compares twelve fields and leaves out userName, isMinor and pan. For example, two instances
     * identical except for userName "a" versus "b" are equal. Each PhoneNumber is compared through
     * its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PersonalInfo that = (PersonalInfo) o;
        return Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName) &&
                Objects.equals(middleName, that.middleName) &&
                Objects.equals(email, that.email) &&
                Objects.equals(mobilePhone, that.mobilePhone) &&
                Objects.equals(workPhone, that.workPhone) &&
                Objects.equals(homePhone, that.homePhone) &&
                Objects.equals(gender, that.gender) &&
                Objects.equals(dateOfBirth, that.dateOfBirth) &&
                Objects.equals(nationalityId, that.nationalityId) &&
                Objects.equals(anniversaryDate, that.anniversaryDate) &&
                Objects.equals(lockGuestCustomData, that.lockGuestCustomData);
    }

    /**
     * Hashes exactly the twelve fields that equals compares, in the same order, so equal instances
     * get equal hash codes. A field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(firstName, lastName, middleName, email, mobilePhone, workPhone,
                homePhone, gender, dateOfBirth, nationalityId, anniversaryDate, lockGuestCustomData);
    }
}
