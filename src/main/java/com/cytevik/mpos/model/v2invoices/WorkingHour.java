/*
 * Holds one working-hours entry, a day plus start and end times, all kept as strings exactly as
 * Gson reads them, and makes it Parcelable. Nothing here parses or checks the times, so whatever
 * format the server sends passes through unchanged.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkingHour implements Parcelable {

	/**
	 * Unlike Therapist, Warning and WorkPhoneModel, which use capitalised keys, these keys are
	 * snake_case, so the SerializedName values must match the server's lower-case field names
	 * exactly.
	 */
	@Expose
	@SerializedName("day_of_week")
	private String dayOfWeek;

	@Expose
	@SerializedName("start_time")
	private String startTime;

	@Expose
	@SerializedName("end_time")
	private String endTime;

	public WorkingHour() {
	}

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(dayOfWeek);
		dest.writeString(startTime);
		dest.writeString(endTime);
	}

	protected WorkingHour(Parcel in) {
		dayOfWeek = in.readString();
		startTime = in.readString();
		endTime = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<WorkingHour> CREATOR = new Creator<WorkingHour>() {
		@Override
		public WorkingHour createFromParcel(Parcel in) {
			return new WorkingHour(in);
		}

		@Override
		public WorkingHour[] newArray(int size) {
			return new WorkingHour[size];
		}
	};
}
