/*
 * Runs a flow in which, on a fresh start, a config fragment forms the base of the back stack, and
 * a search fragment is stacked over it when KioskManager reports kiosk mode active. Back from the
 * search fragment goes through KioskManager, which is handed a callback that exits kiosk mode and
 * pops it, and onDestroy also exits kiosk mode. While kiosk mode is active, volume keys are
 * swallowed, and every user interaction is forwarded to one registered listener.
 */
package com.cytevik.mpos.fitnessmodule.ui.kiosk

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.helpers.KioskManager
import app.helpers.setSecureMode
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.activity.BaseActivity
import com.cytevik.mpos.util.CommonUtils
import norvato.NorvaToConfigFragment
import norvato.NorvaToSearchFragment
import listeners.UserInteractionListener

class NorvaToActivity : BaseActivity() {

    private var interactionListener: UserInteractionListener? = null

    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    fun setInteractionListener(listener: UserInteractionListener) {
        interactionListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets follow the user's rotation while phones stay portrait, and this is set before
        // the layout is inflated.
        requestedOrientation = if (CommonUtils.isTabletScreen(this)) {
            ActivityInfo.SCREEN_ORIENTATION_USER
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_fitness_notification_settings)
        if (savedInstanceState == null) {
            replaceFragment(NorvaToConfigFragment.newInstance(), NorvaToConfigFragment.getTag())
        }
        if (KioskManager.isKioskActive()) {
            if (savedInstanceState == null) {
                replaceFragment(NorvaToSearchFragment.newInstance(), NorvaToSearchFragment.TAG)
            }
        }
    }

    fun replaceFragment(fragment: Fragment, tag: String?) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Adds rather than replaces, so findFragmentById on the container returns the newest
        // fragment, which onBackPressed relies on.
        fragmentTransaction.add(R.id.container, fragment)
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

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        // One entry means only the config fragment remains, so the activity finishes instead of
        // emptying the container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else if (currentFragment is NorvaToSearchFragment) {
            // When the callback runs is up to KioskManager; when it does, it pops the top entry,
            // the search fragment, back to the config fragment.
            KioskManager.markKioskEntered(this) {
                KioskManager.exitKioskMode(this)
                supportFragmentManager.popBackStack()
            }
        } else {
            if (currentFragment != null && currentFragment.childFragmentManager.backStackEntryCount > 1) {
                currentFragment.childFragmentManager.popBackStack()
                return
            }
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Kiosk mode is exited on every destruction, so leaving the activity by any path does not
        // keep it on.
        KioskManager.exitKioskMode(this)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        interactionListener?.onUserInteraction()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KioskManager.isKioskActive()) {
            return when (keyCode) {
                // Returning true consumes the key, so volume cannot be changed while kiosk mode is
                // active.
                KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    return true
                }

                else -> {
                    return super.onKeyDown(keyCode, event)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
