/*
 * Hosts the fitness notification settings screen: onCreate puts the settings fragment into the
 * container, and each later fragment is stacked there with the same call. The back button and the
 * toolbar home button both run one rule that closes the activity at the root, otherwise pops the
 * inner fragment's own back stack first, and only then the activity's stack.
 */
package com.cytevik.mpos.fitnessmodule.ui.notificationssettings

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.event.CloseEvent
import app.fitness.notifications.NotificationSettingsFragment
import app.helpers.setSecureMode
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.activity.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Notification preference settings page
 */
class NotificationSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fitness_notification_settings)
        // After recreation the restored back stack already holds the fragment, so it is only added
        // on a first start.
        if (supportFragmentManager.backStackEntryCount == 0) {
            replaceFragment(NotificationSettingsFragment.newInstance(),
                    NotificationSettingsFragment.TAG)
        }
    }

    fun replaceFragment(fragment: Fragment, tag: String?) {
        // Uses add, so the new fragment sits on top of the current one, and each call adds one
        // back stack entry.
        supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(tag)
                .commit()
    }

    override fun onBackPressed() {
        // One entry means only the first settings fragment is left, and finishing here keeps back
        // from popping it and leaving an empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
            return
        }
        // With two entries and a child back stack count of 1, neither branch returns and super
        // pops the top entry.
        supportFragmentManager.findFragmentById(R.id.container)?.let { fragment ->
            if (fragment.childFragmentManager.backStackEntryCount > 1) {
                fragment.childFragmentManager.popBackStack()
                return
            }
        }
        super.onBackPressed()
    }


    /**
     * Finishes when a CloseEvent reaches this subscriber, always on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseEvent?) {
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up arrow takes the same path as the hardware back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showProgress(show: Boolean) {
        window.setSecureMode(!show)
    }

}
