/*
 * Reports every uncaught exception to the injected EventLogger as a crash Event built from the
 * throwable and its thread, with no filtering.
 */
package com.stripe.core.logging

import com.stripe.jvmcore.logging.EventLogger
import com.stripe.jvmcore.logging.toLogModel
import com.stripe.proto.model.observability.schema.crash.Event

/** for logging uncaught exceptions to the event pipeline */
internal class EventLoggingUncaughtExceptionHandler(
    private val eventLogger: EventLogger
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(
        t: Thread,
        e: Throwable
    ) {
        eventLogger.logCrashEvent(
            Event(occurred = e.toLogModel(t))
        )
    }
}
