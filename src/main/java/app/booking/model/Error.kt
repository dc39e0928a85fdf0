package app.booking.model

/**
 * code is typed Any so it accepts either a number or a string.
 */
data class Error(
        val code: Any,
        var message: String)
