/*
 * Callback for switching a progress dialog and a progress bar on or off independently.
 */
package com.cytevik.mpos.screens.common;

public interface ProgressStateListener {
    void progressDialogState(boolean showProgressDialog);

    void progressBarState(boolean showProgressBar);
}
