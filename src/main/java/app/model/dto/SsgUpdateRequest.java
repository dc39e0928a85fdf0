package app.model.dto;

import annotation.SerializedName;

/**
 * Credentials are nested under the "Authorization" key.
 */
public class SsgUpdateRequest {

    @SerializedName("SSG")
    private double SSG;

    @SerializedName("Authorization")
    private LoginRequest credentials;

    public void setCredentials(LoginRequest credentials) {
        this.credentials = credentials;
    }

    public void setSSG(double SSG) {
        this.SSG = SSG;
    }
}
