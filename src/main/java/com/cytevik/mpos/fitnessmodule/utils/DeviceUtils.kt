/*
 * Hides the soft keyboard. The Fragment and Activity versions both pass a view to the Context
 * version, which asks the input method manager to hide the keyboard for that view's window.
 */
package com.cytevik.mpos.fitnessmodule.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

object DeviceUtils{
    fun Fragment.hideKeyboard(){
        view?.let { activity?.hideKeyboard(it) }
    }

    fun Activity.hideKeyboard(){
        // With nothing focused, a new unattached View is passed, and its window token is null.
        hideKeyboard(currentFocus ?: View(this))
    }

    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
