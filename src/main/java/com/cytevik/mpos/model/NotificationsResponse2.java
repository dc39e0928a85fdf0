/*
 * Reply holding notifications, issues and a service error, read by Gson and passed as a
 * Parcelable. The writer and the Parcel constructor handle the three fields in the same order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NotificationsResponse2 implements Parcelable {

    public NotificationsResponse2() {
    }

    @SerializedName("Notifications")
    private List<MessageStatus> notifications = new ArrayList<>();

    @SerializedName("Issues")
    private List<SupportTicket> issues = new ArrayList<>();

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("Issues")
    public List<SupportTicket> getIssues() {
        return issues;
    }

    @SerializedName("Notifications")
    public List<MessageStatus> getNotifications() {
        return notifications;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element through writeValue along with its type, so MessageStatus
        // and SupportTicket must be types that Parcel can write.
        dest.writeList(this.notifications);
        dest.writeList(this.issues);
        dest.writeParcelable(this.error, flags);
    }

    /**
     * Fresh lists are created first because readList adds into the list it is given. A null list
     * was written as -1 and comes back as an empty list, not null.
     */
    protected NotificationsResponse2(Parcel in) {
        this.notifications = new ArrayList<MessageStatus>();
        in.readList(this.notifications, MessageStatus.class.getClassLoader());
        this.issues = new ArrayList<SupportTicket>();
        in.readList(this.issues, SupportTicket.class.getClassLoader());
        this.error = in.readParcelable(ServiceError.class.getClassLoader());
    }

    public static final Creator<NotificationsResponse2> CREATOR = new Creator<NotificationsResponse2>() {
        @Override
        public NotificationsResponse2 createFromParcel(Parcel source) {
            return new NotificationsResponse2(source);
        }

        @Override
        public NotificationsResponse2[] newArray(int size) {
            return new NotificationsResponse2[size];
        }
    };
}
