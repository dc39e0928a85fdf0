/*
 * Shows guest visits in a single fragment that receives the GuestCheckInHistory parcel sent with
 * the starting intent. If a later intent arrives while the activity is running, it does not make a
 * new fragment: it asks the fragment already in the container to reload visits for that guest's
 * id. Back and toolbar home share one rule that pops the fragment's inner back stack before they
 * close the activity.
 */
package com.cytevik.mpos.fitnessmodule.ui.visits

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.checkin.GuestCheckInHistory
import app.fitness.visits.VisitsFragment
import app.helpers.nonBlankOrNull
import app.helpers.setSecureMode
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.activity.BaseActivity

class VisitsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fitness_notification_settings)
        // Adds the fragment on a first start only, because the fragment manager restores it after
        // recreation.
        if (savedInstanceState == null) {
            // The safe cast gives the fragment null when the extra is missing or holds another
            // Parcelable type.
            replaceFragment(VisitsFragment.newInstance(
                    (intent?.getParcelableExtra("fitness_signalr_guest_check_in_data") as? GuestCheckInHistory)),
                    VisitsFragment.tag)
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.hasExtra("fitness_signalr_guest_check_in_data")) {
            val data = intent.getParcelableExtra<Parcelable>("fitness_signalr_guest_check_in_data") as? GuestCheckInHistory
            // reload only when the guest id is not blank
            if (data?.guest?.id?.nonBlankOrNull() != null) {
                (supportFragmentManager.findFragmentById(R.id.container) as? VisitsFragment)
                        ?.reloadVisits(data?.guest?.id)
            }
        }
    }

    fun replaceFragment(fragment: Fragment, tag: String?) {
        // Uses replace, so the container holds one fragment at a time while its transaction is
        // still kept on the back stack.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(tag)
                .commit()
    }

    override fun onBackPressed() {
        // Finishes only if the activity stack and the inner stack are both at their root. With no
        // fragment the inner count is taken as 0. Example: 1 entry and an inner count of 2 skips
        // this and pops the inner stack.
        if (supportFragmentManager.backStackEntryCount == 1 &&
                (supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager?.backStackEntryCount ?: 0) <= 1) {
            finish()
            return
        }
        supportFragmentManager.findFragmentById(R.id.container)?.let { fragment ->
            if (fragment.childFragmentManager.backStackEntryCount > 1) {
                fragment.childFragmentManager.popBackStack()
                return
            }
        }
        super.onBackPressed()
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Routes the toolbar Up arrow through the same back rule.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The helper receives the opposite of show, so showing progress passes false.
     */
    override fun showProgress(show: Boolean) {
        window.setSecureMode(!show)
    }

}
