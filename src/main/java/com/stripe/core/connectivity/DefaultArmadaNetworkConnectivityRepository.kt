/*
 * Turns the general connectivity status stream into a Boolean stream that reports true only after
 * an HTTP GET to the health-check endpoint succeeds. Each upstream status is first reduced to
 * connected or not. transformLatest then cancels any running probe loop as soon as a newer status
 * arrives. While connected, the loop probes, emits each result and, after a failure, waits with a
 * doubling delay capped at one minute before probing again.
 */
package com.stripe.core.connectivity

import java.util.concurrent.TimeUnit

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A simple network connectivity implementation that performs periodic healthcheck calls to confirm network access and
 * only reports network connectivity if access is confirmed.
 */
internal class DefaultArmadaNetworkConnectivityRepository(
    private val connectivityRepository: ConnectivityRepository,
    private val httpClient: OkHttpClient,
) : ArmadaNetworkConnectivityRepository {
    override val networkConnectivityState: Flow<Boolean>
        get() = connectivityRepository.generalConnectivityStatusFlow
            .map { status ->
                when (status) {
                    // UNKNOWN is treated like UNAVAILABLE, so no probe runs until AVAILABLE is
                    // reported.
                    ConnectivityStatus.UNKNOWN, ConnectivityStatus.UNAVAILABLE -> false
                    ConnectivityStatus.AVAILABLE -> true
                }
            }
            .transformLatest { isGeneralConnectivityConnected ->
                if (!isGeneralConnectivityConnected) {
                    emit(false)
                    // Without general connectivity no health-check request is sent.
                    return@transformLatest
                }
                var retryDelay: Long = INITIAL_DELAY
                var isNetworkAvailable: Boolean
                // Infinite retry with exponential backoff * retry factor, up to 60 seconds
                do {
                    // Any thrown error counts as unavailable, so the loop keeps retrying instead
                    // of ending the flow.
                    isNetworkAvailable = try {
                        httpClient.newCall(
                            Request.Builder()
                                .url(HEALTH_CHECK_URL)
                                .get()
                                .build()
                        ).execute().use { response ->
                            response.body?.close()
                            // OkHttp reports success only for status codes 200 to 299.
                            response.isSuccessful
                        }
                    } catch (e: Throwable) {
                        false
                    }
                    this.emit(isNetworkAvailable)
                    if (!isNetworkAvailable) {
                        // Retry with exponential backoff
                        delay(retryDelay)
                        // Successive waits are 100, 200, 400 … 51200 ms, then 60000 ms for every
                        // later failure.
                        retryDelay =
                            (retryDelay * RETRY_FACTOR).coerceAtMost(MAX_DELAY)
                    }
                    // Ends the loop once this coroutine is cancelled, for example when
                    // transformLatest receives a newer status.
                    if (!coroutineContext.isActive) {
                        return@transformLatest
                    }
                    // If we have connectivity, no need for further retry
                } while (!isNetworkAvailable)
                // Reached only after a successful probe, which has already emitted true inside the
                // loop.
                emit(true)
            }

    private companion object {
        private const val HEALTH_CHECK_URL = "https://api.stripe.com/healthcheck"
        /**
         * Converting milliseconds to milliseconds leaves 100 unchanged.
         */
        private val INITIAL_DELAY = TimeUnit.MILLISECONDS.toMillis(100) // 100ms as first retry
        private val MAX_DELAY = TimeUnit.MINUTES.toMillis(1) // 1 minute as maximum allowed delay
        private const val RETRY_FACTOR = 2
    }
}
