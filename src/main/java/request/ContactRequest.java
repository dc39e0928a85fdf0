/*
 * A request body with sms and email values, which Gson serializes under those keys. A field left
 * unset stays null.
 */
package request;

import com.google.gson.annotations.SerializedName;

public class ContactRequest {
    @SerializedName("sms")
    private String sms;

    @SerializedName("email")
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }
}
