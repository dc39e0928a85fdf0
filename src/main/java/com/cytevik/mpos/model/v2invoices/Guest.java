/*
 * Models a guest profile as Gson maps it from JSON: names, contact numbers with structured phone
 * models, birth and anniversary dates, and an address with state, country and nationality objects.
 * It also holds referral data, messaging consents, merge targets, center, login fields, forms and
 * loyalty data, and it travels between Android components as a Parcelable. Most fields cross the
 * parcel through writeValue and readValue, which tag each value with its type so nulls and boxed
 * Integers and Booleans survive, while the form list uses a typed list. The parcel constructor
 * must read in exactly the order writeToParcel writes.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Guest implements Parcelable {



    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Code")
    private String code;

    @Expose
    @SerializedName("FirstName")
    private String firstName;

    @Expose
    @SerializedName("MiddleName")
    private String middleName;

    @Expose
    @SerializedName("LastName")
    private String lastName;

    @Expose
    @SerializedName("Email")
    private String email;

    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;

    /**
     * Structured companions like this one sit next to the plain phone string. Each one travels
     * through writeValue, so its runtime class must be a type writeValue accepts, such as a
     * Parcelable, or the write throws.
     */
    @Expose
    @SerializedName("MobilePhoneModel")
    private MobilePhoneModel mobilePhoneModel;

    @Expose
    @SerializedName("HomePhone")
    private String homePhone;

    @Expose
    @SerializedName("HomePhoneModel")
    private PhoneNumberInfo homePhoneModel;


    @Expose
    @SerializedName("WorkPhone")
    private String workPhone;

    @Expose
    @SerializedName("WorkPhoneModel")
    private PhoneNumber workPhoneModel;



    /**
     * Primitive int, so it is 0 when the JSON omits it. It is boxed on write and unboxed on read,
     * and that cannot fail because writing an int never stores null.
     */
    @Expose
    @SerializedName("Gender")
    private int gender;

    @Expose
    @SerializedName("DateOfBirth")
    private String dateOfBirth;

    @Expose
    @SerializedName("AnniversaryDate")
    private String anniversaryDate;

    @Expose
    @SerializedName("Address1")
    private String address1;

    @Expose
    @SerializedName("Address2")
    private String address2;

    @Expose
    @SerializedName("City")
    private String city;


    @Expose
    @SerializedName("PostalCode")
    private String postalCode;

    /**
     * State, country and nationality are nested objects rather than strings, and each is passed
     * whole through writeValue.
     */
    @Expose
    @SerializedName("State")
    private NamedCode state;

    @Expose
    @SerializedName("Country")
    private Country country;

    @Expose
    @SerializedName("Nationality")
    private Country2 nationality;

    @Expose
    @SerializedName("ReferralSource")
    private OrgReferral referralSource;

    @Expose
    @SerializedName("ReferredGuestId")
    private String referredGuestId;

    /**
     * The consent flags are boxed Booleans, so null stays distinct from false both when read from
     * JSON and after a parcel round trip.
     */
    @Expose
    @SerializedName("ReceiveTransactionalSms")
    private Boolean receiveTransactionalSms;

    @Expose
    @SerializedName("ReceiveMarketingEmail")
    private Boolean receiveMarketingEmail;

    @Expose
    @SerializedName("ReceiveTransactionalEmail")
    private Boolean receiveTransactionalEmail;

    @Expose
    @SerializedName("ReceiveMarketingSms")
    private Boolean receiveMarketingSms;

    @Expose
    @SerializedName("CreationDate")
    private String creationDate;

    @Expose
    @SerializedName("LastUpdated")
    private String lastUpdated;

    @Expose
    @SerializedName("MergeIntoCode")
    private String mergeIntoCode;

    @Expose
    @SerializedName("MergeIntoGuestId")
    private String mergeIntoGuestId;

    @Expose
    @SerializedName("CenterId")
    private String centerId;

    @Expose
    @SerializedName("CenterCode")
    private String centerCode;


    @Expose
    @SerializedName("CenterName")
    private String centerName;


    @Expose
    @SerializedName("GuestIndicator")
    private String guestIndicator;





    /**
     * Boxed Integer, so a missing value stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("IsMember")
    private Integer isMember;

    @Expose
    @SerializedName("DOB_IncompleteYear")
    private String dOBIncompleteYear;



    /**
     * Login-related strings such as this one go through the parcel in the same way as every other
     * string field.
     */
    @Expose
    @SerializedName("Password")
    private String password;

    @Expose
    @SerializedName("UserName")
    private String userName;


        @Expose
    @SerializedName("FacebookUserId")
    private String facebookUserId;


    @Expose
    @SerializedName("OldPassword")
    private String oldPassword;


    @Expose
    @SerializedName("OptInForLoyaltyProgram")
    private Boolean optInForLoyaltyProgram;


    @Expose
    @SerializedName("IsOnlineGuest")
    private Boolean isOnlineGuest;


    /**
     * Primitive, so it is false when the JSON lacks the key.
     */
    @Expose
    @SerializedName("IsVirtualGuest")
    private boolean isVirtualGuest;



    /**
     * Starts as null, so callers of getFormDetails must handle null when the JSON has no forms.
     */
    @Expose
    @SerializedName("FormDetails")
    private List<InvoiceForm> formDetails = null;



    @Expose
    @SerializedName("IsMinors")
    private Boolean isMinors;

    @Expose
    @SerializedName("LpTierInfo")
    private String lpTierInfo;



    @Expose
    @SerializedName("GuestIndicatorValue")
    private GuestFlags guestIndicatorValue;


    @Expose
    @SerializedName("IsMemberbershipAddOnUser")
    private Integer isMemberbershipAddOnUser;

    /**
     * Each field is read in writeToParcel's order. readValue returns an object of whatever type
     * was tagged at write time, so each cast must match the type written in that slot or a
     * ClassCastException follows. Nested classes are resolved through their own class loaders.
     */
    protected Guest(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        firstName = (String) in.readValue(String.class.getClassLoader());
        middleName = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        mobileNumber = (String) in.readValue(String.class.getClassLoader());
        mobilePhoneModel = (MobilePhoneModel) in.readValue(MobilePhoneModel.class.getClassLoader());
        homePhone = (String) in.readValue(String.class.getClassLoader());
        homePhoneModel = (PhoneNumberInfo)in.readValue(PhoneNumberInfo.class.getClassLoader());
        workPhone = (String) in.readValue(String.class.getClassLoader());
        workPhoneModel = (PhoneNumber)  in.readValue(PhoneNumber.class.getClassLoader());
        // The value is cast to Integer and then auto-unboxed into the int field. This relies on
        // writeToParcel having boxed a non-null int in this slot.
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        dateOfBirth = (String) in.readValue(String.class.getClassLoader());
        anniversaryDate = (String) in.readValue(String.class.getClassLoader());
        address1 = (String) in.readValue(String.class.getClassLoader());
        address2 = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        postalCode = (String) in.readValue(String.class.getClassLoader());
        state = (NamedCode) in.readValue(NamedCode.class.getClassLoader());
        country = (Country) in.readValue(Country.class.getClassLoader());
        nationality = (Country2) in.readValue(Country2.class.getClassLoader());
        referralSource = (OrgReferral) in.readValue(OrgReferral.class.getClassLoader());
        referredGuestId = (String) in.readValue(String.class.getClassLoader());
        receiveTransactionalSms = (Boolean) in.readValue(Boolean.class.getClassLoader());
        receiveMarketingEmail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        receiveTransactionalEmail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        receiveMarketingSms = (Boolean) in.readValue(Boolean.class.getClassLoader());
        creationDate = (String) in.readValue(String.class.getClassLoader());
        lastUpdated = (String) in.readValue(String.class.getClassLoader());
        mergeIntoCode = (String) in.readValue(String.class.getClassLoader());
        mergeIntoGuestId = (String) in.readValue(String.class.getClassLoader());
        centerId = (String) in.readValue(String.class.getClassLoader());
        centerCode = (String) in.readValue(String.class.getClassLoader());
        centerName = (String)in.readValue(String.class.getClassLoader());
        guestIndicator = (String) in.readValue(String.class.getClassLoader());
        isMember = (Integer) in.readValue(Integer.class.getClassLoader());
        dOBIncompleteYear = (String) in.readValue(String.class.getClassLoader());
        password = (String) in.readValue(String.class.getClassLoader());
        userName = (String) in.readValue(String.class.getClassLoader());
        facebookUserId = (String) in.readValue(String.class.getClassLoader());
        oldPassword = (String) in.readValue(String.class.getClassLoader());
        optInForLoyaltyProgram = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The form list is the only typed list in the sequence and is rebuilt through
        // InvoiceForm's CREATOR. A null list written by writeTypedList reads back as null.
        formDetails = in.createTypedArrayList(InvoiceForm.CREATOR);
        isMinors = (Boolean)in.readValue(Boolean.class.getClassLoader());
        lpTierInfo = (String)in.readValue(String.class.getClassLoader());
        guestIndicatorValue = (GuestFlags) in.readValue(GuestFlags.class.getClassLoader());
        isMemberbershipAddOnUser = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Returns the plain number string, while the structured form is available from
     * getMobilePhoneModel.
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    public MobilePhoneModel getMobilePhoneModel() {
        return mobilePhoneModel;
    }

    /**
     * Returns the boxed value, so callers must allow for null when the JSON lacked the flag.
     */
    public Boolean getIsOnlineGuest() {
        return isOnlineGuest;
    }

    public boolean isVirtualGuest() {
        return isVirtualGuest;
    }

    /**
     * These setters let a guest made with the no-argument constructor be filled in directly rather
     * than from JSON.
     */
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGuestIndicator(String guestIndicator) {
        this.guestIndicator = guestIndicator;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsMinors(Boolean isMinors) {
        this.isMinors = isMinors;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMobilePhoneModel(MobilePhoneModel mobilePhoneModel) {
        this.mobilePhoneModel = mobilePhoneModel;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns the field's own list, not a copy, so a caller's changes affect this guest, and the
     * result may be null.
     */
    public List<InvoiceForm> getFormDetails() {
        return formDetails;
    }

    /**
     * Returns 0 when no gender was supplied, because the field is a primitive.
     */
    public int getGender() {
        return gender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGuestIndicator() {
        return guestIndicator;
    }

    /**
     * Returns the structured GuestFlags object, which sits alongside the plain guestIndicator
     * string. It can be set only from JSON or from a parcel, since no setter exists for it.
     */
    public GuestFlags getGuestIndicatorValue() {
        return guestIndicatorValue;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes each value with a type tag and handles null, so optional strings,
        // Booleans and Integers all round-trip. The order of these calls defines the layout the
        // parcel constructor reads.
        dest.writeValue(id);
        dest.writeValue(code);
        dest.writeValue(firstName);
        dest.writeValue(middleName);
        dest.writeValue(lastName);
        dest.writeValue(email);
        dest.writeValue(mobileNumber);
        dest.writeValue(mobilePhoneModel);
        dest.writeValue(homePhone);
        dest.writeValue(homePhoneModel);
        dest.writeValue(workPhone);
        dest.writeValue(workPhoneModel);
        // The int gender is boxed to Integer here, which is the type the constructor casts back
        // to.
        dest.writeValue(gender);
        dest.writeValue(dateOfBirth);
        dest.writeValue(anniversaryDate);
        dest.writeValue(address1);
        dest.writeValue(address2);
        dest.writeValue(city);
        dest.writeValue(postalCode);
        dest.writeValue(state);
        dest.writeValue(country);
        dest.writeValue(nationality);
        dest.writeValue(referralSource);
        dest.writeValue(referredGuestId);
        dest.writeValue(receiveTransactionalSms);
        dest.writeValue(receiveMarketingEmail);
        dest.writeValue(receiveTransactionalEmail);
        dest.writeValue(receiveMarketingSms);
        dest.writeValue(creationDate);
        dest.writeValue(lastUpdated);
        dest.writeValue(mergeIntoCode);
        dest.writeValue(mergeIntoGuestId);
        dest.writeValue(centerId);
        dest.writeValue(centerCode);
        dest.writeValue(centerName);
        dest.writeValue(guestIndicator);
        dest.writeValue(isMember);
        dest.writeValue(dOBIncompleteYear);
        dest.writeValue(password);
        dest.writeValue(userName);
        dest.writeValue(facebookUserId);
        dest.writeValue(oldPassword);
        dest.writeValue(optInForLoyaltyProgram);
        // Written with writeTypedList rather than writeValue, so the reader must call
        // createTypedArrayList at this same position.
        dest.writeTypedList(formDetails);
        dest.writeValue(isMinors);
        dest.writeValue(lpTierInfo);
        dest.writeValue(guestIndicatorValue);
        dest.writeValue(isMemberbershipAddOnUser);
    }

    /**
     * Rebuilds a guest through the protected parcel constructor for Intents, Bundles and other
     * consumers of parcels.
     */
    public static final Parcelable.Creator<Guest> CREATOR = new Parcelable.Creator<Guest>() {
        @Override
        public Guest createFromParcel(Parcel in) {
            return new Guest(in);
        }

        @Override
        public Guest[] newArray(int size) {
            return new Guest[size];
        }
    };

    /**
     * Returns the loyalty tier info as the raw string taken from JSON.
     */
    public String getLpTierInfo() {
        return lpTierInfo;
    }

    /**
     * No-argument constructor, which Gson can use so that field initializers run, and which
     * callers use before applying the setters.
     */
    public Guest() {
    }
}
