/*
 * Gson-mapped reply on whether a gift card is available, with an error field.
 */
package checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ApiError;

public class GiftCardResponse {
    @Expose
    @SerializedName("GiftCardAvailable")
    private Boolean giftCardAvailable;
    @Expose
    @SerializedName("Error")
    private ApiError error;

    public Boolean getGiftCardAvailable() {
        return giftCardAvailable;
    }
}
