/*
 * Holds one product's audit entry (audit and product ids, whole-number floor and store quantities,
 * and notes) that Gson reads and writes under the key on each field. As a Parcelable, it writes
 * five values in writeToParcel and reads them back in the same order in the Parcel constructor,
 * with CREATOR as the entry point Android uses.
 */
package com.cytevik.mpos.model.audit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailProductAudit implements Parcelable {

    @SerializedName("product_audit_id")
    @Expose
    private String productAuditId;
    @SerializedName("product_id")
    @Expose
    private String productId;
    /**
     * Integer, so floor_quantity must be a whole number in the JSON: 4 parses, but 4.5 fails. A
     * missing key leaves null.
     */
    @SerializedName("floor_quantity")
    @Expose
    private Integer floorQuantity;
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

    public Integer getFloorQuantity() {
        return floorQuantity;
    }

    public void setFloorQuantity(Integer floorQuantity) {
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
        // writeValue stores a type tag plus the value, so a null count is written and later read
        // back as null.
        dest.writeValue(this.floorQuantity);
        dest.writeValue(this.storeQuantity);
        dest.writeString(this.notes);
    }

    public RetailProductAudit() {
    }

    protected RetailProductAudit(Parcel in) {
        this.productAuditId = in.readString();
        this.productId = in.readString();
        // The cast to Integer matches what writeValue stored at this position. If the field type
        // changed to Double, both sides would have to change together.
        this.floorQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.storeQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.notes = in.readString();
    }

    public static final Parcelable.Creator<RetailProductAudit> CREATOR = new Parcelable.Creator<RetailProductAudit>() {
        @Override
        public RetailProductAudit createFromParcel(Parcel source) {
            return new RetailProductAudit(source);
        }

        @Override
        public RetailProductAudit[] newArray(int size) {
            return new RetailProductAudit[size];
        }
    };
}
