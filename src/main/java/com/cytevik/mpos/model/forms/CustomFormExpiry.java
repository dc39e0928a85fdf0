/*
 * Holds a form-expiry response read by Gson: success flag, error, form and tag ids, and a
 * service-form flag. It also implements Parcelable, so an instance can pass between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order
 * and with matching types, and CREATOR links the two.
 */
package com.cytevik.mpos.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomFormExpiry  implements Parcelable {
    @SerializedName("IsServiceForm")
    @Expose
    private Boolean isServiceForm;
    /**
     * Boxed Boolean, so a response without this key leaves it null rather than false.
     */
    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Error")
    @Expose
    private Error error;
    @SerializedName("Formid")
    @Expose
    private String formid;
    @SerializedName("Tagid")
    @Expose
    private String tagid;

    public Boolean getIsServiceForm() {
        return isServiceForm;
    }

    public void setIsServiceForm(Boolean isServiceForm) {
        this.isServiceForm = isServiceForm;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public String getFormid() {
        return formid;
    }

    public void setFormid(String formid) {
        this.formid = formid;
    }

    public String getTagid() {
        return tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg one; code that
     * builds an empty instance, Gson included, uses this.
     */
    public CustomFormExpiry() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here (isServiceForm, success, error, formid, tagid) is the read order in the
     * Parcel constructor, and adding a field means changing both in step. writeValue keeps a null
     * Boolean distinct from false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isServiceForm);
        dest.writeValue(this.success);
        // The error object is stored through Java serialization and read back with
        // readSerializable and a cast.
        dest.writeSerializable(this.error);
        dest.writeString(this.formid);
        dest.writeString(this.tagid);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would give values to
     * the wrong fields or fail to cast.
     */
    protected CustomFormExpiry(Parcel in) {
        this.isServiceForm = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.error = (Error) in.readSerializable();
        this.formid = in.readString();
        this.tagid = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to size typed arrays when
     * unparcelling.
     */
    public static final Creator<CustomFormExpiry> CREATOR = new Creator<CustomFormExpiry>() {
        @Override
        public CustomFormExpiry createFromParcel(Parcel source) {
            return new CustomFormExpiry(source);
        }

        @Override
        public CustomFormExpiry[] newArray(int size) {
            return new CustomFormExpiry[size];
        }
    };
}
