package com.stripe.core.currency

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.abs
import kotlin.math.sign

class CurrencyFormatter {

    /**
     * Formats [amount] with [locale], or with the default locale when [locale] is null.
     * Falls back to "<CODE> <value>" when the currency code is not a known currency.
     */
    fun format(amount: Amount, locale: Locale? = null): String {
        return amount
            .currency
            ?.let {
                formatWithCurrency(
                    value = amount.value,
                    currency = it,
                    locale = locale
                )
            } ?: formatWithFallback(
            value = amount.value,
            currencyCode = amount.currencyCode
        )
    }

    private fun formatWithCurrency(value: Long, currency: Currency, locale: Locale?): String {
        // Currencies with no defined minor unit report -1, so the value is then treated as whole
        // units.
        val fractionDigits = if (currency.defaultFractionDigits == -1) {
            // In the case of undefined fraction
            // Change the default to no fractional digits
            0
        } else {
            currency.defaultFractionDigits
        }

        // The value is in minor units: 1234 with 2 fraction digits becomes 12.34, and with 0 it
        // stays 1234.
        val amountDecimal = BigDecimal.valueOf(value).movePointLeft(fractionDigits)
        val formatter = (
            locale?.run {
                NumberFormat.getCurrencyInstance(locale)
            } ?: NumberFormat.getCurrencyInstance()
            ).apply {
            this.currency = currency
        }
        // The absolute value is formatted and the sign is prepended, so a negative amount always
        // gets a leading "-" rather than the locale's own negative pattern.
        val formattedString = formatter.format(amountDecimal.abs())
        val minusSign = if (amountDecimal.signum() == -1) "-" else ""
        return minusSign + formattedString
    }

    private fun formatWithFallback(value: Long, currencyCode: String): String {
        val minusSign = if (value.sign == -1) "-" else ""
        // For example, value -500 with code "xyz" gives "-XYZ 500", with no decimal shift applied.
        return minusSign + currencyCode.uppercase(Locale.ROOT) + ' ' + abs(value)
    }
}
