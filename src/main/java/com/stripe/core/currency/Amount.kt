package com.stripe.core.currency

import java.util.Currency
import java.util.Locale

data class Amount(
    val value: Long,
    val currencyCode: String
) {
    /**
     * The [java.util.Currency] for [currencyCode], or null if the code is not a valid currency code
     */
    val currency: Currency?
        get() = try {
            // Uppercased with Locale.ROOT so a code like "usd" resolves the same way under any
            // default locale.
            Currency.getInstance(currencyCode.uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
            null
        }
}
