/*
 * Describes a staff member tied to a sale, as Gson reads it from JSON keys such as "Id",
 * "FullName" and "ScaledPrice", and as Android carries it between components as a Parcelable. It
 * has no superclass, so writeToParcel writes all eighteen of its fields itself, and the protected
 * Parcel constructor reads them back in the same order. The pairing is by position only, with no
 * keys in the parcel, so the two lists must always be edited together. CREATOR is how the platform
 * reaches that constructor.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaleBy implements Parcelable {

    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("ShortName")
    private String shortName;
    @Expose
    @SerializedName("NickName")
    private String nickName;
    @Expose
    @SerializedName("FullName")
    private String fullName;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    /**
     * A nested model that is itself written with writeParcelable, so it may be null, and its class
     * loader is needed when it is read back.
     */
    @Expose
    @SerializedName("MobilePhoneModel")
    private MobilePhoneModel mobilePhoneModel;
    /**
     * Kept as the plain int code from the JSON; this class does not map it to named values.
     */
    @Expose
    @SerializedName("Gender")
    private int gender;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    /**
     * Gson fills this through the field by reflection, not through getIsAvailable/setIsAvailable,
     * so the accessor names have no effect on the "IsAvailable" key.
     */
    @Expose
    @SerializedName("IsAvailable")
    private boolean isAvailable;
    @Expose
    @SerializedName("WaiveBiometricFlag")
    private boolean waiveBiometricFlag;
    @Expose
    @SerializedName("VanityImageUrl")
    private String vanityImageUrl;
    /**
     * ScalingFactor and ScaledPrice are int here, whereas RequestedTherapist reads the same keys
     * as double. With int targets, Gson accepts 2 but rejects a fractional JSON value such as 1.5
     * with a syntax error.
     */
    @Expose
    @SerializedName("ScalingFactor")
    private int scalingFactor;
    @Expose
    @SerializedName("ScaledPrice")
    private int scaledPrice;
    @Expose
    @SerializedName("ServiceTime")
    private int serviceTime;
    @Expose
    @SerializedName("DisplayName")
    private String displayName;
    /**
     * The same Job type that RequestedTherapist uses. It is parceled last as a nested Parcelable.
     */
    @Expose
    @SerializedName("Job")
    private Job job;

    /**
     * Gson uses this no-argument constructor when it is present, so any key missing from the JSON
     * leaves its field at the Java default: null, 0 or false.
     */
    public SaleBy() {
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The shortName
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * @param shortName The ShortName
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * @return The nickName
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * @param nickName The NickName
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * @return The fullName
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * @param fullName The FullName
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email The Email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return The phoneNumber
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * @param phoneNumber The PhoneNumber
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * @return The mobilePhoneModel
     */
    public MobilePhoneModel getMobilePhoneModel() {
        return mobilePhoneModel;
    }

    /**
     * @param mobilePhoneModel The MobilePhoneModel
     */
    public void setMobilePhoneModel(MobilePhoneModel mobilePhoneModel) {
        this.mobilePhoneModel = mobilePhoneModel;
    }

    /**
     * @return The gender
     */
    public int getGender() {
        return gender;
    }

    /**
     * @param gender The Gender
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * @return The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName The FirstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName The LastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return The isAvailable
     */
    public boolean getIsAvailable() {
        return isAvailable;
    }

    /**
     * @param isAvailable The IsAvailable
     */
    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * @return The waiveBiometricFlag
     */
    public boolean getWaiveBiometricFlag() {
        return waiveBiometricFlag;
    }

    /**
     * @param waiveBiometricFlag The WaiveBiometricFlag
     */
    public void setWaiveBiometricFlag(boolean waiveBiometricFlag) {
        this.waiveBiometricFlag = waiveBiometricFlag;
    }

    /**
     * @return The vanityImageUrl
     */
    public String getVanityImageUrl() {
        return vanityImageUrl;
    }

    /**
     * @param vanityImageUrl The VanityImageUrl
     */
    public void setVanityImageUrl(String vanityImageUrl) {
        this.vanityImageUrl = vanityImageUrl;
    }

    /**
     * @return The scalingFactor
     */
    public int getScalingFactor() {
        return scalingFactor;
    }

    /**
     * @param scalingFactor The ScalingFactor
     */
    public void setScalingFactor(int scalingFactor) {
        this.scalingFactor = scalingFactor;
    }

    /**
     * @return The scaledPrice
     */
    public int getScaledPrice() {
        return scaledPrice;
    }

    /**
     * @param scaledPrice The ScaledPrice
     */
    public void setScaledPrice(int scaledPrice) {
        this.scaledPrice = scaledPrice;
    }

    /**
     * @return The serviceTime
     */
    public int getServiceTime() {
        return serviceTime;
    }

    /**
     * @param serviceTime The ServiceTime
     */
    public void setServiceTime(int serviceTime) {
        this.serviceTime = serviceTime;
    }


    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Job getJob() {
        return job;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the parcel layout. Strings come first, then mobilePhoneModel,
        // gender, the two names, two booleans, vanityImageUrl, three ints, displayName and finally
        // job.
        dest.writeString(this.id);
        dest.writeString(this.shortName);
        dest.writeString(this.nickName);
        dest.writeString(this.fullName);
        dest.writeString(this.email);
        dest.writeString(this.phoneNumber);
        // writeParcelable writes the nested object's class name followed by its data, or only a
        // null marker when the field is null.
        dest.writeParcelable(this.mobilePhoneModel, flags);
        dest.writeInt(this.gender);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        // Each boolean becomes one byte, 1 for true and 0 for false. The constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.isAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.waiveBiometricFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.vanityImageUrl);
        // These three ints are written back to back. Changing one of them to double, as in
        // RequestedTherapist, would also require readDouble at the same position below.
        dest.writeInt(this.scalingFactor);
        dest.writeInt(this.scaledPrice);
        dest.writeInt(this.serviceTime);
        dest.writeString(this.displayName);
        dest.writeParcelable(this.job, flags);
    }

    /**
     * Reads strictly in write order. For example, reading gender before mobilePhoneModel would
     * consume the bytes of the nested parcelable as an int and misalign every field after it.
     */
    protected SaleBy(Parcel in) {
        this.id = in.readString();
        this.shortName = in.readString();
        this.nickName = in.readString();
        this.fullName = in.readString();
        this.email = in.readString();
        this.phoneNumber = in.readString();
        // Passing MobilePhoneModel's class loader lets readParcelable resolve the class name
        // recorded by writeParcelable.
        this.mobilePhoneModel = in.readParcelable(MobilePhoneModel.class.getClassLoader());
        this.gender = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.isAvailable = in.readByte() != 0;
        this.waiveBiometricFlag = in.readByte() != 0;
        this.vanityImageUrl = in.readString();
        this.scalingFactor = in.readInt();
        this.scaledPrice = in.readInt();
        this.serviceTime = in.readInt();
        this.displayName = in.readString();
        // Read last because job is written last. Any field added after it must be appended in both
        // methods.
        this.job = in.readParcelable(Job.class.getClassLoader());
    }

    /**
     * The platform finds this field by its name CREATOR to rebuild instances from a Parcel, so it
     * must stay public and static.
     */
    public static final Parcelable.Creator<SaleBy> CREATOR = new Parcelable.Creator<SaleBy>() {
        @Override
        public SaleBy createFromParcel(Parcel source) {
            return new SaleBy(source);
        }

        @Override
        public SaleBy[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for the platform to fill
            // when it unparcels typed arrays.
            return new SaleBy[size];
        }
    };
}
