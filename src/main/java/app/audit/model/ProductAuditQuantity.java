/*
 * Holds the same five values as ProductAuditItem under the same JSON keys, except that floor
 * quantity is an Integer rather than a Double, so fractional floor counts cannot be held. Values
 * are set through setters and serialized by Gson. They are parceled as audit id, product id, floor
 * quantity, store quantity and notes, and the Parcel constructor reads them back in that order.
 */
package app.audit.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProductAuditQuantity implements Parcelable {


    @Expose
    @SerializedName("product_audit_id")
    private String productAuditId;
    @Expose
    @SerializedName("product_id")
    private String productId;
    /**
     * Boxing lets the field stay null until setFloorQuantity runs; Gson leaves null fields out of
     * JSON unless serializeNulls is enabled.
     */
    @Expose
    @SerializedName("floor_quantity")
    private Integer floorQuantity;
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
    public void setFloorQuantity(Integer floorQuantity) {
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
        // Both boxed quantities go through writeValue, which stores a type tag and so keeps a null
        // as null.
        dest.writeValue(this.floorQuantity);
        dest.writeValue(this.storeQuantity);
        dest.writeString(this.notes);
    }

    public ProductAuditQuantity() {
    }

    protected ProductAuditQuantity(Parcel in) {
        this.productAuditId = in.readString();
        this.productId = in.readString();
        // Both quantities are Integer, so swapping their read order would still cast cleanly but
        // would mix up the floor and store values.
        this.floorQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.storeQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.notes = in.readString();
    }

    public static final Parcelable.Creator<ProductAuditQuantity> CREATOR = new Parcelable.Creator<ProductAuditQuantity>() {
        @Override public ProductAuditQuantity createFromParcel(Parcel source) {
            return new ProductAuditQuantity(source);
        }

        @Override public ProductAuditQuantity[] newArray(int size) {
            return new ProductAuditQuantity[size];
        }
    };
}
