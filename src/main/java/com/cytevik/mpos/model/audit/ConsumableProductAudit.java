/*
 * Holds one product's audit entry for Gson to read from or write to JSON under the snake_case keys
 * on each field: audit id, product id, a fractional floor quantity, a whole-number store quantity
 * and notes. The object can also cross Android component boundaries as a Parcelable. writeToParcel
 * flattens the fields and CREATOR rebuilds them through the Parcel constructor, so both must use
 * the same field order.
 */
package com.cytevik.mpos.model.audit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumableProductAudit implements Parcelable {

    @SerializedName("product_audit_id")
    @Expose
    private String productAuditId;
    @SerializedName("product_id")
    @Expose
    private String productId;
    /**
     * Boxed Double, so a missing or null floor_quantity stays null rather than 0, and a fractional
     * count such as 2.5 is kept.
     */
    @SerializedName("floor_quantity")
    @Expose
    private Double floorQuantity;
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
        // writeValue writes a type tag before each boxed value, which lets a null quantity come
        // back as null from readValue in the constructor.
        dest.writeValue(this.floorQuantity);
        dest.writeValue(this.storeQuantity);
        dest.writeString(this.notes);
    }

    public ConsumableProductAudit() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; swapping the first two
     * reads would put productId's text into productAuditId.
     */
    protected ConsumableProductAudit(Parcel in) {
        this.productAuditId = in.readString();
        this.productId = in.readString();
        // The cast must match what writeValue stored at this position: a Double comes back as a
        // Double, and null comes back as null.
        this.floorQuantity = (Double) in.readValue(Double.class.getClassLoader());
        this.storeQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.notes = in.readString();
    }

    public static final Parcelable.Creator<ConsumableProductAudit> CREATOR = new Parcelable.Creator<ConsumableProductAudit>() {
        @Override
        public ConsumableProductAudit createFromParcel(Parcel source) {
            return new ConsumableProductAudit(source);
        }

        @Override
        public ConsumableProductAudit[] newArray(int size) {
            return new ConsumableProductAudit[size];
        }
    };
}
