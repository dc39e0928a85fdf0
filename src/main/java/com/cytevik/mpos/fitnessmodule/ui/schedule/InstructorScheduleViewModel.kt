/*
 * Loads an instructor's schedule through scheduleApiRepository and publishes the outcomes as
 * LiveData: session dates for a period, the full session list for a week, a request summary, the
 * last error and a loading flag. A week load asks for page one, and when the reported total
 * exceeds maxPageSize, callInstructorSchedulesForNextPages requests the remaining pages at once
 * and publishes a single merged response when all have arrived. Every week callback compares its
 * captured id with weekRequestId, so only the latest week query can change the loading flag,
 * collect pages or publish results.
 */
package com.cytevik.mpos.fitnessmodule.ui.schedule

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cytevik.mpos.fitnessmodule.data.model.InstructorScheduleDatesResponse
import com.cytevik.mpos.fitnessmodule.data.model.InstructorSchedulesResponse
import com.cytevik.mpos.fitnessmodule.data.model.PageDetails
import com.cytevik.mpos.fitnessmodule.data.model.common.ApiError
import com.cytevik.mpos.fitnessmodule.data.model.requestsummary.RequestSummaryResponse
import com.cytevik.mpos.fitnessmodule.ui.base.BaseViewModel
import com.cytevik.mpos.fitnessmodule.utils.atBeginningOfDay
import com.cytevik.mpos.fitnessmodule.utils.atEndOfDay
import com.cytevik.mpos.fitnessmodule.utils.isValidError
import com.cytevik.mpos.fitnessmodule.utils.sumOfRequests
import com.cytevik.mpos.network.APIError
import com.cytevik.mpos.network.ApiCallback
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import java.util.ArrayList
import java.util.Locale
import kotlin.math.ceil

class InstructorScheduleViewModel : BaseViewModel() {

    private val _instructorScheduleDatesResponse = MutableLiveData<InstructorScheduleDatesResponse>()
    val instructorScheduleDatesResponse: LiveData<InstructorScheduleDatesResponse>
        get() = _instructorScheduleDatesResponse

    private val _instructorSchedulesResponse = MutableLiveData<InstructorSchedulesResponse>()
    val instructorSchedulesResponse: LiveData<InstructorSchedulesResponse>
        get() = _instructorSchedulesResponse

    /**
     * Set to the summed summary on success and to null on any failure, so observers can tell a
     * failed load from an earlier value.
     */
    val requestSummary = MutableLiveData<RequestSummaryResponse>()
    private val _apiError = MutableLiveData<ApiError>()
    val apiError: LiveData<ApiError> = _apiError

    private val _apiLoading = MutableLiveData<Boolean>()
    val apiLoading: LiveData<Boolean> = _apiLoading

    /**
     * Serves both as the page size sent to the server and as the total above which further pages
     * are fetched.
     */
    private val maxPageSize by lazy {
        100
    }

    /**
     * Holds the pages of the current paged week load, first page included, until their count
     * reaches the total page count; it is cleared when each paged load starts and on any page
     * failure.
     */
    private val tmpInstructorSchedulesForFullPeriod = ArrayList<InstructorSchedulesResponse>()

    /**
     * Identifies the latest week query; responses of earlier week queries are ignored.
     */
    private var weekRequestId = 0

    /**
     * The summary request starts alongside the schedule request, but its callback never changes
     * _apiLoading, so the loading flag reflects only the schedule request.
     */
    fun callInstructorScheduleDatesForPeriod(context: Context?, startDate: LocalDate, endDate: LocalDate) {

        _apiLoading.value = true
        callRequestSummary(context, startDate, endDate)
        scheduleApiRepository.getInstructorSchedulesForPeriod(startDate.atBeginningOfDay(),
                endDate.atEndOfDay(),1, 1, false).enqueue(object : ApiCallback<InstructorSchedulesResponse>(context){
            override fun onSuccess(_response: InstructorSchedulesResponse?) {
                _apiLoading.value = false
                // An error whose code passes isValidError is published as an ApiError; otherwise,
                // even for a null response, sessionByDates (possibly null) is wrapped and
                // published.
                if (_response?.error != null && _response.error?.code.isValidError()) {
                    val apiError = ApiError(_response.error?.code, _response.error?.message)
                    _apiError.value = apiError
                } else {
                    val instructorScheduleDatesResponse = InstructorScheduleDatesResponse(_response?.sessionByDates)
                    _instructorScheduleDatesResponse.value = instructorScheduleDatesResponse
                }
            }

            override fun onApiError(apierror: APIError) {
                _apiLoading.value = false
                val apiError = ApiError(apierror.code, apierror.message)
                _apiError.value = apiError
            }

            override fun onApiError(error: Throwable) {
                _apiLoading.value = false
                // Transport failures carry no server code, so -1 marks them.
                val apiError = ApiError(-1, error.message)
                _apiError.value = apiError
            }
        })
    }

    fun callInstructorSchedulesForWeek(context: Context?, weekDate: LocalDate) {
        _apiLoading.value = true
        // The id is incremented before the request, so any callback from an earlier week query
        // holds a smaller id and returns without effect.
        val requestId = ++weekRequestId
        // Values 1 and 7 follow the device locale's week definition: for a Wednesday in a
        // Monday-first locale, the range runs from the start of that Monday to the end of that
        // Sunday, and in a Sunday-first locale it runs Sunday to Saturday.
        val mStartDate = weekDate.with(WeekFields.of(Locale.getDefault())?.dayOfWeek(), 1).atBeginningOfDay()
        val mEndDate = weekDate.with(WeekFields.of(Locale.getDefault())?.dayOfWeek(), 7).atEndOfDay()
        scheduleApiRepository.getInstructorSchedulesForPeriod(
                startDate = mStartDate,
                endDate = mEndDate,
                maxPageSize = maxPageSize, page = 1
        ).enqueue(object : ApiCallback<InstructorSchedulesResponse>(context) {
            override fun onSuccess(_response: InstructorSchedulesResponse?) {
                // A stale response returns before touching _apiLoading, because the loading flag
                // now belongs to the newer query.
                if (requestId != weekRequestId) return
                if (_response?.error != null && _response.error?.code.isValidError()) {
                    _apiLoading.value = false
                    val apiError = ApiError(_response.error?.code, _response.error?.message)
                    _apiError.value = apiError
                } else {
                    // More sessions than fit in one page: fetch the remaining pages and merge them
                    if (_response != null && (_response.pageDetails?.total ?: 0) > maxPageSize) {
                        callInstructorSchedulesForNextPages(context, mStartDate, mEndDate, _response)
                    } else {
                        _apiLoading.value = false
                        _instructorSchedulesResponse.value = _response

                    }
                }
            }

            override fun onApiError(apierror: APIError) {
                if (requestId != weekRequestId) return
                _apiLoading.value = false
                val apiError = ApiError(apierror.code, apierror.message)
                _apiError.value = apiError
            }

            override fun onApiError(error: Throwable) {
                if (requestId != weekRequestId) return
                _apiLoading.value = false
                val apiError = ApiError(-1, error.message)
                _apiError.value = apiError
            }
        })
    }

    private fun callInstructorSchedulesForNextPages(context: Context?, mStartDate: String, mEndDate: String, firstResponse: InstructorSchedulesResponse) {
        _apiLoading.value = true
        // Reuses the current id without incrementing it, so these page callbacks count as part of
        // the week query that started them.
        val requestId = weekRequestId
        tmpInstructorSchedulesForFullPeriod.clear()
        tmpInstructorSchedulesForFullPeriod.add(firstResponse)
        // A total of 250 gives ceil(2.5) = 3, so pages 2 and 3 are requested in parallel; callers
        // reach this point only when the total exceeds maxPageSize, so the range 2..totalPage
        // always holds at least one page.
        val totalPage = ceil((firstResponse.pageDetails?.total ?: 0).toDouble() / maxPageSize.toDouble()).toInt()

        for (mCurrentPage in 2..totalPage) {
            scheduleApiRepository.getInstructorSchedulesForPeriod(
                    startDate = mStartDate,
                    endDate = mEndDate,
                    maxPageSize = maxPageSize, page = mCurrentPage
            ).enqueue(object : ApiCallback<InstructorSchedulesResponse>(context) {
                override fun onSuccess(_response: InstructorSchedulesResponse?) {
                    if (requestId != weekRequestId) return
                    if (_response != null && (_response.error == null || !_response.error?.code.isValidError())) {
                        tmpInstructorSchedulesForFullPeriod.add(_response)
                        // Merge once every page has arrived
                        if (tmpInstructorSchedulesForFullPeriod.size >= totalPage) {
                            // Starts from empty lists so that addAll always has a non-null target,
                            // while null lists in a page are skipped.
                            val mergedData = InstructorSchedulesResponse(
                                    sessions = ArrayList(),
                                    centers = ArrayList(), classes = ArrayList(),
                                    requests = ArrayList(), instructors = ArrayList())

                            tmpInstructorSchedulesForFullPeriod.forEach {
                                it.sessions?.let { mergedData.sessions?.addAll(it) }
                                it.centers?.let { mergedData.centers?.addAll(it) }
                                it.classes?.let { mergedData.classes?.addAll(it) }
                                it.requests?.let { mergedData.requests?.addAll(it) }
                                it.instructors?.let { mergedData.instructors?.addAll(it) }
                                // mCurrentPage here is the page whose arrival completed the set,
                                // which need not be the highest page number.
                                mergedData.pageDetails = PageDetails(mCurrentPage, maxPageSize, totalPage)
                            }
                            _apiLoading.value = false
                            _instructorSchedulesResponse.value = mergedData
                        }

                    } else {
                        // A null response, or an error whose code passes isValidError, empties the
                        // collected pages; with the first page and this one gone, the remaining
                        // pages can never bring the count back to totalPage, so no merged result
                        // is published.
                        tmpInstructorSchedulesForFullPeriod.clear()
                        _apiLoading.value = false
                        val apiError = ApiError(_response?.error?.code, _response?.error?.message)
                        _apiError.value = apiError
                    }
                }

                override fun onApiError(apierror: APIError) {
                    if (requestId != weekRequestId) return
                    tmpInstructorSchedulesForFullPeriod.clear()
                    _apiLoading.value = false
                    val apiError = ApiError(apierror.code, apierror.message)
                    _apiError.value = apiError
                }

                override fun onApiError(error: Throwable) {
                    if (requestId != weekRequestId) return
                    tmpInstructorSchedulesForFullPeriod.clear()
                    _apiLoading.value = false
                    val apiError = ApiError(-1, error.message)
                    _apiError.value = apiError
                }
            })
        }
    }

    fun  callRequestSummary(context: Context?, startDate: LocalDate, endDate: LocalDate) {
        scheduleApiRepository.getRequestSummary(startDate.atBeginningOfDay(), endDate.atEndOfDay()).enqueue(object : ApiCallback<RequestSummaryResponse>(context) {
            override fun onSuccess(_response: RequestSummaryResponse?) {
               // Publishes the result of sumOfRequests rather than the raw response.
               requestSummary.value = sumOfRequests(_response)
            }

            override fun onApiError(apierror: APIError) {
                requestSummary.value = null
            }

            override fun onApiError(error: Throwable) {
                requestSummary.value = null
            }

        })
    }
}
