package com.stripe.core.bbpos

import java.util.Hashtable

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that passes each emitted pin pad button map to the [BBPOSController]
 * of a [BBPOSPaymentCollector].
 *
 * @property collector The [BBPOSPaymentCollector] whose controller receives the pin pad buttons.
 */
class BBPOSPaymentCollectorPinEntryCollector(
    private val collector: BBPOSPaymentCollector
) : FlowCollector<Map<String, String>> {
    /**
     * Copies the provided [Map] into a [Hashtable] and passes it to
     * [BBPOSController.setPinPadButtons].
     */
    override suspend fun emit(value: Map<String, String>) {
        // Hashtable(value) copies the entries, so later changes to the emitted map never reach the
        // controller; an empty map gives an empty table.
        collector.controller.setPinPadButtons(Hashtable(value))
    }
}
