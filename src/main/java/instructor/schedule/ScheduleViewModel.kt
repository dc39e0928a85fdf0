/*
 * Loads an instructor's schedule and requests through the inherited syncRepository and publishes
 * the results as LiveData for the screen to observe. loadWeek fetches the week around a date. When
 * the server reports more shifts than fit in one page, it hands off to loadRemainingPages, which
 * fetches the rest in parallel and publishes one merged response. loadRange publishes the dated
 * sessions of a range, while requestShifts and requestShiftSearch publish the outcome of two
 * cancel calls on their own LiveData. The load methods share loadingState and pageResult: each
 * sets loading to true, then sets it false and publishes either data or an ApiError.
 */
package instructor.schedule

import app.helpers.toEndOfDayString
import app.helpers.toStartOfDayString
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.model.Error
import app.booking.model.InstructorScheduleDatesResponse
import app.booking.model.InstructorSchedulesResponse
import app.booking.model.PageDetails
import app.booking.model.RequestResponse
import app.helpers.isNotNotFound
import app.helpers.toResultInfo
import app.model.ApiError
import app.network.ApiError as ApiErrorResponse
import app.network.BaseCallback
import app.ui.base.TipsViewModel
import com.cytevik.mpos.R
import kotlin.math.ceil
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import java.util.Locale
import resources2.Localizer

class ScheduleViewModel : TipsViewModel() {

    /**
     * Filled by loadRange with the dated sessions of the requested range.
     */
    private val _instructorDataLive = MutableLiveData<InstructorScheduleDatesResponse>()

    /**
     * Filled by loadWeek with either the single first page or the merged pages.
     */
    private val _scheduleDataLive = MutableLiveData<InstructorSchedulesResponse>()

    /**
     * Outcome of requestShifts. Failures are wrapped into a RequestResponse whose Error carries
     * the code and message.
     */
    private val shiftUpdatesLive = MutableLiveData<RequestResponse?>()

    /**
     * Outcome of requestShiftSearch, wrapped the same way as shiftUpdatesLive.
     */
    private val shiftRequestsLive = MutableLiveData<RequestResponse>()

    /**
     * Errors from loadWeek, loadRange and the extra page fetches. The code is -1 when the call
     * threw instead of returning an API error.
     */
    private val pageResult = MutableLiveData<ApiError>()

    private val loadingState = MutableLiveData<Boolean>()
    /**
     * Incremented at the start of each loadRemainingPages batch. Each callback remembers the value
     * it started with and ignores its result once a later batch has begun, so pages from two
     * batches never mix in pages.
     */
    private var pagesGeneration = 0

    val pageResultData: LiveData<ApiError>
        get() = pageResult

    val loadingData: LiveData<Boolean>
        get() = loadingState

    /**
     * Shifts requested per page; loadWeek pages only when the reported total exceeds this value.
     */
    private val pageSize by lazy {
        100
    }

    /**
     * Pages collected for the current batch, starting with the first page and then in the order
     * the responses arrive.
     */
    private val pages = arrayListOf<InstructorSchedulesResponse>()

    fun getInstructorDataLive(): LiveData<InstructorScheduleDatesResponse> {
        return _instructorDataLive
    }

    fun getScheduleDataLive(): LiveData<InstructorSchedulesResponse> {
        return _scheduleDataLive
    }

    fun getShiftRequestsData(): LiveData<RequestResponse> {
        return shiftRequestsLive
    }

    fun getShiftUpdatesData(): LiveData<RequestResponse?> {
        return shiftUpdatesLive
    }


    private fun loadRemainingPages(
        context: Context?,
        startDate: String,
        endDate: String,
        firstResponse: InstructorSchedulesResponse
    ) {
        loadingState.value = true
        pages.clear()
        pages.add(firstResponse)
        val generation = ++pagesGeneration
        // Example: a total of 250 with a page size of 100 gives ceil(2.5) = 3, so pages 2 and 3
        // are requested. A missing total counts as 0.
        val totalPages = ceil((firstResponse.pageDetails?.total ?: 0).toDouble() / pageSize).toInt()

        (2..totalPages).forEach { page ->
            val call = syncRepository
                .getInstructorShifts(startDate, endDate, pageSize, page)

            // Every remaining request is enqueued at once, so responses can arrive in any order.
            call.enqueue(object : BaseCallback<InstructorSchedulesResponse>(context) {

                override fun onSuccess(body: InstructorSchedulesResponse?) {
                    // A callback from an earlier batch stops here, before touching pages or any
                    // LiveData.
                    if (generation != pagesGeneration) return
                    // A null body, or an error for which isNotNotFound is true, aborts the whole
                    // batch: collected pages are dropped and the error is published instead of
                    // partial data.
                    if (body == null || (body.error != null && body.error.isNotNotFound())) {
                        pages.clear()
                        loadingState.value = false
                        pageResult.value = body?.error.toResultInfo()
                        return
                    }
                    pages.add(body)
                    // The merge happens once the first page and every extra page are held. With 3
                    // total pages, the second successful callback triggers it.
                    if (pages.size >= totalPages) {
                        val mergedResponse = InstructorSchedulesResponse(
                            sessions = ArrayList(),
                            centers = ArrayList(),
                            classes = ArrayList(),
                            requests = ArrayList(),
                            instructors = ArrayList()
                        )

                        // Lists are concatenated in arrival order, so after the first page the
                        // shifts follow whichever request finished first.
                        pages.forEach { resp ->
                            resp.sessions?.let { mergedResponse.sessions?.addAll(it) }
                            resp.centers?.let { mergedResponse.centers?.addAll(it) }
                            resp.classes?.let { mergedResponse.classes?.addAll(it) }
                            resp.requests?.let { mergedResponse.requests?.addAll(it) }
                            resp.instructors?.let { mergedResponse.instructors?.addAll(it) }
                            // Assigned once per page with the same values. page is the number of
                            // the request whose response completed the set, and total comes from
                            // the first page.
                            mergedResponse.pageDetails = PageDetails(
                                page = page,
                                size = pageSize,
                                total = firstResponse.pageDetails?.total ?: 0
                            )
                        }
                        loadingState.value = false
                        _scheduleDataLive.value = mergedResponse
                    }
                }


                // Takes the same abort path as an error body: the batch is dropped and the failure
                // is published.
                override fun onApiError(error: ApiErrorResponse) {
                    if (generation != pagesGeneration) return
                    pages.clear()
                    loadingState.value = false
                    pageResult.value = ApiError(error.code, error.message)
                }

                override fun onError(throwable: Throwable) {
                    if (generation != pagesGeneration) return
                    pages.clear()
                    loadingState.value = false
                    pageResult.value = ApiError(-1, throwable.message)
                }
            })
        }
    }

    /**
     * Calls cancelVolunteerRequest and reports on shiftUpdatesLive. Unlike the load methods, it
     * touches neither loadingState nor pageResult.
     */
    fun requestShifts(context: Context?, shiftId: Int?, userId: Int?) {
        val callback = syncRepository
            .cancelVolunteerRequest(shiftId, userId)
        callback.enqueue(object : BaseCallback<RequestResponse?>(context) {

            override fun onSuccess(body: RequestResponse?) {
                shiftUpdatesLive.value = body
            }

            override fun onApiError(error: ApiErrorResponse) {
                shiftUpdatesLive.value = RequestResponse(
                    Error(
                        code = error.code,
                        message = error.message
                    ), null
                )
            }

            // A throwable without a message falls back to the localized generic error text.
            override fun onError(throwable: Throwable) {
                shiftUpdatesLive.value = RequestResponse(
                    Error(
                        code = -1,
                        message = throwable.message
                            ?: Localizer.get().getString(R.string.fm_something_went_wrong)
                    ), null
                )
            }
        })
    }

    /**
     * Calls cancelSubstituteRequest with the given operation and reports on shiftRequestsLive,
     * wrapping failures the same way requestShifts does.
     */
    fun requestShiftSearch(context: Context?, shiftId: Int?, operation: String?) {
        val callback = syncRepository
            .cancelSubstituteRequest(shiftId, operation)
        callback.enqueue(object : BaseCallback<RequestResponse?>(context) {

            override fun onSuccess(body: RequestResponse?) {
                shiftRequestsLive.value = body
            }

            override fun onApiError(error: ApiErrorResponse) {
                shiftRequestsLive.value = RequestResponse(
                    Error(
                        code = error.code,
                        message = error.message
                    ), null
                )
            }

            override fun onError(throwable: Throwable) {
                shiftRequestsLive.value = RequestResponse(
                    Error(
                        code = -1,
                        message = throwable.message
                            ?: Localizer.get().getString(R.string.fm_something_went_wrong)
                    ), null
                )
            }
        })
    }

    fun loadWeek(context: Context?, weekDate: LocalDate) {
        loadingState.value = true
        // Week boundaries follow the device locale: with(firstDay, 1) moves to the locale's first
        // weekday and 7 moves to its last. A Wednesday therefore maps to Monday through Sunday
        // where weeks start on Monday, and to Sunday through Saturday where they start on Sunday.
        val firstDay = WeekFields.of(Locale.getDefault()).dayOfWeek()

        val startDate = weekDate.with(firstDay, 1)
        val startDateStr = startDate.toStartOfDayString()

        val endDate = weekDate.with(firstDay, 7)
        val endDateStr = endDate.toEndOfDayString()
        val callback = syncRepository
            .getInstructorShifts(startDateStr, endDateStr, pageSize, 1)
        callback.enqueue(object : BaseCallback<InstructorSchedulesResponse>(context) {

            override fun onSuccess(response: InstructorSchedulesResponse?) {
                // An error for which isNotNotFound is true is published as a failure; any other
                // error falls through and is treated as data.
                if (response?.error != null && response.error.isNotNotFound()) {
                    loadingState.value = false
                    pageResult.value = response.error.toResultInfo()
                    return
                }
                // Only a total above pageSize triggers paging. A null response, or one that fits
                // in a page, is published as is, so observers may receive null.
                if (response != null && (response.pageDetails?.total ?: 0) > pageSize) {
                    // loadingState stays true until loadRemainingPages finishes merging or fails.
                    loadRemainingPages(context, startDateStr, endDateStr, response)
                } else {
                    loadingState.value = false
                    _scheduleDataLive.value = response
                }
            }

            // Failures clear the loading flag and publish on pageResult; no schedule value is
            // emitted.
            override fun onApiError(error: ApiErrorResponse) {
                loadingState.value = false
                pageResult.value = ApiError(error.code, error.message)
            }

            override fun onError(throwable: Throwable) {
                loadingState.value = false
                pageResult.value = ApiError(-1, throwable.message)
            }
        })
    }


    fun loadRange(context: Context?, startDate: LocalDate, endDate: LocalDate) {
        loadingState.value = true
        val callback = syncRepository
            .getMyRequests(
                startDate.toStartOfDayString(),
                endDate.toEndOfDayString(),
                1,
                1,
                false
            )
        callback.enqueue(object : BaseCallback<InstructorSchedulesResponse>(context) {

            override fun onSuccess(response: InstructorSchedulesResponse?) {
                if (response?.error != null && response.error.isNotNotFound()) {
                    loadingState.value = false
                    pageResult.value = response.error.toResultInfo()
                    return
                }
                loadingState.value = false
                // Null entries are removed from sessionByDates. When the response or its list is
                // null, the wrapper is published holding null.
                _instructorDataLive.value = InstructorScheduleDatesResponse(
                    response?.sessionByDates?.filterNotNull()
                )
            }

            override fun onApiError(error: ApiErrorResponse) {
                loadingState.value = false
                pageResult.value = ApiError(error.code, error.message)
            }

            override fun onError(throwable: Throwable) {
                loadingState.value = false
                pageResult.value = ApiError(-1, throwable.message)
            }
        })
    }
}
