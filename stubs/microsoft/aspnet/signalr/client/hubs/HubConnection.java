// Stand-in of the ASP.NET SignalR Java client's HubConnection. There is no SignalR server here:
// start() joins the in-process hub stand-in (standin.SignalRHub), which keeps every invocation and
// hands the connection the events that a run or test sends. It opens no socket.
package microsoft.aspnet.signalr.client.hubs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.InvalidStateException;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;
import standin.SignalRHub;

public class HubConnection {
    private final String url;
    private final String queryString;
    private final Logger logger;
    private final Map<String, HubProxy> proxies = new HashMap<>();
    private final List<Runnable> onConnected = new ArrayList<>();
    private final List<Runnable> onReconnecting = new ArrayList<>();
    private final List<Runnable> onReconnected = new ArrayList<>();
    private final List<Runnable> onClosed = new ArrayList<>();
    private volatile ConnectionState state = ConnectionState.Disconnected;
    private String connectionId;

    /**
     * useDefaultUrl is ignored here and url is kept as given, whereas the SignalR client appends
     * its default signalr path when it is true.
     */
    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        this.url = url;
        this.queryString = queryString;
        this.logger = logger;
    }

    public String getUrl() {
        return url;
    }

    public String getQueryString() {
        return queryString;
    }

    public HubProxy createHubProxy(String hubName) {
        if (state != ConnectionState.Disconnected) throw new InvalidStateException(state);
        String key = hubName.toLowerCase(Locale.ROOT);
        HubProxy proxy = proxies.get(key);
        if (proxy == null) {
            proxy = new HubProxy(this, hubName);
            proxies.put(key, proxy);
        }
        return proxy;
    }

    /**
     * The returned future has already settled when start returns, whereas the client's start
     * connects in the background and settles the future later.
     */
    public SignalRFuture<Void> start() {
        SignalRFuture<Void> future = new SignalRFuture<>();
        state = ConnectionState.Connecting;
        log("Starting " + url, LogLevel.Information);
        String refusal = SignalRHub.join(this);
        if (refusal != null) {
            state = ConnectionState.Disconnected;
            future.triggerError(new Exception(refusal));
            return future;
        }
        connectionId = UUID.randomUUID().toString();
        state = ConnectionState.Connected;
        runAll(onConnected);
        future.setResult(null);
        return future;
    }

    public void stop() {
        if (state == ConnectionState.Disconnected) return;
        SignalRHub.leave(this);
        state = ConnectionState.Disconnected;
        connectionId = null;
        runAll(onClosed);
    }

    public void disconnect() {
        stop();
    }

    public ConnectionState getState() {
        return state;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public void connected(Runnable handler) {
        onConnected.add(handler);
    }

    /**
     * This stub keeps these handlers but never runs them, because it never reconnects, unlike the
     * client, which runs them around a reconnect.
     */
    public void reconnecting(Runnable handler) {
        onReconnecting.add(handler);
    }

    public void reconnected(Runnable handler) {
        onReconnected.add(handler);
    }

    public void closed(Runnable handler) {
        onClosed.add(handler);
    }

    /** The proxy of the named hub, or null when this connection made none for it. */
    public HubProxy proxyFor(String hubName) {
        return proxies.get(hubName.toLowerCase(Locale.ROOT));
    }

    void log(String message, LogLevel level) {
        if (logger != null) logger.log(message, level);
    }

    private static void runAll(List<Runnable> handlers) {
        for (Runnable handler : new ArrayList<>(handlers)) handler.run();
    }
}
