// Stand-in for Flutter's BinaryMessenger (Flutter is not served). There is no Dart VM: a channel
// registers its handler here by name, and what the app sends towards Dart is kept in the
// messenger (see DartExecutor) for a run or a test to read.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sets (or with null clears) the handler that calls from the Dart side on this channel reach. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Keeps a call that the app sends to the Dart side; result, if given, waits for its answer. */
    void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result result);

    /** Sets (or with null clears) the stream handler of an event channel. */
    void setStreamHandler(String channel, EventChannel.StreamHandler handler);
}
