/*
 * Mutable row model for the consumables screens. PresenterImpl builds one per service or
 * appointment product. The list widgets read it to draw a row. They also write back into it: the
 * check state and the typed quantity. Any change a widget makes therefore lands in the same object
 * its caller passed in.
 */
package com.cytevik.mpos.screens.consumables;

public class DisplayModelProduct {

    /**
     * When true the row is a placeholder. ManualTrackedProductsSection shows a centred "No
     * products added" message for it, hides the quantity controls and disables swipe.
     */
    private boolean noDataProduct;
    /**
     * True makes ManualTrackedProductsSection apply role checks before allowing quantity edits.
     * False leaves the quantity field enabled. PresenterImpl sets it true for appointment
     * products.
     */
    private boolean allowEditableCheck;
    private String bomVersionId;
    /**
     * PresenterImpl sets this false for service products and true for appointment products.
     * SearchConsumablesAdapter shows rows that are already checked as checked and disabled.
     */
    private boolean isChecked;
    private Boolean productConsumedByDefault;
    private String volumeType;
    private String productName;
    private String productId;
    /**
     * Must be non-null before a row is bound, because both list widgets call toString on it. It is
     * overwritten as the user types a quantity.
     */
    private Float unitsUsed;
    /**
     * Volume per item. It is shown in parentheses after the product name, followed by the volume
     * type.
     */
    private Float productUnits;

    public boolean isNoDataProduct() {
        return noDataProduct;
    }

    public void setNoDataProduct(boolean noDataProduct) {
        this.noDataProduct = noDataProduct;
    }

    public boolean isAllowedEditableCheck() {
        return allowEditableCheck;
    }

    public void setAllowEditableCheck(boolean allowEditableCheck) {
        this.allowEditableCheck = allowEditableCheck;
    }

    public String getBomVersionId() {
        return bomVersionId;
    }

    public void setBomVersionId(String bomVersionId) {
        this.bomVersionId = bomVersionId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Boolean getProductConsumedByDefault() {
        return productConsumedByDefault;
    }

    public void setProductConsumedByDefault(Boolean productConsumedByDefault) {
        this.productConsumedByDefault = productConsumedByDefault;
    }

    public String getVolumeType() {
        return volumeType;
    }

    public void setVolumeType(String volumeType) {
        this.volumeType = volumeType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Float getUnitsUsed() {
        return unitsUsed;
    }

    public void setUnitsUsed(Float unitsUsed) {
        this.unitsUsed = unitsUsed;
    }

    public Float getProductUnits() {
        return productUnits;
    }

    public void setProductUnits(Float productUnits) {
        this.productUnits = productUnits;
    }
}
