/*
 * Wraps a list of ServiceItem under the JSON key "Services" and carries it across Android
 * components as a Parcelable. The no-arg constructor starts with an empty list. The parcel form is
 * a single typed list, rebuilt through ServiceItem.CREATOR.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceList implements Parcelable {

    @Expose
    @SerializedName("Services")
    private List<ServiceItem> services;

    public ServiceList() {
        services = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the list is written, so it is the whole parcel form of this object; a null list
        // reads back as null.
        dest.writeTypedList(services);
    }

    protected ServiceList(Parcel in) {
        this.services = in.createTypedArrayList(ServiceItem.CREATOR);
    }

    public static final Creator<ServiceList> CREATOR = new Creator<ServiceList>() {
        @Override
        public ServiceList createFromParcel(Parcel source) {
            return new ServiceList(source);
        }

        @Override
        public ServiceList[] newArray(int size) {
            return new ServiceList[size];
        }
    };
}
