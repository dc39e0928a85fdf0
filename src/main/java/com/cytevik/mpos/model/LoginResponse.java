/*
 * Result of a sign-in call as parsed by Gson: an authentication flag, access, web API and SignalR
 * tokens, user, organization, account, center and role data, time zone and currency ids, an
 * is_tandc_accepted flag and an API URL, plus nested objects for additional_info, user and error.
 * The JSON mixes snake_case, PascalCase and camelCase keys, so each @SerializedName must match the
 * server's spelling exactly or its field stays at its default. Several names recur at top level
 * and inside user or additional_info, for example ApiUrl and api_url; they bind to separate fields
 * and nothing here keeps them in step.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("additional_info")
    private AdditionalInfo additionalInfo;
    @SerializedName("user")
    private UserInfo user;
    @SerializedName("error")
    private ErrorBody error;

    // The sign-in result of the employee API: tokens, user, organisation and center.
    @SerializedName("is_authenticated")
    private boolean authenticated;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("webapi_token")
    private String webApiToken;
    @SerializedName("SignalRToken")
    private String signalRToken;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("OrganizationId")
    private String organizationId;
    @SerializedName("AccountName")
    private String accountName;
    /**
     * Key is camelCase centerId, unlike the PascalCase keys around it; UserInfo has its own
     * center_id.
     */
    @SerializedName("centerId")
    private String centerId;
    @SerializedName("CenterName")
    private String centerName;
    @SerializedName("RoleName")
    private String roleName;
    /**
     * Boxed Integer, so a missing or null TimeZoneId gives null and unboxing it throws
     * NullPointerException, whereas UserInfo's int time_zone_id reads 0.
     */
    @SerializedName("TimeZoneId")
    private Integer timeZoneId;
    @SerializedName("CurrencyId")
    private Integer currencyId;
    /**
     * Comes from is_tandc_accepted and is separate from the user's
     * is_accepted_terms_and_conditions; the two flags can disagree.
     */
    @SerializedName("is_tandc_accepted")
    private boolean tAndCAccepted;
    @SerializedName("ApiUrl")
    private String apiUrl;

    public boolean isAuthenticated() {
        return authenticated;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getWebApiToken() {
        return webApiToken;
    }

    public String getSignalRToken() {
        return signalRToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getOrganizationId() {
        return organizationId;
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

    public String getRoleName() {
        return roleName;
    }

    public Integer getTimeZoneId() {
        return timeZoneId;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public boolean isTAndCAccepted() {
        return tAndCAccepted;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public ErrorBody getError() {
        return error;
    }

    public UserInfo getUser() {
        return user;
    }

    /**
     * Nested additional_info object with a SignalR URL, an API URL and a SignalR token; it has no
     * getters.
     */
    public static class AdditionalInfo {

        @SerializedName("signalr_url")
        private String signalrUrl;
        @SerializedName("api_url")
        private String apiUrl;
        @SerializedName("signalr_token")
        private String signalrToken;
    }

    /**
     * Nested user object; only its id and terms flag have getters, and its culture, time zone and
     * currency ids are ints, so missing keys read 0 rather than null.
     */
    public static class UserInfo {

        @SerializedName("id")
        private String id;
        @SerializedName("org_id")
        private String orgId;
        @SerializedName("zone_id")
        private String zoneId;
        @SerializedName("login_user_type")
        private String loginUserType;
        @SerializedName("account_name")
        private String accountName;
        @SerializedName("user_name")
        private String userName;
        @SerializedName("role_name")
        private String roleName;
        @SerializedName("center_id")
        private String centerId;
        @SerializedName("is_accepted_terms_and_conditions")
        private boolean isAcceptedTermsAndConditions;
        @SerializedName("culture_id")
        private int cultureId;
        @SerializedName("time_zone_id")
        private int timeZoneId;
        @SerializedName("currency_id")
        private int currencyId;
        @SerializedName("center_name")
        private String centerName;

        public String getId() {
            return id;
        }

        public boolean isAcceptedTermsAndConditions() {
            return isAcceptedTermsAndConditions;
        }
    }

    /**
     * Error object whose single key is Message; getError returns null when the reply has no error
     * key.
     */
    public static class ErrorBody {

        @SerializedName("Message")
        private String message;
    }

}
