/*
 * Gson model for three private-label strings. Each is mapped to a snake_case JSON key and read
 * through a getter, and a key missing from the JSON leaves its field null.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandingSettings {

    @Expose
    @SerializedName("private_label")
    private String privateLabel;


    @Expose
    @SerializedName("private_label_2")
    private String privateLabel2;


    @Expose
    @SerializedName("private_label_3")
    private String privateLabel3;
    public String getPrivateLabel() {
        return privateLabel;
    }

    public String getPrivateLabel2() {
        return privateLabel2;
    }

    public String getPrivateLabel3() {
        return privateLabel3;
    }

}
