/*
 * Top-level Gson model of a login reply: credentials carrying the tokens, an ApiError, and a
 * LoginPolicy evaluation. Each of the three is null when its key is absent from the JSON.
 */
package app.auth;

import app.audit.model.ApiError;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LoginResponse {

    @SerializedName("credentials")
    @Expose
    private AuthTokens credentials;

    @SerializedName("error")
    @Expose
    private ApiError error;

    @SerializedName("login_policy_evaluation")
    @Expose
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
