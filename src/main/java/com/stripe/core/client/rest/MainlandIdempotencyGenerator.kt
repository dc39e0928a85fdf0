package com.stripe.core.client.rest

import com.stripe.core.device.DeviceInfoRepository
import com.stripe.core.restclient.IdempotencyGenerator
import com.stripe.core.time.Clock
import kotlin.random.Random

/**
 * A key generator that uses random strings together with serial numbers to generate collision-free
 * keys on readers.
 *
 * The random part consists of only alphanumeric characters.
 */
class MainlandIdempotencyGenerator(
    private val clock: Clock,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val random: Random
) : IdempotencyGenerator {

    override fun generateKey(): String {
        val randomString = (0 until LENGTH)
            .map { VALID_CHARS.random(random) }
            .joinToString("")

        val timeMillis = clock.currentTimeMillis()
        val serialNumber = deviceInfoRepository.serialNumber

        // The key is the clock millis, then the reader serial, then eight random characters,
        // joined with no separator. Time and serial keep keys from different readers and moments
        // apart.
        return "$timeMillis$serialNumber$randomString"
    }

    companion object {
        private const val LENGTH = 8
        /**
         * There are 62 characters, so eight picks give 62^8 (about 2.2e14) possible random
         * suffixes.
         */
        private val VALID_CHARS = ('0'..'9') + ('A'..'Z') + ('a'..'z')
    }
}
