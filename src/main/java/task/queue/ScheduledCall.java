/*
 * Captures eight call settings as public final fields. When run, it passes them unchanged, in
 * constructor order, to Dispatcher.dispatch, so the call can be queued on any executor as a plain
 * Runnable.
 */
package task.queue;

import app.data.Preferences;
import app.data.ResultHolder;

public final class ScheduledCall implements Runnable {
    public final boolean forceRefresh;
    public final String key;
    public final ResultHolder.Mode config;
    public final Boolean cached;
    public final Payload listener;
    public final Preferences options;
    public final boolean retryOnFail;
    public final int timeoutMs;

    /**
     * The configPath argument is stored as key and previousResult as cached. cached is boxed and
     * may be null.
     */
    public ScheduledCall(boolean forceRefresh, String configPath, ResultHolder.Mode config, Boolean previousResult, Payload listener, Preferences options, boolean retryOnFail, int timeoutMs) {
        this.forceRefresh = forceRefresh;
        this.key = configPath;
        this.config = config;
        this.cached = previousResult;
        this.listener = listener;
        this.options = options;
        this.retryOnFail = retryOnFail;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void run() {
        Dispatcher.dispatch(this.forceRefresh, this.key, this.config, this.cached, this.listener, this.options, this.retryOnFail, this.timeoutMs);
    }
}
