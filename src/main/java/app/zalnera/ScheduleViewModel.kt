/*
 * Loads an instructor's schedule from the network and publishes each outcome to observers through
 * LiveData. loadWeek fetches one week of shifts. When the reported total is larger than one page,
 * it hands off to fetchPages, which requests the remaining pages and posts one merged response to
 * week. loadRange posts a per-date summary. loadItem and loadItemByNumber send a substitute or
 * cancel request and post the outcome to items or page. pendingPages and pagesGeneration are the
 * state shared by the fetchPages callbacks.
 */
package app.zalnera

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.booking.model.Error
import app.booking.model.InstructorScheduleDatesResponse
import app.booking.model.InstructorSchedulesResponse
import app.booking.model.PageDetails
import app.booking.model.RequestResponse

import app.helpers.isNotNotFound
import app.helpers.toEndOfDayString
import app.helpers.toResultInfo
import app.helpers.toStartOfDayString

import app.model.ApiError as ResultInfo

import app.network.ApiError
import app.network.BaseCallback

import app.ui.base.TipsViewModel

import com.cytevik.mpos.R

import resources2.Localizer

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields

class ScheduleViewModel : TipsViewModel() {

    private val summaryMutable = MutableLiveData<InstructorScheduleDatesResponse>()
    private val weekMutable = MutableLiveData<InstructorSchedulesResponse>()
    private val itemsMutable = MutableLiveData<RequestResponse>()
    private val pageMutable = MutableLiveData<RequestResponse>()
    private val resultMutable = MutableLiveData<ResultInfo>()
    /**
     * Set true when a week or range load starts and false on each path that ends it; the
     * substitute calls never change it.
     */
    private val loadingMutable = MutableLiveData<Boolean>()

    val summary: LiveData<InstructorScheduleDatesResponse> = summaryMutable
    val week: LiveData<InstructorSchedulesResponse> = weekMutable
    val result: LiveData<ResultInfo> = resultMutable
    val loading: LiveData<Boolean> = loadingMutable
    /**
     * page and items carry substitute request outcomes, with failures wrapped as a RequestResponse
     * holding an Error instead of going to result.
     */
    val page : LiveData<RequestResponse> get() = pageMutable
    val items : LiveData<RequestResponse> get() = itemsMutable


    /**
     * Sent as the request's page size, and also used to decide whether more pages exist and how
     * many.
     */
    private val pageSize by lazy { 100 }
    /**
     * Holds the responses of the current paged load, with the first page first and the rest in
     * arrival order; it is emptied on start and on any page failure.
     */
    private val pendingPages = ArrayList<InstructorSchedulesResponse>()
    /**
     * Incremented by each fetchPages call, so callbacks from an older paged load can see they are
     * stale and drop their results.
     */
    private var pagesGeneration = 0

    fun loadWeek(context: Context?, weekDate: LocalDate) {
        loadingMutable.postValue(true)
        val today = LocalDate.now()
        // With the locale's week definition, day 1 is the first day of the week containing
        // weekDate, for example Sunday or Monday depending on the default locale.
        val firstDateOfSelectedDateWeek = weekDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1L)
        // startDate is either the week's first day or today, chosen by isAfter; endDate always covers
        // the whole week.
        val startDate = if (firstDateOfSelectedDateWeek.isAfter(today)) firstDateOfSelectedDateWeek.toStartOfDayString() else today.toStartOfDayString()
        // Day 7 of the same locale week, taken to its end of day, so the range always runs to the
        // week's last day.
        val endDate = (weekDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 7L)).toEndOfDayString()

        // Only page 1 is requested here; the reported total decides whether fetchPages follows.
        syncRepository.getInstructorShifts(startDate, endDate, pageSize, 1).enqueue(object : BaseCallback<InstructorSchedulesResponse>(context){
            override fun onSuccess(response: InstructorSchedulesResponse?) {
                // Errors for which isNotNotFound() is false are not reported, and the response is
                // handled as normal data.
                if (response?.error != null && response.error.isNotNotFound()) {
                    loadingMutable.postValue(false)
                    resultMutable.postValue(response.error.toResultInfo())
                    return
                }
                // More results than fit on one page: load the rest before publishing
                if (response != null && (response.pageDetails?.total ?: 0) > pageSize) {
                     // Loading stays true; fetchPages clears it only when the merged week is
                     // posted or a page fails.
                     fetchPages(context, startDate, endDate, response)
                } else {
                    loadingMutable.postValue(false)
                    // A null response is posted as is.
                    weekMutable.postValue(response)
                }
            }

            override fun onError(error: Throwable) {
                loadingMutable.postValue(false)
                resultMutable.postValue(ResultInfo(-1, error.message))
            }

            override fun onApiError(apierror: ApiError) {
                loadingMutable.postValue(false)
                resultMutable.postValue(ResultInfo(apierror.code, apierror.message))
            }

        })
    }

    fun loadRange(context: Context?, startDate: LocalDate, endDate: LocalDate) {
        loadingMutable.postValue(true)
        apiService.getInstructorSessions(startDate.toStartOfDayString(), endDate.toEndOfDayString(),1,1,false).enqueue(object : BaseCallback<InstructorSchedulesResponse>(context){
            override fun onSuccess(response: InstructorSchedulesResponse?) {
                if (response?.error != null && response.error.isNotNotFound()) {
                    loadingMutable.postValue(false)
                    resultMutable.postValue(response.error.toResultInfo())
                    return
                }
                loadingMutable.postValue(false)
                // Null entries are dropped from sessionByDates; a null response still posts a
                // summary, wrapping a null list.
                summaryMutable.postValue(InstructorScheduleDatesResponse(response?.sessionByDates?.filterNotNull()))
            }

            override fun onError(error: Throwable) {
                loadingMutable.postValue(false)
                resultMutable.postValue(ResultInfo(-1, error.message))
            }

            override fun onApiError(apierror: ApiError) {
                loadingMutable.postValue(false)
                resultMutable.postValue(ResultInfo(apierror.code, apierror.message))
            }

        })
    }

    fun loadItem(context: Context?,shiftId:Int, request: String?) {
        // Posts every outcome to items and never touches loading or result.
        syncRepository.submitSubstitute(shiftId,request).enqueue(object : BaseCallback<RequestResponse>(context){
            override fun onSuccess(response: RequestResponse?) {
                itemsMutable.postValue(response)
            }

            override fun onError(error: Throwable) {
                // Falls back to a localized generic message when the throwable has no message.
                itemsMutable.postValue(RequestResponse(Error(-1,error.message?:Localizer.getInstance().getString(R.string.fm_something_went_wrong)!!), null))
            }

            override fun onApiError(apierror: ApiError) {
                itemsMutable.postValue(RequestResponse(Error(apierror.code,apierror.message), null))
            }
        })
    }

    fun loadItemByNumber(context: Context?, shiftId: Int?, request: String?) {
        // shiftId may be null and is passed through unchanged; outcomes go to page.
        syncRepository.cancelSubstituteRequest(shiftId,request).enqueue(object : BaseCallback<RequestResponse>(context){
            override fun onSuccess(response: RequestResponse?) {
                pageMutable.postValue(response)
            }

            override fun onError(error: Throwable) {
                pageMutable.postValue(RequestResponse(Error(-1,error.message?:Localizer.getInstance().getString(R.string.fm_something_went_wrong)!!), null))
            }

            override fun onApiError(apierror: ApiError) {
                pageMutable.postValue(RequestResponse(Error(apierror.code,apierror.message), null))
            }
        })
    }

    // Requests pages 2..n; the responses are merged once every page has arrived
    private fun fetchPages( context: Context?, startDate: String, endDate: String, first: InstructorSchedulesResponse) {
        loadingMutable.postValue(true)
        pendingPages.clear()
        // The first page goes in before any other request is sent, so it always leads the merged
        // lists.
        pendingPages.add(first)
        // Each callback below compares against this captured value.
        val generation = ++pagesGeneration

        val total = first.pageDetails?.total ?: 0
        // Rounds up, so for example a total of 250 with a pageSize of 100 gives 3 pages, and the
        // loop requests pages 2 and 3.
        val totalPages = kotlin.math.ceil(total.toDouble() / pageSize).toInt()

        // All remaining pages are requested at once and may complete in any order.
        for (page in 2..totalPages) {
            syncRepository
                .getInstructorShifts(startDate, endDate, pageSize, page)
                .enqueue(object : BaseCallback<InstructorSchedulesResponse>(context) {

                    override fun onSuccess(response: InstructorSchedulesResponse?) {
                        // A newer fetchPages has started, so this response belongs to an abandoned
                        // load.
                        if (generation != pagesGeneration) return
                        // A null response counts as a failure; clearing the list means no merge
                        // can happen for this load.
                        if (response == null || response.error != null && response.error.isNotNotFound()) {
                            pendingPages.clear()
                            loadingMutable.postValue(false)
                            resultMutable.postValue(response?.error.toResultInfo())
                            return
                        }
                        pendingPages.add(response)
                        // Merges only once the first page plus every requested page is present,
                        // for example 3 entries when totalPages is 3.
                        if (pendingPages.size < totalPages) return
                        // Starts from empty lists, so each merged list is the concatenation of the
                        // pages in pendingPages order.
                        val accumulated = InstructorSchedulesResponse(ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList())
                            pendingPages.forEach {
                                it.sessions?.let { it1 -> accumulated.sessions?.addAll(it1) }
                                it.centers?.let { it1 -> accumulated.centers?.addAll(it1) }
                                it.classes?.let { it1 -> accumulated.classes?.addAll(it1) }
                                it.requests?.let { it1 -> accumulated.requests?.addAll(it1) }
                                it.instructors?.let { it1 -> accumulated.instructors?.addAll(it1) }
                                accumulated.pageDetails = PageDetails(page,pageSize,totalPages)
                            }
                            loadingMutable.postValue(false)
                            weekMutable.postValue(accumulated)
                    }
                    // Once a page fails and the list is cleared, at most totalPages minus 2
                    // responses can still arrive, so this load can never reach the merge.
                    override fun onError(error: Throwable) {
                        if (generation != pagesGeneration) return
                        pendingPages.clear()
                        loadingMutable.postValue(false)
                        resultMutable.postValue(ResultInfo(-1, error.message))
                    }

                    // An API error aborts the paged load the same way, reporting the server's code
                    // and message on result.
                    override fun onApiError(apierror: ApiError) {
                        if (generation != pagesGeneration) return
                        pendingPages.clear()
                        loadingMutable.postValue(false)
                        resultMutable.postValue(ResultInfo(apierror.code, apierror.message))
                    }
                })
        }
    }
}
