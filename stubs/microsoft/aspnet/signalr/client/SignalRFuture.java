// Stand-in of the ASP.NET SignalR Java client: a result that arrives later. Callbacks added after
// the result (or the error) came run at once; each outcome is taken once.
package microsoft.aspnet.signalr.client;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the client's SignalRFuture, which implements java.util.concurrent.Future, this stub has
 * no get, cancel or blocking wait, so a result reaches callers only through done and onError.
 */
public class SignalRFuture<V> {
    private final List<Action<V>> doneActions = new ArrayList<>();
    private final List<ErrorCallback> errorCallbacks = new ArrayList<>();
    private boolean done;
    private V result;
    private Throwable error;

    public synchronized boolean isDone() {
        return done || error != null;
    }

    public SignalRFuture<V> done(Action<V> action) {
        boolean runNow;
        synchronized (this) {
            doneActions.add(action);
            runNow = done;
        }
        if (runNow) runAction(action, result);
        return this;
    }

    public SignalRFuture<V> onError(ErrorCallback callback) {
        Throwable failed;
        synchronized (this) {
            errorCallbacks.add(callback);
            failed = error;
        }
        if (failed != null) callback.onError(failed);
        return this;
    }

    public void setResult(V value) {
        List<Action<V>> actions;
        synchronized (this) {
            if (isDone()) return;
            done = true;
            result = value;
            actions = new ArrayList<>(doneActions);
        }
        for (Action<V> action : actions) runAction(action, value);
    }

    public void triggerError(Throwable throwable) {
        List<ErrorCallback> callbacks;
        synchronized (this) {
            if (isDone()) return;
            error = throwable;
            callbacks = new ArrayList<>(errorCallbacks);
        }
        for (ErrorCallback callback : callbacks) callback.onError(throwable);
    }

    private void runAction(Action<V> action, V value) {
        try {
            action.run(value);
        } catch (Exception e) {
            List<ErrorCallback> callbacks;
            synchronized (this) {
                callbacks = new ArrayList<>(errorCallbacks);
            }
            for (ErrorCallback callback : callbacks) callback.onError(e);
        }
    }
}
