/*
 * Wraps a count and a list of ProductsForInventoryAudit entries that Gson reads from the "total"
 * and "produts_for_inventory_audit" keys. The object can be passed between Android components as a
 * Parcelable that carries the whole list.
 */
package com.cytevik.mpos.model.audit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrentStock implements Parcelable {
    @SerializedName("total")
    @Expose
    private int total;
    /**
     * Stays null when the JSON lacks this key, so callers get null rather than an empty list.
     */
    @SerializedName("produts_for_inventory_audit")
    @Expose
    private List<ProductsForInventoryAudit> produtsForInventoryAudit = null;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ProductsForInventoryAudit> getProdutsForInventoryAudit() {
        return produtsForInventoryAudit;
    }

    public void setProdutsForInventoryAudit(List<ProductsForInventoryAudit> produtsForInventoryAudit) {
        this.produtsForInventoryAudit = produtsForInventoryAudit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel. A null list is written as a count of -1, which createTypedArrayList turns
        // back into null.
        dest.writeTypedList(this.produtsForInventoryAudit);
    }

    public CurrentStock() {
    }

    protected CurrentStock(Parcel in) {
        this.total = in.readInt();
        this.produtsForInventoryAudit = in.createTypedArrayList(ProductsForInventoryAudit.CREATOR);
    }

    public static final Parcelable.Creator<CurrentStock> CREATOR = new Parcelable.Creator<CurrentStock>() {
        @Override
        public CurrentStock createFromParcel(Parcel source) {
            return new CurrentStock(source);
        }

        @Override
        public CurrentStock[] newArray(int size) {
            return new CurrentStock[size];
        }
    };
}
