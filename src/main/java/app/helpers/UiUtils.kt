/*
 * Context, Activity and Fragment extensions for listing cameras and hiding the soft keyboard. The
 * activity and fragment paths both end in hideSoftInput with a view's window token.
 */
package app.helpers

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.common.model.SpinnerItem

object UiUtils {
    fun Context.getAvailableCameras(): ArrayList<SpinnerItem> {
        val options = ArrayList<SpinnerItem>()
        val packageManager: PackageManager = this.packageManager

        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            // Only the front camera is offered, with value 0; devices without one get an empty
            // list.
            options.add(SpinnerItem("Front Camera", 0))
        }
        return options
    }

    fun Activity.hideKeyboard() = hideSoftInput(currentFocus ?: View(this))

    fun Context.hideSoftInput(
        view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun Fragment.hideKeyboardForFragment() {
        // Returns quietly when the fragment has no view or is detached.
        val view = this.view ?: return
        val activity = this.activity ?: return
        activity.hideSoftInput(view)
    }
}
