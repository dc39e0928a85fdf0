/*
 * Exception type that carries only a message string.
 */
package errors

class AppException(message: String) : Exception(message)
