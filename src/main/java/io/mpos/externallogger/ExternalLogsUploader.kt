package io.mpos.externallogger

import io.mpos.errors.MposError

/**
 * An ExternalLogsUploader is an object that is responsible for uploading log files to a remote service.
 *
 * [uploadLogs] accepts the [UploadLogsParameters], the success callback ([onSuccess]) and the failure callback ([onError]) as input and uploads the given logs via http call.
 */
interface ExternalLogsUploader {
    /**
     * Upload the logs from the given file to a remote service.
     */
    fun uploadLogs(uploadLogsParameters: UploadLogsParameters, onSuccess: () -> Unit, onError: (MposError) -> Unit)
}
