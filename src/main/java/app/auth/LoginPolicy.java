package app.auth;

/**
 * Boxed fields stay null when unset; unboxing them directly throws.
 */
public class LoginPolicy {

    @he.c_2("allowlogin")
    @he.a_2
    private Boolean allowlogin;
    @he.c_2("passwordexpiryreminder")
    @he.a_2
    private Boolean passwordexpiryreminder;
    @he.c_2("policyaction")
    @he.a_2
    private Integer policyaction;
    @he.c_2("policyactiondata")
    @he.a_2
    private String policyactiondata;
}
