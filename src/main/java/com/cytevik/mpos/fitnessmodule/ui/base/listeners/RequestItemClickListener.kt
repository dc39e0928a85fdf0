package com.cytevik.mpos.fitnessmodule.ui.base.listeners

import com.cytevik.mpos.fitnessmodule.data.model.common.ClickItemInfo

/**
 * The adapters hand the clicked row's item info to both callbacks.
 */
interface RequestItemClickListener {
    fun onCancelRequest(clickItemInfo: ClickItemInfo)
    fun onSubmitRequest(clickItemInfo: ClickItemInfo)
}
