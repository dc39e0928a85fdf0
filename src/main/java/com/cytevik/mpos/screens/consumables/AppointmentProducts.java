/*
 * Gson model for one product entry in the appointment products reply. Each JSON key named in a
 * SerializedName maps to a field with a getter and a setter. Numeric and flag fields use boxed
 * Float and Boolean, so a key missing from the JSON leaves the field null rather than 0 or false,
 * and callers must check before unboxing. Every field carries @Expose, so all of them are read and
 * written even when Gson is set to skip fields without it.
 */
package com.cytevik.mpos.screens.consumables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentProducts {

    @SerializedName("product_id")
    @Expose
    private String productId;
    /**
     * product_units, quantity_used and units_used are three separate keys; each is stored as sent,
     * and nothing here derives one from another.
     */
    @SerializedName("product_units")
    @Expose
    private Float productUnits;
    @SerializedName("quantity_used")
    @Expose
    private Float quantityUsed;
    @SerializedName("quantity_volume_type")
    @Expose
    private String quantityVolumeType;
    @SerializedName("units_used")
    @Expose
    private Float unitsUsed;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * Comes ready-made from the JSON, separate from product_name; no code here builds it from the
     * name and units.
     */
    @SerializedName("product_name_with_unit")
    @Expose
    private String productNameWithUnit;
    @SerializedName("volume_type_name")
    @Expose
    private String volumeTypeName;
    @SerializedName("product_usage_id")
    @Expose
    private String productUsageId;
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    /**
     * The key is spelt "theraphist_name" in the JSON, and this SerializedName string must match it
     * for the field to be filled.
     */
    @SerializedName("theraphist_name")
    @Expose
    private String theraphistName;
    /**
     * Null when the key is absent; unboxing it in a condition would then throw
     * NullPointerException.
     */
    @SerializedName("product_consumed_by_default")
    @Expose
    private Boolean productConsumedByDefault;
    /**
     * Carried per product as a Boolean, and likewise null when absent.
     */
    @SerializedName("override_default_product_consumption")
    @Expose
    private Boolean overrideDefaultProductConsumption;
    @SerializedName("volume_type_abbreviation")
    @Expose
    private String volumeTypeAbbreviation;

    public String getProductId() {
        return productId;
    }

    /**
     * The setters let code fill or change the model as well as Gson, which sets the fields
     * directly by reflection.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Float getProductUnits() {
        return productUnits;
    }

    public void setProductUnits(Float productUnits) {
        this.productUnits = productUnits;
    }

    public Float getQuantityUsed() {
        return quantityUsed;
    }

    public void setQuantityUsed(Float quantityUsed) {
        this.quantityUsed = quantityUsed;
    }

    public String getQuantityVolumeType() {
        return quantityVolumeType;
    }

    public void setQuantityVolumeType(String quantityVolumeType) {
        this.quantityVolumeType = quantityVolumeType;
    }

    public Float getUnitsUsed() {
        return unitsUsed;
    }

    public void setUnitsUsed(Float unitsUsed) {
        this.unitsUsed = unitsUsed;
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

    public String getVolumeTypeName() {
        return volumeTypeName;
    }

    public void setVolumeTypeName(String volumeTypeName) {
        this.volumeTypeName = volumeTypeName;
    }

    public String getProductUsageId() {
        return productUsageId;
    }

    public void setProductUsageId(String productUsageId) {
        this.productUsageId = productUsageId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getTheraphistName() {
        return theraphistName;
    }

    public void setTheraphistName(String theraphistName) {
        this.theraphistName = theraphistName;
    }

    public Boolean getProductConsumedByDefault() {
        return productConsumedByDefault;
    }

    public void setProductConsumedByDefault(Boolean productConsumedByDefault) {
        this.productConsumedByDefault = productConsumedByDefault;
    }

    public Boolean getOverrideDefaultProductConsumption() {
        return overrideDefaultProductConsumption;
    }

    public void setOverrideDefaultProductConsumption(Boolean overrideDefaultProductConsumption) {
        this.overrideDefaultProductConsumption = overrideDefaultProductConsumption;
    }

    public String getVolumeTypeAbbreviation() {
        return volumeTypeAbbreviation;
    }

    public void setVolumeTypeAbbreviation(String volumeTypeAbbreviation) {
        this.volumeTypeAbbreviation = volumeTypeAbbreviation;
    }
}
