package io.mpos.externallogger

import io.mpos.provider.ProviderMode
import java.io.File

/**
 * Stores the parameter values needed to make a log upload.
 */
data class UploadLogsParameters(
        val providerMode: ProviderMode,
        val merchantIdentifier: String,
        val merchantSecret: String,
        val externalFile: File
)
