/*
 * Gives fragments shared toolbar wiring, progress display and Rx subscription housekeeping. Once
 * the host activity is created, the back button is hooked to the activity's back handling.
 * Subclasses register subscriptions with addToDisposable. Those subscriptions are cleared when the
 * view is destroyed and disposed when the fragment is destroyed. showProgress drives both a local
 * ProgressBar and, inside InstructorHomeActivity, the activity's indicator, which onDestroy turns
 * off. addOrReplaceFragment stacks child fragments in the fragmentLayout container.
 */
package com.cytevik.mpos.fitnessmodule.ui.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity
import com.cytevik.mpos.fitnessmodule.ui.availableshifts.AvailableShiftsFragment
import com.cytevik.mpos.fitnessmodule.ui.reviewrequests.ReviewRequestsFragment
import com.cytevik.mpos.fitnessmodule.utils.DeviceUtils
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BaseFragment : Fragment() {

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
    }

    private fun initToolbar() {
        // The safe call skips layouts without a back button, but view!! throws if this runs before
        // the view exists.
        view!!.findViewById<ImageView>(R.id.btnBackNavigation)?.setOnClickListener { activity?.onBackPressed() }
    }

    fun setTitle(title: String) {
        view!!.findViewById<TextView>(R.id.txtTitle)?.text = title
    }

    fun addToDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * clear() ends current subscriptions but leaves the container usable, so a view recreated from
     * the back stack can add new ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose(), anything passed to addToDisposable is disposed at once instead of kept.
        disposables.dispose()
        (activity as? InstructorHomeActivity)?.showProgress(false)
        activity?.let { with(DeviceUtils) { it.hideKeyboard() } }
        if (this is ReviewRequestsFragment || this is AvailableShiftsFragment) {
            RxBus.publish("refresh_schedules_list")
        }
    }

    open fun showProgress(state: Boolean) {
        view!!.findViewById<ProgressBar>(R.id.progress)?.visibility = if (state) View.VISIBLE else View.GONE
        (activity as? InstructorHomeActivity)?.showProgress(state)
    }

    fun addOrReplaceFragment(fragment: Fragment, tag: String?, isReplace: Boolean = false) {
        val transaction = childFragmentManager.beginTransaction()
        if (isReplace) transaction.replace(R.id.fragmentLayout, fragment) else transaction.add(R.id.fragmentLayout, fragment)
        // Every transaction joins the back stack, so back navigation pops the child first.
        transaction.addToBackStack(tag)
        transaction.commit()
    }
}
