/*
 * Mutable holder for a currency-conversion lookup result: its status, converted currency and
 * amount, rate, markup, hint and status details.
 */
package io.mpos.shared.processors.payworks.services.response.dto

import io.mpos.transactions.Currency
import io.mpos.transactions.DccLookupStatus
import io.mpos.transactions.DccOptions
import io.mpos.transactions.DccStatusDetails

import java.math.BigDecimal
import java.util.EnumSet

data class BackendDccDTO(
        var lookupStatus: DccLookupStatus? = null,
        var convertedCurrency: Currency? = null,
        var convertedAmount: BigDecimal? = null,
        var rate: BigDecimal? = null,
        var markup: BigDecimal? = null,
        var conversionHint: String? = null,
        var statusDetails: DccStatusDetails? = null,
        var options: EnumSet<DccOptions>? = EnumSet.noneOf(
                DccOptions::class.java)
)
