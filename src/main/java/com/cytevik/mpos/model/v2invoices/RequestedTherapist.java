/*
 * Extends the Therapist model with per-request fields that Gson maps from JSON (nick name, phone
 * model, pricing figures, service time, job) and adds a local nonSpecificName. As a Parcelable it
 * writes the superclass's data first and then its own fields. The Parcel constructor reads them
 * back in the same order after super(in), so the two methods must change together, and CREATOR
 * exposes that constructor to the platform.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestedTherapist extends com.cytevik.mpos.model.Therapist implements Parcelable {

    @Expose
    @SerializedName("NickName")
    private String nickName;
    @Expose
    @SerializedName("MobilePhoneModel")
    private MobilePhoneModel mobilePhoneModel;
    @Expose
    @SerializedName("WaiveBiometricFlag")
    private boolean waiveBiometricFlag;
    /**
     * Declared double here, while SaleBy holds the same "ScalingFactor" and "ScaledPrice" keys as
     * int.
     */
    @Expose
    @SerializedName("ScalingFactor")
    private double scalingFactor;
    @Expose
    @SerializedName("ScaledPrice")
    private double scaledPrice;
    @Expose
    @SerializedName("ServiceTime")
    private int serviceTime;
    @Expose
    @SerializedName("Job")
    private Job job;

    private String nonSpecificName;

    public String getNonSpecificName() {
        return nonSpecificName;
    }

    public void setNonSpecificName(String nonSpecificName) {
        this.nonSpecificName = nonSpecificName;
    }

    public RequestedTherapist() {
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
     * @return The scalingFactor
     */
    public double getScalingFactor() {
        return scalingFactor;
    }

    /**
     * @param scalingFactor The ScalingFactor
     */
    public void setScalingFactor(double scalingFactor) {
        this.scalingFactor = scalingFactor;
    }

    /**
     * @return The scaledPrice
     */
    public double getScaledPrice() {
        return scaledPrice;
    }

    /**
     * @param scaledPrice The ScaledPrice
     */
    public void setScaledPrice(double scaledPrice) {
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

    public Job getJob() {
        return job;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    /**
     * Reports no special contents such as file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass block must come first because the Parcel constructor calls super(in)
        // before reading the fields below. Swapping either side would shift every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.nickName);
        // writeParcelable stores the object's class name before its data and writes a null marker
        // when the field is null, so a missing phone model is allowed.
        dest.writeParcelable(this.mobilePhoneModel, flags);
        // The boolean goes over as one byte, 1 or 0, and is read back as true for any nonzero
        // byte.
        dest.writeByte(this.waiveBiometricFlag ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.scalingFactor);
        dest.writeDouble(this.scaledPrice);
        dest.writeInt(this.serviceTime);
        // Job is written after serviceTime and before nonSpecificName, matching the read order in
        // the constructor.
        dest.writeParcelable(this.job, flags);
        dest.writeString(this.nonSpecificName);
    }

    protected RequestedTherapist(Parcel in) {
        super(in);
        this.nickName = in.readString();
        // The MobilePhoneModel class loader lets readParcelable resolve the class name stored in
        // the stream.
        this.mobilePhoneModel = in.readParcelable(MobilePhoneModel.class.getClassLoader());
        this.waiveBiometricFlag = in.readByte() != 0;
        this.scalingFactor = in.readDouble();
        this.scaledPrice = in.readDouble();
        this.serviceTime = in.readInt();
        this.job = in.readParcelable(Job.class.getClassLoader());
        this.nonSpecificName = in.readString();
    }

    /**
     * The platform uses this to rebuild instances from a Parcel. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<RequestedTherapist> CREATOR = new Parcelable.Creator<RequestedTherapist>() {
        @Override
        public RequestedTherapist createFromParcel(Parcel source) {
            return new RequestedTherapist(source);
        }

        @Override
        public RequestedTherapist[] newArray(int size) {
            return new RequestedTherapist[size];
        }
    };
}
