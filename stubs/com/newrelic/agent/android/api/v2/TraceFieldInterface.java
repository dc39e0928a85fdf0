// Stand-in of the New Relic agent's interface for classes that hold a trace (the agent is not served).
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    void _nr_setTrace(Trace trace);
}
