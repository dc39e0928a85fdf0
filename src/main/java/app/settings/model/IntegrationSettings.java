/*
 * Integration strings, including an API address and key, read from mixed-case JSON keys that Gson
 * matches exactly; each is null if its key is missing.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntegrationSettings {

    @SerializedName("Region")
    @Expose
    private String region;

    @SerializedName("Size")
    @Expose
    private String size;

    @SerializedName("GroupNamePrefix")
    @Expose
    private String groupNamePrefix;

    @SerializedName("university_url")
    @Expose
    private String universityUrl;

    @SerializedName("School_URL")
    @Expose
    private String schoolURL;

    @SerializedName("API_URL")
    @Expose
    private String apiUrl;

    @SerializedName("API_KEY")
    @Expose
    private String apiKey;

    public String getUniversityUrl() {
        return universityUrl;
    }
}
