package com.stripe.core.device

import android.annotation.SuppressLint
import android.os.Build

/**
 * Wrapper around [android.os.Build], which is a final class and hard to mock in unit tests.
 */
class BuildWrapper {
    /**
     * From API 26 the serial comes from Build.getSerial(); older versions read the Build.SERIAL
     * field.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSerial(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Build.getSerial()
        } else {
            Build.SERIAL
        }

    fun getHardware(): String = Build.HARDWARE

    fun getOsType(): String = Build.TYPE

    fun getSdkInt() = Build.VERSION.SDK_INT

    /**
     * BASE_OS exists from API 23; earlier versions return an empty string.
     */
    fun getBaseOs(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Build.VERSION.BASE_OS
        } else {
            ""
        }
}
