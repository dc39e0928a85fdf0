/*
 * Therapist record that Gson fills from JSON, with each field bound to the key in its annotation:
 * identity and contact details, names, gender, availability, a scaling factor with a scaled price,
 * a service time and an image URL. Every numeric and flag field is a wrapper type, so any of them
 * is null when its key is absent, and unboxing it then throws a NullPointerException.
 */
package com.cytevik.mpos.model.modelnew;

import com.google.gson.annotations.SerializedName;

public class Therapist {

    /**
     * Kept as a string exactly as the JSON gives it.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("ShortName")
    private String shortName;
    @SerializedName("FullName")
    private String fullName;
    @SerializedName("Email")
    private String email;
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    @SerializedName("MobilePhoneModel")
    private String mobilePhoneModel;
    /**
     * Kept as the raw Integer code from the JSON, and nothing here maps it to a label.
     */
    @SerializedName("Gender")
    private Integer gender;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("IsAvailable")
    private Boolean isAvailable;
    /**
     * Stored as received. This class multiplies nothing by it, and scaledPrice is read from its
     * own key rather than derived from this value.
     */
    @SerializedName("ScalingFactor")
    private Double scalingFactor;
    @SerializedName("ScaledPrice")
    private Double scaledPrice;
    /**
     * Raw Integer from the JSON, with no unit applied or converted here.
     */
    @SerializedName("ServiceTime")
    private Integer serviceTime;
    /**
     * A single URL string, which the Px100 and Px200 getters below also return.
     */
    @SerializedName("VanityImageUrl")
    private String vanityImageUrl;

    @SerializedName("Id")
    public String getId() {
        return id;
    }

    @SerializedName("Id")
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("ShortName")
    public String getShortName() {
        return shortName;
    }

    @SerializedName("ShortName")
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @SerializedName("FullName")
    public String getFullName() {
        return fullName;
    }

    @SerializedName("FullName")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @SerializedName("Email")
    public String getEmail() {
        return email;
    }

    @SerializedName("Email")
    public void setEmail(String email) {
        this.email = email;
    }

    @SerializedName("PhoneNumber")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @SerializedName("PhoneNumber")
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @SerializedName("MobilePhoneModel")
    public String getMobilePhoneModel() {
        return mobilePhoneModel;
    }

    @SerializedName("MobilePhoneModel")
    public void setMobilePhoneModel(String mobilePhoneModel) {
        this.mobilePhoneModel = mobilePhoneModel;
    }

    @SerializedName("Gender")
    public Integer getGender() {
        return gender;
    }

    @SerializedName("Gender")
    public void setGender(Integer gender) {
        this.gender = gender;
    }

    @SerializedName("FirstName")
    public String getFirstName() {
        return firstName;
    }

    @SerializedName("FirstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @SerializedName("LastName")
    public String getLastName() {
        return lastName;
    }

    @SerializedName("LastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Named getIsAvailable because the field is isAvailable. It returns the Boolean as is, which
     * may be null.
     */
    @SerializedName("IsAvailable")
    public Boolean getIsAvailable() {
        return isAvailable;
    }

    @SerializedName("IsAvailable")
    public void setIsAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    @SerializedName("ScalingFactor")
    public Double getScalingFactor() {
        return scalingFactor;
    }

    @SerializedName("ScalingFactor")
    public void setScalingFactor(Double scalingFactor) {
        this.scalingFactor = scalingFactor;
    }

    @SerializedName("ScaledPrice")
    public Double getScaledPrice() {
        return scaledPrice;
    }

    @SerializedName("ScaledPrice")
    public void setScaledPrice(Double scaledPrice) {
        this.scaledPrice = scaledPrice;
    }

    @SerializedName("ServiceTime")
    public Integer getServiceTime() {
        return serviceTime;
    }

    @SerializedName("ServiceTime")
    public void setServiceTime(Integer serviceTime) {
        this.serviceTime = serviceTime;
    }

    @SerializedName("VanityImageUrl")
    public String getVanityImageUrl() {
        return vanityImageUrl;
    }

    /**
     * Returns the stored URL unchanged, the same string as getVanityImageUrl.
     */
    public String getVanityImageUrlPx100() {
        return vanityImageUrl;
    }

    /**
     * Also returns the stored URL unchanged, so all three image getters yield the same value.
     */
    public String getVanityImageUrlPx200() {
        return vanityImageUrl;
    }

    @SerializedName("VanityImageUrl")
    public void setVanityImageUrl(String vanityImageUrl) {
        this.vanityImageUrl = vanityImageUrl;
    }

}
