package callbacks;

/**
 * Told once the Dart side has renewed the access token.
 */
public interface RefreshCallback {
    void onRefresh();
}
