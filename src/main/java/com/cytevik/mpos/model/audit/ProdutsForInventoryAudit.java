/*
 * Describes one product in an inventory audit (ids, name and code, category, volume per item with
 * unit names, floor and storage counts with reconciled values, and notes) and uses primitive int
 * and double for every number. Gson fills it from keys such as "floor_quantity" and
 * "storage_quantity_reconciled". It parcels its fourteen fields in writeToParcel and reads them
 * back in the Parcel constructor in the same order.
 */
package com.cytevik.mpos.model.audit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProdutsForInventoryAudit implements Parcelable {

    @SerializedName("product_audit_id")
    @Expose
    private String productAuditId;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_code")
    @Expose
    private String productCode;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("sub_category")
    @Expose
    private String subCategory;
    /**
     * Primitive double, so a missing or null volume_per_item leaves 0.0, and callers cannot tell
     * an absent value from a real zero.
     */
    @SerializedName("volume_per_item")
    @Expose
    private double volumePerItem;
    @SerializedName("volume_type_name")
    @Expose
    private String volumeTypeName;
    /**
     * Whole-number count: a JSON value such as 2.5 makes Gson reject the input, and an absent key
     * leaves 0.
     */
    @SerializedName("floor_quantity")
    @Expose
    private int floorQuantity;
    @SerializedName("storage_quantity")
    @Expose
    private int storageQuantity;
    /**
     * The reconciled counts are ints as well, so an absent key also reads as 0 here.
     */
    @SerializedName("floor_quantity_reconciled")
    @Expose
    private int floorQuantityReconciled;
    @SerializedName("storage_quantity_reconciled")
    @Expose
    private int storageQuantityReconciled;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("volume_type_abbreviation")
    @Expose
    private String volumeTypeAbbreviation;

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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public double getVolumePerItem() {
        return volumePerItem;
    }

    public void setVolumePerItem(double volumePerItem) {
        this.volumePerItem = volumePerItem;
    }

    public String getVolumeTypeName() {
        return volumeTypeName;
    }

    public void setVolumeTypeName(String volumeTypeName) {
        this.volumeTypeName = volumeTypeName;
    }

    public int getFloorQuantity() {
        return floorQuantity;
    }

    public void setFloorQuantity(int floorQuantity) {
        this.floorQuantity = floorQuantity;
    }

    public int getStorageQuantity() {
        return storageQuantity;
    }

    public void setStorageQuantity(int storageQuantity) {
        this.storageQuantity = storageQuantity;
    }

    public int getFloorQuantityReconciled() {
        return floorQuantityReconciled;
    }

    public void setFloorQuantityReconciled(int floorQuantityReconciled) {
        this.floorQuantityReconciled = floorQuantityReconciled;
    }

    public int getStorageQuantityReconciled() {
        return storageQuantityReconciled;
    }

    public void setStorageQuantityReconciled(int storageQuantityReconciled) {
        this.storageQuantityReconciled = storageQuantityReconciled;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getVolumeTypeAbbreviation() {
        return volumeTypeAbbreviation;
    }

    public void setVolumeTypeAbbreviation(String volumeTypeAbbreviation) {
        this.volumeTypeAbbreviation = volumeTypeAbbreviation;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productAuditId);
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.productCode);
        dest.writeString(this.category);
        dest.writeString(this.subCategory);
        // Primitives are written with fixed-size writeDouble and writeInt and no type tag, which
        // works because these fields can never be null.
        dest.writeDouble(this.volumePerItem);
        dest.writeString(this.volumeTypeName);
        // The four counts go in the order floor, storage, floor reconciled, storage reconciled.
        // Since all four are ints, a swapped read would not fail; it would put, for example, the
        // storage count into floorQuantity.
        dest.writeInt(this.floorQuantity);
        dest.writeInt(this.storageQuantity);
        dest.writeInt(this.floorQuantityReconciled);
        dest.writeInt(this.storageQuantityReconciled);
        dest.writeString(this.notes);
        dest.writeString(this.volumeTypeAbbreviation);
    }

    public ProdutsForInventoryAudit() {
    }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel, reading the 14 values from
     * productAuditId to volumeTypeAbbreviation in exactly that sequence.
     */
    protected ProdutsForInventoryAudit(Parcel in) {
        this.productAuditId = in.readString();
        this.productId = in.readString();
        this.productName = in.readString();
        this.productCode = in.readString();
        this.category = in.readString();
        this.subCategory = in.readString();
        this.volumePerItem = in.readDouble();
        this.volumeTypeName = in.readString();
        this.floorQuantity = in.readInt();
        this.storageQuantity = in.readInt();
        this.floorQuantityReconciled = in.readInt();
        this.storageQuantityReconciled = in.readInt();
        this.notes = in.readString();
        this.volumeTypeAbbreviation = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to unparcel the class, and newArray returns a
     * typed array of the requested size with null slots.
     */
    public static final Parcelable.Creator<ProdutsForInventoryAudit> CREATOR = new Parcelable.Creator<ProdutsForInventoryAudit>() {
        @Override
        public ProdutsForInventoryAudit createFromParcel(Parcel source) {
            return new ProdutsForInventoryAudit(source);
        }

        @Override
        public ProdutsForInventoryAudit[] newArray(int size) {
            return new ProdutsForInventoryAudit[size];
        }
    };
}
