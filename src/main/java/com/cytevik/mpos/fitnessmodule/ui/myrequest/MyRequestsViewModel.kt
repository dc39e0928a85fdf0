/*
 * Loads an instructor's own substitute and volunteer requests from substituteApiRepository and
 * exposes the results through LiveData pairs: callbacks write a private mutable holder, and
 * observers read a read-only view. callGetMyRequestsInWeek fetches one week as defined by the
 * device locale. If the server reports more items than fit in one page,
 * callAvailableShiftsForNextPages requests the remaining pages at once, gathers them in a shared
 * list and publishes one merged response. Failures of the date and week loads go to apiError,
 * while the two cancel calls report failures inside their own RequestResponse streams.
 */
package com.cytevik.mpos.fitnessmodule.ui.myrequest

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
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import java.util.Locale
import kotlin.math.ceil

class MyRequestsViewModel : BaseViewModel() {

    /**
     * Receives the per-date summary built from a period query, observed through
     * myRequestsDatesResponse.
     */
    private val _myRequestsDatesResponse =
        MutableLiveData<InstructorScheduleDatesResponse>()

    val myRequestsDatesResponse: LiveData<InstructorScheduleDatesResponse>
        get() = _myRequestsDatesResponse

    /**
     * Receives either the single first page or the merged result of all pages for the requested
     * week.
     */
    private val _myRequestsResponse =
        MutableLiveData<InstructorSchedulesResponse>()

    val myRequestsResponse: LiveData<InstructorSchedulesResponse>
        get() = _myRequestsResponse

    /**
     * Receives the cancel result, including failures wrapped as RequestResponse with an Error.
     */
    private val _cancelVolunteerRequestResponse =
        MutableLiveData<RequestResponse>()

    val cancelVolunteerRequestResponse: LiveData<RequestResponse>
        get() = _cancelVolunteerRequestResponse

    private val _cancelSubstituteRequestResponse =
        MutableLiveData<RequestResponse>()

    val cancelSubstituteRequestResponse: LiveData<RequestResponse>
        get() = _cancelSubstituteRequestResponse

    /**
     * Errors from the date and week loads; the code is -1 when the failure arrived as a Throwable
     * rather than as a server response.
     */
    private val _apiError =
        MutableLiveData<ApiError>()

    val apiError: LiveData<ApiError> = _apiError

    private val _apiLoading =
        MutableLiveData<Boolean>()

    val apiLoading: LiveData<Boolean> = _apiLoading

    /**
     * Queries from the start of startDate to the end of endDate and publishes only sessionByDates,
     * wrapped as InstructorScheduleDatesResponse. A response whose error code passes isValidError
     * goes to apiError instead. A null response still yields a dates response, built from null.
     */
    fun callGetValidDatesForMyRequests(
        context: Context?,
        startDate: LocalDate,
        endDate: LocalDate
    ) {
        _apiLoading.value = true

        substituteApiRepository.getMyRequestsPeriod(
            startDate.atBeginningOfDay(),
            endDate.atEndOfDay(),
            1,
            1,
            false
        ).enqueue(object : ApiCallback<InstructorSchedulesResponse>(context) {
            override fun onSuccess(response: InstructorSchedulesResponse?) {
                val error = response?.error
                if (error != null && error.code.isValidError()) {
                    _apiError.value =
                        ApiError(
                            error.code,
                            error.message
                        )
                } else {
                    _myRequestsDatesResponse.value =
                        InstructorScheduleDatesResponse(response?.sessionByDates)
                }
            }

            override fun onApiError(apierror: APIError) {
                _apiError.value =
                    ApiError(
                        apierror.code,
                        apierror.message
                    )
            }

            override fun onApiError(error: Throwable) {
                _apiError.value =
                    ApiError(-1, error.message)
            }
        })
    }

    fun callGetMyRequestsInWeek(
        context: Context?,
        weekDate: LocalDate
    ) {
        _apiLoading.value = true
        // First and last day of the week, according to the device locale
        val startOfTheWeek =
            weekDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1L).atBeginningOfDay()
        // Example: in a locale whose weeks start on Monday, a Wednesday weekDate gives the start
        // of that Monday to the end of that Sunday; in a Sunday-first locale it spans Sunday to
        // Saturday.
        val endOfTheWeek =
            weekDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 7L).atEndOfDay()

        substituteApiRepository.getMyRequestsPeriod(
            startDate = startOfTheWeek,
            endDate = endOfTheWeek,
            size = maxPageSize,
            page = 1
        ).enqueue(object : ApiCallback<InstructorSchedulesResponse>(context) {
            override fun onSuccess(response: InstructorSchedulesResponse?) {
                val error = response?.error
                if (error != null && error.code.isValidError()) {
                    _apiLoading.value = false
                    _apiError.value =
                        ApiError(
                            error.code,
                            error.message
                        )
                } else {
                    // Example: a total of 250 exceeds a page of 100, so the remaining pages are
                    // fetched and apiLoading stays true until they merge. A total of 100, or
                    // missing pageDetails, publishes this response as it is.
                    if (response != null && (response.pageDetails?.total ?: 0) > maxPageSize) {
                        callAvailableShiftsForNextPages(
                            context,
                            startOfTheWeek,
                            endOfTheWeek,
                            response
                        )
                    } else {
                        _apiLoading.value = false
                        _myRequestsResponse.value = response
                    }
                }
            }

            override fun onApiError(apierror: APIError) {
                _apiError.value =
                    ApiError(
                        apierror.code,
                        apierror.message
                    )
                _apiLoading.value = false

            }

            override fun onApiError(error: Throwable) {
                _apiError.value =
                    ApiError(-1, error.message)
                _apiLoading.value = false
            }
        })
    }

    /**
     * Page size for every week request and the threshold that triggers paging; fixed at 100.
     */
    private val maxPageSize by lazy { 100 }

    /**
     * Page responses gathered for the current paged run: page 1 first, then the other pages in
     * arrival order, so merged lists follow arrival order rather than page order. Cleared when a
     * run starts and on any page failure.
     */
    private val tmpInstructorSchedulesForFullPeriod =
        ArrayList<InstructorSchedulesResponse>()

    /**
     * Incremented by each paged run. Callbacks compare it with the value they captured, so pages
     * from a superseded run are dropped rather than mixed into the newer list.
     */
    private var pagedFetchGeneration = 0

    // Requests the remaining pages and publishes the merged result once every page has arrived
    private fun callAvailableShiftsForNextPages(
        context: Context?,
        startOfTheWeek: String,
        endOfTheWeek: String,
        response: InstructorSchedulesResponse
    ) {
        _apiLoading.value = true
        val generation = ++pagedFetchGeneration
        // Page 1 is already in hand, so it seeds the list and counts toward totalPages.
        tmpInstructorSchedulesForFullPeriod.clear()
        tmpInstructorSchedulesForFullPeriod.add(response)
        // Example: 250 / 100 = 2.5, rounded up to 3, so the loop requests pages 2 and 3. The
        // caller only gets here when total exceeds maxPageSize, so at least one page is requested.
        val totalPages =
            ceil((response.pageDetails?.total ?: 0) / maxPageSize.toDouble()).toInt()
        for (currentPage in 2..totalPages) {
            substituteApiRepository.getMyRequestsPeriod(
                startDate = startOfTheWeek,
                endDate = endOfTheWeek,
                size = maxPageSize,
                page = currentPage
            ).enqueue(object : ApiCallback<InstructorSchedulesResponse>(context) {
                override fun onSuccess(child: InstructorSchedulesResponse?) {
                    if (generation != pagedFetchGeneration) return
                    val error = child?.error
                    // A null page counts as a failure; it then carries no error, so ApiError
                    // receives a null code and message.
                    if (child == null || (error != null && error.code.isValidError())) {
                        tmpInstructorSchedulesForFullPeriod.clear()
                        _apiLoading.value = false
                        _apiError.value =
                            ApiError(error?.code, error?.message)
                    } else {
                        tmpInstructorSchedulesForFullPeriod.add(child)
                        // Publishing waits until the list holds totalPages entries, page 1 plus
                        // every later page, because the page requests can complete in any order.
                        if (tmpInstructorSchedulesForFullPeriod.size < totalPages) return

                        // The merged response starts with five empty lists so that addAll has a
                        // target; any list a page lacks is skipped.
                        val responses = InstructorSchedulesResponse(
                            ArrayList(), ArrayList(), ArrayList(),
                            ArrayList(), ArrayList()
                        )

                        tmpInstructorSchedulesForFullPeriod.forEach {
                            it.sessions?.let { classes -> responses.sessions?.addAll(classes) }
                            it.centers?.let { centers -> responses.centers?.addAll(centers) }
                            it.classes?.let { requests -> responses.classes?.addAll(requests) }
                            it.requests?.let { weekIds -> responses.requests?.addAll(weekIds) }
                            it.instructors?.let { instructors ->
                                responses.instructors?.addAll(
                                    instructors
                                )
                            }
                            // This runs once per gathered page, and the last write wins.
                            // currentPage is the page this callback was issued for, that is,
                            // whichever page arrived last.
                            responses.pageDetails =
                                PageDetails(currentPage, maxPageSize, totalPages)
                        }
                        _apiLoading.value = false
                        _myRequestsResponse.value = responses
                    }

                }

                // Transport and server failures of any page abandon the whole run: the gathered
                // pages are discarded and the error is published.
                override fun onApiError(apierror: APIError) {
                    if (generation != pagedFetchGeneration) return
                    _apiLoading.value = false
                    tmpInstructorSchedulesForFullPeriod.clear()
                    _apiError.value =
                        ApiError(
                            apierror.code,
                            apierror.message
                        )
                }

                override fun onApiError(error: Throwable) {
                    if (generation != pagedFetchGeneration) return
                    _apiLoading.value = false
                    tmpInstructorSchedulesForFullPeriod.clear()
                    _apiError.value =
                        ApiError(-1, error.message)
                }

            })
        }
    }

    /**
     * Cancels a volunteer entry on a request. Every outcome lands in
     * cancelVolunteerRequestResponse: a failure is wrapped as a RequestResponse carrying an Error
     * and a null second value, so observers check that error rather than apiError. apiLoading is
     * not touched.
     */
    fun callCancelPickedUpRequest(
        context: Context?,
        requestId: Int?,
        volunteerId: Int?
    ) {
        substituteApiRepository.cancelVolunteerRequest(
            requestId,
            volunteerId
        ).enqueue(object : ApiCallback<RequestResponse>(context) {
            override fun onSuccess(response: RequestResponse?) {
                _cancelVolunteerRequestResponse.value = response
            }

            override fun onApiError(apierror: APIError) {
                _cancelVolunteerRequestResponse.value =
                    RequestResponse(
                        Error(
                            apierror.code,
                            apierror.message
                        ),
                        null
                    )
            }

            override fun onApiError(error: Throwable) {
                _cancelVolunteerRequestResponse.value =
                    RequestResponse(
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
     * Same flow as callCancelPickedUpRequest, with an instructor id in place of a volunteer id and
     * results published to cancelSubstituteRequestResponse.
     */
    fun callCancelSubstituteRequest(
        context: Context?,
        requestId: Int?,
        instructorId: String?
    ) {
        substituteApiRepository.cancelSubstituteRequest(
            requestId,
            instructorId
        ).enqueue(object : ApiCallback<RequestResponse>(context) {
            override fun onSuccess(response: RequestResponse?) {
                _cancelSubstituteRequestResponse.value = response
            }

            override fun onApiError(apierror: APIError) {
                _cancelSubstituteRequestResponse.value =
                    RequestResponse(
                        Error(
                            apierror.code,
                            apierror.message
                        ),
                        null
                    )
            }

            override fun onApiError(error: Throwable) {
                _cancelSubstituteRequestResponse.value =
                    RequestResponse(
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
