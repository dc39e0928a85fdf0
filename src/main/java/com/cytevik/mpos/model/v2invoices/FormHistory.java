/*
 * Holds five strings mapped from JSON by Gson and flattened into a Parcel. writeToParcel and the
 * Parcel constructor keep the same order: versionDate, versionId, createdBy, formName, formId.
 * FormDetail rebuilds its history list through this class's CREATOR.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormHistory implements Parcelable {

    @SerializedName("VersionDate")
    @Expose
    private String versionDate;
    @SerializedName("VersionId")
    @Expose
    private String versionId;
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("FormName")
    @Expose
    private String formName;
    @SerializedName("FormId")
    @Expose
    private String formId;

    /**
     * All five strings start null until Gson or a setter fills them.
     */
    public FormHistory() {
    }

    /**
     * @return The versionDate
     */
    public String getVersionDate() {
        return versionDate;
    }

    /**
     * @param versionDate The VersionDate
     */
    public void setVersionDate(String versionDate) {
        this.versionDate = versionDate;
    }

    /**
     * @return The versionId
     */
    public String getVersionId() {
        return versionId;
    }

    /**
     * @param versionId The VersionId
     */
    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    /**
     * @return The createdBy
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * @param createdBy The CreatedBy
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @return The formName
     */
    public String getFormName() {
        return formName;
    }

    /**
     * @param formName The FormName
     */
    public void setFormName(String formName) {
        this.formName = formName;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionDate);
        dest.writeString(versionId);
        dest.writeString(createdBy);
        dest.writeString(formName);
        dest.writeString(formId);
    }

    /**
     * FormDetail's createTypedArrayList calls this to rebuild each entry of its history list.
     */
    public static final Parcelable.Creator<FormHistory> CREATOR = new Parcelable.Creator<FormHistory>() {
        @Override
        public FormHistory createFromParcel(Parcel in) {
            return new FormHistory(in);
        }

        @Override
        public FormHistory[] newArray(int size) {
            return new FormHistory[size];
        }
    };

    /**
     * Reads the five strings in the order writeToParcel wrote them. Because every field is a
     * String, swapping two lines would not fail; it would silently exchange their values.
     */
    protected FormHistory(Parcel in) {
        versionDate = in.readString();
        versionId = in.readString();
        createdBy = in.readString();
        formName = in.readString();
        formId = in.readString();
    }
}
