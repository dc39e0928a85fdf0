/*
 * Describes the kind of reader collection in progress; every variant carries an amount, and
 * refunds and authentication add the charge or intent identifiers they need.
 */
package com.stripe.stripeterminal.internal.common

import com.stripe.core.currency.Amount

internal sealed class PaymentMethodCollectionType(
    val amount: Amount
) {

    class Sale(amount: Amount) : PaymentMethodCollectionType(amount)
    class Refund(amount: Amount, val chargeId: String) : PaymentMethodCollectionType(amount)
    class StrongCustomerAuthentication(
        val intentId: String,
        amount: Amount,
        val requirement: Requirement
    ) : PaymentMethodCollectionType(amount) {

        enum class Requirement {
            GENERIC,
            ONLINE_OR_OFFLINE_PIN
        }
    }

    /**
     * No amount applies here, so the base class gets a fixed zero amount in usd.
     */
    class SetupIntent(
        val intentId: String
    ) : PaymentMethodCollectionType(Amount(0, "usd"))
}
