package installations;

import com.google.firebase.installations.g_2;

import lb.i_2;

/**
 * Supplies the installation ID and an auth token, each wrapped in i_2.
 */
public interface InstallationSource {
    i_2<String> getId();

    /**
     * forceRefresh is passed through as given; this interface sets no default.
     */
    i_2<g_2> getAuthToken(boolean forceRefresh);
}
