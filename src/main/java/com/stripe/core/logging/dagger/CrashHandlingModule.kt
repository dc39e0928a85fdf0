/*
 * Dagger module that supplies the two crash handlers, told apart by the EventLogging and
 * HealthMetricLogging qualifiers. It also supplies the Android NoisyExceptionFilter that the
 * health handler needs.
 */
package com.stripe.core.logging.dagger

import com.stripe.core.logging.EventLoggingUncaughtExceptionHandler
import com.stripe.core.logging.HealthMetricLoggingUncaughtExceptionHandler
import com.stripe.core.logging.NoisyExceptionFilter
import com.stripe.core.logging.NoisyExceptionFilterAndroidImpl
import com.stripe.jvmcore.logging.EventLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import dagger.Module
import dagger.Provides

/**
 * for dependency injection providing uncaught exception handler
 */
@Module
object CrashHandlingModule {
    @Provides
    @EventLogging
    fun provideEventLoggingUncaughtExceptionHandler(
        eventLogger: EventLogger
    ): Thread.UncaughtExceptionHandler {
        return EventLoggingUncaughtExceptionHandler(eventLogger)
    }

    /**
     * When this module is installed, the noisyExceptionFilter parameter is satisfied by
     * provideNoisyExceptionFilter.
     */
    @Provides
    @HealthMetricLogging
    fun provideHealthMetricLoggingUncaughtExceptionHandler(
        healthLoggerBuilder: HealthLoggerBuilder,
        noisyExceptionFilter: NoisyExceptionFilter
    ): Thread.UncaughtExceptionHandler {
        return HealthMetricLoggingUncaughtExceptionHandler(
            healthLoggerBuilder,
            noisyExceptionFilter
        )
    }

    /**
     * This binding has no scope, so each injection gets a new filter. That is harmless because the
     * filter keeps no state: each isNoisy call starts with a fresh visited set.
     */
    @Provides
    fun provideNoisyExceptionFilter(): NoisyExceptionFilter {
        return NoisyExceptionFilterAndroidImpl()
    }
}
