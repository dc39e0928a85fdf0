// Stand-in of the ASP.NET SignalR Java client's HubProxy: invoke() hands the call to the hub
// stand-in (standin.SignalRHub), which keeps it; events the hub stand-in sends reach the handlers
// subscribed here, by event name (case-insensitive) or by a handler object's method of that name,
// whose parameters are read from the event's JSON arguments with Gson.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.InvalidStateException;
import microsoft.aspnet.signalr.client.SignalRFuture;
import standin.SignalRHub;

public class HubProxy {
    private static final Gson GSON = new Gson();

    private final HubConnection connection;
    private final String hubName;
    private final Map<String, Subscription> subscriptions = new HashMap<>();
    private final List<Object> handlerObjects = new ArrayList<>();

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    public String getHubName() {
        return hubName;
    }

    public SignalRFuture<Void> invoke(String method, Object... args) {
        SignalRFuture<Void> future = new SignalRFuture<>();
        if (connection.getState() != ConnectionState.Connected) {
            future.triggerError(new InvalidStateException(connection.getState()));
            return future;
        }
        JsonElement[] jsonArgs = new JsonElement[args == null ? 0 : args.length];
        for (int i = 0; i < jsonArgs.length; i++) jsonArgs[i] = GSON.toJsonTree(args[i]);
        String error = SignalRHub.invoked(connection, hubName, method, jsonArgs);
        if (error == null) future.setResult(null);
        else future.triggerError(new Exception(error));
        return future;
    }

    public Subscription subscribe(String eventName) {
        String key = eventName.toLowerCase(Locale.ROOT);
        Subscription subscription = subscriptions.get(key);
        if (subscription == null) {
            subscription = new Subscription();
            subscriptions.put(key, subscription);
        }
        return subscription;
    }

    public void subscribe(Object handler) {
        handlerObjects.add(handler);
    }

    /** Hands one event from the hub to this proxy's subscribers. */
    public void onEvent(String eventName, JsonElement[] args) {
        Subscription subscription = subscriptions.get(eventName.toLowerCase(Locale.ROOT));
        if (subscription != null) subscription.onReceived(args);
        for (Object handler : new ArrayList<>(handlerObjects)) {
            for (Method method : handler.getClass().getMethods()) {
                if (!method.getName().equalsIgnoreCase(eventName)) continue;
                Class<?>[] types = method.getParameterTypes();
                if (types.length != args.length) continue;
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) values[i] = GSON.fromJson(args[i], types[i]);
                try {
                    method.invoke(handler, values);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Hub event " + eventName + " failed", e);
                }
                break;
            }
        }
    }
}
