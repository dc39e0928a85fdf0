/*
 * Maps one product usage record of an appointment from JSON through Gson. The Boolean and Float
 * fields are boxed and stay null when their key is absent, so callers must allow null.
 * ConsumablesPresenter copies the exposed getters into a ConsumableProduct and takes unitsUsed,
 * not quantityUsed, as the quantity shown.
 */
package consumables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentProduct {

    @Expose
    @SerializedName("override_default_product_consumption")
    private Boolean overrideDefaultConsumption;

    @Expose
    @SerializedName("theraphist_name")
    private String therapistName;

    @Expose
    @SerializedName("service_name")
    private String serviceName;

    @Expose
    @SerializedName("product_usage_id")
    private String productUsageId;

    @Expose
    @SerializedName("product_consumed_by_default")
    private Boolean consumedByDefault;

    @Expose
    @SerializedName("volume_type_name")
    private String volumeTypeName;

    @Expose
    @SerializedName("product_name_with_unit")
    private String productNameWithUnit;

    @Expose
    @SerializedName("product_name")
    private String productName;

    /**
     * The presenter reads this as the quantity already used on the appointment and puts it into
     * the editable input.
     */
    @Expose
    @SerializedName("units_used")
    private Float unitsUsed;

    @Expose
    @SerializedName("quantity_volume_type")
    private String quantityVolumeType;

    @Expose
    @SerializedName("quantity_used")
    private Float quantityUsed;

    /**
     * Shown in the adapter's name label next to the volume abbreviation, for example 50.0 followed
     * by "ml".
     */
    @Expose
    @SerializedName("product_units")
    private Float productUnits;

    @Expose
    @SerializedName("product_id")
    private String productId;

    @Expose
    @SerializedName("volume_type_abbreviation")
    private String volumeTypeAbbreviation;

    /**
     * Returns the consumedByDefault field despite the longer getter name; the presenter copies it
     * unchanged, null included.
     */
    public Boolean getProductConsumedByDefault() {
        return consumedByDefault;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Float getProductUnits() {
        return productUnits;
    }

    public Float getUnitsUsed() {
        return unitsUsed;
    }

    public String getVolumeTypeAbbreviation() {
        return volumeTypeAbbreviation;
    }
}
