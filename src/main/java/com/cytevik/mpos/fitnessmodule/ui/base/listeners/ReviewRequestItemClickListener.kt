/*
 * Approve and cancel callbacks for review rows; the item info may be null.
 */
package com.cytevik.mpos.fitnessmodule.ui.base.listeners

import com.cytevik.mpos.fitnessmodule.data.model.common.ClickItemInfo

interface ReviewRequestItemClickListener {
    fun onApproveRequest(clickItemInfo: ClickItemInfo?)
    fun onCancelRequest(clickItemInfo: ClickItemInfo?)
}
