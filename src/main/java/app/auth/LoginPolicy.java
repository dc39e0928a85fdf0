/*
 * Gson model of the login_policy_evaluation block held by LoginResponse; its boxed fields stay
 * null whenever the JSON leaves them out.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LoginPolicy {

    @SerializedName("allowlogin")
    @Expose
    private Boolean allowlogin;
    @SerializedName("passwordexpiryreminder")
    @Expose
    private Boolean passwordexpiryreminder;
    @SerializedName("policyaction")
    @Expose
    private Integer policyaction;
    @SerializedName("policyactiondata")
    @Expose
    private String policyactiondata;
}
