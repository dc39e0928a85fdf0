/*
 * Keeps a single process-wide registry that maps hub names to their connection, proxy and
 * subscribed event names. connect replaces any earlier connection for the hub, creates its proxy
 * and re-attaches the recorded events before starting it. subscribe records an event name and
 * attaches it at once when a proxy exists, so events recorded before connect are still attached
 * when connect runs. The methods that touch the maps lock on this instance, while listeners are
 * kept in a copy-on-write list so broadcasts can iterate without the lock.
 */
package signalr;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.cytevik.mpos.util.NoOpLogger;

import io.flutter.plugin.common.MethodChannel.Result;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

/**
 * The SignalR connections that the Dart side opens through SignalRPlugin: one connection per hub
 * name. Connection changes and the hub events subscribed to go to every ConnectionListener added;
 * hub method calls answer the channel's Result on the main thread.
 */
public final class RequestStateHelper {
    /**
     * The instance is created lazily under the class lock in instance().
     */
    private static RequestStateHelper instance;

    /** 0 while a connection is being made, 1 once a hub method was invoked. */
    public int state;

    /**
     * Iteration works on a snapshot, so a listener added, or removed by reset, during a broadcast
     * does not disturb the loop in progress.
     */
    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, HubConnection> connections = new HashMap<>();
    private final Map<String, HubProxy> proxies = new HashMap<>();
    /**
     * Observers are keyed by hub name and outlive dispose, so a later connect to the same hub
     * subscribes them again.
     */
    private final Map<String, List<String>> observers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestStateHelper() {
    }

    public static synchronized RequestStateHelper instance() {
        if (instance == null) {
            instance = new RequestStateHelper();
        }
        return instance;
    }

    public void addListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    /** The hub events (method names) to subscribe to once the hub's connection exists. */
    public synchronized void addHubObservers(String hubName, List<?> methodNames) {
        // Names are deduplicated and nulls are skipped. For example, ["a", null, "a"] adds only
        // "a".
        List<String> names = observers.get(hubName);
        if (names == null) {
            names = new ArrayList<>();
            observers.put(hubName, names);
        }
        for (Object name : methodNames) {
            if (name != null && !names.contains(name.toString())) names.add(name.toString());
        }
    }

    public synchronized void connect(ConnectionConfig config) {
        // The earlier connection for this hub is stopped before the new one takes its place.
        HubConnection old = connections.remove(config.hubName);
        if (old != null) old.stop();
        String token = "";
        try {
            // A null token is sent as an empty hubToken value, and other tokens are URL-encoded.
            token = URLEncoder.encode(config.token == null ? "" : config.token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final HubConnection connection = new HubConnection(config.url, "hubToken=" + token, false,
                config.logEnabled ? (message, level) -> Log.i("SignalR", message) : new NoOpLogger());
        // The proxy has to exist before the loop below, because attach returns without doing
        // anything when no proxy is found.
        proxies.put(config.hubName, connection.createHubProxy(config.hubName));
        connections.put(config.hubName, connection);
        List<String> names = observers.get(config.hubName);
        if (names != null) {
            for (String name : names) attach(config.hubName, name);
        }
        connection.closed(() -> {
            for (ConnectionListener listener : listeners) listener.onDisconnected();
        });
        // onStarting reaches every listener before start is called, so it always comes before
        // onConnected or onError for this attempt.
        for (ConnectionListener listener : listeners) listener.onStarting();
        connection.start()
                .done(ignored -> {
                    for (ConnectionListener listener : listeners) listener.onConnected(connection.getConnectionId());
                })
                .onError(error -> {
                    for (ConnectionListener listener : listeners) listener.onError(error.getMessage());
                });
    }

    /** Hands each event of methodName on the hub to the listeners; kept for a later connect too. */
    public synchronized void subscribe(String hubName, String methodName) {
        List<String> names = observers.get(hubName);
        // An event name that is already recorded is neither recorded nor attached again, which
        // avoids a second handler for the same event.
        if (names != null && names.contains(methodName)) return;
        addHubObservers(hubName, Collections.singletonList(methodName));
        attach(hubName, methodName);
    }

    private void attach(final String hubName, final String methodName) {
        HubProxy proxy = proxies.get(hubName);
        // With no proxy yet, the name stays recorded and connect attaches it later.
        if (proxy == null) return;
        proxy.subscribe(methodName).addReceivedHandler(args -> {
            for (ConnectionListener listener : listeners) listener.onEvent(hubName, methodName, args);
        });
    }

    public synchronized void invoke(final Result result, String hubName, String methodName, Object... args) {
        HubProxy proxy = proxies.get(hubName);
        if (proxy == null) {
            // Without a proxy the Result is answered at once with NOT_CONNECTED, posted to the
            // main thread like the other answers.
            mainHandler.post(() -> result.error("NOT_CONNECTED", "No connection to hub " + hubName, null));
            return;
        }
        // A successful invoke answers null, whatever the hub returns.
        proxy.invoke(methodName, args)
                .done(ignored -> mainHandler.post(() -> result.success(null)))
                .onError(error -> mainHandler.post(() -> result.error("INVOKE_FAILED", error.getMessage(), null)));
    }

    /**
     * Only the connection and the proxy are dropped; the recorded observers and listeners remain.
     */
    public synchronized void dispose(String hubName, Result result) {
        HubConnection connection = connections.remove(hubName);
        proxies.remove(hubName);
        if (connection != null) connection.stop();
        // Unlike invoke, this answers on the calling thread, and it answers success even when no
        // connection existed.
        result.success(null);
    }

    /** Stops every connection and forgets hubs, subscriptions and listeners. */
    public synchronized void reset() {
        // Each connection is stopped before the maps are cleared, and state goes back to 0.
        for (HubConnection connection : connections.values()) connection.stop();
        connections.clear();
        proxies.clear();
        observers.clear();
        listeners.clear();
        state = 0;
    }
}
