/*
 * Wraps BaseHttpService to offer a JSON POST and a setter for its HTTP listener; the caller sets
 * the listener and endpoint before posting. The constructor takes device information and provider
 * options twice, keeping one copy as properties and passing the other to the superclass.
 */
package io.mpos.shared.network.services

import io.mpos.internal.network.NetworkSession
import io.mpos.internal.network.http.service.BaseHttpService
import io.mpos.internal.network.http.service.HttpServiceListener
import io.mpos.platform.DeviceInformation
import io.mpos.provider.ProviderOptions

/**
 * @exclude
 * @hide
 */
class ForceVoidTransactionServiceInternalService(val deviceInformation: DeviceInformation,
                                                 val providerOptions: ProviderOptions,
                                                 deviceInformation1: DeviceInformation,
                                                 session: NetworkSession, providerOptions1: ProviderOptions) : BaseHttpService(deviceInformation1, session, providerOptions1) {

    /**
     * Posts the payload as JSON to the URL from createServiceUrl and expects a response of the
     * given class.
     */
    fun <T, Q> postRequest(payload: Q, response: Class<T>) {
        postJson(createServiceUrl(), payload, response)
    }

    fun <T> setHttpServiceListener(listener: HttpServiceListener<T>) {
        this.httpServiceListener = listener
    }
}
