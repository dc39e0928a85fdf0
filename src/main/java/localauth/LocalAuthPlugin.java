/*
 * Flutter plugin that answers biometric authentication calls from Dart without any platform check,
 * registering its handler on attach and removing it on detach.
 */
package localauth;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * Every biometric request is answered with FALSE; any other method name is passed to result.notImplemented()
 * instead.
 */
public class LocalAuthPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
  private MethodChannel channel;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    // The Dart side must call this same channel name for its messages to reach this handler.
    channel = new MethodChannel(
      binding.getFlutterEngine().getDartExecutor(),
      "localauthplugin"
    );

    channel.setMethodCallHandler(this);
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    // Removes the handler so the detached engine stops calling into this instance.
    channel.setMethodCallHandler(null);
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("authenticateWithBiometrics")) {
      result.success(Boolean.FALSE);
    } else {
      result.notImplemented();
    }
  }
}
