package listeners

import app.common.model.ClassItem

/** Taps on a kiosk class row: check in to the class, or book it. */
interface GuestClickListener {
    fun onCheckInClick(clickItemInfo: ClassItem, position: Int)

    fun onBookClick(clickItemInfo: ClassItem, position: Int)
}
