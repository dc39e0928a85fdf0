/*
 * Describes one form attached to a record, with its fill and submit state, dates, version,
 * history, expiry, edit rights, owner, display order and appointment link. Gson fills it from JSON
 * keys given by @SerializedName, and it implements Parcelable so it can be passed between Android
 * screens. writeToParcel and the protected Parcel constructor go through all nineteen fields in
 * one fixed sequence, and the nested FormHistory list is parcelled through that type's own
 * CREATOR. Any field added or moved must be changed in both methods at the same position, or later
 * reads shift onto the wrong values.
 */
package com.cytevik.mpos.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.FormHistory;

import java.util.List;

public class FormDetail implements Parcelable {

    @Expose
    @SerializedName("FormId")
    private String formId;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * Primitive booleans like this one default to false when the JSON key is missing, so a missing
     * value cannot be told apart from an explicit false.
     */
    @Expose
    @SerializedName("Filled")
    private boolean filled;
    @Expose
    @SerializedName("Submitted")
    private boolean submitted;
    @Expose
    @SerializedName("LastFilledDate")
    private String lastFilledDate;
    /**
     * Boxed Integer, so a missing key stays null; it is parcelled with writeValue to keep that
     * null.
     */
    @Expose
    @SerializedName("FormType")
    private Integer formType;
    @Expose
    @SerializedName("LastFilledBy")
    private String lastFilledBy;
    @Expose
    @SerializedName("LatestVersion")
    private String latestVersion;
    /**
     * Left null until Gson or a setter gives it a list, so readers must expect null as well as an
     * empty list.
     */
    @Expose
    @SerializedName("FormHistory")
    private List<FormHistory> formHistory = null;
    @Expose
    @SerializedName("Viewonly")
    private boolean viewonly;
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
    private Integer displayOrder;
    @Expose
    @SerializedName("IsServiceForm")
    private boolean isServiceForm;
    @Expose
    @SerializedName("SourceAppointmentDate")
    private String sourceAppointmentDate;

    /**
     * The last two fields are also the last two in the parcel sequence, after
     * sourceAppointmentDate.
     */
    @Expose
    @SerializedName("FormFilledStatus")
    private Integer formFilledStatus;

    @Expose
    @SerializedName("IsHtmlChanged")
    private boolean isHtmlChanged;

    /**
     * Explicit public no-arg constructor, needed because the Parcel constructor replaces the
     * implicit one; Gson and callers use it to start from default values.
     */
    public FormDetail() {
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Boolean getters here mostly use a get prefix, such as getFilled and getIsEditable, while
     * isHtmlChanged drops it; callers must use the names as they stand.
     */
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

    public Integer getFormType() {
        return formType;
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

    /**
     * Builds a one-line dump of the fields listed here: string fields are wrapped in quotes, and
     * formHistory prints through the list's own toString.
     */
    @Override
    public String toString() {
        return "FormDetail{" +
                "formId='" + formId + '\'' +
                ", name='" + name + '\'' +
                ", filled=" + filled +
                ", submitted=" + submitted +
                ", lastFilledDate='" + lastFilledDate + '\'' +
                ", formType=" + formType +
                ", lastFilledBy='" + lastFilledBy + '\'' +
                ", latestVersion='" + latestVersion + '\'' +
                ", formHistory=" + formHistory +
                ", viewonly=" + viewonly +
                ", expiryDate='" + expiryDate + '\'' +
                ", isEditable=" + isEditable +
                ", isExpired=" + isExpired +
                ", ownerId='" + ownerId + '\'' +
                ", displayOrder=" + displayOrder +
                ", isServiceForm=" + isServiceForm +
                ", sourceAppointmentDate='" + sourceAppointmentDate + '\'' +
                '}';
    }

    public void setFormType(Integer formType) {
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

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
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

    /**
     * Rebuilds an instance from a parcel, reading in exactly the order writeToParcel writes. For
     * example, the third item read is the filled byte, so a writer that put a string there would
     * corrupt every later field.
     */
    protected FormDetail(Parcel in) {
        this.formId = in.readString();
        this.name = in.readString();
        // Booleans travel as a single byte; any non-zero byte reads as true, which matches the 1
        // that the writer puts for true.
        this.filled = in.readByte() != 0;
        this.submitted = in.readByte() != 0;
        this.lastFilledDate = in.readString();
        // readValue returns the boxed Integer written by writeValue, or null if null was written,
        // and the cast restores its type.
        this.formType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastFilledBy = in.readString();
        this.latestVersion = in.readString();
        // Builds an ArrayList through FormHistory.CREATOR; a null list written by writeTypedList
        // comes back as null, not empty.
        this.formHistory = in.createTypedArrayList(FormHistory.CREATOR);
        this.viewonly = in.readByte() != 0;
        this.expiryDate = in.readString();
        this.isEditable = in.readByte() != 0;
        this.isExpired = in.readByte() != 0;
        this.ownerId = in.readString();
        this.displayOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isServiceForm = in.readByte() != 0;
        this.sourceAppointmentDate = in.readString();
        this.formFilledStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isHtmlChanged = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.formId);
        dest.writeString(this.name);
        // true is written as 1 and false as 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.filled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.submitted ? (byte) 1 : (byte) 0);
        dest.writeString(this.lastFilledDate);
        // writeValue tags the value with its type, so a null Integer survives the round trip
        // instead of failing on unboxing.
        dest.writeValue(this.formType);
        dest.writeString(this.lastFilledBy);
        dest.writeString(this.latestVersion);
        // writeTypedList writes the size and then each FormHistory through its own writeToParcel,
        // so that class must keep its read and write order matched too.
        dest.writeTypedList(this.formHistory);
        dest.writeByte(this.viewonly ? (byte) 1 : (byte) 0);
        dest.writeString(this.expiryDate);
        dest.writeByte(this.isEditable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpired ? (byte) 1 : (byte) 0);
        dest.writeString(this.ownerId);
        dest.writeValue(this.displayOrder);
        dest.writeByte(this.isServiceForm ? (byte) 1 : (byte) 0);
        dest.writeString(this.sourceAppointmentDate);
        dest.writeValue(this.formFilledStatus);
        dest.writeByte(this.isHtmlChanged ? (byte) 1 : (byte) 0);
    }

    /**
     * Android uses createFromParcel to rebuild a FormDetail from a parcel and newArray to make
     * typed arrays of the given size.
     */
    public static final Creator<FormDetail> CREATOR = new Creator<FormDetail>() {
        @Override
        public FormDetail createFromParcel(Parcel source) {
            return new FormDetail(source);
        }

        @Override
        public FormDetail[] newArray(int size) {
            return new FormDetail[size];
        }
    };
}
