/*
 * Loads, pages and merges instructor review requests and sends approval calls, exposing each
 * result through read-only LiveData that the screen observes. callGetValidDatesForReviewRequests
 * fetches only the per-date session summary for a range. callGetReviewRequestsForWeek fetches one
 * locale week and, when its total exceeds one page, hands off to callReviewRequestsForNextPages.
 * That method requests the remaining pages together and publishes a single merged response.
 * Failures go to apiError, except for approvals, whose errors are wrapped into the RequestResponse
 * itself.
 */
package com.cytevik.mpos.fitnessmodule.ui.reviewrequests

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.Error
import com.cytevik.mpos.fitnessmodule.data.model.InstructorScheduleDatesResponse
import com.cytevik.mpos.fitnessmodule.data.model.InstructorSchedulesResponse
import com.cytevik.mpos.fitnessmodule.data.model.PageDetails
import com.cytevik.mpos.fitnessmodule.data.model.RequestResponse
import com.cytevik.mpos.fitnessmodule.data.model.common.ApiError
import com.cytevik.mpos.fitnessmodule.ui.base.BaseViewModel
import com.cytevik.mpos.fitnessmodule.utils.atBeginningOfDay
import com.cytevik.mpos.fitnessmodule.utils.atEndOfDay
import com.cytevik.mpos.fitnessmodule.utils.isValidError
import com.cytevik.mpos.network.APIError
import com.cytevik.mpos.network.ApiCallback

import java.util.Locale

import kotlin.math.ceil

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields

class ReviewRequestsViewModel : BaseViewModel() {
    private val _reviewRequestsDatesResponse =
        MutableLiveData<InstructorScheduleDatesResponse>()
    val reviewRequestsDatesResponse: LiveData<InstructorScheduleDatesResponse>
        get() = _reviewRequestsDatesResponse
    private val _reviewRequestsResponse = MutableLiveData<InstructorSchedulesResponse>()
    val reviewRequestsResponse: LiveData<InstructorSchedulesResponse>
        get() = _reviewRequestsResponse
    private val _approveRequestResponse = MutableLiveData<RequestResponse>()
    val approveRequestResponse: LiveData<RequestResponse>
        get() = _approveRequestResponse
    private val _declineRequestResponse = MutableLiveData<RequestResponse>()
    val declineRequestResponse: LiveData<RequestResponse>
        get() = _declineRequestResponse

    private val _apiError = MutableLiveData<ApiError>()
    val apiError: LiveData<ApiError>
        get() = _apiError

    private val _apiLoading = MutableLiveData<Boolean>()
    val apiLoading: LiveData<Boolean>
        get() = _apiLoading

    /**
     * Page size for every week request and for the page count. A week with more than this many
     * items takes the multi-page path.
     */
    private val maxPageSize: Int by lazy { 100 }
    /**
     * Holds the first page plus each later page of the current batch as it arrives. It is cleared
     * when a batch starts or fails.
     */
    private val tmpInstructorSchedulesForFullPeriod =
        ArrayList<InstructorSchedulesResponse?>()
    /**
     * Incremented for each multi-page load. Callbacks compare the batch they captured against it
     * and drop results from an older load.
     */
    private var nextPagesBatch = 0

    fun callGetValidDatesForReviewRequests(context: Context?, startDate: LocalDate, endDate: LocalDate) {
        _apiLoading.value = true
        // Requests page 1 with a size of 1 over the whole range, because only sessionByDates is
        // read from the response.
        substituteApiRepository.getReviewRequestsPeriod(
            startDate.atBeginningOfDay(),
            endDate.atEndOfDay(),
            1,
            1,
            false
        )
            .enqueue(object : ApiCallback<InstructorSchedulesResponse?>(context) {
                override fun onSuccess(response: InstructorSchedulesResponse?) {
                    // An error object counts only when its code passes isValidError. Otherwise the
                    // response is treated as a success even if error is set.
                    if (response?.error != null && response.error?.code.isValidError()) {
                        _apiError.value = ApiError(
                            response?.error?.code,
                            response?.error?.message
                        )
                    } else {
                        _reviewRequestsDatesResponse.value = InstructorScheduleDatesResponse(
                            sessionByDates = response?.sessionByDates
                        )
                    }
                }

                override fun onApiError(apierror: APIError) {
                    _apiError.value = ApiError(apierror.code, apierror.message)
                }

                override fun onApiError(error: Throwable) {
                    // Throwable failures carry no server code, so -1 marks them.
                    _apiError.value = ApiError(-1, error.message)
                }
            })
    }

    fun callGetReviewRequestsForWeek(context: Context?, weekDate: LocalDate) {
        _apiLoading.value = true
        // Day-of-week value 1 under the default locale's WeekFields is that locale's first
        // weekday. In a Monday-start locale, a Wednesday weekDate gives that week's Monday at
        // beginning of day here and its Sunday at end of day below.
        val startDate = (weekDate.with(
                WeekFields.of(Locale.getDefault()).dayOfWeek(),
                1
            )).atBeginningOfDay()
        val endDate = (weekDate.with(
                WeekFields.of(Locale.getDefault()).dayOfWeek(),
                7
            )).atEndOfDay()
        // Asks for the first page of maxPageSize items. The range strings are kept so later pages
        // reuse exactly the same bounds.
        substituteApiRepository.getReviewRequestsPeriod(startDate, endDate, maxPageSize, 1)
            .enqueue(object : ApiCallback<InstructorSchedulesResponse?>(context) {
                override fun onSuccess(response: InstructorSchedulesResponse?) {
                    if (response?.error != null && response.error?.code.isValidError()) {
                        _apiError.value = ApiError(
                            response?.error?.code,
                            response?.error?.message
                        )
                    } else {
                        // A missing pageDetails or total counts as 0, so the single response is
                        // published as is.
                        if ((response?.pageDetails?.total ?: 0) > maxPageSize) {
                            callReviewRequestsForNextPages(context, startDate, endDate, response)
                        } else {
                            _reviewRequestsResponse.value = response
                        }
                    }
                }

                override fun onApiError(apierror: APIError) {
                    _apiError.value = ApiError(apierror.code, apierror.message)
                }

                override fun onApiError(error: Throwable) {
                    _apiError.value = ApiError(-1, error.message)
                }
            })
    }

    private fun callReviewRequestsForNextPages(context: Context?, startDate: String, endDate: String, response: InstructorSchedulesResponse?) {
        _apiLoading.value = true
        // Clearing the list and bumping the batch before any request is sent means neither
        // leftovers nor late callbacks from an earlier load can mix into or complete this one.
        tmpInstructorSchedulesForFullPeriod.clear()
        val batch = ++nextPagesBatch
        tmpInstructorSchedulesForFullPeriod.add(response)
        // Page count is total divided by page size, rounded up. A total of 250 with size 100 gives
        // 3, so pages 2 and 3 are requested and page 1 is the response already in hand.
        val pages = ceil((response?.pageDetails?.total ?: 0).div(maxPageSize.toDouble())).toInt()
        // All later pages are enqueued at once, so their callbacks can arrive in any order.
        for (index in 2..pages) {
            substituteApiRepository.getReviewRequestsPeriod(
                startDate,
                endDate,
                maxPageSize,
                index
            )
                .enqueue(object : ApiCallback<InstructorSchedulesResponse?>(context) {
                    override fun onSuccess(response: InstructorSchedulesResponse?) {
                        if (batch != nextPagesBatch) return
                        // A null body counts as a failure here, unlike on the first page. It
                        // clears the collected pages and reports the error.
                        if (response == null || response.error != null && response.error?.code.isValidError()) {
                            tmpInstructorSchedulesForFullPeriod.clear()
                            _apiError.value = ApiError(
                                response?.error?.code,
                                response?.error?.message
                            )
                        } else {
                            // Pages are appended in arrival order, so the merged lists follow that
                            // order rather than page number.
                            tmpInstructorSchedulesForFullPeriod.add(response)
                            // Merge only once every page has been received
                            if (tmpInstructorSchedulesForFullPeriod.size < pages) {
                                return
                            }
                            // Every list starts empty and non-null, so each addAll below has a
                            // target.
                            val fullInstructorSchedulesResponse = InstructorSchedulesResponse(
                                sessions = ArrayList(),
                                centers = ArrayList(),
                                classes = ArrayList(),
                                requests = ArrayList(),
                                instructors = ArrayList()
                            )
                            tmpInstructorSchedulesForFullPeriod.forEach { responseTmp ->
                                responseTmp?.sessions?.let { fullInstructorSchedulesResponse.sessions?.addAll(it) }
                                responseTmp?.centers?.let { fullInstructorSchedulesResponse.centers?.addAll(it) }
                                responseTmp?.classes?.let { fullInstructorSchedulesResponse.classes?.addAll(it) }
                                responseTmp?.requests?.let { fullInstructorSchedulesResponse.requests?.addAll(it) }
                                responseTmp?.instructors?.let { fullInstructorSchedulesResponse.instructors?.addAll(it) }
                                fullInstructorSchedulesResponse.pageDetails = PageDetails(
                                    page = index,
                                    size = maxPageSize,
                                    total = pages
                                )
                            }
                            // Observers receive the merged pages through the same LiveData used
                            // for a single-page week.
                            _reviewRequestsResponse.value = fullInstructorSchedulesResponse
                        }
                    }

                    override fun onApiError(apierror: APIError) {
                        if (batch != nextPagesBatch) return
                        // After this clear, the pages still to come in the same batch number fewer
                        // than pages. The count therefore never reaches the merge threshold for
                        // this batch.
                        tmpInstructorSchedulesForFullPeriod.clear()
                        _apiError.value = ApiError(apierror.code, apierror.message)
                    }

                    override fun onApiError(error: Throwable) {
                        if (batch != nextPagesBatch) return
                        tmpInstructorSchedulesForFullPeriod.clear()
                        _apiError.value = ApiError(-1, error.message)
                    }
                })
        }
    }

    /**
     * Results and failures both land in approveRequestResponse. API and network errors are wrapped
     * as a RequestResponse with an Error and a null request, so observers check error to tell the
     * two apart.
     */
    fun callApproveRequest(context: Context?, volunteerId: Int?, requestId: Int?) {
        substituteApiRepository.approveReviewRequest(volunteerId, requestId)
            .enqueue(object : ApiCallback<RequestResponse?>(context) {
                override fun onSuccess(response: RequestResponse?) {
                    _approveRequestResponse.value = response
                }

                override fun onApiError(apierror: APIError) {
                    _approveRequestResponse.value = RequestResponse(
                        error = Error(
                            apierror.code,
                            apierror.message
                        ),
                        request = null
                    )
                }

                // A throwable without a message falls back to the generic something-went-wrong
                // string read from context.
                override fun onApiError(error: Throwable) {
                    _approveRequestResponse.value = RequestResponse(
                        error = Error(
                            -1,
                            error.message
                                ?: context?.getString(R.string.fm_something_went_wrong)!!
                        ),
                        request = null
                    )
                }
            })
    }
}
