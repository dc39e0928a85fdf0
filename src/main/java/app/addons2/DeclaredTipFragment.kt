/*
 * Shows one declared-tip entry, lets the user enter or edit its amount, and saves it through
 * DeclaredTipViewModel. newInstance packs the flags, tip list and position into the arguments
 * Bundle and sets the paging listener directly on the instance. onCreate reads the arguments back.
 * onViewCreated then either shows the entry at the given position or asks the view model to load
 * tip info. populateView sets labels and click handlers and registers the two LiveData observers.
 * The tipInfo observer fills the form from loaded data. The saveResult observer either finishes
 * the activity or pages forward, depending on where the screen was opened from.
 */
package app.addons2

import app.analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Locale
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomEditText
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import com.cytevik.mpos.ui.custom.ZenImageView
import com.cytevik.mpos.util.BaseFragment
import com.cytevik.mpos.util.CommonUtils
import com.cytevik.mpos.util.CurrencyCodes
import com.cytevik.mpos.util.DateUtils
import com.cytevik.mpos.util.PreferenceUtil
import app.helpers.UiUtils
import app.helpers.UiUtils.hideKeyboardForFragment
import com.cytevik.mpos.application.AppGlobals
import app.session.AppSession
import app.session.FeatureFlags
import tips.DeclaredTipInfo
import tips.TipEntry
import tips.TipInfoResponse
import viewmodel.DeclaredTipViewModel

class DeclaredTipFragment : BaseFragment() {
    /**
     * Index into tips of the entry to show. It is read from arguments, and getInt returns 0 when
     * the key is missing.
     */
    private var position: Int? = null
    /**
     * The initial value is replaced in onCreate. It becomes null only when the fragment has no
     * arguments at all.
     */
    private var isFromCheckout: Boolean? = false
    private var isFromSingleEntry: Boolean? = false
    /**
     * Set only in onViewCreated. When it stays null, saving falls back to the current center date
     * instead of an entry's own date.
     */
    private var selectedTip: DeclaredTipInfo? = null
    private var tips: ArrayList<DeclaredTipInfo>? = null
    /**
     * Implemented by the host that pages through entries. The fragment only calls it from the
     * previous and next labels and after a successful save.
     */
    interface PageNavigationListener {
        fun next()
        fun previous()
    }
    /**
     * Supplied through newInstance or setPageListener rather than the arguments Bundle.
     */
    private var pageListener: PageNavigationListener? = null
    private lateinit var viewModel: DeclaredTipViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no default given, a missing key yields false. The safe call yields null only when
        // arguments is null.
        isFromCheckout = arguments?.getBoolean("IS_FROM_CHECKOUT")
        isFromSingleEntry = arguments?.getBoolean("IS_FROM_SINGLE_ENTRY", false)
        // Guarded so tips stays null when no list was passed, which sends onViewCreated down the
        // loading branch.
        if (arguments?.containsKey("DECLARE_TIP_INFO") == true) {
            tips =
                (arguments?.getSerializable("DECLARE_TIP_INFO") as ArrayList<DeclaredTipInfo>)
        }
        position = arguments?.getInt("CURRENT_POS")
        // Scoped to this fragment, so the view model is shared by this fragment's loads, saves and
        // observers.
        viewModel = ViewModelProvider(this).get(DeclaredTipViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_declared_tip, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the list and the index are needed to pick an entry; otherwise selectedTip stays
        // null.
        if (position != null && tips != null) {
            selectedTip = tips!![position!!]
        }
        if (selectedTip != null) {
            // The label is 1-based, so position 0 in a list of 3 reads "(1 of 3)".
            view.findViewById<CustomTextView>(R.id.tvCurrentPageNumber)!!.text =
                "Missing Information (${position?.plus(1)} of ${tips?.size})"
            // The next control is hidden on the last entry: with 3 tips, at position 2.
            if (position != null && position == tips?.size?.minus(1)) {
                view.findViewById<CustomTextView>(R.id.tvTipPageSettings)!!.visibility =
                    View.GONE
            }
            // The previous control is hidden on the first entry.
            if (position == 0) {
                view.findViewById<CustomTextView>(R.id.tvPreviousTip)!!.visibility =
                    View.GONE
            }
            // Status -2 shows btnDon and hides the amount field. Any other status shows the amount
            // read-only with the edit icon. Either way Save starts disabled until btnDon or the
            // edit icon is tapped.
            if (selectedTip?.status == -2) {
                view.findViewById<ZenButton>(R.id.btnDon)!!.visibility =
                    View.VISIBLE
                view.findViewById<CustomEditText>(R.id.etTipCollected)!!.visibility =
                    View.GONE
                view.findViewById<ZenImageView>(R.id.ivEditAmount)!!.visibility =
                    View.INVISIBLE
                view.findViewById<ZenButton>(R.id.btnSave)!!.isEnabled = false
            } else {
                view.findViewById<ZenButton>(R.id.btnDon)!!.visibility =
                    View.GONE
                view.findViewById<CustomEditText>(R.id.etTipCollected)!!.visibility =
                    View.VISIBLE
                view.findViewById<CustomEditText>(R.id.etTipCollected)!!.isEnabled =
                    false
                view.findViewById<ZenImageView>(R.id.ivEditAmount)!!.visibility =
                    View.VISIBLE
                view.findViewById<ZenButton>(R.id.btnSave)!!.isEnabled = false
            }
            view.findViewById<CustomTextView>(R.id.tvLoading)!!.visibility =
                View.GONE
            // The stored timestamp is parsed with the first pattern and shown as abbreviated
            // month, day and year.
            view.findViewById<CustomTextView>(R.id.tvTipStatusDate)!!.text =
                DateUtils.reformatDate(
                    selectedTip?.date,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MMM dd, yyyy"
                )
            view.findViewById<CustomEditText>(R.id.etTipCollected)!!
                .setText(String.format(Locale.US, "%.2f", selectedTip?.amount ?: 0.0))
        } else {
            view.findViewById<CustomTextView>(R.id.tvLoading)!!.visibility =
                View.VISIBLE
            // The same prepared center date is passed as both of the last two arguments. The
            // response arrives later through the tipInfo observer registered in populateView.
            viewModel.loadTipInfo(
                activity, AppSession.getInstance().centerId,
                DateUtils.prepareTimeServer(AppGlobals.getInstance().dateCenterWise),
                DateUtils.prepareTimeServer(AppGlobals.getInstance().dateCenterWise)
            )
        }
        hideKeyboardForFragment()
        // Runs after both branches, so the listeners and observers exist whether the entry came
        // from arguments or is being loaded.
        populateView(view)
    }

    /**
     * An empty or non-numeric field is rejected here.
     */
    private fun validateAmount(view: View): Boolean {
        if (view.findViewById<CustomEditText>(R.id.etTipCollected)!!.text.toString().toDoubleOrNull() == null) {
            view.findViewById<CustomEditText>(R.id.etTipCollected)!!.error =
                activity?.resources?.getString(R.string.please_enter_valid_amount)
            return false
        }
        return true
    }

    private fun populateView(view: View) {
        // Filled from FeatureFlags on every view creation, not from the tip data.
        view.findViewById<CustomTextView>(R.id.tvDeclareTipText)!!.text =
            FeatureFlags.declareText
        // A stored value of -1 means no CurrencyId was saved, and it is passed to getCurrencyCode
        // unchanged.
        val currencyCode = CurrencyCodes.getCurrencyCode(
            PreferenceUtil.getSharedPreferences().getInt(
                "CurrencyId",
                -1
            )
        )
        view.findViewById<CustomTextView>(R.id.tvCurrency)!!.text = currencyCode
        // Opening from checkout or single entry hides all paging controls. This also stops the
        // advance after a save, since that step checks whether tvTipPageSettings is visible.
        if (isFromCheckout == true || isFromSingleEntry == true) {
            view.findViewById<CustomTextView>(R.id.tvPreviousTip)!!.visibility =
                View.GONE
            view.findViewById<CustomTextView>(R.id.tvTipPageSettings)!!.visibility =
                View.GONE
            view.findViewById<CustomTextView>(R.id.tvCurrentPageNumber)!!.visibility =
                View.GONE
        }
        setClickListeners(view)
        observeViewModel(view)
    }

    private fun setClickListeners(view: View) {
        view.findViewById<ZenButton>(R.id.btnSave)!!.setOnClickListener {
            if (validateAmount(view)) {
                // An existing entry keeps its own date, so the save targets that entry. Without
                // one, the current center date is used.
                val tipEntry: TipEntry = if (selectedTip != null) {
                    TipEntry(
                        AppSession.getInstance().centerId,
                        selectedTip?.date!!,
                        view.findViewById<CustomEditText>(R.id.etTipCollected)!!
                            .text.toString().toDouble()
                    )
                } else {
                    TipEntry(
                        AppSession.getInstance().centerId,
                        DateUtils.prepareTimeServer(
                            AppGlobals.getInstance().dateCenterWise
                        ),
                        view.findViewById<CustomEditText>(R.id.etTipCollected)!!.text.toString()
                            .toDouble()
                    )
                }
                // The result comes back through the saveResult observer, not as a return value.
                viewModel.saveTip(activity, tipEntry)
            }
        }
        // Unlocks the existing amount for editing and keeps its current text.
        view.findViewById<ZenImageView>(R.id.ivEditAmount)!!.setOnClickListener {
            view.findViewById<ZenButton>(R.id.btnDon)!!.visibility = View.GONE
            view.findViewById<CustomEditText>(R.id.etTipCollected)!!.isEnabled = true
            view.findViewById<CustomEditText>(R.id.etTipCollected)!!.visibility = View.VISIBLE
            view.findViewById<ZenImageView>(R.id.ivEditAmount)!!.visibility = View.INVISIBLE
            view.findViewById<ZenButton>(R.id.btnSave)!!.isEnabled = true
        }
        // Clears the field and focuses it. Save is enabled, but an empty field still fails
        // validation until a number is typed.
        view.findViewById<ZenButton>(R.id.btnDon)!!.setOnClickListener {
            view.findViewById<ZenButton>(R.id.btnDon)!!.visibility = View.GONE
            view.findViewById<CustomEditText>(R.id.etTipCollected)!!.visibility = View.VISIBLE
            view.findViewById<CustomEditText>(R.id.etTipCollected)!!.isEnabled = true
            view.findViewById<CustomEditText>(R.id.etTipCollected)!!.setText("")
            view.findViewById<CustomEditText>(R.id.etTipCollected)!!.requestFocus()
            view.findViewById<ZenImageView>(R.id.ivEditAmount)!!.visibility = View.INVISIBLE
            view.findViewById<ZenButton>(R.id.btnSave)!!.isEnabled = true
        }
        // Null-checked because the listener is set only through newInstance or setPageListener.
        view.findViewById<CustomTextView>(R.id.tvTipPageSettings)!!
            .setOnClickListener { if (pageListener != null) pageListener!!.next() }
        view.findViewById<CustomTextView>(R.id.tvPreviousTip)!!
            .setOnClickListener { if (pageListener != null) pageListener!!.previous() }
    }

    private fun observeViewModel(view: View) {
        // Applies the same status -2 rules as onViewCreated to the first loaded tip. A null
        // response is ignored, so the loading label stays visible.
        viewModel.tipInfo.observe(viewLifecycleOwner, Observer { response: TipInfoResponse? ->
            if (response != null) {
                view.findViewById<CustomTextView>(R.id.tvLoading)!!.visibility = View.GONE
                // A null or empty declaredTips list leaves tip null. The form then shows "0.00",
                // an unformatted date and the non -2 layout.
                val tip: DeclaredTipInfo? = response.declaredTips?.firstOrNull()
                view.findViewById<CustomEditText>(R.id.etTipCollected)!!
                    .setText(String.format(Locale.US, "%.2f", tip?.amount ?: 0.0))
                view.findViewById<CustomTextView>(R.id.tvTipStatusDate)!!.text = DateUtils.reformatDate(
                    tip?.date,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MMM dd, yyyy"
                )
                if (tip != null && tip.status == -2) {
                    view.findViewById<ZenButton>(R.id.btnDon)!!.visibility = View.VISIBLE
                    view.findViewById<CustomEditText>(R.id.etTipCollected)!!.visibility = View.GONE
                    view.findViewById<ZenImageView>(R.id.ivEditAmount)!!.visibility = View.INVISIBLE
                    view.findViewById<ZenButton>(R.id.btnSave)!!.isEnabled = false
                } else {
                    view.findViewById<ZenButton>(R.id.btnDon)!!.visibility = View.GONE
                    view.findViewById<CustomEditText>(R.id.etTipCollected)!!.visibility = View.VISIBLE
                    view.findViewById<CustomEditText>(R.id.etTipCollected)!!.isEnabled = false
                    view.findViewById<ZenImageView>(R.id.ivEditAmount)!!.visibility = View.VISIBLE
                    view.findViewById<ZenButton>(R.id.btnSave)!!.isEnabled = false
                }
            }
        })

        // Success means a non-null result with a null error. Any other result shows nothing.
        viewModel.saveResult.observe(viewLifecycleOwner, Observer { result: TipInfoResponse? ->
            if (result != null && result.error == null) {
                if (activity != null) {
                    CommonUtils.showSuccessToast(activity, "Saved successfully")
                }
                // From checkout, a success closes the host activity instead of paging.
                if (isFromCheckout == true) {
                    Analytics.getInstance().trackEvent("tip-declaration-success-calendar-view")
                    if (activity != null) {
                        activity!!.finish()
                    }
                } else {
                    Analytics.getInstance().trackEvent("tip-declaration-success-settings")
                    // Move on to the next entry only when paging is available
                    if (view.findViewById<CustomTextView>(R.id.tvTipPageSettings)!!.visibility == View.VISIBLE) {
                        // callOnClick runs the listener set in setClickListeners, which calls
                        // pageListener.next().
                        view.findViewById<CustomTextView>(R.id.tvTipPageSettings)!!
                            .callOnClick()
                    }
                }
            }
        })
    }

    companion object {
        /**
         * The listener is stored on the new instance, while the other values go into the arguments
         * Bundle read in onCreate.
         */
        fun newInstance(
            isFromCheckout: Boolean,
            isFromSingleEntry: Boolean,
            tips: ArrayList<DeclaredTipInfo>?,
            position: Int,
            onPageChangeListener: PageNavigationListener
        ): DeclaredTipFragment {
            val declaredTipFragment = DeclaredTipFragment()
            declaredTipFragment.setPageListener(onPageChangeListener)
            val bd = Bundle()
            bd.putBoolean("IS_FROM_CHECKOUT", isFromCheckout)
            bd.putBoolean("IS_FROM_SINGLE_ENTRY", isFromSingleEntry)
            // Leaving the key out when tips is null makes containsKey false in onCreate, so the
            // fragment loads data through the view model instead.
            if (tips != null) {
                bd.putSerializable("DECLARE_TIP_INFO", tips)
            }
            bd.putInt("CURRENT_POS", position)
            declaredTipFragment.setArguments(bd)
            return declaredTipFragment
        }
    }

    /**
     * Can replace the listener given to newInstance; the latest value is used on the next click.
     */
    fun setPageListener(onPageChangeListener: PageNavigationListener) {
        pageListener = onPageChangeListener
    }
}
