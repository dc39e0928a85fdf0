/*
 * Starts an intent with its parent activities stacked beneath it, so Back walks up that parent
 * chain instead of leaving the task.
 */
package com.cytevik.mpos.application;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

public class TaskStackBuilderHelper {
    @SuppressWarnings("unused")
    public static void startActivities(Context context, Class<? extends Activity> parentActivity, Intent intent) {
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        // Parents are read from the manifest's parent-activity declarations for this class.
        builder.addParentStack(parentActivity);
        builder.addNextIntent(intent);
        builder.startActivities();
    }
}
