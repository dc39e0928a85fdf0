/*
 * Supplies the DeviceCapabilities implementation, backed by the given DeviceManufacturer.
 */
package com.stripe.core.device.dagger

import com.stripe.core.device.DefaultDeviceCapabilities
import com.stripe.core.device.DeviceCapabilities
import com.stripe.core.device.manufacturer.DeviceManufacturer

object DeviceCapabilitiesModule {

    /**
     * Each call creates a new DefaultDeviceCapabilities wrapping the manufacturer passed in.
     */
    fun provideDeviceCapabilities(deviceManufacturer: DeviceManufacturer): DeviceCapabilities {
        return DefaultDeviceCapabilities(deviceManufacturer)
    }
}
