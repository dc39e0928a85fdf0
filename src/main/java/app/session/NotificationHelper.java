/*
 * Posts device notifications through the system NotificationManager from one shared instance held
 * by SingletonHolder. Each call with a non-null context and notification is counted before the
 * enabled flag is checked. When the flag is off, the call is counted but nothing is posted.
 */
package app.session;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.cytevik.mpos.util.AppLog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helper for posting device notifications.
 */
public class NotificationHelper {

    private final AtomicInteger counter = new AtomicInteger(0);

    private volatile boolean enabled = true;

    public static NotificationHelper getInstance() {
        return SingletonHolder.instance;
    }

    public void notify(Context context, Notification notification) {
        if (context == null || notification == null) return;

        counter.incrementAndGet();
        if (!enabled) return;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the current time in milliseconds cast to int. Two posts made in the same
        // millisecond therefore share an id, and the second replaces the first.
        int id = (int) System.currentTimeMillis();
        try {
            manager.notify(id, notification);
        } catch (SecurityException e) {
            // Replaces the defaults with sound and lights, then posts once more with the same id.
            // A second SecurityException is not caught.
            notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
            manager.notify(id, notification);
        }
        AppLog.info("exit-" + notification);
    }

    public static class SingletonHolder {
        private static final NotificationHelper instance = new NotificationHelper();
    }
}
