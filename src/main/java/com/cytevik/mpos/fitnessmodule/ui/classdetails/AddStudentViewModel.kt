/*
 * Runs the class roster network calls and publishes each result through its own LiveData:
 * registering a guest, checking a student in, undoing a check-in and fetching a guest's form
 * details. Each call enqueues a repository request with an ApiCallback and writes the outcome when
 * it completes. The register and check-in calls turn failures into a response object carrying an
 * Error, so observers get success and failure on one stream. resetResponses clears the three
 * action results so a screen that observes again does not act on an old one.
 */
package com.cytevik.mpos.fitnessmodule.ui.classdetails

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.CheckInResponse
import com.cytevik.mpos.fitnessmodule.data.model.Error
import com.cytevik.mpos.fitnessmodule.data.model.RegisterConfirmResponse
import com.cytevik.mpos.fitnessmodule.ui.base.BaseViewModel
import com.cytevik.mpos.model.forms.UnifiedFormResponse
import com.cytevik.mpos.network.APIError
import com.cytevik.mpos.network.ApiCallback

class AddStudentViewModel : BaseViewModel() {

    /**
     * Besides responses, this receives null from a null success body and from resetResponses, so
     * observers should expect null.
     */
    private val _registerGuestResponse = MutableLiveData<RegisterConfirmResponse>()
    val registerGuestResponse : LiveData<RegisterConfirmResponse>
        get() = _registerGuestResponse

    private val _checkInResponse = MutableLiveData<CheckInResponse?>()
    val checkInResponse : LiveData<CheckInResponse?>
        get() = _checkInResponse

    private val _undoCheckInResponse = MutableLiveData<CheckInResponse?>()
    val undoCheckInResponse : LiveData<CheckInResponse?>
        get() = _undoCheckInResponse

    private val _guestFormDetails = MutableLiveData<UnifiedFormResponse?>()
    val guestFormDetails : LiveData<UnifiedFormResponse?>
        get() = _guestFormDetails

    private val _apiError = MutableLiveData<Any>()
    val apiError: LiveData<Any>
        get() = _apiError

    private val _apiLoading = MutableLiveData<Boolean>()
    val apiLoading: LiveData<Boolean>
        get() = _apiLoading


    /**
     * Nothing is returned; context serves only the ApiCallback and the fallback error text, and
     * the result lands in registerGuestResponse.
     */
    fun callRegisterStudent(context: Context?, classId: Int, guestId: String, sessionId: Int, centreId: String) {
        scheduleApiRepository.registerStudent(classId, guestId, sessionId, centreId).enqueue(object : ApiCallback<RegisterConfirmResponse?>(context) {
            override fun onSuccess(response: RegisterConfirmResponse?) {
                _registerGuestResponse.value = response
            }

            override fun onApiError(apierror: APIError) {
                // Server-reported errors keep the API's code and message, wrapped in the same
                // response type a success uses.
                _registerGuestResponse.value = RegisterConfirmResponse(Error(apierror.code, apierror.message))
            }

            override fun onApiError(error: Throwable) {
                // Transport or parsing failures use code -1; without an exception message the
                // fallback text is read from context, and the !! throws when context is null.
                _registerGuestResponse.value = RegisterConfirmResponse(Error(-1, error.message ?: context?.getString(R.string.fm_something_went_wrong)!!))
            }
        })
    }

    fun callStudentCheckIn(context: Context?, classId: Int, registrationId: Int) {
        scheduleApiRepository.studentCheckIn(classId, registrationId).enqueue(object : ApiCallback<CheckInResponse?>(context) {
            override fun onSuccess(response: CheckInResponse?) {
                _checkInResponse.value = response
            }

            override fun onApiError(apierror: APIError) {
                _checkInResponse.value = CheckInResponse(Error(apierror.code, apierror.message))
            }

            override fun onApiError(error: Throwable) {
                _checkInResponse.value = CheckInResponse(Error(-1, error.message ?: context?.getString(R.string.fm_something_went_wrong)!!))
            }
        })
    }

    fun callStudentUndoCheckIn(context: Context?, classId: Int, registrationId: Int, sessionServiceId: String) {
        scheduleApiRepository.studentUndoCheckIn(classId, registrationId, sessionServiceId).enqueue(object : ApiCallback<CheckInResponse?>(context) {
            override fun onSuccess(response: CheckInResponse?) {
                _undoCheckInResponse.value = response
            }

            override fun onApiError(apierror: APIError) {
                _undoCheckInResponse.value = CheckInResponse(Error(apierror.code, apierror.message))
            }

            override fun onApiError(error: Throwable) {
                _undoCheckInResponse.value = CheckInResponse(Error(-1, error.message ?: context?.getString(R.string.fm_something_went_wrong)!!))
            }
        })
    }

    fun callGuestFormDetails(context: Context?, guestId: String) {
        scheduleApiRepository.getGuestFormDetails(guestId).enqueue(object : ApiCallback<UnifiedFormResponse?>(context) {

            override fun onSuccess(response: UnifiedFormResponse?) {
                _guestFormDetails.value = response
            }

            override fun onApiError(apierror: APIError) {
                // Every kind of failure becomes null here, the same value a null success body
                // produces.
                _guestFormDetails.value = null
            }

            override fun onApiError(error: Throwable) {
                _guestFormDetails.value = null
            }
        })
    }

    /**
     * LiveData replays its last value to new observers, so nulling these stops a re-subscribing
     * screen from handling a result twice; guestFormDetails keeps its value.
     */
    fun resetResponses() {
        _registerGuestResponse.value = null
        _checkInResponse.value = null
        _undoCheckInResponse.value = null
    }
}
