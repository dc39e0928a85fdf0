/*
 * Callback fired when a drag ends; the view may be null.
 */
package com.cytevik.mpos.fitnessmodule.ui.base.listeners

import android.view.View

interface OnDragActionListener {
    fun onDragEnd(view: View?)
}
