/*
 * Uploads a log file by turning the upload parameters into provider options and passing the file
 * to an ExternalLogsHTTPService. The service's listener result is mapped onto the caller's success
 * or error callback. In MOCK mode no request is made at all.
 */
package io.mpos.externallogger

import io.mpos.core.network.ServiceConfig
import io.mpos.core.network.http.service.HTTPService
import io.mpos.core.network.http.service.HTTPServiceListener
import io.mpos.errors.MposError
import io.mpos.platform.DeviceInformation
import io.mpos.provider.ProviderMode
import io.mpos.shared.provider.DefaultProviderOptions
import io.mpos.transactions.TransactionAction
import java.util.EnumSet

/**
 * Default implementation class of [ExternalLogsUploader] interface.
 *
 * @property deviceInformation : Information about the device
 */
class DefaultExternalLogsUploader(private val deviceInformation: DeviceInformation) : ExternalLogsUploader {

    override fun uploadLogs(uploadLogsParameters: UploadLogsParameters, onSuccess: () -> Unit, onError: (MposError) -> Unit) {
        // In MOCK mode, success is reported at once and no service is built or started.
        if(uploadLogsParameters.providerMode == ProviderMode.MOCK) {
            onSuccess()
            return
        }
        // The action set holds only CUSTOMER_IDENTIFICATION, and the merchant identifier and
        // secret are taken straight from the parameters.
        val providerOptions = DefaultProviderOptions(uploadLogsParameters.providerMode, uploadLogsParameters.merchantIdentifier, uploadLogsParameters.merchantSecret, EnumSet.of(TransactionAction.CUSTOMER_IDENTIFICATION))

        val httpService = ExternalLogsHTTPService(providerOptions, uploadLogsParameters.externalFile, deviceInformation, ServiceConfig())
        httpService.start(object : HTTPServiceListener<Any> {
            override fun onHTTPServiceFailure(service: HTTPService, error: MposError) {
                onError(error)
            }

            // The response body is ignored, so any success ends in onSuccess with no argument.
            override fun onHTTPServiceSuccess(service: HTTPService?, responseBody: Any?) {
                onSuccess()
            }
        })

    }
}
