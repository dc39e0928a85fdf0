package listeners

/** Told of every touch or key the host activity sees (the kiosk restarts its idle timer). */
interface UserInteractionListener {
    fun onUserInteraction()
}
