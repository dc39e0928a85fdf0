package app.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.Expose;
import annotation.SerializedName;

public class FormSubmitResult implements Parcelable {

    public FormSubmitResult() {
    }


    @SerializedName("IsServiceForm")
    @Expose
    private Boolean isServiceForm;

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

    /**
     * Null when the response has no "Success" key.
     */
    public Boolean getSuccess() {
        return success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor exactly. A mismatch
     * shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
            // writeValue keeps a null Boolean as null; readValue gives it back unchanged.
            parcel.writeValue(isServiceForm);
            parcel.writeValue(success);
            // The error is written with writeSerializable and read back with readSerializable,
            // then cast to Error.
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
