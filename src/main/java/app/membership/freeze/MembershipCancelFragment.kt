/*
 * Lets staff cancel a membership. It reads MembershipActionData from the fragment arguments, fills
 * cancel, termination and grace-period date fields with stored or offset-derived dates, and posts
 * a cancel request. The flow runs onActivityCreated → setupViews, which builds the date pickers,
 * then populateFields (offsets and dates), updateFieldVisibility and setupReasonSpinner. The
 * offsets set in populateFields are read later by the picker callbacks, so they must be assigned
 * before any date is picked. Date fields hold text in the "MMM dd, yyyy" display pattern, which
 * the derive helpers parse back. Dates are converted with toApiDate only when sent to the server.
 * When terminationSettingEnabled is true, changing the cancel date fetches charges from the server
 * instead of deriving dates locally.
 */
package app.membership.freeze

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker
import norvato.SpinnerAdapter2
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.guestmembership.MembershipActionsActivity
import com.cytevik.mpos.model.enums.ItemStatus
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import com.cytevik.mpos.util.DateUtils
import app.common.dialog.showErrorDialog
import app.common.dialog.showSimpleErrorDialog
import app.instructor.isStaticLabel
import app.instructor.resetAsStaticLabel
import app.helpers.RolePermissions
import app.helpers.SettingsStore
import app.helpers.ToastHelper
import app.helpers.hide
import app.helpers.nonBlankOrNull
import app.helpers.show
import java.util.Calendar
import resources2.Localizer
import app.membership.api.MembershipActionData
import app.membership.freeze.MembershipHelper.toApiDate
import app.membership.api.MembershipActionResponse
import app.membership.api.MembershipCancelRequestModel
import app.membership.api.MembershipCancellationRuleChargesResponse
import app.membership.model.MembershipFreeze
import app.membership.model.MembershipProduct
import app.network.ApiClient2
import app.network.ApiError
import app.network.BaseCallback
import app.session.AppSession
import app.common.model.SpinnerItem
import app.ui.base.BaseFragment

/**
 * A single screen for one membership. All view access goes through requireView, so every method
 * except newInstance must run only while the view exists.
 */
class MembershipCancelFragment : BaseFragment() {

    /**
     * Null until onActivityCreated reads the arguments. Every read uses safe calls, so a missing
     * argument yields null ids and fields rather than a crash here.
     */
    private var membershipActionData: MembershipActionData? = null

    // Day offsets used to derive the default dates
    private var terminationOffset = 0
    private var graceOffset = 0
    /**
     * The three offsets stack. The default termination is cancel plus terminationOffset, and the
     * default grace is termination plus graceOffset.
     */
    private var cancelOffset = 0

    /**
     * One request model reused for the life of the fragment. The spinner listener writes the
     * reason id into it, and submitCancellation writes the dates and comments just before sending.
     */
    private val cancelReasonState = MembershipCancelRequestModel()
    /**
     * Captured once when the fragment is created. It serves as each picker's initial and minimum
     * date and as the base for the default dates.
     */
    private val today: Calendar = DateUtils.getNowCalendar()

    // Fetches the cancellation charges for the given cancel date
    private fun fetchCancelFee(date: String) {
        val accessToken = AppSession.getInstance().accessToken
        val membershipID = membershipActionData?.membershipId
        val guestId = membershipActionData?.guestId

        if (date.nonBlankOrNull() != null) {
            showActivityProgress(true)
            val apiService = ApiClient2.getService()
            // The cancel date is converted from display text with toApiDate. The receipt summary
            // id comes from the membership details and may be null.
            val call = apiService.getMembershipCancellationCharges(accessToken, guestId,
                membershipID, membershipActionData?.guestMembershipDetails?.receiptSummary?.id, date.toApiDate())

            call.enqueue(object : BaseCallback<MembershipCancellationRuleChargesResponse?>(requireContext()) {

                // Shared failure path. It returns early if the view is gone, because the callback
                // can arrive after onDestroyView. It falls back to a generic message and hides the
                // fee text.
                private fun showError(msg: String?) {
                    if (view == null) return
                    requireActivity().showSimpleErrorDialog(message = msg ?: Localizer.get().getString(R.string.something_went_wrong))
                    showActivityProgress(false)
                    requireView().findViewById<CustomTextView>(R.id.txtCanceleFeeInfo)!!.hide()
                }

                override fun onError(error: Throwable?) {
                    showError(error?.message)
                    error?.printStackTrace()
                }
                override fun onApiError(apiError: ApiError?) = showError(apiError?.message)

                override fun onSuccess(response: MembershipCancellationRuleChargesResponse?) {
                    if (view == null) return
                    // A response that carries an error object is treated like a transport failure.
                    if (response?.error != null) {
                        showError(response.error?.message)
                        return
                    }

                    showActivityProgress(false)
                    // A missing charge counts as 0.0, which hides the fee text below.
                    val doubleValue = response?.getCharge() ?: 0.0

                    // Terminate and grace fields are updated from the same date that was sent,
                    // before the fee message is built.
                    applyTerminateDate(date, response)

                    // Type 1 selects the refund wording and any other type the charge wording. The
                    // amount is formatted by MembershipHelper.
                    val msg = Localizer.get().getString(
                        if (response?.getType() == 1) R.string.cancellation_refund_amount_msg
                        else R.string.cancellation_charge_amount_msg,
                        MembershipHelper.formatPrice(doubleValue))

                    // The fee text is shown only for a positive amount with a type other than 2.
                    // For example, 25.0 with type 0 is shown, 25.0 with type 2 is hidden, and 0.0
                    // is always hidden.
                    if (doubleValue > 0 && response?.getType() != 2) {
                        requireView().findViewById<CustomTextView>(R.id.txtCanceleFeeInfo)!!.show()
                        requireView().findViewById<CustomTextView>(R.id.txtCanceleFeeInfo)!!.setText(msg)
                    } else {
                        requireView().findViewById<CustomTextView>(R.id.txtCanceleFeeInfo)!!.hide()
                    }
                }
            })
        }
    }

    // --- Core Setup ---
    private fun setupViews() {
        val actionData = membershipActionData
        val details = actionData?.guestMembershipDetails
        val freeze = details?.membershipFreeze
        val status = details?.itemStatus
        val startDate = freeze?.startDate?.nonBlankOrNull()
        // Inactive means itemStatus equals ItemStatus.InActive.type. Null details give false.
        val isInactive = (status == ItemStatus.InActive.type)

        // Date Picker Factory
        fun createPicker(onSet: DatePicker.(Int, Int, Int) -> Unit): DatePickerDialog {
            return DatePickerDialog(requireActivity(), { view, y, m, d -> view.onSet(y, m, d) },
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).apply {
                datePicker.minDate = today.timeInMillis
            }
        }

        // After writing the cancel date, the same text is copied into the terminate and grace
        // fields only where they are static labels. Then either the server fee lookup runs or the
        // dates are derived locally.
        val cancelOnPicker = createPicker { y, m, d ->
            requireView().findViewById<TextInputEditText>(R.id.et_cancel_on)!!.setText(MembershipHelper.formatDate(y, m, d))
            requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.let {
                if (it.isStaticLabel()) it.setText(requireView().findViewById<TextInputEditText>(R.id.et_cancel_on)!!.text)
            }
            requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.let {
                if (it.isStaticLabel()) it.setText(requireView().findViewById<TextInputEditText>(R.id.et_cancel_on)!!.text)
            }
            if (freeze?.terminationSettingEnabled == true) {
                requireView().findViewById<TextInputEditText>(R.id.et_cancel_on)!!.text.toString().let { fetchCancelFee(it) }
            } else {
                applyDatesFromInput(requireView().findViewById<TextInputEditText>(R.id.et_cancel_on)!!.text.toString(), null)
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.et_cancel_on)!!.setOnClickListener { cancelOnPicker.show() }

        // Picking a termination date re-derives grace only when terminationSettingEnabled is not
        // true; otherwise the fields are left as picked.
        val terminateOnPicker = createPicker { y, m, d ->
            requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.setText(MembershipHelper.formatDate(y, m, d))
            requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.let {
                if (it.isStaticLabel()) it.setText(requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.text)
            }
            if (freeze?.terminationSettingEnabled != true) {
                applyDatesFromInput(null, requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.text.toString())
            }
        }
        requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.setOnClickListener { terminateOnPicker.show() }

        // Sets only its own field; no other date depends on the grace date.
        val gracePeriodOnPicker = createPicker { y, m, d ->
            requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.setText(MembershipHelper.formatDate(y, m, d))
        }
        requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.setOnClickListener { gracePeriodOnPicker.show() }

        // State Configuration
        if (isInactive) {
            requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.hide()
            requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.resetAsStaticLabel()
            if (startDate != null) {
                val cal = Calendar.getInstance().apply {
                    // The stored start date uses the server pattern, not the display pattern.
                    timeInMillis = DateUtils.parseDate(startDate, "yyyy-MM-dd'T'HH:mm:ss").time
                    add(Calendar.DAY_OF_YEAR, -1)
                }
                cancelOnPicker.datePicker.maxDate = cal.timeInMillis
            }
        }

        // Must run after the pickers above exist, since it can trigger fetchCancelFee, whose
        // result rewrites the same fields.
        populateFields(freeze, isInactive)

        val cancelledDate = details?.membershipFreeze?.recurringPaymentDetails?.cancelledDate?.nonBlankOrNull()
        // A reason is required when reasons exist, unless the membership already has a cancelled
        // date and its status is Cancelled or Closed. Example: reasons present, cancelled date
        // set, status Closed gives false; the same with status Active gives true.
        val isReasonRequired = membershipActionData?.cancelReasons?.isNotEmpty() == true &&
                !(!cancelledDate.isNullOrEmpty() && listOf(ItemStatus.Cancelled.type, ItemStatus.Closed.type).contains(status))

        setupReasonSpinner(isReasonRequired)

        // isReasonRequired is fixed at setup time; later changes on the screen do not recompute
        // it.
        requireView().findViewById<ZenButton>(R.id.btnSubmit)!!.setOnClickListener { submitCancellation(isReasonRequired) }
        requireView().findViewById<ZenButton>(R.id.btnClose)!!.setOnClickListener { requireActivity().finish() }
    }

    /**
     * Assigns the three offsets, then either shows a stored cancellation or fills defaults. It
     * then applies visibility rules and, when server-side termination is enabled, fetches the
     * initial fee.
     */
    private fun populateFields(freeze: MembershipFreeze?, isInactive: Boolean) {
        val details = membershipActionData?.guestMembershipDetails
        val product = details?.product
        val accParams = SettingsStore.accountSettings?.memberships

        val cancelledDate = freeze?.recurringPaymentDetails?.cancelledDate?.nonBlankOrNull()
        val termDate = freeze?.terminationDate?.nonBlankOrNull()
        val graceEnds = freeze?.graceEnds?.nonBlankOrNull()

        cancelOffset = accParams?.cancelOffset ?: 0
        // terminationOffset prefers the freeze's own value, then the account setting, then 0.
        terminationOffset = freeze?.terminationOffsetDaysFromCancellation ?: accParams?.terminateOffset ?: 0
        graceOffset = product?.gsdRedemptionPostExpirySettings?.gracePeriodDays ?: 0

        // Populate or Default Dates
        if (!cancelledDate.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.et_cancel_on)!!.setText(MembershipHelper.formatIsoDate(cancelledDate) ?: "")
            requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.setText(MembershipHelper.formatIsoDate(termDate) ?: "")
            // Inactive memberships show the termination text in the grace field too. The branch
            // below can then overwrite it.
            if (isInactive) requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.setText(requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.text)

            // When the server gives no grace end, it is derived from the termination date plus
            // the grace offset. For example, a grace offset of 7 puts grace 7 days after termDate. The
            // stored date is parsed in the ISO-like pattern, not the display pattern.
            if (graceEnds == null && termDate != null) {
                val cal = Calendar.getInstance().apply {
                    timeInMillis = DateUtils.parseDate(termDate, "yyyy-MM-dd'T'HH:mm:ss").time
                    add(Calendar.DAY_OF_YEAR, graceOffset)
                }
                requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.setText(DateUtils.formatCalendar(cal, "MMM dd, yyyy"))
            } else if (graceEnds != null) {
                requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.setText(MembershipHelper.formatIsoDate(graceEnds) ?: "")
            }
        } else {
            setDefaultDates(isInactive)
        }

        updateFieldVisibility(product)

        // With server-side termination, the terminate field becomes a static label. The fee is
        // fetched at once for the displayed cancel date, so charge info appears on open.
        if (freeze?.terminationSettingEnabled == true) {
            requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.resetAsStaticLabel()
            fetchCancelFee(requireView().findViewById<TextInputEditText>(R.id.et_cancel_on)!!.text.toString())
        }
    }

    /**
     * Builds all defaults from today. Example with cancelOffset 2, terminationOffset 30 and
     * graceOffset 7: cancel is today+2, terminate today+32, grace today+39. Each addition works on
     * a clone, so today is never shifted.
     */
    private fun setDefaultDates(isInactive: Boolean) {
        if (isInactive) {
            // Inactive memberships ignore all offsets and use today for all three fields.
            val f = DateUtils.formatCalendar(today, "MMM dd, yyyy")
            requireView().findViewById<TextInputEditText>(R.id.et_cancel_on)!!.setText(f)
            requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.setText(f)
            requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.setText(f)
        } else {
            requireView().findViewById<TextInputEditText>(R.id.et_cancel_on)!!.setText(
                DateUtils.formatCalendar((today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, cancelOffset) }, "MMM dd, yyyy"))
            requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.setText(
                DateUtils.formatCalendar((today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, terminationOffset + cancelOffset) }, "MMM dd, yyyy"))
            requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.setText(
                DateUtils.formatCalendar((today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, graceOffset + terminationOffset + cancelOffset) }, "MMM dd, yyyy"))
        }
    }

    /**
     * The grace field becomes a static label when post-expiry redemption is on, when the
     * membership is discount-only, or when role permission 15 is not enabled for the session's
     * centerId.
     */
    private fun updateFieldVisibility(product: MembershipProduct?) {
        val redeem = product?.gsdRedemptionPostExpirySettings?.redeemPostExpiry ?: false
        val perm = AppSession.getInstance().centerId

        if (redeem || product?.isDiscountOnlyMembership == true || !RolePermissions.isEnabled(perm, 15)) {
            requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.resetAsStaticLabel()
        }

        // Any field left not VISIBLE has its surrounding layout hidden and its text cleared. The
        // derive helpers and submit checks test visibility before reading these fields.
        if (requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.visibility != View.VISIBLE) {
            requireView().findViewById<TextInputLayout>(R.id.il_terminate_on)!!.hide()
            requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.setText("")
        }

        if (requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.visibility != View.VISIBLE) {
            requireView().findViewById<TextInputLayout>(R.id.il_grace_period_on)!!.hide()
            requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.setText("")
        }
    }

    /**
     * A no-op when the host activity is not a MembershipActionsActivity.
     */
    private fun showActivityProgress(showing: Boolean) {
        (activity as? MembershipActionsActivity)?.showProgress(showing)
    }

    // --- Logic Helpers ---
    private fun applyTerminateDate(date: String, response: MembershipCancellationRuleChargesResponse?) {
        // Terminate logic
        if (requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.visibility == View.VISIBLE) {
            when (response?.getType()) {
                2 -> {
                    if (response?.getEndDate()?.nonBlankOrNull() != null) {
                        requireView().findViewById<TextInputEditText>(R.id.et_cancel_on)!!.resetAsStaticLabel()
                    }
                    requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.setText(date)
                }
                1 -> requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.setText(date)
                0 -> requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.setText(
                    DateUtils.formatCalendar(Calendar.getInstance().apply {
                        timeInMillis = DateUtils.parseDate(date, "MMM dd, yyyy").time
                        add(Calendar.DAY_OF_YEAR, terminationOffset)
                    }, "MMM dd, yyyy")
                )
            }
        }

        // Grace logic
        if (requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.visibility == View.VISIBLE) {
            requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.setText(
                DateUtils.formatCalendar(Calendar.getInstance().apply {
                    timeInMillis = DateUtils.parseDate(date, "MMM dd, yyyy").time
                    add(Calendar.DAY_OF_YEAR, terminationOffset + graceOffset)
                }, "MMM dd, yyyy")
            )
        }
    }

    /**
     * Called with exactly one argument set by the pickers. A cancel date re-derives termination
     * and grace, and a termination date re-derives only grace. The text is parsed in the display
     * pattern.
     */
    private fun applyDatesFromInput(cancelOn: String?, terminateOn: String?) {
        // Terminate logic
        if (requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.visibility == View.VISIBLE && cancelOn?.nonBlankOrNull() != null) {
            requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.setText(
                DateUtils.formatCalendar(Calendar.getInstance().apply {
                    timeInMillis = DateUtils.parseDate(cancelOn, "MMM dd, yyyy").time
                    add(Calendar.DAY_OF_YEAR, terminationOffset)
                }, "MMM dd, yyyy")
            )
            if (requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.visibility == View.VISIBLE) {
                requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.setText(
                    DateUtils.formatCalendar(Calendar.getInstance().apply {
                        timeInMillis = DateUtils.parseDate(cancelOn, "MMM dd, yyyy").time
                        add(Calendar.DAY_OF_YEAR, terminationOffset + graceOffset)
                    }, "MMM dd, yyyy")
                )
            }
        }

        // Grace logic
        if (requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.visibility == View.VISIBLE && terminateOn?.nonBlankOrNull() != null) {
            requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.setText(
                DateUtils.formatCalendar(Calendar.getInstance().apply {
                    timeInMillis = DateUtils.parseDate(terminateOn, "MMM dd, yyyy").time
                    add(Calendar.DAY_OF_YEAR, graceOffset)
                }, "MMM dd, yyyy")
            )
        }
    }

    /**
     * Checks in order and stops at the first failure with a toast: cancel date, visible
     * termination, visible grace, required reason, visible comments. Only when all pass is the
     * request built and sent.
     */
    private fun submitCancellation(isReasonRequired: Boolean) {
        val accessToken = AppSession.getInstance().accessToken
        val membershipID = membershipActionData?.membershipId
        val guestId = membershipActionData?.guestId

        when {
            requireView().findViewById<TextInputEditText>(R.id.et_cancel_on)!!.text.isNullOrEmpty() -> ToastHelper.showShortToast(requireContext(), Localizer.get().getString(R.string.enter_valid_cancel_date))
            requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.text.isNullOrEmpty() && requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.visibility == View.VISIBLE -> ToastHelper.showShortToast(requireContext(), Localizer.get().getString(R.string.enter_valid_termination_date))
            requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.text.isNullOrEmpty() && requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.visibility == View.VISIBLE -> ToastHelper.showShortToast(requireContext(), Localizer.get().getString(R.string.enter_valid_grace_period_date))
            isReasonRequired && cancelReasonState.cancelReasonId == null -> ToastHelper.showShortToast(requireContext(), Localizer.get().getString(R.string.select_cancel_reason))
            requireView().findViewById<TextInputEditText>(R.id.et_comments)!!.text.isNullOrEmpty() && requireView().findViewById<TextInputEditText>(R.id.et_comments)!!.visibility == View.VISIBLE -> ToastHelper.showShortToast(requireContext(), Localizer.get().getString(R.string.please_add_comments))
            else -> {
                // Termination and grace are sent only when their fields are visible, and blank
                // text becomes null. Comments are sent even when empty.
                cancelReasonState.cancellationDate = requireView().findViewById<TextInputEditText>(R.id.et_cancel_on)!!.text.toString().toApiDate()

                if (requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.visibility == View.VISIBLE) {
                    cancelReasonState.terminationDate = requireView().findViewById<TextInputEditText>(R.id.et_terminate_on)!!.text.toString().nonBlankOrNull()?.toApiDate()
                }

                if (requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.visibility == View.VISIBLE) {
                    cancelReasonState.gracePeriodOn = requireView().findViewById<TextInputEditText>(R.id.et_grace_period_on)!!.text.toString().nonBlankOrNull()?.toApiDate()
                }

                cancelReasonState.comments = requireView().findViewById<TextInputEditText>(R.id.et_comments)!!.text.toString()
                showActivityProgress(true)

                val call = ApiClient2.getService().cancelMembership(accessToken, guestId, membershipID, cancelReasonState)
                call.enqueue(object : BaseCallback<MembershipActionResponse?>(requireContext()) {
                    override fun onError(error: Throwable?) {
                        if (view == null) return
                        requireActivity().showSimpleErrorDialog(message = error?.message ?: Localizer.get().getString(R.string.something_went_wrong))
                        showActivityProgress(false)
                        error?.printStackTrace()
                    }
                    override fun onApiError(apiError: ApiError?) {
                        if (view == null) return
                        requireActivity().showSimpleErrorDialog(message = apiError?.message ?: Localizer.get().getString(R.string.something_went_wrong))
                        showActivityProgress(false)
                    }
                    // On success, a dialog is shown, and its callback sets RESULT_OK and closes
                    // the activity. An error inside the response shows its message and keeps the
                    // screen open.
                    override fun onSuccess(response: MembershipActionResponse?) {
                        if (view == null) return
                        showActivityProgress(false)
                        if (response?.error == null) {
                            activity?.showErrorDialog(
                                Localizer.get().getString(R.string.success),
                                Localizer.get().getString(R.string.membership_cancelled_successfully)
                            ) {
                                requireActivity().setResult(Activity.RESULT_OK)
                                requireActivity().finish()
                            }
                        } else {
                            requireActivity().showSimpleErrorDialog(message = response.error!!.message)
                        }
                    }
                })
            }
        }
    }

    /**
     * Both spinner and label are hidden first and shown again only when a reason is required.
     * Reasons lacking a name or id are dropped.
     */
    private fun setupReasonSpinner(showReasons: Boolean) {
        requireView().findViewById<AppCompatSpinner>(R.id.spinnerCancelReason)!!.hide()
        requireView().findViewById<CustomTextView>(R.id.txtCanceleReasonSpinnerInfo)!!.hide()

        if (showReasons) {
            requireView().findViewById<AppCompatSpinner>(R.id.spinnerCancelReason)!!.show()
            requireView().findViewById<CustomTextView>(R.id.txtCanceleReasonSpinnerInfo)!!.show()

            val reasonItems = membershipActionData?.cancelReasons?.mapNotNull { reason ->
                val name = reason.name ?: return@mapNotNull null
                val id = reason.cancelReasonId ?: return@mapNotNull null
                SpinnerItem(name, id)
            } ?: emptyList()

            requireView().findViewById<AppCompatSpinner>(R.id.spinnerCancelReason)!!.adapter = SpinnerAdapter2(requireContext(), reasonItems)
            requireView().findViewById<AppCompatSpinner>(R.id.spinnerCancelReason)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The selected position indexes the filtered list. An id that is not an Int
                    // becomes null, which still fails the required-reason check.
                    cancelReasonState.cancelReasonId = reasonItems.getOrNull(requireView().findViewById<AppCompatSpinner>(R.id.spinnerCancelReason)!!.selectedItemPosition)?.id as? Int
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fitness_membership_cancel, container, false)
    }

    /**
     * Arguments are read here, after onCreateView, so requireView inside setupViews succeeds.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        membershipActionData = arguments?.getParcelable("membership_action_data")
        setupViews()
    }

    /**
     * The network callbacks return without hiding progress once the view is gone, so it is hidden
     * here. Exceptions are only printed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try { showActivityProgress(false) } catch (e: Exception) { e.printStackTrace() }
    }

    companion object {
        private var TAG: String? = MembershipCancelFragment::class.java.canonicalName
        /**
         * The key must match the one read in onActivityCreated, or membershipActionData stays
         * null.
         */
        fun newInstance(membershipActionData: MembershipActionData): MembershipCancelFragment {
            val fragment = MembershipCancelFragment()
            val args = Bundle()
            args.putParcelable("membership_action_data", membershipActionData)
            fragment.arguments = args
            return fragment
        }
    }
}
