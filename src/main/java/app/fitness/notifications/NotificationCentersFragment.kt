/*
 * Lists the user's notification centers in a vertical list and lets them turn notifications on or
 * off for each center through NotificationSettingsViewModel. Once the activity exists, the list
 * and adapter are built first. Then the ViewModel's LiveData is observed and the first load is
 * started, and results, errors and progress come back through those observers. The fragment owns
 * notificationCenters and hands that same list to the adapter, so every change to it here is
 * followed by a notify call. A switch tap sends one update request, tracked by selectedPosition,
 * and the row's flag is flipped locally only after the response reports success.
 */
package app.fitness.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.CenterToggleListener
import com.cytevik.mpos.R
import app.common.dialog.showSimpleErrorDialog
import lorvotec.LoadingDialog
import kotlinx.android.synthetic.main.fragment_fitness_notification_centers.*
import app.model.ApiError
import notification.CenterPreference
import notification.NotificationCentersListResponse
import notification.NotificationCentersUpdateResponse
import resources2.Localizer
import app.ui.base.BaseFragment
import java.util.Locale

class NotificationCentersFragment : BaseFragment() {

    private val notificationCenters = ArrayList<CenterPreference>()
    private lateinit var adapterNotificationCenters: NotificationCentersAdapter
    private lateinit var viewModel: NotificationSettingsViewModel
    private var loadingDialog: LoadingDialog? = null
    /**
     * Index of the row whose update request is in flight, or null when there is none; while it is
     * set, further toggles are ignored until handleToggleResult clears it.
     */
    private var selectedPosition: Int? = null

    companion object {
        private val TAG: String? = NotificationCentersFragment::class.java.canonicalName
        val tag: String?
            get() = TAG

        fun newInstance(): NotificationCentersFragment = NotificationCentersFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fitness_notification_centers, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before observeViewModel, because the observers use adapterNotificationCenters,
        // a lateinit field that is assigned here.
        setupRecyclerView()
        observeViewModel()
    }

    /** Observe ViewModel LiveData */
    private fun observeViewModel() {
        // Scoped to this fragment, so the same ViewModel instance is returned for as long as this
        // fragment lives.
        viewModel = ViewModelProvider(this)[NotificationSettingsViewModel::class.java]

        viewModel.centerData.observe(viewLifecycleOwner) { data ->
            handleCentersResult(data)
        }
        viewModel.channelData.observe(viewLifecycleOwner) { data ->
            handleToggleResult(data)
        }
        viewModel.errorData.observe(viewLifecycleOwner) { error ->
            handleCentersError(error)
        }
        viewModel.progressData.observe(viewLifecycleOwner) { isLoading ->
            handleProgress(isLoading)
        }
        // Load initial data
        viewModel.loadCenterSettings(requireContext())
    }

    /** Centers list handler: fills the list sorted by name or shows the error */
    private fun handleCentersResult(data: NotificationCentersListResponse) {
        // A null or empty centers list is treated as a failure: the error dialog is shown and the
        // rows already displayed are left in place.
        if (data.error == null && !data.centers.isNullOrEmpty()) {
            notificationCenters.clear()
            // Sorts by name, ignoring case under the default locale; for example "beta", "Alpha"
            // becomes "Alpha", "beta". compareValues puts centers with a null name first.
            data.centers
                .sortedWith { activity1, activity2 ->
                    compareValues(
                        activity1.centerName?.lowercase(Locale.getDefault()),
                        activity2.centerName?.lowercase(Locale.getDefault())
                    )
                }.forEach {
                    notificationCenters.add(it)
                }
            adapterNotificationCenters.notifyDataSetChanged()
            showProgress(false)
        } else {
            activity?.showSimpleErrorDialog(
                message = data.error?.message
                    ?: Localizer.get().getString(R.string.fm_something_went_wrong)
            )
            showProgress(false)
        }
    }

    /** Toggle Handler */
    private fun handleToggleResult(data: NotificationCentersUpdateResponse) {
        // Success needs at least one updated id, no error, and a failure list that is non-null and
        // empty; a null unsuccessfulCenterIds counts as a failure.
        if ((data.updatedCenterIds?.isNotEmpty() == true) && (data.error == null) && (data.unsuccessfulCenterIds?.isEmpty() == true)) {
            selectedPosition?.let {
                // The stored flag is inverted rather than set from the requested status; getOrNull
                // skips the flip if the list has shrunk since the tap.
                notificationCenters.getOrNull(it)?.apply {
                    notificationEnabled = !notificationEnabled
                }
                adapterNotificationCenters.notifyItemChanged(it)
            }
        } else {
            // Rebinding the row sets the switch back to the unchanged notificationEnabled value,
            // which undoes the tap on screen.
            selectedPosition?.let { adapterNotificationCenters.notifyItemChanged(it) }
            // The first failure reason takes priority over the general error message, which takes
            // priority over the generic localized text.
            activity?.showSimpleErrorDialog(
                message = data.unsuccessfulCenterIds?.map { it.reason }?.firstOrNull()
                    ?: data.error?.message
                    ?: Localizer.get().getString(R.string.fm_something_went_wrong)
            )
        }
        loadingDialog?.dismiss()
        // Clearing the position lets the next toggle send a new request, whether this one
        // succeeded or failed.
        selectedPosition = null
    }

    /** Error Handler */
    private fun handleCentersError(error: ApiError?) {
        // Any load error empties the list, so rows from an earlier load are not shown next to the
        // error.
        notificationCenters.clear()
        adapterNotificationCenters.notifyDataSetChanged()
        activity?.showSimpleErrorDialog(message = error?.message ?: Localizer.get().getString(R.string.fm_something_went_wrong))
        showProgress(false)
    }

    private fun handleProgress(isLoading: Boolean) {
        showProgress(isLoading)
    }

    /** Sets the title and the RecyclerView with its adapter */
    private fun setupRecyclerView() {
        setTitle(Localizer.get().getString(R.string.center_notification))
        loadingDialog = LoadingDialog()

        val listener = object : CenterToggleListener {
            // itemId is not used here; status is the switch state the adapter read at click time.
            override fun onToggle(itemIndex: Int, itemId: Int, status: Boolean) {
                // Only one update request at a time
                if (selectedPosition == null) {
                    selectedPosition = itemIndex
                    viewModel.updateCenterSettings(
                        requireContext(),
                        notificationCenters[itemIndex].centerId,
                        status
                    )
                }
            }
        }

        // The adapter gets the same notificationCenters instance, so the in-place updates made by
        // the handlers above are what it displays.
        adapterNotificationCenters = NotificationCentersAdapter(requireContext(), notificationCenters, listener)
        rvCenters.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvCenters.adapter = adapterNotificationCenters
    }
}
