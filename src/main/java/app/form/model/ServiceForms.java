/*
 * Groups one service's appointment data, its nested form status, its permissions and its list of
 * FormDetail records, as Gson reads them from JSON. It also carries a label flag and label text
 * that have no annotations and are set through setters. writeToParcel and the Parcel constructor
 * move ten fields in the same order. The label pair is not among them, so an unparcelled copy
 * starts with false and null for those two.
 */
package app.form.model;

import android.os.Parcel;
import android.os.Parcelable;




import java.util.List;

public class ServiceForms implements Parcelable {

    @com.google.gson.annotations.SerializedName("ServiceName")
    @com.google.gson.annotations.Expose
    private String serviceName;

    @com.google.gson.annotations.SerializedName("ServiceId")
    @com.google.gson.annotations.Expose
    private String serviceId;

    @com.google.gson.annotations.SerializedName("AppointmentId")
    @com.google.gson.annotations.Expose
    private String appointmentId;

    @com.google.gson.annotations.SerializedName("GroupId")
    @com.google.gson.annotations.Expose
    private String groupId;

    @com.google.gson.annotations.SerializedName("IsInvoiceClosed")
    @com.google.gson.annotations.Expose
    private Boolean isInvoiceClosed;

    @com.google.gson.annotations.SerializedName("TherapistName")
    @com.google.gson.annotations.Expose
    private String therapistName;

    @com.google.gson.annotations.SerializedName("StartTimeInCenter")
    @com.google.gson.annotations.Expose
    private String startTimeInCenter;



    /**
     * Nested object that is parcelled with writeParcelable, so FormStatus must implement
     * Parcelable.
     */
    @com.google.gson.annotations.SerializedName("ServiceFormDetails")
    @com.google.gson.annotations.Expose
    private FormStatus serviceFormDetails;


    /**
     * Sets the label flag. Like lableName, it has no annotations and is left out of the parcel.
     */
    public void setIslableName(boolean islableName) {
        this.islableName = islableName;
    }

    public boolean isLableName() {
        return islableName;
    }

    private boolean islableName;

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    private String lableName;

    public void setServiceFormDetails(FormStatus serviceFormDetails) {
        this.serviceFormDetails = serviceFormDetails;
    }


    @com.google.gson.annotations.SerializedName("Permissions")
    @com.google.gson.annotations.Expose
    private Permissions permissions;

    public String getAppointmentId() {
        return appointmentId;
    }

    /**
     * Returns the list field itself. It is null when the JSON carried no FormDetails key.
     */
    public List<FormDetail> getFormDetails() {
        return formDetails;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getLableName() {
        return lableName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public FormStatus getServiceFormDetails() {
        return serviceFormDetails;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStartTimeInCenter() {
        return startTimeInCenter;
    }

    /**
     * The order of these writes must match the reads in ServiceForms(Parcel) one for one. The
     * label fields are not written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(serviceName);
        parcel.writeString(serviceId);
        parcel.writeString(appointmentId);
        parcel.writeString(groupId);
        // writeValue keeps a null isInvoiceClosed as null across the parcel.
        parcel.writeValue(isInvoiceClosed);
        parcel.writeString(therapistName);
        parcel.writeString(startTimeInCenter);
        // Both nested objects carry their class names, so null or any Parcelable subtype can be
        // restored.
        parcel.writeParcelable(serviceFormDetails, i);
        parcel.writeParcelable(permissions, i);
        // Each FormDetail is written through its own writeToParcel. The constructor rebuilds the
        // list with FormDetail.CREATOR.
        parcel.writeTypedList(formDetails);
    }

    public String getTherapistName() {
        return therapistName;
    }

    /**
     * Declared below the methods, but Gson still maps it from the FormDetails key, because Gson
     * binds by annotation and not by position in the class.
     */
    @com.google.gson.annotations.SerializedName("FormDetails")
    @com.google.gson.annotations.Expose
    private List<FormDetail> formDetails = null;


    /**
     * Restores the ten parcelled fields in write order. islableName and lableName keep their
     * defaults.
     */
    protected ServiceForms(Parcel in) {
        this.serviceName = in.readString();
        this.serviceId = in.readString();
        this.appointmentId = in.readString();
        this.groupId = in.readString();
        this.isInvoiceClosed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.therapistName = in.readString();
        this.startTimeInCenter = in.readString();
        this.serviceFormDetails = in.readParcelable(FormStatus.class.getClassLoader());
        this.permissions = in.readParcelable(Permissions.class.getClassLoader());
        this.formDetails = in.createTypedArrayList(FormDetail.CREATOR);
    }

    public ServiceForms() {
    }

    public static final Parcelable.Creator<ServiceForms> CREATOR = new Parcelable.Creator<ServiceForms>() {
        @Override
        public ServiceForms createFromParcel(Parcel source) {
            return new ServiceForms(source);
        }

        @Override
        public ServiceForms[] newArray(int size) {
            return new ServiceForms[size];
        }
    };
}
