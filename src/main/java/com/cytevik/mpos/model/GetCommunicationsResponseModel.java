/*
 * Carries notifications, support issues and an optional Error, read by Gson from JSON and passable
 * between Android components as a Parcelable. writeToParcel and the protected constructor must
 * handle the fields in the same order: notifications, then issues, then error. CREATOR is how
 * Android rebuilds an instance from a parcel.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetCommunicationsResponseModel implements Parcelable {

    /**
     * Android looks up this static field by name to unparcel the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<GetCommunicationsResponseModel> CREATOR = new Parcelable.Creator<GetCommunicationsResponseModel>() {
        @Override
        public GetCommunicationsResponseModel createFromParcel(Parcel source) {
            return new GetCommunicationsResponseModel(source);
        }

        @Override
        public GetCommunicationsResponseModel[] newArray(int size) {
            return new GetCommunicationsResponseModel[size];
        }
    };
    @SerializedName("Notifications")
    private List<MessageStatus> notifications = new ArrayList<>();
    @SerializedName("Issues")
    private List<SupportTicket> issues = new ArrayList<>();
    @SerializedName("Error")
    private Error error;

    /**
     * Used by Gson and by callers. It keeps the empty-list initializers above.
     */
    public GetCommunicationsResponseModel() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Swapping two reads would load issues
     * into notifications.
     */
    protected GetCommunicationsResponseModel(Parcel in) {
        // A fresh list is filled in place. A list written as null is read back as empty, because
        // the stored count is negative and no elements are added.
        this.notifications = new ArrayList<MessageStatus>();
        in.readList(this.notifications, MessageStatus.class.getClassLoader());
        this.issues = new ArrayList<SupportTicket>();
        in.readList(this.issues, SupportTicket.class.getClassLoader());
        // Returns null when a null error was written, matching writeParcelable's handling of null.
        this.error = in.readParcelable(Error.class.getClassLoader());
    }

    /**
     * @return The notifications
     */
    @SerializedName("Notifications")
    public List<MessageStatus> getNotifications() {
        return notifications;
    }

    /**
     * @param notifications The Notifications
     */
    @SerializedName("Notifications")
    public void setNotifications(List<MessageStatus> notifications) {
        this.notifications = notifications;
    }

    /**
     * @return The issues
     */
    @SerializedName("Issues")
    public List<SupportTicket> getIssues() {
        return issues;
    }

    /**
     * @param issues The Issues
     */
    @SerializedName("Issues")
    public void setIssues(List<SupportTicket> issues) {
        this.issues = issues;
    }

    /**
     * @return The error
     */
    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    /**
     * @param error The Error
     */
    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written with its type tag, so list items must be of types that Parcel
        // can write.
        dest.writeList(this.notifications);
        dest.writeList(this.issues);
        dest.writeParcelable(this.error, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
