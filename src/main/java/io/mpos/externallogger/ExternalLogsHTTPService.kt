/*
 * Posts one file as multipart to the "logs" endpoint under API version v1 and reports the outcome
 * through the listener given to start.
 */
package io.mpos.externallogger

import io.mpos.core.network.ServiceConfig
import io.mpos.core.network.http.service.BaseHTTPService
import io.mpos.core.network.http.service.HTTPServiceListener
import io.mpos.platform.DeviceInformation
import io.mpos.provider.ProviderOptions
import java.io.File

class ExternalLogsHTTPService(providerOptions: ProviderOptions, private val file: File, deviceInformation: DeviceInformation, serviceConfig: ServiceConfig) : BaseHTTPService(deviceInformation, serviceConfig, providerOptions) {

    private val endpointTemplate = "logs"

    override fun getApiVersion(): String {
        return "v1"
    }

    /**
     * Stores the listener and sets the endpoint, and only then builds the URL and posts the file.
     */
    fun start(listener: HTTPServiceListener<*>) {
        this.httpServiceListener = listener

        setEndPoint(this.endpointTemplate)
        val url = this.createServiceUrl()
        postMultipart(url, file)
    }
}
