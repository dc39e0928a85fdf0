/*
 * Describes one form tied to an appointment or service, with its fill, submit, lock, expiry and
 * edit state, as it arrives in JSON through Gson and is passed between Android components as a
 * Parcel. Gson maps each field by its @SerializedName key. writeToParcel and the Parcel
 * constructor move every field in declaration order, storing booleans as single bytes through
 * getByte and readByte, so a new field must be added at the same position in both. FormHistory
 * entries and the Permissions object are parceled through their own parcelable code.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceFormDetail implements Parcelable {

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
    /**
     * This and the other date fields are kept as the raw JSON strings; nothing here parses or
     * checks them.
     */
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
    /**
     * Starts as null rather than an empty list, so callers must check for null; writeTypedList and
     * createTypedArrayList carry a null list through the Parcel as null.
     */
    @Expose
    @SerializedName("FormHistory")
    private List<FormHistory> formHistory = null;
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
    /**
     * Written with writeParcelable, which records the object's class, and read back with the
     * Permissions class loader; null survives the round trip as null.
     */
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

    @Expose
    @SerializedName("FormFilledStatus")
    private int formFilledStatus;

    public boolean isFormLocked() {
        return isFormLocked;
    }

    public void setFormLocked(boolean formLocked) {
        isFormLocked = formLocked;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceDisplayName() {
        return serviceDisplayName;
    }

    public void setServiceDisplayName(String serviceDisplayName) {
        this.serviceDisplayName = serviceDisplayName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public boolean getSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public String getLastFilledDate() {
        return lastFilledDate;
    }

    public void setLastFilledDate(String lastFilledDate) {
        this.lastFilledDate = lastFilledDate;
    }

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public String getLastFilledBy() {
        return lastFilledBy;
    }

    public void setLastFilledBy(String lastFilledBy) {
        this.lastFilledBy = lastFilledBy;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public List<FormHistory> getFormHistory() {
        return formHistory;
    }

    public void setFormHistory(List<FormHistory> formHistory) {
        this.formHistory = formHistory;
    }

    public boolean getViewonly() {
        return viewonly;
    }

    public void setViewonly(boolean viewonly) {
        this.viewonly = viewonly;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public boolean getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public boolean getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public boolean getIsServiceForm() {
        return isServiceForm;
    }

    public void setIsServiceForm(boolean isServiceForm) {
        this.isServiceForm = isServiceForm;
    }

    public String getSourceAppointmentDate() {
        return sourceAppointmentDate;
    }

    public void setSourceAppointmentDate(String sourceAppointmentDate) {
        this.sourceAppointmentDate = sourceAppointmentDate;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }

    public boolean isHtmlChanged() {
        return isHtmlChanged;
    }

    public void setHtmlChanged(boolean htmlChanged) {
        isHtmlChanged = htmlChanged;
    }

    public boolean isReplaced() {
        return isReplaced;
    }

    public void setReplaced(boolean replaced) {
        isReplaced = replaced;
    }

    public String getNewFormId() {
        return newFormId;
    }

    public void setNewFormId(String newFormId) {
        this.newFormId = newFormId;
    }

    public int getFormFilledStatus() {
        return formFilledStatus;
    }

    public void setFormFilledStatus(int formFilledStatus) {
        this.formFilledStatus = formFilledStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, the same order the Parcel constructor reads them, so
     * the two methods must stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appointmentId);
        dest.writeString(this.formId);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceDisplayName);
        dest.writeString(this.name);
        // Booleans go out as one byte each, 1 for true and 0 for false, through getByte.
        dest.writeByte(getByte(this.filled));
        dest.writeByte(getByte(this.submitted));
        dest.writeString(this.lastFilledDate);
        dest.writeInt(this.formType);
        dest.writeString(this.lastFilledBy);
        dest.writeString(this.latestVersion);
        // Writes the list size and then each FormHistory entry's own parcel data, or a null marker
        // when the list is null.
        dest.writeTypedList(this.formHistory);
        dest.writeByte(getByte(this.viewonly));
        dest.writeByte(getByte(this.isFormLocked));
        dest.writeString(this.expiryDate);
        dest.writeByte(getByte(this.isEditable));
        dest.writeByte(getByte(this.isExpired));
        dest.writeString(this.ownerId);
        dest.writeInt(this.displayOrder);
        dest.writeByte(getByte(this.isServiceForm));
        dest.writeString(this.sourceAppointmentDate);
        // Permissions is written after sourceAppointmentDate and before isHtmlChanged, and the
        // constructor must read it at the same point.
        dest.writeParcelable(this.permissions, flags);
        dest.writeByte(getByte(this.isHtmlChanged));
        dest.writeByte(getByte(this.isReplaced));
        dest.writeString(this.newFormId);
        dest.writeInt(this.formFilledStatus);
    }

    /**
     * No-argument constructor used when building a form detail by hand; Gson also uses one when
     * present to create the instance before filling fields.
     */
    public ServiceFormDetail() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; reading one out of place shifts
     * every later read and leaves the remaining fields wrong.
     */
    protected ServiceFormDetail(Parcel in) {
        this.appointmentId = in.readString();
        this.formId = in.readString();
        this.serviceName = in.readString();
        this.serviceDisplayName = in.readString();
        this.name = in.readString();
        this.filled = readByte(in);
        this.submitted = readByte(in);
        this.lastFilledDate = in.readString();
        this.formType = in.readInt();
        this.lastFilledBy = in.readString();
        this.latestVersion = in.readString();
        // Rebuilds each entry with FormHistory.CREATOR, or yields null if a null list was written.
        this.formHistory = in.createTypedArrayList(FormHistory.CREATOR);
        this.viewonly = readByte(in);
        this.isFormLocked = readByte(in);
        this.expiryDate = in.readString();
        this.isEditable = readByte(in);
        this.isExpired = readByte(in);
        this.ownerId = in.readString();
        this.displayOrder = in.readInt();
        this.isServiceForm = readByte(in);
        this.sourceAppointmentDate = in.readString();
        this.permissions = in.readParcelable(Permissions.class.getClassLoader());
        this.isHtmlChanged = readByte(in);
        this.isReplaced = readByte(in);
        this.newFormId = in.readString();
        this.formFilledStatus = in.readInt();
    }

    /**
     * Example: true becomes 1 and false becomes 0, the single byte written for each boolean.
     */
    protected byte getByte(boolean value) {
        return (byte) (value ? 1 : 0);
    }

    /**
     * Any non-zero byte reads as true, so only 0 comes back as false.
     */
    protected boolean readByte(Parcel in) {
        return in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild form details from a Parcel; newArray only
     * allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<ServiceFormDetail> CREATOR = new Parcelable.Creator<ServiceFormDetail>() {
        @Override
        public ServiceFormDetail createFromParcel(Parcel source) {
            return new ServiceFormDetail(source);
        }

        @Override
        public ServiceFormDetail[] newArray(int size) {
            return new ServiceFormDetail[size];
        }
    };
}
