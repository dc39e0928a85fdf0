/*
 * Customer profile body that Gson maps to and from JSON: name, contact details, address, date
 * fields, phone numbers, consent flags for marketing and transactional messages, and a referral
 * source. The class has no accessors, so Gson reflection is how its values are set and read.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.MobilePhoneModel;

public class CustomerProfile {

    @SerializedName("address1")
    private String address1;

    @SerializedName("address2")
    private String address2;

    @SerializedName("anniversarydate")
    private String anniversarydate;

    @SerializedName("city")
    private String city;

    @SerializedName("countryFK")
    private String countryFK;

    /**
     * Birth and anniversary dates appear under several keys (dob, dob_incompleteyear, dtDOB,
     * anniversarydate, dtAnniversaryDate), all as Strings; the class does no date parsing.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("dob_incompleteyear")
    private String dobIncompleteyear;

    @SerializedName("dtAnniversaryDate")
    private String dtAnniversaryDate;

    @SerializedName("dtDOB")
    private String dtDOB;

    @SerializedName("email")
    private String email;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("gender")
    private String gender;

    /**
     * Each phone appears twice, as plain text and as a MobilePhoneModel model.
     */
    @SerializedName("HomePhoneModel")
    private MobilePhoneModel homePhoneModel;

    @SerializedName("homephone")
    private String homephone;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("MobilePhoneModel")
    private MobilePhoneModel mobilePhoneModel;

    /**
     * Four separate consent flags, marketing and transactional for email and for SMS; each is
     * false when its key is missing.
     */
    @SerializedName("receiveMarketingEMail")
    private boolean receiveMarketingEMail;

    @SerializedName("receiveMarketingSMS")
    private boolean receiveMarketingSMS;

    @SerializedName("receiveTransactionalEMail")
    private boolean receiveTransactionalEMail;

    @SerializedName("receiveTransactionalSMS")
    private boolean receiveTransactionalSMS;

    @SerializedName("referralsourceid")
    private String referralsourceid;

    @SerializedName("stateFK")
    private String stateFK;

    @SerializedName("userId")
    private String userId;

    @SerializedName("WorkPhoneModel")
    private MobilePhoneModel workPhoneModel;

    /**
     * Plain-text phones sit beside the model fields, and the keys differ in case, as with
     * workphone and WorkPhoneModel, so each must match exactly.
     */
    @SerializedName("workphone")
    private String workphone;

    @SerializedName("zipCode")
    private String zipCode;
}
