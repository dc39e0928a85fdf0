/*
 * Describes one guest membership, with its name, balance and start and end dates all kept as
 * strings exactly as received, and moves it between components as a Parcelable. The parcel order
 * is guestId, id, balance, end date, name, start date, which differs from the field declaration
 * order. writeToParcel and the Parcel constructor must both keep that same order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GuestMembership implements Parcelable {

	@SerializedName("MembershipEndD")
	private String membershipEndD;

	@SerializedName("MembershipName")
	private String membershipName;

	@SerializedName("guest_id")
	private String guestId;

	/**
	 * Held as text, so callers must parse it before doing any arithmetic on the balance.
	 */
	@SerializedName("MembershipBalance")
	private String membershipBalance;

	@SerializedName("MembershipStartD")
	private String membershipStartD;

	@SerializedName("id")
	private String id;

	@SerializedName("MembershipBalance")
	public String getMembershipBalance() {
		return membershipBalance;
	}

	@SerializedName("MembershipEndD")
	public String getMembershipEndD() {
		return membershipEndD;
	}

	@SerializedName("MembershipName")
	public String getMembershipName() {
		return membershipName;
	}

	@SerializedName("MembershipStartD")
	public String getMembershipStartD() {
		return membershipStartD;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.guestId);
		dest.writeString(this.id);
		dest.writeString(this.membershipBalance);
		dest.writeString(this.membershipEndD);
		dest.writeString(this.membershipName);
		dest.writeString(this.membershipStartD);
	}

	/**
	 * Empty constructor for direct creation; every field starts null.
	 */
	public GuestMembership() {
	}

	/**
	 * Mirrors writeToParcel field for field; a mismatch would put a value into the wrong field,
	 * for example the id into guestId.
	 */
	protected GuestMembership(Parcel in) {
		this.guestId = in.readString();
		this.id = in.readString();
		this.membershipBalance = in.readString();
		this.membershipEndD = in.readString();
		this.membershipName = in.readString();
		this.membershipStartD = in.readString();
	}

	public static final Parcelable.Creator<GuestMembership> CREATOR = new Parcelable.Creator<GuestMembership>() {
		@Override
		public GuestMembership createFromParcel(Parcel source) {
			return new GuestMembership(source);
		}

		@Override
		public GuestMembership[] newArray(int size) {
			return new GuestMembership[size];
		}
	};
}
