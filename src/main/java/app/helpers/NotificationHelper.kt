/*
 * Moves FitnessPushNotificationData between intents under the "fitness_push_notification_data"
 * extra, maps push message codes to titles and role-dependent action codes, and routes navigation.
 * showNotification posts a notification whose tap intent targets SplashActivity and carries that
 * extra. openFromNotificationIntent reads the extra back and opens NotificationCenterActivity for
 * type 0, or InstructorHomeActivity otherwise. The role and session checks go through
 * RolePermissions. The JvmName gives these top-level functions the class name NotificationHelper.
 */
@file:JvmName("NotificationHelper")

package app.helpers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.TaskStackBuilder
import app.model.FitnessPushNotificationData
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity
import com.cytevik.mpos.model.AppointmentMessage
import com.cytevik.mpos.ui.activity.NotificationCenterActivity
import com.cytevik.mpos.util.NotificationHelper
import com.cytevik.mpos.view.SplashActivity
import resources2.Localizer

/** Copies FitnessPushNotificationData from one intent to another. */
fun copyNotificationData(target: Intent?, source: Intent?) {
    // If source or target is null, or the extra is missing, nothing is copied.
    val obj = source?.getParcelableExtra<FitnessPushNotificationData>("fitness_push_notification_data")
    val notificationData = if (obj is FitnessPushNotificationData) obj else null
    notificationData?.let { target?.putExtra("fitness_push_notification_data", it) }
}

/**
 * Returns the title for a fitness push notification message code.
 */
fun notificationTitle(messageCode: Int): String = when (messageCode) {
    // These are the same twelve codes that isKnownNotificationType accepts. Any other code gives
    // an empty title.
    156 -> "Substitution Request"
    133 -> "Substitution Approval"
    134 -> "Substitution Expiry"
    139 -> "Substitution Declined"
    135 -> "Substitution Reminder"
    137 -> "Event Scheduled"
    138 -> "Class Scheduled"
    145 -> "Class Reminder"
    146 -> "Class Modified"
    53 -> "Class Cancelled"
    147 -> "Workshop Modified"
    148 -> "Workshop Reminder"
    else -> ""
}

/**
 * Maps a message code to an action code, depending on the current user's role.
 */
fun notificationActionCode(messageCode: Int?): Int {
    // These substitution codes send managers and supervisors to action 7 in the check below.
    val resultOf = listOf(135, 156, 133, 134)

    // For code 139, a manager or supervisor who is not an instructor gets 7. Any instructor,
    // including one who is also a manager, gets 6, and everyone else gets 1.
    if (messageCode == 139) {
        if (RolePermissions.isManagerOrSupervisor() &&
            !RolePermissions.isInstructor()
        ) return 7
        return if (RolePermissions.isInstructor()) 6 else 1
    }

    if (RolePermissions.isManagerOrSupervisor() && resultOf.contains(messageCode))
        return 7

    // For example, a non-manager gets 4 for code 156 and 6 for code 135. Null or unlisted codes
    // give 1.
    return when (messageCode) {
        135, 133, 134 -> 6

        156 -> 4

        else -> 1
    }
}

/**
 * Returns true for known fitness push notification message codes.
 */
fun isKnownNotificationType(messageCode: Int): Boolean {
    return messageCode in listOf(53, 147, 148, 133, 134, 135, 137, 138, 139, 145, 146, 156)
}

/**
 * Dispatches instructor module navigation from a FitnessPushNotificationData in an intent.
 */
fun openFromNotificationIntent(context: Context, intent: Intent?) {
    val data = intent?.getParcelableExtra<FitnessPushNotificationData>("fitness_push_notification_data")
    // Null data does not return here. It reaches openInstructorHome with a null type, so the
    // activity starts without the extra.
    if (data != null && data.notificationType == 0) {
        context.startActivity(Intent(context, NotificationCenterActivity::class.java))
        return
    }
    openInstructorHome(context, data?.notificationType)
}

/**
 * Opens InstructorHomeActivity, passing the notification type along when present.
 */
fun openInstructorHome(context: Context, notificationType: Int?) {
    // Without a valid session, no activity is started.
    if (!RolePermissions.isSessionValid()) return
    val intent = Intent(context, InstructorHomeActivity::class.java)
    notificationType?.let { intent.putExtra("fitness_push_notification_data", FitnessPushNotificationData(it)) }
    context.startActivity(intent)
}

/**
 * Builds and posts a system notification for an appointment message.
 */
fun showNotification(context: Context, notificationObject: AppointmentMessage) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // When another notification text is active, the type is set to 0, the value that
    // openFromNotificationIntent treats as the notification center.
    val activeNotificationText = NotificationHelper.getActiveNotificationText(context, manager)

    val appTitle = Localizer.getInstance().getString(R.string.app_name)
    val clientNotificationString = notificationObject.getMessageType()

    // A null message gives an empty description. Leading and trailing control characters and
    // spaces are trimmed, and each "<br />" becomes a line break.
    val description = (notificationObject.getMessageText() ?: "").trim { it <= ' ' }.replace("<br />", "\n")

    val type = if (activeNotificationText.isNullOrEmpty()) clientNotificationString else 0
    // trimIndent strips the template's surrounding blank lines and indentation, so the active text
    // is appended directly after the description.
    val bigText = description + when {
        !activeNotificationText.isNullOrEmpty() ->
            "\n            $activeNotificationText\n        ".trimIndent()
        else -> ""
    }

    val notificationIntent = Intent(context, SplashActivity::class.java)
    notificationIntent.putExtra(
        "fitness_push_notification_data",
        FitnessPushNotificationData(type)
    )
    // Request code 4012 with FLAG_UPDATE_CURRENT replaces the extras of an existing matching
    // PendingIntent. Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is added
    // there.
    val pendingIntent = TaskStackBuilder.create(context)
        .addNextIntent(notificationIntent)
        .let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                it.getPendingIntent(4012, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                it.getPendingIntent(4012, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }

    val notificationBuilder = NotificationHelper.buildNotification(
        context,
        appTitle,
        bigText,
        pendingIntent
    )
    // The channel must be registered before notify. Registering an existing channel again does not
    // create a duplicate.
    val channel = NotificationHelper.createNotificationChannel(notificationBuilder)
    manager.createNotificationChannel(channel)
    // Each post reuses id 4012, so a new notification replaces the previous one instead of
    // stacking.
    manager.notify(4012, notificationBuilder.build())
}
