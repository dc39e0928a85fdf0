/*
 * Contract for toggling a progress indicator, with an optional tag.
 */
package com.cytevik.mpos.fitnessmodule.ui.base.listeners

interface CallShowProgress {
    fun showProgress(state: Boolean, tag: String?)
}
