@file:JvmName("LoggerKt")

package io.mpos.logger

/**
 * Trace messages are not forwarded; only reports whether a [Logger.logger] is set.
 *
 * @param tag
 * @param message
 */
fun logTrace(tag: String, message: String): Unit? = Logger.logger?.let { }

/**
 * Trace messages are not forwarded; only reports whether a [Logger.logger] is set.
 *
 * @param tag
 * @param messageBlock
 */
fun logTrace(tag: String, messageBlock: () -> String): Unit? = Logger.logger?.let { }

/**
 * Logs the [message] on debug level with the current [Logger.logger].
 *
 * @param tag
 * @param message
 */
fun logDebug(tag: String, message: String): Unit? = Logger.logger?.debug(tag, message)

/**
 * Logs the message of [messageBlock] on debug level with the current [Logger.logger].
 *
 * @param tag
 * @param messageBlock
 */
fun logDebug(tag: String, messageBlock: () -> String): Unit? = Logger.logger?.debug(tag, messageBlock)

/**
 * Logs the [message] on info level with the current [Logger.logger].
 *
 * @param tag
 * @param message
 */
fun logInfo(tag: String, message: String): Unit? = Logger.logger?.info(tag, message)

/**
 * Logs the message of [messageBlock] on info level with the current [Logger.logger].
 *
 * @param tag
 * @param messageBlock
 */
fun logInfo(tag: String, messageBlock: () -> String): Unit? = Logger.logger?.info(tag, messageBlock)

/**
 * Logs the [message] on warn level with the current [Logger.logger].
 *
 * @param tag
 * @param message
 */
fun logWarn(tag: String, message: String): Unit? = Logger.logger?.warn(tag, message)

/**
 * Logs the message of [messageBlock] on warn level with the current [Logger.logger].
 *
 * @param tag
 * @param messageBlock
 */
fun logWarn(tag: String, messageBlock: () -> String): Unit? = Logger.logger?.warn(tag, messageBlock)

/**
 * Logs the [message] on error level with the current [Logger.logger].
 *
 * @param tag
 * @param throwable
 * @param message
 */
fun logError(tag: String, throwable: Throwable?, message: String): Unit? = Logger.logger?.error(tag, message, throwable)

/**
 * Logs the message of [messageBlock] on error level with the current [Logger.logger].
 *
 * @param tag
 * @param throwable
 * @param messageBlock
 */
fun logError(tag: String, throwable: Throwable?, messageBlock: () -> String): Unit? = Logger.logger?.error(tag, throwable, messageBlock)
