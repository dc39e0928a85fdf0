/*
 * Hosts the instructor screens in one container. It opens on the schedule and, on a fresh launch
 * from a push notification, stacks a landing fragment chosen by the notification's action code on
 * top of it. Every fragment goes through replaceFragment, which adds rather than replaces and
 * records a back-stack entry, so earlier fragments stay beneath. onBackPressed relies on this,
 * treating a single entry as the schedule alone and finishing.
 */
package com.cytevik.mpos.fitnessmodule.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import bookingattempts.BookingAttemptsFragment
import cancelledbookings.CancelledBookingsFragment
import coursereschedule.CourseRescheduleFragment
import app.helpers.notificationActionCode
import app.helpers.setSecureMode
import app.timetable.InstructorScheduleFragment
import app.model.FitnessPushNotificationData
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.activity.BaseActivity
import com.cytevik.mpos.util.AppLog

class InstructorHomeActivity : BaseActivity() {

    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun hasGeofenceRestriction(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instructor_home)
        // The count is zero only on a fresh start; after recreation the restored back stack
        // already holds the schedule, so it is not added twice.
        if (supportFragmentManager.backStackEntryCount == 0) {
            val scheduleFragment = InstructorScheduleFragment.newInstance()
            // The schedule receives the whole intent extras bundle, notification data included.
            scheduleFragment.arguments = intent.extras
            replaceFragment(scheduleFragment, InstructorScheduleFragment.tag)
        }
        val fitnessPushNotificationData: FitnessPushNotificationData? =
            intent?.getParcelableExtra<Parcelable>("fitness_push_notification_data") as? FitnessPushNotificationData
        // This is skipped on recreation so a restored activity does not push the landing fragment
        // again; with no notification data a null type is passed to notificationActionCode.
        // Example: code 6 gives a stack of schedule then booking attempts, count 2.
        if (savedInstanceState == null) when (notificationActionCode(fitnessPushNotificationData?.notificationType)) {
            4 -> {
                replaceFragment(CancelledBookingsFragment.newInstance(), CancelledBookingsFragment.tag)
            }

            6 -> {
                replaceFragment(BookingAttemptsFragment.newInstance(), BookingAttemptsFragment.tag)
            }

            7 -> {
                replaceFragment(
                    CourseRescheduleFragment.newInstance(),
                    CourseRescheduleFragment.tag
                )
            }

            else -> {
                AppLog.error("Fitness notification type for landing page: ${fitnessPushNotificationData?.notificationType}")
            }
        }
    }

    override fun onBackPressed() {
        // One entry means only the schedule is left, so finishing avoids popping it and leaving an
        // empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            val frag =
                supportFragmentManager.findFragmentById(R.id.container_instructor_schedule)
            // A fragment with its own nested back stack deeper than one entry pops that first, so
            // back steps inside it before leaving it.
            if (frag != null && frag.childFragmentManager.backStackEntryCount > 1) {
                frag.childFragmentManager.popBackStack()
                return
            }
            super.onBackPressed()
        }
    }

    fun replaceFragment(fragment: Fragment, tag: String?) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.container_instructor_schedule, fragment)
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProgress(showInProgress: Boolean) {
        window.setSecureMode(!showInProgress)
    }
}
