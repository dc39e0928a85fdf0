/*
 * Gson login body sent under UserName and Password, with GrantType fixed to 0 by the constructor.
 */
package app.model.dto;



public class LoginRequest {

    @com.google.gson.annotations.SerializedName("UserName")
    private String userName;
    @com.google.gson.annotations.SerializedName("Password")
    private String password;
    @com.google.gson.annotations.SerializedName("GrantType")
    private int grantType;

    public LoginRequest(String userName, String password) {
        this.userName = userName;
        this.password = password;
        grantType = 0;
    }
}
