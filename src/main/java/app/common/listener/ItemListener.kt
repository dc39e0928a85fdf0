package app.common.listener

import app.model.ClickItemInfo

/**
 * A row of the instructor schedule (instructor.schedule) was tapped, or the cancelling of its
 * volunteer or substitute request was confirmed.
 */
interface ItemListener {
    fun onItemClick(click: ClickItemInfo)
    fun onCancelClick(click: ClickItemInfo)
}
