/*
 * Carries one record of string ids, names and dates, several boolean flags, two ints, a
 * FormHistory list, a Permissions object and a nullable status. Gson fills it through the JSON
 * keys named in @SerializedName, and Android flattens it into a Parcel. writeToParcel and the
 * Parcel constructor walk the fields in one fixed order, so the two must always be changed
 * together. A field added, removed or moved in only one of them shifts every later read. Booleans
 * travel as single bytes through getByte, and the history list is rebuilt through
 * FormHistory.CREATOR.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FormDetail implements Parcelable {
    @SerializedName("AppointmentId")
    @Expose
    private String appointmentId;
    @SerializedName("FormId")
    @Expose
    private String formId;
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;
    @SerializedName("ServiceDisplayName")
    @Expose
    private String serviceDisplayName;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Filled")
    @Expose
    private boolean filled;
    @SerializedName("Submitted")
    @Expose
    private boolean submitted;
    @SerializedName("LastFilledDate")
    @Expose
    private String lastFilledDate;
    @SerializedName("FormType")
    @Expose
    private int formType;
    @SerializedName("LastFilledBy")
    @Expose
    private String lastFilledBy;
    @SerializedName("LatestVersion")
    @Expose
    private String latestVersion;
    /**
     * Starts as an empty list, so an instance built through the no-arg constructor keeps a
     * non-null list when the JSON lacks the key. A value from setFormHistory or from unparcelling
     * replaces it, and that value may be null.
     */
    @SerializedName("FormHistory")
    @Expose
    private List<FormHistory> formHistory = new ArrayList<FormHistory>();
    @SerializedName("Viewonly")
    @Expose
    private boolean viewonly;
    @SerializedName("IsFormLocked")
    @Expose
    private boolean isFormLocked;

    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;
    @SerializedName("IsEditable")
    @Expose
    private boolean isEditable;
    @SerializedName("IsExpired")
    @Expose
    private boolean isExpired;
    @SerializedName("OwnerId")
    @Expose
    private String ownerId;
    @SerializedName("DisplayOrder")
    @Expose
    private int displayOrder;
    @SerializedName("IsServiceForm")
    @Expose
    private boolean isServiceForm;
    @SerializedName("SourceAppointmentDate")
    @Expose
    private String sourceAppointmentDate;
    @SerializedName("Permissions")
    @Expose
    private Permissions permissions;
    /**
     * Boxed so it can hold null apart from every number. That is why it is parcelled with
     * writeValue/readValue rather than writeInt, which has no way to carry null.
     */
    @SerializedName("FormFilledStatus")
    @Expose
    private Integer formFilledStatus;
    @SerializedName("IsHtmlChanged")
    @Expose
    private boolean isHtmlChanged;

    /**
     * Leaves every field at its default: false, 0, null and an empty history. Gson can build
     * instances through it before setting fields from JSON.
     */
    public FormDetail() {
    }

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel, reading each field in exactly the
     * order it was written. Every string, byte and int here must line up with its counterpart
     * there.
     */
    protected FormDetail(Parcel in) {
        appointmentId = in.readString();
        formId = in.readString();
        serviceName = in.readString();
        serviceDisplayName = in.readString();
        name = in.readString();
        // A byte counts as true when it is non-zero, so the 1 or 0 from getByte round-trips:
        // true→1→true, false→0→false.
        filled = in.readByte() != 0;
        submitted = in.readByte() != 0;
        lastFilledDate = in.readString();
        formType = in.readInt();
        lastFilledBy = in.readString();
        latestVersion = in.readString();
        // Rebuilds each element with FormHistory.CREATOR. A null list written by writeTypedList
        // comes back as null, not as the empty default.
        formHistory = in.createTypedArrayList(FormHistory.CREATOR);
        viewonly = in.readByte() != 0;
        isFormLocked = in.readByte() != 0;
        expiryDate = in.readString();
        isEditable = in.readByte() != 0;
        isExpired = in.readByte() != 0;
        ownerId = in.readString();
        displayOrder = in.readInt();
        isServiceForm = in.readByte() != 0;
        sourceAppointmentDate = in.readString();
        // The class loader lets Parcel resolve the class name that writeParcelable stored; a null
        // Permissions reads back as null.
        permissions = in.readParcelable(Permissions.class.getClassLoader());
        // readValue returns Object, so the cast restores the boxed Integer; a null status survives
        // the trip unchanged.
        formFilledStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        isHtmlChanged = in.readByte() != 0;
    }


    public boolean isFormLocked() {
        return isFormLocked;
    }

    public void setFormLocked(boolean formLocked) {
        isFormLocked = formLocked;
    }

    /**
     * @return The appointmentId
     */
    public String getAppointmentId() {
        return appointmentId;
    }

    /**
     * @param appointmentId The AppointmentId
     */
    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    /**
     * @return The formId
     */
    public String getFormId() {
        return formId;
    }

    /**
     * @param formId The FormId
     */
    public void setFormId(String formId) {
        this.formId = formId;
    }

    /**
     * @return The serviceName
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * @param serviceName The ServiceName
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * @return The serviceDisplayName
     */
    public String getServiceDisplayName() {
        return serviceDisplayName;
    }

    /**
     * @param serviceDisplayName The ServiceDisplayName
     */
    public void setServiceDisplayName(String serviceDisplayName) {
        this.serviceDisplayName = serviceDisplayName;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The filled
     */
    public boolean getFilled() {
        return filled;
    }

    /**
     * @param filled The Filled
     */
    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    /**
     * @return The submitted
     */
    public boolean getSubmitted() {
        return submitted;
    }

    /**
     * @param submitted The Submitted
     */
    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    /**
     * @return The lastFilledDate
     */
    public String getLastFilledDate() {
        return lastFilledDate;
    }

    /**
     * @param lastFilledDate The LastFilledDate
     */
    public void setLastFilledDate(String lastFilledDate) {
        this.lastFilledDate = lastFilledDate;
    }

    /**
     * @return The formType
     */
    public int getFormType() {
        return formType;
    }

    /**
     * @param formType The FormType
     */
    public void setFormType(int formType) {
        this.formType = formType;
    }

    /**
     * @return The lastFilledBy
     */
    public String getLastFilledBy() {
        return lastFilledBy;
    }

    /**
     * @param lastFilledBy The LastFilledBy
     */
    public void setLastFilledBy(String lastFilledBy) {
        this.lastFilledBy = lastFilledBy;
    }

    /**
     * @return The latestVersion
     */
    public String getLatestVersion() {
        return latestVersion;
    }

    /**
     * @param latestVersion The LatestVersion
     */
    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    /**
     * @return The formHistory
     */
    public List<FormHistory> getFormHistory() {
        // Returns the stored list itself, not a copy. Changes the caller makes show up in this
        // object and in the next parcel written from it.
        return formHistory;
    }

    /**
     * @param formHistory The FormHistory
     */
    public void setFormHistory(List<FormHistory> formHistory) {
        // Stores the reference as given, including null. writeTypedList then records a null marker
        // that the Parcel constructor turns back into null.
        this.formHistory = formHistory;
    }


    /**
     * @return The viewonly
     */
    public boolean getViewonly() {
        return viewonly;
    }

    /**
     * @param viewonly The Viewonly
     */
    public void setViewonly(boolean viewonly) {
        this.viewonly = viewonly;
    }


    /**
     * @return The expiryDate
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * @param expiryDate The ExpiryDate
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * @return The isEditable
     */
    public boolean getIsEditable() {
        return isEditable;
    }

    /**
     * @param isEditable The IsEditable
     */
    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    /**
     * @return The isExpired
     */
    public boolean getIsExpired() {
        return isExpired;
    }

    /**
     * @param isExpired The IsExpired
     */
    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    /**
     * @return The ownerId
     */
    public String getOwnerId() {
        return ownerId;
    }

    /**
     * @param ownerId The OwnerId
     */
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * @return The displayOrder
     */
    public int getDisplayOrder() {
        return displayOrder;
    }

    /**
     * @param displayOrder The DisplayOrder
     */
    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * @return The isServiceForm
     */
    public boolean getIsServiceForm() {
        return isServiceForm;
    }

    /**
     * @param isServiceForm The IsServiceForm
     */
    public void setIsServiceForm(boolean isServiceForm) {
        this.isServiceForm = isServiceForm;
    }

    /**
     * @return The sourceAppointmentDate
     */
    public String getSourceAppointmentDate() {
        return sourceAppointmentDate;
    }

    /**
     * @param sourceAppointmentDate The SourceAppointmentDate
     */
    public void setSourceAppointmentDate(String sourceAppointmentDate) {
        this.sourceAppointmentDate = sourceAppointmentDate;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }

    public Integer getFormFilledStatus() {
        return formFilledStatus;
    }

    public void setFormFilledStatus(Integer formFilledStatus) {
        this.formFilledStatus = formFilledStatus;
    }

    public boolean isHtmlChanged() {
        return isHtmlChanged;
    }

    public void setHtmlChanged(boolean htmlChanged) {
        isHtmlChanged = htmlChanged;
    }

    protected boolean readByte(Parcel in) {
        // Same decoding as the inline reads in the Parcel constructor: any non-zero byte means
        // true.
        return in.readByte() != 0;
    }

    protected byte getByte(boolean value) {
        // Encodes a flag as 1 or 0 for writeToParcel, matching the != 0 test on the reading side.
        return value ? (byte) 1 : (byte) 0;
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. A new field needs a write
     * here and a read at the same position there, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appointmentId);
        dest.writeString(formId);
        dest.writeString(serviceName);
        dest.writeString(serviceDisplayName);
        dest.writeString(name);
        dest.writeByte(getByte(filled));
        dest.writeByte(getByte(submitted));
        dest.writeString(lastFilledDate);
        dest.writeInt(formType);
        dest.writeString(lastFilledBy);
        dest.writeString(latestVersion);
        // Writes a count and then each FormHistory through its own writeToParcel; a null list is
        // written as a marker.
        dest.writeTypedList(formHistory);
        dest.writeByte(getByte(viewonly));
        dest.writeByte(getByte(isFormLocked));
        dest.writeString(expiryDate);
        dest.writeByte(getByte(isEditable));
        dest.writeByte(getByte(isExpired));
        dest.writeString(ownerId);
        dest.writeInt(displayOrder);
        dest.writeByte(getByte(isServiceForm));
        dest.writeString(sourceAppointmentDate);
        // Stores the Permissions class name ahead of its contents and passes the same flags on to
        // the nested writer.
        dest.writeParcelable(permissions, flags);
        // writeValue tags the value with its type, which lets a null status be told apart from any
        // number on reading.
        dest.writeValue(formFilledStatus);
        // Uses the same 1/0 encoding getByte produces, written inline; the constructor reads it as
        // its last field.
        dest.writeByte((byte) (isHtmlChanged ? 1 : 0));
    }

    /**
     * Android looks up this static field by name to rebuild FormDetail objects from a Parcel.
     * newArray lets it allocate typed arrays of them.
     */
    public static final Parcelable.Creator<FormDetail> CREATOR = new Parcelable.Creator<FormDetail>() {
        @Override
        public FormDetail createFromParcel(Parcel in) {
            return new FormDetail(in);
        }

        @Override
        public FormDetail[] newArray(int size) {
            return new FormDetail[size];
        }
    };
}
