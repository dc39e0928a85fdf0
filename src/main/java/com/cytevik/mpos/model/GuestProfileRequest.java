/*
 * Request body for a guest profile, filled through setters with first name, center, guest id,
 * mobile phone and email. Only firstName and centerId carry Expose. A Gson instance set to exclude
 * fields without Expose would therefore drop the other three.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestProfileRequest {

    @Expose
    @SerializedName("FirstName")
    private String firstName;

    @Expose
    @SerializedName("CenterId")
    private String centerId;

    @SerializedName("GuestId")
    private String guestId;

    @SerializedName("MobilePhoneModel")
    private com.cytevik.mpos.model.v2invoices.MobilePhoneModel mobilePhoneModel;

    /**
     * This key is camelCase, unlike the PascalCase keys beside it, and it is sent exactly as
     * written.
     */
    @SerializedName("userEmail")
    private String userEmail;

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setMobilePhoneModel(com.cytevik.mpos.model.v2invoices.MobilePhoneModel mobilePhoneModel) {
        this.mobilePhoneModel = mobilePhoneModel;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
