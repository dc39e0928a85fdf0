/*
 * Runs the kiosk guest lookup screen. A typed query and a decoded barcode both go through
 * searchCode, which trims the input and asks GuestViewModel to filter guests. From there the
 * ViewModel's LiveData drives the flow: the search-results observer takes the first guest and
 * passes it to handleCheckIn. handleCheckIn either opens GuestClassesFragment or asks for a waiver
 * form, and that form arrives through the profile observer. The scan button toggles the camera
 * panel, onPause closes it, and each onResume rechecks camera permission.
 */
package norvato

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.kiosk.NorvaToActivity
import com.cytevik.mpos.screens.audit.PermissionHelper
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import com.cytevik.mpos.util.PreferenceUtil
import app.common.dialog.showConfirmDialog
import app.common.dialog.showMessageDialog
import app.form.model.FormListResponse
import guest.Guest
import app.helpers.GuestDataFilter
import app.helpers.UiUtils.hideKeyboardForFragment
import app.helpers.KioskManager
import app.helpers.KioskSettings
import app.helpers.KioskSettings.withRedirectMessage
import app.helpers.SettingsStore
import app.helpers.ToastHelper
import app.helpers.hide
import app.helpers.openGuestForm
import app.helpers.show
import app.instructor.openAppSettings
import lorvotec.LoadingDialog
import app.model.DialogData
import resources2.Localizer
import app.ui.base.BaseFragment
import com.google.zxing.integration.android.IntentIntegrator

/**
 * Kiosk mode fragment for searching and checking in guests.
 *
 * Provides text search and barcode/QR scanner for locating guests.
 * Once a guest is identified, either directly opens the class list
 * or shows a waiver dialog if the center requires form completion.
 */
class NorvaToSearchFragment : BaseFragment() {

    // region Companion

    companion object Factory {
        /**
         * Uses Class.getCanonicalName, so the value is nullable for local or anonymous classes.
         */
        val TAG = NorvaToSearchFragment::class.java.canonicalName

        /**
         * Takes no arguments because the fragment reads its center id from KioskManager rather
         * than from a bundle.
         */
        fun newInstance(): NorvaToSearchFragment {
            return NorvaToSearchFragment()
        }
    }

    // endregion

    // region State

    private lateinit var viewModel: GuestViewModel
    /**
     * Copied once from KioskManager.centerId in onActivityCreated; later changes there are not
     * seen. It is passed to profile and detail loading and to the custom-data check in
     * handleCheckIn.
     */
    private var kioskKey: String? = null
    /**
     * Created in setupViews; every use goes through a safe call, so a call made before creation
     * does nothing.
     */
    private var loadingIndicator: LoadingDialog? = null
    private lateinit var beepManager: BeepManager
    /**
     * Assigned in onActivityCreated, which runs before onResume, the only place that reads it.
     */
    lateinit var permissionManager: PermissionHelper

    /**
     * Holds the last trimmed query; it is empty when the input was null or blank.
     */
    private var searchQuery = ""
    /**
     * Set when a scan is accepted and cleared by a main-looper post three seconds later.
     */
    private var scanCooldown = false
    /**
     * Tracks whether the camera panel is open, which decides what the scan button does next.
     */
    private var scanActive = false

    // endregion

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_fitness_kiosk_search, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        KioskManager.enterKioskMode(requireActivity())
        kioskKey = KioskManager.centerId
        // Built here because onResume needs it to check camera permission.
        permissionManager = PermissionHelper(context)
        setupViews()
        setupViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val guest = getSelectedGuest()
        // Acts only on a successful result for request code 4003, and only while the search
        // results still hold a guest. The guest removed is the first search result, the same one
        // handleCheckIn received.
        if (requestCode == 4003 && resultCode == Activity.RESULT_OK && guest != null) {
            viewModel.removeGuest(requireContext(), guest.id)
        }
    }

    override fun onPause() {
        super.onPause()
        // Closing the panel here means the screen returns with the placeholder image and the scan
        // label showing.
        resetScanner()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the scanner view is resumed whenever permission is already
        // granted.
        requestCameraPermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception from dismissing is only printed, so view teardown still completes.
        try {
            loadingIndicator?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // endregion

    // region Permissions

    private fun requestCameraPermission() {
        permissionManager.checkPermission(
            context,
            Manifest.permission.CAMERA,
            object : PermissionHelper.PermissionCallback {
                override fun onShowRationale() {
                    // Requests the permission again with code 101, the same as
                    // onRequestPermission, so both paths end in onRequestPermissionsResult.
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 101)
                }

                override fun onPermissionPermanentlyDenied() {
                    // The dialog offers two ways out: app settings, or a back press that leaves
                    // the kiosk screen.
                    activity?.let { act ->
                        val dialogData = DialogData(
                            Localizer.get().getString(R.string.permission_denied_text),
                            Localizer.get().getString(R.string.camera_permission_previous_denied_text),
                            Localizer.get().getString(R.string.title_settings),
                            Localizer.get().getString(R.string.exit_kiosk)
                        )
                        // The first lambda is the positive action and the second the negative one,
                        // matching the button order in DialogData.
                        act.showConfirmDialog(dialogData, {
                            requireActivity().openAppSettings()
                        }, {
                            requireActivity().onBackPressed()
                        })
                    }
                }

                override fun onRequestPermission() {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 101)
                }

                override fun onPermissionGranted() {
                    requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeScanner)!!.resume()
                }
            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 101 is handled; other request codes get nothing beyond the super call.
        when (requestCode) {
            101 -> {
                // An empty grantResults array, as after an interrupted request, counts as a denial
                // and shows the toast.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeScanner)!!.resume()
                } else {
                    ToastHelper.showShortToast(
                        requireContext(),
                        Localizer.get().getString(R.string.permission_denied_text)
                    )
                }
            }
        }
    }

    // endregion

    // region Search

    private fun searchCode(value: String?) {
        // The keyboard, the scanner and the search focus are all closed on every search, so a
        // scanned result also hides the camera panel.
        hideKeyboardForFragment()
        resetScanner()
        requireView().findViewById<SearchView>(R.id.searchView)!!.clearFocus()

        // For example, "  A12 " becomes "A12", while null or all-space input becomes empty and
        // takes the error branch.
        searchQuery = value?.trim() ?: ""
        // Removes any loading dialog still showing before the new filter request starts.
        loadingIndicator?.dismiss()

        if (searchQuery.isNotEmpty()) {
            // The result does not come back here; it arrives through the getSearchResultsLive
            // observer in setupViewModel.
            viewModel.filterGuests(requireContext(), searchQuery)
        } else {
            requireActivity().showMessageDialog(
                message = Localizer.get().getString(R.string.error_empty_search)
            )
        }
    }

    /**
     * Handles the check-in logic after a guest is identified.
     * Shows waiver dialog if needed, or navigates directly to class list.
     */
    private fun handleCheckIn(guest: Guest?) {
        if (guest == null) return

        // The availability value must be exactly true, so null counts as false. The flag must
        // equal the string "0", so "1" or null skips the waiver.
        val waiverRequired = viewModel.getIsAvailableLive().value == true
                && guest.guestCustomDataFilled == "0"

        if (waiverRequired) {
            // The kioskKey-based check decides whether the kiosk itself may collect the form or
            // must send the guest elsewhere.
            if (GuestDataFilter.isGuestCustomData(kioskKey)) {
                activity?.let { act ->
                    val dialogData = DialogData(
                        Localizer.get().getString(R.string.waiver_form_required_title),
                        Localizer.get().getString(R.string.waiver_required),
                        Localizer.get().getString(R.string.proceed),
                        Localizer.get().getString(R.string.cancel)
                    )
                    // Only the proceed action is given; cancel just closes the dialog.
                    act.showConfirmDialog(dialogData, {
                        // The loaded form comes back through the getProfileLive observer, which
                        // opens it for the first search result.
                        viewModel.loadCustomSignInForm(context, guest.id)
                    })
                }
            } else {
                activity?.let { act ->
                    act.showMessageDialog(
                        message = Localizer.get().getString(R.string.waiver_required_kiosk_no_permission)
                            .withRedirectMessage()
                    )
                }
            }
        } else {
            // Null name parts become empty, so a guest with only a first name gets that name
            // followed by a space.
            val guestName = (guest.guestFName ?: "") + " " + (guest.guestLName ?: "")
            (activity as? NorvaToActivity)?.replaceFragment(
                GuestClassesFragment.newInstance(guest.id, guestName),
                GuestClassesFragment.logTag
            )
        }
    }

    // endregion

    // region Scanning

    private fun resetScanner() {
        // Mirrors startScanning step for step, so the two stay paired as open and close.
        scanActive = false
        requireView().findViewById<ConstraintLayout>(R.id.layoutBarCode)!!.hide()
        requireView().findViewById<AppCompatImageView>(R.id.imgBarCode)!!.show()
        requireView().findViewById<ZenButton>(R.id.btnScan)!!.text = Localizer.get().getString(R.string.scan_code)
        // Pauses the camera and waits for it to close before returning.
        requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeScanner)!!.pauseAndWait()
    }

    private fun startScanning() {
        scanActive = true
        requireView().findViewById<ConstraintLayout>(R.id.layoutBarCode)!!.show()
        requireView().findViewById<AppCompatImageView>(R.id.imgBarCode)!!.hide()
        requireView().findViewById<ZenButton>(R.id.btnScan)!!.text = Localizer.get().getString(R.string.close_scan)
        requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeScanner)!!.resume()
        // Clears the typed text without submitting it, because false is passed as the submit flag.
        requireView().findViewById<SearchView>(R.id.searchView)!!.setQuery("", false)
    }

    /**
     * Attached only in setupViews, and only when the camera-mode preference is set.
     */
    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Further results are ignored for three seconds after a scan
            if (!scanCooldown) {
                // For example, scans arriving at 0 s, 1 s and 2.9 s yield one search; the next
                // scan is accepted only after the 3 s post runs.
                scanCooldown = true
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.postDelayed({
                    scanCooldown = false
                }, 3000)

                beepManager.playBeepSound()
                // The decoded text follows the same path as typed input, including trimming and
                // the empty-input error.
                searchCode(result.text)
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            // Intermediate result points are not used
        }
    }

    // endregion

    // region Data loading

    private fun getSelectedGuest(): Guest? {
        // Returns null when any level is null or the guest list is empty. The search observer,
        // onActivityResult and the profile observer all pick the guest this same way.
        return viewModel.getSearchResultsLive().value?.guestDetails?.guests?.firstOrNull()
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the ViewModel lives as long as the fragment does.
        viewModel = ViewModelProvider(this).get(GuestViewModel::class.java)
        viewModel.loadProfile(context, kioskKey)
        viewModel.loadDetails(context, kioskKey)

        // Stores clinic info globally. norvaToEnabled must be exactly true to show the branded
        // texts; false or null shows the not-enabled panel. The loader is dismissed even when info
        // is null.
        viewModel.getGuestLiveData().observe(viewLifecycleOwner) { info ->
            if (info != null) {
                SettingsStore.clinicInfo = info
                if (info.norvaToEnabled == true) {
                    requireView().findViewById<CustomTextView>(R.id.brandMessageText)!!
                        .setText(KioskSettings.brandMessage)
                    requireView().findViewById<CustomTextView>(R.id.checkInTitleText)!!.setText(
                        KioskSettings.guestLabel + " " + getString(R.string.check_in_status_title)
                    )
                    KioskManager.bindCustomerBrand(this)
                    requireView().findViewById<LinearLayout>(R.id.layoutKioskNotEnabled)!!.hide()
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layoutKioskNotEnabled)!!.show()
                }
            }
            loadingIndicator?.dismiss()
        }

        // A result with a guest clears the query and starts check-in. No guest shows a not-found
        // message using the configured guest label.
        viewModel.getSearchResultsLive().observe(viewLifecycleOwner) {
            loadingIndicator?.dismiss()
            if (getSelectedGuest() != null) {
                activity?.let { act ->
                    act.findViewById<SearchView>(R.id.searchView)!!.setQuery("", false)
                    handleCheckIn(getSelectedGuest())
                }
            } else {
                requireActivity().showMessageDialog(
                    message = Localizer.get().getString(R.string.guest_code_not_found, KioskSettings.guestLabel)
                        .withRedirectMessage()
                )
            }
        }

        viewModel.getProfileLive().observe(viewLifecycleOwner, object : Observer<FormListResponse> {
            override fun onChanged(detail: FormListResponse?) {
                // The form is tied to the first search result's id; if no guest remains, null is
                // passed.
                openGuestForm(detail, getSelectedGuest()?.id, true)
                loadingIndicator?.dismiss()
            }
        })

        // Shows the dialog in the child fragment manager so it follows this fragment's lifecycle.
        viewModel.getIsLoadingLive().observe(viewLifecycleOwner) { loading ->
            if (loading) {
                loadingIndicator?.show(childFragmentManager)
            } else {
                loadingIndicator?.dismiss()
            }
        }
    }

    // endregion

    // region Views

    private fun setupViews() {
        setTitle(getString(R.string.fm_kiosk))
        KioskManager.bindCustomerBrand(this)
        // Created before setupViewModel attaches any observer that dismisses it.
        loadingIndicator = LoadingDialog()

        requireView().findViewById<SearchView>(R.id.searchView)!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                // Reads the query from the view rather than the listener argument.
                searchCode(requireView().findViewById<SearchView>(R.id.searchView)!!.query.toString())
                // Returning false leaves SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {
                return false
            }
        })

        requireView().findViewById<ZenButton>(R.id.btnSearch)!!.setOnClickListener { v ->
            searchCode(requireView().findViewById<SearchView>(R.id.searchView)!!.query.toString())
        }

        // Initial texts; the guest-info observer sets them again once clinic info arrives.
        requireView().findViewById<CustomTextView>(R.id.brandMessageText)!!.text = KioskSettings.brandMessage
        requireView().findViewById<CustomTextView>(R.id.checkInTitleText)!!.setText(
            KioskSettings.guestLabel + " " + getString(R.string.check_in_status_title)
        )

        beepManager = BeepManager(requireActivity())
        // These extras configure the scanner through initializeFromIntent; the camera id comes
        // from KioskManager.cameraMode.
        val scanIntent = Intent().apply {
            putExtra("PROMPT_MESSAGE", Localizer.get().getString(R.string.show_id_hint))
            putExtra("SCAN_ORIENTATION_LOCKED", false)
            putExtra("SCAN_CAMERA_ID", KioskManager.cameraMode)

            // Builds a comma-separated list with a comma only before non-first names: the
            // one-dimensional types from IntentIntegrator, then QR_CODE, DATA_MATRIX and PDF_417.
            val formatStr = StringBuilder()
            val formats = ArrayList<String>().apply {
                addAll(IntentIntegrator.ONE_D_CODE_TYPES)
                add("QR_CODE")
                add("DATA_MATRIX")
                add("PDF_417")
            }
            for (formatName in formats) {
                if (formatStr.isNotEmpty()) {
                    formatStr.append(',')
                }
                formatStr.append(formatName)
            }
            putExtra("SCAN_FORMATS", formatStr.toString())
        }

        val barcodeView = requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeScanner)!!
        barcodeView.initializeFromIntent(scanIntent)
        // -1 is the default when the preference is unset. Without this branch no callback is
        // attached, so decoded codes never reach searchCode.
        if (PreferenceUtil.getInt("fitness_kiosk_camera_mode", -1) != -1) {
            barcodeView.barcodeView.decodeContinuous(barcodeCallback)
            requireView().findViewById<ConstraintLayout>(R.id.layoutScanMode)!!.show()
        }

        // The same button opens and closes the camera panel, depending on scanActive.
        requireView().findViewById<ZenButton>(R.id.btnScan)!!.setOnClickListener { v ->
            if (scanActive) {
                resetScanner()
            } else {
                startScanning()
            }
        }

        // Stays hidden until clinic info reports the kiosk as disabled.
        requireView().findViewById<LinearLayout>(R.id.layoutKioskNotEnabled)!!.hide()
    }

    // endregion

    // region Configuration

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds branding after a configuration change such as rotation.
        KioskManager.bindCustomerBrand(this)
    }

    // endregion
}
