package com.cytevik.mpos.screens.appointmentlistnew;

/**
 * Callback for a successful back end call.
 */
public interface OnSuccessListener {
    /**
     * On success of back end API call.
     */
    void onSuccess ();
}
