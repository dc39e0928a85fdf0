/*
 * Top-level helpers, exposed to Java as LoggerKt, forward tagged messages to the shared
 * Logger.logger whenever it is set. Each helper returns null when no logger is set, and otherwise
 * returns the Unit result of the delegate call. The lambda overloads hand the block over without
 * invoking it here.
 */
@file:JvmName("LoggerKt")

package io.mpos.logger

fun logDebug(tag: String, message: String): Unit? =
        Logger.logger?.debug(tag, message)

fun logDebug(tag: String, messageBlock: () -> String): Unit? =
        Logger.logger?.debug(tag, messageBlock)

/**
 * The message is passed before the throwable here, while the block overload below passes the
 * throwable before the block.
 */
fun logError(tag: String, throwable: Throwable?, message: String): Unit? =
        Logger.logger?.error(tag, message, throwable)

fun logError(tag: String, throwable: Throwable?, messageBlock: () -> String): Unit? =
        Logger.logger?.error(tag, throwable, messageBlock)

fun logInfo(tag: String, message: String): Unit? =
        Logger.logger?.info(tag, message)

fun logInfo(tag: String, messageBlock: () -> String): Unit? =
        Logger.logger?.info(tag, messageBlock)

// Trace messages are not forwarded to the logger.
fun logTrace(tag: String, message: String): Unit? =
        if (Logger.logger != null) Unit else null

/**
 * The block is never invoked, so building the message costs nothing.
 */
fun logTrace(tag: String, messageBlock: () -> String): Unit? =
        if (Logger.logger != null) Unit else null

fun logWarn(tag: String, message: String): Unit? =
        Logger.logger?.warn(tag, message)

fun logWarn(tag: String, messageBlock: () -> String): Unit? =
        Logger.logger?.warn(tag, messageBlock)
