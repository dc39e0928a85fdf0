/*
 * Carries an optional ClickItemInfo, null by default, for a request approval.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.cytevik.mpos.fitnessmodule.data.model.common.ClickItemInfo

data class ReviewRequestApproveResponse(
    val clickedItem: ClickItemInfo? = null
)
