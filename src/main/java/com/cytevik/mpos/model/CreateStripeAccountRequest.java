/*
 * Holds a center id, an email, two address lines, a phone number and one boolean, which Gson
 * writes out under the keys named in the annotations. Callers fill it through the setters before
 * serialization, and nothing here validates or trims the values.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CreateStripeAccountRequest {

    /**
     * With default Gson settings, a string field left null is omitted from the output JSON rather
     * than written as null.
     */
    @SerializedName("CenterId")
    private String centerId;

    @SerializedName("AccountEmail")
    private String accountEmail;

    @SerializedName("AddressLine1")
    private String addressLine1;

    @SerializedName("AddressLine2")
    private String addressLine2;

    @SerializedName("ContactPhone")
    private String contactPhone;

    /**
     * Being a primitive, this flag is written to the JSON in every case and is false unless
     * setEnablePayworks(true) was called.
     */
    @SerializedName("EnablePayworks")
    private boolean enablePayworks;


    /**
     * The accessor annotations repeat the field keys; a key change must be made on the field and
     * on both accessors, or they will disagree.
     */
    @SerializedName("CenterId")
    public String getCenterId() {
        return centerId;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    @SerializedName("AccountEmail")
    public String getAccountEmail() {
        return accountEmail;
    }

    @SerializedName("AccountEmail")
    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }


    @SerializedName("AddressLine1")
    public String getAddressLine1() {
        return addressLine1;
    }

    @SerializedName("AddressLine1")
    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    @SerializedName("AddressLine2")
    public String getAddressLine2() {
        return addressLine2;
    }

    @SerializedName("AddressLine2")
    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }


    @SerializedName("ContactPhone")
    public String getContactPhone() {
        return contactPhone;
    }

    @SerializedName("ContactPhone")
    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * Boolean getter uses the "is" prefix on the field name, giving isEnablePayworks rather than
     * isPayworksEnabled.
     */
    @SerializedName("EnablePayworks")
    public boolean isEnablePayworks() {
        return enablePayworks;
    }

    @SerializedName("EnablePayworks")
    public void setEnablePayworks(boolean enablePayworks) {
        this.enablePayworks = enablePayworks;
    }
}
