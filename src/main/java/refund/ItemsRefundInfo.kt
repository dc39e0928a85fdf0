/*
 * Describes one refunded item line for Gson, with each annotation fixing the property's JSON key.
 */
package refund

import com.google.gson.annotations.SerializedName

/**
 * The action property has no annotation, so its key follows the Gson field naming policy.
 */
data class ItemsRefundInfo(
        @SerializedName("Qty")
        var qty: Int? = null,
        @SerializedName("RestockQty")
        var restockQty: Int? = null,
        @SerializedName("ItemId")
        var itemId: String? = null,
        @SerializedName("InvoiceItemId")
        var invoiceItemId: String? = null,
        @SerializedName("Amount")
        var amount: Double? = null,
        var action: Int? = null,

        @SerializedName("comments")
        var comments: String? = null
)
