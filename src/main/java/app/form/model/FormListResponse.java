/*
 * Holds one form-list result as Gson maps it from JSON: guest form details, service forms and a
 * total record count. It can also travel through a Parcel and has getters but no setters.
 */
package app.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FormListResponse implements Parcelable {

    /**
     * Stays null when the JSON lacks this key, so callers must check before iterating.
     */
    @SerializedName("GuestFormDetails")
    @Expose
    private List<FormInfo> guestFormDetails = null;
    @SerializedName("ServiceForms")
    @Expose
    private List<ServiceForms> serviceForms = null;
    @SerializedName("TotalRecords")
    @Expose
    private Integer totalRecords;

    public List<FormInfo> getGuestFormDetails() {
        return guestFormDetails;
    }

    public List<ServiceForms> getServiceForms() {
        return serviceForms;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public static final Creator<FormListResponse> CREATOR = new Creator<FormListResponse>() {
        @Override
        public FormListResponse createFromParcel(Parcel in) {
            return new FormListResponse(in);
        }

        @Override
        public FormListResponse[] newArray(int size) {
            return new FormListResponse[size];
        }
    };

    public FormListResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element as a value, so FormInfo and ServiceForms elements must
        // themselves be writable to a Parcel.
        dest.writeList(guestFormDetails);
        dest.writeList(serviceForms);
        dest.writeValue(totalRecords);
    }

    protected FormListResponse(Parcel in) {
        // A null list written by writeList reads back here as an empty ArrayList, so null and
        // empty cannot be told apart after a round trip.
        guestFormDetails = new ArrayList<>();
        in.readList(guestFormDetails, FormInfo.class.getClassLoader());
        serviceForms = new ArrayList<>();
        in.readList(serviceForms, ServiceForms.class.getClassLoader());
        // readValue restores the boxed Integer, including null when no count was present.
        totalRecords = (Integer) in.readValue(Integer.class.getClassLoader());
    }

}
