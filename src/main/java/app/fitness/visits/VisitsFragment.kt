package app.fitness.visits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import app.checkin.GuestCheckInHistory
import app.checkin.GuestCheckInHistoryResponse
import com.cytevik.mpos.R
import com.cytevik.mpos.util.AppUtils
import com.cytevik.mpos.util.DateUtils
import app.booking.model.Error
import app.booking.model.PageDetails
import app.common.dialog.showSimpleErrorDialog
import app.helpers.PosInvoiceHelper
import app.helpers.ToastHelper
import app.helpers.hide
import app.helpers.nonBlankOrNull
import app.helpers.openPos
import app.helpers.setFilterButtonState
import app.helpers.show
import app.helpers.toggleIntegerFilter
import kotlinx.android.synthetic.main.fragment_fitness_visits.*
import lorvotec.LoadingDialog
import app.network.ApiClient2
import app.network.ApiError
import app.network.BaseCallback
import resources2.Localizer
import app.session.AppSession
import app.fitness.signalr.FitnessSignalREvent
import app.ui.base.BaseFragment
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class VisitsFragment : BaseFragment() {

    /**
     * Created in onActivityCreated before any LiveData observer is attached, so the observers
     * below can rely on it.
     */
    private lateinit var viewModel: VisitsViewModel
    /**
     * Built in setupRecyclerView around the same visits list this fragment mutates, so every
     * change to visits must be followed by a notify call on this adapter.
     */
    private lateinit var adapter: GuestCheckInHistoryAdapter

    /**
     * Read from the arguments; when present, the first load searches for that guest's name instead
     * of loading the unfiltered first page.
     */
    private var guestCheckInData: GuestCheckInHistory? = null
    private var selectedItem: GuestCheckInHistory? = null

    /**
     * The only rows on screen; updateContent is the only place in this class that adds to it, and
     * reloadVisits is the only place that empties it.
     */
    private var visits = ArrayList<GuestCheckInHistory>()

    /**
     * Set to a local placeholder when a request starts and replaced by the server's page info on
     * success; onLoadMoreClick reads its page and total to decide whether to fetch another page.
     */
    private var pageInfo: PageDetails? = null
    private var pageSize: Int = 10
    /**
     * Remembered so load-more requests repeat the search that produced the current list.
     */
    private var searchQuery: String? = null

    /**
     * The response updateContent renders: a page of rows, an empty page, or a synthetic response
     * wrapping an error.
     */
    private var visitsResponse: GuestCheckInHistoryResponse? = null
    /**
     * The last non-empty page from the API, kept so appendNewVisits can diff it against the rows
     * already shown.
     */
    private var cachedResponse: GuestCheckInHistoryResponse? = null
    private var visitsHelper: LoadingDialog? = null
    /**
     * Filter codes from onFilterClicked (0 to 4); an empty list means the All button is active.
     */
    private val selectedFilters = ArrayList<Int>()

    companion object {
        val tag : String = VisitsFragment::class.java.canonicalName

        // The argument key must match the one read in onActivityCreated, or the guest search on
        // open is silently skipped.
        fun newInstance(data: GuestCheckInHistory?): VisitsFragment {
            return VisitsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("fitness_signalr_guest_check_in_data", data)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fitness_visits, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run before reloadVisits below, which touches the lateinit adapter.
        setupRecyclerView()

        viewModel = ViewModelProvider(this).get(VisitsViewModel::class.java)
        guestCheckInData = arguments?.getParcelable("fitness_signalr_guest_check_in_data")

        // Events are received off the main thread and observed on it, because the handler changes
        // the visibility of a view.
        RxBus.listen(FitnessSignalREvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onCheckInEvent(it) }
            .also { addDisposable(it) }

        viewModel.summaryData.observe(viewLifecycleOwner) { onVisitsLoaded(it) }
        viewModel.detailsData.observe(viewLifecycleOwner) { onErrorReceived(it) }
        viewModel.loadingData.observe(viewLifecycleOwner) { onLoadingChanged(it) }

        // Either branch starts at page 1 with the same pageSize; only the search string differs.
        guestCheckInData?.let {
            reloadVisits(it.guest?.name)
        } ?: run {
            loadVisits(AppSession.getInstance().centerId, 1, pageSize)
        }

        btnToolbarRefresh.setOnClickListener { onRefreshClicked(it) }
        searchButton.setOnClickListener { onSearchClicked(it) }

        setupFilterButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Failures while clearing the loading dialog's cache are printed and swallowed, so
        // teardown continues.
        try {
            visitsHelper?.clearViewCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // region Helpers -

    fun reloadVisits(query: String?) {
        // Clearing first makes updateContent treat the new result as the first page: an empty
        // result then shows the message view instead of stale rows.
        visits.clear()
        adapter.notifyDataSetChanged()

        // A null query clears the search box, which is how the refresh button resets any search.
        searchVew.setQuery(query ?: "", false)
        searchQuery = query
        loadVisits(AppSession.getInstance().centerId, 1, pageSize, query)
    }

    private fun setupFilterButtons() {
        selectedFilters.clear()
        btnFilterAll.setFilterButtonState(selectedFilters.isEmpty())

        val listener = View.OnClickListener { onFilterClicked(it) }
        btnFilterAll.setOnClickListener(listener)
        btnFilterActive.setOnClickListener(listener)
        btnFilterExpired.setOnClickListener(listener)
        btnFilterAboutToExpire.setOnClickListener(listener)
        btnFilterProspect.setOnClickListener(listener)
        btnFilterCheckInNotes.setOnClickListener(listener)
    }


    private fun onFilterClicked(view: View) {
        // Filter codes: All maps to -1, the other buttons to 0 through 4; any other view id gives
        // null.
        val filterStatus = when (view.id) {
            btnFilterAll.id       -> -1
            btnFilterActive.id -> 0
            btnFilterExpired.id  -> 1
            btnFilterAboutToExpire.id -> 2
            btnFilterProspect.id -> 3
            btnFilterCheckInNotes.id -> 4
            else             -> null
        }

        selectedFilters.toggleIntegerFilter(filterStatus)

        // Every button's state is recomputed from the list instead of flipping only the clicked
        // one, so All stays highlighted exactly when no specific filter is selected.
        btnFilterAll.setFilterButtonState(selectedFilters.isEmpty())
        btnFilterActive.setFilterButtonState(selectedFilters.contains(0))
        btnFilterExpired.setFilterButtonState(selectedFilters.contains(1))
        btnFilterAboutToExpire.setFilterButtonState(selectedFilters.contains(2))
        btnFilterProspect.setFilterButtonState(selectedFilters.contains(3))
        btnFilterCheckInNotes.setFilterButtonState(selectedFilters.contains(4))

        // The adapter receives the same list object, so it sees the current selection after every
        // click.
        adapter.setSelectedFilterItems(selectedFilters)
    }

    private fun setupRecyclerView() {
        val title = "${DateUtils.formatCalendar(DateUtils.getNowCalendar(), "MMM dd, yyyy")} Visits"
        setTitle(title)
        visitsHelper = LoadingDialog()
        // Tablets get a two-column grid; other screens get a single vertical list.
        val layoutManager = if (AppUtils.isTabletScreen(requireActivity())) {
            GridLayoutManager(requireContext(), 2)
        } else {
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        rvVisits.layoutManager = layoutManager
        adapter = GuestCheckInHistoryAdapter(requireContext(), visits, itemClickListener)
        rvVisits.adapter = adapter
    }

    private fun onCheckInEvent(event: FitnessSignalREvent) {
        // Only class and center check-in events reveal the refresh button; the list itself is not
        // reloaded until the user taps it.
        if(listOf("notifyClassCheckIn", "notifyCenterCheckIn").contains(event.eventName)) {
            btnToolbarRefresh.show()
        }
    }

    private fun onVisitsLoaded(response: GuestCheckInHistoryResponse?) {
        // LiveData can deliver after the fragment is detached; skipping then avoids touching its
        // views.
        if(!isAdded) return
        showProgress(false)
        visitsResponse = response
        updateContent()
    }

    private fun onErrorReceived(error: app.model.ApiError?) {
        val localizer = Localizer.get()
        val errorMessage = error?.message ?: localizer.getString(R.string.fm_something_went_wrong)

        activity?.let {  activity ->
            activity.showSimpleErrorDialog(message = errorMessage)
        }
        // The message forces updateContent into its message branch; if visitsResponse still holds
        // an API error, that error's text and a second dialog take precedence.
        updateContent(message = errorMessage)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        showProgress(isLoading)
    }

    private fun onRefreshClicked(view: View) {
        // Hidden again so it only reappears on the next check-in event.
        btnToolbarRefresh.hide()
        reloadVisits(null)
    }

    private fun onSearchClicked(view: View) {
        val query = searchVew.query.toString()
        reloadVisits(query)
    }

    private fun appendNewVisits() {
        val newVisits = ArrayList<GuestCheckInHistory>()
        // Rows are matched by guest id concatenated with check-in time as text; a row in
        // cachedResponse whose key already appears in visits is dropped, so re-reading the same
        // page never duplicates rows.
        val prevVisitNames = visits.map { it.guest?.id + it.checkInTime }
        cachedResponse?.guestCheckInHistory?.forEach {
            val visitDetailId = it.guest?.id + it.checkInTime
            if(!prevVisitNames.contains(visitDetailId)) {
                newVisits.add(it)
            }
        }
        if(newVisits.isNotEmpty()) {
            // Only unseen rows go to the view model; they are added to visits only when
            // updateContent later runs with a response containing them.
            viewModel.fetchDetails(newVisits)
        } else {
            // Reached when a load-more or a fetched page brings nothing new.
            ToastHelper.showShortToast(requireContext(), Localizer.get().getString(R.string.no_visits_found))
        }
    }

    private fun loadVisits(centerId: String, pageNumber: Int, pageSize: Int, searchString: String? = null) {

        // This placeholder stays in place if the request fails, so the next load-more check uses
        // it.
        pageInfo = PageDetails(pageNumber, pageSize, visits.size)
        showProgress(true)
        val api = ApiClient2.getService().getCenterVisitsHistory(AppSession.getInstance().getAccessToken(), centerId, centerId, searchString, pageNumber, pageSize)
        api.enqueue(object: BaseCallback<GuestCheckInHistoryResponse>(context) {
            override fun onSuccess(response: GuestCheckInHistoryResponse?) {
                showProgress(false)
                // The callback can fire after onDestroyView; returning early avoids touching views
                // that no longer exist.
                if (this@VisitsFragment.view == null) return
                pageInfo = response?.pageInfo
                val hasVisits = response?.guestCheckInHistory?.isNotEmpty() == true
                if(hasVisits) {
                    // Non-empty pages are not rendered directly: they are cached and diffed in
                    // appendNewVisits.
                    cachedResponse = response
                    appendNewVisits()
                } else {
                    // An empty page is rendered as-is, which shows the no-visits text only when
                    // nothing is already listed.
                    visitsResponse = response
                    updateContent()
                }
            }

            override fun onApiError(apiError: ApiError?) {
                showProgress(false)
                if (this@VisitsFragment.view == null) return
                // A missing code becomes -1 and a missing message becomes empty, so updateContent
                // falls back to its generic error text.
                val error = Error(apiError?.code ?: -1, apiError?.message ?: "")
                visitsResponse = GuestCheckInHistoryResponse(error = error)
                updateContent()
            }

            override fun onError(throwable: Throwable?) {
                showProgress(false)
                if (this@VisitsFragment.view == null) return
                val error = Error(-1, throwable?.message ?: "")
                visitsResponse = GuestCheckInHistoryResponse(error = error)
                updateContent()
            }

        })

    }

    private fun updateContent(message: String? = null) {
        // Both views are hidden first so that each path below shows exactly one of them.
        txtError.hide()
        rvVisits.hide()
        // A passed message, an API error, or an empty or missing list all show the text view
        // instead of the list, unless visits are already shown.
        if( message != null || visitsResponse?.error != null || (visitsResponse?.guestCheckInHistory?.size ?: 0) <= 0) {
            // With rows already listed, for example 10 shown and a later page that comes back
            // empty, the list stays visible and the text below is set but stays hidden.
            if (visits.isEmpty()) txtError.show() else rvVisits.show()
            // API Error
            if(visitsResponse?.error != null) {
                txtError.text = visitsResponse?.error?.message?.nonBlankOrNull() ?: Localizer.get().getString(R.string.fm_something_went_wrong)
                activity?.let { activity ->
                    activity.showSimpleErrorDialog(message = txtError.text.toString())
                }
            } else {
                // No visits message / error message
                txtError.text = message ?: Localizer.get().getString(R.string.no_visits_found)
            }
            return
        }

        // Visits list
        visitsResponse?.guestCheckInHistory?.let {
            // Rows are appended, never replaced; reloadVisits is what resets the list.
            visits.addAll(it)
        }

        rvVisits.adapter = adapter
        adapter.notifyDataSetChanged()
        // Re-applied after new rows arrive so that they follow the active filters.
        adapter.setSelectedFilterItems(selectedFilters)
        rvVisits.show()
    }


    private val itemClickListener = object : GuestCheckInHistoryAdapter.ItemActionListener {
        override fun onItemClick(clickItemInfo: GuestCheckInHistory?, position: Int) {
            // Kept on the fragment before the POS screen is opened for the row's guest id, which
            // may be null.
            selectedItem =clickItemInfo
            PosInvoiceHelper.openPos(this@VisitsFragment, clickItemInfo?.guest?.id)
        }

        override fun onLoadMoreClick(clickItemInfo: GuestCheckInHistory?, position: Int) {

            // If we have more items to load then load else add cached items
            if((pageInfo?.total ?: 0) > visits.size) {
                // Every request asks for a full page so the page number keeps its offset. Rows
                // already shown are skipped when the page is appended.
                loadVisits(AppSession.getInstance().centerId, (pageInfo?.page ?: 1) + 1, pageSize, searchQuery)
            } else {
                appendNewVisits()
            }
        }

        override fun onCancelClick(clickItemInfo: GuestCheckInHistory?, position: Int) {
            // Opens the POS for the row's guest id, using a blank id when the guest is missing.
            this@VisitsFragment.openPos(clickItemInfo?.guest?.id ?: "")
        }

        override fun onInfoClick(clickItemInfo: GuestCheckInHistory?, position: Int) {
            val notes = clickItemInfo?.notes
            // Rows without notes, or a fragment no longer attached to an activity, produce no
            // dialog.
            if (notes.isNullOrEmpty()) return
            val hostActivity = activity ?: return
            val title = Localizer.get().getString(R.string.notes)
            // Each note appears on its own line in the dialog.
            val description = clickItemInfo?.notes?.joinToString(separator = "\n") ?: ""
            hostActivity.showSimpleErrorDialog(message = description, title = title)
        }
    }

    // endregion -
}
