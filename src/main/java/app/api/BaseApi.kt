package app.api

import app.helpers.KioskPrefsHelper
import app.network.ApiClient2
import app.network.ApiService
import app.session.AppSession

/**
 * Base class for API wrappers -- provides access to the
 * Retrofit service, the access token, and the current employee ID.
 *
 * Every domain API class (GuestApi, RosterApi, VolunteerRequestApi, etc.)
 * extends this and delegates to [apiClient] directly.
 */
open class BaseApi {

    /** The Retrofit ApiService instance. */
    val apiClient: ApiService by lazy {
        ApiClient2.getService()
    }

    /** Access token of the current session. */
    val accessToken: String by lazy {
        // Read once on first access and kept for this instance's lifetime, so a later session
        // change needs a new wrapper instance.
        AppSession.getInstance().accessToken
    }

    /**
     * The current employee/instructor ID.
     * Read from [KioskPrefsHelper.getCurrentUserId].
     */
    val employeeId: String by lazy {
        // Captured once in the same way as the token.
        KioskPrefsHelper.getCurrentUserId()
    }
}
