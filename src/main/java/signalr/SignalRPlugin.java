/*
 * Bridges a Flutter method channel to a SignalR connection helper. Calls from Dart arrive in
 * onMethodCall and are dispatched by name to RequestStateHelper operations: connect, subscribe,
 * invoke, dispose and reset. On createAndConnect, a ConnectionListener is registered that turns
 * connection status changes and hub events into "connectionStatus" and "onEvent" calls back to
 * Dart. Those calls are posted to the main thread through mainHandler. Hub event arguments are
 * converted from Gson elements into plain maps, lists and scalars using org.json. The channel is
 * created in onAttachedToEngine, which must run before any call uses it.
 */
package signalr;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.google.gson.JsonElement;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

/** SignalRPlugin */
public class SignalRPlugin implements FlutterPlugin, MethodCallHandler {
  /// The MethodChannel that handles the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached
  private MethodChannel channel;

  /**
   * Bound to the main looper. Every channel.invokeMethod call in this class is posted through it,
   * because Flutter channel calls must run on the platform main thread, whatever thread calls the
   * listener.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Attached to the same engine binding as the channel in onAttachedToEngine.
   */
  private final NativeEventBridge nativeBridge = new NativeEventBridge();

  /**
   * Copies a JSON object into a HashMap, converting nested values recursively through toValue. A
   * key whose value fails to read or convert is skipped, so the map may hold fewer keys than the
   * object. Example: {"a":[1,{"b":2}]} gives a map with a -> list [1, map b -> 2].
   */
  private Object toMap(JSONObject json) {
    Map<String, Object> map = new HashMap<>();

    Iterator<String> keys = json.keys();
    while(keys.hasNext()) {
        String key = keys.next();
        try {
          // Each value is converted by its type, so scalar array elements are kept.
          map.put(key, toValue(json.get(key)));
        } catch (JSONException e) {
          e.printStackTrace();
        } catch (Exception err) {
        }
    }

    return map;
  }

  /**
   * Returns a map for a JSON object and a list for an array, keeping element order. Any other
   * value is returned unchanged, so numbers, strings and booleans pass through as the boxed values
   * org.json produced.
   */
  private Object toValue(Object item) throws JSONException {
    if (item instanceof JSONObject) {
      return toMap((JSONObject) item);
    } else if (item instanceof JSONArray) {
      JSONArray array = (JSONArray) item;
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        list.add(toValue(array.get(i)));
      }
      return list;
    }
    return item;
  }

  /**
   * Only the first argument is used, parsed from its string form as JSON; objects become maps. Returns null
   * for null or empty input, or if parsing fails anywhere.
   */
  private Object parseArgs(JsonElement[] args) {
      if(args != null && args.length > 0) {
        try {
          // Gson's toString gives JSON text for the element, which the tokener reads as a single
          // value. For example, {"id":5} becomes a map id -> 5, and a JSON string becomes a plain
          // Java String.
          return toValue(new JSONTokener(args[0].toString()).nextValue());
        } catch (JSONException e) {
          e.printStackTrace();
        } catch (Exception err) {
        }

      }

      return null;
    }

  /**
   * Sends a status map as the argument of a "connectionStatus" call to Dart, posted to the main
   * thread. Every caller puts a "status" key in the map, and the connected and error callers also
   * add an "args" map.
   */
  private void sendStatus(Map<String, Object> status) {
    final Map<String, Object> map = status;
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        // invoke the "connectionStatus" method on the Flutter side
        channel.invokeMethod("connectionStatus", map);
      }
    });
  }

  /**
   * Adds one listener that maps each connection callback either to a status map or to an "onEvent"
   * call for Dart.
   */
  private void registerListeners() {
    RequestStateHelper.instance().addListener(new ConnectionListener() {
      @Override
      public void onConnected(String connectionId) {
        Map<String, Object> status = new HashMap<>();
        status.put("status", "connected");
        Map<String, Object> args = new HashMap<>();
        args.put("connectionID", connectionId);
        status.put("args", args);
        sendStatus(status);
      }

      @Override
      public void onStarting() {
        Map<String, Object> status = new HashMap<>();
        status.put("status", "starting");
        sendStatus(status);
      }

      @Override
      public void onError(String message) {
        Map<String, Object> status = new HashMap<>();
        status.put("status", "error");
        Map<String, Object> args = new HashMap<>();
        args.put("message", message);
        status.put("args", args);
        sendStatus(status);
      }

      @Override
      public void onDisconnected() {
        Map<String, Object> status = new HashMap<>();
        status.put("status", "disconnected");
        sendStatus(status);
      }

      @Override
      public void onEvent(String hubName, String methodName, JsonElement[] args) {
        // Copied into finals so the anonymous Runnable can capture them.
        final String _hubName = hubName;
        final String _methodName = methodName;
        final JsonElement[] _args = args;

        mainHandler.post(new Runnable() {
          @Override
          public void run() {
              Map<String, Object> args = new HashMap<>();
              args.put("hubName", _hubName);
              args.put("methodName", _methodName);
              // Parsing runs inside the posted runnable, on the main thread, and a failed or empty
              // parse sends null as "args".
              args.put("args", parseArgs(_args));
              // invoke the "onEvent" method on the Flutter side
              channel.invokeMethod("onEvent", args);
          }
        });
      }
    });
  }

  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    // The channel name must match the one used on the Dart side, or no calls get through.
    channel =
        new MethodChannel(
                    flutterPluginBinding.getBinaryMessenger(), "com.cytevik.mpos/signalr");
    // register this plugin as the channel's method call handler
    channel.setMethodCallHandler(this);
    nativeBridge.onAttachedToEngine(flutterPluginBinding);
  }

  @Override
  public void onMethodCall(MethodCall call, Result result) {
    // Dispatches by method name; every name except subscribeToHub is matched case-sensitively.
    if (call.method.equals("createAndConnect")) {
      // The helper's state field is set to 0 before connecting and to 1 before each invoke.
      RequestStateHelper.instance().state = 0;
      String url = call.argument("signalRURL");
      if (url != null && !url.contains("signalr")) {
        url += url.endsWith("/")?"signalr": "/signalr";
      }
      String hubName = call.argument("hubName");
      String token = call.argument("hubToken");
      String logStatus = call.argument("logStatus");

      // Observers are registered only when the argument is an ArrayList; a null or other-typed
      // value is ignored.
      if (call.argument("hubObservers") instanceof ArrayList) {
        ArrayList observers = call.<ArrayList>argument("hubObservers");
        RequestStateHelper.instance().addHubObservers(hubName, observers);
      }

      // The listener is added after connect is called, and Dart is answered with success without
      // waiting for the connection.
      RequestStateHelper.instance().connect(new ConnectionConfig(url, token, hubName, logStatus));

      registerListeners();
      result.success(null);
    } else if(call.method.equalsIgnoreCase("subscribeToHub")) {
      String hubName = call.argument("hubName");
      String observer = call.argument("methodName");
      RequestStateHelper.instance().subscribe(hubName, observer);
      result.success(null);
    } else if(call.method.equals("invokeHubMethod")) {
      RequestStateHelper.instance().state = 1;
      String hubName = call.argument("hubName");
      String methodName = call.argument("methodName");
      // A list is passed to invoke as an Object array, while any other value, including null or a
      // map, is passed as is.
      if (call.argument("args") instanceof ArrayList) {
        ArrayList args = call.<ArrayList>argument("args");
        // A throw in this branch is answered as an error; the other branch lets it propagate.
        try {
          // Neither branch replies here; result is passed to invoke.
          RequestStateHelper.instance().invoke(result, hubName, methodName, args != null ? args.toArray(): null);
        } catch (Exception e) {
          result.error("error", e.getMessage(), null);
        }
      } else {
        Object args = call.argument("args");
        RequestStateHelper.instance().invoke(result, hubName, methodName, args);
      }
    } else if(call.method.equals("dispose")) {
      // dispose and disconnect take the same path, and the reply is left to the helper's dispose,
      // which receives result.
      String hubName = call.argument("hubName");
      RequestStateHelper.instance().dispose(hubName, result);
    } else if(call.method.equals("disconnect")) {
      String hubName = call.argument("hubName");
      RequestStateHelper.instance().dispose(hubName, result);
    } else if(call.method.equals("resetAll")) {
      RequestStateHelper.instance().reset();
      result.success(null);
    } else {
      // report the method as not implemented
      result.notImplemented();
    }
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
      // Clears the handler so Dart calls no longer reach this instance; the channel field itself
      // is kept.
      channel.setMethodCallHandler(null);
  }
}
