package com.stripe.core.device

import android.annotation.SuppressLint
import android.os.Build

import com.stripe.core.device.manufacturer.DeviceManufacturer

/**
 * Encapsulates the capabilities and business logic that differentiate platforms and devices
 * within the shared library.
 */
internal class DefaultDeviceCapabilities(
    private val deviceManufacturer: DeviceManufacturer
) : DeviceCapabilities {

    internal companion object {
        /**
         * This is read from Build on every access, not cached, and uses the same API 26 split as
         * BuildWrapper.getSerial().
         */
        internal val serial: String
            @SuppressLint("MissingPermission", "HardwareIds")
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Build.getSerial()
            } else {
                Build.SERIAL
            }

        /**
         * Only the WPE prefix is checked below, and as a substring anywhere in the serial rather
         * than at its start.
         */
        const val GenericWPTModelPrefix = "WTH11"
        const val GenericWPEModelPrefix = "WSC"
        const val GenericShopifyWhistlerModelPrefix = "WH"
    }

    /**
     * Sunmi can ignore when the device refuses permissions to write Locale to settings.
     */
    override fun canIgnoreDeviceWritePermission(): Boolean = deviceManufacturer.isSunmiDevice

    /**
     * Sunmi devices get neither device-info refresh nor firmware updates; both depend on the
     * manufacturer flag alone.
     */
    override fun canRefreshDeviceInfo(): Boolean = !deviceManufacturer.isSunmiDevice

    override fun isBbposPlatform(): Boolean = deviceManufacturer.isBBposDevice

    override fun isFactoryResetEnabled(): Boolean = deviceManufacturer.isSunmiDevice

    override fun isSerialConnectionSupported(): Boolean = deviceManufacturer.isBBposDevice

    override fun needsFirmwareUpdates(): Boolean = !deviceManufacturer.isSunmiDevice

    override fun needsLocalResolutionDnsHealthCheck(): Boolean = deviceManufacturer.isBBposDevice

    override fun needsRegistrationInOobe(): Boolean = deviceManufacturer.isBBposDevice

    /**
     * This decision comes from the serial, not the manufacturer, so it can disagree with the Sunmi
     * and BBPOS checks.
     */
    override fun needsWritePermissionForLocale(): Boolean = serial.contains(GenericWPEModelPrefix)

    override fun shouldInstallShopifyCertificate(): Boolean = deviceManufacturer.isSunmiDevice

    override fun shouldLoadThemeFromBundle(): Boolean = deviceManufacturer.isSunmiDevice

    override fun shouldNavigateToShopifyLauncher(): Boolean = deviceManufacturer.isSunmiDevice

    /**
     * We register the public key for device authentication on all Sunmi devices.
     */
    override fun shouldRegisterPublicKeyForAuthentication(): Boolean = deviceManufacturer.isSunmiDevice

    /**
     * The network health check is skipped on devices whose serial contains the generic WPE model prefix.
     */
    override fun shouldSkipNetworkHealthCheck(): Boolean = serial.contains(GenericWPEModelPrefix)

    override fun shouldSupportIot(): Boolean = deviceManufacturer.isBBposDevice

    override fun shouldUseOOBEFlow(): Boolean = deviceManufacturer.isSunmiDevice
}
