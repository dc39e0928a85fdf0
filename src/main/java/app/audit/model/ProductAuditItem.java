/*
 * Holds one product's audited quantities and notes for submission, with Gson mapping each field to
 * a snake_case key. Callers fill it through setters, since it has no getters. The parcel form
 * writes audit id, product id, floor quantity, store quantity and notes in that order, and the
 * Parcel constructor reads them back the same way. That is what lets AuditRequest carry a typed
 * list of these items.
 */
package app.audit.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProductAuditItem implements Parcelable {

    @Expose
    @SerializedName("product_audit_id")
    private String productAuditId;
    @Expose
    @SerializedName("product_id")
    private String productId;
    /**
     * Floor quantity is a Double here, while store quantity is an Integer. Both stay null until
     * set, and Gson omits null fields unless it is configured with serializeNulls.
     */
    @Expose
    @SerializedName("floor_quantity")
    private Double floorQuantity;
    @Expose
    @SerializedName("store_quantity")
    private Integer storeQuantity;
    @Expose
    @SerializedName("notes")
    private String notes;

    /**
     *
     * @param floorQuantity
     * The floor_quantity
     */
    public void setFloorQuantity(Double floorQuantity) {
        this.floorQuantity = floorQuantity;
    }


    /**
     *
     * @param notes
     * The notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     *
     * @param productAuditId
     * The product_audit_id
     */
    public void setProductAuditId(String productAuditId) {
        this.productAuditId = productAuditId;
    }

    /**
     *
     * @param productId
     * The product_id
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }


    @Override public int describeContents() {
        return 0;
    }

    /**
     *
     * @param storeQuantity
     * The store_quantity
     */
    public void setStoreQuantity(Integer storeQuantity) {
        this.storeQuantity = storeQuantity;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productAuditId);
        dest.writeString(this.productId);
        // writeValue keeps the boxed type and a possible null, and readValue with the matching
        // cast restores them at the same position.
        dest.writeValue(this.floorQuantity);
        dest.writeValue(this.storeQuantity);
        dest.writeString(this.notes);
    }

    public ProductAuditItem() {
    }

    protected ProductAuditItem(Parcel in) {
        this.productAuditId = in.readString();
        this.productId = in.readString();
        this.floorQuantity = (Double) in.readValue(Double.class.getClassLoader());
        this.storeQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.notes = in.readString();
    }

    public static final Parcelable.Creator<ProductAuditItem> CREATOR = new Parcelable.Creator<ProductAuditItem>() {
        @Override public ProductAuditItem createFromParcel(Parcel source) {
            return new ProductAuditItem(source);
        }

        @Override public ProductAuditItem[] newArray(int size) {
            return new ProductAuditItem[size];
        }
    };
}
