/*
 * Holds one nested product entry as three strings, id, productCode and productName, read by Gson
 * and carried as a Parcelable. GDProduct places these entries in its products list and parcels
 * each one through the writeToParcel and CREATOR pair below.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GDProduct_ implements Parcelable
{

    @SerializedName("id")
    private String id;
    @SerializedName("productCode")
    private String productCode;
    @SerializedName("productName")
    private String productName;
    
    /**
     * Android locates this CREATOR by name. GDProduct's list read depends on it to rebuild each
     * entry.
     */
    public static final Creator<GDProduct_> CREATOR = new Creator<GDProduct_>() {
        public GDProduct_ createFromParcel(Parcel source) {
            return new GDProduct_(source);
        }
        public GDProduct_[] newArray(int size) {
            return new GDProduct_[size];
        }
    };
    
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
     *     The productCode
     */
    @SerializedName("productCode")
    public String getProductCode() {
        return productCode;
    }

    /**
     * 
     * @param productCode
     *     The productCode
     */
    @SerializedName("productCode")
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * 
     * @return
     *     The productName
     */
    @SerializedName("productName")
    public String getProductName() {
        return productName;
    }

    /**
     * 
     * @param productName
     *     The productName
     */
    @SerializedName("productName")
    public void setProductName(String productName) {
        this.productName = productName;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is unused. The strings are written in the order id, productCode, productName, and
	 * nulls are preserved.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(productCode);
		dest.writeString(productName);
		
		
	}
	
	/**
	 * Gson uses this no-arg constructor; fields stay null until a matching key sets them.
	 */
	public GDProduct_()
	{
		
	}
	
	/**
	 * Reads the three strings in the exact order writeToParcel wrote them.
	 */
	protected GDProduct_(Parcel in) {
		id = in.readString();
		productCode = in.readString();
		productName = in.readString();
		
		
	}


}
