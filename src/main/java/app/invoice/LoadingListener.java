/*
 * A single callback that switches a loading state on or off.
 */
package app.invoice;

public interface LoadingListener {
    void setLoading(boolean isLoading);
}
