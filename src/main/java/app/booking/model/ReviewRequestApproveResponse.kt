/*
 * Wraps one optional clicked item and has no serialized-name annotation.
 */
package app.booking.model

import app.model.ClickItemInfo

data class ReviewRequestApproveResponse(
    val clickedItem: ClickItemInfo? = null
)
