/*
 * Shows one declared-tip entry for a date and lets the user add or edit its amount and submit it
 * through DeclareTipsViewModel. newInstance packs the flags, the optional entry list and a
 * position into the arguments, and onCreate reads them back. onViewCreated either fills the view
 * from the list entry at currentPos or, when there is no entry, asks the view model to load tips
 * for the center's current date. doActionsOnView then sets the labels, hides paging for checkout
 * or single-entry use, wires the clicks and observes the load and save responses. A successful
 * save either finishes the activity (checkout) or moves to the next page through
 * OnPageChangeListener.
 */
package com.cytevik.mpos.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import java.util.Locale
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cytevik.mpos.R
import com.cytevik.mpos.analytics.AnalyticsTracker
import com.cytevik.mpos.application.AppGlobals
import com.cytevik.mpos.application.AppKtSettings
import com.cytevik.mpos.data.viewmodel.DeclareTipsViewModel
import com.cytevik.mpos.fitnessmodule.utils.DeviceUtils
import com.cytevik.mpos.model.declaredtips.DeclareTipReq
import com.cytevik.mpos.model.declaredtips.DeclaredTipInfo
import com.cytevik.mpos.model.declaredtips.DeclaredTipsRes
import com.cytevik.mpos.ui.custom.CustomEditText
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.util.BaseFragment
import com.cytevik.mpos.util.CurrencyUtilities
import com.cytevik.mpos.util.DateUtils
import com.cytevik.mpos.util.SharedPrefUtils
import com.cytevik.mpos.util.Utilities

class DeclaredTipFragment : BaseFragment() {

    private lateinit var viewModel: DeclareTipsViewModel
    /**
     * Null only when arguments are missing; every check uses == true, so null behaves like false.
     */
    private var isFromCheckOut: Boolean? = false
    private var isSingleEntry: Boolean? = false
    /**
     * Stays null when newInstance got no list, which sends onViewCreated down the load-from-server
     * path.
     */
    private var declareTipInfo: ArrayList<DeclaredTipInfo>? = null
    /**
     * Index into declareTipInfo; it picks the shown entry and drives the "n of size" label and the
     * first/last page checks.
     */
    private var currentPos: Int? = null
    private var currentDeclareTipInfo: DeclaredTipInfo? = null
    /**
     * Held only in this field, not in the arguments bundle; when it is null, next and previous
     * clicks do nothing.
     */
    private var onPageChangeListener: OnPageChangeListener? = null

    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener
    }

    companion object {

        private const val IS_FROM_CHECKOUT = "IS_FROM_CHECKOUT"
        private const val IS_FROM_SINGLE_ENTRY = "IS_FROM_SINGLE_ENTRY"
        private const val DECLARE_TIP_INFO = "DECLARE_TIP_INFO"
        private const val CURRENT_POS = "CURRENT_POS"

        /**
         * The list is stored only when non-null, so onCreate's containsKey check leaves
         * declareTipInfo null otherwise. The listener cannot go in a Bundle and is set directly on
         * the instance.
         */
        fun newInstance(
            isFromCheckOut: Boolean,
            isSingleEntry: Boolean,
            declaredTipInfo: ArrayList<DeclaredTipInfo>?,
            currentPos: Int,
            onPageChangeListener: OnPageChangeListener
        ): DeclaredTipFragment {
            val fragment = DeclaredTipFragment()
            fragment.setOnPageChangeListener(onPageChangeListener)
            val bundle = Bundle()
            bundle.putBoolean(IS_FROM_CHECKOUT, isFromCheckOut)
            bundle.putBoolean(IS_FROM_SINGLE_ENTRY, isSingleEntry)
            if (declaredTipInfo != null) {
                bundle.putSerializable(DECLARE_TIP_INFO, declaredTipInfo)
            }
            bundle.putInt(CURRENT_POS, currentPos)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean returns false for a missing key; the whole expression is null only when there
        // are no arguments.
        isFromCheckOut = arguments?.getBoolean(IS_FROM_CHECKOUT)
        isSingleEntry = arguments?.getBoolean(IS_FROM_SINGLE_ENTRY, false)
        if (arguments != null && arguments!!.containsKey(DECLARE_TIP_INFO)) {
            declareTipInfo = arguments?.getSerializable(DECLARE_TIP_INFO) as ArrayList<DeclaredTipInfo>
        }
        currentPos = arguments?.getInt(CURRENT_POS)
        // The view model is scoped to this fragment, so each page has its own instance and its own
        // LiveData responses.
        viewModel = ViewModelProvider(this).get(DeclareTipsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_declared_tip, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get throws if currentPos is outside the list, so callers must pass 0 to size - 1. For
        // example, with 3 entries and currentPos 1 the entry at index 1 is shown.
        if (currentPos != null) {
            if (declareTipInfo != null)
                currentDeclareTipInfo = declareTipInfo?.get(currentPos!!)

        }

        if (currentDeclareTipInfo != null) {

            // currentPos + 1 makes the label 1-based: index 1 of 3 entries reads "Missing
            // Information (2 of 3)".
            view.findViewById<CustomTextView>(R.id.currentPageInfo).text =
                "Missing Information (${currentPos?.plus(
                    1
                )} of ${declareTipInfo?.size})"

            // The last page hides next and the first hides previous; a one-entry list at position
            // 0 hides both.
            if (currentPos == declareTipInfo?.size?.minus(1))
                view.findViewById<CustomTextView>(R.id.next).visibility = View.GONE
            if (currentPos == 0)
                view.findViewById<CustomTextView>(R.id.previous).visibility = View.GONE

            // Status -2 shows the add button with the amount field hidden. Any other status shows
            // the amount read-only, with the edit icon to unlock it. Submit stays disabled in both
            // cases until add or edit is tapped.
            if (currentDeclareTipInfo?.status == -2) {
                view.findViewById<Button>(R.id.addTipBtn).visibility = View.VISIBLE
                view.findViewById<CustomEditText>(R.id.tipAmountInput).visibility = View.GONE
                view.findViewById<ImageView>(R.id.editIcon).visibility = View.INVISIBLE
                view.findViewById<Button>(R.id.btnSubmit).isEnabled = false
            } else {

                view.findViewById<Button>(R.id.addTipBtn).visibility = View.GONE
                view.findViewById<CustomEditText>(R.id.tipAmountInput).visibility = View.VISIBLE
                view.findViewById<CustomEditText>(R.id.tipAmountInput).isEnabled = false
                view.findViewById<ImageView>(R.id.editIcon).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.btnSubmit).isEnabled = false

            }

            view.findViewById<TextView>(R.id.endOfInfoTxt).visibility = View.GONE

            // Turns a server timestamp in the yyyy-MM-dd'T'HH:mm:ss form into a short display date
            // such as month, day and year.
            view.findViewById<CustomTextView>(R.id.dateString).text =
                DateUtils.reformatDate(
                    currentDeclareTipInfo?.date,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MMM dd, yyyy"
                )
            // Locale.US makes the decimal separator a dot, which toFloat on submit can parse; 12.5
            // is shown as "12.50".
            view.findViewById<CustomEditText>(R.id.tipAmountInput).setText(
                String.format(Locale.US, "%.2f", currentDeclareTipInfo?.amount)
            )
        } else {

            // With no entry, the result arrives later through declareTipsApiResponse, which
            // handleViewHandles observes. The center's current date is passed as both bounds, so
            // only one day is requested.
            view.findViewById<TextView>(R.id.endOfInfoTxt).visibility = View.VISIBLE

            viewModel.getDeclareTips(activity,
                AppGlobals.getInstance().centerId,
                DateUtils.prepareTimeServer(AppGlobals.getInstance().dateCenterWise),
                DateUtils.prepareTimeServer(AppGlobals.getInstance().dateCenterWise)
            )
        }
        // Closes any keyboard left open from the previous page.
        with(DeviceUtils) { hideKeyboard() }
        doActionsOnView(view)
    }

    private fun doActionsOnView(view: View) {

        view.findViewById<CustomTextView>(R.id.syraDexLbl).text =
            AppKtSettings.getDeclareTipLabel()

        // Reads the stored currency id, falling back to -1 when none is saved, and shows its
        // symbol beside the amount.
        val currency = CurrencyUtilities.getCurrencySymbol(
            SharedPrefUtils.getPreferences().getInt("CurrencyId", -1)
        )
        view.findViewById<CustomTextView>(R.id.currencySbl).text = currency

        // Runs after onViewCreated's first/last page checks, so in checkout or single-entry mode
        // all paging controls stay hidden whatever the position.
        if (isFromCheckOut == true || isSingleEntry == true) {
            view.findViewById<CustomTextView>(R.id.previous).visibility = View.GONE
            view.findViewById<CustomTextView>(R.id.next).visibility = View.GONE
            view.findViewById<CustomTextView>(R.id.currentPageInfo).visibility = View.GONE
        }

        // Observers are registered after getDeclareTips has been called. LiveData still delivers
        // its latest value once the view lifecycle is active, so an early response is not lost.
        handleClickEvents(view)

        handleViewHandles(view)
    }

    private fun handleClickEvents(view: View) {

        // The date comes from the shown entry when there is one. Otherwise the center's current
        // date is used, matching what the load path requested. validate guarantees that toFloat
        // will not throw.
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            if (validate(view)) {
                val declareTipReq = if (currentDeclareTipInfo != null) {
                    DeclareTipReq(
                        AppGlobals.getInstance().centerId,
                        currentDeclareTipInfo?.date!!,
                        view.findViewById<CustomEditText>(R.id.tipAmountInput).text.toString()
                            .toFloat()
                    )
                } else {
                    DeclareTipReq(
                        AppGlobals.getInstance().centerId,
                        DateUtils.prepareTimeServer(AppGlobals.getInstance().dateCenterWise),
                        view.findViewById<CustomEditText>(R.id.tipAmountInput).text.toString()
                            .toFloat()
                    )

                }
                // The outcome comes back through updateDeclareTipsApiResponse, which
                // handleViewHandles observes.
                viewModel.updateDeclareTips(activity, declareTipReq)
            }
        }


        // Edit keeps the current amount text and only unlocks the field and submit.
        view.findViewById<ImageView>(R.id.editIcon).setOnClickListener {
            view.findViewById<Button>(R.id.addTipBtn).visibility = View.GONE
            view.findViewById<CustomEditText>(R.id.tipAmountInput).isEnabled = true
            view.findViewById<CustomEditText>(R.id.tipAmountInput).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.editIcon).visibility = View.INVISIBLE
            view.findViewById<Button>(R.id.btnSubmit).isEnabled = true
        }

        // Add starts from an empty field and focuses it, so validate rejects a submit until a
        // number is typed.
        view.findViewById<Button>(R.id.addTipBtn).setOnClickListener {
            view.findViewById<Button>(R.id.addTipBtn).visibility = View.GONE
            view.findViewById<CustomEditText>(R.id.tipAmountInput).visibility = View.VISIBLE
            view.findViewById<CustomEditText>(R.id.tipAmountInput).isEnabled = true
            view.findViewById<CustomEditText>(R.id.tipAmountInput).setText("")
            view.findViewById<CustomEditText>(R.id.tipAmountInput).requestFocus()
            view.findViewById<ImageView>(R.id.editIcon).visibility = View.INVISIBLE
            view.findViewById<Button>(R.id.btnSubmit).isEnabled = true
        }

        // Paging is left to the host through the listener; this fragment only reports the click.
        view.findViewById<CustomTextView>(R.id.next).setOnClickListener {
            onPageChangeListener?.onNextOnClick()
        }

        view.findViewById<CustomTextView>(R.id.previous).setOnClickListener {
            onPageChangeListener?.onPreviousOnClick()
        }

    }

    private fun handleViewHandles(view: View) {
        // Only the first returned tip is used. Its status picks the same add-versus-edit layout as
        // onViewCreated. If the list is empty, declareTipInfo is null and the non -2 branch runs.
        viewModel.declareTipsApiResponse.observe(viewLifecycleOwner, object : Observer<DeclaredTipsRes> {
            override fun onChanged(res: DeclaredTipsRes?) {
                res?.let {
                    val declareTipInfo = it.declared_tips?.firstOrNull()
                    view.findViewById<CustomEditText>(R.id.tipAmountInput).setText(String.format(Locale.US, "%.2f", declareTipInfo?.amount))
                    view.findViewById<CustomTextView>(R.id.dateString).text =
                        DateUtils.reformatDate(
                            declareTipInfo?.date, "yyyy-MM-dd'T'HH:mm:ss",
                            "MMM dd, yyyy"
                        )

                    if (declareTipInfo?.status == -2) {
                        view.findViewById<Button>(R.id.addTipBtn).visibility = View.VISIBLE
                        view.findViewById<CustomEditText>(R.id.tipAmountInput).visibility =
                            View.GONE
                        view.findViewById<ImageView>(R.id.editIcon).visibility = View.INVISIBLE
                        view.findViewById<Button>(R.id.btnSubmit).isEnabled = false
                    } else {

                        view.findViewById<Button>(R.id.addTipBtn).visibility = View.GONE
                        view.findViewById<CustomEditText>(R.id.tipAmountInput).visibility =
                            View.VISIBLE
                        view.findViewById<CustomEditText>(R.id.tipAmountInput).isEnabled = false
                        view.findViewById<ImageView>(R.id.editIcon).visibility = View.VISIBLE
                        view.findViewById<Button>(R.id.btnSubmit).isEnabled = false

                    }
                }
            }

        })


        // A response counts as success only when error is null; responses that carry an error show
        // nothing here.
        viewModel.updateDeclareTipsApiResponse.observe(viewLifecycleOwner, object : Observer<DeclaredTipsRes> {
            override fun onChanged(res: DeclaredTipsRes?) {
                res?.let {
                    if(it.error == null){
                        activity?.let { it1 -> Utilities.showSuccessToast(it1, "Saved successfully") }
                        // Checkout saves close the whole activity. Other saves log a separate
                        // analytics event and stay in the pager.
                        if(isFromCheckOut == true){
                            AnalyticsTracker.getInstance()
                                .post("tip-declaration-success-calendar-view")
                            activity?.finish()
                        } else {
                            AnalyticsTracker.getInstance()
                                .post("tip-declaration-success-settings")
                            // Next is hidden on the last page and in checkout or single-entry
                            // mode. In those cases a save leaves the page as it is instead of
                            // advancing.
                            if(view.findViewById<CustomTextView>(R.id.next).visibility == View.VISIBLE)
                                view.findViewById<CustomTextView>(R.id.next).callOnClick()
                        }
                    }
                }

            }

        })
    }


    /**
     * Rejects an empty or non-numeric field. Submit then parses its text with toFloat.
     */
    private fun validate(view: View): Boolean {
        if (view.findViewById<CustomEditText>(R.id.tipAmountInput).text.toString().toFloatOrNull() == null) {
            // Shows the message as the field's inline error, and the submit handler sends nothing.
            view.findViewById<CustomEditText>(R.id.tipAmountInput).error =
                activity?.resources?.getString(R.string.please_enter_valid_amount)
            return false
        }
        return true
    }

    /**
     * Implemented by whatever hosts the pages; it receives the next and previous clicks, including
     * the automatic next after a save.
     */
    interface OnPageChangeListener {
        fun onNextOnClick()
        fun onPreviousOnClick()
    }
}
