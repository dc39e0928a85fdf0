package app.session2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.model.CheckInResponse
import app.booking.model.Error
import app.booking.model.RegisterConfirmResponse
import app.form.model.FormListResponse
import app.network.ApiError
import app.network.BaseCallback
import app.ui.base.TipsViewModel
import com.cytevik.mpos.R
import resources2.Localizer

/**
 * ViewModel for class check-in actions such as fetching guest details,
 * performing check-in or undoing check-in operations.
 */
class CheckInViewModel : TipsViewModel() {

    /** Backing LiveData for check-in results. */
    private val checkInState = MutableLiveData<RegisterConfirmResponse>()

    /** Backing LiveData for undo check-in results. */
    private val guestResult = MutableLiveData<CheckInResponse>()

    /** Backing LiveData for service update results. */
    private val checkOutResult = MutableLiveData<CheckInResponse>()

    /** Backing LiveData for guest details. */
    private val guestDetail = MutableLiveData<FormListResponse>()

    /** Backing LiveData for action results. */
    private val actionResult = MutableLiveData<Any>()

    /** Busy state used to show/hide loading indicators. */
    private val busy = MutableLiveData<Boolean>()

    /** Read-only LiveData for check-in results. */
    private val checkInLive: LiveData<RegisterConfirmResponse> = checkInState

    /** Read-only LiveData for action results. */
    private val actionLive: LiveData<Any> = actionResult

    /** Read-only LiveData for busy state. */
    private val busyLive: LiveData<Boolean> = busy

    /**
     * Returns LiveData for guest detail.
     * @return LiveData of `FormListResponse`
     */
    fun getGuestDetail(): LiveData<FormListResponse> = guestDetail

    /**
     * Returns LiveData for check-in result.
     * @return LiveData of `RegisterConfirmResponse`
     */
    fun getCheckInState(): LiveData<RegisterConfirmResponse> = checkInLive

    /**
     * Returns LiveData for service update result.
     * @return LiveData of `CheckInResponse`
     */
    fun getCheckOutResult(): LiveData<CheckInResponse> = checkOutResult

    /**
     * Fetches guest detail information from API.
     *
     * @param context Context used by the callback.
     * @param guestId Guest identifier.
     */
    fun fetchGuest(context: Context?, guestId: String) {
        apiService.getUnifiedForm(guestId)
            .enqueue(GuestUpdateCallback(context, this))
    }

    /**
     * Performs student check-in.
     */
    fun checkIn(
        context: Context?,
        itemId: Int,
        guestId: String,
        sessionId: Int,
        centreId: String
    ) {
        apiService.registerStudent(itemId, guestId, sessionId, centreId)
            .enqueue(CheckInStateCallback(context, this))
    }

    /**
     * Callback handler for guest detail API response.
     *
     * @param context Context used by the callback.
     * @param model ViewModel instance.
     */
    private class GuestUpdateCallback(
        context: Context?,
        private val model: CheckInViewModel
    ) : BaseCallback<FormListResponse>(context) {

        /**
         * A failure and an API error both pass null here. Observers get no error detail and must
         * treat null as "no guest details".
         */
        override fun onError(error: Throwable) {
            model.guestDetail.postValue(null)
        }

        override fun onApiError(apierror: ApiError) {
            model.guestDetail.postValue(null)
        }

        override fun onSuccess(data: FormListResponse?) {
            // data may itself be null, and it is passed through unchanged, so null can also mean
            // an empty successful reply.
            model.guestDetail.postValue(data)
        }
    }

    /**
     * Callback handler for check-in API response.
     *
     * @param context Context used by the callback.
     * @param model ViewModel instance.
     */
    private class CheckInStateCallback(
        context: Context?,
        private val model: CheckInViewModel
    ) : BaseCallback<RegisterConfirmResponse>(context) {

        /**
         * Transport failures carry statusCode -1, so observers can tell them from API errors,
         * which carry the server code. The message falls back to the localized generic text when
         * the throwable has none.
         */
        override fun onError(error: Throwable) {
            model.checkInState.postValue(
                RegisterConfirmResponse(
                    Error(
                        code = -1,
                        message = error.message
                            ?: Localizer.getInstance()
                                .getString(R.string.fm_something_went_wrong)
                    )
                )
            )
        }

        /**
         * API errors keep the server's code and message unchanged in the wrapped Error.
         */
        override fun onApiError(apierror: ApiError) {
            model.checkInState.postValue(
                RegisterConfirmResponse(
                    Error(
                        code = apierror.code,
                        message = apierror.message
                    )
                )
            )
        }

        override fun onSuccess(data: RegisterConfirmResponse?) {
            model.checkInState.postValue(data)
        }
    }

    /**
     * Undoes check-in for a student.
     */
    fun undoCheckIn(context: Context?, id: Int, classId: Int?) {
        // classId is nullable and is handed to the request as is.
        apiService.studentCheckIn(id, classId)
            .enqueue(CheckInCallback(context, this))
    }

    /** Callback handler for check-in undo API response. */
    private class CheckInCallback( context: Context?, private val model: CheckInViewModel
    ) : BaseCallback<CheckInResponse>(context) {

        /**
         * Undo results go to guestResult, which getGuestResult exposes, not to checkInState.
         */
        override fun onError(error: Throwable) {
            model.guestResult.postValue(
                CheckInResponse(
                    Error(
                        code = -1,
                        message = error.message
                            ?: Localizer.getInstance()
                                .getString(R.string.fm_something_went_wrong)
                    )
                )
            )
        }

        override fun onApiError(apierror: ApiError) {
            model.guestResult.postValue(
                CheckInResponse(
                    Error(
                        code = apierror.code,
                        message = apierror.message
                    )
                )
            )
        }

        override fun onSuccess(data: CheckInResponse?) {
            model.guestResult.postValue(data)
        }
    }

    fun updateService(
        context: Context?,
        id: Int,
        serviceId: Int,
        sessionServiceId: String
    ) {
        // Service-update results go to checkOutResult, which getCheckOutResult exposes.
        apiService.studentUndoCheckIn(
            id,
            serviceId,
            sessionServiceId
        ).enqueue(
            CheckOutCallback(
                context,
                this
            )
        )
    }

    /**
     * Get live data, result when check-in is undone.
     * @return LiveData of `CheckInResponse`
     */
    fun getGuestResult(): LiveData<CheckInResponse> = guestResult

    /** Callback handler for service update API response. */
    private class CheckOutCallback(
        context: Context?,
        private val model: CheckInViewModel
    ) : BaseCallback<CheckInResponse>(context) {

        /**
         * This uses the same -1 code and fallback message as the other callbacks, so observers can
         * handle all three results alike.
         */
        override fun onError(error: Throwable) {
            model.checkOutResult.postValue(
                CheckInResponse(
                    Error(
                        code = -1,
                        message = error.message
                            ?: Localizer.getInstance()
                                .getString(R.string.fm_something_went_wrong)
                    )
                )
            )
        }

        override fun onApiError(apierror: ApiError) {
            model.checkOutResult.postValue(
                CheckInResponse(
                    Error(
                        code = apierror.code,
                        message = apierror.message
                    )
                )
            )
        }

        override fun onSuccess(data: CheckInResponse?) {
            model.checkOutResult.postValue(data)
        }
    }
}
