/*
 * Shows text as an Android toast, building and displaying it at once through one private helper.
 */
package app.helpers

import android.content.Context
import android.widget.Toast

object ToastHelper {
    private fun makeToast(context: Context, msg: String, duration: Int) {
        Toast.makeText(context, msg, duration).show()
    }

    fun showShortToast(context: Context, msg: String) {
        makeToast(context, msg, Toast.LENGTH_LONG)
    }
}
