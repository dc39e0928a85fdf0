/*
 * Connects the app to a SignalR hub for fitness check-ins and turns each check-in event into an
 * RxBus event and a system notification. makeConnection builds the hub URL and connects, and only
 * after the connection succeeds are the class and center check-in handlers attached. Each handler
 * parses the first event argument, marks whether it is a center check-in and publishes it.
 * triggerNotification then fetches guest and session details concurrently and, when enough data
 * arrives, builds a GuestCheckInHistory that showCheckInNotification posts with a tap action
 * opening VisitsActivity.
 */
package com.cytevik.mpos.signalr.fitness

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import app.fitness.signalr.FitnessSignalREvent
import app.fitness.signalr.SignalRCheckInResponse
import com.google.gson.Gson
import com.cytevik.mpos.R
import com.cytevik.mpos.application.MposApplication
import com.cytevik.mpos.fitnessmodule.ui.visits.VisitsActivity
import com.cytevik.mpos.util.AppLog
import app.common.ids.ConfigManager
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import app.helpers.formatTimeOfDay
import app.helpers.RolePermissions
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.network.ApiClient2
import app.session.AppSession
import app.booking.model.SessionDetail
import app.checkin.GuestCheckInHistory
import app.checkin.Guest
import app.checkin.Session
import java.util.Locale
import kotlin.random.Random

object FitnessSignalRUtils {
    private const val channelId = "fitness_checkin_notification"
    private const val channelName = "Fitness Checkin Notifications"
    /**
     * Assigned on every showCheckInNotification call, so reading it before the first notification
     * throws UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager
    const val GUEST_CHECK_IN_DATA = "fitness_signalr_guest_check_in_data"

    const val FITNESS_HUB = "FitnessHub"
    const val NOTIFY_CENTER_CHECK_IN = "notifyCenterCheckIn"
    const val NOTIFY_CLASS_CHECK_IN = "notifyClassCheckIn"

    /**
     * Yields null when no connector instance exists, and the callers' safe calls then skip
     * subscribing without any error.
     */
    private fun fitnessSignalRHubProxy() = FitnessHubSignalRConnector.getInstance()?.hubProxy

    /**
     * A checkInType of 2 is what triggerNotification assigns for center check-ins and gets the
     * center heading; any other value gets the class heading plus the session name and start time,
     * e.g. "… for Yoga(…).".
     */
    fun showCheckInNotification(checkInInfo: GuestCheckInHistory) {
        val notificationHeading = if (checkInInfo.checkInType == 2) "Center checkin" else "Class checkin"
        var notificationMsg = "${checkInInfo.guest?.name} checkedin at ${formatTimeOfDay(checkInInfo.checkInTime)}"
        if (checkInInfo.checkInType != 2) notificationMsg += " for ${checkInInfo.session?.name}(${formatTimeOfDay(checkInInfo.session?.startDate)})."

        notificationManager = MposApplication.getInstance().applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val intent = Intent(MposApplication.getInstance().applicationContext, VisitsActivity::class.java)
        intent.putExtra(GUEST_CHECK_IN_DATA, checkInInfo)

        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // only on those versions.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // A random request code keeps each check-in's PendingIntent separate, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an intent still held by an earlier
        // notification.
        val pendingIntent =
            PendingIntent.getActivity(
                MposApplication.getInstance().applicationContext,
                Random.nextInt(),
                intent,
                flags
            )

        // Recreating the channel on every call is allowed; for an existing id the system keeps the
        // channel's current importance and user settings.
        val notificationChannel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            this.lightColor = Color.BLUE
            this.enableVibration(true)
        }

        notificationManager.createNotificationChannel(notificationChannel)
        val builder =
            NotificationCompat.Builder(MposApplication.getInstance().applicationContext, channelId)
                .setContentTitle(notificationHeading)
                .setContentText(notificationMsg)
                .setSmallIcon(R.drawable.ic_notification)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMsg))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
        // A random notification id makes each check-in a separate notification instead of
        // replacing the previous one.
        notificationManager.notify(Random.nextInt(), builder.build())
    }

    private fun subscribeFitnessSignalREvents() {
        fitnessSignalRHubProxy()?.subscribe(
            NOTIFY_CLASS_CHECK_IN
        )?.addReceivedHandler { args ->
            AppLog.error("TAG #FitnessSignalR subscribe event  notify Class Checkin call " + Gson().newBuilder().serializeNulls().create().toJson(args))
            // Events with no arguments are ignored, and only the first argument is parsed.
            if (args.isNotEmpty()) {
                val checkInInfo =
                    Gson().fromJson(args.first(), SignalRCheckInResponse::class.java)
                // This flag later decides whether session details are awaited and which
                // checkInType the notification gets.
                checkInInfo?.isCenterCheckIn = false
                RxBus.publish(
                    FitnessSignalREvent(
                        NOTIFY_CLASS_CHECK_IN, checkInInfo
                    )
                )
                // Publishing happens first, so RxBus subscribers receive the raw response before
                // any detail requests complete.
                triggerNotification(checkInInfo)
            }
        }

        fitnessSignalRHubProxy()?.subscribe(
            NOTIFY_CENTER_CHECK_IN
        )?.addReceivedHandler { args ->
            AppLog.error("TAG #FitnessSignalR subscribe event  notify Center Checkin call " + Gson().newBuilder().serializeNulls().create().toJson(args))
            if (args.isNotEmpty()) {
                val checkInInfo =
                    Gson().fromJson(args.first(), SignalRCheckInResponse::class.java)
                checkInInfo?.isCenterCheckIn = true
                RxBus.publish(
                    FitnessSignalREvent(
                        NOTIFY_CENTER_CHECK_IN, checkInInfo
                    )
                )
                triggerNotification(checkInInfo)
            }
        }
    }

    /**
     * Both requests are started before either is awaited, so they run concurrently; a missing
     * sessionId is sent as -1, and failures are logged and leave the result null.
     */
    private fun triggerNotification(checkInInfo: SignalRCheckInResponse?) {
        GlobalScope.launch {
            val restClient = ApiClient2.getAsyncService()
            val accessToken = AppSession.getInstance().accessToken
            val guestDetailResponse = GlobalScope.async {
                restClient.getGuestDetails(accessToken, checkInInfo?.userId)
            }
            val sessionDetailResponse = GlobalScope.async {
                restClient.getTrainingSession(
                    accessToken,
                    checkInInfo?.sessionId ?: -1
                )
            }
            var guestResponse: guest.Guest? = null
            try {
                guestResponse = guestDetailResponse.await()?.body()?.guestDetails?.guests?.firstOrNull()
            } catch (ex: Exception) {
                AppLog.error("TAG #FitnessSignalR Notification API error Guest Info : " + ex.message)
                ex.printStackTrace()
            }
            // For center check-ins the session request is still started, but its result is never
            // awaited.
            var sessionResponse: SessionDetail? = null
            // Session details are only awaited for class check-ins
            if (checkInInfo?.isCenterCheckIn != true) {
                try {
                    sessionResponse = sessionDetailResponse.await()?.body()?.sessionDetail
                } catch (ex: Exception) {
                    AppLog.error("TAG #FitnessSignalR Notification API error Session Info : " + ex.message)
                    ex.printStackTrace()
                }
            }

            AppLog.error("TAG #FitnessSignalR Notification API Res : $guestResponse \n\n sesss $sessionResponse")
            // A guest is always required, but a session only for class check-ins; a center
            // check-in with a failed session lookup still notifies, while a class check-in without
            // session details produces no notification.
            if (guestResponse != null && (sessionResponse != null || checkInInfo?.isCenterCheckIn == true)) {
                val checkInNotificationInfo = GuestCheckInHistory()
                checkInNotificationInfo.centerId = checkInInfo?.centerId
                checkInNotificationInfo.checkInTime = checkInInfo?.checkInTime
                // These values match the check in showCheckInNotification, which treats 2 as a
                // center check-in.
                checkInNotificationInfo.checkInType = if (checkInInfo?.isCenterCheckIn == true) 2 else 1

                checkInNotificationInfo.guest = Guest().apply {
                    this.checkInTime = checkInNotificationInfo.checkInTime
                    this.name = "${guestResponse.guestFName} ${guestResponse.guestLName}"
                    this.guestCode = guestResponse.guestCode
                    // Matching ignores case, and a null or any other text gives false.
                    this.isMinor = guestResponse.isMinor.equals("true", true)
                }
                checkInNotificationInfo.session = Session().apply {
                    this.id = checkInInfo?.sessionId
                    this.guid = sessionResponse?.guid
                    this.name = sessionResponse?.name
                    this.startDate = sessionResponse?.startTime
                    this.endDate = sessionResponse?.endTime
                }
                showCheckInNotification(checkInNotificationInfo)
            }
        }
    }

    /**
     * The role checks are only logged here and do not decide whether the connection is made.
     */
    fun makeConnection() {
        AppLog.error(
            "TAG #FitnessSignalR CONNECTION ROLES " + RolePermissions.isSessionValid() +
                    " and " + RolePermissions.isManagerOrSupervisor() +
                    " and " + RolePermissions.isInstructor()
        )
        // The SignalR settings' URL is preferred, with the configuration's URL as the fallback.
        var signalRUrl: String =
            AppSession.getInstance().signalRSettings?.signalrUrl
                ?: ConfigManager.instance.currentConfiguration.signalrUrl

        // A URL such as "host/api" becomes "host/api/signalr", "host/" becomes "host/signalr", and
        // any URL already containing "signalr" in any letter case is left unchanged.
        if (signalRUrl.lowercase(Locale.ENGLISH).contains("signalr").not()) {
            if (signalRUrl.endsWith("/").not()) {
                signalRUrl += "/"
            }
            signalRUrl += "signalr"
        }

        // A null connector instance yields a null future, and then neither callback below is
        // registered.
        val connectionFuture = FitnessHubSignalRConnector
            .getInstance()
            ?.connect(
                AppSession.getInstance().signalRToken,
                AppSession.getInstance().centerId,
                signalRUrl
            )
        // Handlers are subscribed only once the connection succeeds; on error the failure is only
        // logged, with no retry here.
        connectionFuture?.done {
            AppLog.error("TAG #FitnessSignalR CONNECTION - SUCCESS")
            subscribeFitnessSignalREvents()
        }
        connectionFuture?.onError { ex ->
            AppLog.error("TAG #FitnessSignalR CONNECTION - ERROR : " + ex.message)
            ex.printStackTrace()
        }
    }
}
