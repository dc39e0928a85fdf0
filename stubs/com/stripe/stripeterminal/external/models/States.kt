// Stand-ins of the card-reader SDK's state and message values (the SDK is not served).
package com.stripe.stripeterminal.external.models

public enum class ConnectionStatus { NOT_CONNECTED, CONNECTING, CONNECTED }

public enum class PaymentStatus { NOT_READY, READY, WAITING_FOR_INPUT, PROCESSING }

public enum class BatteryStatus { UNKNOWN, CRITICAL, LOW, NOMINAL }

public enum class PaymentIntentStatus {
    REQUIRES_PAYMENT_METHOD, REQUIRES_CONFIRMATION, REQUIRES_CAPTURE, PROCESSING, CANCELED, SUCCEEDED
}

public enum class SetupIntentStatus { REQUIRES_PAYMENT_METHOD, REQUIRES_CONFIRMATION, PROCESSING, SUCCEEDED, CANCELED }

public enum class ReaderDisplayMessage {
    RETRY_CARD, INSERT_CARD, INSERT_OR_SWIPE_CARD, SWIPE_CARD, REMOVE_CARD, MULTIPLE_CONTACTLESS_CARDS_DETECTED,
    TRY_ANOTHER_READ_METHOD, TRY_ANOTHER_CARD, CARD_REMOVED_TOO_EARLY
}

public enum class ReaderEvent { CARD_INSERTED, CARD_REMOVED }

/** The ways the reader asks a card to be presented. */
public class ReaderInputOptions(public val options: List<ReaderInputOption>) {
    public enum class ReaderInputOption(public val description: String) {
        NONE("None"), INSERT_CARD("Insert Card"), SWIPE_CARD("Swipe Card"), TAP_CARD("Tap Card")
    }

    override fun toString(): String = options.joinToString(" / ") { it.description }
}

/** A software update for the reader, with the time it takes. */
public class ReaderSoftwareUpdate(public val version: String, public val timeEstimate: UpdateTimeEstimate) {
    public enum class UpdateTimeEstimate(public val description: String) {
        LESS_THAN_ONE_MINUTE("Less than 1 minute"),
        ONE_TO_TWO_MINUTES("1-2 minutes"),
        TWO_TO_FIVE_MINUTES("2-5 minutes"),
        FIVE_TO_FIFTEEN_MINUTES("5-15 minutes")
    }
}
