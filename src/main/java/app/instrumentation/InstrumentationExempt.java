/*
 * Empty class that only carries the Instrumented annotation.
 */
package app.instrumentation;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
class InstrumentationExempt {
}
