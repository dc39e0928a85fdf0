/*
 * Resumes a suspended coroutine with a USB_PERMISSION_DENIED TerminalException, so the caller
 * waiting for a UsbDevice gets the denial thrown.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.stripeterminal.external.models.TerminalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * Callback invoked when the user has denied USB permissions.
 */
private class UsbPermissionDeniedCallback(private val continuation: Continuation<UsbDevice>) :
    () -> Unit {
    override fun invoke() {
        // A Continuation may resume only once, so a second call here throws IllegalStateException.
        continuation.resumeWithException(
            TerminalException(
                TerminalException.TerminalErrorCode.USB_PERMISSION_DENIED,
                "You must grant Terminal SDK permission to connect to USB reader."
            )
        )
    }
}
