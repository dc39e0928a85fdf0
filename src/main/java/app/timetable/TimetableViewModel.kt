/*
 * Loads an instructor's timetable and request summary through apiService and publishes the results
 * as LiveData for the UI. loadRange fetches sessions for a date span and, separately, the request
 * summary. loadWeek fetches one locale-defined week in pages of 100 items. If a week holds more
 * items than fit on one page, the first page is kept in pendingPages and the other pages are
 * requested in parallel; the callback that completes the set merges them into weekData.
 * weekGeneration is bumped by loadWeek and captured by each PagesCallback, so page callbacks from
 * an earlier week load return without touching state.
 */
package app.timetable

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.model.InstructorScheduleDatesResponse
import app.booking.model.InstructorSchedulesResponse
import app.booking.model.PageDetails
import app.helpers.incrementTotals
import app.helpers.isNotNotFound
import app.helpers.toEndOfDayString
import app.helpers.toResultInfo
import app.helpers.toStartOfDayString
import app.model.ApiError
import app.network.BaseCallback
import com.cytevik.mpos.fitnessmodule.data.model.requestsummary.RequestSummaryResponse
import app.ui.base.TipsViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import java.util.Locale
import kotlin.math.ceil

class TimetableViewModel : TipsViewModel() {

    /**
     * Items per page for week requests, and also the total above which WeekCallback fetches more
     * pages.
     */
    private val pageSize by lazy { 100 }
    private val eventsMutable = MutableLiveData<InstructorScheduleDatesResponse>()
    private val weekMutable = MutableLiveData<InstructorSchedulesResponse?>()
    private val summaryMutable = MutableLiveData<RequestSummaryResponse?>()
    private val errorMutable = MutableLiveData<ApiError>()
    private val loadingMutable = MutableLiveData<Boolean>()
    private val events: LiveData<InstructorScheduleDatesResponse> = eventsMutable
    private val week: LiveData<InstructorSchedulesResponse?> = weekMutable
    private val error: LiveData<ApiError> = errorMutable
    private val loading: LiveData<Boolean> = loadingMutable
    /**
     * Holds the first page and each later page of the current week load, in arrival order, until
     * their number reaches the page count.
     */
    private val pendingPages = ArrayList<InstructorSchedulesResponse>()
    /**
     * Bumped on every week load; page callbacks from an earlier load are ignored.
     */
    private var weekGeneration = 0
    val weekData: LiveData<InstructorSchedulesResponse?>
        get() = week

    val summaryData: MutableLiveData<RequestSummaryResponse?>
        get() = summaryMutable

    val errorData: LiveData<ApiError>
        get() = error

    val loadingData: LiveData<Boolean>
        get() = loading

    val eventsData: LiveData<InstructorScheduleDatesResponse>
        get() = events


    /**
     * Fetch instructor sessions in a range.
     */
    fun loadRange(context: Context?, startDate: LocalDate, endDate: LocalDate) {
        // Only RangeCallback clears this flag; the summary request started below never touches it.
        loadingMutable.value = true

        val s: String = startDate.toStartOfDayString()
        val e: String = endDate.toEndOfDayString()
        // Summary and sessions are separate requests, so their results can arrive in either order,
        // each on its own LiveData.
        loadSummary(context, startDate, endDate)
        apiService.getInstructorSessions(
            s,
            e,
            1,
            1,
            false
        ).enqueue(
            RangeCallback(context)
        )
    }

    /**
     * Fetch instructor sessions for the week containing [weekDate].
     */
    fun loadWeek(context: Context?, weekDate: LocalDate) {
        loadingMutable.value = true
        // Bumping this before the request makes any PagesCallback created by an earlier load
        // compare unequal and ignore its result.
        weekGeneration++
        val startDate =
            weekDate.with(
                    WeekFields.of(Locale.getDefault()).dayOfWeek(),
                    1L
                ).toStartOfDayString()
        // Field value 1 is the locale's first day of the week and 7 its last. In a Monday-first
        // locale, a Wednesday maps to that week's Monday through Sunday; in a Sunday-first locale,
        // the span runs Sunday through Saturday.
        val endDate =
            weekDate.with(
                    WeekFields.of(Locale.getDefault()).dayOfWeek(),
                    7L
                ).toEndOfDayString()

        // Only page 1 is requested here. WeekCallback checks pageDetails.total to decide whether
        // more pages are needed, and it reuses these string bounds for the follow-up requests.
        apiService.getInstructorSessions(
            startDate,
            endDate,
            pageSize,
            1
        ).enqueue(
            WeekCallback(context, startDate, endDate)
        )
    }

    /**
     * Stores the first page, then requests pages 2 through the computed page count. Each request
     * gets a PagesCallback that knows that count, and the merge happens in whichever callback
     * completes the set.
     */
    private fun loadRemainingPages(
        context: Context?,
        startDate: String,
        endDate: String,
        response: InstructorSchedulesResponse
    ) {
        // WeekCallback has just cleared the flag, so it is raised again until the merge finishes
        // or a page fails.
        loadingMutable.value = true
        // Clearing drops pages left over from an earlier load before this load's first page is
        // stored.
        pendingPages.clear()
        pendingPages.add(response)
        // Example: a total of 250 with pageSize 100 gives ceil(2.5) = 3, so pages 2 and 3 are
        // requested. A missing total counts as 0, giving 0 pages and no requests.
        val pages = ceil(
            (response.pageDetails?.total ?: 0).toDouble() / pageSize.toDouble()
        ).toInt()
        // Page 1 is already in hand, so nothing more is requested when there is at most one page.
        if (1 < pages) {
            for (i in 2..pages) {
                apiService.getInstructorSessions(
                    startDate,
                    endDate,
                    pageSize,
                    page = i
                ).enqueue(
                    PagesCallback(
                        context,
                        pages,
                        pageIndex = i
                    )
                )
            }
        }
    }

    /**
     * Requests the summary from the start of startDate to the end of endDate. SummaryCallback
     * posts the result to summaryData and leaves the loading flag alone.
     */
    fun loadSummary(context: Context?, startDate: LocalDate, endDate: LocalDate) {
        apiService.getRequestSummary(
            startDate = startDate.toStartOfDayString(),
            endDate = endDate.toEndOfDayString(),
        ).enqueue(SummaryCallback(context))
    }

    inner class SummaryCallback(context: Context?) : BaseCallback<RequestSummaryResponse>(context) {
        override fun onSuccess(response: RequestSummaryResponse?) {
            // incrementTotals is applied to the possibly null response, and its return value is
            // published as is.
            summaryMutable.value = response.incrementTotals()
        }

        override fun onApiError(apierror: app.network.ApiError) {
            // Any failure clears the summary instead of posting to errorData.
            summaryMutable.value = null
        }

        override fun onError(error: Throwable) {
            summaryMutable.value = null
        }
    }

    /**
     * Handles loadRange results by publishing non-null sessionByDates entries to eventsData, or an
     * error to errorData.
     */
    inner class RangeCallback(context: Context?) :
        BaseCallback<InstructorSchedulesResponse>(context) {
        override fun onSuccess(response: InstructorSchedulesResponse?) {
            val error = response?.error
            loadingMutable.value = false
            // An error for which isNotNotFound() is false falls through to the else branch and is
            // handled like data. A null response yields an InstructorScheduleDatesResponse built
            // from null.
            if (error != null && error.isNotNotFound()) {
                errorMutable.value = error.toResultInfo()
            } else {
                eventsMutable.value =
                    InstructorScheduleDatesResponse(
                        response?.sessionByDates?.filterNotNull()
                    )
            }
        }

        override fun onError(error: Throwable) {
            loadingMutable.value = false
            // Throwable failures are reported with code -1 and the exception's message.
            errorMutable.value = ApiError(-1, error.message)
        }

        override fun onApiError(apierror: app.network.ApiError) {
            loadingMutable.value = false
            errorMutable.value = ApiError(
                apierror.code,
                apierror.message
            )
        }
    }

    /**
     * Handles the first page of a week load. It carries the formatted bounds so that later pages
     * are requested for the same range.
     */
    inner class WeekCallback(
        private val requestContext: Context?,
        private val startDate: String,
        private val endDate: String
    ) : BaseCallback<InstructorSchedulesResponse>(requestContext) {
        override fun onSuccess(response: InstructorSchedulesResponse?) {
            loadingMutable.value = false
            val error = response?.error
            if (error != null && error.isNotNotFound()) {
                errorMutable.value = error.toResultInfo()
            } else {
                // Only a total strictly above pageSize triggers paging: a total of 100 is
                // published directly, while 101 fetches page 2. A null response is published to
                // weekData as is.
                if (response != null && (response.pageDetails?.total ?: 0) > pageSize)
                    loadRemainingPages(
                        requestContext,
                        startDate = startDate,
                        endDate = endDate,
                        response
                    )
                else
                    weekMutable.value = response
            }
        }

        override fun onError(error: Throwable) {
            loadingMutable.value = false
            errorMutable.value = ApiError(-1, error.message)
        }

        override fun onApiError(apierror: app.network.ApiError) {
            loadingMutable.value = false
            errorMutable.value = ApiError(
                apierror.code,
                apierror.message
            )
        }
    }

    /**
     * Handles one of the pages from 2 to pageCount; pageIndex is the page this callback requested.
     */
    inner class PagesCallback(
        context: Context?,
        private val pageCount: Int,
        private val pageIndex: Int
    ) :
        BaseCallback<InstructorSchedulesResponse>(context) {
        /**
         * Captured at construction, during loadRemainingPages, so any later loadWeek makes this
         * callback stale.
         */
        private val generation = weekGeneration

        override fun onSuccess(response: InstructorSchedulesResponse?) {
            if (generation != weekGeneration) return
            val error = response?.error
            // A null response, or an error for which isNotNotFound() is true, aborts the whole
            // set: collected pages are dropped and loading ends.
            if (response == null || (error != null && error.isNotNotFound())) {
                pendingPages.clear()
                loadingMutable.value = false
                errorMutable.value = error.toResultInfo()
            } else if (response != null) {
                pendingPages.add(response)
                // The set is complete once it holds the first page plus pageCount - 1 others. For
                // example, with pageCount 3 it completes on the third stored page, whichever
                // request returned last.
                if (pendingPages.size >= pageCount) {
                    // Starts from five empty lists so that each page's non-null lists can be
                    // appended in pendingPages order, which is arrival order, not page order.
                    val responseTotal =
                        InstructorSchedulesResponse(
                            ArrayList(),
                            ArrayList(),
                            ArrayList(),
                            ArrayList(),
                            ArrayList()
                        )
                    pendingPages.forEach { page ->
                        page.sessions?.let {msessions ->
                            responseTotal.sessions?.addAll(msessions)
                        }
                        page.centers?.let {
                            responseTotal.centers?.addAll(it)
                        }
                        page.classes?.let {
                            responseTotal.classes?.addAll(it)
                        }
                        page.requests?.let {
                            responseTotal.requests?.addAll(it)
                        }
                        page.instructors?.let {
                            responseTotal.instructors?.addAll(it)
                        }
                        // This is set on every iteration with the same values, so pageDetails ends
                        // up holding this callback's pageIndex, which is the last page to arrive.
                        responseTotal.pageDetails = PageDetails(pageIndex, pageSize, pageCount)
                    }
                    // The loading flag is cleared only after the merged week is published.
                    weekMutable.value = responseTotal
                    loadingMutable.value = false
                }
            }
        }

        /**
         * A stale callback returns before touching anything, so an old failure cannot clear the
         * pages, flag or error of a newer load.
         */
        override fun onApiError(apierror: app.network.ApiError) {
            if (generation != weekGeneration) return
            pendingPages.clear()
            loadingMutable.value = false
            errorMutable.value = ApiError(
                apierror.code,
                apierror.message
            )
        }

        override fun onError(error: Throwable) {
            if (generation != weekGeneration) return
            pendingPages.clear()
            loadingMutable.value = false
            errorMutable.value = ApiError(-1, error.message)
        }
    }
}
