/*
 * Sends a forced void request to the backend for a transaction whose status is one of three
 * auto-reversal error codes. start rejects any other status at once through the listener.
 * Otherwise it installs an HTTP listener, sets the endpoint from the transaction id and posts the
 * status as the payload. On success the response data is converted into a Transaction; HTTP
 * failures go straight to onFailure.
 */
package io.mpos.shared.network.services

import io.mpos.internal.network.NetworkSession
import io.mpos.internal.network.http.service.HttpService
import io.mpos.internal.network.http.service.HttpServiceListener
import io.mpos.errors.ErrorType
import io.mpos.errors.MposError
import io.mpos.platform.DeviceInformation
import io.mpos.provider.ProviderOptions
import io.mpos.shared.errors.DefaultMposError
import io.mpos.shared.network.dto.ForceVoidPayloadDTO
import io.mpos.shared.processors.payworks.services.response.DTOConversionHelper
import io.mpos.shared.processors.payworks.services.response.dto.BackendTransactionInBodyServicesResponseDTO
import io.mpos.transactions.Transaction
import io.mpos.transactions.TransactionStatusDetailsCodes

/**
 * @exclude
 * @hide
 */
class ForceVoidTransactionService(providerOptions: ProviderOptions, deviceInformation: DeviceInformation) {

    companion object {
        /**
         * The transaction id fills the placeholder, e.g. "abc" gives "transactions/abc/void".
         */
        private const val ENDPOINT_TEMPLATE = "transactions/%s/void"

        /**
         * Only these auto-reversal error codes may be force-voided.
         */
        private val validStatusCodes = listOf(
            TransactionStatusDetailsCodes.ERROR_AUTOREVERSAL_LOGOUT,
            TransactionStatusDetailsCodes.ERROR_AUTOREVERSAL_INCONCLUSIVE,
            TransactionStatusDetailsCodes.ERROR_AUTOREVERSAL_ERROR
        )
    }

    private val dtoConversionHelper = DTOConversionHelper()
    /**
     * One internal service per instance, so each start call overwrites its listener and endpoint.
     */
    private val internalService = ForceVoidTransactionServiceInternalService(deviceInformation, providerOptions, deviceInformation, NetworkSession(), providerOptions)

    private fun isTransactionStatusValid(status: TransactionStatusDetailsCodes): Boolean {
        return validStatusCodes.contains(status)
    }

    fun start(transactionId: String, status: TransactionStatusDetailsCodes, listener: ForceVoidTransactionSuccessFailureListener<Transaction>) {

        // A rejected status is reported as INTERNAL_INCONSISTENCY, and no request is sent.
        if (!isTransactionStatusValid(status)) {
            listener.onFailure(DefaultMposError(ErrorType.INTERNAL_INCONSISTENCY,
                "Transaction has an invalid status for void! Expected any of $validStatusCodes but got $status"))
            return
        }

        val httpListener = object : HttpServiceListener<BackendTransactionInBodyServicesResponseDTO>() {

            override fun onHTTPServiceFailure(service: HttpService, error: MposError) {
                listener.onFailure(error)
            }

            override fun onHTTPServiceSuccess(service: HttpService, response: BackendTransactionInBodyServicesResponseDTO) {
                val transaction = dtoConversionHelper.createTransactionFromBackendTransactionDTO(response.data)
                listener.onSuccess(transaction)
            }
        }

        internalService.setHttpServiceListener(httpListener)
        val endPoint = String.format(ENDPOINT_TEMPLATE, transactionId)
        internalService.setEndPoint(endPoint)

        val dto = ForceVoidPayloadDTO(status)

        internalService.postRequest(dto, BackendTransactionInBodyServicesResponseDTO::class.java)
    }
}
