// Stand-in for Flutter's NavigationChannel (Flutter is not served): keeps the route that the app
// asks the Dart side to show, which the FlutterFragment stand-in displays.
package io.flutter.embedding.engine.systemchannels;

import java.util.ArrayList;
import java.util.List;

public class NavigationChannel {
    private final List<String> routes = new ArrayList<>();
    private Runnable listener;

    public void setInitialRoute(String initialRoute) {
        routes.clear();
        routes.add(initialRoute);
        changed();
    }

    public void pushRoute(String route) {
        routes.add(route);
        changed();
    }

    public void popRoute() {
        if (!routes.isEmpty()) {
            routes.remove(routes.size() - 1);
        }
        changed();
    }

    /** The route the Dart side shows now, or null. */
    public String currentRoute() {
        return routes.isEmpty() ? null : routes.get(routes.size() - 1);
    }

    /** Stand-in only: told when the route changes. */
    public void setRouteListener(Runnable listener) {
        this.listener = listener;
    }

    private void changed() {
        if (listener != null) {
            listener.run();
        }
    }
}
