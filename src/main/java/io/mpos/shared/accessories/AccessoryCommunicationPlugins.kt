/*
 * Keeps a process-wide, insertion-ordered set of accessory communication listeners guarded by one
 * lock. Callers register or unregister listeners, and readers get a snapshot copy, so iterating it
 * never sees later changes.
 */
package io.mpos.shared.accessories

import io.mpos.accessories.Accessory

/**
 * Holds the listeners that are informed about the communication with accessories.
 */
object AccessoryCommunicationPlugins {

    /**
     * Copies the set into a new list under the lock, in registration order.
     */
    @JvmStatic
    val listeners: Collection<CommunicationListener>
        get() = synchronized(registeredListeners) { registeredListeners.toList() }

    /**
     * Being a set, it ignores a second registration of the same listener.
     */
    private val registeredListeners: MutableSet<CommunicationListener> = LinkedHashSet()

    fun registerListener(communicationListener: CommunicationListener) {
        synchronized(registeredListeners) { registeredListeners.add(communicationListener) }
    }

    fun unregisterListener(communicationListener: CommunicationListener) {
        synchronized(registeredListeners) { registeredListeners.remove(communicationListener) }
    }

    interface CommunicationListener {

        fun onConnect(accessory: Accessory)

        fun onCommandSent(accessory: Accessory, command: ByteArray)

        fun onResponseReceived(accessory: Accessory, response: ByteArray)

        fun onDisconnected(accessory: Accessory?)

    }
}
