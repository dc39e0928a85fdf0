/*
 * Gson maps five ticket text fields from JSON, and the class reuses the inherited creationDate.
 * The Parcel constructor reads back exactly what writeToParcel writes, in the same order of six
 * strings.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Ticket entry that also travels through a Parcel. creationDate comes from CreatedEntity and
 * is written last.
 */
public class SupportTicket extends CreatedEntity {

    @SerializedName("Title")
    private String title;

    @SerializedName("Description")
    private String description;

    @SerializedName("Status")
    private String status;

    @SerializedName("PriorityName")
    private String priorityName;

    @SerializedName("CenterName")
    private String centerName;

    /**
     * Runs CreatedEntity's no-argument constructor, and Gson can use this constructor to build
     * instances.
     */
    public SupportTicket() {
        super();
    }

    /**
     * Android uses this CREATOR to rebuild SupportTicket objects, and to size arrays of them, from
     * a Parcel.
     */
    public static final Parcelable.Creator<SupportTicket> CREATOR = new Parcelable.Creator<SupportTicket>() {
        @Override
        public SupportTicket createFromParcel(Parcel source) {
            return new SupportTicket(source);
        }

        @Override
        public SupportTicket[] newArray(int size) {
            return new SupportTicket[size];
        }
    };

    @SerializedName("CenterName")
    public String getCenterName() {
        return centerName;
    }

    @SerializedName("Description")
    public String getDescription() {
        return description;
    }

    @SerializedName("PriorityName")
    public String getPriorityName() {
        return priorityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("Status")
    public String getStatus() {
        return status;
    }

    @SerializedName("Title")
    public String getTitle() {
        return title;
    }

    /**
     * Returns the inherited field unchanged. The CreationDate name on a method plays no part in
     * Gson mapping.
     */
    @Override
    @SerializedName("CreationDate")
    public String getCreationDate() {
        return creationDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.status);
        dest.writeString(this.priorityName);
        dest.writeString(this.centerName);
        dest.writeString(this.creationDate);
    }

    /**
     * Runs CreatedEntity's no-argument constructor implicitly, then sets creationDate itself as
     * the sixth string read.
     */
    protected SupportTicket(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.priorityName = in.readString();
        this.centerName = in.readString();
        this.creationDate = in.readString();
    }
}
