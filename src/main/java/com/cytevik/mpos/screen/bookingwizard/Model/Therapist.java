/*
 * Holds one therapist record that Gson fills from JSON, matching PascalCase keys such as
 * "ScaledPrice" to fields through @SerializedName. Every field is a reference type, so a key that
 * is missing or sent as null leaves its field null rather than zero or false. Nothing is computed:
 * getters return the stored value and setters overwrite it.
 */
package com.cytevik.mpos.screen.bookingwizard.Model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Therapist {

    /**
     * Kept as a String. Gson also accepts a JSON number here and stores its text.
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
     * Integer rather than int, so an absent "Gender" stays null. Unboxing that null into an int
     * throws NullPointerException.
     */
    @SerializedName("Gender")
    private Integer gender;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    /**
     * This field has three states: true, false, or null when "IsAvailable" is missing. A test such
     * as if (getIsAvailable()) throws NullPointerException on null.
     */
    @SerializedName("IsAvailable")
    private Boolean isAvailable;
    /**
     * Both doubles are stored exactly as sent. Nothing here derives ScaledPrice from
     * ScalingFactor.
     */
    @SerializedName("ScalingFactor")
    private Double scalingFactor;
    @SerializedName("ScaledPrice")
    private Double scaledPrice;
    /**
     * Boxed like Gender, so a missing "ServiceTime" reads back as null.
     */
    @SerializedName("ServiceTime")
    private Integer serviceTime;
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

    public String getVanityImageUrlPx100() {
        return vanityImageUrl;
    }

    public String getVanityImageUrlPx200() {
        return vanityImageUrl;
    }

    /**
     * Writes straight to the field with no checks; passing null clears the stored URL.
     */
    @SerializedName("VanityImageUrl")
    public void setVanityImageUrl(String vanityImageUrl) {
        this.vanityImageUrl = vanityImageUrl;
    }

}
