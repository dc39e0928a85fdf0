/*
 * Gson model for a form record with fewer fields than FormDetails, also Parcelable so it can be
 * passed between Android components. writeToParcel writes its fields in a fixed order: strings,
 * one-byte booleans, a boxed formType, and a typed FormHistory list. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. There is no
 * readFromParcel here, so the constructor is the only reader that must match the writer. Getters
 * and setters only read or replace fields.
 */
package com.cytevik.mpos.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.FormHistory;

import java.util.List;

public class GuestFormDetail implements Parcelable {
    /**
     * createFromParcel delegates to the protected constructor; newArray returns an array of nulls.
     */
    public static final Creator<GuestFormDetail> CREATOR = new Creator<GuestFormDetail>() {
        @Override
        public GuestFormDetail createFromParcel(Parcel source) {
            return new GuestFormDetail(source);
        }

        @Override
        public GuestFormDetail[] newArray(int size) {
            return new GuestFormDetail[size];
        }
    };
    @SerializedName("FormId")
    @Expose
    private String formId;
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
    /**
     * Boxed Integer, so it can be null; it is parceled with writeValue and readValue, which keep
     * null, unlike writeInt.
     */
    @SerializedName("FormType")
    @Expose
    private Integer formType;
    @SerializedName("LastFilledBy")
    @Expose
    private String lastFilledBy;
    @SerializedName("LatestVersion")
    @Expose
    private String latestVersion;
    /**
     * Null unless the JSON has a FormHistory key or setFormHistory is called; a null list survives
     * parceling as null.
     */
    @SerializedName("FormHistory")
    @Expose
    private List<FormHistory> formHistory = null;


    @SerializedName("IsHtmlChanged")
    @Expose
    private boolean isHtmlChanged;


    @SerializedName("IsReplaced")
    @Expose
    private boolean isReplaced;

    @SerializedName("NewFormId")
    @Expose
    private String newFormId;

    public GuestFormDetail() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, from formId through newFormId;
     * changing the order in only one place misassigns every field after the change.
     */
    protected GuestFormDetail(Parcel in) {
        this.formId = in.readString();
        this.name = in.readString();
        // Any nonzero byte reads as true; the writer emits only 1 or 0.
        this.filled = in.readByte() != 0;
        this.submitted = in.readByte() != 0;
        this.lastFilledDate = in.readString();
        // readValue first reads a type tag and then the value, so a null formType written by
        // writeValue comes back as null; the cast assumes an Integer or null was written.
        this.formType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastFilledBy = in.readString();
        this.latestVersion = in.readString();
        // Rebuilds each entry through FormHistory.CREATOR; a list written as null comes back as
        // null.
        this.formHistory = in.createTypedArrayList(FormHistory.CREATOR);
        this.isHtmlChanged = in.readByte() != 0;
        this.isReplaced = in.readByte() != 0;
        this.newFormId = in.readString();
    }

    public boolean getIsHtmlChanged() {
        return isHtmlChanged;
    }

    public void setIsHtmlChanged(boolean htmlChanged) {
        isHtmlChanged = htmlChanged;
    }

    /**
     * This getter is named isReplaced, while FormDetails uses getIsReplaced for the same key.
     */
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

    public boolean getFilled() {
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
     * Returns the stored list itself, not a copy.
     */
    public List<FormHistory> getFormHistory() {
        return formHistory;
    }

    public void setFormHistory(List<FormHistory> formHistory) {
        this.formHistory = formHistory;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean getSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    /**
     * Must match the constructor's read order exactly, because the Parcel carries no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.formId);
        dest.writeString(this.name);
        dest.writeByte(this.filled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.submitted ? (byte) 1 : (byte) 0);
        dest.writeString(this.lastFilledDate);
        // writeValue writes a type tag before the value, so null and non-null formType values both
        // round-trip.
        dest.writeValue(this.formType);
        dest.writeString(this.lastFilledBy);
        dest.writeString(this.latestVersion);
        // Writes the list size and elements, or a null mark when formHistory is null.
        dest.writeTypedList(this.formHistory);
        dest.writeByte(this.isHtmlChanged ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReplaced ? (byte) 1 : (byte) 0);
        dest.writeString(this.newFormId);
    }
}
