/*
 * Holds a pair of nullable view and edit flags that Gson fills from JSON. It is parcelled so it
 * can travel inside FormDetail and ServiceForms.
 */
package app.form.model;

import android.os.Parcel;
import android.os.Parcelable;




public class Permissions implements Parcelable {

    public Permissions() {
    }

    @com.google.gson.annotations.SerializedName("CanView")
    @com.google.gson.annotations.Expose
    private Boolean canView;

    @com.google.gson.annotations.SerializedName("CanEdit")
    @com.google.gson.annotations.Expose
    private Boolean canEdit;



    public Boolean getCanEdit() {
        return canEdit;
    }

    public Boolean getCanView() {
        return canView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue is used instead of a byte so that a null flag stays null. The constructor
        // reads canView first and then canEdit, matching this order.
        parcel.writeValue(canView);
        parcel.writeValue(canEdit);
    }

    protected Permissions(Parcel in) {
        this.canView = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canEdit = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<Permissions> CREATOR = new Creator<Permissions>() {
        @Override
        public Permissions createFromParcel(Parcel in) {
            return new Permissions(in);
        }

        @Override
        public Permissions[] newArray(int size) {
            return new Permissions[size];
        }
    };
}
