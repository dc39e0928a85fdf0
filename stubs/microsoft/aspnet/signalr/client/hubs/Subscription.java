// Stand-in of the ASP.NET SignalR Java client's Subscription: the handlers of one hub event.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import microsoft.aspnet.signalr.client.Action;

public class Subscription {
    private final List<Action<JsonElement[]>> handlers = new ArrayList<>();

    public void addReceivedHandler(Action<JsonElement[]> handler) {
        handlers.add(handler);
    }

    void onReceived(JsonElement[] args) {
        for (Action<JsonElement[]> handler : new ArrayList<>(handlers)) {
            try {
                handler.run(args);
            } catch (Exception e) {
                throw new IllegalStateException("Hub event handler failed", e);
            }
        }
    }
}
