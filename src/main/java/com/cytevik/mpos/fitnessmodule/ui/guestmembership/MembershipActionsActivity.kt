/*
 * Shows one membership action chosen by the MembershipActionData parcel in the intent. The title
 * becomes the action label plus the membership name, and a numeric action code picks the fragment
 * placed in the container. Fragments are swapped with replace and no back-stack entry, so back
 * leaves the activity. showProgress toggles a LoadingDialog created at the end of onCreate, and
 * findViewCached memoizes view lookups by id.
 */
package com.cytevik.mpos.fitnessmodule.ui.guestmembership

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.membership.api.MembershipActionData
import app.membership.freeze.MembershipCancelFragment
import app.membership.freeze.MembershipFreezeFragment
import app.membership.freeze.MembershipHelper
import app.membership.freeze.MembershipUpDownFragment
import app.membership.freeze.MembershipWaiveFragment
import app.membership.freeze.ReinstateFragment
import app.helpers.setSecureMode
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.activity.BaseActivity
import com.cytevik.mpos.ui.custom.CustomTextView
import lorvotec.LoadingDialog

class MembershipActionsActivity : BaseActivity() {

    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fitness_membership_actions)
        val data: MembershipActionData? =
            intent.extras?.getParcelable<Parcelable>("membership_action_data") as? MembershipActionData

        // With no parcel, neither title text nor fragment is set, but the back button and loading
        // dialog below are still set up.
        data?.let {
            val action = data.action
            findViewCached<CustomTextView>(R.id.titleText).text =
                MembershipHelper.getActionLabel(
                    applicationContext,
                    data.action,
                    data.guestMembership
                ) + " -  " + data.membershipName
            // Codes 3 and 4 both open the freeze fragment with the same data, and any code outside
            // 1 to 6 leaves the container empty.
            when (action) {
                1 -> {
                    showFragment(MembershipUpDownFragment.newInstance(data))
                }

                2 -> {
                    showFragment(MembershipWaiveFragment.newInstance(data))
                }

                3 -> {
                    showFragment(MembershipFreezeFragment.newInstance(data))
                }

                4 -> {
                    showFragment(MembershipFreezeFragment.newInstance(data))
                }

                5 -> {
                    showFragment(MembershipCancelFragment.newInstance(data))
                }

                6 -> {
                    showFragment(ReinstateFragment.newInstance(data))
                }
            }
        }

        // A single line with an end ellipsis keeps a long membership name from wrapping the title.
        findViewCached<CustomTextView>(R.id.titleText).setSingleLine(true)
        findViewCached<CustomTextView>(R.id.titleText).ellipsize = TextUtils.TruncateAt.END
        findViewCached<ImageView>(R.id.backButton).setOnClickListener { view ->
            handleBackClick(
                this,
                view
            )
        }
        // Until this assignment runs, showProgress's safe calls on loadingDialog do nothing.
        loadingDialog =
            LoadingDialog()
    }

    private fun handleBackClick(activity: MembershipActionsActivity, view: View) {
        activity.onBackPressed()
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
        // An exception from show or dismiss is printed and swallowed, and setSecureMode is then
        // skipped for that call.
        try {
            if (showInProgress) {
                loadingDialog?.show(supportFragmentManager)
            } else {
                loadingDialog?.dismiss()
            }

            window.setSecureMode(!showInProgress)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // There is no addToBackStack, so each call discards the previous fragment and back does
        // not return to it.
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.commit()
    }

    /**
     * Only found views are cached, so an id that findViewById cannot resolve is searched again on
     * every call; the cast to T is unchecked.
     */
    fun <T : View> findViewCached(id: Int): T {
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) viewCache[id] = view
        }
        return view as T
    }
}
