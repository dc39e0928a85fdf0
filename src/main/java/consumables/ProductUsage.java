/*
 * One entry of a save request: a product id and the units used, which Gson writes to JSON under
 * the keys shown.
 */
package consumables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductUsage {

    @Expose
    @SerializedName("units_used")
    private float unitsUsed;

    @Expose
    @SerializedName("product_id")
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUnitsUsed(float unitsUsed) {
        this.unitsUsed = unitsUsed;
    }
}
