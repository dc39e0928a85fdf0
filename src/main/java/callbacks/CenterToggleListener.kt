package callbacks

/**
 * A notification switch of one row was toggled: the row, which switch (a channel, or 3 for the
 * center switch) and the state it was set to.
 */
interface CenterToggleListener {
    fun onToggle(position: Int, channel: Int, isToggleOn: Boolean)
}
