/*
 * Gson model for the ids_details block of IdsErrorResponse, holding two authority strings and an
 * enabled flag.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class IdsInfo {

    @SerializedName("ids_authority")
    @Expose
    private String idsAuthority;
    @SerializedName("m_ids_authority")
    @Expose
    private String mIdsAuthority;
    /**
     * This is a boxed Boolean, so it is null when the key is missing, and unboxing it directly
     * would throw.
     */
    @SerializedName("is_ids_enabled")
    @Expose
    private Boolean isIdsEnabled;

    public String getIdsAuthority() {
        return idsAuthority;
    }

    public Boolean getIsIdsEnabled() {
        return isIdsEnabled;
    }

    public String getMIdsAuthority() {
        return mIdsAuthority;
    }

}
