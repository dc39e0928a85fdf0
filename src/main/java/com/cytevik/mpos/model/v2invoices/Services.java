/*
 * Wraps the list of Service objects that JSON carries under the key Services, so the whole list
 * can be passed in a Parcel. writeToParcel writes it as a typed list and the Parcel constructor
 * rebuilds each element with Service.CREATOR. A new instance starts with an empty list, while a
 * null list stays null after a Parcel round trip.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Services implements Parcelable {

    @Expose
    @SerializedName("Services")
    private List<Service> services = new ArrayList<>();

    public Services() {
    }

    /**
     * @return The services
     */
    public List<Service> getServices() {
        // Returns the list itself rather than a copy, so a caller's changes affect this object and
        // what writeToParcel later writes.
        return services;
    }

    /**
     * @param services The Services
     */
    public void setServices(List<Service> services) {
        this.services = services;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.services);
    }

    protected Services(Parcel in) {
        this.services = in.createTypedArrayList(Service.CREATOR);
    }

    public static final Creator<Services> CREATOR = new Creator<Services>() {
        @Override
        public Services createFromParcel(Parcel source) {
            return new Services(source);
        }

        @Override
        public Services[] newArray(int size) {
            return new Services[size];
        }
    };
}
