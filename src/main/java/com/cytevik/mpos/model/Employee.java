/*
 * Carries an employee record from the JSON API through Gson and between Android components as a
 * Parcelable. Gson fills the fields from their SerializedName keys. writeToParcel and the Parcel
 * constructor copy every field, including the local selection flag, so that flag survives a round
 * trip. The two methods form one contract: they must write and read the same fields in the same
 * order with matching types, because a Parcel stores values by position with no keys.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.MobilePhoneModel;

public class Employee implements Parcelable, Cloneable {

    @SerializedName("Code")
    private String code;

    @SerializedName("MiddleName")
    private String middleName;

    @SerializedName("NickName")
    private String nickName;

    @SerializedName("HomePhone")
    private String homePhone;

    @SerializedName("WorkPhone")
    private String workPhone;

    @SerializedName("BirthDate")
    private String birthDate;

    @SerializedName("AnniversaryDate")
    private String anniversaryDate;

    @SerializedName("CenterId")
    private String centerId;

    @SerializedName("AddressLine1")
    private String addressLine1;

    @SerializedName("AddressLine2")
    private String addressLine2;

    @SerializedName("CityName")
    private String cityName;

    /**
     * countryId and stateId are primitive ints, so a missing or null JSON value leaves them at 0.
     */
    @SerializedName("CountryId")
    private int countryId;

    @SerializedName("StateId")
    private int stateId;

    @SerializedName("StateOther")
    private String stateOther;

    @SerializedName("IsConsultant")
    private boolean isConsultant;

    @SerializedName("AdditionalField1")
    private String additionalField1;

    @SerializedName("AdditionalField2")
    private String additionalField2;

    @SerializedName("Keyword")
    private String keyword;

    /**
     * Nested objects are parcelled with writeParcelable, so each of these types must itself
     * implement Parcelable.
     */
    @SerializedName("AccessInfo")
    private AccessPermissions accessInfo;

    @SerializedName("Credentials")
    private LoginCredentials credentials;

    @SerializedName("Job")
    private EmployeeJob job;

    @SerializedName("Preferences")
    private UserPreferences preferences;

    @SerializedName("Id")
    private String id;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("ShortName")
    private String shortName;

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("Email")
    private String email;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    /**
     * Two fields share the MobilePhoneModel type under different keys, MobilePhoneModel and Phone,
     * and each has its own getter.
     */
    @SerializedName("MobilePhoneModel")
    private MobilePhoneModel mobilePhoneModel;

    @SerializedName("Phone")
    private MobilePhoneModel phone;

    @SerializedName("Gender")
    private int gender;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("IsAvailable")
    private boolean isAvailable;
    @SerializedName("VanityImageUrl")
    private String vanityImageUrl;

    @SerializedName("ScalingFactor")
    private int scalingFactor;

    @SerializedName("ScaledPrice")
    private int scaledPrice;

    /**
     * scalingFactor, scaledPrice and serviceTime are ints that stay 0 when absent; they are
     * parcelled in this order, right after the image URL.
     */
    @SerializedName("ServiceTime")
    private int serviceTime;

    /**
     * Has no SerializedName, so Gson maps it under its own field name, isSelected, both when
     * reading and when writing JSON. It is otherwise set through setSelected and is carried
     * through the parcel.
     */
    private boolean isSelected;

    @Expose
    @SerializedName("DisplayName")
    private String displayName;

    /**
     * A boxed Boolean, so it can be null, true or false; writeToParcel uses writeValue rather than
     * writeByte so that null survives parcelling.
     */
    @Expose
    @SerializedName("WaiveBiometricFlag")
    private Boolean waiveBiometricFlag;

    @Expose
    @SerializedName("HasEmployeeSignature")
    private boolean hasEmployeeSignature;

    @Expose
    @SerializedName("SignatureFormURL")
    private String signatureFormUrl;

    /**
     * Gson maps JSON keys through fields, so SerializedName on an accessor does not affect the
     * keys; the field annotations above decide them.
     */
    @SerializedName("Id")
    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    @SerializedName("Keyword")
    public String getKeyword() {
        return keyword;
    }

    @SerializedName("LastName")
    public String getLastName() {
        return lastName;
    }

    @SerializedName("MiddleName")
    public String getMiddleName() {
        return middleName;
    }

    @SerializedName("MobilePhoneModel")
    public MobilePhoneModel getMobilePhoneModel() {
        return mobilePhoneModel;
    }

    @SerializedName("Phone")
    public MobilePhoneModel getPhone() {
        return phone;
    }

    @SerializedName("ShortName")
    public String getShortName() {
        return shortName;
    }

    public String getSignatureFormUrl() {
        return signatureFormUrl;
    }

    @SerializedName("StateId")
    public int getStateId() {
        return stateId;
    }

    @SerializedName("VanityImageUrl")
    public String getVanityImageUrl() {
        return vanityImageUrl;
    }

    /**
     * The Px100, Value and Text variants all return vanityImageUrl unchanged; none of them resizes
     * or formats the URL.
     */
    public String getVanityImageUrlPx100() {
        return vanityImageUrl;
    }

    public String getVanityImageUrlValue() {
        return vanityImageUrl;
    }

    public String getVanityImageUrlText() {
        return vanityImageUrl;
    }

    public boolean hasEmployeeSignature() {
        return hasEmployeeSignature;
    }

    @SerializedName("IsAvailable")
    public boolean isAvailable() {
        return isAvailable;
    }

    @SerializedName("AddressLine1")
    public String getAddressLine1() {
        return addressLine1;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @SerializedName("AddressLine2")
    public String getAddressLine2() {
        return addressLine2;
    }

    @SerializedName("FirstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @SerializedName("CityName")
    public String getCityName() {
        return cityName;
    }

    @SerializedName("FullName")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @SerializedName("Code")
    public String getCode() {
        return code;
    }

    @SerializedName("Gender")
    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("CountryId")
    public int getCountryId() {
        return countryId;
    }


    @SerializedName("Id")
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("Email")
    public String getEmail() {
        return email;
    }

    @SerializedName("FirstName")
    public String getFirstName() {
        return firstName;
    }

    @SerializedName("LastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @SerializedName("FullName")
    public String getFullName() {
        return fullName;
    }

    @SerializedName("VanityImageUrl")
    public void setVanityImageUrl(String vanityImageUrl) {
        this.vanityImageUrl = vanityImageUrl;
    }

    /**
     * Joins the first and last name with one space; a null part prints as the text null, so an
     * employee with only a first name gives a string ending in " null".
     */
    @Override
    public String toString() {
        return firstName + " " + lastName;
    }

    /**
     * Gson can create instances through this no-arg constructor, so the field defaults apply
     * before parsing.
     */
    public Employee() {
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one; a new
     * field needs a write here and a matching read there, in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.middleName);
        dest.writeString(this.nickName);
        dest.writeString(this.homePhone);
        dest.writeString(this.workPhone);
        dest.writeString(this.birthDate);
        dest.writeString(this.anniversaryDate);
        dest.writeString(this.centerId);
        dest.writeString(this.addressLine1);
        dest.writeString(this.addressLine2);
        dest.writeString(this.cityName);
        dest.writeInt(this.countryId);
        dest.writeInt(this.stateId);
        dest.writeString(this.stateOther);
        // Each boolean is written as one byte, 1 for true and 0 for false, and the reader treats
        // any nonzero byte as true.
        dest.writeByte(this.isConsultant ? (byte) 1 : (byte) 0);
        dest.writeString(this.additionalField1);
        dest.writeString(this.additionalField2);
        dest.writeString(this.keyword);
        // A null nested object is written as a null marker and read back as null.
        dest.writeParcelable(this.accessInfo, flags);
        dest.writeParcelable(this.credentials, flags);
        dest.writeParcelable(this.job, flags);
        dest.writeParcelable(this.preferences, flags);
        dest.writeString(this.id);
        dest.writeString(this.shortName);
        dest.writeString(this.fullName);
        dest.writeString(this.email);
        dest.writeString(this.phoneNumber);
        dest.writeParcelable(this.mobilePhoneModel, flags);
        dest.writeParcelable(this.phone, flags);
        dest.writeInt(this.gender);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeString(this.vanityImageUrl);
        dest.writeInt(this.scalingFactor);
        dest.writeInt(this.scaledPrice);
        dest.writeInt(this.serviceTime);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(displayName);
        dest.writeValue(waiveBiometricFlag);
        dest.writeByte((byte) (hasEmployeeSignature ? 1 : 0));
        dest.writeString(signatureFormUrl);
        // userId is written last, after the signature fields, so its read must also stay last.
        dest.writeString(this.userId);
    }

    @SerializedName("Gender")
    public int getGender() {
        return gender;
    }

    /**
     * Mirrors writeToParcel: each read takes the next value, so one skipped or reordered read
     * shifts every field after it.
     */
    protected Employee(Parcel in) {
        this.code = in.readString();
        this.middleName = in.readString();
        this.nickName = in.readString();
        this.homePhone = in.readString();
        this.workPhone = in.readString();
        this.birthDate = in.readString();
        this.anniversaryDate = in.readString();
        this.centerId = in.readString();
        this.addressLine1 = in.readString();
        this.addressLine2 = in.readString();
        this.cityName = in.readString();
        this.countryId = in.readInt();
        this.stateId = in.readInt();
        this.stateOther = in.readString();
        this.isConsultant = in.readByte() != 0;
        this.additionalField1 = in.readString();
        this.additionalField2 = in.readString();
        this.keyword = in.readString();
        // The class loader passed here lets the parcel find each nested Parcelable's CREATOR.
        this.accessInfo = in.readParcelable(AccessPermissions.class.getClassLoader());
        this.credentials = in.readParcelable(LoginCredentials.class.getClassLoader());
        this.job = in.readParcelable(EmployeeJob.class.getClassLoader());
        this.preferences = in.readParcelable(UserPreferences.class.getClassLoader());
        this.id = in.readString();
        this.shortName = in.readString();
        this.fullName = in.readString();
        this.email = in.readString();
        this.phoneNumber = in.readString();
        this.mobilePhoneModel = in.readParcelable(MobilePhoneModel.class.getClassLoader());
        this.phone = in.readParcelable(MobilePhoneModel.class.getClassLoader());
        this.gender = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.isAvailable = in.readByte() != 0;
        this.vanityImageUrl = in.readString();
        this.scalingFactor = in.readInt();
        this.scaledPrice = in.readInt();
        this.serviceTime = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.displayName = in.readString();
        // readValue returns Object, hence the cast; it gives null when null was written.
        this.waiveBiometricFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasEmployeeSignature = (in.readByte() != 0);
        this.signatureFormUrl = in.readString();
        this.userId = in.readString();
    }

    /**
     * Android needs this public static field, named exactly CREATOR, to rebuild Employee objects
     * and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Employee> CREATOR = new Parcelable.Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel source) {
            return new Employee(source);
        }

        @Override
        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };
}
