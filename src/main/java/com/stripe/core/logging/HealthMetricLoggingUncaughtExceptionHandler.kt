/*
 * Counts uncaught exceptions in the health-metric pipeline and skips those that the delegated
 * NoisyExceptionFilter marks as noisy. Each handler builds one health logger, scoped to the
 * application domain's error scope. Each counted crash increments that logger's crash counter,
 * tagged with details of the exception.
 */
package com.stripe.core.logging

import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.application.ApplicationDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.application.ErrorScope

/**
 * for logging uncaught exception to the metrics pipeline
 */
internal class HealthMetricLoggingUncaughtExceptionHandler(
    healthLoggerBuilder: HealthLoggerBuilder,
    filter: NoisyExceptionFilter
) : Thread.UncaughtExceptionHandler, NoisyExceptionFilter by filter {
    /**
     * Built once, when the handler is constructed. The setters attach the error scope to the
     * application builder and the application domain to the health metric builder.
     */
    private val healthLogger = healthLoggerBuilder
        .DomainedBuilder<ApplicationDomain, ApplicationDomain.Builder>(
            domainClass = ApplicationDomain::class.java,
            domainBuilderClass = ApplicationDomain.Builder::class.java,
            domainSetter = { healthMetricBuilder, domain ->
                healthMetricBuilder.application = domain
            }
        )
        .ScopedBuilder<ErrorScope, ErrorScope.Builder>(
            scopeClass = ErrorScope::class.java,
            scopeBuilderClass = ErrorScope.Builder::class.java,
            scopeSetter = { applicationBuilder, scope ->
                applicationBuilder.error = scope
            }
        )
        .build()

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (!e.isNoisy()) {
            // The tags are the exception class, the class of the top stack frame (empty when there
            // is no stack trace) and the cause's class, or "none" when there is no cause.
            healthLogger.incrementCounter(
                tags = mapOf(
                    "type" to e.javaClass.name,
                    "classname" to (e.stackTrace.getOrNull(0)?.className ?: ""),
                    "cause" to (e.cause?.javaClass?.name ?: "none")
                ),
                domainAction = { errorScope, counter -> errorScope.crash = counter }
            )
        }
    }
}
