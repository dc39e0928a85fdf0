// Stand-in of the SignalR hubs the app talks to (AppointmentHub, InvoiceHub, FitnessHub, the
// mirror display hub), in the same process as the client stand-in in
// stubs/microsoft/aspnet/signalr/client. It knows nothing of its own: it keeps each connection
// that starts and each hub method the app invokes, and sends to the connected clients the events
// that a run or test gives it. refuseConnections makes start() fail, as an unreachable or
// forbidden hub would.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

public final class SignalRHub {
    /** One hub method call the app made. */
    public static final class Invocation {
        public final String url;
        public final String queryString;
        public final String hub;
        public final String method;
        public final JsonElement[] args;

        Invocation(String url, String queryString, String hub, String method, JsonElement[] args) {
            this.url = url;
            this.queryString = queryString;
            this.hub = hub;
            this.method = method;
            this.args = args;
        }
    }

    private static final Gson GSON = new Gson();
    private static final List<HubConnection> CONNECTIONS = new ArrayList<>();
    private static final List<Invocation> INVOCATIONS = new ArrayList<>();
    private static String refusal;

    private SignalRHub() {
    }

    /** Makes every later start() fail with this message; null accepts connections again. */
    public static synchronized void refuseConnections(String message) {
        refusal = message;
    }

    public static synchronized List<Invocation> invocations() {
        return Collections.unmodifiableList(new ArrayList<>(INVOCATIONS));
    }

    public static synchronized List<HubConnection> connections() {
        return Collections.unmodifiableList(new ArrayList<>(CONNECTIONS));
    }

    /** Sends an event of the named hub to every connected client that made a proxy for it. */
    public static void send(String hubName, String eventName, Object... args) {
        JsonElement[] jsonArgs = new JsonElement[args.length];
        for (int i = 0; i < args.length; i++) jsonArgs[i] = GSON.toJsonTree(args[i]);
        for (HubConnection connection : connections()) {
            HubProxy proxy = connection.proxyFor(hubName);
            if (proxy != null) proxy.onEvent(eventName, jsonArgs);
        }
    }

    /** Forgets all connections and invocations and accepts connections again. */
    public static synchronized void reset() {
        CONNECTIONS.clear();
        INVOCATIONS.clear();
        refusal = null;
    }

    /** Called by HubConnection.start(): null when the connection is accepted, else the refusal. */
    public static synchronized String join(HubConnection connection) {
        if (refusal != null) return refusal;
        if (!CONNECTIONS.contains(connection)) CONNECTIONS.add(connection);
        return null;
    }

    public static synchronized void leave(HubConnection connection) {
        CONNECTIONS.remove(connection);
    }

    /** Called by HubProxy.invoke(): keeps the call; null as the hub methods return nothing. */
    public static synchronized String invoked(HubConnection connection, String hub, String method, JsonElement[] args) {
        INVOCATIONS.add(new Invocation(connection.getUrl(), connection.getQueryString(), hub, method, args));
        return null;
    }
}
