/*
 * Wraps the guest-settings and roster-search API calls and exposes their outcomes as read-only
 * LiveData. Both calls set loadingData to true when they start and to false in each callback.
 * fetchSettings always ends with a settings value, putting an empty one in place of an error, so
 * the screen can carry on. searchRoster routes each outcome to either rosterData or errorData.
 * resetRoster clears the last roster and the loading flag.
 */
package roster.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.model.RosterSearchResponse
import app.helpers.isNotNotFound
import app.helpers.toResultInfo
import app.model.ApiError
import app.network.ApiError as NetworkApiError
import app.network.BaseCallback
import app.ui.base.TipsViewModel
import com.cytevik.mpos.model.GuestSettingsResponse

class RosterSearchViewModel : TipsViewModel() {
    private val settingsLiveData = MutableLiveData<GuestSettingsResponse>()
    private val rosterLiveData = MutableLiveData<RosterSearchResponse>()
    private val errorLiveData = MutableLiveData<ApiError>()
    private val loadingLiveData = MutableLiveData<Boolean>()

    val settingsData: LiveData<GuestSettingsResponse> = settingsLiveData
    val rosterData: LiveData<RosterSearchResponse> = rosterLiveData
    val errorData: LiveData<ApiError> = errorLiveData
    val loadingData: LiveData<Boolean> = loadingLiveData

    fun fetchSettings(context: Context?, centerId: String?) {
        loadingLiveData.value = true
        apiService.getGuestSettings(centerId).enqueue(object : BaseCallback<GuestSettingsResponse>(context) {
            override fun onError(error: Throwable) {
                loadingLiveData.value = false
                // Failures become settings with null guestSettings instead of an error, so the
                // fragment still sets up its views, with the across-centers checkbox hidden.
                settingsLiveData.value = GuestSettingsResponse().apply { this.guestSettings = null }
            }

            override fun onApiError(apierror: NetworkApiError) {
                loadingLiveData.value = false
                settingsLiveData.value = GuestSettingsResponse().apply { this.guestSettings = null }
            }

            override fun onSuccess(response: GuestSettingsResponse?) {
                loadingLiveData.value = false
                settingsLiveData.value = response!!
            }
        })
    }

    fun searchRoster(context: Context?, searchValue: String, centerId: String?, take: Int, page: Int) {
        loadingLiveData.value = true
        apiService.searchRoster(searchValue, centerId, take, page).enqueue(object : BaseCallback<RosterSearchResponse>(context) {
            override fun onError(error: Throwable) {
                loadingLiveData.value = false
                // Failures that are not API errors are reported with code -1 and the exception's
                // message.
                errorLiveData.value = ApiError(-1, error.message)
            }

            override fun onApiError(apierror: NetworkApiError) {
                loadingLiveData.value = false
                errorLiveData.value = ApiError(apierror.code, apierror.message)
            }

            override fun onSuccess(response: RosterSearchResponse?) {
                loadingLiveData.value = false
                val error = response?.error
                // An error payload that passes isNotNotFound goes to errorData; otherwise the
                // whole response goes to rosterData, where an empty guest list shows the
                // no-results message.
                if (error != null && error.isNotNotFound()) {
                    errorLiveData.value = error.toResultInfo()
                } else {
                    rosterLiveData.value = response
                }
            }
        })
    }

    fun resetRoster() {
        // Observers receive this null as an empty response, which on page 1 shows the hint or the
        // no-results message.
        rosterLiveData.value = null
        loadingLiveData.value = false
    }
}
