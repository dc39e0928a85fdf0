/*
 * Describes a service type: category code, string id, name, duration and a segments flag. Gson
 * maps it from JSON, and it is parceled both on its own and nested inside Package_Service. Its
 * five values go into the parcel in declaration order, and the Parcel constructor reads them back
 * in that order. The two must change together, since Package_Service rebuilds this class through
 * CREATOR inside its own parcel.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceTypeInfo implements Parcelable {

    @SerializedName("service_category_type")
    @Expose
    private int serviceCategoryType;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A plain int stored as sent; nothing in this class converts or checks its unit.
     */
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("has_segments")
    @Expose
    private boolean hasSegments;

    /**
     * id and name may be null and come back as null. The int and boolean casts need a value, which
     * writeToParcel supplies by boxing the primitives.
     */
    protected ServiceTypeInfo(Parcel in) {
        serviceCategoryType = (int) in.readValue(Integer.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        duration = (int) in.readValue(Integer.class.getClassLoader());
        hasSegments = (boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Leaves strings null, numbers zero and the flag false until Gson or setters fill them.
     */
    public ServiceTypeInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(serviceCategoryType);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(duration);
        dest.writeValue(hasSegments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Package_Service's Parcel constructor reaches this Creator through readValue, which finds it
     * by the class name written into the parcel.
     */
    public static final Creator<ServiceTypeInfo> CREATOR = new Creator<ServiceTypeInfo>() {
        @Override
        public ServiceTypeInfo createFromParcel(Parcel in) {
            return new ServiceTypeInfo(in);
        }

        @Override
        public ServiceTypeInfo[] newArray(int size) {
            return new ServiceTypeInfo[size];
        }
    };

    public int getServiceCategoryType() {
        return serviceCategoryType;
    }

    public void setServiceCategoryType(int serviceCategoryType) {
        this.serviceCategoryType = serviceCategoryType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isHasSegments() {
        return hasSegments;
    }

    public void setHasSegments(boolean hasSegments) {
        this.hasSegments = hasSegments;
    }
}
