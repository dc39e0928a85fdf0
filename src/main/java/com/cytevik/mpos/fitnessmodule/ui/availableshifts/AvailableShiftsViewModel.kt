/*
 * Drives the available-shifts screen by calling substituteApiRepository and publishing each result
 * through a private MutableLiveData exposed as a read-only LiveData getter. The dates call finds
 * which dates have sessions over a range. The week call fetches shifts for one locale week,
 * starting no earlier than today; when the server reports more than 100 items, it requests the
 * remaining pages and merges them before publishing. Week and page calls share apiLoading and
 * apiError, plus a round counter and a temporary page list, so page results from a superseded week
 * request are ignored. Pickup and cancel report both success and failure through their own
 * RequestResponse LiveData, never apiError.
 */
package com.cytevik.mpos.fitnessmodule.ui.availableshifts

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

class AvailableShiftsViewModel : BaseViewModel() {

    private val _availableShiftsDatesResponse = MutableLiveData<InstructorScheduleDatesResponse>()
    private val _availableShiftsResponse = MutableLiveData<InstructorSchedulesResponse>()
    private val _submitVolunteerRequestResponse = MutableLiveData<RequestResponse>()
    private val _cancelVolunteerRequestResponse = MutableLiveData<RequestResponse>()

    /**
     * Loading and error state is shared by the dates, week and page calls; pickup and cancel never
     * touch it.
     */
    private val _apiError = MutableLiveData<ApiError>()
    private val _apiLoading = MutableLiveData<Boolean>()
    val apiError: LiveData<ApiError>
        get() = _apiError
    val apiLoading: LiveData<Boolean>
        get() = _apiLoading

    val availableShiftsDatesResponse: LiveData<InstructorScheduleDatesResponse>
        get() = _availableShiftsDatesResponse

    val availableShiftsResponse: LiveData<InstructorSchedulesResponse>
        get() = _availableShiftsResponse

    val submitVolunteerRequestResponse: LiveData<RequestResponse>
        get() = _submitVolunteerRequestResponse

    val cancelVolunteerRequestResponse: LiveData<RequestResponse>
        get() = _cancelVolunteerRequestResponse

    /**
     * Serves both as the page size sent for week requests and as the threshold for fetching more
     * pages.
     */
    private val maxPageSize by lazy {
        100
    }
    /**
     * Holds the first page and every later page of the current week request until all have
     * arrived; it is cleared at the start of each fan-out and on any page failure.
     */
    private val tmpInstructorSchedulesForFullPeriod: ArrayList<InstructorSchedulesResponse> = ArrayList()
    /**
     * Incremented on every week request; page callbacks compare it with the value they captured so
     * they can ignore stale results.
     */
    private var shiftsRound = 0

    /**
     * Converts the dates to start-of-day and end-of-day strings and requests the period with both
     * paging arguments set to 1, keeping only sessionByDates. An error whose code passes
     * isValidError goes to apiError. Anything else, including a null response, publishes a dates
     * response whose list is null when the response is.
     */
    fun callGetValidDatesForAvailableShifts(context: Context?, startDate: LocalDate, endDate: LocalDate) {
        val startLocalTime = startDate.atBeginningOfDay()
        val endLocalTime = endDate.atEndOfDay()
        val page = 1
        val pageSize = 1
        _apiLoading.value = true
        substituteApiRepository.getAvailableShiftsPeriod(
            startLocalTime,
            endLocalTime,
            page,
            pageSize
        ).enqueue(object : ApiCallback<InstructorSchedulesResponse>(context) {
            override fun onSuccess(response: InstructorSchedulesResponse?) {
                if(response != null && (response.error != null && response.error.code.isValidError())) {
                    _apiLoading.value = false
                    _apiError.value = ApiError(response.error.code, response.error.message)
                } else {
                    _apiLoading.value = false
                    val validDatesList = response?.sessionByDates
                    _availableShiftsDatesResponse.value = InstructorScheduleDatesResponse(validDatesList)
                }
            }

            override fun onApiError(apierror: APIError) {
                _apiLoading.value = false
                _apiError.value = ApiError(apierror.code, apierror.message)
            }

            override fun onApiError(error: Throwable) {
                _apiLoading.value = false
                _apiError.value = ApiError(-1, error.message)
            }
        })
    }

    /**
     * Week bounds come from the default locale's WeekFields, so day 1 may be a Sunday or a Monday
     * depending on the device.
     */
    fun callGetAvailableShiftsWeek(context: Context?, weekDate: LocalDate) {
        _apiLoading.value = true
        shiftsRound++
        val currentDate = LocalDate.now()
        val lastDayOfWeek = weekDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 7)
        val startLocalTime : String
        val firstDayOfWeek = weekDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1)
        // Past or current weeks start today rather than on their first day. If today is the
        // Wednesday of the requested week, the range runs from Wednesday's start to the seventh
        // day's end; a future week starts on its own first day.
        if (firstDayOfWeek.isAfter(currentDate)) {
            startLocalTime = firstDayOfWeek.atBeginningOfDay()
        } else {
            startLocalTime = currentDate.atBeginningOfDay()
        }
        val endLocalTime = lastDayOfWeek.atEndOfDay()
        // Passes maxPageSize and 1 as the paging arguments; the page requests below pass
        // maxPageSize and the page number in the same positions.
        substituteApiRepository.getAvailableShiftsPeriod(
            startLocalTime,
            endLocalTime,
            maxPageSize,
            1
        ).enqueue(object : ApiCallback<InstructorSchedulesResponse>(context) {
            override fun onSuccess(response: InstructorSchedulesResponse?) {
                if(response != null && (response.error != null && response.error.code.isValidError())) {
                    _apiLoading.value = false
                    _apiError.value = ApiError(response.error.code, response.error.message)
                } else {
                    _apiLoading.value = false
                    val afterValueRemoved = response
                    // A null response or a missing total counts as 0 and is published directly.
                    // Only a total above 100 takes the multi-page path, which publishes on its own
                    // once all pages are in.
                    if (((afterValueRemoved?.pageDetails?.total ?: 0) > maxPageSize)) {
                        callAvailableShiftsForNextPages(context, startLocalTime, endLocalTime, afterValueRemoved!!)
                    } else {
                        _availableShiftsResponse.value = afterValueRemoved
                    }
                }
            }

            override fun onApiError(apierror: APIError) {
                _apiLoading.value = false
                _apiError.value = ApiError(apierror.code, apierror.message)
            }

            override fun onApiError(error: Throwable) {
                _apiLoading.value = false
                _apiError.value = ApiError(-1, error.message)
            }
        })
    }

    /**
     * Called with the first page already in hand. It requests pages 2 through totalPages at once,
     * so they may complete in any order, and the merged result is published only after the list
     * holds totalPages responses.
     */
    private fun callAvailableShiftsForNextPages(context: Context?, startDate: String, endDate: String, response: InstructorSchedulesResponse) {
        _apiLoading.value = true
        // Captures the round when the fan-out starts; callbacks from an earlier fan-out see a
        // different shiftsRound and return without touching state.
        val round = shiftsRound
        tmpInstructorSchedulesForFullPeriod.clear()
        tmpInstructorSchedulesForFullPeriod.add(response)
        // For example, a total of 101 gives ceil(1.01) = 2, so one extra request, and a total of
        // 250 gives 3, so pages 2 and 3 are requested.
        val totalPages = ceil((response.pageDetails?.total ?: 0).toDouble()/maxPageSize).toInt()
        for (pageNo in 2..totalPages) {
            substituteApiRepository.getAvailableShiftsPeriod(
                startDate,
                endDate,
                maxPageSize,
                pageNo
            ).enqueue(object : ApiCallback<InstructorSchedulesResponse>(context) {
                override fun onSuccess(response: InstructorSchedulesResponse?) {
                    if (round != shiftsRound) return
                    // The inverse of the week call's error test: a page is accepted when it has no
                    // error or its code fails isValidError.
                    if(response != null && (response.error == null || !response.error.code.isValidError())) {
                        tmpInstructorSchedulesForFullPeriod.add(response)
                        // Merge all pages into one response once every page has arrived
                        if (tmpInstructorSchedulesForFullPeriod.size >= totalPages) {
                            // Every list in the merged response starts empty, so the null checks
                            // below only guard the pages. Items are appended in arrival order, not
                            // page order.
                            val res = InstructorSchedulesResponse(ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList())
                            for (instructorScheduleResp in tmpInstructorSchedulesForFullPeriod) {
                                if (instructorScheduleResp.sessions != null) {
                                    res.sessions?.addAll(instructorScheduleResp.sessions!!)
                                }
                                if (instructorScheduleResp.centers != null) {
                                    res.centers?.addAll(instructorScheduleResp.centers!!)
                                }
                                if (instructorScheduleResp.classes != null) {
                                    res.classes?.addAll(instructorScheduleResp.classes!!)
                                }
                                if (instructorScheduleResp.requests != null) {
                                    res.requests?.addAll(instructorScheduleResp.requests!!)
                                }
                                if (instructorScheduleResp.instructors != null) {
                                    res.instructors?.addAll(instructorScheduleResp.instructors!!)
                                }
                                // Set on every pass of the loop to the same value: the number of
                                // the page whose arrival completed the set, maxPageSize, and
                                // totalPages as the third argument.
                                res.pageDetails = PageDetails(pageNo, maxPageSize, totalPages)
                            }
                            _apiLoading.value = false
                            _availableShiftsResponse.value = res
                        }
                    } else {
                        // One failed page discards everything collected so far and reports the
                        // error; code and message are null when the response itself is null.
                        tmpInstructorSchedulesForFullPeriod.clear()
                        _apiLoading.value = false
                        _apiError.value = ApiError(response?.error?.code, response?.error?.message)
                    }
                }

                override fun onApiError(apierror: APIError) {
                    if (round != shiftsRound) return
                    tmpInstructorSchedulesForFullPeriod.clear()
                    _apiLoading.value = false
                    _apiError.value = ApiError(apierror.code, apierror.message)
                }

                // Transport failures use -1 as the code, matching the other calls.
                override fun onApiError(error: Throwable) {
                    if (round != shiftsRound) return
                    tmpInstructorSchedulesForFullPeriod.clear()
                    _apiLoading.value = false
                    _apiError.value = ApiError(-1, error.message)
                }
            })
        }
    }

    /**
     * Does not set apiLoading. Success and failure both arrive on submitVolunteerRequestResponse,
     * so observers tell them apart by the Error inside; the second field is null on failure.
     */
    fun callPickupRequest(context: Context?, requestId: Int?) {
        substituteApiRepository.submitVolunteerRequest(
            requestId
        ).enqueue(object : ApiCallback<RequestResponse>(context) {
            override fun onSuccess(response: RequestResponse?) {
                _submitVolunteerRequestResponse.value = response
            }

            override fun onApiError(apierror: APIError) {
                _submitVolunteerRequestResponse.value = RequestResponse(Error(apierror.code, apierror.message),null)
            }

            override fun onApiError(error: Throwable) {
                // Uses the exception message if present, otherwise the fm_something_went_wrong
                // string taken from context, with code -1.
                _submitVolunteerRequestResponse.value = RequestResponse(Error(-1, error.message ?: context?.getString(R.string.fm_something_went_wrong)!!),null)
            }
        })
    }

    /**
     * Follows the same pattern as callPickupRequest, sending both ids and publishing to
     * cancelVolunteerRequestResponse.
     */
    fun callCancelPickedUpRequest(context: Context?, requestId: Int?, volunteerId: Int?) {
        substituteApiRepository.cancelVolunteerRequest(
            requestId,
            volunteerId
        ).enqueue(object : ApiCallback<RequestResponse>(context) {
            override fun onSuccess(response: RequestResponse?) {
                _cancelVolunteerRequestResponse.value = response
            }

            override fun onApiError(apierror: APIError) {
                _cancelVolunteerRequestResponse.value = RequestResponse(Error(apierror.code, apierror.message),null)
            }

            override fun onApiError(error: Throwable) {
                _cancelVolunteerRequestResponse.value = RequestResponse(Error(-1, error.message ?: context?.getString(R.string.fm_something_went_wrong)!!),null)
            }
        })
    }

}
