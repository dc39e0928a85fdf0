/*
 * Describes a bookable service, with add-on, consumption-override and segment flags, for Gson
 * binding and for transfer between Android components. writeToParcel and the parcel constructor
 * both handle eight fields in one fixed order through writeValue and readValue.
 * EmployeeWorkingHour nests this class as its status object. Two fields lack @Expose, so whether
 * Gson reads and writes them depends on how the Gson instance is configured.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * This is a primitive, so a missing is_addon in the payload leaves it false.
     */
    @Expose
    @SerializedName("is_addon")
    private boolean isAddon;

    public boolean isHasAddOns() {
        return hasAddOns;
    }

    public void setHasAddOns(boolean hasAddOns) {
        this.hasAddOns = hasAddOns;
    }

    @Expose
    @SerializedName("has_addons")
    private boolean hasAddOns;

    /**
     * This is a boxed Boolean, so the getter returns null when override_product_consumption was
     * absent, which callers can tell apart from an explicit false.
     */
    @Expose
    @SerializedName("override_product_consumption")
    private Boolean allowProductConsumption;

    @Expose
    @SerializedName("override_default_product_consumption")
    private Boolean overrideDefaultConsumption;


    @SerializedName("HasSegments")
    private boolean hasSegments;

    public Boolean getAllowProductConsumption() {
        return allowProductConsumption;
    }

    public void setAllowProductConsumption(Boolean allowProductConsumption) {
        this.allowProductConsumption = allowProductConsumption;
    }

    public Boolean getOverrideDefaultConsumption() {
        return overrideDefaultConsumption;
    }

    public void setOverrideDefaultConsumption(Boolean overrideDefaultConsumption) {
        this.overrideDefaultConsumption = overrideDefaultConsumption;
    }

    public boolean hasSegments() {
        return hasSegments;
    }

    public void setHasSegments(boolean hasSegments) {
        this.hasSegments = hasSegments;
    }



    /**
     * Each read matches the position of the corresponding writeValue call. The primitive flags are
     * unboxed from the Boolean that readValue returns, and they were written from primitives, so
     * the written values are never null.
     */
    protected Service(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        isAddon = (Boolean) in.readValue(boolean.class.getClassLoader());
        allowProductConsumption=(Boolean) in.readValue(boolean.class.getClassLoader());
        overrideDefaultConsumption=(Boolean) in.readValue(boolean.class.getClassLoader());
        hasSegments=(Boolean) in.readValue(boolean.class.getClassLoader());
        hasAddOns=(Boolean) in.readValue(boolean.class.getClassLoader());
        // This is read last because writeToParcel writes it last; a new field must go into both
        // methods at the same position.
        serviceSegmentId=(String) in.readValue(String.class.getClassLoader());
    }

    public Service() {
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

    public boolean isIsAddon() {
        return isAddon;
    }

    public void setIsAddon(boolean isAddon) {
        this.isAddon = isAddon;
    }

    /**
     * Only id, name and three of the flags appear here; hasSegments, hasAddOns and the segment id
     * are left out of the text.
     */
    @Override
    public String toString() {
        return "Service{" +
                "id='" + id + '\'' +
                ",name='" + name + '\'' +
                ",isAddon='" + isAddon +
                ",allowProductConsumption='" + allowProductConsumption +
                ",overrideDefaultConsumption='" + overrideDefaultConsumption + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(isAddon);
        dest.writeValue(allowProductConsumption);
        dest.writeValue(overrideDefaultConsumption);
        dest.writeValue(hasSegments);
        dest.writeValue(hasAddOns);
        dest.writeValue(serviceSegmentId);
    }

    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };

    @SerializedName("segment_id")
    private String serviceSegmentId;

    public String getServiceSegmentId() {
        return serviceSegmentId;
    }

    public void setServiceSegmentId(String serviceSegmentId) {
        this.serviceSegmentId = serviceSegmentId;
    }
}
