package session

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the activities that register themselves (PosActivity, the host of the Flutter screens),
 * without keeping them alive once they are gone.
 */
object ActivityRegistry {
    private val activities = mutableListOf<WeakReference<Activity>>()

    fun register(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() == activity }
        activities.add(WeakReference(activity))
    }
}
