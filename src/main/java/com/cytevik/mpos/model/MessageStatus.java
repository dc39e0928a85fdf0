/*
 * Status record of one message, with its template, status, reason, type, message queue text id and
 * sent time as Strings, built on CreatedEntity for its creation date. Parceling writes the
 * parent's creation date first and then this class's six strings, and the Parcel constructor reads
 * them back in that same order after super(in).
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class MessageStatus extends CreatedEntity {
    @SerializedName("MessageQueueTextId")
    private String messageQueueTextId;

    @SerializedName("Reason")
    private String reason;

    @SerializedName("SentOn")
    private String sentOn;

    @SerializedName("Status")
    private String status;

    @SerializedName("Template")
    private String template;

    @SerializedName("Type")
    private String type;

    public MessageStatus() {
    }

    @SerializedName("Reason")
    public String getReason() {
        return this.reason;
    }

    @SerializedName("SentOn")
    public String getSentOn() {
        return this.sentOn;
    }

    @SerializedName("Status")
    public String getStatus() {
        return this.status;
    }

    public int describeContents() {
        return 0;
    }

    @SerializedName("Template")
    public String getTemplate() {
        return this.template;
    }

    @SerializedName("Type")
    public String getType() {
        return this.type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first, because the Parcel constructor calls super(in) first; swapping either
        // one would shift every value.
        super.writeToParcel(dest, flags);
        // The written order is template, status, reason, type, messageQueueTextId, sentOn, which
        // is not the declaration order; the reader follows the written order.
        dest.writeString(this.template);
        dest.writeString(this.status);
        dest.writeString(this.reason);
        dest.writeString(this.type);
        dest.writeString(this.messageQueueTextId);
        dest.writeString(this.sentOn);
    }

    protected MessageStatus(Parcel in) {
        super(in);
        this.template = in.readString();
        this.status = in.readString();
        this.reason = in.readString();
        this.type = in.readString();
        this.messageQueueTextId = in.readString();
        this.sentOn = in.readString();
    }

    /**
     * A separate CREATOR is needed so that unparceling yields a MessageStatus rather than the
     * parent's CreatedEntity.
     */
    public static final Parcelable.Creator<MessageStatus> CREATOR = new Parcelable.Creator<MessageStatus>() {
        public MessageStatus createFromParcel(Parcel source) {
            return new MessageStatus(source);
        }

        public MessageStatus[] newArray(int size) {
            return new MessageStatus[size];
        }
    };
}
