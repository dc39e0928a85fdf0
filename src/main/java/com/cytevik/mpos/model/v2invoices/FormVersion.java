/*
 * Describes one saved version of a form: who created it, when, and its URL. Gson fills it from
 * JSON, and FormDetails and InvoiceForm list it in their FormHistory. Its six strings and one int
 * are parceled with plain writeString and writeInt calls, so reader and writer must list fields in
 * the same order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormVersion implements Parcelable {

    @Expose
    @SerializedName("VersionDate")
    private String versionDate;
    @Expose
    @SerializedName("VersionId")
    private String versionId;
    @Expose
    @SerializedName("CreatedBy")
    private String createdBy;
    @Expose
    @SerializedName("FormName")
    private String formName;
    @Expose
    @SerializedName("FormId")
    private String formId;
    @Expose
    @SerializedName("FormUrl")
    private String formUrl;
    @Expose
    @SerializedName("FormType")
    private int formType;

    /**
     * Reads the six strings in writeToParcel's order, then formType; a null written with
     * writeString reads back as null.
     */
    protected FormVersion(Parcel in) {
        versionDate = in.readString();
        versionId = in.readString();
        createdBy = in.readString();
        formName = in.readString();
        formId = in.readString();
        formUrl = in.readString();
        formType = in.readInt();
    }

    public static final Creator<FormVersion> CREATOR = new Creator<FormVersion>() {
        @Override
        public FormVersion createFromParcel(Parcel in) {
            return new FormVersion(in);
        }

        @Override
        public FormVersion[] newArray(int size) {
            return new FormVersion[size];
        }
    };

    public String getCreatedBy() {
        return createdBy;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public String getVersionDate() {
        return versionDate;
    }

    public String getVersionId() {
        return versionId;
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
        dest.writeString(formUrl);
        dest.writeInt(formType);
    }

    /**
     * Lets Gson create an instance before it sets the JSON fields.
     */
    public FormVersion() {

    }
}
