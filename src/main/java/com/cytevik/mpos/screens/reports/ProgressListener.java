/*
 * Callback a report screen uses to switch its progress bar on or off.
 */
package com.cytevik.mpos.screens.reports;

public interface ProgressListener {
    void progressBarState(boolean state);
}
