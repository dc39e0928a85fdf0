/*
 * Describes one service as read from JSON with snake_case keys, and carries it between Android
 * components as a Parcelable. The parcel constructor and writeToParcel handle the same nine values
 * in the same order, so a new field has to go in at the same position in both. The two consumption
 * overrides are Boolean objects, so null stays distinct from false, while the other flags are
 * primitives that default to false.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentService implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("is_addon")
    @Expose
    private boolean isAddon;
    @SerializedName("has_addons")
    @Expose
    private boolean hasAddOns;
    /**
     * Boxed, so a missing or null override_product_consumption value stays null rather than
     * turning into false.
     */
    @SerializedName("override_product_consumption")
    @Expose
    private Boolean allowProductConsumption;
    @SerializedName("override_default_product_consumption")
    @Expose
    private Boolean overrideDefaultConsumption;
    @SerializedName("HasSegments")
    private boolean hasSegments;
    @SerializedName("segment_id")
    private String serviceSegmentId;

    /**
     * Each primitive cast unboxes the Boolean that writeValue stored. These casts never meet null
     * because primitives are always written as values. The two Boolean fields can come back as
     * null.
     */
    protected AppointmentService(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        isAddon = (boolean) in.readValue(boolean.class.getClassLoader());
        allowProductConsumption = (Boolean) in.readValue(boolean.class.getClassLoader());
        overrideDefaultConsumption = (Boolean) in.readValue(boolean.class.getClassLoader());
        hasSegments = (boolean) in.readValue(boolean.class.getClassLoader());
        hasAddOns = (boolean) in.readValue(boolean.class.getClassLoader());
        serviceSegmentId = (String) in.readValue(String.class.getClassLoader());
        // Read ninth, matching the last write; removed is declared at the bottom of the class but
        // still sits last in the parcel layout.
        removed = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public static final Creator<AppointmentService> CREATOR = new Creator<AppointmentService>() {
        @Override
        public AppointmentService createFromParcel(Parcel in) {
            return new AppointmentService(in);
        }

        @Override
        public AppointmentService[] newArray(int size) {
            return new AppointmentService[size];
        }
    };

    public void setName(String name) {
        this.name = name;
    }

    public void setOverrideDefaultConsumption(Boolean overrideDefaultConsumption) {
        this.overrideDefaultConsumption = overrideDefaultConsumption;
    }

    public void setServiceSegmentId(String serviceSegmentId) {
        this.serviceSegmentId = serviceSegmentId;
    }

    public Boolean getAllowProductConsumption() {
        return allowProductConsumption;
    }

    public String getName() {
        return name;
    }

    public Boolean getOverrideDefaultConsumption() {
        return overrideDefaultConsumption;
    }

    public String getServiceSegmentId() {
        return serviceSegmentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean hasAddOns() {
        return hasAddOns;
    }

    public boolean hasSegments() {
        return hasSegments;
    }

    public boolean isAddon() {
        return isAddon;
    }

    public void setAllowProductConsumption(Boolean allowProductConsumption) {
        this.allowProductConsumption = allowProductConsumption;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Shows only five fields; segment, add-on and removed state are left out.
     */
    @Override
    public String toString() {
        return "Service{" +
                "id='" + id + '\'' +
                ",name='" + name + '\'' +
                ",isAddon='" + isAddon +
                ",allowProductConsumption='" + allowProductConsumption +
                ",overrideDefaultConsumption='" + overrideDefaultConsumption +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout the parcel constructor reads. Reordering one side alone
        // shifts every later value into the wrong field and can make a cast throw.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(isAddon);
        dest.writeValue(allowProductConsumption);
        dest.writeValue(overrideDefaultConsumption);
        dest.writeValue(hasSegments);
        dest.writeValue(hasAddOns);
        dest.writeValue(serviceSegmentId);
        dest.writeValue(removed);
    }

    public void setAddon(boolean addon) {
        isAddon = addon;
    }

    public AppointmentService() {}

    /**
     * Filled only from is_removed or a parcel; with no setter it otherwise stays false.
     */
    @SerializedName("is_removed")
    private boolean removed;

    public boolean isRemoved() {
        return removed;
    }
}
