/*
 * Describes one product row in an inventory audit: ids, name, code, category, volume, on-floor and
 * in-storage quantities, reconciled quantities and notes, most of them mapped from JSON keys by
 * Gson. Two more fields, the barcode list and the invalid flag, carry no Gson annotations and are
 * changed through setters. The object round-trips through a Parcel: writeToParcel and the Parcel
 * constructor walk all sixteen fields in one fixed order.
 */
package app.audit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class InventoryProduct implements Parcelable {

    @Expose
    @SerializedName("product_audit_id")
    private String productAuditId;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("product_code")
    private String productCode;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("sub_category")
    private String subCategory;
    /**
     * Boxed numeric fields stay null when the JSON omits them, so callers that unbox them must
     * check for null first or hit a NullPointerException.
     */
    @Expose
    @SerializedName("volume_per_item")
    private Double volumePerItem;
    @Expose
    @SerializedName("volume_type_name")
    private String volumeTypeName;
    @Expose
    @SerializedName("floor_qty")
    private Double floorQuantity;
    /**
     * Storage quantity is a whole-number Integer, while the floor and reconciled quantities are
     * Double.
     */
    @Expose
    @SerializedName("storage_qty")
    private Integer storageQuantity;
    @Expose
    @SerializedName("reconciled_floor_qty")
    private Double floorQuantityReconciled;
    @Expose
    @SerializedName("reconciled_storage_qty")
    private Double storageQuantityReconciled;
    @Expose
    @SerializedName("notes")
    private String notes;

    public String getSubCategory() {
        return subCategory;
    }

    public Double getVolumePerItem() {
        return volumePerItem;
    }

    public String getVolumeTypeAbbreviation() {
        return volumeTypeAbbreviation;
    }

    /**
     * Declared after some methods, yet still part of the parcel order: it is written and read
     * right after notes.
     */
    @Expose
    @SerializedName("volume_type_abbreviation")
    private String volumeTypeAbbreviation;
    private ArrayList<String> barCodes;
    private boolean isInvalidProduct;

    public boolean isInvalidProduct() {
        return isInvalidProduct;
    }

    public void setInvalidProduct(boolean invalidProduct) {
        isInvalidProduct = invalidProduct;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setBarCodes(ArrayList<String> barCodes) {
        this.barCodes = barCodes;
    }

    public void setFloorQuantity(Double floorQuantity) {
        this.floorQuantity = floorQuantity;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Accepts null, which writeValue then records as null in the parcel.
     */
    public void setStorageQuantity(Integer storageQuantity) {
        this.storageQuantity = storageQuantity;
    }

    public void setVolumePerItem(Double volumePerItem) {
        this.volumePerItem = volumePerItem;
    }

    public void setVolumeTypeAbbreviation(String volumeTypeAbbreviation) {
        this.volumeTypeAbbreviation = volumeTypeAbbreviation;
    }

    public ArrayList<String> getBarCodes() {
        return barCodes;
    }

    /**
     * @return The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @return The floorQuantity
     */
    public Double getFloorQuantity() {
        return floorQuantity;
    }

    /**
     * @return The notes
     */
    public String getNotes() {
        return notes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public InventoryProduct() {
    }

    /**
     * @return The productAuditId
     */
    public String getProductAuditId() {
        return productAuditId;
    }

    /**
     * @return The productCode
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * @return The productId
     */
    public String getProductId() {
        return productId;
    }

    /**
     * @return The productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Every field goes out in a fixed order that the Parcel constructor must read exactly. A new
     * field has to be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productAuditId);
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.productCode);
        dest.writeString(this.category);
        dest.writeString(this.subCategory);
        // writeValue tags each value with its type, so null Double and Integer fields survive the
        // round trip and come back as null from readValue.
        dest.writeValue(this.volumePerItem);
        dest.writeString(this.volumeTypeName);
        dest.writeValue(this.floorQuantity);
        dest.writeValue(this.storageQuantity);
        dest.writeValue(this.floorQuantityReconciled);
        dest.writeValue(this.storageQuantityReconciled);
        dest.writeString(this.notes);
        dest.writeString(this.volumeTypeAbbreviation);
        // writeStringList accepts a null list, and createStringArrayList returns null for it on
        // the reading side.
        dest.writeStringList(this.barCodes);
        // The flag travels as one byte, 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.isInvalidProduct ? (byte) 1 : (byte) 0);
    }

    /**
     * @return The storageQuantity
     */
    public Integer getStorageQuantity() {
        return storageQuantity;
    }

    protected InventoryProduct(Parcel in) {
        this.productAuditId = in.readString();
        this.productId = in.readString();
        this.productName = in.readString();
        this.productCode = in.readString();
        this.category = in.readString();
        this.subCategory = in.readString();
        // readValue returns Object. The cast must match the type that writeValue wrote at the same
        // position, so reordering either side breaks the cast.
        this.volumePerItem = (Double) in.readValue(Double.class.getClassLoader());
        this.volumeTypeName = in.readString();
        this.floorQuantity = (Double) in.readValue(Double.class.getClassLoader());
        this.storageQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.floorQuantityReconciled = (Double) in.readValue(Double.class.getClassLoader());
        this.storageQuantityReconciled = (Double) in.readValue(Double.class.getClassLoader());
        this.notes = in.readString();
        this.volumeTypeAbbreviation = in.readString();
        this.barCodes = in.createStringArrayList();
        this.isInvalidProduct = in.readByte() != 0;
    }

    public static final Creator<InventoryProduct> CREATOR = new Creator<InventoryProduct>() {
        @Override
        public InventoryProduct createFromParcel(Parcel source) {
            return new InventoryProduct(source);
        }

        @Override
        public InventoryProduct[] newArray(int size) {
            return new InventoryProduct[size];
        }
    };
}
