package com.cytevik.mpos.fitnessmodule.ui.base.listeners

import com.cytevik.mpos.fitnessmodule.data.model.common.ClickItemInfo

/**
 * Both callbacks may receive null item info, and implementers must handle it.
 */
interface RequestItemClickListener {
    fun onCancelRequest(clickItemInfo: ClickItemInfo?)
    fun onSubmitRequest(clickItemInfo: ClickItemInfo?)
}
