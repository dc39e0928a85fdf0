/*
 * Top-level result of a forms request as mapped by Gson: the guest forms, the service forms and a
 * record count, and it can also travel as a Parcelable. Its parcel format uses the generic
 * writeList and readList, so each element is stored with its class name and rebuilt through that
 * class's CREATOR.
 */
package com.cytevik.mpos.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UnifiedFormResponse implements Parcelable {

    /**
     * Null when the JSON omits GuestFormDetails; after a parcel round trip it is an empty list
     * instead, since the constructor always creates a new list to read into.
     */
    @Expose
    @SerializedName("GuestFormDetails")
    private List<GuestFormDetail> guestFormDetails = null;
    @Expose
    @SerializedName("ServiceForms")
    private List<ServiceForm> serviceForms = null;

    /**
     * Boxed Integer parcelled with writeValue, so a missing TotalRecords stays null across
     * parcelling.
     */
    @Expose
    @SerializedName("TotalRecords")
    private Integer totalRecords;


    public List<GuestFormDetail> getGuestFormDetails() {
        return guestFormDetails;
    }

    public void setGuestFormDetails(List<GuestFormDetail> guestFormDetails) {
        this.guestFormDetails = guestFormDetails;
    }

    public List<ServiceForm> getServiceForms() {
        return serviceForms;
    }

    public void setServiceForms(List<ServiceForm> serviceForms) {
        this.serviceForms = serviceForms;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

    public UnifiedFormResponse() {
    }

    protected UnifiedFormResponse(Parcel in) {
        guestFormDetails = new ArrayList<GuestFormDetail>();
        // readList appends into the list just created, using the element class's loader to find
        // its CREATOR.
        in.readList(guestFormDetails, GuestFormDetail.class.getClassLoader());
        serviceForms = new ArrayList<ServiceForm>();
        in.readList(serviceForms, ServiceForm.class.getClassLoader());
        totalRecords = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<UnifiedFormResponse> CREATOR = new Creator<UnifiedFormResponse>() {
        @Override
        public UnifiedFormResponse createFromParcel(Parcel in) {
            return new UnifiedFormResponse(in);
        }

        @Override
        public UnifiedFormResponse[] newArray(int size) {
            return new UnifiedFormResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists go first, in the order the constructor reads them; totalRecords must stay
        // last.
        dest.writeList(guestFormDetails);
        dest.writeList(serviceForms);
        dest.writeValue(totalRecords);
    }
}
