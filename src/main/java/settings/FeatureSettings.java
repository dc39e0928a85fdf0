package settings;

import com.google.gson.annotations.SerializedName;

/**
 * The feature switch that groups a therapist's services in an invoice; null until the server sends
 * it.
 */
public class FeatureSettings {

    @SerializedName("enabled")
    private Boolean enabled;

    public Boolean isEnabled() {
        return enabled;
    }
}
