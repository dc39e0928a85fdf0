/*
 * Declares the two login actions a view can start: requesting an OTP and logging in.
 */
package presenter;

public interface LoginPresenter {
    void requestOtp(String userName, String password, String otpOption);

    void login(String userName, String password);
}
