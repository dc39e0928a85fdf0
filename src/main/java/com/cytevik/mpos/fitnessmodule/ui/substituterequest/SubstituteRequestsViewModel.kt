/*
 * Loads an instructor's substitute-request schedules and submits or cancels substitute requests,
 * exposing every outcome to the UI through read-only LiveData backed by private mutable fields.
 * Schedule loads go through substituteApiRepository.getSubstitutionRequestPeriod. A week whose
 * total exceeds one page fans out into parallel page requests, merged in
 * tmpInstructorSchedulesForFullPeriod and guarded by pageLoadId. Schedule failures go to the
 * shared error LiveData, while submit and cancel failures are wrapped into the same
 * RequestResponse LiveData as their successes. Callbacks assign LiveData.value directly, which the
 * library allows only on the main thread.
 */
package com.cytevik.mpos.fitnessmodule.ui.substituterequest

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

class SubstituteRequestsViewModel : BaseViewModel() {

    private val _substituteRequestsDatesResponse = MutableLiveData<InstructorScheduleDatesResponse>()
    private val _substituteRequestsResponse = MutableLiveData<InstructorSchedulesResponse>()
    private val _askSubstituteRequestResponse = MutableLiveData<RequestResponse>()
    private val _cancelSubstituteRequestResponse = MutableLiveData<RequestResponse>()
    private val _apiError = MutableLiveData<ApiError>()

    private val _apiLoading = MutableLiveData<Boolean>()
    /**
     * Page size for week loads and the divisor for the page count; a week reporting more rows than
     * this takes the multi-page path.
     */
    private val maxPageSize = 100
    /**
     * Holds the page responses of the current multi-page load, first page included; its size is
     * compared with the page count to detect completion, so it is cleared before each new load.
     */
    private val tmpInstructorSchedulesForFullPeriod = ArrayList<InstructorSchedulesResponse>()
    /**
     * Identifies the current multi-page week load so pages of an earlier load are ignored.
     */
    private var pageLoadId = 0

    fun getSubstituteRequestsDatesResponse(): LiveData<InstructorScheduleDatesResponse> {
        return _substituteRequestsDatesResponse
    }

    fun getSubstituteRequestsResponse(): LiveData<InstructorSchedulesResponse> {
        return _substituteRequestsResponse
    }

    fun getSubmitSubstituteRequestResponse(): LiveData<RequestResponse> {
        return _askSubstituteRequestResponse
    }

    fun getCancelSubstituteRequestResponse(): LiveData<RequestResponse> {
        return _cancelSubstituteRequestResponse
    }

    fun getApiError(): LiveData<ApiError> {
        return _apiError
    }

    fun getApiLoading(): LiveData<Boolean> {
        return _apiLoading
    }

    /**
     * Requests only page 1 with page size 1 for the span from the start of startDate to the end of
     * endDate, and keeps nothing but sessionByDates, wrapped in InstructorScheduleDatesResponse.
     */
    fun callInstructorScheduleDatesForPeriod(context: Context?, startDate: LocalDate, endDate: LocalDate) {
        _apiLoading.value = true
        val sDate = startDate.atBeginningOfDay()
        val eDate = endDate.atEndOfDay()
        substituteApiRepository.getSubstitutionRequestPeriod(sDate, eDate, 1, 1, false).enqueue(object : ApiCallback<InstructorSchedulesResponse>(context) {

            override fun onSuccess(response: InstructorSchedulesResponse?) {
                // A response error counts only when its code passes isValidError; otherwise,
                // including a null response, the result is published as success with a possibly
                // null sessionByDates.
                if (response?.error != null && response.error!!.code.isValidError()) {
                    _apiError.value = ApiError(response.error!!.code, response.error!!.message)
                } else {
                    _substituteRequestsDatesResponse.value =
                        InstructorScheduleDatesResponse(response?.sessionByDates)
                }
            }

            override fun onApiError(apierror: APIError) {
                _apiError.value = ApiError(apierror.code, apierror.message)
            }

            override fun onApiError(error: Throwable) {
                // Transport failures carry no server code, so -1 marks them.
                _apiError.value = ApiError(-1, error.message)
            }
        })
    }


    /**
     * Loads the schedules of the week containing weekDate, from no earlier than today, either as
     * one page of up to maxPageSize rows or, when the total is larger, through
     * callInstructorSchedulesForNextPages.
     */
    fun callGetSubstitutionRequestForWeek(context: Context?, weekDate: LocalDate) {
        _apiLoading.value = true
        val today = LocalDate.now()
        // Week bounds follow the default locale's first day of week; for a Monday-start locale and
        // a Thursday weekDate, day 1 is that Monday and day 7 is the following Sunday.
        val firstDayOfWeek =
            weekDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1) // This is the first day of the week dayOfWeek = 1
        // Days of the week already past are skipped: viewing a Monday-start week on its Wednesday
        // starts the range at the beginning of that Wednesday.
        val sDate = if (firstDayOfWeek.isAfter(today)) {
            firstDayOfWeek.atBeginningOfDay()
        } else {
            today.atBeginningOfDay()
        }
        val lastDayOfWeek = weekDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 7)
        val endDate = lastDayOfWeek.atEndOfDay()

        substituteApiRepository.getSubstitutionRequestPeriod(sDate, endDate, maxPageSize, 1).enqueue(object : ApiCallback<InstructorSchedulesResponse>(context) {

            override fun onSuccess(response: InstructorSchedulesResponse?) {
                if (response?.error != null && response.error!!.code.isValidError()) {
                    _apiError.value = ApiError(response.error!!.code, response.error!!.message)
                } else {
                    // A missing total counts as 0, so only a total above maxPageSize fans out; the
                    // same sDate and endDate strings are passed on so every page covers identical
                    // dates.
                    if ((response?.pageDetails?.total ?: 0) > maxPageSize) {
                        callInstructorSchedulesForNextPages(context, sDate, endDate, response!!)
                    } else {
                        _substituteRequestsResponse.value = response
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

    /**
     * Requests pages 2 through totalPage in parallel, collects them with the first page, and once
     * all have arrived merges their lists into one response published like a single-page result.
     */
    private fun callInstructorSchedulesForNextPages(
        context: Context?,
        startDate: String,
        endDate: String,
        firstResponse: InstructorSchedulesResponse
    ) {
        _apiLoading.value = true
        // Clearing the list and bumping pageLoadId together start a fresh load; callbacks of any
        // earlier load see a different id and return without touching the list.
        tmpInstructorSchedulesForFullPeriod.clear()
        val loadId = ++pageLoadId
        tmpInstructorSchedulesForFullPeriod.add(firstResponse)
        // Example: total 250 with page size 100 gives ceil(2.5) = 3 pages, so pages 2 and 3 are
        // requested and completion comes when the list holds 3 responses.
        val totalPage =
            ceil((firstResponse.pageDetails?.total ?: 0).toDouble() / maxPageSize.toDouble()).toInt()
        for (currentPage in 2..totalPage) {
            substituteApiRepository.getSubstitutionRequestPeriod(startDate, endDate, maxPageSize, currentPage)
                .enqueue(object : ApiCallback<InstructorSchedulesResponse>(context) {

                    override fun onSuccess(response: InstructorSchedulesResponse?) {
                        if (loadId != pageLoadId) return
                        // A page is kept when it is non-null and its error, if any, fails
                        // isValidError; pages arrive in any order, so merged lists follow arrival
                        // order, not page order.
                        if (response != null && (response.error == null || !response.error!!.code.isValidError())) {
                            tmpInstructorSchedulesForFullPeriod.add(response)
                            if (tmpInstructorSchedulesForFullPeriod.size >= totalPage) {
                                // The merged response starts with empty lists so the addAll calls
                                // apply; null lists of a page are skipped.
                                val finalResponse = InstructorSchedulesResponse(
                                    sessions = ArrayList(),
                                    centers = ArrayList(),
                                    classes = ArrayList(),
                                    requests = ArrayList(),
                                    instructors = ArrayList()
                                )
                                for (tmp in tmpInstructorSchedulesForFullPeriod) {
                                    if (tmp.sessions != null) {
                                        finalResponse.sessions?.addAll(tmp.sessions!!)
                                    }
                                    if (tmp.centers != null) {
                                        finalResponse.centers?.addAll(tmp.centers!!)
                                    }
                                    if (tmp.classes != null) {
                                        finalResponse.classes?.addAll(tmp.classes!!)
                                    }
                                    if (tmp.requests != null) {
                                        finalResponse.requests?.addAll(tmp.requests!!)
                                    }
                                    if (tmp.instructors != null) {
                                        finalResponse.instructors?.addAll(tmp.instructors!!)
                                    }
                                    // pageDetails gets the currentPage captured by the callback
                                    // that completed the set, with maxPageSize and totalPage.
                                    finalResponse.pageDetails = PageDetails(currentPage, maxPageSize, totalPage)
                                }
                                _substituteRequestsResponse.value = finalResponse
                            }
                        } else {
                            // A rejected page discards the collected pages and reports an error
                            // whose code and message are null when the response itself is null.
                            tmpInstructorSchedulesForFullPeriod.clear()
                            _apiError.value = ApiError(response?.error?.code, response?.error?.message)
                        }
                    }

                    override fun onApiError(apierror: APIError) {
                        if (loadId != pageLoadId) return
                        tmpInstructorSchedulesForFullPeriod.clear()
                        _apiError.value = ApiError(apierror.code, apierror.message)
                    }

                    override fun onApiError(error: Throwable) {
                        if (loadId != pageLoadId) return
                        tmpInstructorSchedulesForFullPeriod.clear()
                        _apiError.value = ApiError(-1, error.message)
                    }
                })
        }
    }

    /**
     * Submit publishes failures through its own RequestResponse LiveData rather than the shared
     * error LiveData, so observers tell success from failure by the wrapped Error, with the second
     * field null.
     */
    fun callAskSubstituteRequest(context: Context?, sessionId: Int, instructorId: String?) {
        substituteApiRepository.submitSubstituteRequest(sessionId, instructorId)
            .enqueue(object : ApiCallback<RequestResponse>(context) {

                override fun onSuccess(response: RequestResponse?) {
                    _askSubstituteRequestResponse.value = response
                }

                override fun onApiError(apierror: APIError) {
                    _askSubstituteRequestResponse.value = RequestResponse(
                        Error(
                            apierror.code,
                            apierror.message,
                        ),
                        null
                    )
                }

                override fun onApiError(error: Throwable) {
                    _askSubstituteRequestResponse.value = RequestResponse(
                        Error(
                            -1,
                            error.message ?: context?.getString(R.string.fm_something_went_wrong)!!
                        ),
                        null
                    )
                }
            })
    }

    /**
     * Mirrors callAskSubstituteRequest for cancellation, with the same error wrapping and fallback
     * message.
     */
    fun callCancelSubstituteRequest(context: Context?, requestId: Int?, instructorId: String?) {
        substituteApiRepository.cancelSubstituteRequest(requestId, instructorId)
            .enqueue(object : ApiCallback<RequestResponse>(context) {

                override fun onSuccess(response: RequestResponse?) {
                    _cancelSubstituteRequestResponse.value = response
                }

                override fun onApiError(apierror: APIError) {
                    _cancelSubstituteRequestResponse.value = RequestResponse(
                        Error(
                            apierror.code,
                            apierror.message,
                        ),
                        null
                    )
                }

                override fun onApiError(error: Throwable) {
                    _cancelSubstituteRequestResponse.value = RequestResponse(
                        Error(
                            -1,
                            error.message ?: context?.getString(R.string.fm_something_went_wrong)!!
                        ),
                        null
                    )
                }
            })
    }
}
