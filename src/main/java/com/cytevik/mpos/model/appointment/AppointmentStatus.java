/*
 * Describes an appointment status as delivered in JSON: id, name, code, description, duration,
 * three flags and two colour strings. It is Parcelable, and the parcel constructor reads ten
 * values in exactly the order writeToParcel writes them. The class has no setters, so values come
 * only from Gson or a parcel.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentStatus implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("active")
    @Expose
    private boolean active;
    @SerializedName("count_in_utilization")
    @Expose
    private boolean countInUtilization;
    @SerializedName("bookable")
    @Expose
    private boolean bookable;
    /**
     * Kept as the raw string from JSON; nothing here parses it, so any conversion to a colour
     * value is up to the caller.
     */
    @SerializedName("indicator_color")
    @Expose
    private String indicatorColor;
    @SerializedName("text_color")
    @Expose
    private String textColor;

    /**
     * The (int) and (boolean) casts unbox the objects that writeValue stored. Primitive fields are
     * always written, so these unboxings never see null.
     */
    protected AppointmentStatus(Parcel in) {
        id = (int) in.readValue(int.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        duration = (int) in.readValue(int.class.getClassLoader());
        active = (boolean) in.readValue(boolean.class.getClassLoader());
        countInUtilization = (boolean) in.readValue(boolean.class.getClassLoader());
        bookable = (boolean) in.readValue(boolean.class.getClassLoader());
        indicatorColor = (String) in.readValue(String.class.getClassLoader());
        textColor = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<AppointmentStatus> CREATOR = new Creator<AppointmentStatus>() {
        @Override
        public AppointmentStatus createFromParcel(Parcel in) {
            return new AppointmentStatus(in);
        }

        @Override
        public AppointmentStatus[] newArray(int size) {
            return new AppointmentStatus[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getIndicatorColor() {
        return indicatorColor;
    }

    public String getName() {
        return name;
    }

    public String getTextColor() {
        return textColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * False when the bookable key is absent, since the field is a primitive.
     */
    public boolean isBookable() {
        return  bookable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(code);
        dest.writeValue(description);
        dest.writeValue(duration);
        dest.writeValue(active);
        dest.writeValue(countInUtilization);
        dest.writeValue(bookable);
        dest.writeValue(indicatorColor);
        dest.writeValue(textColor);
    }

    public AppointmentStatus() {}
}
