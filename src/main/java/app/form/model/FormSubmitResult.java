/*
 * Carries the outcome of a form submission: a success flag, an error object, and the form and tag
 * identifiers. It is filled from JSON by Gson and can be passed between Android components as a
 * Parcelable. Only getSuccess is exposed here.
 */
package app.form.model;

import android.os.Parcel;
import android.os.Parcelable;




public class FormSubmitResult implements Parcelable {

    public FormSubmitResult() {
    }


    @com.google.gson.annotations.SerializedName("IsServiceForm")
    @com.google.gson.annotations.Expose
    private Boolean isServiceForm;

    /**
     * A boxed Boolean, so an absent key leaves it null. Callers of getSuccess must check for null
     * before unboxing.
     */
    @com.google.gson.annotations.SerializedName("Success")
    @com.google.gson.annotations.Expose
    private Boolean success;

    @com.google.gson.annotations.SerializedName("Error")
    @com.google.gson.annotations.Expose
    private Error error;

    @com.google.gson.annotations.SerializedName("Formid")
    @com.google.gson.annotations.Expose
    private String formid;

    @com.google.gson.annotations.SerializedName("Tagid")
    @com.google.gson.annotations.Expose
    private String tagid;

    public Boolean getSuccess() {
        return success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
            // writeValue keeps the null state of each Boolean. The Parcel constructor reads the
            // fields back in this same order.
            parcel.writeValue(isServiceForm);
            parcel.writeValue(success);
            // error is written with writeSerializable, so its runtime type must be Serializable.
            // It is read back with readSerializable in the same position.
            parcel.writeSerializable(error);
            parcel.writeString(formid);
            parcel.writeString(tagid);
    }

    protected FormSubmitResult(Parcel in) {
        this.isServiceForm = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.error = (Error) in.readSerializable();
        this.formid = in.readString();
        this.tagid = in.readString();
    }

    public static final Parcelable.Creator<FormSubmitResult> CREATOR = new Parcelable.Creator<FormSubmitResult>() {
        @Override
        public FormSubmitResult createFromParcel(Parcel source) {
            return new FormSubmitResult(source);
        }

        @Override
        public FormSubmitResult[] newArray(int size) {
            return new FormSubmitResult[size];
        }
    };
}
