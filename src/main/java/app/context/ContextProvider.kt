/*
 * Keeps a single current Android Context in a volatile field and pushes each newly set Context to
 * every registered listener, iterating a copy-on-write set so listeners can be added or removed
 * during notification.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextProvider {

    private val listeners = CopyOnWriteArraySet<ContextListener>()

    @Volatile
    private var context: Context? = null

    fun addListener(listener: ContextListener) {
        // A listener added after the context was set is told about it right away.
        context?.let {
            listener.onContextChanged(it)
        }
        listeners.add(listener)
    }

    fun clearContext() {
        // Clearing notifies no listener.
        context = null
    }

    fun setContext(context: Context) {
        this.context = context

        listeners.forEach {
            it.onContextChanged(context)
        }
    }

    fun getContext(): Context? {
        return context
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }
}
