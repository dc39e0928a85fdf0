/*
 * Adapts a Flutter MethodCall and its MethodChannel.Result to this package's call type. Argument
 * and method lookups read straight from the Flutter call, while success and error pass through
 * ForwardingResult to the inner ResultAdapter, which answers the Flutter result at once.
 */
package channel;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ChannelMethodCall extends ForwardingResult {
    final MethodCall call;
    public final ResultAdapter adapter;

    public ChannelMethodCall(MethodCall call, MethodChannel.Result result) {
        this.call = call;
        this.adapter = new ResultAdapter(result);
    }

    @Override
    public <T> T getArgument(String key) {
        return call.argument(key);
    }

    @Override
    public boolean hasArgument(String key) {
        return call.hasArgument(key);
    }

    @Override
    public String getMethod() {
        return call.method;
    }

    @Override
    public MethodResult getDelegate() {
        return adapter;
    }

    /**
     * Inner adapter that sends each reply to Flutter immediately and stores nothing.
     */
    class ResultAdapter implements MethodResult {
        final MethodChannel.Result result;

        ResultAdapter(MethodChannel.Result result) {
            this.result = result;
        }

        @Override
        public void success(Object result) {
            // The this. prefix is needed because the parameter named result hides the field of the
            // same name.
            this.result.success(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            result.error(errorCode, errorMessage, errorDetails);
        }
    }
}
