/*
 * Holds the audit entry for one product, mapped to and from JSON by Gson through the key on each
 * field: audit id, product id, a fractional floor quantity, a whole-number store quantity and
 * notes. SaveAudit keeps a list of these, parcels it and rebuilds each element through CREATOR.
 * The reads in the Parcel constructor must therefore follow writeToParcel field for field.
 */
package com.cytevik.mpos.model.audit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductAudit implements Parcelable {

    @SerializedName("product_audit_id")
    @Expose
    private String productAuditId;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("floor_quantity")
    @Expose
    private Double floorQuantity;
    /**
     * Integer rather than int, so an absent store_quantity stays null instead of reading as 0.
     */
    @SerializedName("store_quantity")
    @Expose
    private Integer storeQuantity;
    @SerializedName("notes")
    @Expose
    private String notes;


    public String getProductAuditId() {
        return productAuditId;
    }

    public void setProductAuditId(String productAuditId) {
        this.productAuditId = productAuditId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


    public Double getFloorQuantity() {
        return floorQuantity;
    }

    public void setFloorQuantity(Double floorQuantity) {
        this.floorQuantity = floorQuantity;
    }

    public Integer getStoreQuantity() {
        return storeQuantity;
    }

    public void setStoreQuantity(Integer storeQuantity) {
        this.storeQuantity = storeQuantity;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productAuditId);
        dest.writeString(this.productId);
        // The nullable quantities go through writeValue, which records a type tag before the
        // value; writeDouble could not carry null.
        dest.writeValue(this.floorQuantity);
        dest.writeValue(this.storeQuantity);
        dest.writeString(this.notes);
    }

    public ProductAudit() {
    }

    protected ProductAudit(Parcel in) {
        this.productAuditId = in.readString();
        this.productId = in.readString();
        // readValue returns whatever object the tag names, so this cast holds only while
        // writeToParcel writes a Double or null at this position.
        this.floorQuantity = (Double) in.readValue(Double.class.getClassLoader());
        this.storeQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.notes = in.readString();
    }

    public static final Parcelable.Creator<ProductAudit> CREATOR = new Parcelable.Creator<ProductAudit>() {
        @Override
        public ProductAudit createFromParcel(Parcel source) {
            return new ProductAudit(source);
        }

        @Override
        public ProductAudit[] newArray(int size) {
            return new ProductAudit[size];
        }
    };
}
