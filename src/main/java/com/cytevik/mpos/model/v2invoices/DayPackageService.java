package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The day-package line that an appointment service was booked under: its line id, its type
 * (1 and 3 choose the wording of the service picker), its name and the service chosen for it.
 * Parcelled with the appointment service.
 */
public class DayPackageService implements Parcelable {

    @SerializedName("Id")
    private String id;
    @SerializedName("Type")
    private int type;
    @SerializedName("Name")
    private String name;
    @SerializedName("Service")
    private Service service;

    public DayPackageService() {
    }

    protected DayPackageService(Parcel in) {
        id = in.readString();
        type = in.readInt();
        name = in.readString();
        service = in.readParcelable(Service.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setService(Service service) {
        this.service = service;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeParcelable(service, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DayPackageService> CREATOR = new Creator<DayPackageService>() {
        @Override
        public DayPackageService createFromParcel(Parcel in) {
            return new DayPackageService(in);
        }

        @Override
        public DayPackageService[] newArray(int size) {
            return new DayPackageService[size];
        }
    };
}
