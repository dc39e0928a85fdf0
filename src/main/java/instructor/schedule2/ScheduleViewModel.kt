/*
 * Loads the instructor's available shifts and dates through syncRepository and exposes them as
 * LiveData, together with loading state, error state and the results of two request actions.
 * fetchWeek asks for the first page of the selected week. When the reported total exceeds the page
 * size, fetchPages requests the remaining pages all at once, collects them in the shared pages
 * list and publishes one merged response. fetchRange requests a date range and publishes only its
 * sessionByDates list. fetchDetail and fetchSummary report their results, including failures,
 * through detailData and summaryData rather than through the shared error LiveData.
 */
package instructor.schedule2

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
import org.threeten.bp.temporal.WeekFields
import java.util.Locale
import kotlin.math.ceil
import resources2.Localizer
import org.threeten.bp.LocalDate
class ScheduleViewModel() : TipsViewModel() {
    private val schedules: MutableLiveData<InstructorScheduleDatesResponse?> =
        MutableLiveData<InstructorScheduleDatesResponse?>()

    val schedulesData: LiveData<InstructorScheduleDatesResponse?>
        get() = schedules

    private val pagedSchedules: MutableLiveData<InstructorSchedulesResponse?> =
        MutableLiveData<InstructorSchedulesResponse?>()

    val pagedSchedulesData: LiveData<InstructorSchedulesResponse?>
        get() = pagedSchedules

    private val detail: MutableLiveData<RequestResponse?> = MutableLiveData<RequestResponse?>()

    val detailData: LiveData<RequestResponse?>
        get() = detail

    private val summary: MutableLiveData<RequestResponse?> = MutableLiveData<RequestResponse?>()

    val summaryData: LiveData<RequestResponse?>
        get() = summary

    private val error: MutableLiveData<ApiError?> = MutableLiveData<ApiError?>()

    val error2: LiveData<ApiError?>
        get() = error

    private val loading: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    val loading2: LiveData<Boolean?>
        get() = loading


    /**
     * Page size is 100 for week loads; fetchRange passes its own page size of 1 instead.
     */
    private val pageSize: Lazy<Int> = lazy { 100 }

    private val pageSizeOf: Int
        get() = pageSize.value

    /**
     * pages holds page 1 plus every later page received in the current fetchPages run.
     * pagesGeneration numbers those runs, so callbacks from an older run return at once instead of
     * adding to or clearing a newer run's list.
     */
    private val pages = ArrayList<InstructorSchedulesResponse?>()
    private var pagesGeneration = 0

    // Requests the remaining pages and publishes them merged once all have arrived
    private fun fetchPages(
        context: Context?,
        start: String,
        end: String,
        initial: InstructorSchedulesResponse
    ) {
        // loading is set again here because the page-one callback did not clear it. It stays true
        // until the last page arrives or any page fails.
        loading.value = true
        pages.clear()
        pages.add(initial)
        val generation = ++pagesGeneration
        // Example: a total of 250 with page size 100 gives ceil(2.5) = 3, so the loop requests
        // pages 2 and 3 and merges once pages holds 3 responses. A total of 0 gives no requests.
        val totalPages =
            ceil((initial.pageDetails?.total ?: 0) / pageSizeOf.toDouble()).toInt()
        for (p in 2..totalPages) {
            syncRepository
                .getAvailableShifts(start, end, pageSizeOf, p)
                .enqueue(
                    object :
                        BaseCallback<InstructorSchedulesResponse?>(context) {
                        override fun onSuccess(response: InstructorSchedulesResponse?) {
                            if (generation != pagesGeneration) return
                            // A page is accepted when the response is non-null and either has no
                            // error or has an error for which isNotNotFound returns false. Any
                            // other response ends the run with an error.
                            if (response != null && (response.error == null || !response.error.isNotNotFound())
                            ) {
                                pages.add(response)
                                // Responses can arrive in any order, so merging waits for the
                                // count rather than for a particular page, and pages are appended
                                // in arrival order.
                                if (pages.size < totalPages) return
                                // The merged response starts with five empty lists, so its lists
                                // are non-null even when some pages lack one of them.
                                val merged = InstructorSchedulesResponse(
                                    ArrayList(),
                                    ArrayList(),
                                    ArrayList(), ArrayList(), ArrayList()
                                )
                                for (pr: InstructorSchedulesResponse? in pages) {
                                    pr!!.sessions?.let { merged.sessions?.addAll(it) }
                                    pr.centers?.let { merged.centers?.addAll(it) }
                                    pr.classes?.let { merged.classes?.addAll(it) }
                                    pr.requests?.let { merged.requests?.addAll(it) }
                                    pr.instructors?.let { merged.instructors?.addAll(it) }
                                    // Records p of the page whose response completed the run, the
                                    // page size and totalPages.
                                    merged.pageDetails = PageDetails(p, pageSizeOf, totalPages)
                                }
                                loading.value = false
                                pagedSchedules.value = merged
                            } else {
                                // On a rejected page, the pages collected so far are dropped,
                                // loading ends, and the response's error is converted with
                                // toResultInfo.
                                pages.clear()
                                loading.value = false
                                error.value = response?.error.toResultInfo()
                            }
                        }

                        // Transport failures become ApiError with code -1 and the throwable's
                        // message; API errors below keep their own code and message.
                        override fun onError(error: Throwable) {
                            if (generation != pagesGeneration) return
                            pages.clear()
                            loading.value = false
                            this@ScheduleViewModel.error.value =
                                ApiError(-1, error.message)
                        }

                        override fun onApiError(apiError: ApiErrorResponse) {
                            if (generation != pagesGeneration) return
                            pages.clear()
                            loading.value = false
                            this@ScheduleViewModel.error.value =
                                ApiError(apiError.code, apiError.message)
                        }
                    })
        }
    }

    /**
     * Sends cancelVolunteerRequest for the given ids and publishes the outcome to summaryData.
     * Failures are wrapped as a RequestResponse whose Error carries the code and message, with -1
     * and a localized fallback message for throwables without one. loading is not touched.
     */
    fun fetchSummary(context: Context?, requestId: Int?, instructorId: Int?) {
        syncRepository
            .cancelVolunteerRequest(requestId, instructorId)
            .enqueue(object : BaseCallback<RequestResponse?>(context) {
                override fun onSuccess(data: RequestResponse?) {
                    summary.value = data
                }

                override fun onError(error: Throwable) {
                    summary.value = RequestResponse(
                        Error(
                            -1,
                            error.message
                                ?: Localizer.get().getString(R.string.fm_something_went_wrong)!!
                        ),
                        null
                    )
                }

                override fun onApiError(apiError: ApiErrorResponse) {
                    summary.value = RequestResponse(
                        Error(
                            apiError.code,
                            apiError.message
                        ), null
                    )
                }
            })
    }

    fun fetchWeek(context: Context?, selectedDate: LocalDate) {
        loading.value = true

        val now = LocalDate.now()

        // With dayOfWeek numbered by the default locale, 1 is that locale's first day of the week
        // and 7 its last, so startOfWeek and endOfWeek bound the week containing selectedDate.
        val startOfWeek = selectedDate.with(
            WeekFields.of(
                Locale.getDefault()
            ).dayOfWeek(),
            1L
        )

        // The range starts either at the week's first day or today
        val start: String
        // Example: with weeks starting Monday, selecting Thursday while today is Tuesday of that
        // week gives a start at Tuesday's start of day and an end at Sunday's end of day. For a
        // later week, the start is that week's first day.
        if (startOfWeek.isAfter(now)) {
            start = startOfWeek.toStartOfDayString()
        } else {
            start = now.toStartOfDayString()
        }

        val endOfWeek = selectedDate.with(
            WeekFields.of(
                Locale.getDefault()
            ).dayOfWeek(),
            7L
        )

        val end = endOfWeek.toEndOfDayString()

        syncRepository
            .getAvailableShifts(start, end, pageSizeOf, 1)
            .enqueue(
                object :
                    BaseCallback<InstructorSchedulesResponse?>(context) {
                    override fun onError(error: Throwable) {
                        loading.value = false
                        this@ScheduleViewModel.error.value =
                            ApiError(-1, error.message)
                    }

                    override fun onApiError(apiError: ApiErrorResponse) {
                        loading.value = false
                        this@ScheduleViewModel.error.value =
                            ApiError(apiError.code, apiError.message)
                    }

                    override fun onSuccess(response: InstructorSchedulesResponse?) {
                        // Only an error for which isNotNotFound returns true is reported here.
                        // Other errors fall through, so such a response is still published or
                        // paged.
                        if (response?.error != null && response.error.isNotNotFound()
                        ) {
                            loading.value = false
                            error.value = response.error.toResultInfo()
                        } else if (response != null && (response.pageDetails?.total
                                ?: 0) > pageSizeOf
                        ) {
                            fetchPages(context, start, end, response)
                        } else {
                            loading.value = false
                            pagedSchedules.value = response
                        }
                    }
                }
            )
    }

    /**
     * Requests page 1 with a page size of 1 for the range. On success it publishes only
     * sessionByDates from the reply, with null entries removed, wrapped in an
     * InstructorScheduleDatesResponse.
     */
    fun fetchRange(context: Context?, start: LocalDate, end: LocalDate) {
        loading.value = true
        syncRepository
            .getAvailableShifts(
                start.toStartOfDayString(),
                end.toEndOfDayString(),
                1, 1
            )
            .enqueue(object :
                BaseCallback<InstructorSchedulesResponse?>(context) {
                override fun onError(error: Throwable) {
                    loading.value = false
                    this@ScheduleViewModel.error.value =
                        ApiError(-1, error.message)
                }

                override fun onApiError(apiError: ApiErrorResponse) {
                    loading.value = false
                    this@ScheduleViewModel.error.value =
                        ApiError(apiError.code, apiError.message)
                }

                override fun onSuccess(response: InstructorSchedulesResponse?) {
                    // loading is cleared before either outcome is published.
                    loading.value = false
                    if (response?.error.isNotNotFound()) {
                        error.value = response?.error.toResultInfo()
                    } else {
                        schedules.value =
                            InstructorScheduleDatesResponse(response?.sessionByDates?.filterNotNull())
                    }
                }
            })
    }


    /**
     * Sends submitVolunteer with the id and publishes the outcome to detailData the same way
     * fetchSummary does, including the localized fallback message when a throwable has none.
     */
    fun fetchDetail(context: Context?, volunteerId: Int?) {
        syncRepository
            .submitVolunteer(volunteerId)
            .enqueue(object : BaseCallback<RequestResponse?>(context) {
                override fun onSuccess(data: RequestResponse?) {
                    detail.value = data
                }

                override fun onError(error: Throwable) {
                    detail.value = RequestResponse(
                        Error(
                            -1,
                            error.message
                                ?: Localizer.get().getString(R.string.fm_something_went_wrong)!!
                        ),
                        null
                    )
                }

                override fun onApiError(apiError: ApiErrorResponse) {
                    detail.value = RequestResponse(
                        Error(
                            apiError.code,
                            apiError.message
                        ), null
                    )
                }
            }
            )
    }
}
