/*
 * Carries the state of one form attached to a service (ids, filled and submitted flags,
 * last-filled details, version and replacement markers, and a history list), read from JSON by
 * Gson and carried as a Parcelable. ServiceForm writes it with writeParcelable, so this layout
 * sits nested inside ServiceForm's parcel. The write order does not follow the declaration order:
 * formHistory goes between latestVersion and isHtmlChanged, and the constructor mirrors that.
 */
package com.cytevik.mpos.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.FormHistory;

import java.util.List;

public class ServiceFormDetails  implements Parcelable {
    @Expose
    @SerializedName("FormId")
    private String formId;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * Primitive booleans read as false when the JSON omits the key, unlike the boxed Boolean in
     * ServiceForm.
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
     * Boxed Integer, so a missing FormType stays null; writeValue and readValue keep that null
     * through parcelling.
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
     * Primitive int, so an absent FormFilledStatus reads as 0; it is parcelled with writeInt.
     */
    @Expose
    @SerializedName("FormFilledStatus")
    private int formFilledStatus;
    /**
     * Null until Gson finds a FormHistory array; a null list also stays null through
     * writeTypedList and createTypedArrayList.
     */
    @Expose
    @SerializedName("FormHistory")
    private List<FormHistory> formHistory = null;

    public ServiceFormDetails() {
    }

    public boolean isFilled() {
        return filled;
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

    public void setFormType(Integer formType) {
        this.formType = formType;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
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
     * Must read the thirteen values in the same sequence writeToParcel writes them.
     */
    protected ServiceFormDetails(Parcel in) {
        formId = in.readString();
        name = in.readString();
        // Each boolean takes one byte; any non-zero byte reads as true, and writeToParcel writes
        // only 0x01 or 0x00.
        filled = in.readByte() != 0x00;
        submitted = in.readByte() != 0x00;
        lastFilledDate = in.readString();
        formType = (Integer) in.readValue(Integer.class.getClassLoader());
        lastFilledBy = in.readString();
        latestVersion = in.readString();
        // Uses FormHistory.CREATOR; this read sits between the version string and the two flags to
        // match the write side.
        formHistory = in.createTypedArrayList(FormHistory.CREATOR);
        isHtmlChanged = in.readByte() != 0x00;
        isReplaced = in.readByte() != 0x00;
        newFormId = in.readString();
        formFilledStatus = in.readInt();
    }

    /**
     * Found by reflection when ServiceForm calls readParcelable with this class's loader.
     */
    public static final Creator<ServiceFormDetails> CREATOR = new Creator<ServiceFormDetails>() {
        @Override
        public ServiceFormDetails createFromParcel(Parcel in) {
            return new ServiceFormDetails(in);
        }

        @Override
        public ServiceFormDetails[] newArray(int size) {
            return new ServiceFormDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formId);
        dest.writeString(name);
        // Example: filled true and submitted false write the bytes 0x01 then 0x00.
        dest.writeByte((byte) (filled ? 0x01 : 0x00));
        dest.writeByte((byte) (submitted ? 0x01 : 0x00));
        dest.writeString(lastFilledDate);
        dest.writeValue(formType);
        dest.writeString(lastFilledBy);
        dest.writeString(latestVersion);
        // Writing the history here, not last, is what fixes its read position in the constructor.
        dest.writeTypedList(formHistory);
        dest.writeByte((byte) (isHtmlChanged ? 0x01 : 0x00));
        dest.writeByte((byte) (isReplaced ? 0x01 : 0x00));
        dest.writeString(newFormId);
        // Last value of the layout; a field appended after it must also be read last in the
        // constructor.
        dest.writeInt(formFilledStatus);
    }
}
