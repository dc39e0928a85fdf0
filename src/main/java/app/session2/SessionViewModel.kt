/*
 * Turns each user action on a session screen into one network request and reports the outcome
 * through a LiveData that a screen observes. Each public fetch or update method builds a call from
 * detailRepository, apiService or ApiClient2. It enqueues that call with a private callback bound
 * to this view model. The callback posts the success data, or an error-wrapped response, into the
 * matching private MutableLiveData, which is exposed read-only. Results are delivered with
 * postValue, so they reach observers on the main thread whatever thread the callback runs on.
 * startSession is the only public method that fires two requests and toggles the busy flag
 * inProgress.
 */
package app.session2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.TipsViewModel
import app.booking.model.CheckInResponse
import app.booking.model.Error
import app.booking.model.StudentListResponse
import registration.ActionResult
import registration.ClassApproveResponse
import registration.ClassConfirmResponse
import registration.ClassRejectResponse
import registration.InvoiceResult
import registration.ReceiptResult
import com.cytevik.mpos.R
import com.cytevik.mpos.model.GatewaySettingsResponse
import com.cytevik.mpos.model.ServiceError
import app.loyalty.ErrorDetail
import request.ErrorResult
import app.form.model.FormListResponse
import app.helpers.isNotNotFound
import app.helpers.requireDetailOrNull
import app.helpers.toResultInfo
import app.network.ApiClient2
import app.network.ApiError
import app.network.BaseCallback
import resources2.Localizer
import app.model.ApiError as ResultInfo
import app.session.AppSession

/**
 * The callbacks are private nested classes, so they can write to this class's private
 * MutableLiveData fields. Each one holds a reference to this view model until its request
 * finishes.
 */
class SessionViewModel : TipsViewModel() {

    /**
     * Emits the results of rescheduleBooking, which runs apiService.studentCheckIn. Failures
     * arrive as a CheckInResponse wrapping an Error, not as null.
     */
    fun getServiceList(): LiveData<CheckInResponse> = serviceList

    /**
     * Emits the results of fetchProfile. Unlike most streams here, any failure is posted as null,
     * so observers must treat null as an error.
     */
    fun getProfile(): LiveData<FormListResponse> = profile

    /**
     * Emits the results of updatePayment. It shares the CheckInResponse type with getServiceList
     * but is a separate stream, so the two calls never overwrite each other's result.
     */
    fun getDraftService(): LiveData<CheckInResponse> = draftService

    /**
     * These backing stores are written only by startSession and the nested callbacks. Screens read
     * them through the LiveData views below.
     */
    private val detailsData = MutableLiveData<StudentListResponse>()
    private val serviceList = MutableLiveData<CheckInResponse>()
    private val draftService = MutableLiveData<CheckInResponse>()
    private val notes = MutableLiveData<ErrorResult>()
    private val profile = MutableLiveData<FormListResponse>()
    /**
     * Holds customSignInFormEnabled from the center settings call. 0 is posted both when the value
     * is missing and on any failure, so observers cannot tell these cases apart.
     */
    private val count = MutableLiveData<Int>()
    private val bookingSlot = MutableLiveData<ClassConfirmResponse>()
    private val summary = MutableLiveData<ClassApproveResponse>()
    private val payment = MutableLiveData<ClassRejectResponse>()
    private val cancelResult = MutableLiveData<ActionResult>()
    private val rescheduleResult = MutableLiveData<ActionResult>()
    private val invoice = MutableLiveData<InvoiceResult>()
    private val receipt = MutableLiveData<ReceiptResult>()
    /**
     * Receives errors from the student list request in startSession, converted to ResultInfo.
     * Successful lists go to detailsData instead.
     */
    private val appointment = MutableLiveData<ResultInfo>()
    /**
     * Set to true by startSession and cleared by DetailsCallback on every outcome. The center
     * settings call made in the same session does not touch it.
     */
    private val inProgress = MutableLiveData<Boolean>()

    /**
     * Property initializers run in declaration order, so each view must stay below its backing
     * field. If it were moved above, it would capture null.
     */
    val detailsLive: LiveData<StudentListResponse> = detailsData
    val countLive: LiveData<Int> = count
    val bookingSlotLive: LiveData<ClassConfirmResponse> = bookingSlot
    val summaryLive: LiveData<ClassApproveResponse> = summary
    val paymentLive: LiveData<ClassRejectResponse> = payment
    val cancelResultLive: LiveData<ActionResult> = cancelResult
    val rescheduleResultLive: LiveData<ActionResult> = rescheduleResult
    val invoiceLive: LiveData<InvoiceResult> = invoice
    val receiptLive: LiveData<ReceiptResult> = receipt
    val appointmentLive: LiveData<ResultInfo> = appointment
    val inProgressLive: LiveData<Boolean> = inProgress
    /**
     * Uses a getter instead of an initializer, so it reads notes at access time and does not
     * depend on declaration order.
     */
    val notesLive: LiveData<ErrorResult> get() = notes

    /**
     * The result lands in count through CountCallback, and the caller does not wait for it.
     */
    private fun loadCenterInfo(context: Context?, centerId: String) {
        // The access token is read from the AppSession singleton when the call is built, so a
        // later token is picked up by the next call.
        ApiClient2.getService().getCenterSettings(AppSession.getInstance().accessToken, centerId, centerId)
            .enqueue(CountCallback(context, this))
    }

    /**
     * Results go to summaryLive through SummaryCallback. page and flag are passed unchanged to
     * approveStudentRegistration.
     */
    fun fetchSessions(context: Context?, centerId: Int, page: Int, flag: Boolean) {
        detailRepository.approveStudentRegistration(centerId, page, flag).enqueue(SummaryCallback(context, this))
    }

    /**
     * isReschedule goes both to the request and to RescheduleCallback, which uses it to pick the
     * output stream. With the default false, results go to cancelResultLive; with true, they go to
     * rescheduleResultLive.
     */
    fun fetchBookings(context: Context?, centerId: Int, page: Int, isReschedule: Boolean = false) {
        detailRepository.cancelStudentRegistration(centerId, page, isReschedule).enqueue(RescheduleCallback(context, isReschedule, this))
    }

    /**
     * Results go to bookingSlotLive through BookingSlotCallback.
     */
    fun fetchSlots(context: Context?, appointmentId: Int, itemId: Int) {
        detailRepository.confirmStudentRegistration(appointmentId, itemId).enqueue(BookingSlotCallback(context, this))
    }

    /**
     * Results go to receiptLive. Failures arrive as a ReceiptResult carrying a ServiceError.
     */
    fun fetchSummary(context: Context?, appointmentId: Int) {
        detailRepository.deleteStudentRegistration(appointmentId).enqueue(ReceiptCallback(context, this))
    }

    fun fetchProfile(context: Context?, guestId: String) {
        apiService.getUnifiedForm(guestId).enqueue(ProfileCallback(context, this))
    }

    /**
     * Results go to invoiceLive. Failures arrive as an InvoiceResult carrying a ServiceError.
     */
    fun fetchReceipt(context: Context?, appointmentId: Int) {
        detailRepository.noShowStudentRegistration(appointmentId).enqueue(InvoiceCallback(context, this))
    }

    /**
     * All three arguments may be null and are forwarded unchanged. The outcome is posted to
     * notesLive as an ErrorResult.
     */
    fun updateNotes(context: Context?, appointmentId: String?, itemId: String?, notes: String?) {
        apiService.redeemGuestPass(appointmentId, itemId, notes).enqueue(NotesCallback(context, this))
    }

    /**
     * Results go to paymentLive as a ClassRejectResponse.
     */
    fun cancelBooking(context: Context?, appointmentId: Int, itemId: Int) {
        detailRepository.rejectStudentRegistration(appointmentId, itemId).enqueue(PaymentCallback(context, this))
    }

    fun rescheduleBooking(context: Context?, appointmentId: Int, itemId: Int) {
        apiService.studentCheckIn(appointmentId, itemId).enqueue(CancelCallback(context, this))
    }

    /**
     * Starts two independent requests with no fixed completion order. The center settings result
     * goes to countLive, and the student list goes to detailsLive or appointmentLive.
     */
    fun startSession(context: Context?, appointmentId: Int, sessionId: String, centerId: String) {
        // The flag is raised before either request is enqueued, so observers see the busy state
        // before any response can clear it.
        inProgress.postValue(true)
        loadCenterInfo(context, centerId)
        apiService.getStudentList(appointmentId, sessionId, centerId).enqueue(DetailsCallback(context, this))
    }

    /**
     * Results go to getDraftService(). sessionServiceId is forwarded as a String alongside the two
     * Int ids.
     */
    fun updatePayment(context: Context?, appointmentId: Int, itemId: Int, sessionServiceId: String) {
        apiService.studentUndoCheckIn(appointmentId, itemId, sessionServiceId).enqueue(DraftServiceCallback(context, this))
    }

    private class CountCallback(context: Context?, private val viewModel: SessionViewModel) :
        BaseCallback<GatewaySettingsResponse?>(context) {
        override fun onSuccess(data: GatewaySettingsResponse?) {
            // Example: settings with customSignInFormEnabled = 1 post 1. A null body, null
            // settings or a null field all become 0 through the safe calls and the elvis operator.
            viewModel.count.postValue(data?.settings?.customSignInFormEnabled ?: 0)
        }

        /**
         * Both failure paths post 0, so a failed lookup looks the same to observers as a setting
         * of 0.
         */
        override fun onApiError(apierror: ApiError?) {
            viewModel.count.postValue(0)
        }

        override fun onError(error: Throwable?) {
            viewModel.count.postValue(0)
        }
    }

    /**
     * Handles the student list for startSession. Every path first posts false to inProgress,
     * whatever the outcome.
     */
    private class DetailsCallback(context: Context?, private val viewModel: SessionViewModel) :
        BaseCallback<StudentListResponse?>(context) {
        override fun onSuccess(data: StudentListResponse?) {
            viewModel.inProgress.postValue(false)
            // A response with an error is sent to appointment only when isNotNotFound() returns
            // true for that error. With no error, or one for which it returns false, the list is
            // still posted below.
            if (data?.error != null && data.error.isNotNotFound()) {
                viewModel.appointment.postValue(data.error.toResultInfo())
                return
            }
            // Each registered user's guestMilestone is replaced on the element itself with
            // requireDetailOrNull(). A null registeredUsers list skips this step.
            data?.registeredUsers?.forEach {
                it.guestMilestone = it.guestMilestone?.requireDetailOrNull()
            }
            // A null body reaches this line and is posted to detailsLive as null.
            viewModel.detailsData.postValue(data)
        }

        override fun onApiError(apierror: ApiError) {
            viewModel.inProgress.postValue(false)
            // API errors keep the server's code and message.
            viewModel.appointment.postValue(ResultInfo(apierror.code, apierror.message))
        }

        override fun onError(error: Throwable) {
            viewModel.inProgress.postValue(false)
            // Transport failures use code -1. error.message is passed as is, so it may be null;
            // there is no localized fallback here, unlike the other callbacks.
            viewModel.appointment.postValue(ResultInfo(-1, error.message))
        }
    }

    /**
     * Success posts the body unchanged, so a null body is indistinguishable from a failure.
     */
    private class ProfileCallback(context: Context?, private val viewModel: SessionViewModel) :
        BaseCallback<FormListResponse?>(context) {
        override fun onSuccess(data: FormListResponse?) {
            viewModel.profile.postValue(data)
        }

        override fun onApiError(apierror: ApiError) {
            viewModel.profile.postValue(null)
        }

        override fun onError(error: Throwable) {
            viewModel.profile.postValue(null)
        }
    }

    /**
     * Failures are folded into the same ClassApproveResponse type by wrapping an Error, so
     * observers check its error field instead of a separate stream.
     */
    private class SummaryCallback(context: Context?, private val viewModel: SessionViewModel) :
        BaseCallback<ClassApproveResponse?>(context) {
        override fun onSuccess(data: ClassApproveResponse?) {
            viewModel.summary.postValue(data)
        }

        override fun onApiError(apierror: ApiError) {
            viewModel.summary.postValue(ClassApproveResponse(Error(apierror.code, apierror.message)))
        }

        /**
         * Example: a throwable with a null message yields Error(-1, fm_something_went_wrong text
         * from Localizer). A throwable with a message keeps that message.
         */
        override fun onError(error: Throwable) {
            viewModel.summary.postValue(
                ClassApproveResponse(
                    Error(-1, error.message ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong))
                )
            )
        }
    }

    /**
     * Uses the same mapping as SummaryCallback, producing a ClassConfirmResponse for
     * bookingSlotLive.
     */
    private class BookingSlotCallback(context: Context?, private val viewModel: SessionViewModel) :
        BaseCallback<ClassConfirmResponse?>(context) {
        override fun onSuccess(data: ClassConfirmResponse?) {
            viewModel.bookingSlot.postValue(data)
        }

        override fun onApiError(apierror: ApiError) {
            viewModel.bookingSlot.postValue(ClassConfirmResponse(Error(apierror.code, apierror.message)))
        }

        override fun onError(error: Throwable) {
            viewModel.bookingSlot.postValue(
                ClassConfirmResponse(
                    Error(-1, error.message ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong))
                )
            )
        }
    }

    /**
     * Feeds serviceList for rescheduleBooking. API errors keep the server code, and transport
     * errors use -1 with the localized fallback message.
     */
    private class CancelCallback(context: Context?, private val viewModel: SessionViewModel) :
        BaseCallback<CheckInResponse?>(context) {
        override fun onSuccess(data: CheckInResponse?) {
            viewModel.serviceList.postValue(data)
        }

        override fun onApiError(apierror: ApiError) {
            viewModel.serviceList.postValue(CheckInResponse(Error(apierror.code, apierror.message)))
        }

        override fun onError(error: Throwable) {
            viewModel.serviceList.postValue(
                CheckInResponse(
                    Error(-1, error.message ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong))
                )
            )
        }
    }

    /**
     * Uses the same CheckInResponse mapping as CancelCallback but writes draftService.
     */
    private class DraftServiceCallback(context: Context?, private val viewModel: SessionViewModel) :
        BaseCallback<CheckInResponse?>(context) {
        override fun onSuccess(data: CheckInResponse?) {
            viewModel.draftService.postValue(data)
        }

        override fun onApiError(apierror: ApiError) {
            viewModel.draftService.postValue(CheckInResponse(Error(apierror.code, apierror.message)))
        }

        override fun onError(error: Throwable) {
            viewModel.draftService.postValue(
                CheckInResponse(
                    Error(-1, error.message ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong))
                )
            )
        }
    }

    /**
     * Wraps failures in an ErrorDetail inside ErrorResult, not in the booking Error type the other
     * callbacks use.
     */
    private class NotesCallback(context: Context?, private val viewModel: SessionViewModel) :
        BaseCallback<ErrorResult?>(context) {
        override fun onSuccess(data: ErrorResult?) {
            viewModel.notes.postValue(data)
        }

        override fun onApiError(apierror: ApiError) {
            viewModel.notes.postValue(ErrorResult(ErrorDetail(apierror.code, apierror.message)))
        }

        override fun onError(error: Throwable) {
            viewModel.notes.postValue(
                ErrorResult(
                    ErrorDetail(-1, error.message ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong))
                )
            )
        }
    }

    private class PaymentCallback(context: Context?, private val viewModel: SessionViewModel) :
        BaseCallback<ClassRejectResponse?>(context) {
        override fun onSuccess(data: ClassRejectResponse?) {
            viewModel.payment.postValue(data)
        }

        override fun onApiError(apierror: ApiError) {
            viewModel.payment.postValue(ClassRejectResponse(Error(apierror.code, apierror.message)))
        }

        override fun onError(error: Throwable) {
            viewModel.payment.postValue(
                ClassRejectResponse(
                    Error(-1, error.message ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong))
                )
            )
        }
    }

    /**
     * Builds the error through ServiceError setters instead of a constructor. The status code and
     * message are both set inside apply before the InvoiceResult is posted.
     */
    private class InvoiceCallback(context: Context?, private val viewModel: SessionViewModel) :
        BaseCallback<InvoiceResult?>(context) {
        override fun onSuccess(data: InvoiceResult?) {
            viewModel.invoice.postValue(data)
        }

        override fun onApiError(apierror: ApiError) {
            viewModel.invoice.postValue(
                InvoiceResult(
                    ServiceError().apply {
                        setStatusCode(apierror.code)
                        setMessage(apierror.message)
                    }
                )
            )
        }

        override fun onError(error: Throwable) {
            viewModel.invoice.postValue(
                InvoiceResult(
                    ServiceError().apply {
                        // -1 marks a failure with no server response, the same code the other
                        // callbacks use for thrown errors.
                        setStatusCode(-1)
                        setMessage(error.message ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong))
                    }
                )
            )
        }
    }

    /**
     * Uses the same ServiceError mapping as InvoiceCallback but writes receipt.
     */
    private class ReceiptCallback(context: Context?, private val viewModel: SessionViewModel) :
        BaseCallback<ReceiptResult?>(context) {
        override fun onSuccess(data: ReceiptResult?) {
            viewModel.receipt.postValue(data)
        }

        override fun onApiError(apierror: ApiError) {
            viewModel.receipt.postValue(
                ReceiptResult(
                    ServiceError().apply {
                        setStatusCode(apierror.code)
                        setMessage(apierror.message)
                    }
                )
            )
        }

        override fun onError(error: Throwable) {
            viewModel.receipt.postValue(
                ReceiptResult(
                    ServiceError().apply {
                        setStatusCode(-1)
                        setMessage(error.message ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong))
                    }
                )
            )
        }
    }

    /**
     * isReschedule is fixed at construction, so all three paths of one request write to the same
     * stream. Example: fetchBookings(ctx, 5, 1, true) failing with an API error posts
     * ActionResult(Error(code, message)) to rescheduleResult and leaves cancelResult untouched.
     */
    private class RescheduleCallback(context: Context?, private val isReschedule: Boolean, private val viewModel: SessionViewModel) :
        BaseCallback<ActionResult?>(context) {
        override fun onSuccess(data: ActionResult?) {
            if (isReschedule) {
                viewModel.rescheduleResult.postValue(data)
            } else {
                viewModel.cancelResult.postValue(data)
            }
        }

        override fun onApiError(apierror: ApiError) {
            if (isReschedule) {
                viewModel.rescheduleResult.postValue(ActionResult(Error(apierror.code, apierror.message)))
            } else {
                viewModel.cancelResult.postValue(ActionResult(Error(apierror.code, apierror.message)))
            }
        }

        override fun onError(error: Throwable) {
            if (isReschedule) {
                viewModel.rescheduleResult.postValue(
                    ActionResult(
                        Error(-1, error.message ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong))
                    )
                )
            } else {
                viewModel.cancelResult.postValue(
                    ActionResult(
                        Error(-1, error.message ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong))
                    )
                )
            }
        }
    }
}
