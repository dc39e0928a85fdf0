/*
 * Holds one membership record as six strings: its own id, a guest_id value and the membership
 * name, balance and two EndD/StartD values. Gson maps these from JSON, and the class travels
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor, reached
 * through CREATOR, write and read the fields in the same fixed order, and that order is the only
 * contract between them. The accessors only get and set; no field is parsed, validated or given a
 * default.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GDMembership implements Parcelable
{

    @SerializedName("guest_id")
    private String guestId;
    @SerializedName("id")
    private String id;
    /**
     * The balance stays the string the JSON supplied. Any arithmetic needs the caller to parse it
     * first, and a null or non-numeric value reaches the caller unchanged.
     */
    @SerializedName("MembershipBalance")
    private String membershipBalance;
    @SerializedName("MembershipEndD")
    private String membershipEndD;
    @SerializedName("MembershipName")
    private String membershipName;
    @SerializedName("MembershipStartD")
    private String membershipStartD;
    /**
     * Android locates this public static final CREATOR field by name when it rebuilds parcelled
     * instances.
     */
    public static final Creator<GDMembership> CREATOR = new Creator<GDMembership>() {
        public GDMembership createFromParcel(Parcel source) {
            return new GDMembership(source);
        }
        public GDMembership[] newArray(int size) {
            return new GDMembership[size];
        }
    };

    /**
     * 
     * @return
     *     The guestId
     */
    @SerializedName("guest_id")
    public String getGuestId() {
        return guestId;
    }

    /**
     * 
     * @param guestId
     *     The guest_id
     */
    @SerializedName("guest_id")
    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    /**
     * 
     * @return
     *     The id
     */
    @SerializedName("id")
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    @SerializedName("id")
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The membershipBalance
     */
    @SerializedName("MembershipBalance")
    public String getMembershipBalance() {
        return membershipBalance;
    }

    /**
     * 
     * @param membershipBalance
     *     The MembershipBalance
     */
    @SerializedName("MembershipBalance")
    public void setMembershipBalance(String membershipBalance) {
        this.membershipBalance = membershipBalance;
    }

    /**
     * 
     * @return
     *     The membershipEndD
     */
    @SerializedName("MembershipEndD")
    public String getMembershipEndD() {
        return membershipEndD;
    }

    /**
     * 
     * @param membershipEndD
     *     The MembershipEndD
     */
    @SerializedName("MembershipEndD")
    public void setMembershipEndD(String membershipEndD) {
        this.membershipEndD = membershipEndD;
    }

    /**
     * 
     * @return
     *     The membershipName
     */
    @SerializedName("MembershipName")
    public String getMembershipName() {
        return membershipName;
    }

    /**
     * 
     * @param membershipName
     *     The MembershipName
     */
    @SerializedName("MembershipName")
    public void setMembershipName(String membershipName) {
        this.membershipName = membershipName;
    }

    /**
     * 
     * @return
     *     The membershipStartD
     */
    @SerializedName("MembershipStartD")
    public String getMembershipStartD() {
        return membershipStartD;
    }

    /**
     * 
     * @param membershipStartD
     *     The MembershipStartD
     */
    @SerializedName("MembershipStartD")
    public void setMembershipStartD(String membershipStartD) {
        this.membershipStartD = membershipStartD;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored. Each writeString also encodes null, so null fields survive the round trip.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// The order guestId, id, membershipBalance, membershipEndD, membershipName,
		// membershipStartD must match the constructor's reads. Because every value is a String,
		// reordering raises no error and only swaps values.
		dest.writeString(guestId);
		dest.writeString(id);
		dest.writeString(membershipBalance);
		dest.writeString(membershipEndD);
		dest.writeString(membershipName);
		dest.writeString(membershipStartD);

	}

	/**
	 * No-arg constructor used by Gson and by plain code; every field starts null.
	 */
	public GDMembership()
	{
		
	}
	
	/**
	 * Reads the six strings in write order. Reading fewer or more would misalign any data
	 * parcelled after this object.
	 */
	protected GDMembership(Parcel in) {
		guestId = in.readString();
		id = in.readString();
		membershipBalance = in.readString();
		membershipEndD = in.readString();
		membershipName = in.readString();
		membershipStartD = in.readString();
		
	}


	
	
}
