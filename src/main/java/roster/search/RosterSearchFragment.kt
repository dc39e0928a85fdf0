/*
 * Searches a guest roster as the user types, pages the results into a list, and shows empty and
 * error states. Typing and checkbox changes go through scheduleSearch, which restarts a 600 ms
 * delay before searchRunnable asks RosterSearchViewModel for page 1; scrolling to the end asks for
 * later pages. The view model's LiveData results, errors and loading flags reach observers that
 * fill searchResults, which the adapter reads directly. When an active center exists, view setup
 * waits for the guest settings response, which decides whether the across-centers checkbox is
 * shown and whether it starts checked.
 */
package roster.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.dialog.showSimpleErrorDialog
import app.helpers.RolePermissions
import app.helpers.toRosterItems
import app.roster.RosterSearchDisplayData
import app.ui.base.BaseFragment
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenCheckBox
import lorvotec.LoadingDialog
import resources2.Localizer

class RosterSearchFragment : BaseFragment() {
    private lateinit var rosterSearchViewModel: RosterSearchViewModel
    private lateinit var rosterSearchItemAdapter: RosterSearchItemAdapter
    private var loadingDialog: LoadingDialog? = null

    /**
     * The adapter holds this same list object, so every change here must be followed by
     * notifyDataSetChanged to keep the rows in step.
     */
    private val searchResults = ArrayList<RosterSearchDisplayData>()
    /**
     * Page of the latest request: observers replace results on page 1 and append on later pages,
     * and showProgress shows the bottom spinner only when this is above 1.
     */
    private var page = 1
    private var totalCount = 0
    private var searchValue = ""
    /**
     * Taken from the last response's hasMoreRows and cleared before each next-page request, so a
     * burst of scroll events sends at most one request.
     */
    private var canLoadMore = false
    private var centerId: String? = null
    private var guestFormSignInSkipEnabled = 0
    /**
     * Makes only the first settings emission after the flag is reset set up the views, so
     * listeners and observers are not added twice.
     */
    private var viewsInitialized = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The runnable is posted with a delay. onDestroyView removes a pending run, as it touches the
     * view and context.
     */
    private val searchRunnable = Runnable {
        if (!isAdded) return@Runnable
        // Queries of two characters or fewer are not sent: "ab" shows the search hint, while "abc"
        // searches from page 1 with 100 rows per page.
        if (searchValue.length > 2) {
            page = 1
            rosterSearchViewModel.searchRoster(requireContext(), searchValue, getCenterFilter(), 100, page)
        } else {
            showEmptyMessage(Localizer.get().getString(R.string.search_hint))
        }
    }

    // Debounces typing so a search only runs once input settles.
    private fun scheduleSearch(text: String?) {
        searchValue = text.orEmpty()
        // Removing the pending run before posting means quickly typing "smith" sends one request,
        // 600 ms after the last letter.
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, 600)
    }

    // Searching across centers drops the center filter.
    private fun getCenterFilter(): String? {
        // The checkbox is read on every request, so a toggle also applies to the later pages of
        // the same query.
        val acrossCenters = requireView().findViewById<ZenCheckBox>(R.id.searchAcrossCentersCheckBox)!!.isChecked
        return if (acrossCenters) null else centerId
    }

    private fun observeViewModel() {
        rosterSearchViewModel.rosterData.observe(viewLifecycleOwner) { response ->
            if (page == 1) {
                searchResults.clear()
            }
            // An empty page after the first leaves the list as it is, and because canLoadMore was
            // cleared before the request, paging stops there.
            if (response == null || response.guests.isNullOrEmpty()) {
                // The null set by resetRoster during setup also lands here, and with a short query
                // it shows the search hint.
                val message = if (searchValue.length > 2) {
                    Localizer.get().getString(R.string.fa_search_failed, searchValue)
                } else {
                    Localizer.get().getString(R.string.search_hint)
                }
                if (page == 1) showEmptyMessage(message)
            } else {
                toRosterItems(response).forEach { searchResults.add(it) }
                rosterSearchItemAdapter.notifyDataSetChanged()
                requireView().findViewById<CustomTextView>(R.id.emptyMessageText)!!.visibility = View.GONE
                // hasMoreRows turns the scroll listener's next-page check back on.
                canLoadMore = response.hasMoreRows
                totalCount = response.total
            }
            showProgress(false)
        }

        rosterSearchViewModel.errorData.observe(viewLifecycleOwner) { error ->
            searchResults.clear()
            rosterSearchItemAdapter.notifyDataSetChanged()
            val message = error?.message ?: Localizer.get().getString(R.string.fm_something_went_wrong)
            activity?.let { it.showSimpleErrorDialog(message = message) }
            showEmptyMessage(message)
            showProgress(false)
        }

        rosterSearchViewModel.loadingData.observe(viewLifecycleOwner) { loading ->
            showProgress(loading)
        }

        // Clears any roster value the view model still holds from a previous view, so old results
        // are not drawn into the fresh list.
        rosterSearchViewModel.resetRoster()
    }

    private fun showEmptyMessage(message: String) {
        // Clearing the rows here keeps the message and the results from showing at the same time.
        searchResults.clear()
        rosterSearchItemAdapter.notifyDataSetChanged()
        requireView().findViewById<CustomTextView>(R.id.emptyMessageText)!!.apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rosterRecyclerView)!!.layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rosterRecyclerView)!!.setHasFixedSize(true)
        // Receives the same searchResults list that the observers fill, not a copy.
        rosterSearchItemAdapter = RosterSearchItemAdapter(requireContext(), searchResults, guestFormSignInSkipEnabled)
        requireView().findViewById<RecyclerView>(R.id.rosterRecyclerView)!!.adapter = rosterSearchItemAdapter
        requireView().findViewById<SearchView>(R.id.rosterSearchView)!!.requestFocus()
        requireView().findViewById<SearchView>(R.id.rosterSearchView)!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    scheduleSearch(query)
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    scheduleSearch(newText)
                    return true
                }
            })

        // Re-runs the current query through the delay so the results follow the new center filter.
        requireView().findViewById<ZenCheckBox>(R.id.searchAcrossCentersCheckBox)!!.setOnCheckedChangeListener { _, _ -> scheduleSearch(searchValue) }

        // Loads the next page once the list is scrolled to its end.
        requireView().findViewById<RecyclerView>(R.id.rosterRecyclerView)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (canLoadMore) {
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        // With 100 rows, the first visible at 92 and 8 visible, 92 + 8 >= 100
                        // requests the next page; the >= 0 check skips the -1 (NO_POSITION)
                        // reported when nothing is laid out.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                            canLoadMore = false
                            page += 1
                            rosterSearchViewModel.searchRoster(requireContext(), searchValue, getCenterFilter(), 100, page)
                        }
                    }
                }
            })

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_black_1px)
        // If the drawable cannot be found, the decoration keeps its default divider.
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider)
        }
        requireView().findViewById<RecyclerView>(R.id.rosterRecyclerView)!!.addItemDecoration(dividerItemDecoration)
    }

    private fun initViews() {
        setupRecyclerView()
        observeViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments the skip flag is 0 and the center id is null.
        guestFormSignInSkipEnabled = arguments?.getInt("guest_form_sign_in_skip_enabled", 0) ?: 0
        centerId = arguments?.getString("center_id")
        rosterSearchViewModel = ViewModelProvider(this).get(RosterSearchViewModel::class.java)
        setTitle(Localizer.get().getString(R.string.roster_search))

        // Without an active center, the views are set up at once and the checkbox keeps its layout
        // defaults.
        if (RolePermissions.hasActiveCenter()) {
            loadingDialog = LoadingDialog()
            loadingDialog?.show(childFragmentManager)
            viewsInitialized = false
            rosterSearchViewModel.settingsData.observe(viewLifecycleOwner) { settings ->
                loadingDialog?.hide()
                if (viewsInitialized) return@observe
                viewsInitialized = true
                val guestSettings = settings?.guestSettings
                requireView().findViewById<ZenCheckBox>(R.id.searchAcrossCentersCheckBox)!!.visibility =
                    if (guestSettings?.isSearchGuestAcrossCenters == true) View.VISIBLE else View.GONE
                requireView().findViewById<ZenCheckBox>(R.id.searchAcrossCentersCheckBox)!!.isChecked =
                    guestSettings?.isSearchGuestAcrossCentersByDefault == true
                initViews()
            }
            // fetchSettings always ends by setting a settings value, one with null guestSettings
            // on failure, so the checkbox is then hidden and unchecked and the views are still set
            // up.
            rosterSearchViewModel.fetchSettings(context, centerId)
        } else {
            initViews()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_roster_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(searchRunnable)
        if (isAdded) showProgress(false)
    }

    override fun showProgress(show: Boolean) {
        super.showProgress(show)
        // Page 1 relies on the base class's progress display, and the bottom spinner is shown only
        // while a later page loads.
        requireView().findViewById<RelativeLayout>(R.id.loadMoreProgressLayout)!!.visibility =
            if (show && page > 1) View.VISIBLE else View.GONE
        if (show) {
            // The empty message is hidden during loading so it does not show over an incoming
            // result.
            requireView().findViewById<CustomTextView>(R.id.emptyMessageText)!!.visibility = View.GONE
        }
    }

    companion object {
        val TAG: String? = RosterSearchFragment::class.java.canonicalName

        fun newInstance(centerId: String?, guestFormSignInSkipEnabled: Int?): RosterSearchFragment {
            val args = Bundle().apply {
                putString("center_id", centerId)
                // A null skip flag is stored as 0.
                putInt("guest_form_sign_in_skip_enabled", guestFormSignInSkipEnabled ?: 0)
            }
            return RosterSearchFragment().apply { arguments = args }
        }
    }
}
