@file:JvmName("StringsKt")

package io.mpos.logger

/**
 * Define extensions to use as a shortcut for logging.
 *
 * Trace messages are not forwarded; only reports whether a [Logger.logger] is set.
 *
 * @receiver String
 * @param tag
 */
fun String.logTrace(tag: String): Unit? = Logger.logger?.let { }

/**
 * Log Debug extension.
 *
 * @receiver String
 * @param tag
 */
fun String.logDebug(tag: String): Unit? = Logger.logger?.debug(tag, this)

/**
 * Log Info extension.
 *
 * @receiver String
 * @param tag
 */
fun String.logInfo(tag: String): Unit? = Logger.logger?.info(tag, this)

/**
 * Log Warn extension.
 *
 * @receiver String
 * @param tag
 */
fun String.logWarn(tag: String): Unit? = Logger.logger?.warn(tag, this)

/**
 * Log Error extension.
 *
 * @receiver String
 * @param tag
 * @param throwable
 */
fun String.logError(tag: String, throwable: Throwable? = null): Unit? = Logger.logger?.error(tag, this, throwable)
