package app.session;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

/**
 * Launch an Activity inside a new TaskStackBuilder to handle on Back Intent
 */
public class TaskStackLauncher {

    /**
     * Places the manifest parent chain of parentClass beneath the intent, so Back walks up through
     * those parents instead of leaving the app.
     */
    public static void startActivityWithBackStack(Context context, Class<? extends Activity> parentClass, Intent intent) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(parentClass);
        stackBuilder.addNextIntent(intent);
        stackBuilder.startActivities();
    }
}
