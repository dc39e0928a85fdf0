/*
 * Shows a kiosk confirmation screen after a guest checks in, then closes itself when a countdown
 * runs out or the close button is pressed. newInstance packs the guest name, class, check-in type
 * and already-checked-in flag into the arguments Bundle, and onActivityCreated reads them back to
 * choose the title, optional message and class notes. onActivityCreated then subscribes to the
 * countdown Observable, whose callbacks update a timer label and progress bar on the main thread
 * and pop the back stack on completion. All view access goes through findCachedView, whose cache
 * onDestroyView clears along with disposing the countdown.
 */
package norvato

import app.helpers.formatTimeOfDay
import android.content.res.Configuration
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.kiosk.NorvaToActivity
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.common.model.ClassItem
import app.helpers.KioskManager
import app.helpers.KioskSettings
import app.helpers.nonBlankOrNull
import app.helpers.hide
import app.helpers.show
import app.ui.base.BaseFragment
import resources2.Localizer
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class FitnessCheckInConfirmationFragment : BaseFragment() {

    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById; it is only
     * valid for the current view hierarchy.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private var secondsRemaining: Long = KioskSettings.timeoutSeconds
    private var disposable: Disposable? = null

    // ticks once per second until the kiosk timeout runs out, then closes the screen
    private var countdown: Observable<Long> = Observable.interval(0, 1, TimeUnit.SECONDS)
        .take(secondsRemaining)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { onCountdownStart(it) }
        .doOnDispose { hideTimerLayout() }
        .doOnComplete { onCountdownFinished() }
        .doOnNext { onCountdownTick(it) }

    /**
     * The interval emits its first value at once, so the label counts down from one below the
     * start value. For example, a limit of 30 gives ticks showing 29 through 0, then completion.
     */
    private fun onCountdownTick(tick: Long) {
        secondsRemaining -= 1

        (findCachedView(R.id.txtTimer) as CustomTextView).text = secondsRemaining.toString()
        (findCachedView(R.id.progressTimer) as MaterialProgressBar).progress = secondsRemaining.toInt()
    }

    private fun closeScreen() {
        // If the host is not a NorvaToActivity, nothing is closed.
        val parentActivity = getActivity() as? NorvaToActivity
        parentActivity?.getSupportFragmentManager()?.popBackStack()
    }
    private fun onCloseClicked(view: View) {
        closeScreen()
    }

    /**
     * Runs when countdown.subscribe() is called, before the first tick. It sets the progress
     * maximum to the starting seconds so that progress falls to 0 as the ticks decrement it.
     */
    private fun onCountdownStart(disposable: Disposable) {
        (findCachedView(R.id.txtTimer) as CustomTextView).text = secondsRemaining.toString()
        (findCachedView(R.id.progressTimer) as MaterialProgressBar).max = secondsRemaining.toInt()

        (findCachedView(R.id.layoutTimer) as ConstraintLayout).show()
    }

    /**
     * Called on disposal, so leaving the view also hides the timer.
     */
    private fun hideTimerLayout() {
        (findCachedView(R.id.layoutTimer) as ConstraintLayout).hide()
    }
    private fun onCountdownFinished() {
        (findCachedView(R.id.layoutTimer) as ConstraintLayout).hide()
        closeScreen()
    }

    fun clearViews() {
        viewCache.clear()
    }

    /**
     * Returns the cached view if present, otherwise looks it up in the fragment's view and caches
     * it. It returns null, and caches nothing, when there is no view or no match.
     */
    fun findCachedView(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setTitle(Localizer.get().getString(R.string.fm_kiosk))

        KioskManager.bindCustomerBrand(this)


        var title = ""
        var confirmationMsg: String? = null
        // A missing type defaults to 1 (class). Any value other than 0, 1 or 2 leaves the title
        // empty and the message null.
        val checkInType: Int = arguments?.getInt("guest_check_in_type", 1) ?: 1
        val alreadyCheckedIn: Boolean = arguments?.getBoolean("guest_already_checked_in", false) ?: false
        val classDetails: ClassItem? = arguments?.getParcelable("class_details")
        val guestName: String = arguments?.getString("guest_name", "") ?: ""
        val classNameStr: String = classDetails?.name ?: ""
        val startTime: String = classDetails?.startTime ?: ""

        // check-in types: 0 = gym, 1 = class, 2 = class and gym
        when (checkInType){
            1 -> {
                if (alreadyCheckedIn){
                    confirmationMsg = Localizer.get().getString(R.string.class_check_in_already, guestName, classNameStr)
                    title = Localizer.get().getString(R.string.kiosk_checked_in)
                } else {
                    title =  Localizer.get().getString(R.string.class_check_in_msg, guestName, classNameStr, formatTimeOfDay(startTime))
                }
            }
            0 -> {
                title = Localizer.get().getString(if (alreadyCheckedIn) R.string.welcome_back_to_the_gym else R.string.welcome_to_the_gym)
            }
            2 -> {
                title = Localizer.get().getString(R.string.kiosk_checked_in)
                confirmationMsg = Localizer.get().getString(R.string.welcome_to_both, guestName, classNameStr)
            }
        }

        (findCachedView(R.id.txtConfirmationTitle) as CustomTextView).text = title

        // Only the already-checked-in class case and type 2 set a message, so every other case
        // hides the message view.
        if (confirmationMsg != null) {
            (findCachedView(R.id.txtConfirmationMessage) as CustomTextView).show()
            (findCachedView(R.id.txtConfirmationMessage) as CustomTextView).text = confirmationMsg
        } else {
            (findCachedView(R.id.txtConfirmationMessage) as CustomTextView).hide()
        }

        val notes = classDetails?.description
        // The notes views are shown only for a non-blank description. Otherwise their visibility
        // is left as the layout defines it.
        if (notes?.nonBlankOrNull() != null){
            (findCachedView(R.id.txtQuickNoteTitle) as CustomTextView).show()

            (findCachedView(R.id.txtQuickNote) as CustomTextView).show()

            (findCachedView(R.id.txtQuickNote) as CustomTextView).text = classDetails?.description ?: ""
            (findCachedView(R.id.txtQuickNote) as CustomTextView).movementMethod = ScrollingMovementMethod()
        }

        (findCachedView(R.id.btnClose) as ZenButton).setOnClickListener ( ::onCloseClicked )

        // Disposes any earlier subscription before resetting the counter, so a repeated
        // onActivityCreated does not leave two countdowns decrementing the same field.
        disposable?.dispose()
        secondsRemaining = KioskSettings.timeoutSeconds
        disposable = countdown.subscribe()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies branding after a configuration change, because the fragment is not recreated
        // in that case.
        KioskManager.bindCustomerBrand(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fitness_checkin_confirmation, container, false)
    }

    /**
     * Clearing the cache here stops views from a destroyed hierarchy from being returned once
     * onCreateView inflates a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        clearViews()
    }

    companion object {
        private var TAG: String? = FitnessCheckInConfirmationFragment::class.java.canonicalName

        fun getTag(): String? = TAG

        /**
         * The Bundle keys must match the ones read in onActivityCreated, or the defaults there
         * apply.
         */
        fun newInstance(guestName: String, classItem: ClassItem?, checkinType: Int, alreadyCheckedIn: Boolean) =
            FitnessCheckInConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putString("guest_name", guestName)
                    putParcelable("class_details", classItem)
                    putInt("guest_check_in_type", checkinType)
                    putBoolean("guest_already_checked_in", alreadyCheckedIn)
                }
            }
    }
}
