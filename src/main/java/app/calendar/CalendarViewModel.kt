/*
 * Loads an instructor's shift schedule for a calendar week, and dated sessions for a date range,
 * through syncRepository, and publishes the results as LiveData for the screen to observe. A week
 * load fetches page 1 first. If the reported total is larger than the page size, it requests all
 * remaining pages together and merges them into one response before posting it to scheduleData.
 * Every callback of a week load checks the shared weekRequest counter, so responses for an older
 * week are dropped once a newer loadWeek starts. Failures of the schedule loads go to status, and
 * loading is raised when a load starts and lowered when it completes or fails.
 */
package app.calendar

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.model.InstructorScheduleDatesResponse
import app.booking.model.InstructorSchedulesResponse
import app.booking.model.PageDetails
import app.booking.model.RequestResponse
import app.booking.model.Error
import com.cytevik.mpos.R
import app.helpers.toEndOfDayString
import app.helpers.isNotNotFound
import app.helpers.toStartOfDayString
import app.helpers.toResultInfo
import app.model.ApiError as ResultInfo
import app.network.ApiError
import app.network.BaseCallback
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import resources2.Localizer
import app.ui.base.TipsViewModel
import java.util.Locale
import kotlin.math.ceil

class CalendarViewModel : TipsViewModel() {

    /**
     * One value serves as both the page size sent to the server and the divisor used to work out
     * the page count.
     */
    private val pageSize by lazy { 100 }
    private val _items = MutableLiveData<InstructorScheduleDatesResponse>()
    val items: LiveData<InstructorScheduleDatesResponse>
        get() = _items


    private val _scheduleData = MutableLiveData<InstructorSchedulesResponse>()
    val scheduleData: LiveData<InstructorSchedulesResponse>
        get() = _scheduleData


    private val _weekResult = MutableLiveData<RequestResponse>()
    val weekResult: LiveData<RequestResponse>
        get() = _weekResult

    /**
     * Holds the pages received so far for the current multi-page week load; it is cleared at the
     * start and on any failure.
     */
    private val pages = arrayListOf<InstructorSchedulesResponse>()
    /**
     * Generation counter: loadWeek increments it, and callbacks compare their captured value
     * against it to ignore stale responses.
     */
    private var weekRequest = 0

    private val _monthResult = MutableLiveData<RequestResponse>()
    val monthResult: LiveData<RequestResponse>
        get() = _monthResult

    private val mutableStatus = MutableLiveData<ResultInfo>()
    val status: LiveData<ResultInfo> = mutableStatus

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private fun loadRemainingPages(context: Context,
                                   weekStart: String, weekEnd: String,
                                   first: InstructorSchedulesResponse) {
        mutableLoading.value = true
        // Reads the counter without incrementing it, so these page callbacks belong to the same
        // generation as the first-page request that triggered them.
        val request = weekRequest
        pages.clear()
        pages.add(first)

        val total = (first.pageDetails?.total ?: 0)
        // Rounds up, e.g. total 250 with pageSize 100 gives 3, so pages 2 and 3 are requested
        // below.
        val pageNumbers = ceil(total.toDouble() / pageSize).toInt()

        // All remaining pages are enqueued at once, so responses are appended to pages in
        // completion order, not page order.
        for (page in 2..pageNumbers) {
            syncRepository.getInstructorShifts(weekStart, weekEnd, pageSize, page)
                .enqueue(object : BaseCallback<InstructorSchedulesResponse>(context) {
                    override fun onApiError(apierror: ApiError) {
                        if (request != weekRequest) return
                        pages.clear()
                        mutableLoading.value = false
                        mutableStatus.value = ResultInfo(
                            apierror.code,
                            apierror.message
                        )
                    }

                    override fun onError(error: Throwable) {
                        if (request != weekRequest) return
                        pages.clear()
                        mutableLoading.value = false
                        mutableStatus.value =
                            ResultInfo(-1, error.message)
                    }

                    override fun onSuccess(result: InstructorSchedulesResponse?) {
                        if (request != weekRequest) return
                        if (result != null &&
                            (result.error == null || !result.error.isNotNotFound())) {
                            pages.add(result)

                            // Merging starts only once the first page plus every later page has
                            // arrived, e.g. 3 entries for total 250.
                            if (pages.size >= pageNumbers) {
                                //bind all pages
                                val data = InstructorSchedulesResponse(
                                    centers = arrayListOf(),
                                    classes = arrayListOf(),
                                    instructors = arrayListOf(),
                                    requests = arrayListOf(),
                                    sessions = arrayListOf()
                                )
                                pages.forEach {
                                    if (it.sessions != null) {
                                        data.sessions?.addAll(it.sessions!!)
                                    }
                                    if (it.centers != null) {
                                        data.centers?.addAll(it.centers!!)
                                    }
                                    if (it.classes != null) {
                                        data.classes?.addAll(it.classes!!)
                                    }
                                    if (it.requests != null) {
                                        data.requests?.addAll(it.requests!!)
                                    }
                                    if (it.instructors != null) {
                                        data.instructors?.addAll(it.instructors!!)
                                    }
                                    // This is set on every loop pass with the same values; page is
                                    // the loop page of whichever request completed last.
                                    data.pageDetails = PageDetails(page, pageSize, pageNumbers)
                                }
                                _scheduleData.value = data
                                mutableLoading.value = false
                            }
                        } else {
                            // A null result, or an error for which isNotNotFound() is true,
                            // abandons the merge and reports that error.
                            pages.clear()
                            mutableLoading.value = false
                            mutableStatus.value =
                                result?.error.toResultInfo()
                        }
                    }
                })
        }
    }



    fun loadWeekOfYear(context: Context, week: Int?, year: Int?) {
        // Does not touch loading or weekRequest, so every response, even a late one, is posted to
        // weekResult.
        syncRepository.approveVolunteerRequest(week, year).enqueue(object : BaseCallback<RequestResponse?>(context) {
            override fun onApiError(apierror: ApiError) {
                _weekResult.value = RequestResponse(
                    Error(
                        apierror.code,
                        apierror.message
                    ),
                    null
                )
            }

            // Falls back to the localized generic message when the throwable has no message.
            override fun onError(error: Throwable) {
                _weekResult.value = RequestResponse(
                    Error(-1, error.message
                        ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong)!!),
                    null
                )
            }

            override fun onSuccess(result: RequestResponse?) {
                _weekResult.value = result
            }
        })
    }

    fun loadWeek(context: Context, weekDate: LocalDate) {
        mutableLoading.value = true
        // Pre-increment gives this call a new generation, which makes any in-flight week or page
        // callbacks stale.
        val request = ++weekRequest

        // The first day of the week depends on the default locale. For a Wednesday in a
        // Monday-first locale, the range runs from Monday to the following Sunday; in a
        // Sunday-first locale it runs from the prior Sunday to Saturday.
        val weekStartDate = weekDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1)
        val weekStart = weekStartDate.toStartOfDayString()
        val weekEndDate = weekDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 7)
        val weekEnd = weekEndDate.toEndOfDayString()

         // The first page is always requested on its own, because its pageDetails.total decides
         // whether more pages are needed.
         syncRepository.getInstructorShifts(weekStart, weekEnd, pageSize, 1)
            .enqueue(object : BaseCallback<InstructorSchedulesResponse>(context) {
                override fun onApiError(apierror: ApiError) {
                    if (request != weekRequest) return
                    mutableLoading.value = false
                    mutableStatus.value = ResultInfo(
                        apierror.code,
                        apierror.message
                    )
                }

                override fun onError(error: Throwable) {
                    if (request != weekRequest) return
                    mutableLoading.value = false
                    mutableStatus.value =
                        ResultInfo(-1, error.message)
                }

                override fun onSuccess(result: InstructorSchedulesResponse?) {
                    if (request != weekRequest) return

                    // Only errors for which isNotNotFound() is true are reported. Any other error
                    // falls through and the response is still bound.
                    if(result?.error != null &&
                        result.error.isNotNotFound()) {
                        mutableLoading.value = false
                        mutableStatus.value =
                            result.error.toResultInfo()
                        return
                    }

                    // For example, a total of 150 with pageSize 100 needs a second page. A null
                    // result falls to the else branch and posts null to scheduleData.
                    if(result != null && (result.pageDetails?.total ?: 0) > pageSize){
                        //has more pages
                          loadRemainingPages(context, weekStart, weekEnd, result)
                    } else {
                        //bind response
                        _scheduleData.value = result
                        mutableLoading.value = false
                    }
                }
            })
    }

    fun loadDateRange(context: Context, startDate: LocalDate, endDate: LocalDate) {
        mutableLoading.value = true
        val dateFrom = startDate.toStartOfDayString()
        val dateTo = endDate.toEndOfDayString()

        syncRepository.getReviewRequests(dateFrom, dateTo, 1, 1, false)
            .enqueue(object : BaseCallback<InstructorSchedulesResponse>(context) {
                override fun onApiError(apierror: ApiError) {
                    mutableLoading.value = false
                    mutableStatus.value = ResultInfo(
                        apierror.code,
                        apierror.message
                    )
                }

                override fun onError(error: Throwable) {
                    mutableLoading.value = false
                    mutableStatus.value =
                        ResultInfo(-1, error.message)
                }

                override fun onSuccess(result: InstructorSchedulesResponse?) {
                    // Cleared before branching, because this single-page request has no follow-up
                    // calls.
                    mutableLoading.value = false
                    if (result?.error != null &&
                        result.error.isNotNotFound()
                    ) {
                        mutableStatus.value =
                            result.error.toResultInfo()
                    } else
                        _items.value = InstructorScheduleDatesResponse(result?.sessionByDates?.filterNotNull())
                }
            })
    }
}
