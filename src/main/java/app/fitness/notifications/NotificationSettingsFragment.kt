/*
 * Shows the notification preference categories in a list with three channel switches per row and
 * sends one channel change at a time to the view model. The settings load fills notificationItems
 * in place, and the adapter reads that same list. A toggle stores selectedPosition and
 * selectedChannel, shows the loading dialog and calls updateChannel. Later toggles are ignored
 * until the categoryData result arrives. That result either flips the stored channel state or
 * redraws the row and shows an error, and in both cases it clears selectedPosition.
 */
package app.fitness.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.notificationssettings.NotificationSettingsActivity
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenSwitch
import app.common.dialog.showSimpleErrorDialog
import callbacks.CenterToggleListener
import lorvotec.LoadingDialog
import notification.Preferences
import resources2.Localizer
import app.ui.base.BaseFragment

class NotificationSettingsFragment : BaseFragment() {

    /**
     * Assigned in observeViewModel, so nothing may use it before that runs;
     * ViewModelProvider(this) scopes it to this fragment.
     */
    private lateinit var viewModel: NotificationSettingsViewModel
    private lateinit var adapterNotificationSettings: NotificationSettingsAdapter
    /**
     * The adapter holds this exact instance, so it is only cleared and refilled, never reassigned,
     * and every change is followed by a notify call.
     */
    private val notificationItems: ArrayList<Preferences> = ArrayList()
    /**
     * Channel id of the pending toggle: 0 updates push, 1 email and 2 text, matching the
     * resolveChannelState calls below.
     */
    private var selectedChannel: Int? = null
    /**
     * Non-null exactly while an update request is pending; it blocks new toggles and lets the
     * categoryData observer tell whether a result is expected.
     */
    private var selectedPosition: Int? = null
    /**
     * Created in setupViews and reused for every update request.
     */
    private var progressDialog: LoadingDialog? = null

    // Applies the toggled channel to the selected item after a successful update
    private fun onCategoryUpdateSuccess() {
        // getOrNull returns null if errorData emptied the list while the request was pending, and
        // the row is still redrawn.
        selectedPosition?.let { position ->

            val item = notificationItems.getOrNull(position)

            // All three channels go through resolveChannelState, and only the one equal to
            // selectedChannel changes; for example, selectedChannel 1 with email 1 gives email 2,
            // while push and text stay as they were.
            item?.let {
                it.category?.status?.email =
                    resolveChannelState(selectedChannel, 1, it.category?.status?.email)

                it.category?.status?.push =
                    resolveChannelState(selectedChannel, 0, it.category?.status?.push)

                it.category?.status?.text =
                    resolveChannelState(selectedChannel, 2, it.category?.status?.text)
            }

            adapterNotificationSettings.notifyItemChanged(position)

        }
    }

    /**
     * When the channel is selected, state 1 becomes 2 and any other value becomes 1, including 2
     * and null; for example, null gives 1 and 2 gives 1.
     */
    private fun resolveChannelState(
        selectedChannel: Int?,
        channelId: Int,
        currentState: Int?
    ): Int? {

        // States 3 and 4 are never changed
        if (currentState in listOf(3, 4)) {
            return currentState
        }

        val isSelected = selectedChannel != null && selectedChannel == channelId

        return when {
            isSelected -> if (currentState == 1) 2 else 1
            else -> currentState
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this).get(NotificationSettingsViewModel::class.java)
        // An error or a null or empty preferences list counts as a failure; the list is then left
        // as it was and only a dialog appears.
        viewModel.settingsData.observe(viewLifecycleOwner) {
            val isError: Boolean =
                (it.error != null || it.preferences.isNullOrEmpty())
            if (isError) {
                activity?.let { activity ->
                    val errorText = it.error?.message
                        ?: Localizer.get().getString(R.string.fm_something_went_wrong)
                    activity.showSimpleErrorDialog(message = errorText)
                }
            } else {

                //Clear data
                notificationItems.clear()
                //Populate data in list
                notificationItems.addAll(it.preferences.orEmpty())
                //Refresh adapter
                adapterNotificationSettings.notifyDataSetChanged()
            }
            // The progress indicator is hidden on both paths.
            showProgress(false)
        }

        viewModel.categoryData.observe(viewLifecycleOwner) {
            // A result with no update pending here was delivered before and is not handled again.
            if (selectedPosition == null) return@observe
            // Success needs a null error, a non-empty updatedCategoryIds and an
            // unsuccessfulCategoryIds that is present and empty; if unsuccessfulCategoryIds is
            // null, isEmpty() yields null, which is not true, so the result counts as an error.
            val isError: Boolean =
                (it.error != null || it.updatedCategoryIds.isNullOrEmpty() || it.unsuccessfulCategoryIds?.isEmpty() != true)
            if (!isError) {
                onCategoryUpdateSuccess()
            } else {
                selectedPosition?.let { position -> adapterNotificationSettings.notifyItemChanged(position) } // Cancel state Animation
                // The first per-category reason wins, then the error message, then the localized
                // fallback text.
                activity?.let { activity ->
                    val errorText = it.unsuccessfulCategoryIds?.map { it.reason }?.firstOrNull()
                        ?: it.error?.message
                        ?: Localizer.get().getString(R.string.fm_something_went_wrong)
                    activity.showSimpleErrorDialog(message = errorText)
                }
            }
            progressDialog?.dismiss()
            // Cleared on both paths so that the next toggle can start a request.
            selectedPosition = null
        }

        // Empties the list so the rows disappear, then reports the failure.
        viewModel.errorData.observe(viewLifecycleOwner) {
            //Clear data
            notificationItems.clear()
            //Refresh adapter
            adapterNotificationSettings.notifyDataSetChanged()
            //Clear data
            notificationItems.clear()
            //Refresh adapter
            adapterNotificationSettings.notifyDataSetChanged()
            // Falls back to the localized text when the error or its message is null.
            val errorMessage = it?.message ?: Localizer.get().getString(R.string.fm_something_went_wrong)
            activity?.let { activity ->
                activity.showSimpleErrorDialog(message = errorMessage)
            }
            showProgress(false)
        }

        // The view model only ever sends true here; the observers above hide the indicator.
        viewModel.progressData.observe(viewLifecycleOwner) {
            showProgress(it)
        }

        // Started after every observer is registered; loadSettings first sets progressData to
        // true.
        viewModel.loadSettings(requireContext())
    }

    private fun setupViews() {
        val title = Localizer.get().getString(R.string.title_notifications)
        setTitle(title)
        progressDialog = LoadingDialog()

        // Column titles take the measured width of the switch
        requireView().findViewById<ZenSwitch>(R.id.referenceSwitch)?.apply {
            // post runs after layout, so measuredWidth is known by then; a width of 0 leaves the
            // column titles at their layout width.
            post {
                val width = measuredWidth
                if (width > 0) {
                    requireView().findViewById<CustomTextView>(R.id.firstColumnTitle)!!.width = width
                    requireView().findViewById<CustomTextView>(R.id.secondColumnTitle)!!.width = width
                    requireView().findViewById<CustomTextView>(R.id.thirdColumnTitle)!!.width = width
                }
            }
        }

        //Pass it to adapter
        val centerToggleCallback = object : CenterToggleListener {

            // Only the first toggle starts a request; toggles made while selectedPosition is set
            // send nothing.
            override fun onToggle(position: Int, channel: Int, isToggleOn: Boolean) {

                if (selectedPosition == null) {

                    selectedPosition = position
                    selectedChannel = channel

                    // Call API
                    progressDialog?.show(childFragmentManager)
                    // A null category id reaches the view model, which sends -1 in its place.
                    viewModel.updateChannel(
                        requireContext(),
                        notificationItems[position].category?.id,
                        channel,
                        isToggleOn
                    )
                }
            }
        }

        //Setup Adapter
        adapterNotificationSettings = NotificationSettingsAdapter(requireContext(), notificationItems, centerToggleCallback)

        //Set Layout Manager
        requireView().findViewById<RecyclerView>(R.id.settingsList)!!.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        //Set Adapter
        requireView().findViewById<RecyclerView>(R.id.settingsList)!!.adapter = adapterNotificationSettings

        // Setup On Layout Click Listener for switch between frags
        requireView().findViewById<ConstraintLayout>(R.id.centersLayout)?.setOnClickListener {

            // as? yields null when the host is another activity, so the click then does nothing.
            val activity: NotificationSettingsActivity? = activity as? NotificationSettingsActivity
            activity?.replaceFragment(
                NotificationCentersFragment.newInstance(),
                NotificationCentersFragment.tag
            )
        }

    }



    /**
     * setupViews must run before observeViewModel because the observers use the adapter and the
     * progress dialog that setupViews creates.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fitness_notification_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG:String? = NotificationSettingsFragment::class.java.canonicalName

        fun newInstance(): NotificationSettingsFragment {
            return NotificationSettingsFragment()
        }
    }
}
