/*
 * Holds the same JSON keys as Employee but with primitive gender, flags and numbers, and carries
 * them through a Parcel with typed writes instead of tagged values. Because gender, isAvailable,
 * waiveBiometricFlag, scalingFactor, scaledPrice and serviceTime are primitives, absent JSON keys
 * leave 0 or false rather than null. writeToParcel and the Parcel constructor list the fields in
 * the same order, and each write has a read of the same kind at the same position.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeSnapshot implements Parcelable {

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

    @Expose
    @SerializedName("MobilePhoneModel")
    private Logger2 mobilePhoneModel;

    @Expose
    @SerializedName("Gender")
    private int gender;

    @Expose
    @SerializedName("FirstName")
    private String firstName;

    @Expose
    @SerializedName("LastName")
    private String lastName;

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
     * ScalingFactor and ScaledPrice are ints, so Gson rejects a JSON value with a fraction, such
     * as 1.5, with a JsonSyntaxException instead of rounding it.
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

    @Expose
    @SerializedName("Job")
    private Job job;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.shortName);
        dest.writeString(this.nickName);
        dest.writeString(this.fullName);
        dest.writeString(this.email);
        dest.writeString(this.phoneNumber);
        // writeParcelable writes the object's class name before its own fields, or a null marker,
        // so a null mobilePhoneModel reads back as null.
        dest.writeParcelable(this.mobilePhoneModel, flags);
        dest.writeInt(this.gender);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        // Booleans are written as a byte, 1 for true and 0 for false; the constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.isAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.waiveBiometricFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.vanityImageUrl);
        dest.writeInt(this.scalingFactor);
        dest.writeInt(this.scaledPrice);
        dest.writeInt(this.serviceTime);
        dest.writeString(this.displayName);
        dest.writeParcelable(this.job, flags);
    }

    public EmployeeSnapshot() {
    }

    protected EmployeeSnapshot(Parcel in) {
        this.id = in.readString();
        this.shortName = in.readString();
        this.nickName = in.readString();
        this.fullName = in.readString();
        this.email = in.readString();
        this.phoneNumber = in.readString();
        // The Logger2 class loader lets readParcelable find the class whose name writeParcelable
        // stored; the same holds for Job at the end.
        this.mobilePhoneModel = in.readParcelable(Logger2.class.getClassLoader());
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
        this.job = in.readParcelable(Job.class.getClassLoader());
    }

    public static final Creator<EmployeeSnapshot> CREATOR = new Creator<EmployeeSnapshot>() {
        @Override
        public EmployeeSnapshot createFromParcel(Parcel source) {
            return new EmployeeSnapshot(source);
        }

        @Override
        public EmployeeSnapshot[] newArray(int size) {
            return new EmployeeSnapshot[size];
        }
    };
}
