/*
 * Persists a successful AuthResult so later code can run as the signed-in user. Token values go to
 * SecurePreferences and the AppSession, while profile, center and locale values go to
 * PreferenceUtil under fixed keys. After storing, it reports device info and a login analytics
 * event. It then settles the API base URL: it prefers the one in the response, falls back to the
 * current configuration, and finally uses a fixed default.
 */
package app.session

import android.text.TextUtils
import app.analytics.Analytics
import app.auth.AuthResult
import com.cytevik.mpos.util.AppUtils
import com.cytevik.mpos.util.PreferenceUtil
import com.cytevik.mpos.util.SecurePreferences
import com.cytevik.mpos.util.TimeZoneMapper
import app.common.ids.ConfigManager
import app.common.ids.EnvironmentType

object LoginSaver {

    @JvmStatic
    fun saveLogin(response: AuthResult) {
        val userProfileResponse = response.userInfo.user
        val serverUrlResponse = response.userInfo.additionalInfo
        val centerId = response.userInfo.user.centerId

        // The stored access token already carries the bearer prefix, so token abc becomes "bearer
        // abc"; the same string goes to the session and to both access_token keys.
        val accessToken = "bearer ${response.accessToken}"
        val tokenType = "bearer"

        // The refresh token is kept under sso_token_base.
        SecurePreferences.getInstance().putString("sso_token_base", response.refreshToken)
        AppSession.getInstance().setAccessToken(accessToken)
        // The signalrToken value is passed to setLanguage and is also stored as signal_r_token
        // below.
        AppSession.getInstance().setLanguage(serverUrlResponse.signalrToken)

        PreferenceUtil.putBoolean("is_terms_verified", userProfileResponse.isAcceptedTermsAndConditions)
        SecurePreferences.getInstance().putString("userName", userProfileResponse.userName)
        SecurePreferences.getInstance().putString("logout_url", response.logoutUrl)
        SecurePreferences.getInstance().putString("access_token", accessToken)
        SecurePreferences.getInstance().putString("access_token_base", accessToken)
        SecurePreferences.getInstance().putString("signal_r_token", serverUrlResponse.signalrToken)
        PreferenceUtil.putString("token_type", tokenType)
        // Every login clears guest mode.
        PreferenceUtil.putBoolean("is_guest_mode_enabled", false)
        PreferenceUtil.putString("CenterId", centerId)
        // IsAuthenticated takes isTokenSuccess from the response rather than being forced to true.
        PreferenceUtil.putBoolean("IsAuthenticated", response.isTokenSuccess)

        val timeZoneId = userProfileResponse.timeZoneId
        // Both the numeric time zone id and the id string that TimeZoneMapper maps it to are
        // stored.
        val timeZone = TimeZoneMapper.getTimeZoneId(timeZoneId)
        PreferenceUtil.putInt("timezone_id", timeZoneId)
        PreferenceUtil.putString("timeZone", timeZone)
        PreferenceUtil.putString("userId", userProfileResponse.userId)
        PreferenceUtil.putString("accountName", userProfileResponse.accountName)
        PreferenceUtil.putString("roleName", userProfileResponse.roleName)
        PreferenceUtil.putString("CenterName", userProfileResponse.centerName)
        PreferenceUtil.putString("OrganizationId", userProfileResponse.orgId)
        PreferenceUtil.putInt("CurrencyId", userProfileResponse.currencyId)
        PreferenceUtil.putInt("CultureId", userProfileResponse.cultureId)
        // accountName is stored a second time under name, and orgId is stored under id and
        // company_id as well as OrganizationId.
        PreferenceUtil.putString("name", userProfileResponse.accountName)
        PreferenceUtil.putString("id", userProfileResponse.orgId)
        PreferenceUtil.putString("company_id", userProfileResponse.orgId)

        // These run after every value above has been written.
        AppUtils.sendDeviceInfo()
        Analytics.getInstance().trackEvent("app-login")

        var serverUrl = serverUrlResponse.apiUrl
        // An empty apiUrl is replaced from the current configuration: its custom URL for a CUSTOM
        // environment, otherwise the URL ConfigManager gives for that environment type.
        if (TextUtils.isEmpty(serverUrl)) {
            if (ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType() == EnvironmentType.CUSTOM) {
                serverUrl = ConfigManager.getInstance().getCurrentConfiguration().getCustomUrl()
            } else {
                serverUrl = ConfigManager.getInstance()
                        .getUrl(ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType())
            }
        }
        // If the configuration also yields nothing, a fixed default address is used; the stored
        // api_url and the base URL passed to AppUtils always end up the same.
        PreferenceUtil.putString(
            "api_url",
            if (!TextUtils.isEmpty(serverUrl)) serverUrl else "https://api.pos-service.example/"
        )
        AppUtils.setBaseUrl(if (TextUtils.isEmpty(serverUrl)) "https://api.pos-service.example/" else serverUrl)
    }
}
