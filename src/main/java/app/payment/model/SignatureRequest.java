package app.payment.model;

import he.c_2;

/**
 * Request body carrying a captured signature.
 */
public class SignatureRequest {

    @c_2("signature")
    private String signature;

    /**
     * Stores the reference as given; null is accepted without a check.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }
}
