/*
 * Declares one callback for a host to show or hide a progress bar.
 */
package com.cytevik.mpos.screens.guest.summary.details;

public interface FragmentActionsListener {

    public void showProgressBar(boolean show);
}
