package app.addons;

/**
 * Implemented by UI that shows a busy state while a request is in flight.
 */
public interface LoadingListener {
    /**
     * @param loading true if loading
     */
    void setLoading(boolean loading);
}
