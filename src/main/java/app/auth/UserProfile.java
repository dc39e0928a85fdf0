/*
 * Gson model of the user object inside AuthTokens: identity, organization and center ids, role,
 * consent flags, access flags and three int ids. Unlike UserInfo it is not Parcelable and uses
 * boxed types only. Every missing or null JSON value therefore stays null instead of becoming 0 or
 * false, and callers must null-check before unboxing.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class UserProfile {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("organization_id")
    @Expose
    private String organizationId;
    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives. That can be a string, a
     * number (by default a Double), a map or a list, so callers must check the type before
     * casting.
     */
    @SerializedName("zone_id")
    @Expose
    private Object zoneId;
    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("center_name")
    @Expose
    private String centerName;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("tandc_accepted")
    @Expose
    private Boolean tandcAccepted;
    @SerializedName("privacy_accepted")
    @Expose
    private Boolean privacyAccepted;
    @SerializedName("can_access_signalr")
    @Expose
    private Boolean canAccessSignalr;
    @SerializedName("can_renew")
    @Expose
    private Boolean canRenew;
    @SerializedName("time_zone_id")
    @Expose
    private Integer timeZoneId;
    @SerializedName("culture_id")
    @Expose
    private Integer cultureId;
    @SerializedName("currency_id")
    @Expose
    private Integer currencyId;

    public UserProfile() {
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCenterId() {
        return centerId;
    }

    public String getCenterName() {
        return centerName;
    }

    public Integer getCultureId() {
        return cultureId;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public String getId() {
        return id;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getRole() {
        return role;
    }

    /**
     * Returns the boxed value, so a caller that tests it directly in an if statement throws
     * NullPointerException when the key was absent.
     */
    public Boolean getTandcAccepted() {
        return tandcAccepted;
    }

    public Integer getTimeZoneId() {
        return timeZoneId;
    }

    public String getUsername() {
        return username;
    }
}
