package auth;

import com.google.android.gms.tasks.Task;

/**
 * An interface for services that provide authentication tokens.
 */
public interface TokenProvider {
    /**
     * Listener type passed to {@link #setTokenListener(TokenListener)}.
     */
    public static interface TokenListener {
    }

    /**
     * Sets the auth token listener
     */
    public void setTokenListener(TokenListener listener);

    /**
     * Requests an auth token.
     */
    public Task<String> requestToken();

    /**
     * Get the auth token for the user.
     */
    public String getToken();
}
