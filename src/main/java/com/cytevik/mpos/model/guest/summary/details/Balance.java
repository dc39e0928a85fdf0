/*
 * Holds three float amounts, split as service, product and other, plus a comments String, for Gson
 * mapping and Parcelable transfer. The amounts are independent and no total is computed here.
 * Parcel order is service, product, other, comments on both the write and the read side, and any
 * new field must go at the same position in both methods.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Balance implements Parcelable {

    @SerializedName("service")
    @Expose
    private float service;
    @SerializedName("product")
    @Expose
    private float product;
    @SerializedName("other")
    @Expose
    private float other;

    @SerializedName("comments")
    @Expose
    private String comments;

    /**
     * Leaves all three amounts at 0 and comments null.
     */
    public Balance() {
    }

    /**
     * 
     * @return
     *     The service
     */
    public float getService() {
        return service;
    }

    /**
     * 
     * @param service
     *     The service
     */
    public void setService(float service) {
        this.service = service;
    }

    /**
     * 
     * @return
     *     The product
     */
    public float getProduct() {
        return product;
    }

    /**
     * 
     * @param product
     *     The product
     */
    public void setProduct(float product) {
        this.product = product;
    }

    /**
     * 
     * @return
     *     The other
     */
    public float getOther() {
        return other;
    }

    /**
     * 
     * @param other
     *     The other
     */
    public void setOther(float other) {
        this.other = other;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Each float comes back from readValue as
     * a boxed Float and is unboxed by the cast.
     */
    protected Balance(Parcel in) {
        this.service = (float) in.readValue(float.class.getClassLoader());
        this.product = (float) in.readValue(float.class.getClassLoader());
        this.other = (float) in.readValue(float.class.getClassLoader());
        // comments is written last, so it is read last. A null String survives the round trip
        // because writeValue tags it as null and readValue returns null.
        this.comments = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(service);
        dest.writeValue(product);
        dest.writeValue(other);
        dest.writeValue(comments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     *
     * Creator to deconstruct Parcel.
     *
     */
    public static final Creator<Balance> CREATOR = new Creator<Balance>() {
        @Override
        public Balance createFromParcel(Parcel in) {
            return new Balance(in);
        }

        @Override
        public Balance[] newArray(int size) {
            return new Balance[size];
        }
    };
}
