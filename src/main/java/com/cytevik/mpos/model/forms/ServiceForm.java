/*
 * Holds one service entry of a forms response, filled from JSON by Gson through the
 * @SerializedName keys, and lets it pass between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same ten values in the same order, with the nested
 * ServiceFormDetails, the Permissions and the FormDetails list last. The two label fields carry no
 * Gson annotations and are not parcelled, so they live only on the instance they were set on.
 */
package com.cytevik.mpos.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Permissions;

import java.util.List;

public class ServiceForm implements Parcelable {

    /**
     * Starts as null, so it stays null when the JSON has no FormDetails key rather than becoming
     * an empty list.
     */
    @Expose
    @SerializedName("FormDetails")
    private List<FormDetails> formDetails = null;
    @Expose
    @SerializedName("ServiceName")
    private String serviceName;
    @Expose
    @SerializedName("ServiceId")
    private String serviceId;
    @Expose
    @SerializedName("AppointmentId")
    private String appointmentId;
    @Expose
    @SerializedName("GroupId")
    private String groupId;
    /**
     * Boxed Boolean so that a missing value stays distinct from false; it is parcelled with
     * writeValue to keep that null.
     */
    @Expose
    @SerializedName("IsInvoiceClosed")
    private Boolean isInvoiceClosed;
    @Expose
    @SerializedName("TherapistName")
    private String therapistName;
    @Expose
    @SerializedName("StartTimeInCenter")
    private String startTimeInCenter;
    @Expose
    @SerializedName("ServiceFormDetails")
    private ServiceFormDetails serviceFormDetails;
    @Expose
    @SerializedName("Permissions")
    private Permissions permissions;
    /**
     * Not written to the parcel: an instance rebuilt through CREATOR has false here and null in
     * lableName, whatever the sender held.
     */
    private boolean islableName;
    private String lableName;

    public ServiceForm() {
    }

    public List<FormDetails> getFormDetails() {
        return formDetails;
    }

    public void setFormDetails(List<FormDetails> formDetails) {
        this.formDetails = formDetails;
    }

    /**
     * getInvoiceClosed and getIsInvoiceClosed, and their setters, read and write the same
     * isInvoiceClosed field.
     */
    public Boolean getInvoiceClosed() {
        return isInvoiceClosed;
    }

    public void setInvoiceClosed(Boolean invoiceClosed) {
        isInvoiceClosed = invoiceClosed;
    }

    public boolean isIslableName() {
        return islableName;
    }

    public void setIslableName(boolean islableName) {
        this.islableName = islableName;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Boolean getIsInvoiceClosed() {
        return isInvoiceClosed;
    }

    public void setIsInvoiceClosed(Boolean isInvoiceClosed) {
        this.isInvoiceClosed = isInvoiceClosed;
    }

    public String getTherapistName() {
        return therapistName;
    }

    public void setTherapistName(String therapistName) {
        this.therapistName = therapistName;
    }

    public String getStartTimeInCenter() {
        return startTimeInCenter;
    }

    public void setStartTimeInCenter(String startTimeInCenter) {
        this.startTimeInCenter = startTimeInCenter;
    }

    public ServiceFormDetails getServiceFormDetails() {
        return serviceFormDetails;
    }

    public void setServiceFormDetails(ServiceFormDetails serviceFormDetails) {
        this.serviceFormDetails = serviceFormDetails;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }


    /**
     * Reads values in exactly the order writeToParcel writes them; a field inserted in one method
     * but not at the same position in the other makes every later read take the wrong bytes.
     */
    protected ServiceForm(Parcel in) {
        serviceName = in.readString();
        serviceId = in.readString();
        appointmentId = in.readString();
        groupId = in.readString();
        // readValue gives back the Boolean that writeValue stored, including null.
        isInvoiceClosed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        therapistName = in.readString();
        startTimeInCenter = in.readString();
        // readParcelable returns null where writeParcelable was given null, so absent nested
        // objects stay absent after the round trip.
        serviceFormDetails = in.readParcelable(ServiceFormDetails.class.getClassLoader());
        permissions = in.readParcelable(Permissions.class.getClassLoader());
        // Relies on FormDetails.CREATOR; a list written as null by writeTypedList comes back as
        // null here.
        formDetails = in.createTypedArrayList(FormDetails.CREATOR);
    }

    /**
     * Android finds this public static field by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<ServiceForm> CREATOR = new Creator<ServiceForm>() {
        @Override
        public ServiceForm createFromParcel(Parcel in) {
            return new ServiceForm(in);
        }

        @Override
        public ServiceForm[] newArray(int size) {
            return new ServiceForm[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the Parcel constructor follows.
        dest.writeString(serviceName);
        dest.writeString(serviceId);
        dest.writeString(appointmentId);
        dest.writeString(groupId);
        dest.writeValue(isInvoiceClosed);
        dest.writeString(therapistName);
        dest.writeString(startTimeInCenter);
        dest.writeParcelable(serviceFormDetails, flags);
        dest.writeParcelable(permissions, flags);
        dest.writeTypedList(formDetails);
    }
}
