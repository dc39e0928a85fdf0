/*
 * Maps one form record from JSON through Gson, using the @SerializedName keys, and lets it be
 * passed between Android components as a Parcelable. writeToParcel writes every field in a fixed
 * sequence of strings, ints, one-byte booleans, a typed list and a nested Parcelable. The Parcel
 * constructor (reached through CREATOR) and readFromParcel read that same sequence back. A Parcel
 * carries no field names, so the three sequences must stay in the same order: a field added or
 * moved in one place but not the others shifts every later read. Getters and setters only read or
 * replace fields, with no checks.
 */
package com.cytevik.mpos.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Permissions;
import com.cytevik.mpos.model.v2invoices.FormHistory;

import java.util.List;

public class FormDetails implements Parcelable {

    /**
     * Android calls this to rebuild instances from a Parcel; createFromParcel hands the Parcel to
     * the protected constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<FormDetails> CREATOR = new Creator<FormDetails>() {
        @Override
        public FormDetails createFromParcel(Parcel source) {
            return new FormDetails(source);
        }

        @Override
        public FormDetails[] newArray(int size) {
            return new FormDetails[size];
        }
    };
    /**
     * A nested Parcelable, written with writeParcelable and read back with the Permissions class
     * loader; a null value survives the round trip as null.
     */
    @SerializedName("Permissions")
    @Expose
    private Permissions permissions;
    /**
     * Plain ints and booleans keep their Java defaults (0 or false) when Gson finds no matching
     * key, so a missing value cannot be told apart from a real 0 or false.
     */
    @SerializedName("FormFilledStatus")
    @Expose
    private int formFilledStatus;
    @SerializedName("IsActive")
    @Expose
    private boolean isActive;
    @SerializedName("SendLinkInNotifications")
    @Expose
    private boolean sendLinkInNotifications;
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
    @SerializedName("ServiceId")
    @Expose
    private String serviceId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Filled")
    @Expose
    private boolean filled;
    @SerializedName("IsFormLocked")
    @Expose
    private boolean isFormLocked;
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
     * Starts as null and stays null unless the JSON has a FormHistory key; null also survives
     * parceling, because writeTypedList marks a null list and createTypedArrayList turns that mark
     * back into null.
     */
    @SerializedName("FormHistory")
    @Expose
    private List<FormHistory> formHistory = null;
    @SerializedName("Viewonly")
    @Expose
    private boolean viewonly;
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;
    @SerializedName("IsEditable")
    @Expose
    private boolean isEditable;
    @SerializedName("IsExpired")
    @Expose
    private boolean isExpired;
    @SerializedName("IsHtmlChanged")
    @Expose
    private boolean isHtmlChanged;
    @SerializedName("IsReplaced")
    @Expose
    private boolean isReplaced;
    @SerializedName("NewFormId")
    @Expose
    private String newFormId;

    /**
     * No-argument constructor that Gson can use before filling fields from JSON; every field
     * starts at its default.
     */
    public FormDetails() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, starting with appointmentId and
     * ending with newFormId; reading one item out of place gives later fields the wrong values or
     * types.
     */
    protected FormDetails(Parcel in) {
        this.appointmentId = in.readString();
        this.formId = in.readString();
        this.serviceName = in.readString();
        this.serviceDisplayName = in.readString();
        this.serviceId = in.readString();
        this.name = in.readString();
        // Each boolean is read from a single byte, so any nonzero byte gives true; getByte writes
        // only 1 or 0.
        this.filled = in.readByte() != 0;
        this.submitted = in.readByte() != 0;
        this.lastFilledDate = in.readString();
        this.formType = in.readInt();
        this.lastFilledBy = in.readString();
        this.latestVersion = in.readString();
        // The list must have been written with writeTypedList; each element is rebuilt through
        // FormHistory.CREATOR into a new ArrayList.
        this.formHistory = in.createTypedArrayList(FormHistory.CREATOR);
        this.viewonly = in.readByte() != 0;
        this.isFormLocked = in.readByte() != 0;
        this.expiryDate = in.readString();
        this.isEditable = in.readByte() != 0;
        this.isExpired = in.readByte() != 0;
        this.ownerId = in.readString();
        this.displayOrder = in.readInt();
        this.isServiceForm = in.readByte() != 0;
        this.sourceAppointmentDate = in.readString();
        // The class loader is passed so the Parcel can resolve the Permissions class name it wrote
        // alongside the object.
        this.permissions = (Permissions) in.readParcelable(Permissions.class.getClassLoader());
        this.formFilledStatus = in.readInt();
        this.isActive = in.readByte() != 0;
        this.sendLinkInNotifications = in.readByte() != 0;
        this.isHtmlChanged = in.readByte() != 0;
        this.isReplaced = in.readByte() != 0;
        this.newFormId = in.readString();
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

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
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

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object's
     * history.
     */
    public List<FormHistory> getFormHistory() {
        return formHistory;
    }

    /**
     * Stores the given reference directly; null is accepted and is parceled as null.
     */
    public void setFormHistory(List<FormHistory> formHistory) {
        this.formHistory = formHistory;
    }

    public boolean getViewonly() {
        return viewonly;
    }

    public void setViewonly(boolean viewonly) {
        this.viewonly = viewonly;
    }

    public boolean getIsFormLocked() {
        return isFormLocked;
    }

    public void setIsFormLocked(boolean formLocked) {
        isFormLocked = formLocked;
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

    public void setIsEditable(boolean editable) {
        isEditable = editable;
    }

    public boolean getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean expired) {
        isExpired = expired;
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

    public void setIsServiceForm(boolean serviceForm) {
        isServiceForm = serviceForm;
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

    public int getFormFilledStatus() {
        return formFilledStatus;
    }

    public void setFormFilledStatus(int formFilledStatus) {
        this.formFilledStatus = formFilledStatus;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean active) {
        isActive = active;
    }

    public boolean getSendLinkInNotifications() {
        return sendLinkInNotifications;
    }

    public void setSendLinkInNotifications(boolean sendLinkInNotifications) {
        this.sendLinkInNotifications = sendLinkInNotifications;
    }

    public boolean getIsHtmlChanged() {
        return isHtmlChanged;
    }

    public void setIsHtmlChanged(boolean htmlChanged) {
        isHtmlChanged = htmlChanged;
    }

    public boolean getIsReplaced() {
        return isReplaced;
    }

    public void setIsReplaced(boolean replaced) {
        isReplaced = replaced;
    }

    public String getNewFormId() {
        return newFormId;
    }

    public void setNewFormId(String newFormId) {
        this.newFormId = newFormId;
    }

    /**
     * Same byte-to-boolean rule as the constructor, where any nonzero byte means true;
     * readFromParcel uses this helper for every boolean field.
     */
    protected boolean readByte(Parcel in) {
        return in.readByte() != 0;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes true as 1 and false as 0 so each boolean takes one byte; the readers treat any
     * nonzero byte as true.
     */
    protected byte getByte(boolean bool) {
        return (byte) (bool ? 1 : 0);
    }

    /**
     * Write order is the contract for both readers: appointmentId first, newFormId last, with each
     * boolean as one byte from getByte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appointmentId);
        dest.writeString(this.formId);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceDisplayName);
        dest.writeString(this.serviceId);
        dest.writeString(this.name);
        dest.writeByte(getByte(this.filled));
        dest.writeByte(getByte(this.submitted));
        dest.writeString(this.lastFilledDate);
        dest.writeInt(this.formType);
        dest.writeString(this.lastFilledBy);
        dest.writeString(this.latestVersion);
        // Writes the size and then each FormHistory entry, or a null mark if the list is null.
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
        // Passes the caller's flags on to the nested Permissions write and records its class so
        // the reader can rebuild it.
        dest.writeParcelable(this.permissions, flags);
        dest.writeInt(this.formFilledStatus);
        dest.writeByte(getByte(this.isActive));
        dest.writeByte(getByte(this.sendLinkInNotifications));
        dest.writeByte(getByte(this.isHtmlChanged));
        dest.writeByte(getByte(this.isReplaced));
        dest.writeString(this.newFormId);
    }

    /**
     * Refills an existing instance from a Parcel in the same order as writeToParcel, replacing
     * every field, including formHistory with a fresh list or null; it must stay in step with both
     * writeToParcel and the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.appointmentId = source.readString();
        this.formId = source.readString();
        this.serviceName = source.readString();
        this.serviceDisplayName = source.readString();
        this.serviceId = source.readString();
        this.name = source.readString();
        this.filled = readByte(source);
        this.submitted = readByte(source);
        this.lastFilledDate = source.readString();
        this.formType = source.readInt();
        this.lastFilledBy = source.readString();
        this.latestVersion = source.readString();
        this.formHistory = source.createTypedArrayList(FormHistory.CREATOR);
        this.viewonly = readByte(source);
        this.isFormLocked = readByte(source);
        this.expiryDate = source.readString();
        this.isEditable = readByte(source);
        this.isExpired = readByte(source);
        this.ownerId = source.readString();
        this.displayOrder = source.readInt();
        this.isServiceForm = readByte(source);
        this.sourceAppointmentDate = source.readString();
        this.permissions = source.readParcelable(Permissions.class.getClassLoader());
        this.formFilledStatus = source.readInt();
        this.isActive = readByte(source);
        this.sendLinkInNotifications = readByte(source);
        this.isHtmlChanged = readByte(source);
        this.isReplaced = readByte(source);
        this.newFormId = source.readString();
    }
}
