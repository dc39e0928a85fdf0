package signalr;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

/**
 * The native side of SignalRPlugin's engine: the plugin attaches it with itself. Its callers show
 * no more than that, so it only keeps the binding of the engine it is attached to.
 */
public class NativeEventBridge {
    private FlutterPluginBinding binding;

    public void onAttachedToEngine(FlutterPluginBinding binding) {
        this.binding = binding;
    }
}
