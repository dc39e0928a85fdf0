/*
 * Describes one product in an inventory audit: its ids, name and code, category, volume per item
 * with unit names, counted floor and storage quantities with their reconciled values, notes,
 * barcodes, and a flag marking the product invalid. Gson maps the annotated fields from JSON keys
 * such as "floor_qty" and "reconciled_storage_qty"; barCodes and isInvalidProduct carry no Gson
 * annotations. CurrentStock holds a list of these and parcels it, so writeToParcel and the Parcel
 * constructor must keep the same sixteen-value order.
 */
package com.cytevik.mpos.model.audit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductsForInventoryAudit implements Parcelable {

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
    @SerializedName("volume_per_item")
    @Expose
    private Double volumePerItem;
    @SerializedName("volume_type_name")
    @Expose
    private String volumeTypeName;
    /**
     * The Java field name differs from its JSON key "floor_qty". Renaming the field does not
     * affect Gson, but changing the key string changes which JSON value fills it.
     */
    @SerializedName("floor_qty")
    @Expose
    private Double floorQuantity;
    /**
     * The storage count is an Integer while its reconciled value is a Double. A reconciled figure
     * of 3.5 is kept, but a storage_qty of 3.5 makes Gson fail to parse the input.
     */
    @SerializedName("storage_qty")
    @Expose
    private Integer storageQuantity;
    @SerializedName("reconciled_floor_qty")
    @Expose
    private Double floorQuantityReconciled;
    @SerializedName("reconciled_storage_qty")
    @Expose
    private Double storageQuantityReconciled;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("volume_type_abbreviation")
    @Expose
    private String volumeTypeAbbreviation;
    private ArrayList<String> barCodes;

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

    public Double getVolumePerItem() {
        return volumePerItem;
    }

    public void setVolumePerItem(Double volumePerItem) {
        this.volumePerItem = volumePerItem;
    }

    public String getVolumeTypeName() {
        return volumeTypeName;
    }

    public void setVolumeTypeName(String volumeTypeName) {
        this.volumeTypeName = volumeTypeName;
    }

    public Double getFloorQuantity() {
        return floorQuantity;
    }

    public void setFloorQuantity(Double floorQuantity) {
        this.floorQuantity = floorQuantity;
    }

    public Integer getStorageQuantity() {
        return storageQuantity;
    }

    public void setStorageQuantity(Integer storageQuantity) {
        this.storageQuantity = storageQuantity;
    }

    public Double getFloorQuantityReconciled() {
        return floorQuantityReconciled;
    }

    public void setFloorQuantityReconciled(Double floorQuantityReconciled) {
        this.floorQuantityReconciled = floorQuantityReconciled;
    }

    public Double getStorageQuantityReconciled() {
        return storageQuantityReconciled;
    }

    public void setStorageQuantityReconciled(Double storageQuantityReconciled) {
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

    public ArrayList<String> getBarCodes() {
        return barCodes;
    }

    public void setBarCodes(ArrayList<String> barCodes) {
        this.barCodes = barCodes;
    }

    public ProductsForInventoryAudit() {
    }

    /**
     * Starts as false and has no Gson annotations. It crosses parcels as a single byte.
     */
    private boolean isInvalidProduct;

    public boolean isInvalidProduct() {
        return isInvalidProduct;
    }

    public void setInvalidProduct(boolean invalidProduct) {
        isInvalidProduct = invalidProduct;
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
        // Nullable numbers go through writeValue so that null survives the round trip; the strings
        // use writeString, which also accepts null.
        dest.writeValue(this.volumePerItem);
        dest.writeString(this.volumeTypeName);
        dest.writeValue(this.floorQuantity);
        dest.writeValue(this.storageQuantity);
        dest.writeValue(this.floorQuantityReconciled);
        dest.writeValue(this.storageQuantityReconciled);
        dest.writeString(this.notes);
        dest.writeString(this.volumeTypeAbbreviation);
        // A null barcode list is written as length -1, and createStringArrayList returns it as
        // null rather than as an empty list.
        dest.writeStringList(this.barCodes);
        // The flag is stored as byte 1 for true and 0 for false, and the constructor treats any
        // nonzero byte as true.
        dest.writeByte(isInvalidProduct ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in writeToParcel's order. Moving any single read, such as barCodes, ahead of its
     * written position would misalign every later read.
     */
    protected ProductsForInventoryAudit(Parcel in) {
        this.productAuditId = in.readString();
        this.productId = in.readString();
        this.productName = in.readString();
        this.productCode = in.readString();
        this.category = in.readString();
        this.subCategory = in.readString();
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

    public static final Parcelable.Creator<ProductsForInventoryAudit> CREATOR = new Parcelable.Creator<ProductsForInventoryAudit>() {
        @Override
        public ProductsForInventoryAudit createFromParcel(Parcel source) {
            return new ProductsForInventoryAudit(source);
        }

        @Override
        public ProductsForInventoryAudit[] newArray(int size) {
            return new ProductsForInventoryAudit[size];
        }
    };
}
