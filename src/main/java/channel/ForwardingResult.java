/*
 * Sends every success and error to the MethodResult that a subclass returns from getDelegate, so
 * each subclass decides where replies end up.
 */
package channel;

public abstract class ForwardingResult extends MethodCall {

    @Override
    public void success(Object result) {
        getDelegate().success(result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        getDelegate().error(errorCode, errorMessage, errorDetails);
    }

    protected abstract MethodResult getDelegate();
}
