/*
 * Maps a person's contact record to and from JSON through Gson: identity, three phone numbers as
 * plain strings and again as phone model objects, email, gender, a postal address, four consent
 * flags for marketing and transactional email and SMS, birth and anniversary dates, and a referral
 * source id. Every member is a bare field with a getter and setter. Nothing validates or converts
 * the data, or keeps the string and object forms of a phone number in step, so callers that change
 * one form must update the other themselves.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.MobilePhoneModel;

public class ContactFieldValues {

	@SerializedName("userId")
	private String userId;

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("lastName")
	private String lastName;

	/**
	 * The three phone numbers are stored twice, as these strings and as the phone model fields at
	 * the end; Gson fills each form only from its own key.
	 */
	@SerializedName("mobile")
	private String mobile;

	@SerializedName("homephone")
	private String homephone;

	@SerializedName("workphone")
	private String workphone;

	/**
	 * Email is kept as given; no format check happens in this class.
	 */
	@SerializedName("email")
	private String email;

	@SerializedName("gender")
	private String gender;

	/**
	 * Address lines, city and zip code are independent strings, each read and written only under
	 * its own key.
	 */
	@SerializedName("address1")
	private String address1;

	@SerializedName("address2")
	private String address2;

	@SerializedName("city")
	private String city;

	/**
	 * stateFK and countryFK are held as strings and passed through as received, with no lookup
	 * here.
	 */
	@SerializedName("stateFK")
	private String stateFK;

	@SerializedName("countryFK")
	private String countryFK;

	@SerializedName("zipCode")
	private String zipCode;

	/**
	 * The four consent flags are primitives, so a key missing from the JSON leaves them false
	 * rather than null.
	 */
	@SerializedName("receiveMarketingEMail")
	private boolean receiveMarketingEMail;

	@SerializedName("receiveMarketingSMS")
	private boolean receiveMarketingSMS;

	@SerializedName("receiveTransactionalEMail")
	private boolean receiveTransactionalEMail;

	@SerializedName("receiveTransactionalSMS")
	private boolean receiveTransactionalSMS;

	/**
	 * Birth date is kept in three string forms under the keys dob_incompleteyear, dob and dtDOB;
	 * none is derived from another here, so each must be set on its own.
	 */
	@SerializedName("dob_incompleteyear")
	private String dobIncompleteyear;

	@SerializedName("dob")
	private String dob;

	@SerializedName("dtDOB")
	private String dtDOB;

	/**
	 * The anniversary date likewise has two independent string forms, anniversarydate and
	 * dtAnniversaryDate.
	 */
	@SerializedName("anniversarydate")
	private String anniversarydate;

	@SerializedName("dtAnniversaryDate")
	private String dtAnniversaryDate;

	@SerializedName("referralsourceid")
	private String referralsourceid;

	/**
	 * All three phone model fields share the MobilePhoneModel type, including the home and work
	 * ones.
	 */
	@SerializedName("MobilePhoneModel")
	private MobilePhoneModel mobilePhoneModel;

	@SerializedName("HomePhoneModel")
	private MobilePhoneModel homePhoneModel;

	@SerializedName("WorkPhoneModel")
	private MobilePhoneModel workPhoneModel;

	/**
	 * Getters return the stored reference and setters overwrite it with no checks, so null is
	 * accepted and stored.
	 */
	@SerializedName("userId")
	public String getUserId() {
		return userId;
	}

	@SerializedName("userId")
	public void setUserId(String userId) {
		this.userId = userId;
	}

	@SerializedName("firstName")
	public String getFirstName() {
		return firstName;
	}

	@SerializedName("firstName")
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	@SerializedName("lastName")
	public String getLastName() {
		return lastName;
	}

	@SerializedName("lastName")
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	@SerializedName("mobile")
	public String getMobile() {
		return mobile;
	}

	@SerializedName("mobile")
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	@SerializedName("homephone")
	public String getHomephone() {
		return homephone;
	}

	@SerializedName("homephone")
	public void setHomephone(String homephone) {
		this.homephone = homephone;
	}

	@SerializedName("workphone")
	public String getWorkphone() {
		return workphone;
	}

	@SerializedName("workphone")
	public void setWorkphone(String workphone) {
		this.workphone = workphone;
	}

	@SerializedName("email")
	public String getEmail() {
		return email;
	}

	@SerializedName("email")
	public void setEmail(String email) {
		this.email = email;
	}

	@SerializedName("gender")
	public String getGender() {
		return gender;
	}

	@SerializedName("gender")
	public void setGender(String gender) {
		this.gender = gender;
	}

	@SerializedName("address1")
	public String getAddress1() {
		return address1;
	}

	@SerializedName("address1")
	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	@SerializedName("address2")
	public String getAddress2() {
		return address2;
	}

	@SerializedName("address2")
	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	@SerializedName("city")
	public String getCity() {
		return city;
	}

	@SerializedName("city")
	public void setCity(String city) {
		this.city = city;
	}

	@SerializedName("stateFK")
	public String getStateFK() {
		return stateFK;
	}

	@SerializedName("stateFK")
	public void setStateFK(String stateFK) {
		this.stateFK = stateFK;
	}

	@SerializedName("countryFK")
	public String getCountryFK() {
		return countryFK;
	}

	@SerializedName("countryFK")
	public void setCountryFK(String countryFK) {
		this.countryFK = countryFK;
	}

	@SerializedName("zipCode")
	public String getZipCode() {
		return zipCode;
	}

	@SerializedName("zipCode")
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	/**
	 * Boolean getters use the is prefix while the others use get; both read the field directly.
	 */
	@SerializedName("receiveMarketingEMail")
	public boolean isReceiveMarketingEMail() {
		return receiveMarketingEMail;
	}

	@SerializedName("receiveMarketingEMail")
	public void setReceiveMarketingEMail(boolean receiveMarketingEMail) {
		this.receiveMarketingEMail = receiveMarketingEMail;
	}

	@SerializedName("receiveMarketingSMS")
	public boolean isReceiveMarketingSMS() {
		return receiveMarketingSMS;
	}

	@SerializedName("receiveMarketingSMS")
	public void setReceiveMarketingSMS(boolean receiveMarketingSMS) {
		this.receiveMarketingSMS = receiveMarketingSMS;
	}

	@SerializedName("receiveTransactionalEMail")
	public boolean isReceiveTransactionalEMail() {
		return receiveTransactionalEMail;
	}

	@SerializedName("receiveTransactionalEMail")
	public void setReceiveTransactionalEMail(boolean receiveTransactionalEMail) {
		this.receiveTransactionalEMail = receiveTransactionalEMail;
	}

	@SerializedName("receiveTransactionalSMS")
	public boolean isReceiveTransactionalSMS() {
		return receiveTransactionalSMS;
	}

	@SerializedName("receiveTransactionalSMS")
	public void setReceiveTransactionalSMS(boolean receiveTransactionalSMS) {
		this.receiveTransactionalSMS = receiveTransactionalSMS;
	}

	/**
	 * Each date accessor passes the string through untouched, so any format the server uses
	 * reaches callers unchanged.
	 */
	@SerializedName("dob_incompleteyear")
	public String getDobIncompleteyear() {
		return dobIncompleteyear;
	}

	@SerializedName("dob_incompleteyear")
	public void setDobIncompleteyear(String dobIncompleteyear) {
		this.dobIncompleteyear = dobIncompleteyear;
	}

	@SerializedName("dob")
	public String getDob() {
		return dob;
	}

	@SerializedName("dob")
	public void setDob(String dob) {
		this.dob = dob;
	}

	@SerializedName("dtDOB")
	public String getDtDOB() {
		return dtDOB;
	}

	@SerializedName("dtDOB")
	public void setDtDOB(String dtDOB) {
		this.dtDOB = dtDOB;
	}

	@SerializedName("anniversarydate")
	public String getAnniversarydate() {
		return anniversarydate;
	}

	@SerializedName("anniversarydate")
	public void setAnniversarydate(String anniversarydate) {
		this.anniversarydate = anniversarydate;
	}

	@SerializedName("dtAnniversaryDate")
	public String getDtAnniversaryDate() {
		return dtAnniversaryDate;
	}

	@SerializedName("dtAnniversaryDate")
	public void setDtAnniversaryDate(String dtAnniversaryDate) {
		this.dtAnniversaryDate = dtAnniversaryDate;
	}

	@SerializedName("referralsourceid")
	public String getReferralsourceid() {
		return referralsourceid;
	}

	@SerializedName("referralsourceid")
	public void setReferralsourceid(String referralsourceid) {
		this.referralsourceid = referralsourceid;
	}

	/**
	 * The phone model accessors hand out the live object, so changes made through it alter this
	 * record.
	 */
	@SerializedName("MobilePhoneModel")
	public MobilePhoneModel getMobilePhoneModel() {
		return mobilePhoneModel;
	}

	@SerializedName("MobilePhoneModel")
	public void setMobilePhoneModel(MobilePhoneModel mobilePhoneModel) {
		this.mobilePhoneModel = mobilePhoneModel;
	}

	@SerializedName("HomePhoneModel")
	public MobilePhoneModel getHomePhoneModel() {
		return homePhoneModel;
	}

	/**
	 * The given object is stored without copying, so the caller and this record share it.
	 */
	@SerializedName("HomePhoneModel")
	public void setHomePhoneModel(MobilePhoneModel homePhoneModel) {
		this.homePhoneModel = homePhoneModel;
	}

	@SerializedName("WorkPhoneModel")
	public MobilePhoneModel getWorkPhoneModel() {
		return workPhoneModel;
	}

	@SerializedName("WorkPhoneModel")
	public void setWorkPhoneModel(MobilePhoneModel workPhoneModel) {
		this.workPhoneModel = workPhoneModel;
	}

}
