/*
 * Request body for the guest validation check, written with Gson keys in PascalCase. The class has
 * only setters, so it is built up and serialized, never read back. With Gson's default settings,
 * any field left unset is omitted from the JSON.
 */
package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.MobilePhoneModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of POST api/Guests/CheckValidationsForUser: the guest's name, e-mail and mobile phone to
 * check against the center's mandatory fields.
 */
public class CheckGuestMandatoryRequest {

    @SerializedName("CenterId")
    @Expose
    private String centerId;
    @SerializedName("GuestId")
    @Expose
    private String guestId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    /**
     * The Java name is userEmail, but the JSON key is "Email".
     */
    @SerializedName("Email")
    @Expose
    private String userEmail;
    /**
     * The phone is sent as a nested MobilePhoneModel object, not as a flat string.
     */
    @SerializedName("MobilePhone")
    @Expose
    private MobilePhoneModel mobilePhoneModel;

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setMobilePhoneModel(MobilePhoneModel mobilePhoneModel) {
        this.mobilePhoneModel = mobilePhoneModel;
    }
}
