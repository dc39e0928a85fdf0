/*
 * Gson model for one entry of a service products response; each @SerializedName gives the JSON key
 * it is read from. PresenterImpl builds a DisplayModelProduct from six of these fields: productId,
 * productName, volumePerItem, quantityUsed, volumeTypeAbbreviation and productConsumedByDefault.
 * The remaining fields are carried here but are not read there. Boxed types stay null when their
 * key is missing from the JSON.
 */
package com.cytevik.mpos.screens.consumables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceProducts {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_name_with_unit")
    @Expose
    private String productNameWithUnit;
    @SerializedName("service_product_id")
    @Expose
    private String serviceProductId;
    /**
     * Copied into the row's unitsUsed, so it is the quantity first shown in the edit field. A null
     * here reaches the list widgets, which call toString on it.
     */
    @SerializedName("quantity_used")
    @Expose
    private Float quantityUsed;
    @SerializedName("volume_type_name")
    @Expose
    private String volumeTypeName;
    @SerializedName("quantity_volume_type")
    @Expose
    private String quantityVolumeType;
    /**
     * Copied into DisplayModelProduct unchanged, null included.
     */
    @SerializedName("product_consumed_by_default")
    @Expose
    private Boolean productConsumedByDefault;
    @SerializedName("both")
    @Expose
    private String both;
    /**
     * Copied into productUnits, the number shown in parentheses after the product name. For
     * example, 50 with abbreviation "ml" shows as "(50.0ml)".
     */
    @SerializedName("volume_per_item")
    @Expose
    private Float volumePerItem;
    /**
     * Short unit label, used both inside the row label and beside the quantity field.
     */
    @SerializedName("volume_type_abbreviation")
    @Expose
    private String volumeTypeAbbreviation;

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

    public String getProductNameWithUnit() {
        return productNameWithUnit;
    }

    public void setProductNameWithUnit(String productNameWithUnit) {
        this.productNameWithUnit = productNameWithUnit;
    }

    public String getServiceProductId() {
        return serviceProductId;
    }

    public void setServiceProductId(String serviceProductId) {
        this.serviceProductId = serviceProductId;
    }

    public Float getQuantityUsed() {
        return quantityUsed;
    }

    public void setQuantityUsed(Float quantityUsed) {
        this.quantityUsed = quantityUsed;
    }

    public String getVolumeTypeName() {
        return volumeTypeName;
    }

    public void setVolumeTypeName(String volumeTypeName) {
        this.volumeTypeName = volumeTypeName;
    }

    public String getQuantityVolumeType() {
        return quantityVolumeType;
    }

    public void setQuantityVolumeType(String quantityVolumeType) {
        this.quantityVolumeType = quantityVolumeType;
    }

    public Boolean getProductConsumedByDefault() {
        return productConsumedByDefault;
    }

    public void setProductConsumedByDefault(Boolean productConsumedByDefault) {
        this.productConsumedByDefault = productConsumedByDefault;
    }

    public String getBoth() {
        return both;
    }

    public void setBoth(String both) {
        this.both = both;
    }

    public Float getVolumePerItem() {
        return volumePerItem;
    }

    public void setVolumePerItem(Float volumePerItem) {
        this.volumePerItem = volumePerItem;
    }

    public String getVolumeTypeAbbreviation() {
        return volumeTypeAbbreviation;
    }

    public void setVolumeTypeAbbreviation(String volumeTypeAbbreviation) {
        this.volumeTypeAbbreviation = volumeTypeAbbreviation;
    }

}
