/*
 * Carries a rectangle given by left, top, width and height as doubles, plus a notes string, and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the five values in the same order, because a Parcel stores no field names.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ElementBounds implements Parcelable {

    private double left;
    private double top;
    private double width;
    private double height;
    private String notes;

    public ElementBounds() {

    }

    /**
     * Reads in the order writeToParcel writes: left, top, width, height, then notes. Reordering
     * either side shifts each value into the wrong field.
     */
    protected ElementBounds(Parcel in) {
        left = in.readDouble();
        top = in.readDouble();
        width = in.readDouble();
        height = in.readDouble();
        notes = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances, and to size arrays, when unparcelling.
     */
    public static final Creator<ElementBounds> CREATOR = new Creator<ElementBounds>() {
        @Override
        public ElementBounds createFromParcel(Parcel in) {
            return new ElementBounds(in);
        }

        @Override
        public ElementBounds[] newArray(int size) {
            return new ElementBounds[size];
        }
    };

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public double getLeft() {
        return left;
    }

    public String getNotes() {
        return notes;
    }

    public double getTop() {
        return top;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public double getWidth() {
        return width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(left);
        dest.writeDouble(top);
        dest.writeDouble(width);
        dest.writeDouble(height);
        dest.writeString(notes);
    }

    public void setTop(double top) {
        this.top = top;
    }


}
