package io.mpos.externallogger

import io.mpos.errors.MposError

/**
 * A mocked [ExternalLogsUploader] implementation which reports success without performing any http calls.
 */
class MockedExternalLogsUploader : ExternalLogsUploader {
    override fun uploadLogs(uploadLogsParameters: UploadLogsParameters, onSuccess: () -> Unit, onError: (MposError) -> Unit) {
        // Ignores the parameters, including the file, and never calls onError.
        onSuccess()
    }
}
