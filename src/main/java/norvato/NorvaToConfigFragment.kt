/*
 * Lets an operator choose a center and a camera mode, then enters kiosk mode once the center's
 * settings and the camera permission allow it. When the view is ready, the view model loads
 * centers into one spinner, and the camera options fill the other. Pressing start fetches the
 * chosen center's general settings. If the kiosk is enabled, those settings go into SettingsStore
 * and the camera permission is requested. A grant opens a PIN confirmation dialog, and either
 * answer saves the center, camera mode and flags to preferences, then shows the search fragment.
 * The centers and cameraModes lists back the spinner adapters and are read by spinner position.
 */
package norvato

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.ViewModelProvider
import app.common.dialog.showDialogDataConfirmation
import app.common.dialog.showSimpleErrorDialog
import app.common.model.NorvaToSettings
import app.common.model.SpinnerItem
import app.instructor.openAppSettings
import app.helpers.AppointmentPermissions
import app.helpers.KioskManager
import app.helpers.SettingsStore
import app.helpers.ToastHelper
import app.helpers.UiUtils.getAvailableCameras
import app.helpers.hide
import app.helpers.show
import app.model.ApiError
import app.model.DialogData
import app.network.ApiClient2
import app.network.BaseCallback
import app.network.ApiError as NetworkError
import app.session.AppSession
import app.ui.base.BaseFragment
import lorvotec.LoadingDialog
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.kiosk.NorvaToActivity
import com.cytevik.mpos.model.CentersResponse
import com.cytevik.mpos.model.SettingsResponse
import com.cytevik.mpos.screens.audit.PermissionHelper
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import com.cytevik.mpos.util.PreferenceUtil
import resources2.Localizer

class NorvaToConfigFragment : BaseFragment() {
    companion object {
        private val TAG = NorvaToConfigFragment::class.java.canonicalName

        fun getTag(): String? {
            return TAG
        }

        fun newInstance(): NorvaToConfigFragment {
            return NorvaToConfigFragment()
        }
    }

    private lateinit var viewModel: GuestViewModel
    private lateinit var centersAdapter: SpinnerAdapter2
    private lateinit var cameraModeAdapter: SpinnerAdapter2
    private var loadingDialog: LoadingDialog? = null

    /**
     * Backing list for centersAdapter, changed in place so notifyDataSetChanged picks up new
     * items; the centers spinner's selectedItemPosition indexes into it.
     */
    private val centers: ArrayList<SpinnerItem> = ArrayList()
    /**
     * Backing list for cameraModeAdapter; startKiosk reads each item's id as an Int camera mode.
     */
    private val cameraModes: ArrayList<SpinnerItem> = ArrayList()

    lateinit var permissionManager: PermissionHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_fitness_kiosk_config, container, false)
    }

    /**
     * setupViews must run before setupViewModel, because the view model observers call
     * centersAdapter, a lateinit that setupViews assigns. The permission helper is created first
     * so that requestCameraPermission can use it later.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        permissionManager = PermissionHelper(context)
        setupViews()
        setupViewModel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the customer branding after a configuration change, the same call setupViews
        // makes on first setup.
        KioskManager.bindCustomerBrand(this)
    }

    private fun setupViews() {
        val txtTitle = Localizer.get().getString(R.string.fm_kiosk)
        setTitle(txtTitle)
        loadingDialog = LoadingDialog()
        KioskManager.bindCustomerBrand(this)
        centersAdapter = SpinnerAdapter2(requireContext(), centers)
        val centersSpinner = requireView().findViewById<AppCompatSpinner>(R.id.spinnerCenters)!!
        centersSpinner.setAdapter(centersAdapter)
        // add available camera options to the list
        cameraModes.clear()
        // The list is cleared first so that recreating the view does not add the same camera
        // entries twice.
        cameraModes.addAll(requireContext().getAvailableCameras())
        cameraModeAdapter = SpinnerAdapter2(requireContext(), cameraModes)

        val optionsSpinner = requireView().findViewById<AppCompatSpinner>(R.id.spinnerCameraMode)!!
        optionsSpinner.setAdapter(cameraModeAdapter)

        // Shared result handler for the settings request: network failures and API errors both
        // pass null, so they end in the same "not enabled" dialog. The loading dialog is dismissed
        // on every path. The kiosk counts as enabled only when the response, its generalSettings
        // and the enabled flag are all present and true.
        val onControlsResult: (SettingsResponse?) -> Unit =
            { settingsResponse: SettingsResponse? ->
                loadingDialog?.dismiss()
                val enabled =
                    settingsResponse != null && settingsResponse.generalSettings != null && (settingsResponse.generalSettings!!.isNorvaToEnabled)
                if (enabled) {
                    // check for camera permission; show the next scenario on approval
                    requestCameraPermission()
                    // store data in SettingsStore for later use
                    val kioskSettings: NorvaToSettings? =
                        settingsResponse!!.generalSettings?.getNorvaToSettings()
                    // When the response has no kiosk settings, the camera permission is still
                    // requested and SettingsStore.clinicInfo is set to null below.
                    if (kioskSettings != null) {
                        kioskSettings.norvaToEnabled = settingsResponse.generalSettings?.isNorvaToEnabled
                        kioskSettings.guestLabel = settingsResponse.generalSettings?.getLabels()?.getGuestLabel()
                    }
                    SettingsStore.clinicInfo = kioskSettings
                } else {
                    requireActivity().showSimpleErrorDialog(
                        message = Localizer.get().getString(R.string.fm_kiosk_not_enabled_in_center)
                    )
                }
            }

        val btnStart = requireView().findViewById<ZenButton>(R.id.btnStart)!!
        btnStart.setOnClickListener({ v ->
            onKioskStartClicked(
                onControlsResult,
                v
            )
        })
    }

    private fun onKioskStartClicked(
        onControlsResult: (SettingsResponse?) -> Unit,
        v: View,
    ) {
        val centersSpinner = requireView().findViewById<AppCompatSpinner>(R.id.spinnerCenters)!!
        // getOrNull turns an empty spinner's invalid position into null. A missing item or a null
        // id shows the location toast and stops before any network call.
        val centerItem = centers.getOrNull(centersSpinner.selectedItemPosition)
        if (centerItem?.id == null) {
            ToastHelper.showShortToast(
                requireContext(),
                Localizer.get().getString(R.string.title_location_selection)
            )
            return
        }

        // Shown here and dismissed inside onControlsResult, whichever of the three callbacks
        // fires.
        loadingDialog?.show(childFragmentManager)
        ApiClient2.getService()
            .getCenterGeneralSettings(AppSession.getInstance().accessToken, centerItem.id as String)
            .enqueue(object : BaseCallback<SettingsResponse>(context) {
                override fun onError(error: Throwable) {
                    onControlsResult(null)
                }

                override fun onApiError(error: NetworkError) {
                    onControlsResult(null)
                }

                override fun onSuccess(result: SettingsResponse) {
                    onControlsResult(result)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(GuestViewModel::class.java)
        // Observers are tied to the view lifecycle, so they stop delivering after the view is
        // destroyed and cannot touch a missing view.
        viewModel.getGuestResult().observe(getViewLifecycleOwner(), {
            onCentersLoaded(it)
        })
        viewModel.getApiErrorLive().observe(getViewLifecycleOwner(), {
            onCentersError(it)
        })
        // Loading state from the view model drives the same loadingDialog that the start button
        // uses.
        viewModel.getIsLoadingLive()
            .observe(getViewLifecycleOwner(), { onLoadingChanged(it) })
        // proceed to load data
        viewModel.loadGuests(requireContext())
    }

    /**
     * Rebuilds the spinner from the response, keeping only centers with appointments read access.
     * For example, three centers where one lacks access give two items. The response is
     * force-unwrapped, so a null value throws. The scroll layout and the error text are hidden
     * first, then exactly one of them is shown, depending on whether any center remains.
     */
    private fun onCentersLoaded(centersResponse: CentersResponse?) {
        centers.clear()
        centersResponse!!.centers?.filter { center ->
            AppointmentPermissions.hasAppointmentsReadAccess(
                center.id
            )
        }?.forEach {
            centers.add(SpinnerItem(it.name, it.id))
        }

        centersAdapter.notifyDataSetChanged()
        val rootLayout = requireView().findViewById<ScrollView>(R.id.layoutScroll)!!
        rootLayout.hide()
        val txtError = requireView().findViewById<CustomTextView>(R.id.txtErrorMsg)!!
        txtError.hide()
        if (centers.size > 0) {
            // Preselects the center saved in KioskManager; indexOfFirst gives -1 when it is
            // absent, and the spinner then keeps its default position.
            val defaultSelection = centers.indexOfFirst { it.id == KioskManager.centerId }
            val centersSpinner = requireView().findViewById<AppCompatSpinner>(R.id.spinnerCenters)!!
            if (defaultSelection >= 0 && centers.size > defaultSelection) {
                centersSpinner.setSelection(defaultSelection)
            }
            val rootLayout = requireView().findViewById<ScrollView>(R.id.layoutScroll)!!
            rootLayout.show()
        } else {
            txtError.show()
        }
        loadingDialog?.dismiss()
    }

    /**
     * Empties the spinner and shows the inline error text. It also shows a dialog using the API
     * message, falling back to a generic localized text when the error or its message is null.
     */
    private fun onCentersError(error: ApiError?) {
        centers.clear()
        centersAdapter.notifyDataSetChanged()
        val rootLayout = requireView().findViewById<ScrollView>(R.id.layoutScroll)!!
        rootLayout.hide()
        val txtError = requireView().findViewById<CustomTextView>(R.id.txtErrorMsg)!!
        txtError.show()
        // check if error is null or message is null
        val errorMessage = error?.message ?: Localizer.get().getString(R.string.fm_something_went_wrong)
        val activity = getActivity()
        // The activity may already be gone when the error arrives, so the dialog is skipped rather
        // than calling requireActivity.
        if (activity != null) {
            activity.showSimpleErrorDialog(message = errorMessage)
        }
        loadingDialog?.dismiss()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            loadingDialog?.show(childFragmentManager)
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 101 matches the request code used in requestCameraPermission. An empty grantResults
        // array, which happens when the request is interrupted, is treated the same as a denial.
        if (requestCode == 101) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPinConfirmation()
            } else {
                ToastHelper.showShortToast(
                    requireContext(),
                    Localizer.get().getString(R.string.permission_denied_text)
                )
            }
        }
    }

    /**
     * Hands the camera check to PermissionHelper, which reports the outcome through one of the
     * four callbacks. A grant goes straight to the PIN dialog, and the request paths come back
     * through onRequestPermissionsResult.
     */
    private  fun requestCameraPermission() {
        val callback: PermissionHelper.PermissionCallback = object : PermissionHelper.PermissionCallback {
            override fun onPermissionGranted() {
                showPinConfirmation()
            }

            // Because the system will no longer prompt, this offers a dialog whose positive button
            // opens the app settings; cancel does nothing.
            override fun onPermissionPermanentlyDenied() {
                if (getActivity() != null) {
                    val errorData: Any = DialogData(
                        Localizer.get().getString(
                            R.string.permission_denied_text
                        ),
                        Localizer.get().getString(
                            R.string.camera_permission_previous_denied_text
                        ),
                        Localizer.get().getString(R.string.title_settings),
                        Localizer.get().getString(R.string.cancel)
                    )
                    getActivity()!!.showDialogDataConfirmation(
                        (errorData as DialogData),
                        { requireActivity().openAppSettings() },
                        {}, false
                    )
                }
            }

            override fun onRequestPermission() {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    101
                )
            }

            // No rationale is shown; the permission is requested again exactly as in
            // onRequestPermission.
            override fun onShowRationale() {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    101
                )
            }
        }
        permissionManager.checkPermission(
            this.getContext(),
            Manifest.permission.CAMERA,
            callback
        )
    }

    /**
     * Re-reads the spinner instead of reusing the item from the start click, so the center used is
     * the one selected when the permission result arrives.
     */
    private fun showPinConfirmation() {
        // get the selected center
        val centersSpinner = requireView().findViewById<AppCompatSpinner>(R.id.spinnerCenters)!!
        val centerItem = centers.getOrNull(centersSpinner.selectedItemPosition)
        if (centerItem?.id == null) {
            ToastHelper.showShortToast(
                requireContext(),
                Localizer.get().getString(R.string.title_location_selection)
            )
            return
        }
        if (getActivity() == null) {
            return
        }
        val errorData: Any = DialogData(
            Localizer.get().getString(R.string.confirmation),
            Localizer.get().getString(R.string.confirmation_msg_for_pinned_kiosk_mode),
            Localizer.get().getString(R.string.proceed),
            Localizer.get().getString(R.string.skip)
        )
        // Proceed starts the kiosk with createPin true and Skip with false; both answers enter the
        // kiosk, so this only chooses the pinned mode.
        getActivity()!!.showDialogDataConfirmation((errorData as DialogData),{ startKiosk(
            true,
           centerItem
        ) }, { startKiosk(false, centerItem) }, false)
    }

    /**
     * Persists the kiosk choice to preferences before navigating. The center id is cast to String
     * here, and the camera item id to Int below.
     */
    private fun startKiosk(createPin: Boolean, item: SpinnerItem) {
        // save keys to store
        PreferenceUtil.putString("fitness_kiosk_center_id", item.id as String)
        PreferenceUtil.putString("fitness_kiosk_center_name", item.name)
        // get the selected camera mode
        val optionsSpinner = requireView().findViewById<AppCompatSpinner>(R.id.spinnerCameraMode)!!
        val itemInt = cameraModes.getOrNull(optionsSpinner.selectedItemPosition)
        // With no camera item at the selected position, for example an empty camera list giving
        // position -1, the stored mode is -1.
        val mode = if (itemInt != null) (itemInt.id as Int) else -1
        PreferenceUtil.putInt("fitness_kiosk_camera_mode", mode)
        // Marks that the kiosk was entered and records whether the pinned mode was chosen, both as
        // saved by this fragment.
        PreferenceUtil.putBoolean("fitness_kiosk_entered", true)
        PreferenceUtil.putBoolean(
            "fitness_kiosk_entered_with_pin_mode",
            createPin
        )
        // proceed to show the landing page
        val activity = getActivity() as? NorvaToActivity
        // The preferences above are saved even when the host is not a NorvaToActivity. In
        // that case no navigation happens.
        if (activity != null) {
            activity.replaceFragment(
                NorvaToSearchFragment.newInstance(),
                NorvaToSearchFragment.TAG
            )
        }
    }
}
