/*
 * Holds a segment's id and name together with a service name. Gson fills the fields from the keys
 * Id, Name and ServiceName, and the three strings move through a Parcel in that same order between
 * writeToParcel and the protected constructor.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuddyServiceSegment implements Parcelable {

    /**
     * The JSON key is Id while the Java name is segmentId, so renaming the field does not change
     * the mapping but editing the annotation does.
     */
    @SerializedName("Id")
    @Expose
    private String segmentId;
    @SerializedName("Name")
    @Expose
    private String buddySegmentName;
    @SerializedName("ServiceName")
    @Expose
    private String buddyServiceName;

    /**
     * gets segmentId
     */
    public String getSegmentId() {
        return segmentId;
    }

    /**
     * sets segmentId
     *
     * @param segmentId : segment id
     */
    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    /**
     * gets buddySegmentName
     */
    public String getBuddySegmentName() {
        return buddySegmentName;
    }

    /**
     * sets buddySegmentName
     *
     * @param buddySegmentName : segment name
     */
    public void setBuddySegmentName(String buddySegmentName) {
        this.buddySegmentName = buddySegmentName;
    }


    /**
     * gets buddyServiceName
     */
    public String getBuddyServiceName() {
        return buddyServiceName;
    }

    /**
     * sets buddyServiceName
     *
     * @param buddyServiceName : service name
     */
    public void setBuddyServiceName(String buddyServiceName) {
        this.buddyServiceName = buddyServiceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings go out in the order id, segment name, service name. A null string is written
        // as null and read back as null by readString.
        dest.writeString(this.segmentId);
        dest.writeString(this.buddySegmentName);
        dest.writeString(this.buddyServiceName);
    }

    /**
     * Used by Gson and by callers building an instance by hand; it leaves all three strings null.
     */
    public BuddyServiceSegment() {
    }

    protected BuddyServiceSegment(Parcel in) {
        // Reads in exactly the write order; swapping two lines here would silently exchange names
        // between fields.
        this.segmentId = in.readString();
        this.buddySegmentName = in.readString();
        this.buddyServiceName = in.readString();
    }

    /**
     * Platform entry point for unparcelling, found by this exact name.
     */
    public static final Parcelable.Creator<BuddyServiceSegment> CREATOR = new Parcelable.Creator<BuddyServiceSegment>() {
        @Override
        public BuddyServiceSegment createFromParcel(Parcel source) {
            return new BuddyServiceSegment(source);
        }

        @Override
        public BuddyServiceSegment[] newArray(int size) {
            return new BuddyServiceSegment[size];
        }
    };
}
