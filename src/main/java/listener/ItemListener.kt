package listener

import app.model.ClickItemInfo

/**
 * A schedule row asked to cancel its substitute request, or to ask for a substitute.
 */
interface ItemListener {
    fun onCancelClick(item: ClickItemInfo)
    fun onSubstituteClick(item: ClickItemInfo)
}
