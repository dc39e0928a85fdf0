/*
 * Describes one payment line of a refund for Gson, holding amounts as Double and mode as a plain
 * Int.
 */
package refund

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, which gives Gson a no-argument constructor to use.
 */
data class PaymentsRefundInfo(
        @SerializedName("IsUnreferencedRefund")
        var isUnreferencedRefund: Boolean? = null,
        @SerializedName("TipAmount")
        var tipAmount: Double? = null,
        @SerializedName("Amount")
        var amount: Double? = null,
        @SerializedName("IsOnline")
        var isOnline: Boolean? = null,
        @SerializedName("Mode")
        var mode: Int? = null,
        @SerializedName("FeeAmount")
        var feeAmount: Double? = null,
        @SerializedName("SSGAmount")
        var sSGAmount: Double? = null
)
