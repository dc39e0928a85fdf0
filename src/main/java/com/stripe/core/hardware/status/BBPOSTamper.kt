package com.stripe.core.hardware.status

/**
 * A description of a tamper event on a BbposDevice.  This class contains methods identifying the
 * error code for a specific tamper event, as well as a message describing the tamper event as well
 * as its target system
 */
sealed class BBPOSTamper constructor(
    message: String
) : ReaderException(message) {

    /**
     * The captured tamper mode, or an empty string when the message did not match.
     */
    abstract val code: String

    data class FirmwareIntegrityCheck constructor(
        override val message: String,
        override val code: String
    ) : BBPOSTamper(message)

    data class ConfigIntegrityCheck constructor(
        override val message: String,
        override val code: String
    ) : BBPOSTamper(message)

    data class KeyIntegrityCheck constructor(
        override val message: String,
        override val code: String
    ) : BBPOSTamper(message)

    data class UnrecoverableTamper constructor(
        override val message: String,
        override val code: String
    ) : BBPOSTamper(message)

    data class Unknown constructor(
        override val message: String,
        override val code: String
    ) : BBPOSTamper(message)

    /**
     * Provides the defined constructors for a specific Error message from the BBPOS Reader
     */
    companion object {
        /**
         * Each value is the literal null or decimal digits, in this fixed order and spacing. find
         * also matches within longer text.
         */
        private val TAMPER_REGEX = Regex(
            "Tamper Mode : (null|[0-9]+), Tamper Status : (null|[0-9]+), Tamper Time : (null|[0-9]+)"
        )

        fun fromErrorMessage(errorMessage: String): BBPOSTamper {
            val tamperMatch = TAMPER_REGEX.find(errorMessage)

            // When nothing matches, the result is Unknown with an empty code. A mode of "null"
            // does match and falls through to Unknown with code "null".
            val tamperMode = tamperMatch?.groupValues?.get(1)
                ?: return Unknown(errorMessage, "")

            // Codes are compared as strings, so leading zeros matter: "3" is not "03" and ends up
            // as Unknown.
            return when (tamperMode) {
                "03", "07", "05" ->
                    ConfigIntegrityCheck(errorMessage, tamperMode)
                "04" ->
                    FirmwareIntegrityCheck(errorMessage, tamperMode)
                "02" ->
                    KeyIntegrityCheck(errorMessage, tamperMode)
                "80" ->
                    UnrecoverableTamper(errorMessage, tamperMode)
                else ->
                    Unknown(errorMessage, tamperMode)
            }
        }
    }
}
