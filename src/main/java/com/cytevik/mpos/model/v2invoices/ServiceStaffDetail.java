/*
 * Staff member for a service, extending Therapist with a nickname, phone model, biometric waiver
 * flag, price scaling values, service time, job and a local non-specific name. Parcelling is
 * layered: the superclass writes and reads the Therapist part first, then this class's eight
 * fields follow in one fixed order. Identity and name come from inherited members: the staff id is
 * the Therapist id, and getName returns the inherited display name.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;

import com.cytevik.mpos.model.Therapist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceStaffDetail extends Therapist {

    @Expose
    @SerializedName("NickName")
    private String nickName;

    @Expose
    @SerializedName("MobilePhoneModel")
    private MobilePhoneModel mobilePhoneModel;

    @Expose
    @SerializedName("WaiveBiometricFlag")
    private boolean waiveBiometricFlag;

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


    public ServiceStaffDetail() {

    }


    /**
     * super(in) must consume the Therapist fields before this class reads its own, mirroring the
     * call to super.writeToParcel that comes first when writing.
     */
    protected ServiceStaffDetail(Parcel in) {
        super(in);
        nickName = in.readString();
        mobilePhoneModel = in.readParcelable(MobilePhoneModel.class.getClassLoader());
        waiveBiometricFlag = in.readByte() != 0;
        scalingFactor = in.readDouble();
        scaledPrice = in.readDouble();
        serviceTime = in.readInt();
        job = in.readParcelable(Job.class.getClassLoader());
        nonSpecificName = in.readString();
    }


    /** The staff id is the therapist's Id. */
    public String getStaffId() {
        return getId();
    }

    /**
     * Writes through setId, so changing the staff id also changes the inherited Therapist id.
     */
    public void setStaffId(String staffId) {
        setId(staffId);
    }

    public String getNickName() {
        return nickName;
    }

    public String getNonSpecificName() {
        return nonSpecificName;
    }

    public int getServiceTime() {
        return serviceTime;
    }

    /** The minutes this staff member takes for the service. */
    public int getDuration() {
        return serviceTime;
    }

    /**
     * Returns the inherited display name, not nickName or nonSpecificName.
     */
    public String getName() {
        return getDisplayName();
    }

    public void setJob(Job job) {
        this.job = job;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNonSpecificName(String nonSpecificName) {
        this.nonSpecificName = nonSpecificName;
    }

    public void setScalingFactor(double scalingFactor) {
        this.scalingFactor = scalingFactor;
    }

    public void setServiceTime(int serviceTime) {
        this.serviceTime = serviceTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(nickName);
        parcel.writeParcelable(mobilePhoneModel, i);
        parcel.writeByte((byte) (waiveBiometricFlag ? 1 : 0));
        parcel.writeDouble(scalingFactor);
        parcel.writeDouble(scaledPrice);
        parcel.writeInt(serviceTime);
        parcel.writeParcelable(job, i);
        parcel.writeString(nonSpecificName);
    }

    /**
     * Declared here so that unparcelling through ServiceStaffDetail.CREATOR builds this subclass
     * with its extra fields rather than a plain Therapist.
     */
    public static final Creator<ServiceStaffDetail> CREATOR = new Creator<ServiceStaffDetail>() {
        @Override
        public ServiceStaffDetail createFromParcel(Parcel in) {
            return new ServiceStaffDetail(in);
        }

        @Override
        public ServiceStaffDetail[] newArray(int size) {
            return new ServiceStaffDetail[size];
        }
    };

}
