package app.booking.model

/**
 * code is typed Any so it accepts either a number or a string.
 */
data class Error(
        val code: Any,
        var message: String) {

    /**
     * The code as a whole number, whichever form it came in; null when it is none.
     */
    fun errorCode(): Int? = (code as? Number)?.toInt() ?: code.toString().toIntOrNull()
}
