/*
 * Gson-mapped nested object of CardReaderInfo. It declares no methods, so within this class only
 * Gson's field reflection fills it. The flags are boxed Boolean, so a missing key leaves null
 * rather than false. NotSupportedCardTypes is a single Integer.
 */
package app.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * DTO for card reader processor settings.
 *
 * Contains feature flags that control payment operations
 * (save cards, refund, void, AVS).
 */
public class ProcessorSettings {

    @Expose
    @SerializedName("Active")
    private Boolean active;

    @Expose
    @SerializedName("SaveCards")
    private Boolean saveCards;

    @Expose
    @SerializedName("Refund")
    private Boolean refund;

    @Expose
    @SerializedName("Void")
    private Boolean voidEnabled;

    @Expose
    @SerializedName("AVS")
    private Boolean avsEnabled;

    @Expose
    @SerializedName("NotSupportedCardTypes")
    private Integer notSupportedCardTypes;

    @Expose
    @SerializedName("ShareCardsToWeb")
    private Boolean shareCardsToWeb;

    @Expose
    @SerializedName("ShowManualStore")
    private Boolean showManualStore;

    @Expose
    @SerializedName("EnableMultipleDevices")
    private Boolean enableMultipleDevices;
}
