/*
 * Exception for a malformed Content-Type value; the message includes the value.
 */
package app.http.headers

class BadContentTypeException(value: String) : Exception("Bad Content-Type format: $value")
