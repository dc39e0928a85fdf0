/*
 * Runs the guest-facing network requests behind the check-in screens: center lists, guest-code
 * search, guest details, class lists, booking, check-in and sign-in settings. Each loader enqueues
 * one call and answers through a BaseCallback whose three branches (server error, success, thrown
 * error) publish into one private MutableLiveData, which the UI observes through a matching
 * getter. Most loaders raise the shared loading flag first and lower it in every branch before
 * publishing. Failures are reported in three ways: a null value, a response object wrapping a
 * ServiceError, or, for loadGuests only, the separate ApiError stream. filterGuests chains into
 * removeGuest, so both feed the same search-results stream.
 */
package norvato

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.model.CenterCheckInInfoResponse
import app.common.model.ClassBookingResponse
import app.common.model.ClassCheckInResponse
import app.common.model.NorvaToSettings
import app.common.model.GuestClassesResponse
import app.form.model.FormListResponse
import app.model.ApiError
import app.network.ApiClient2
import app.network.ApiError as ApiErrorResponse
import app.network.BaseCallback
import app.session.AppSession
import app.ui.base.TipsViewModel
import com.cytevik.mpos.R
import com.cytevik.mpos.model.CentersResponse
import com.cytevik.mpos.model.GatewaySettingsResponse
import com.cytevik.mpos.model.ServiceError
import com.cytevik.mpos.model.SettingsResponse
import guest.GuestCodeSearchResponse
import guest.GuestDetailsResponse
import resources2.Localizer

/**
 * Backing fields are private and mutable. The getters hand them out as read-only LiveData, except
 * getGuestLiveData, which returns the mutable type.
 */
class GuestViewModel : TipsViewModel() {
    private val guestLiveData = MutableLiveData<CentersResponse>()
    private val guestInfoLiveData = MutableLiveData<NorvaToSettings>()
    private val searchResultsLiveData = MutableLiveData<GuestDetailsResponse>()
    private val guestDetailsLiveData = MutableLiveData<CenterCheckInInfoResponse>()
    private val guestClassesLiveData = MutableLiveData<GuestClassesResponse>()
    /**
     * Written only by loadDetails, which posts true or false in every branch and never null.
     */
    private val isAvailableLiveData = MutableLiveData<Boolean>()
    private val customSignInLiveData = MutableLiveData<FormListResponse>()
    private val bookingDetailsLiveData = MutableLiveData<ClassBookingResponse>()
    private val guestListLiveData = MutableLiveData<ClassCheckInResponse>()
    /**
     * Only loadGuests writes here. The other loaders report failures inside their own result
     * streams.
     */
    private val apiErrorLiveData = MutableLiveData<ApiError>()
    /**
     * Shared by every loader except loadDetails. Each callback sets it to false before publishing
     * its result, so a result observer already sees loading switched off.
     */
    private val isLoadingLiveData = MutableLiveData<Boolean>()

    fun getGuestResult(): LiveData<CentersResponse> {
         return guestLiveData
    }

    fun getApiErrorLive(): LiveData<ApiError> {
        return apiErrorLiveData
    }

    fun getIsLoadingLive(): LiveData<Boolean> {
        return isLoadingLiveData
    }

    /**
     * Fetches the center list. Success goes to guestLiveData unchanged, including a null body,
     * while both failure kinds go to the ApiError stream.
     */
    fun loadGuests(context: Context) {
        isLoadingLiveData.setValue(true)
        val guestsLiveData = invoiceRepository.getCenters()
        guestsLiveData.enqueue(object : BaseCallback<CentersResponse>(context) {
            override fun onApiError(errorResponse: ApiErrorResponse) {
                isLoadingLiveData.setValue(false)
                apiErrorLiveData.setValue(ApiError(errorResponse.code, errorResponse.message))
            }

            override fun onSuccess(result: CentersResponse?) {
                isLoadingLiveData.setValue(false)
                guestLiveData.setValue(result)
            }

            // -1 marks a local failure with no server status, as opposed to the server's code used
            // in onApiError.
            override fun onError(error: Throwable) {
                isLoadingLiveData.setValue(false)
                apiErrorLiveData.setValue(ApiError(-1, error.message))
            }
        })
    }

    /**
     * The access token is read from AppSession when the call is made and passed with type to
     * getCenterGeneralSettings.
     */
    fun loadProfile(context: Context?, type: String?) {
        isLoadingLiveData.setValue(true)
        val profileLiveData =
            ApiClient2.getService().getCenterGeneralSettings(AppSession.getInstance().accessToken, type)
        profileLiveData.enqueue(object : BaseCallback<SettingsResponse?>(context) {
            // Both failure branches post null, which is the same value a success posts when the
            // settings are missing. Observers cannot tell these cases apart.
            override fun onApiError(errorResponse: ApiErrorResponse?) {
                isLoadingLiveData.setValue(false)
                guestInfoLiveData.setValue(null)
            }

            override fun onSuccess(result: SettingsResponse?) {
                isLoadingLiveData.setValue(false)
                // apply changes the nested norvaToSettings object in place, copying
                // isNorvaToEnabled and guestLabel from generalSettings into it. For example, with
                // isNorvaToEnabled true and labels.guestLabel "Visitor", the posted object carries
                // those two values. If generalSettings or norvaToSettings is null, the safe-call
                // chain yields null and null is posted.
                guestInfoLiveData.setValue(
                    result?.generalSettings?.norvaToSettings?.apply {
                        norvaToEnabled = result.generalSettings?.isNorvaToEnabled
                        guestLabel = result.generalSettings?.labels?.guestLabel
                    }
                )
            }

            override fun onError(error: Throwable?) {
                isLoadingLiveData.setValue(false)
                guestInfoLiveData.setValue(null)
            }
        })
    }

     /**
      * Two-step lookup: searchGuestCode resolves the typed code to an id, then removeGuest fetches
      * that guest's details. Every outcome of both steps lands in searchResultsLiveData as a
      * GuestDetailsResponse.
      */
     fun filterGuests(context: Context, guestSearchData: String) {
        isLoadingLiveData.setValue(true)
        val filterLiveData = invoiceRepository.searchGuestCode(guestSearchData)
        filterLiveData.enqueue(object : BaseCallback<GuestCodeSearchResponse?>(context) {
            override fun onApiError(errorResponse: ApiErrorResponse) {
                isLoadingLiveData.setValue(false)
                searchResultsLiveData.setValue(
                    GuestDetailsResponse(ServiceError().apply {
                        statusCode = errorResponse.code
                        setMessage(errorResponse.message)
                    })
                )
            }

            override fun onSuccess(result: GuestCodeSearchResponse?) {
                // A matching guest code is followed by loading that guest's details
                if (result?.id != null && result.error == null) {
                    // Loading is cleared here and set again at once by removeGuest. An observer
                    // therefore receives false and then true before the details call finishes.
                    isLoadingLiveData.setValue(false)
                    removeGuest(context, result.id)
                } else {
                    // This branch covers a null result, a null id, or a non-null error. It posts
                    // -1 with a null message, so any server text in result.error is not passed on.
                    isLoadingLiveData.setValue(false)
                    searchResultsLiveData.setValue(
                        GuestDetailsResponse(ServiceError().apply {
                            statusCode = -1
                            setMessage(null)
                        })
                    )
                }
            }

            override fun onError(error: Throwable) {
                isLoadingLiveData.setValue(false)
                searchResultsLiveData.setValue(
                    GuestDetailsResponse(ServiceError().apply {
                        statusCode = -1
                        setMessage(error.message)
                    })
                )
            }
        })
    }

    /**
     * Fetches details for guestId through getGuestDetails and posts the response as-is on success,
     * including null. Errors are wrapped the same way as in filterGuests, so observers handle a
     * single format.
     */
    fun removeGuest(context: Context, guestId: String) {
        isLoadingLiveData.setValue(true)
        val removeLiveData =
            invoiceRepository.getGuestDetails(guestId)
        removeLiveData.enqueue(object : BaseCallback<GuestDetailsResponse?>(context) {
            override fun onApiError(errorResponse: ApiErrorResponse) {
                isLoadingLiveData.setValue(false)
                searchResultsLiveData.setValue(
                    GuestDetailsResponse(ServiceError().apply {
                        statusCode = errorResponse.code
                        setMessage(errorResponse.message)
                    })
                )
            }

            override fun onSuccess(result: GuestDetailsResponse?) {
                isLoadingLiveData.setValue(false)
                searchResultsLiveData.setValue(result)
            }

            override fun onError(error: Throwable) {
                isLoadingLiveData.setValue(false)
                searchResultsLiveData.setValue(
                    GuestDetailsResponse(ServiceError().apply {
                        statusCode = -1
                        setMessage(error.message)
                    })
                )
            }
        })
    }

    /**
     * Unlike the other loaders, this leaves the loading flag untouched. type is passed as both the
     * second and third argument of getCenterSettings.
     */
    fun loadDetails(context: Context?, type: String?) {
        val detailsLiveData = ApiClient2.getService().getCenterSettings(
            AppSession.getInstance().accessToken,
            type, type
        )
        detailsLiveData.enqueue(object : BaseCallback<GatewaySettingsResponse?>(context) {
            override fun onApiError(errorResponse: ApiErrorResponse?) {
                isAvailableLiveData.setValue(false)
            }

            override fun onSuccess(result: GatewaySettingsResponse?) {
                // The custom sign-in form counts as enabled for setting values 1 and 2
                isAvailableLiveData.setValue(
                    listOf(1, 2).contains(result?.settings?.customSignInFormEnabled))
            }

            override fun onError(error: Throwable?) {
                isAvailableLiveData.setValue(false)
            }
        })
    }

    /**
     * Because this returns the mutable type, callers can also set values on the stream that
     * loadProfile fills.
     */
    fun getGuestLiveData(): MutableLiveData<NorvaToSettings> {
        return guestInfoLiveData
    }

    fun getSearchResultsLive(): LiveData<GuestDetailsResponse> {
        return searchResultsLiveData
    }

    /**
     * Loads the classes from getGuestClasses for classId and date into the stream exposed by
     * getReferralLive. Both failure branches post null.
     */
    fun createGuest(context: Context?, classId: String?, date: String?) {
        isLoadingLiveData.setValue(true)
        val createLiveData =
            invoiceRepository.getGuestClasses(classId, date)
        createLiveData.enqueue(object : BaseCallback<GuestClassesResponse?>(context) {
            override fun onApiError(errorResponse: ApiErrorResponse?) {
                isLoadingLiveData.setValue(false)
                guestClassesLiveData.setValue(null)
            }

            override fun onSuccess(result: GuestClassesResponse?) {
                isLoadingLiveData.setValue(false)
                guestClassesLiveData.setValue(result)
            }

            override fun onError(error: Throwable?) {
                isLoadingLiveData.setValue(false)
                guestClassesLiveData.setValue(null)
            }
        })
    }

    /**
     * Loads center check-in info from getGuestCenter for classId and date into the stream exposed
     * by getDetailLive. Failures are wrapped in a CenterCheckInInfoResponse carrying a
     * ServiceError.
     */
    fun updateGuest(context: Context, classId: String?, date: String?) {
        isLoadingLiveData.setValue(true)
        val updateLiveData = invoiceRepository.getGuestCenter(classId, date)
        updateLiveData.enqueue(object : BaseCallback<CenterCheckInInfoResponse?>(context) {
            override fun onApiError(errorResponse: ApiErrorResponse) {
                isLoadingLiveData.setValue(false)
                guestDetailsLiveData.setValue(
                    CenterCheckInInfoResponse(ServiceError().apply {
                        statusCode = errorResponse.code
                        setMessage(errorResponse.message)
                    })
                )
            }

            override fun onSuccess(result: CenterCheckInInfoResponse?) {
                isLoadingLiveData.setValue(false)
                guestDetailsLiveData.setValue(result)
            }

            override fun onError(error: Throwable) {
                isLoadingLiveData.setValue(false)
                guestDetailsLiveData.setValue(
                    CenterCheckInInfoResponse(ServiceError().apply {
                        statusCode = -1
                        setMessage(error.message)
                    })
                )
            }
        })
    }

    /**
     * Check-in info from updateGuest. This is not the same stream as getDetailsLive, which carries
     * booking results.
     */
    fun getDetailLive(): LiveData<CenterCheckInInfoResponse> {
        return guestDetailsLiveData
    }

    fun getReferralLive(): LiveData<GuestClassesResponse> {
        return guestClassesLiveData
    }

    /**
     * Requests the form through apiService rather than invoiceRepository, keyed by guestId. The
     * result reaches observers through getProfileLive, and both failure branches post null.
     */
    fun loadCustomSignInForm(context: Context?, guestId: String) {
        isLoadingLiveData.setValue(true)
        val profileLiveData = apiService.getUnifiedForm(guestId)
        profileLiveData.enqueue(object : BaseCallback<FormListResponse?>(context) {
            override fun onApiError(errorResponse: ApiErrorResponse) {
                isLoadingLiveData.setValue(false)
                customSignInLiveData.setValue(null)
            }

            override fun onSuccess(result: FormListResponse?) {
                isLoadingLiveData.setValue(false)
                customSignInLiveData.setValue(result)
            }

            override fun onError(error: Throwable) {
                isLoadingLiveData.setValue(false)
                customSignInLiveData.setValue(null)
            }
        })
    }

    fun getProfileLive(): LiveData<FormListResponse> {
        return customSignInLiveData
    }

    fun getIsAvailableLive(): LiveData<Boolean> {
        return isAvailableLiveData
    }

    /**
     * Booking results written by linkGuest.
     */
    fun getDetailsLive(): LiveData<ClassBookingResponse> {
        return bookingDetailsLiveData
    }

    /**
     * Check-in results written by requestClassBooking.
     */
    fun getBookingLive(): LiveData<ClassCheckInResponse> {
        return guestListLiveData
    }

    /**
     * Books slotId for guestId through bookRegistration. Error and success both go to
     * bookingDetailsLiveData, errors wrapped in ClassBookingResponse.
     */
    fun linkGuest(context: Context?, slotId: Int, guestId: String) {
        isLoadingLiveData.setValue(true)
        val slotDetails = invoiceRepository.bookRegistration(slotId, guestId)
        slotDetails.enqueue(object : BaseCallback<ClassBookingResponse?>(context) {
            override fun onApiError(errorResponse: ApiErrorResponse?) {
                isLoadingLiveData.setValue(false)
                bookingDetailsLiveData.setValue(
                    ClassBookingResponse(ServiceError().apply {
                        // errorResponse is nullable in this override, so a missing response falls
                        // back to status -1 with a null message.
                        statusCode = errorResponse?.code ?: -1
                        setMessage(errorResponse?.message)
                    })
                )
            }

            override fun onSuccess(result: ClassBookingResponse?) {
                isLoadingLiveData.setValue(false)
                bookingDetailsLiveData.setValue(result)
            }

            override fun onError(error: Throwable?) {
                isLoadingLiveData.setValue(false)
                bookingDetailsLiveData.setValue(
                    ClassBookingResponse(ServiceError().apply {
                        statusCode = -1
                        // When the throwable has no message, the localized generic error text is
                        // used, so the posted error always carries a message here.
                        setMessage(error?.message ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong))
                    })
                )
            }
        })
    }

    /**
     * Checks the guest in to a class session, or with checkIn true to the center. sessionId and
     * checkIn are optional and passed through unchanged, including null.
     */
    fun requestClassBooking(context: Context?, guestId: String?, centerId: String?, sessionId: Int? = null, checkIn: Boolean? = null) {
        isLoadingLiveData.setValue(true)
        // Both guestId and centerId must be non-null, or !! throws NullPointerException before the
        // request is enqueued. By then loading has already been set to true.
        val bookingLiveData = invoiceRepository.checkInGuest(guestId!!, centerId!!, sessionId, checkIn)
        // The callback's type argument is non-null, but onSuccess still receives a nullable result
        // and posts it unchanged, so observers of getBookingLive may receive null.
        bookingLiveData.enqueue(object : BaseCallback<ClassCheckInResponse>(context) {
            override fun onApiError(errorResponse: ApiErrorResponse) {
                isLoadingLiveData.setValue(false)
                guestListLiveData.setValue(ClassCheckInResponse(ServiceError().apply {
                    statusCode = errorResponse.code
                    setMessage(errorResponse.message)
                }))
            }

            override fun onSuccess(result: ClassCheckInResponse?) {
                isLoadingLiveData.setValue(false)
                guestListLiveData.setValue(result)
            }

            override fun onError(error: Throwable) {
                isLoadingLiveData.setValue(false)
                guestListLiveData.setValue(ClassCheckInResponse(ServiceError().apply {
                    statusCode = -1
                    // As in linkGuest, a throwable with no message falls back to the localized
                    // generic error text.
                    setMessage(error.message ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong))
                }))
            }
        })
    }
}
