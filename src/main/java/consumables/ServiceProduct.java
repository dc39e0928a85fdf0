/*
 * Gson model of one product a service may consume. ConsumablesPresenter reads its getters into a
 * ConsumableProduct, using volumePerItem as the unit size and quantityUsed as the starting
 * quantity. The boxed fields are null when their key is absent.
 */
package consumables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceProduct {

    @Expose
    @SerializedName("volume_type_name")
    private String volumeTypeName;

    @Expose
    @SerializedName("product_name_with_unit")
    private String productNameWithUnit;

    @Expose
    @SerializedName("quantity_volume_type")
    private String quantityVolumeType;

    @Expose
    @SerializedName("quantity_used")
    private Float quantityUsed;

    @Expose
    @SerializedName("both")
    private String consumptionScope;

    @Expose
    @SerializedName("volume_per_item")
    private Float volumePerItem;

    @Expose
    @SerializedName("service_product_id")
    private String serviceProductId;

    @Expose
    @SerializedName("product_name")
    private String productName;

    @Expose
    @SerializedName("product_id")
    private String productId;

    @Expose
    @SerializedName("volume_type_abbreviation")
    private String volumeTypeAbbreviation;

    /**
     * Copied to the row as consumedByDefault unchanged, null included.
     */
    @Expose
    @SerializedName("product_consumed_by_default")
    private Boolean consumedByDefault;

    public Boolean getConsumedByDefault() {
        return consumedByDefault;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Float getQuantityUsed() {
        return quantityUsed;
    }

    /**
     * Becomes the unit size in the adapter label, such as 50.0 in "Gel(50.0ml)".
     */
    public Float getVolumePerItem() {
        return volumePerItem;
    }

    public String getVolumeTypeAbbreviation() {
        return volumeTypeAbbreviation;
    }
}
