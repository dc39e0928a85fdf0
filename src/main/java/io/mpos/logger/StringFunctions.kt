/*
 * Receiver-style variants, exposed to Java as StringsKt, log the string itself under a tag through
 * Logger.logger and return null when it is unset.
 */
@file:JvmName("StringsKt")

package io.mpos.logger

fun String.logDebug(tag: String): Unit? =
        Logger.logger?.debug(tag, this)

/**
 * The throwable defaults to null, so a plain error string needs only a tag.
 */
fun String.logError(tag: String, throwable: Throwable? = null): Unit? =
        Logger.logger?.error(tag, this, throwable)

fun String.logInfo(tag: String): Unit? =
        Logger.logger?.info(tag, this)

// Trace messages are not forwarded to the logger.
fun String.logTrace(tag: String): Unit? =
        if (Logger.logger != null) Unit else null

fun String.logWarn(tag: String): Unit? =
        Logger.logger?.warn(tag, this)
