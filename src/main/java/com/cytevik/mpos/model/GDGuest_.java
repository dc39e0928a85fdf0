/*
 * Holds one guest record as eleven nullable strings. Gson fills them from the JSON keys named in
 * each @SerializedName, and Android can pass the object between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so together the two methods define one wire format.
 * The getters and setters only read or replace a field; no value is checked, parsed or defaulted,
 * so any field may be null.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GDGuest_ implements Parcelable
{

    /**
     * The seven GuestFlag fields are kept as the raw strings the JSON sends; nothing in this class
     * interprets their content or limits their values.
     */
    @SerializedName("GuestFlagFT")
    private String guestFlagFT;
    @SerializedName("GuestFlagHS")
    private String guestFlagHS;
    @SerializedName("GuestFlagLF")
    private String guestFlagLF;
    @SerializedName("GuestFlagMB")
    private String guestFlagMB;
    @SerializedName("GuestFlagNS")
    private String guestFlagNS;
    @SerializedName("GuestFlagRC")
    private String guestFlagRC;
    @SerializedName("GuestFlagReg")
    private String guestFlagReg;
    @SerializedName("GuestFName")
    private String guestFName;
    @SerializedName("GuestLName")
    private String guestLName;
    /**
     * id is held as a String, so it keeps whatever value Gson reads as text and has no numeric
     * range that could overflow.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("MobilePhone")
    private String mobilePhone;
    /**
     * Android looks up this field by its exact name CREATOR to rebuild parcelled GDGuest_ objects,
     * so the name and the public static final modifiers must stay as they are.
     */
    public static final Creator<GDGuest_> CREATOR = new Creator<GDGuest_>() {
        public GDGuest_ createFromParcel(Parcel source) {
            return new GDGuest_(source);
        }
        // Only allocates an array of the requested size with every slot null; the caller fills the
        // slots afterwards.
        public GDGuest_[] newArray(int size) {
            return new GDGuest_[size];
        }
    };

    /**
     * 
     * @return
     *     The guestFlagFT
     */
    @SerializedName("GuestFlagFT")
    public String getGuestFlagFT() {
        return guestFlagFT;
    }

    /**
     * 
     * @param guestFlagFT
     *     The GuestFlagFT
     */
    @SerializedName("GuestFlagFT")
    public void setGuestFlagFT(String guestFlagFT) {
        this.guestFlagFT = guestFlagFT;
    }

    /**
     * 
     * @return
     *     The guestFlagHS
     */
    @SerializedName("GuestFlagHS")
    public String getGuestFlagHS() {
        return guestFlagHS;
    }

    /**
     * 
     * @param guestFlagHS
     *     The GuestFlagHS
     */
    @SerializedName("GuestFlagHS")
    public void setGuestFlagHS(String guestFlagHS) {
        this.guestFlagHS = guestFlagHS;
    }

    /**
     * 
     * @return
     *     The guestFlagLF
     */
    @SerializedName("GuestFlagLF")
    public String getGuestFlagLF() {
        return guestFlagLF;
    }

    /**
     * 
     * @param guestFlagLF
     *     The GuestFlagLF
     */
    @SerializedName("GuestFlagLF")
    public void setGuestFlagLF(String guestFlagLF) {
        this.guestFlagLF = guestFlagLF;
    }

    /**
     * 
     * @return
     *     The guestFlagMB
     */
    @SerializedName("GuestFlagMB")
    public String getGuestFlagMB() {
        return guestFlagMB;
    }

    /**
     * 
     * @param guestFlagMB
     *     The GuestFlagMB
     */
    @SerializedName("GuestFlagMB")
    public void setGuestFlagMB(String guestFlagMB) {
        this.guestFlagMB = guestFlagMB;
    }

    /**
     * 
     * @return
     *     The guestFlagNS
     */
    @SerializedName("GuestFlagNS")
    public String getGuestFlagNS() {
        return guestFlagNS;
    }

    /**
     * 
     * @param guestFlagNS
     *     The GuestFlagNS
     */
    @SerializedName("GuestFlagNS")
    public void setGuestFlagNS(String guestFlagNS) {
        this.guestFlagNS = guestFlagNS;
    }

    /**
     * 
     * @return
     *     The guestFlagRC
     */
    @SerializedName("GuestFlagRC")
    public String getGuestFlagRC() {
        return guestFlagRC;
    }

    /**
     * 
     * @param guestFlagRC
     *     The GuestFlagRC
     */
    @SerializedName("GuestFlagRC")
    public void setGuestFlagRC(String guestFlagRC) {
        this.guestFlagRC = guestFlagRC;
    }

    /**
     * 
     * @return
     *     The guestFlagReg
     */
    @SerializedName("GuestFlagReg")
    public String getGuestFlagReg() {
        return guestFlagReg;
    }

    /**
     * 
     * @param guestFlagReg
     *     The GuestFlagReg
     */
    @SerializedName("GuestFlagReg")
    public void setGuestFlagReg(String guestFlagReg) {
        this.guestFlagReg = guestFlagReg;
    }

    /**
     * 
     * @return
     *     The guestFName
     */
    @SerializedName("GuestFName")
    public String getGuestFName() {
        return guestFName;
    }

    /**
     * 
     * @param guestFName
     *     The GuestFName
     */
    @SerializedName("GuestFName")
    public void setGuestFName(String guestFName) {
        this.guestFName = guestFName;
    }

    /**
     * 
     * @return
     *     The guestLName
     */
    @SerializedName("GuestLName")
    public String getGuestLName() {
        return guestLName;
    }

    /**
     * 
     * @param guestLName
     *     The GuestLName
     */
    @SerializedName("GuestLName")
    public void setGuestLName(String guestLName) {
        this.guestLName = guestLName;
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
     *     The mobilePhone
     */
    @SerializedName("MobilePhone")
    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * 
     * @param mobilePhone
     *     The MobilePhone
     */
    @SerializedName("MobilePhone")
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

	/**
	 * Returning 0 declares that no field holds a file descriptor, which is true because every
	 * field is a String.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is not consulted. writeString also encodes null, so a null field arrives as null on
	 * the reading side.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This sequence is the wire format, and the Parcel constructor must read in exactly this
		// order. Swapping two lines raises no error, because every value is a String, but the two
		// values trade places on arrival; for example, swapping guestFName and guestLName would
		// swap first and last names.
		dest.writeString(guestFlagFT);
		dest.writeString(guestFlagHS);
		dest.writeString(guestFlagLF);
		dest.writeString(guestFlagMB);
		dest.writeString(guestFlagNS);
		dest.writeString(guestFlagRC);
		dest.writeString(guestFlagReg);
		dest.writeString(guestFName);
		dest.writeString(guestLName);
		dest.writeString(id);
		dest.writeString(mobilePhone);
		
		
		
	}

	/**
	 * Gson uses this no-arg constructor when it creates an instance, so every field starts null
	 * until a matching JSON key sets it.
	 */
	public GDGuest_()
	{
		
	}
	
	/**
	 * CREATOR calls this constructor, which consumes exactly the eleven strings writeToParcel
	 * wrote. Adding a field means adding one write and one read at the same position in both
	 * methods; any mismatch also shifts every read of data parcelled after this object.
	 */
	protected GDGuest_(Parcel in) {
		guestFlagFT = in.readString();
		guestFlagHS = in.readString();
		guestFlagLF = in.readString();
		guestFlagMB = in.readString();
		guestFlagNS = in.readString();
		guestFlagRC = in.readString();
		guestFlagReg = in.readString();
		guestFName = in.readString();
		guestLName = in.readString();
		id = in.readString();
		mobilePhone = in.readString();
		
	}


}
