/*
 * Represents a call described by a plain map whose reply is stored instead of sent. Arguments, and
 * the method name taken from the "method" key, are read from the map, and success and error land
 * in PendingResult through ForwardingResult. Once the handler has replied, callers copy the stored
 * reply out with toResultMap, toErrorMap, replyError or the add methods, and the add methods skip
 * calls marked noResult.
 */
package channel;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapMethodCall extends ForwardingResult {
    final PendingResult pendingResult = new PendingResult();
    final Map<String, Object> arguments;
    final boolean noResult;

    public MapMethodCall(Map<String, Object> arguments,
                         boolean noResult) {
        this.arguments = arguments;
        this.noResult = noResult;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getArgument(String key) {
        // Unchecked cast, so a value of the wrong type fails only where the caller assigns it; a
        // missing key gives null.
        return (T) arguments.get(key);
    }

    @Override
    public boolean hasArgument(String key) {
        return arguments.containsKey(key);
    }

    @Override
    public String getMethod() {
        return (String) arguments.get("method");
    }

    @Override
    public boolean isNoResult() {
        return noResult;
    }

    @Override
    public MethodResult getDelegate() {
        return pendingResult;
    }

    /**
     * Nests the stored error under "error": for example, error("E1", "bad", null) gives
     * {error={code=E1, message=bad, data=null}}. All three values are null if error was never
     * called.
     */
    public Map<String, Object> toErrorMap() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> error = new HashMap<>();
        error.put("code", pendingResult.errorCode);
        error.put("message", pendingResult.errorMessage);
        error.put("data", pendingResult.errorDetails);
        map.put("error", error);
        return map;
    }

    public Map<String, Object> toResultMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("result", pendingResult.result);
        return map;
    }

    public void replyError(MethodChannel.Result result) {
        result.error(
                pendingResult.errorCode,
                pendingResult.errorMessage,
                pendingResult.errorDetails
        );
    }

    public void addErrorTo(List<Map<String, Object>> results) {
        if (!isNoResult()) {
            results.add(toErrorMap());
        }
    }

    public void addResultTo(List<Map<String, Object>> results) {
        if (!isNoResult()) {
            results.add(toResultMap());
        }
    }

    // Keeps the reported result or error so it can be collected later.
    public class PendingResult implements MethodResult {
        /**
         * Stays null until success is called, and error leaves it unchanged, so a result and an
         * error can both be held.
         */
        Object result;
        String errorCode;
        String errorMessage;
        Object errorDetails;

        @Override
        public void success(Object result) {
            this.result = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.errorDetails = errorDetails;
        }
    }
}
