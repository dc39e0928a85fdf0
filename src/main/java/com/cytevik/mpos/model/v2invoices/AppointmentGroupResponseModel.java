/*
 * Holds a response that Gson decodes from the JSON keys IsGroupInvoice, Invoice, GroupInvoice,
 * GroupType and Error, and lets it pass between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor handle the same five fields in the same fixed order, and CREATOR
 * hands each incoming Parcel to that constructor. The flag, the single invoice, the group invoice,
 * the type and the error are stored separately, and nothing here ties them together.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentGroupResponseModel implements Parcelable {

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array of the requested size with every slot null.
     */
    public static final Creator<AppointmentGroupResponseModel> CREATOR = new Creator<AppointmentGroupResponseModel>() {
        @Override
        public AppointmentGroupResponseModel createFromParcel(Parcel in) {
            return new AppointmentGroupResponseModel(in);
        }

        @Override
        public AppointmentGroupResponseModel[] newArray(int size) {
            return new AppointmentGroupResponseModel[size];
        }
    };

    /**
     * Gson serializes a field marked with Expose only when its builder excludes unannotated
     * fields; SerializedName binds the field to the capitalized JSON key.
     */
    @Expose
    @SerializedName("IsGroupInvoice")
    private boolean isGroupInvoice;
    @Expose
    @SerializedName("Invoice")
    private Invoice appointmentDetails;
    @Expose
    @SerializedName("GroupInvoice")
    private GroupAppointmentDetails groupAppointmentDetails;
    @Expose
    @SerializedName("GroupType")
    private int groupType;
    /**
     * Error object
     */
    @Expose
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;

    /**
     * Leaves every field at its default (false, null, 0) so Gson can create the object and then
     * fill the fields.
     */
    public AppointmentGroupResponseModel() {

    }

    /**
     * @return The isGroupInvoice
     */
    public boolean getIsGroupInvoice() {
        return isGroupInvoice;
    }

    /**
     * @param isGroupInvoice The isGroupInvoice
     */
    public void setIsGroupInvoice(boolean isGroupInvoice) {
        this.isGroupInvoice = isGroupInvoice;
    }

    /**
     * @return Data object
     */
    public Invoice getAppointmentDetails() {
        return appointmentDetails;
    }

    /**
     * @param appointmentDetails Data object
     */
    public void setAppointmentDetails(Invoice appointmentDetails) {
        this.appointmentDetails = appointmentDetails;
    }

    /**
     * @return GroupAppointmentDetails
     */
    public GroupAppointmentDetails getGroupAppointmentDetails() {
        return groupAppointmentDetails;
    }

    /**
     * @param groupAppointmentDetails GroupAppointmentDetails
     */
    public void setGroupAppointmentDetails(GroupAppointmentDetails groupAppointmentDetails) {
        this.groupAppointmentDetails = groupAppointmentDetails;
    }

    /**
     * @return The groupType
     */
    public int getGroupType() {
        return groupType;
    }

    /**
     * @param groupType The groupType
     */
    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * @return The error
     */
    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    /**
     * @param error The Error
     */
    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, because a Parcel is read by
     * position. The boolean goes out as one byte, 1 for true and 0 for false, and writeParcelable
     * also records a null nested object.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isGroupInvoice ? 1 : 0));
        parcel.writeParcelable(appointmentDetails, i);
        parcel.writeParcelable(groupAppointmentDetails, i);
        parcel.writeInt(groupType);
        parcel.writeParcelable(error, i);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, and any byte other than 0
     * becomes true. Each nested object is read with its own class's loader so that the Parcel can
     * instantiate it.
     */
    protected AppointmentGroupResponseModel(Parcel in) {
        isGroupInvoice = in.readByte() != 0;
        appointmentDetails = in.readParcelable(Invoice.class.getClassLoader());
        groupAppointmentDetails = in.readParcelable(GroupAppointmentDetails.class.getClassLoader());
        groupType = in.readInt();
        error = in.readParcelable(com.cytevik.mpos.model.Error.class.getClassLoader());
    }
}
