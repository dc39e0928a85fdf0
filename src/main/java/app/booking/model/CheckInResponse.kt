/*
 * Carries the reply to a check-in, holding only a nullable error.
 */
package app.booking.model

data class CheckInResponse(
        val error: Error?)
