package app.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying a captured signature.
 */
public class SignatureRequest {

    @SerializedName("signature")
    private String signature;

    /**
     * Stores the reference as given; null is accepted without a check.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }
}
