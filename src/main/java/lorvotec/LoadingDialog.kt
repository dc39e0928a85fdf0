package lorvotec

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A spinner over the screen while a call runs; it can't be cancelled by the user. show adds it
 * once, and dismissing one that isn't showing does nothing.
 */
class LoadingDialog : DialogFragment() {

    init {
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        frame.addView(ProgressBar(inflater.context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return frame
    }

    fun show(manager: FragmentManager) {
        if (!isAdded && !manager.isStateSaved) show(manager, TAG)
    }

    fun showLoading(manager: FragmentManager) = show(manager)

    override fun dismiss() {
        if (isAdded) dismissAllowingStateLoss()
    }

    fun dismissLoading() = dismiss()

    fun hideLoading() = dismiss()

    fun hide() = dismiss()

    /** Called as the host's view goes: the dialog goes with it. */
    fun clearViewCache() = dismiss()

    companion object {
        private const val TAG = "LoadingDialog"
    }
}
