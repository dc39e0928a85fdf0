/*
 * Callbacks the login presenter uses to report loading state, received tokens, failures and
 * messages.
 */
package presenter;

public interface LoginView {
    void setLoading(boolean status);

    void onTokenReceived(String accessToken);

    void onLoginFailed();

    void showSuccess(boolean status);

    void showError(String message);
}
