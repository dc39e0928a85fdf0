/*
 * Holds one form attached to an appointment. Gson fills it from the JSON keys named in each
 * @SerializedName, and it moves between Android components as a Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two must change together; a
 * field added to one but not the other shifts every later read. Booleans travel as single bytes
 * through booleanToByte and readBoolean, the history list through the FormVersion CREATOR, and
 * permissions as a nested Parcelable. After construction the object is read through getters, and
 * isFormLocked is the one field a setter can change.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormDetails implements Parcelable {

    /**
     * Starts as null, so an instance built by the no-arg constructor, or by Gson from JSON without
     * this key, has no list; code reading it must handle null.
     */
    @Expose
    @SerializedName("FormHistory")
    private List<FormVersion> formHistory = null;
    @Expose
    @SerializedName("AppointmentId")
    private String appointmentId;
    @Expose
    @SerializedName("FormId")
    private String formId;
    @Expose
    @SerializedName("ServiceName")
    private String serviceName;
    @Expose
    @SerializedName("ServiceDisplayName")
    private String serviceDisplayName;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Filled")
    private boolean filled;
    @Expose
    @SerializedName("Submitted")
    private boolean submitted;
    @Expose
    @SerializedName("LastFilledDate")
    private String lastFilledDate;
    @Expose
    @SerializedName("FormType")
    private int formType;
    @Expose
    @SerializedName("LastFilledBy")
    private String lastFilledBy;
    @Expose
    @SerializedName("LatestVersion")
    private String latestVersion;
    @Expose
    @SerializedName("Viewonly")
    private boolean viewonly;
    @Expose
    @SerializedName("IsFormLocked")
    private boolean isFormLocked;
    @Expose
    @SerializedName("ExpiryDate")
    private String expiryDate;
    @Expose
    @SerializedName("IsEditable")
    private boolean isEditable;
    @Expose
    @SerializedName("IsExpired")
    private boolean isExpired;
    @Expose
    @SerializedName("OwnerId")
    private String ownerId;
    @Expose
    @SerializedName("DisplayOrder")
    private int displayOrder;
    @Expose
    @SerializedName("IsServiceForm")
    private boolean isServiceForm;
    @Expose
    @SerializedName("SourceAppointmentDate")
    private String sourceAppointmentDate;
    @Expose
    @SerializedName("Permissions")
    private Permissions permissions;
    @Expose
    @SerializedName("IsHtmlChanged")
    private boolean isHtmlChanged;
    @Expose
    @SerializedName("IsReplaced")
    private boolean isReplaced;

    @Expose
    @SerializedName("NewFormId")
    private String newFormId;

    /**
     * Returns a primitive int, so a status absent from the JSON reads as 0 rather than null.
     */
    public int getFormFilledStatus() {
        return formFilledStatus;
    }

    @Expose
    @SerializedName("FormFilledStatus")
    private int formFilledStatus;

    @Expose
    @SerializedName("FormUrl")
    private String formUrl;

    /**
     * Each read consumes the next value in the parcel, so this sequence mirrors writeToParcel step
     * for step.
     */
    protected FormDetails(Parcel in) {
        appointmentId = in.readString();
        formId = in.readString();
        serviceName = in.readString();
        serviceDisplayName = in.readString();
        name = in.readString();
        filled = readBoolean(in);
        submitted = readBoolean(in);
        lastFilledDate = in.readString();
        formType = in.readInt();
        lastFilledBy = in.readString();
        latestVersion = in.readString();
        // createTypedArrayList gets back null when writeTypedList was given a null list, since
        // that writes a length of -1, so a null history stays null; otherwise each entry is
        // rebuilt through FormVersion.CREATOR.
        formHistory = in.createTypedArrayList(FormVersion.CREATOR);
        viewonly = readBoolean(in);
        isFormLocked = readBoolean(in);
        expiryDate = in.readString();
        isEditable = readBoolean(in);
        isExpired = readBoolean(in);
        ownerId = in.readString();
        displayOrder = in.readInt();
        isServiceForm = readBoolean(in);
        sourceAppointmentDate = in.readString();
        // Permissions' class loader lets the parcel resolve the class named in the stream; a null
        // written by writeParcelable comes back as null.
        permissions = in.readParcelable(Permissions.class.getClassLoader());
        isHtmlChanged = readBoolean(in);
        isReplaced = readBoolean(in);
        newFormId = in.readString();
        formFilledStatus = in.readInt();
        formUrl = in.readString();
    }

    public boolean isHtmlChanged() {
        return isHtmlChanged;
    }

    public static final Creator<FormDetails> CREATOR = new Creator<FormDetails>() {
        @Override
        public FormDetails createFromParcel(Parcel in) {
            return new FormDetails(in);
        }

        @Override
        public FormDetails[] newArray(int size) {
            return new FormDetails[size];
        }
    };

    public boolean isEditable() {
        return isEditable;
    }

    public String getFormId() {
        return formId;
    }

    public boolean isFilled() {
        return filled;
    }

    public int getFormType() {
        return formType;
    }

    public String getLastFilledDate() {
        return lastFilledDate;
    }

    public String getName() {
        return name;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    /**
     * Encodes true as 1 and false as 0, the form readBoolean expects.
     */
    protected byte booleanToByte(boolean bool) {
        return bool ? (byte) 1 : (byte) 0;
    }

    /**
     * Writes in the fixed order the Parcel constructor reads: five strings from appointmentId to
     * name, then filled and submitted as two bytes. Swapping that pair here would hand each
     * boolean to the other field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appointmentId);
        dest.writeString(formId);
        dest.writeString(serviceName);
        dest.writeString(serviceDisplayName);
        dest.writeString(name);
        dest.writeByte(booleanToByte(filled));
        dest.writeByte(booleanToByte(submitted));
        dest.writeString(lastFilledDate);
        dest.writeInt(formType);
        dest.writeString(lastFilledBy);
        dest.writeString(latestVersion);
        dest.writeTypedList(formHistory);
        dest.writeByte(booleanToByte(viewonly));
        dest.writeByte(booleanToByte(isFormLocked));
        dest.writeString(expiryDate);
        dest.writeByte(booleanToByte(isEditable));
        dest.writeByte(booleanToByte(isExpired));
        dest.writeString(ownerId);
        dest.writeInt(displayOrder);
        dest.writeByte(booleanToByte(isServiceForm));
        dest.writeString(sourceAppointmentDate);
        dest.writeParcelable(permissions, flags);
        dest.writeByte(booleanToByte(isHtmlChanged));
        dest.writeByte(booleanToByte(isReplaced));
        dest.writeString(newFormId);
        dest.writeInt(formFilledStatus);
        dest.writeString(formUrl);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any nonzero byte means true, so the 1 written by booleanToByte reads back as true and 0 as
     * false.
     */
    protected boolean readBoolean(Parcel in) {
        return in.readByte() != 0;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public boolean isServiceForm() {
        return isServiceForm;
    }

    public String getLastFilledBy() {
        return lastFilledBy;
    }

    public String getNewFormId() {
        return newFormId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public boolean isFormLocked() {
        return isFormLocked;
    }

    /**
     * Changes only this object's lock flag, and the new value is carried by any later parceling.
     */
    public void setFormLocked(boolean formLocked) {
        isFormLocked = formLocked;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public boolean isReplaced() {
        return isReplaced;
    }

    /**
     * Gives Gson a no-arg constructor to call, so field initializers such as formHistory starting
     * as null apply before JSON values are set.
     */
    public FormDetails() {

    }
}
