/*
 * Always returns a new DefaultExternalLogsUploader for the given device information, never the
 * mocked uploader.
 */
package io.mpos.externallogger

import io.mpos.platform.DeviceInformation

object ExternalLogsUploaderFactory {
    @JvmStatic
    fun create(deviceInformation: DeviceInformation): ExternalLogsUploader {
        return DefaultExternalLogsUploader(deviceInformation)
    }
}
