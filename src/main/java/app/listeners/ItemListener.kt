package app.listeners

import app.model.ClickItemInfo

/**
 * A substitute-request row of the calendar schedule was approved, declined or opened; a screen
 * handles the actions it offers.
 */
interface ItemListener {
    fun onApprove(info: ClickItemInfo)
    fun onDecline(info: ClickItemInfo) {}
    fun onRequestClick(info: ClickItemInfo) {}
}
