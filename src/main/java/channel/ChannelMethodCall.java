package channel;

import do_.i_2;
import do_.j_2;

/**
 * Call that answers straight to the given result instead of storing it.
 */
public class ChannelMethodCall extends ForwardingResult {
    final i_2 call;
    public final ResultAdapter adapter;

    public ChannelMethodCall(i_2 call, j_2.d_2 result) {
        this.call = call;
        this.adapter = new ResultAdapter(result);
    }

    @Override
    public <T> T getArgument(String key) {
        return call.a(key);
    }

    @Override
    public boolean hasArgument(String key) {
        return call.c(key);
    }

    @Override
    public String getMethod() {
        return call.a;
    }

    @Override
    public MethodResult getDelegate() {
        return adapter;
    }

    /**
     * Turns success and error into a and b calls on the wrapped result, unchanged.
     */
    class ResultAdapter implements MethodResult {
        final j_2.d_2 result;

        ResultAdapter(j_2.d_2 result) {
            this.result = result;
        }

        @Override
        public void success(Object result) {
            this.result.a(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            result.b(errorCode, errorMessage, errorDetails);
        }
    }
}
