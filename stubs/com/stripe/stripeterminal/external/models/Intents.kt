// Stand-ins of the card-reader SDK's payment and setup intents and their parameters (the SDK is
// not served). Field names follow the API's JSON, which the Dart side reads from them
// (charges.data[].status).
package com.stripe.stripeterminal.external.models

public class CardPresentDetails(
    public val brand: String,
    public val last4: String,
    public val expMonth: Int,
    public val expYear: Int,
    public val readMethod: String,
)

public class PaymentMethod(
    public val id: String,
    public val type: String,
    public val cardPresentDetails: CardPresentDetails?,
    public val customer: String? = null,
)

public class Charge(
    public val id: String,
    public val amount: Long,
    public val currency: String?,
    public val status: String,
    public val paymentIntentId: String?,
    public val paymentMethodDetails: PaymentMethod?,
)

public class ChargesList(public val data: List<Charge>, public val totalCount: Int = data.size)

public class PaymentIntent(
    public val id: String,
    public val amount: Long,
    public val currency: String?,
    public val status: PaymentIntentStatus?,
    public val created: Long,
    public val metadata: Map<String, String>?,
    public val statementDescriptor: String?,
    public val onBehalfOf: String?,
    public val transferDataDestination: String?,
    public val paymentMethod: PaymentMethod? = null,
    public val amountReceived: Long = 0,
    public val charges: ChargesList? = null,
    public val livemode: Boolean = false,
)

public class PaymentIntentParameters private constructor(
    public val amount: Long,
    public val currency: String?,
    public val metadata: Map<String, String>?,
    public val statementDescriptor: String?,
    public val onBehalfOf: String?,
    public val transferDataDestination: String?,
) {
    public class Builder {
        private var amount: Long = 0
        private var currency: String? = null
        private var metadata: Map<String, String>? = null
        private var statementDescriptor: String? = null
        private var onBehalfOf: String? = null
        private var transferDataDestination: String? = null

        public fun setAmount(amount: Long): Builder = apply { this.amount = amount }
        public fun setCurrency(currency: String): Builder = apply { this.currency = currency }
        public fun setMetadata(metadata: Map<String, String>?): Builder = apply { this.metadata = metadata?.toMap() }
        public fun setStatementDescriptor(descriptor: String?): Builder = apply { statementDescriptor = descriptor }
        public fun setOnBehalfOf(account: String?): Builder = apply { onBehalfOf = account }
        public fun setTransferDataDestination(account: String?): Builder = apply { transferDataDestination = account }
        public fun build(): PaymentIntentParameters =
            PaymentIntentParameters(amount, currency, metadata, statementDescriptor, onBehalfOf, transferDataDestination)
    }
}

public class SetupIntent(
    public val id: String,
    public val status: SetupIntentStatus,
    public val created: Long,
    public val paymentMethod: PaymentMethod? = null,
    public val usage: String = "off_session",
)

public class SetupIntentParameters private constructor(public val customer: String?) {
    public class Builder {
        private var customer: String? = null
        public fun setCustomer(customer: String?): Builder = apply { this.customer = customer }
        public fun build(): SetupIntentParameters = SetupIntentParameters(customer)
    }
}
