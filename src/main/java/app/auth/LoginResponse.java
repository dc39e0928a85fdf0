package app.auth;

import app.audit.model.ApiError;

/**
 * Credentials or error may each be null; check both before using tokens.
 */
public class LoginResponse {

    @he.c_2("credentials")
    @he.a_2
    private AuthTokens credentials;

    @he.c_2("error")
    @he.a_2
    private ApiError error;

    @he.c_2("login_policy_evaluation")
    @he.a_2
    private LoginPolicy loginPolicyEvaluation;

    public LoginResponse() {
    }

    public AuthTokens getCredentials() {
        return credentials;
    }

    public ApiError getError() {
        return error;
    }
}
