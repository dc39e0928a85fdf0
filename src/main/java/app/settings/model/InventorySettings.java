/*
 * Two inventory options: a nullable restock flag, and an int for unified store and floor quantity
 * that is 0 when its key is missing.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InventorySettings {

    @SerializedName("Allow_to_restock_returned_products")
    @Expose
    private Boolean allowToRestockReturnedProducts;

    @SerializedName("unify_store_floor_quantity")
    @Expose
    private int unifyStoreFloorQuantity;

    public int getUnifyStoreFloorQuantity() {
        return unifyStoreFloorQuantity;
    }
}
