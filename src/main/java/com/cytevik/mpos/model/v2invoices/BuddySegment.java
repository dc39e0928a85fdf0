/*
 * Carries three strings from JSON (segment id, segment name and service name) and parcels them in
 * that order; the Parcel constructor reads them back the same way, and only the service name has a
 * getter.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuddySegment implements Parcelable {

	@SerializedName("Id")
	@Expose
	private String segmentId;
	@SerializedName("Name")
	@Expose
	private String buddySegmentName;
	@SerializedName("ServiceName")
	@Expose
	private String buddyServiceName;

	public BuddySegment() {
	}

    public String getBuddyServiceName() {
        return buddyServiceName;
    }

    @Override
	public int describeContents() {
		return 0;
	}

	/**
	 * writeString accepts null and readString then returns null, so a value missing from the JSON
	 * round-trips unchanged.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(segmentId);
		dest.writeString(buddySegmentName);
		dest.writeString(buddyServiceName);
	}

	protected BuddySegment(Parcel in) {
		segmentId = in.readString();
		buddySegmentName = in.readString();
		buddyServiceName = in.readString();
	}

	public static final Creator<BuddySegment> CREATOR = new Creator<BuddySegment>() {
		@Override
		public BuddySegment createFromParcel(Parcel in) {
			return new BuddySegment(in);
		}

		@Override
		public BuddySegment[] newArray(int size) {
			return new BuddySegment[size];
		}
	};
}
