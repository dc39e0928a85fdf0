/*
 * Exposes device details by forwarding each property it overrides to the wrapped
 * PlatformDeviceInfo, so callers see the same values that instance reports. Each getter reads
 * through on every access, so nothing is cached here and any change in the wrapped instance shows
 * up at once.
 */
package com.stripe.core.device

/**
 * platformDeviceInfo is the only source of values; this class keeps no state of its own.
 */
class DeviceInfoRepository(
    private val platformDeviceInfo: PlatformDeviceInfo
) : PlatformDeviceInfo {
    override val bootloaderVersion
        get() = platformDeviceInfo.bootloaderVersion

    override val configVersion
        get() = platformDeviceInfo.configVersion

    override val emvKeyProfileId
        get() = platformDeviceInfo.emvKeyProfileId

    override val firmwareVersion
        get() = platformDeviceInfo.firmwareVersion

    override val hardwareModel
        get() = platformDeviceInfo.hardwareModel

    override val hardwareVersion
        get() = platformDeviceInfo.hardwareVersion

    override val macKeyProfileId
        get() = platformDeviceInfo.macKeyProfileId

    override val mainlandDeviceType
        get() = platformDeviceInfo.mainlandDeviceType

    override val pinKeyProfileId
        get() = platformDeviceInfo.pinKeyProfileId

    override val pinKeysetId
        get() = platformDeviceInfo.pinKeysetId

    override val rawReaderData
        get() = platformDeviceInfo.rawReaderData

    override val serialNumber
        get() = platformDeviceInfo.serialNumber

    override val softwareVersion
        get() = platformDeviceInfo.softwareVersion

    override val trackKeyProfileId
        get() = platformDeviceInfo.trackKeyProfileId
}
