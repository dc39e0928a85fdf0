/*
 * Holds an error's numeric code and message; either may be null.
 */
package app.model

data class ApiError(var code: Int?, var message: String?)
