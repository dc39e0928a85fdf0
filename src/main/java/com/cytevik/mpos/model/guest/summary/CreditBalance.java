/*
 * Holds the same four float amounts as the credit amount model plus a free-text comments string,
 * mapped from JSON by Gson and carried between components as a Parcel. Field order in the parcel
 * constructor must mirror writeToParcel, so a new field has to go in at the same position in both.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditBalance implements Parcelable {

    @SerializedName("total")
    @Expose
    private float total;
    @SerializedName("service")
    @Expose
    private float service;
    @SerializedName("product")
    @Expose
    private float product;
    @SerializedName("other")
    @Expose
    private float other;
    /**
     * Null when the JSON omits the key; writeValue and readValue carry a null string through the
     * parcel unchanged.
     */
    @SerializedName("comments")
    @Expose
    private String comments;

    /**
     * The floats are primitives, so they are never written as null, and the unboxing casts cannot
     * meet a null. The string cast is the only one that can see null.
     */
    protected CreditBalance(Parcel in) {
        total = ((float) in.readValue(float.class.getClassLoader()));
        service = ((float) in.readValue(float.class.getClassLoader()));
        product = ((float) in.readValue(float.class.getClassLoader()));
        other = ((float) in.readValue(float.class.getClassLoader()));
        comments = ((String) in.readValue(String.class.getClassLoader()));
    }

    /**
     * Parcel looks up this static field by name to rebuild the object; newArray serves typed array
     * reads.
     */
    public static final Creator<CreditBalance> CREATOR = new Creator<CreditBalance>() {
        @Override
        public CreditBalance createFromParcel(Parcel in) {
            return new CreditBalance(in);
        }

        @Override
        public CreditBalance[] newArray(int size) {
            return new CreditBalance[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(total);
        dest.writeValue(service);
        dest.writeValue(product);
        dest.writeValue(other);
        dest.writeValue(comments);
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getService() {
        return service;
    }

    public void setService(float service) {
        this.service = service;
    }

    public float getProduct() {
        return product;
    }

    public void setProduct(float product) {
        this.product = product;
    }

    public float getOther() {
        return other;
    }

    public void setOther(float other) {
        this.other = other;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

}
