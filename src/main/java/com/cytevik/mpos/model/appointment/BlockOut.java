/*
 * Model with snake_case JSON keys, filled by Gson and passed between Android components as a
 * Parcelable. Each field goes into the Parcel with writeValue and comes back with readValue. This
 * stores a type tag before every value and boxes the primitives. The constructor and writeToParcel
 * must keep the same ten-field order.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockOut implements Parcelable {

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
    /**
     * Maps the snake_case key count_in_utilization to a camelCase field. The key name must match
     * the server's JSON exactly.
     */
    @SerializedName("count_in_utilization")
    @Expose
    private boolean countInUtilization;
    @SerializedName("bookable")
    @Expose
    private boolean bookable;
    @SerializedName("indicator_color")
    @Expose
    private String indicatorColor;
    @SerializedName("text_color")
    @Expose
    private String textColor;

    protected BlockOut(Parcel in) {
        // readValue returns an Object built from the stored type tag. Here a boxed Integer is cast
        // and unboxed into the int field. Values come back in the order writeToParcel used, from
        // id through textColor.
        id = (int) in.readValue(int.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        duration = (int) in.readValue(int.class.getClassLoader());
        // The Boolean read here is unboxed into the primitive field, and the class-loader argument
        // does not affect this type.
        active = (boolean) in.readValue(boolean.class.getClassLoader());
        countInUtilization = (boolean) in.readValue(boolean.class.getClassLoader());
        bookable = (boolean) in.readValue(boolean.class.getClassLoader());
        indicatorColor = (String) in.readValue(String.class.getClassLoader());
        textColor = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BlockOut() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isCountInUtilization() {
        return countInUtilization;
    }

    public void setCountInUtilization(boolean countInUtilization) {
        this.countInUtilization = countInUtilization;
    }

    public boolean isBookable() {
        return bookable;
    }

    public void setBookable(boolean bookable) {
        this.bookable = bookable;
    }

    public String getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(String indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * Used by the Android runtime to rebuild a BlockOut from a Parcel.
     */
    public static final Creator<BlockOut> CREATOR = new Creator<BlockOut>() {
        @Override
        public BlockOut createFromParcel(Parcel in) {
            return new BlockOut(in);
        }

        @Override
        public BlockOut[] newArray(int size) {
            return new BlockOut[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes each primitive and writes a type tag before it. This tagged format is
        // what the constructor's readValue casts rely on.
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

}
