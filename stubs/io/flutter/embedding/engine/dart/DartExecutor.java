// Stand-in for Flutter's DartExecutor (Flutter is not served). There is no Dart VM: the handlers
// that the app sets on its channels are kept by name, a run or test plays the Dart side through
// callFromDart (the handler's answer comes back in the returned Reply), and every call the app
// sends to the Dart side is kept in sent() for it to read, and answer where the app waits.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
    private final List<Sent> sent = new ArrayList<>();
    private DartEntrypoint entrypoint;

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        entrypoint = dartEntrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public synchronized void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result result) {
        sent.add(new Sent(channel, method, arguments, result));
    }

    @Override
    public synchronized void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        if (handler == null) {
            streamHandlers.remove(channel);
        } else {
            streamHandlers.put(channel, handler);
        }
    }

    /** The calls the app has sent to the Dart side so far, oldest first. */
    public synchronized List<Sent> sent() {
        return new ArrayList<>(sent);
    }

    /**
     * Plays a call of the Dart side on a channel: the app's handler gets it on this thread, and
     * its answer, now or later, lands in the returned Reply. No handler answers notImplemented,
     * as Flutter does for a channel that nothing listens on.
     */
    public Reply callFromDart(String channel, String method, Object arguments) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        Reply reply = new Reply();
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** Plays the Dart side listening on an event channel; the events land in the returned sink. */
    public Events listenFromDart(String channel, Object arguments) {
        EventChannel.StreamHandler handler;
        synchronized (this) {
            handler = streamHandlers.get(channel);
        }
        Events events = new Events();
        if (handler != null) {
            handler.onListen(arguments, events);
        }
        return events;
    }

    /** One call the app sent to the Dart side. */
    public static final class Sent {
        public final String channel;
        public final String method;
        public final Object arguments;
        /** Where the app waits for the Dart side's answer, or null. */
        public final MethodChannel.Result result;

        Sent(String channel, String method, Object arguments, MethodChannel.Result result) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
            this.result = result;
        }

        @Override
        public String toString() {
            return channel + " " + method + " " + arguments;
        }
    }

    /** The answer of the app's handler to a call from the Dart side. */
    public static final class Reply implements MethodChannel.Result {
        private boolean answered;
        private Object value;
        private String errorCode;
        private String errorMessage;
        private boolean notImplemented;

        public synchronized boolean isAnswered() {
            return answered;
        }

        public synchronized Object value() {
            return value;
        }

        public synchronized String errorCode() {
            return errorCode;
        }

        public synchronized String errorMessage() {
            return errorMessage;
        }

        public synchronized boolean isNotImplemented() {
            return notImplemented;
        }

        @Override
        public synchronized void success(Object result) {
            answered = true;
            value = result;
        }

        @Override
        public synchronized void error(String code, String message, Object details) {
            answered = true;
            errorCode = code;
            errorMessage = message;
        }

        @Override
        public synchronized void notImplemented() {
            answered = true;
            notImplemented = true;
        }

        @Override
        public synchronized String toString() {
            if (!answered) return "(no answer)";
            if (notImplemented) return "notImplemented";
            if (errorCode != null) return "error " + errorCode + ": " + errorMessage;
            return String.valueOf(value);
        }
    }

    /** The events an event channel has sent to the Dart side. */
    public static final class Events implements EventChannel.EventSink {
        public final List<Object> events = new ArrayList<>();

        @Override
        public synchronized void success(Object event) {
            events.add(event);
        }

        @Override
        public synchronized void error(String code, String message, Object details) {
            events.add("error " + code + ": " + message);
        }

        @Override
        public synchronized void endOfStream() {
        }
    }

    /** Which Dart function the engine runs; the stand-in only records it. */
    public static final class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }
}
