/*
 * Holds one package record as five strings: id, guest_id, PackageName and the
 * PackageStartD/PackageEndD values. Gson fills them from JSON, and the record moves between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor, reached through
 * CREATOR, use one fixed field order, and the accessors only read or replace single fields without
 * checks.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GDPackage implements Parcelable
{

    /**
     * guest_id and id are separate JSON keys. Both stay strings and are null when the JSON omits
     * them.
     */
    @SerializedName("guest_id")
    private String guestId;
    @SerializedName("id")
    private String id;
    @SerializedName("PackageEndD")
    private String packageEndD;
    @SerializedName("PackageName")
    private String packageName;
    @SerializedName("PackageStartD")
    private String packageStartD;
    /**
     * Android finds this public static final CREATOR field by name to rebuild parcelled GDPackage
     * objects.
     */
    public static final Creator<GDPackage> CREATOR = new Creator<GDPackage>() {
        public GDPackage createFromParcel(Parcel source) {
            return new GDPackage(source);
        }
        public GDPackage[] newArray(int size) {
            return new GDPackage[size];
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
     *     The packageEndD
     */
    @SerializedName("PackageEndD")
    public String getPackageEndD() {
        return packageEndD;
    }

    /**
     * 
     * @param packageEndD
     *     The PackageEndD
     */
    @SerializedName("PackageEndD")
    public void setPackageEndD(String packageEndD) {
        this.packageEndD = packageEndD;
    }

    /**
     * 
     * @return
     *     The packageName
     */
    @SerializedName("PackageName")
    public String getPackageName() {
        return packageName;
    }

    /**
     * 
     * @param packageName
     *     The PackageName
     */
    @SerializedName("PackageName")
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * 
     * @return
     *     The packageStartD
     */
    @SerializedName("PackageStartD")
    public String getPackageStartD() {
        return packageStartD;
    }

    /**
     * 
     * @param packageStartD
     *     The PackageStartD
     */
    @SerializedName("PackageStartD")
    public void setPackageStartD(String packageStartD) {
        this.packageStartD = packageStartD;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is unused. The order guestId, id, packageEndD, packageName, packageStartD is the wire
	 * format, and a reorder here without the same reorder in the constructor silently swaps string
	 * values.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(guestId);
		dest.writeString(id);
		dest.writeString(packageEndD);
		dest.writeString(packageName);
		dest.writeString(packageStartD);

		
	}

	/**
	 * Gson creates instances through this no-arg constructor, so absent keys leave fields null.
	 */
	public GDPackage()
	{
		
	}
	
	/**
	 * Reads exactly the five strings written above, in the same order.
	 */
	protected GDPackage(Parcel in) {
		guestId = in.readString();
		id = in.readString();
		packageEndD = in.readString();
		packageName = in.readString();
		packageStartD = in.readString();
		
	}


	
	
	
}
