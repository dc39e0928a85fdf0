/*
 * Gson model for one product line in a save request, serialized as product_id and units_used.
 */
package com.cytevik.mpos.screens.consumables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveAppointmentProducts {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("units_used")
    @Expose
    private float unitsUsed;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public float getUnitsUsed() {
        return unitsUsed;
    }

    public void setUnitsUsed(float unitsUsed) {
        this.unitsUsed = unitsUsed;
    }

}
