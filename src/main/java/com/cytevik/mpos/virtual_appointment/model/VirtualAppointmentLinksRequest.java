/*
 * Request body holding one link for SMS and one for email; Gson writes the fields under the JSON
 * keys sms and email, and either may be left null.
 */
package com.cytevik.mpos.virtual_appointment.model;

import com.google.gson.annotations.SerializedName;

public class VirtualAppointmentLinksRequest {

    @SerializedName("sms")
    private String smsLink;

    @SerializedName("email")
    private String emailLink;

    public String getSmsLink() {
        return smsLink;
    }

    public void setSmsLink(String smsLink) {
        this.smsLink = smsLink;
    }

    public String getEmailLink() {
        return emailLink;
    }

    public void setEmailLink(String emailLink) {
        this.emailLink = emailLink;
    }
}
