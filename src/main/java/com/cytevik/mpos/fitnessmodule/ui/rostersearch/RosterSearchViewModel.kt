/*
 * Runs two network requests through scheduleApiRepository and exposes their results to the UI
 * through read-only LiveData backed by private mutable fields. Each request sets apiLoading to
 * true before enqueueing and back to false in every callback. A failed guest settings request
 * still delivers a settings object, with null guestSettings, so observers get a value either way.
 * Roster search failures of any kind go to apiError, and resetRosterSearch clears the stored
 * result between searches.
 */
package com.cytevik.mpos.fitnessmodule.ui.rostersearch

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cytevik.mpos.fitnessmodule.data.model.RosterSearchResponse
import com.cytevik.mpos.fitnessmodule.data.model.common.ApiError
import com.cytevik.mpos.fitnessmodule.ui.base.BaseViewModel
import com.cytevik.mpos.fitnessmodule.utils.isValidError
import com.cytevik.mpos.model.GuestSettingsResponse
import com.cytevik.mpos.network.APIError
import com.cytevik.mpos.network.ApiCallback

class RosterSearchViewModel : BaseViewModel() {

    private val _questSearchSettingsForCenter = MutableLiveData<GuestSettingsResponse>()
    private val _rosterSearchResponse = MutableLiveData<RosterSearchResponse>()
    private val _apiError = MutableLiveData<ApiError>()
    private val _apiLoading = MutableLiveData<Boolean>()

    val questSearchSettingsForCenter: LiveData<GuestSettingsResponse>
        get() = _questSearchSettingsForCenter
    val rosterSearchResponse: LiveData<RosterSearchResponse>
        get() = _rosterSearchResponse
    val apiError: LiveData<ApiError>
        get() = _apiError
    val apiLoading: LiveData<Boolean>
        get() = _apiLoading

    /**
     * On any failure this posts a fresh GuestSettingsResponse with guestSettings set to null
     * instead of reporting an error.
     */
    fun callGuestSearchSettingsForParticularCenter(context: Context?, centerId: String?) {
        _apiLoading.value = true
        scheduleApiRepository.getGuestSearchSettingsForParticularCenter(centerId).enqueue(object : ApiCallback<GuestSettingsResponse>(context) {
            override fun onSuccess(response: GuestSettingsResponse?) {
                _apiLoading.value = false
                // A successful callback with a null body throws here.
                _questSearchSettingsForCenter.value = response!!
            }

            override fun onApiError(apierror: APIError) {
                _apiLoading.value = false
                val settings = GuestSettingsResponse()
                settings.guestSettings = null
                _questSearchSettingsForCenter.value = settings
            }

            override fun onApiError(error: Throwable) {
                _apiLoading.value = false
                val settings = GuestSettingsResponse()
                settings.guestSettings = null
                _questSearchSettingsForCenter.value = settings
            }
        })
    }

    /**
     * Search value, center, page size and page number are passed through unchanged to
     * fetchRosterList.
     */
    fun callRosterSearch(context: Context?, searchValue: String, centerId: String?, size: Int, page: Int) {
        _apiLoading.value = true
        scheduleApiRepository.fetchRosterList(searchValue, centerId, size, page).enqueue(object : ApiCallback<RosterSearchResponse>(context) {
            override fun onSuccess(response: RosterSearchResponse?) {
                _apiLoading.value = false
                // An error inside a successful response is reported only when its code passes
                // isValidError; otherwise the whole response, error included, is posted as the
                // result.
                if (response?.error != null && response.error.code.isValidError()) {
                    _apiError.value = ApiError(response.error.code, response.error.message)
                } else {
                    _rosterSearchResponse.value = response
                }
            }

            override fun onApiError(apierror: APIError) {
                _apiLoading.value = false
                _apiError.value = ApiError(apierror.code, apierror.message)
            }

            override fun onApiError(error: Throwable) {
                _apiLoading.value = false
                // Exceptions carry no code, so -1 is used with the exception's message.
                _apiError.value = ApiError(-1, error.message)
            }
        })
    }

    /**
     * Observers receive null for the result; apiError keeps its last value.
     */
    fun resetRosterSearch(){
        _rosterSearchResponse.value = null
        _apiLoading.value = false
    }
}
