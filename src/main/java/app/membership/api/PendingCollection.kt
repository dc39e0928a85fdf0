/*
 * Gson-mapped pending dues summary: the total amount as text and the number of collections, both
 * possibly null.
 */
package app.membership.api

import com.google.gson.annotations.SerializedName

data class PendingCollection(
    @SerializedName("total_amount")
    val totalAmount: String? = null,
    @SerializedName("collection_count")
    val collectionCount: Int? = null
)
