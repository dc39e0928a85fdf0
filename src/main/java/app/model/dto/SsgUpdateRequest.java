/*
 * Gson request body carrying an SSG number, with LoginRequest credentials nested under the key
 * Authorization.
 */
package app.model.dto;



public class SsgUpdateRequest {

    @com.google.gson.annotations.SerializedName("SSG")
    private double SSG;

    @com.google.gson.annotations.SerializedName("Authorization")
    private LoginRequest credentials;

    public void setCredentials(LoginRequest credentials) {
        this.credentials = credentials;
    }

    public void setSSG(double SSG) {
        this.SSG = SSG;
    }
}
