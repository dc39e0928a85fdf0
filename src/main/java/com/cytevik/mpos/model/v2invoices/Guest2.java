/*
 * Holds one guest record that Gson fills from JSON through the @SerializedName keys, and lets it
 * pass between Android components as a Parcelable. writeToParcel flattens every field into a
 * Parcel. The protected Parcel constructor, reached through CREATOR, reads the fields back. The
 * two share no state, only an order: each value must be read with the same type and at the same
 * position it was written, or every later field comes out shifted or garbled. Only the first and
 * last names have getters here.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Guest2 implements Parcelable {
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
     * Written with writeParcelable, so this class and the other nested model types here must
     * implement Parcelable themselves and are rebuilt through their own CREATOR on read.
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
     * Primitive, so a guest whose JSON lacks this key keeps 0, and the Parcel always carries a
     * concrete int.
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
     * The four contact flags are parceled as one byte each through booleanToByte and readBoolean,
     * in the order they are declared.
     */
    @Expose
    @SerializedName("ReceiveTransactionalSms")
    private boolean receiveTransactionalSms;
    @Expose
    @SerializedName("ReceiveMarketingEmail")
    private boolean receiveMarketingEmail;
    @Expose
    @SerializedName("ReceiveTransactionalEmail")
    private boolean receiveTransactionalEmail;
    @Expose
    @SerializedName("ReceiveMarketingSms")
    private boolean receiveMarketingSms;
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
    @Expose
    @SerializedName("IsMember")
    private int isMember;
    @Expose
    @SerializedName("DOB_IncompleteYear")
    private String dOBIncompleteYear;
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
    private boolean optInForLoyaltyProgram;

    /**
     * Starts as an empty list, so a guest built by the no-arg constructor, as Gson does when the
     * key is absent, parcels an empty list rather than null.
     */
    @Expose
    @SerializedName("FormDetails")
    private List<InvoiceForm> formDetails = new ArrayList<>();

    /**
     * Written inline with the same 1/0 byte encoding that booleanToByte uses, and read back with
     * the matching nonzero test.
     */
    @Expose
    @SerializedName("IsMinors")
    private boolean isMinors;

    @Expose
    @SerializedName("LpTierInfo")
    private String lpTierInfo;

    @Expose
    @SerializedName("GuestIndicatorValue")
    private GuestFlags guestIndicatorValue;


    /**
     * Last value written and last value read, so new fields can be appended after it on both sides
     * without moving earlier positions.
     */
    @Expose
    @SerializedName("IsMemberbershipAddOnUser")
    private int isMemberbershipAddOnUser;


    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * No-arg constructor used to build an empty guest, for example by Gson, which then sets the
     * fields by reflection.
     */
    public Guest2() {
    }

    /**
     * 0 declares that the flattened guest holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * writeString and writeParcelable both accept null, so unset text or nested fields are stored
     * as null markers rather than failing. Any change to this sequence must be mirrored line for
     * line in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.firstName);
        dest.writeString(this.middleName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.mobileNumber);
        dest.writeParcelable(this.mobilePhoneModel, flags);
        dest.writeString(this.homePhone);
        dest.writeParcelable(this.homePhoneModel, flags);
        dest.writeString(this.workPhone);
        dest.writeParcelable(this.workPhoneModel, flags);
        dest.writeInt(this.gender);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.anniversaryDate);
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.city);
        dest.writeString(this.postalCode);
        dest.writeParcelable(this.state, flags);
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.nationality, flags);
        dest.writeParcelable(this.referralSource, flags);
        dest.writeString(this.referredGuestId);
        dest.writeByte(booleanToByte(this.receiveTransactionalSms));
        dest.writeByte(booleanToByte(this.receiveMarketingEmail));
        dest.writeByte(booleanToByte(this.receiveTransactionalEmail));
        dest.writeByte(booleanToByte(this.receiveMarketingSms));
        dest.writeString(this.creationDate);
        dest.writeString(this.lastUpdated);
        dest.writeString(this.mergeIntoCode);
        dest.writeString(this.mergeIntoGuestId);
        dest.writeString(this.centerId);
        dest.writeString(this.centerCode);
        dest.writeString(this.centerName);
        dest.writeString(this.guestIndicator);
        dest.writeInt(this.isMember);
        dest.writeString(this.dOBIncompleteYear);
        dest.writeString(this.password);
        dest.writeString(this.userName);
        dest.writeString(this.facebookUserId);
        dest.writeString(this.oldPassword);
        dest.writeByte(booleanToByte(this.optInForLoyaltyProgram));
        // writeTypedList stores the size followed by each element's own flattening, or -1 when the
        // list is null.
        dest.writeTypedList(this.formDetails);
        dest.writeByte((byte) (isMinors ? 1 : 0));
        dest.writeString(this.lpTierInfo);
        dest.writeParcelable(this.guestIndicatorValue, flags);
        dest.writeInt(this.isMemberbershipAddOnUser);
    }

    /**
     * Maps true to 1 and false to 0, for example a guest opted into marketing email writes byte 1
     * at that slot.
     */
    protected byte booleanToByte(boolean b) {
        return (byte) (b ? 1 : 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A mismatch here does not fail at
     * once but assigns values to the wrong fields.
     */
    protected Guest2(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.firstName = in.readString();
        this.middleName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.mobileNumber = in.readString();
        // Passes the nested class's loader so readParcelable can find that class and its CREATOR
        // when unmarshalling.
        this.mobilePhoneModel = in.readParcelable(MobilePhoneModel.class.getClassLoader());
        this.homePhone = in.readString();
        this.homePhoneModel = in.readParcelable(PhoneNumberInfo.class.getClassLoader());
        this.workPhone = in.readString();
        this.workPhoneModel = in.readParcelable(PhoneNumber.class.getClassLoader());
        this.gender = in.readInt();
        this.dateOfBirth = in.readString();
        this.anniversaryDate = in.readString();
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.city = in.readString();
        this.postalCode = in.readString();
        this.state = in.readParcelable(NamedCode.class.getClassLoader());
        this.country = in.readParcelable(Country.class.getClassLoader());
        this.nationality = in.readParcelable(Country2.class.getClassLoader());
        this.referralSource = in.readParcelable(OrgReferral.class.getClassLoader());
        this.referredGuestId = in.readString();
        this.receiveTransactionalSms = readBoolean(in);
        this.receiveMarketingEmail = readBoolean(in);
        this.receiveTransactionalEmail = readBoolean(in);
        this.receiveMarketingSms = readBoolean(in);
        this.creationDate = in.readString();
        this.lastUpdated = in.readString();
        this.mergeIntoCode = in.readString();
        this.mergeIntoGuestId = in.readString();
        this.centerId = in.readString();
        this.centerCode = in.readString();
        this.centerName = in.readString();
        this.guestIndicator = in.readString();
        this.isMember = in.readInt();
        this.dOBIncompleteYear = in.readString();
        this.password = in.readString();
        this.userName = in.readString();
        this.facebookUserId = in.readString();
        this.oldPassword = in.readString();
        this.optInForLoyaltyProgram = readBoolean(in);
        // Builds a fresh ArrayList through InvoiceForm.CREATOR, replacing the empty list from the
        // field initializer, or yields null if -1 was written.
        this.formDetails = in.createTypedArrayList(InvoiceForm.CREATOR);
        this.isMinors = in.readByte() != 0;
        this.lpTierInfo = in.readString();
        this.guestIndicatorValue = in.readParcelable(GuestFlags.class.getClassLoader());
        this.isMemberbershipAddOnUser = in.readInt();
    }

    /**
     * Any nonzero byte counts as true, so a stored 1, or even 2, reads as true and only 0 reads as
     * false.
     */
    protected boolean readBoolean(Parcel in) {
        return in.readByte() != 0;
    }

    /**
     * Android looks up this static field to rebuild guests, singly or as arrays, from a Parcel.
     */
    public static final Creator<Guest2> CREATOR = new Creator<Guest2>() {
        @Override
        public Guest2 createFromParcel(Parcel source) {
            return new Guest2(source);
        }

        @Override
        public Guest2[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, to be filled by the
            // caller.
            return new Guest2[size];
        }
    };
}
