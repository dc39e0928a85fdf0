// Stand-ins of the card-reader SDK's errors (the SDK is not served).
package com.stripe.stripeterminal.external.models

public class TerminalException @JvmOverloads constructor(
    public val errorCode: TerminalErrorCode,
    public val errorMessage: String,
    public val paymentIntent: PaymentIntent? = null,
    cause: Throwable? = null,
) : Exception(errorMessage, cause) {
    /**
     * The SDK's TerminalErrorCode lists many more codes than this stub's short enum.
     */
    public enum class TerminalErrorCode {
        CANCELED,
        NOT_CONNECTED_TO_READER,
        ALREADY_CONNECTED_TO_READER,
        BLUETOOTH_SCAN_TIMED_OUT,
        CONNECTION_TOKEN_PROVIDER_ERROR,
        READER_BUSY,
        INVALID_REQUIRED_PARAMETER,
        UNEXPECTED_SDK_ERROR,
        STRIPE_API_ERROR,
        DECLINED_BY_READER,
        USB_PERMISSION_DENIED
    }
}

public class ConnectionTokenException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    Exception(message, cause)
