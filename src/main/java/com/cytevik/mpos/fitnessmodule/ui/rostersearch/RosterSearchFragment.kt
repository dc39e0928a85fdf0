/*
 * A fragment that searches guests as the user types and shows the results in a paged list.
 * Keystrokes, submits and checkbox changes all go through callSearchApi, which debounces into
 * runnable; runnable and the scroll listener call callRosterSearch on the view model, and LiveData
 * observers fill searchResultItems. The adapter holds that same list. pageCount and
 * isHaveMoreItems are shared by the scroll listener, the response observer and showProgress. When
 * the across-center setting is on, the views are built only after that center's guest settings
 * arrive; otherwise they are built straight away in onActivityCreated.
 */
package com.cytevik.mpos.fitnessmodule.ui.rostersearch

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.RosterSearchResponse
import com.cytevik.mpos.fitnessmodule.data.model.common.ApiError
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.RosterSearchDisplayData
import com.cytevik.mpos.fitnessmodule.ui.base.BaseFragment
import lorvotec.LoadingDialog
import com.cytevik.mpos.fitnessmodule.utils.convertRoasterSearchResponseToRosterSearchDisplayData
import com.cytevik.mpos.fitnessmodule.utils.isGuestSearchAcrossCenterSettingsEnabled
import com.cytevik.mpos.fitnessmodule.utils.showErrorDialog

class RosterSearchFragment : BaseFragment() {

    companion object {
        var TAG: String? = RosterSearchFragment::class.java.canonicalName
        /**
         * Stores both values under the keys that onActivityCreated reads back; a null flag is
         * saved as false.
         */
        fun newInstance(
            centerId: String?,
            guestFormSignInSkipEnabled: Boolean?
        ): RosterSearchFragment {
            val fragment = RosterSearchFragment()
            val bundle = Bundle()
            bundle.putString("center_id", centerId)
            bundle.putBoolean(
                "guest_form_sign_in_skip_enabled",
                guestFormSignInSkipEnabled ?: false
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A 1-based page number. Each debounced search resets it to 1 and the scroll listener raises
     * it. The response observer clears the list only when it is 1, and showProgress shows the
     * footer only when it is above 1.
     */
    private var pageCount: Int = 1
    private var guestFormSignInSkipEnabled: Boolean = false
    private var loadingDialog: LoadingDialog? = null

    private lateinit var rosterSearchViewModel: RosterSearchViewModel
    private lateinit var rosterSearchItemAdapter: RosterSearchItemAdapter
    /**
     * The adapter is given this same instance, so it is only changed in place with clear and
     * addAll, each followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    private val searchResultItems = arrayListOf<RosterSearchDisplayData>()
    /**
     * Holds the last query text so the checkbox and paging can repeat the same search.
     */
    private var searchValue = ""
    private var centerId: String? = null
    /**
     * Stops loadSearchView from running twice if the settings LiveData emits again, which would
     * attach its listeners and observers a second time.
     */
    private var viewsInitialized = false

    /**
     * With no argument, Handler uses the looper of the thread that constructs it, and that is
     * where runnable runs.
     */
    private val handler = Handler()
    /**
     * Runs 600 ms after the last keystroke. onDestroyView removes a pending run, as it reads the
     * view through getValidCenterId and showSearchInfo.
     */
    private val runnable = Runnable {
        if (isAdded) {
            // Needs at least three characters: "abc" searches, while "ab" shows the hint.
            if (searchValue.length > 2) {
                pageCount = 1
                rosterSearchViewModel.callRosterSearch(
                    requireContext(),
                    searchValue,
                    getValidCenterId(),
                    100,
                    pageCount
                )
            } else {
                val msg = getString(R.string.search_hint)
                showSearchInfo(msg)
            }
        }
    }
    /**
     * Set from hasMoreRows on each non-empty response. The scroll listener clears it before asking
     * for the next page, so it asks only once until another response arrives.
     */
    private var isHaveMoreItems: Boolean = false
    private var totalCount: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_roster_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(runnable)
        if (isAdded) {
            showProgress(false)
        }
    }

    /**
     * A checked checkbox sends a null center id; otherwise the fragment's centerId is sent.
     */
    private fun getValidCenterId(): String? {
        return if (requireView().findViewById<AppCompatCheckBox>(R.id.checkboxSearchAcrossCenter)!!.isChecked)
            null
        else
            centerId
    }

    /**
     * Empties the list, refreshes the adapter and shows msg in txtSearchInfo.
     */
    private fun showSearchInfo(msg: String?) {
        searchResultItems.clear()
        rosterSearchItemAdapter.notifyDataSetChanged()
        requireView().findViewById<TextView>(R.id.txtSearchInfo)!!.apply {
            text = msg
        }
        requireView().findViewById<TextView>(R.id.txtSearchInfo)!!.visibility = View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        guestFormSignInSkipEnabled = arguments?.getBoolean("guest_form_sign_in_skip_enabled", false) ?: false
        centerId = arguments?.getString("center_id")
        rosterSearchViewModel = ViewModelProvider(this).get(RosterSearchViewModel::class.java)
        val title = getString(R.string.roster_search)
        setTitle(title)

        // check for search across center guest
        if (isGuestSearchAcrossCenterSettingsEnabled()) {
            // The dialog stays up until the settings observer fires, and it is hidden on every
            // emission.
            loadingDialog = LoadingDialog()
            loadingDialog?.show(childFragmentManager)

            viewsInitialized = false
            rosterSearchViewModel.questSearchSettingsForCenter
                .observe(viewLifecycleOwner, Observer { it ->
                    loadingDialog?.hide()
                    if (viewsInitialized) return@Observer
                    viewsInitialized = true

                    // The checkbox is set here, before loadSearchView attaches its change
                    // listener, so applying the default does not start a search.
                    requireView().findViewById<AppCompatCheckBox>(R.id.checkboxSearchAcrossCenter)!!.visibility =
                        if (it?.guestSettings?.isSearchGuestAcrossCenters == true) View.VISIBLE else View.GONE
                    requireView().findViewById<AppCompatCheckBox>(R.id.checkboxSearchAcrossCenter)!!.isChecked =
                        it?.guestSettings?.isSearchGuestAcrossCentersByDefault ?: false
                    loadSearchView()
                })
            // The observer registered above receives the result of this request and builds the
            // views.
            rosterSearchViewModel.callGuestSearchSettingsForParticularCenter(context, centerId)
        } else {
            loadSearchView()
        }
    }

    /**
     * initViews must run first because the observers call notifyDataSetChanged on the adapter it
     * creates.
     */
    private fun loadSearchView() {
        initViews()
        initLiveDataObserver()
    }

    private fun initLiveDataObserver() {
        // handle success
        rosterSearchViewModel.rosterSearchResponse.observe(
            viewLifecycleOwner,
            Observer<RosterSearchResponse?> { it ->

                if(pageCount == 1) { // in case of 1st page data has to be fresh
                    searchResultItems.clear()
                }

                // On the first page, a null response, a zero total or an empty guest list all fall
                // through to the info message, which also clears the list.
                if (it != null && it.guests != null && it.total > 0 && it.guests.isNotEmpty()) {
                    searchResultItems.addAll(
                        convertRoasterSearchResponseToRosterSearchDisplayData(
                            it
                        )
                    )
                    rosterSearchItemAdapter.notifyDataSetChanged()

                    // disable search-result info on new data found
                    requireView().findViewById<TextView>(R.id.txtSearchInfo)!!.visibility = View.GONE

                    // A true value lets the scroll listener load the next page.
                    isHaveMoreItems = it.hasMoreRows
                    totalCount = it.total
                } else if (pageCount == 1) {
                    // For example, with searchValue "smith" the failure text names "smith", while
                    // "sm" gets the hint.
                    val msg = if (searchValue.length > 2) getString(R.string.fa_search_failed, searchValue) else getString(R.string.search_hint)
                    showSearchInfo(msg)
                }
                // hide progress dialog
                showProgress(false)
            })

        // handle error
        rosterSearchViewModel.apiError.observe(
            viewLifecycleOwner,
            Observer<ApiError?> { e ->
                searchResultItems.clear()
                rosterSearchItemAdapter.notifyDataSetChanged()

                // error message
                val message = e?.message ?: getString(R.string.fm_something_went_wrong)
                // The error appears twice: in a dialog when the fragment is attached to an
                // activity, and in txtSearchInfo.
                activity?.let {
                    it.showErrorDialog(message = message)
                }

                showSearchInfo(message)
                // hide progress dialog
                showProgress(false)
            })

        // handle loader
        rosterSearchViewModel.apiLoading.observe(viewLifecycleOwner, Observer<Boolean> {
            // show progress dialog
            showProgress(it)
        })

        rosterSearchViewModel.resetRosterSearch()
    }

    private fun initViews() {
        // layout manager for rv
        val linearLayoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_roster_search_result)!!.layoutManager = linearLayoutManager
        // The fixed-size flag tells RecyclerView that changes to the adapter's contents do not
        // change the list's own size.
        requireView().findViewById<RecyclerView>(R.id.rv_roster_search_result)!!.setHasFixedSize(true)

        // recycler-view for result items
        rosterSearchItemAdapter = RosterSearchItemAdapter(
            requireContext(),
            searchResultItems,
            guestFormSignInSkipEnabled
        )
        requireView().findViewById<RecyclerView>(R.id.rv_roster_search_result)!!.adapter = rosterSearchItemAdapter

        // give the SearchView focus
        requireView().findViewById<SearchView>(R.id.searchView)!!.requestFocus()

        // handle SearchView user events
        requireView().findViewById<SearchView>(R.id.searchView)!!.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Both typing and submitting go through the debounce; returning true marks the event
            // as handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                // call api for new search
                callSearchApi(newText)
                return true
            }

            override fun onQueryTextSubmit(newText: String?): Boolean {
                // call api for new search
                callSearchApi(newText)
                return true
            }
        })

        // handle checkbox user events
        requireView().findViewById<AppCompatCheckBox>(R.id.checkboxSearchAcrossCenter)!!.setOnCheckedChangeListener { _, _ ->
            // call api for new search
            callSearchApi(searchValue)
        }

        // handle scroll listener
        requireView().findViewById<RecyclerView>(R.id.rv_roster_search_result)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Works only while isHaveMoreItems is true, so at most one next-page request is sent
            // per response.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isHaveMoreItems) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // Example: childCount 10, first visible position 90 and itemCount 100 give 10
                    // + 90 >= 100, so the next page loads. The check for >= 0 rules out
                    // NO_POSITION (-1) when nothing is laid out.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        isHaveMoreItems = false
                        ++pageCount
                        rosterSearchViewModel.callRosterSearch(
                            requireContext(),
                            searchValue,
                            getValidCenterId(),
                            100,
                            pageCount
                        )
                    }
                }
            }
        })

        // decoration
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be found, the decoration keeps its default divider.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_black_1px)
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_roster_search_result)!!.addItemDecoration(decoration)
    }

    // debounces the search request by 600 ms
    private fun callSearchApi(newText: String?) {
        // A null query is stored as an empty string, which the runnable treats as too short.
        searchValue = newText ?: ""
        // Removing the pending run first means only the latest text is searched. For example,
        // typing "s", "sm" and "smi" within 600 ms fires a single search, for "smi".
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 600)
    }

    override fun showProgress(state: Boolean) {
        super.showProgress(state)
        // The footer progress appears only for page 2 and later; a first-page load leaves it
        // hidden.
        requireView().findViewById<RelativeLayout>(R.id.progressLayout)!!.visibility = if (state && pageCount > 1)  View.VISIBLE else  View.GONE
        if (state) {
            // Hides the info text whenever loading starts, so old messages do not stay on screen
            // during a request.
            requireView().findViewById<TextView>(R.id.txtSearchInfo)!!.visibility = View.GONE
        }
    }

}
