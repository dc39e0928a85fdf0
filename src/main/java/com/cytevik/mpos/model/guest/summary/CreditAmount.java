/*
 * Holds four float amounts (total, service, product, other) that Gson reads from JSON under the
 * annotated keys. It also flattens them into an Android Parcel so the object can pass between
 * components. The parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them, so both must change together.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditAmount implements Parcelable {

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
     * Each float is written by writeValue as a boxed Float and unboxed by the cast here.
     * float.class is a primitive class with no class loader, so readValue uses its default lookup.
     */
    protected CreditAmount(Parcel in) {
        total = ((float) in.readValue(float.class.getClassLoader()));
        service = ((float) in.readValue(float.class.getClassLoader()));
        product = ((float) in.readValue(float.class.getClassLoader()));
        other = ((float) in.readValue(float.class.getClassLoader()));
    }

    public static final Creator<CreditAmount> CREATOR = new Creator<CreditAmount>() {
        @Override
        public CreditAmount createFromParcel(Parcel in) {
            return new CreditAmount(in);
        }

        @Override
        public CreditAmount[] newArray(int size) {
            return new CreditAmount[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(total);
        dest.writeValue(service);
        dest.writeValue(product);
        dest.writeValue(other);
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

}
