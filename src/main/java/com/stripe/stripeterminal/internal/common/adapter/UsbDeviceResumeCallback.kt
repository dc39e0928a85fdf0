package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Callback invoked when the user has granted USB permissions.
 */
private class UsbDeviceResumeCallback(private val continuation: Continuation<UsbDevice>) :
    (UsbDevice) -> Unit {
    /**
     * Resumes the suspended caller with the granted device. A second resume throws
     * IllegalStateException.
     */
    override fun invoke(usbDevice: UsbDevice) = continuation.resume(usbDevice)
}
