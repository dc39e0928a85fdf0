package installations;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.android.gms.tasks.Task;

/**
 * Supplies the installation ID and an auth token, each wrapped in Task.
 */
public interface InstallationSource {
    Task<String> getId();

    /**
     * forceRefresh is passed through as given; this interface sets no default.
     */
    Task<InstallationTokenResult> getAuthToken(boolean forceRefresh);
}
