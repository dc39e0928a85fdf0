package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The organisation's web domain. When base_url is set, the kiosk page that mirror mode opens is
 * under it.
 */
public class DomainSettings {

    @SerializedName("base_url")
    @Expose
    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }
}
