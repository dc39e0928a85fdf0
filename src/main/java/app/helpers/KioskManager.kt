/*
 * Runs kiosk mode: window flags, lock task pinning, stored kiosk settings read through
 * PreferenceUtil keys, and on-screen countdowns that close kiosk screens. enterKioskMode and
 * exitKioskMode pin or unpin the task and toggle window flags through setKioskWindowFlags.
 * isKioskActive, cameraMode and centerId read stored values. startAutoClose runs a per-second Rx
 * interval whose callbacks share one counter to update a timer label and progress bar on the main
 * thread, then calls the listener. startTimedAutoClose counts a fixed duration without UI. Callers
 * keep the returned Disposable to cancel a countdown.
 */
package app.helpers

import android.app.Activity
import android.hardware.Camera
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.util.AppLog
import com.cytevik.mpos.util.GlideHelper
import com.cytevik.mpos.util.PreferenceUtil
import norvato.NorvaToConfigFragment
import io.reactivex.rxjava3.schedulers.Schedulers
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.jvm.internal.Ref
import listeners.CompletionListener
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Kiosk mode state: window flags, lock task mode, stored kiosk settings and auto-close timers.
 */
object KioskManager {

    // ── Flags ─────────────────────────────────────────────────────────────

    private fun setKioskWindowFlags(activity: Activity, enabled: Boolean) {
        // Enabling and disabling use the same flag values, so disabling clears every flag
        // set here.
        if (enabled) {
            activity.window.addFlags(4358)
            // Keep the screen on while in kiosk mode.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(4358)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // setShowWhenLocked / setTurnScreenOn are the API 27+ replacements for the
        // deprecated FLAG_SHOW_WHEN_LOCKED / FLAG_TURN_SCREEN_ON.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Runs only on API 27 and above; older devices get just the window flags.
            activity.setShowWhenLocked(enabled)
            activity.setTurnScreenOn(enabled)
        }
    }

    // ── Lock task mode ────────────────────────────────────────────────────

    /**
     * Pins the activity with lock task mode when the kiosk was entered in PIN mode,
     * then applies the kiosk window flags.
     */
    fun enterKioskMode(activity: Activity) {
        // Lock task starts only when the kiosk was entered in PIN mode, but exitKioskMode calls
        // stopLockTask in every case.
        if (PreferenceUtil.getBoolean("fitness_kiosk_entered_with_pin_mode", false)) {
            activity.startLockTask()
        }
        setKioskWindowFlags(activity, enabled = true)

    }

    /**
     * Unpins the activity and clears the kiosk window flags.
     */
    fun exitKioskMode(activity: Activity) {
        activity.stopLockTask()
        setKioskWindowFlags(activity, enabled = false)
    }

    // ── Config helpers ────────────────────────────────────────────────────

    fun markKioskEntered(activity: Activity, callBackAction: () -> Unit) {
        // Writes false under "fitness_kiosk_entered", so isKioskActive returns false afterwards.
        // The callback then runs synchronously on the caller's thread.
        PreferenceUtil.putBoolean("fitness_kiosk_entered", false)
        callBackAction()
    }

    /**
     * True only when RolePermissions.isConfigFlagSet() holds and "fitness_kiosk_entered" is stored
     * as true. A missing key counts as false.
     */
    fun isKioskActive(): Boolean {
        return RolePermissions.isConfigFlagSet() && PreferenceUtil.getBoolean(
            "fitness_kiosk_entered", false
        )
    }

    /**
     * A stored value of 1 selects the back camera. Any other value, including the -1 default when
     * the key is missing, selects the front camera.
     */
    val cameraMode: Int
        get() = if (PreferenceUtil.getInt(
                "fitness_kiosk_camera_mode", -1
            ) == 1
        ) {
            Camera.CameraInfo.CAMERA_FACING_BACK
        } else {
            Camera.CameraInfo.CAMERA_FACING_FRONT
        }

    /**
     * Falls back to an empty string when no kiosk center id is stored.
     */
    val centerId: String
        get() = PreferenceUtil.getString("fitness_kiosk_center_id", "")

    fun bindCustomerBrand(fragment: Fragment) {
        // The !! throws a NullPointerException if the fragment has no view or the layout is
        // missing from it.
        fragment.view?.findViewById<ConstraintLayout>(R.id.layoutCustomerInfo)!!.visibility =
            View.VISIBLE
        val clinicInfo = SettingsStore.instance.clinicInfo
        // brandImage is either the clinic's non-blank image string or the default drawable
        // resource id. The image loader is handed whichever one applies.
        val brandImage = clinicInfo?.brandImage?.nonBlankOrNull() ?: R.drawable.fm_kiosk_default_brand_image
        if (fragment.view?.findViewById<ConstraintLayout>(R.id.layoutCustomerInfo) != null) {
            // Disk caching is off, so every bind loads the image again. The default drawable shows
            // while it loads.
            GlideHelper.with(fragment)
                .load(brandImage)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.fm_kiosk_default_brand_image)
                .into(fragment.view?.findViewById<AppCompatImageView>(R.id.ivBrandImage)!!)
            // For NorvaToConfigFragment, the layout made visible above has hide() called on it
            // again after the image load starts.
            if (fragment is NorvaToConfigFragment) {
                (fragment.view?.findViewById<ConstraintLayout>(R.id.layoutCustomerInfo)!!).hide()
            }
        }
    }

    /**
     * Counts down from time seconds, or from KioskSettings.timeoutSeconds when time is null.
     * Example with 3: the label shows 3; the ticks at 0s, 1s and 2s set it to 2, 1 and 0; then
     * completion hides the timer and calls the listener. With 0, no tick runs and completion
     * follows right away.
     */
    fun startAutoClose(view: View, time: Long?, autoCloseCompleteListener: () -> Unit): Disposable {
        // A mutable holder shared by the subscribe and tick callbacks, so every tick decrements
        // the same counter.
        var autoCloseTime = Ref.LongRef().apply {
            var time = time?:KioskSettings.timeoutSeconds
            element = time
        }

        // interval emits its first value at once and then once a second. take(n) completes on the
        // nth value, about n-1 seconds after subscribing.
        val disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(autoCloseTime.element)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable: Disposable ->
                showAutoCloseTimer(view,autoCloseTime,disposable)
            }
            .doOnDispose {
                // Disposing the returned handle before completion hides the timer without calling
                // the listener.
                hideAutoCloseTimer(view)
            }
            .doOnComplete {
                this.completeAutoClose(view,autoCloseCompleteListener)
            }
            .doOnNext { i: Long ->
                updateAutoCloseTick(autoCloseTime, view, i)
            }
            .subscribe()
        return disposable
    }


    /**
     * Calls the listener, if any, after 600 one-second ticks, the first of them immediate, with no
     * UI. Disposing the result first means it is never called.
     */
    fun startTimedAutoClose(listener: CompletionListener?): Disposable {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(600)  // 10 Minutes
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { notifyAutoCloseComplete(listener) }
            .subscribe()
    }

    private fun showAutoCloseTimer(view: View, autoCloseTime: Ref.LongRef, disposable: Disposable) {
        // The label and the progress maximum both start at the full count. Each tick then lowers
        // the label and the progress together.
        view.findViewById<CustomTextView>(R.id.tvTimer)!!.text = autoCloseTime.element.toString()

        (view.findViewById<View>(R.id.progressTimer) as MaterialProgressBar).max = autoCloseTime.element.toInt()
        view.findViewById<ConstraintLayout>(R.id.layoutTimer)!!.show()
    }

    private fun hideAutoCloseTimer(view: View) {
        view.findViewById<ConstraintLayout>(R.id.layoutTimer)!!.hide()
    }

    private fun completeAutoClose(view: View, autoCloseCompleteListener: () -> Unit) {
        view.findViewById<ConstraintLayout>(R.id.layoutTimer)!!.hide()
        autoCloseCompleteListener()
    }

    private fun updateAutoCloseTick(autoCloseTime: Ref.LongRef, view: View, i: Long) {
        // The decrement comes before the display, so the first tick at 0s already shows one less
        // than the starting count.
        autoCloseTime.element--
        view.findViewById<CustomTextView>(R.id.tvTimer)!!
            .text = autoCloseTime.element.toString()

        val mProgressBar = view.findViewById<MaterialProgressBar>(R.id.progressTimer)!!
        // Progress equals the seconds remaining, so the bar shrinks from its maximum toward 0.
        mProgressBar.progress = autoCloseTime.element.toInt()
    }

    private fun notifyAutoCloseComplete(listener: CompletionListener?) {
        // Logs the completion through AppLog.error before notifying the listener.
        AppLog.error("TAG Fitness KIOSK Guest form auto close #onComplete")
        listener?.onComplete()
    }

}
