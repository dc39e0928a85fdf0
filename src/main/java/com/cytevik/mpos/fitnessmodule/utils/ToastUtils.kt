/*
 * Shows toast messages with a fixed short or long duration. Both public methods delegate to a
 * single private helper.
 */
package com.cytevik.mpos.fitnessmodule.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun showShort(context: Context, msg: String) {
        show(context, msg, Toast.LENGTH_SHORT)
    }
    
    fun showLong(context: Context, msg: String) {
        show(
            context,
            msg,
            Toast.LENGTH_LONG
        )
    }
    
    /**
     * Creates and shows the toast in one step, so no Toast instance is kept and an earlier toast
     * cannot be cancelled from here.
     */
    private fun show(
        context: Context,
        msg: String,
        duration: Int
    ) {
        Toast.makeText(
            context,
            msg,
            duration
        ).show()
    }
}
