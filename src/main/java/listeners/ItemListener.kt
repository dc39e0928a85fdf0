package listeners

import app.model.ClickItemInfo

/**
 * A shift of the instructor schedule (instructor.schedule2) is to be picked up, or its pick-up
 * undone, once the user has confirmed.
 */
interface ItemListener {
    fun onApprove(clickItemInfo: ClickItemInfo)
    fun onCancel(clickItemInfo: ClickItemInfo)
}
