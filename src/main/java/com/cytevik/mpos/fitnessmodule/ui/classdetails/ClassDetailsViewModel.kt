/*
 * Backs a class-details screen: it loads a session's roster, checks students in or undoes a
 * check-in, fetches a guest's form and reads one center setting. Each public call enqueues an
 * asynchronous request, and its callback writes into a private MutableLiveData that is exposed
 * read-only for the screen to observe. Loading the roster also starts the center-settings request,
 * so the two results can arrive in either order. Failures are reported differently on each stream:
 * the roster uses apiError, check-in and undo wrap the error into their own response, and the
 * guest form falls back to null.
 */
package com.cytevik.mpos.fitnessmodule.ui.classdetails

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cytevik.mpos.R
import com.cytevik.mpos.application.AppGlobals
import com.cytevik.mpos.fitnessmodule.data.model.CheckInResponse
import com.cytevik.mpos.fitnessmodule.data.model.Error
import com.cytevik.mpos.fitnessmodule.data.model.StudentListResponse
import com.cytevik.mpos.fitnessmodule.data.model.common.ApiError
import com.cytevik.mpos.fitnessmodule.ui.base.BaseViewModel
import com.cytevik.mpos.fitnessmodule.utils.isValidError
import com.cytevik.mpos.model.GetCenterSettingsResponseModel
import com.cytevik.mpos.model.forms.UnifiedFormResponse
import com.cytevik.mpos.network.APIError
import com.cytevik.mpos.network.ApiCallback
import com.cytevik.mpos.network.RestClient

class ClassDetailsViewModel : BaseViewModel() {
    /**
     * Set only when the roster response carries no error that isValidError accepts, so it can
     * receive a null response.
     */
    private val _apiRosterUsersListResponse = MutableLiveData<StudentListResponse>()
    val apiRosterUsersListResponse: LiveData<StudentListResponse> = _apiRosterUsersListResponse

    private val _checkInResponse = MutableLiveData<CheckInResponse>()
    val checkInResponse: LiveData<CheckInResponse>
        get() = _checkInResponse

    private val _undoCheckInResponse = MutableLiveData<CheckInResponse>()
    val undoCheckInResponse: LiveData<CheckInResponse>
        get() = _undoCheckInResponse

    /**
     * A null value means the form fetch failed, or that it succeeded with no body.
     */
    private val _guestFormDetails = MutableLiveData<UnifiedFormResponse?>()
    val guestFormDetails: LiveData<UnifiedFormResponse?>
        get() = _guestFormDetails

    /**
     * True only when the center's customSignInFormEnabled setting equals 1. Missing settings and
     * any request failure both give false.
     */
    private val _guestFormSignInSkipEnabled = MutableLiveData<Boolean>()
    val guestFormSignInSkipEnabled: LiveData<Boolean> = _guestFormSignInSkipEnabled

    /**
     * Fed only by the roster request. A code of -1 marks a transport failure rather than a server
     * error code.
     */
    private val _apiError = MutableLiveData<ApiError>()
    val apiError: LiveData<ApiError> = _apiError

    /**
     * Only the roster request toggles this flag. The settings, check-in, undo and guest-form
     * requests run without it.
     */
    private val _apiLoading = MutableLiveData<Boolean>()
    val apiLoading: LiveData<Boolean> = _apiLoading

    fun callStudentListForParticularClass(context: Context?, classId: Int, sessionId: String, centerId: String) {
        // The flag is set before both requests go out, and it is cleared only by the roster
        // callback.
        _apiLoading.value = true
        getCenterSettings(context, centerId)
        scheduleApiRepository.getStudentListForParticularSession(classId, sessionId, centerId)
            .enqueue(object : ApiCallback<StudentListResponse>(context) {
                override fun onSuccess(response: StudentListResponse?) {
                    _apiLoading.value = false
                    // An error object counts only when isValidError accepts its code. Otherwise
                    // the whole response, error field included, is posted as the roster.
                    if (response?.error != null && response.error.code.isValidError()) {
                        _apiError.value = ApiError(response.error.code, response.error.message)
                    } else
                        _apiRosterUsersListResponse.value = response
                }

                override fun onApiError(apierror: APIError) {
                    _apiLoading.value = false
                    _apiError.value = ApiError(apierror.code, apierror.message)
                }

                override fun onApiError(error: Throwable) {
                    _apiLoading.value = false
                    // The message can be null here, because it comes straight from the throwable.
                    _apiError.value = ApiError(-1, error.message)
                }
            })
    }

    /**
     * Success and failure both land in checkInResponse, so observers must inspect the error inside
     * the response to tell them apart.
     */
    fun callStudentCheckIn(context: Context?, classId: Int, registrationId: Int) {
        scheduleApiRepository.studentCheckIn(classId, registrationId)
            .enqueue(object : ApiCallback<CheckInResponse>(context) {
                override fun onSuccess(response: CheckInResponse?) {
                    _checkInResponse.value = response
                }

                override fun onApiError(apierror: APIError) {
                    _checkInResponse.value = CheckInResponse(Error(apierror.code, apierror.message))
                }

                override fun onApiError(error: Throwable) {
                    // Uses the throwable's message when it has one, and otherwise the localized
                    // fallback string from the context.
                    _checkInResponse.value = CheckInResponse(Error(-1, error.message?:context?.getString(R.string.fm_something_went_wrong)!!))
                }
            })
    }

    /**
     * Follows the same pattern as check-in, but on a separate stream. This keeps undo results from
     * being read as check-in results.
     */
    fun callStudentUndoCheckIn(context: Context?, classId: Int, registrationId: Int, sessionServiceId: String) {
        scheduleApiRepository.studentUndoCheckIn(classId, registrationId, sessionServiceId)
            .enqueue(object : ApiCallback<CheckInResponse>(context) {
                override fun onSuccess(response: CheckInResponse?) {
                    _undoCheckInResponse.value = response
                }

                override fun onApiError(apierror: APIError) {
                    _undoCheckInResponse.value = CheckInResponse(Error(apierror.code, apierror.message))
                }

                override fun onApiError(error: Throwable) {
                    _undoCheckInResponse.value = CheckInResponse(Error(-1, error.message?:context?.getString(R.string.fm_something_went_wrong)!!))
                }
            })
    }

    /**
     * Both failure paths collapse to null, so observers cannot tell a server error from a network
     * failure.
     */
    fun callGuestFormDetails(context: Context?, guestId: String) {
        scheduleApiRepository.getGuestFormDetails(guestId)
            .enqueue(object : ApiCallback<UnifiedFormResponse>(context) {
                override fun onSuccess(response: UnifiedFormResponse?) {
                    _guestFormDetails.value = response
                }

                override fun onApiError(apierror: APIError) {
                    _guestFormDetails.value = null
                }

                override fun onApiError(error: Throwable) {
                    _guestFormDetails.value = null
                }
            })
    }

    private fun getCenterSettings(context: Context?, centerId: String) {
        // The access token is read from AppGlobals at call time, and centerId fills both of the id
        // arguments.
        RestClient.get().getCenterSettings(AppGlobals.getInstance().accessToken, centerId, centerId)
            .enqueue(object : ApiCallback<GetCenterSettingsResponseModel?>(context) {
                override fun onSuccess(response: GetCenterSettingsResponseModel?) {
                    // For example, a value of 1 gives true, while 0, a null settings object or a
                    // null response all give false.
                    _guestFormSignInSkipEnabled.value = response?.settings?.customSignInFormEnabled == 1
                }

                override fun onApiError(apierror: APIError) {
                    _guestFormSignInSkipEnabled.value = false
                }

                override fun onApiError(error: Throwable) {
                    _guestFormSignInSkipEnabled.value = false
                }
            })
    }
}
