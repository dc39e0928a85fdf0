package app.auth;

/**
 * No setters, and every field is a boxed or reference type, so unset fields are null.
 */
public class UserProfile {
    @he.c_2("id")
    @he.a_2
    private String id;
    @he.c_2("first_name")
    @he.a_2
    private String firstName;
    @he.c_2("last_name")
    @he.a_2
    private String lastName;
    @he.c_2("username")
    @he.a_2
    private String username;
    @he.c_2("account_name")
    @he.a_2
    private String accountName;
    @he.c_2("organization_id")
    @he.a_2
    private String organizationId;
    /**
     * Typed as Object with no getter, so this class does not fix its shape.
     */
    @he.c_2("zone_id")
    @he.a_2
    private Object zoneId;
    @he.c_2("center_id")
    @he.a_2
    private String centerId;
    @he.c_2("center_name")
    @he.a_2
    private String centerName;
    @he.c_2("role")
    @he.a_2
    private String role;
    @he.c_2("tandc_accepted")
    @he.a_2
    private Boolean tandcAccepted;
    @he.c_2("privacy_accepted")
    @he.a_2
    private Boolean privacyAccepted;
    @he.c_2("can_access_signalr")
    @he.a_2
    private Boolean canAccessSignalr;
    @he.c_2("can_renew")
    @he.a_2
    private Boolean canRenew;
    @he.c_2("time_zone_id")
    @he.a_2
    private Integer timeZoneId;
    @he.c_2("culture_id")
    @he.a_2
    private Integer cultureId;
    @he.c_2("currency_id")
    @he.a_2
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

    /**
     * Boxed Integer may be null; assigning it to an int unboxes it and throws
     * NullPointerException.
     */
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
     * A null result means unset rather than false, and unboxing it throws.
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
