/*
 * Shows a form for upgrading or downgrading a guest's membership and submits it as an upgrade or
 * downgrade request. The fragment reads its MembershipActionData argument once the activity
 * exists, builds the effective-date picker, the mode toggle, the option and employee spinners and
 * the price controls, then loads employees in the background. View listeners write the chosen
 * membership, employee, date and price into one shared request model. The change button validates
 * the form, fetches the chosen membership's details to settle the price, then posts the request. A
 * reported success finishes the host activity with RESULT_OK.
 */
package app.membership.freeze

import app.membership.api.MembershipActionData
import app.membership.api.MembershipActionResponse
import app.membership.api.MembershipUpDownRequestModel
import app.membership.freeze.MembershipHelper.toApiDate
import norvato.SpinnerAdapter2
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.textfield.TextInputEditText
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.guestmembership.MembershipActionsActivity
import com.cytevik.mpos.model.EmployeesResponse
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import com.cytevik.mpos.ui.custom.ZenRadioButton
import app.membership.model.MembershipDetails
import app.common.dialog.showErrorDialog
import app.common.dialog.showSimpleErrorDialog
import app.helpers.ToastHelper
import app.helpers.nonBlankOrNull
import info.hoang8f.android.segmented.SegmentedGroup
import resources2.Localizer
import app.booking.model2.UpgradeOption
import app.network.ApiClient2
import app.network.ApiError
import app.network.BaseCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.session.AppSession
import app.common.model.SpinnerItem
import com.cytevik.mpos.util.StringUtils
import app.ui.base.BaseFragment

/**
 * Everything after setup depends on membershipData, which arrives in the arguments under the key
 * written by newInstance.
 */
class MembershipUpDownFragment : BaseFragment() {

    // ==================== Fields ====================

    private var membershipData: MembershipActionData? = null
    /**
     * One request body is shared by the spinner listeners, the change button and the details
     * callback, and sendChangeRequest sends it as is; only newMembershipPrice is cleared, on each
     * mode change.
     */
    private var formState = MembershipUpDownRequestModel()
    /**
     * This exact list instance backs the employee spinner adapter, and loadEmployees refills it in
     * place before notifying that adapter, so it must not be replaced; spinner positions index
     * straight into it.
     */
    private val employees = mutableListOf<SpinnerItem>()

    // Today's date; the earliest selectable effective date.
    private val effectiveDate: java.util.Calendar = com.cytevik.mpos.util.DateUtils.getNowCalendar()

    // ==================== Lifecycle ====================

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The key must match the one used in newInstance, or membershipData stays null and every
        // option list comes out empty.
        membershipData = arguments?.getParcelable("membership_action_data")
        // Views are wired before loadEmployees, so the employee adapter already exists when the
        // employee response arrives and is notified.
        setupViews()
        loadEmployees()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fitness_membership_updown, container, false)
    }

    override fun onDestroyView() {
        // A change request may still be running when the view goes away; its progress indicator
        // lives on the host activity, so it is turned off here and any exception is only printed.
        super.onDestroyView()
        try {
            showProgress(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ==================== Setup ====================

    private fun setupViews() {
        // Effective date picker.
        val guestMembershipDetails = membershipData?.guestMembershipDetails
        // The freeze record provides both the end date that caps the picker and the scheduled
        // update date checked further down.
        val guestMembership = guestMembershipDetails?.membershipFreeze

        // The picker opens on today and writes its formatted choice straight into the effective
        // date field.
        val datePickerDialog = android.app.DatePickerDialog(
            requireActivity(),
            { _, year, month, day ->
                val formattedDate = MembershipHelper.formatDate(year, month, day)
                requireView().findViewById<TextInputEditText>(R.id.FUTURE_EFFECTIVE_DATE)!!
                    .setText(formattedDate)
            },
            effectiveDate[java.util.Calendar.YEAR],
            effectiveDate[java.util.Calendar.MONTH],
            effectiveDate[java.util.Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.getDatePicker().minDate = effectiveDate.timeInMillis

        val membershipDetails = membershipData?.guestMembership
        val nextBillingDate = membershipDetails?.nextCollectionDate?.nonBlankOrNull()
        // nonBlankOrNull turns blank strings into null, so blank server dates count as absent.
        val endDate = guestMembership?.getEndDate()?.nonBlankOrNull()

        // The upper bound starts at today and can only move later. With today as day 0, an end
        // date on day 30 and next billing on day 12 give day 12. Billing on day -3 leaves day 30.
        // Without a future end date, the cap stays at today.
        var maxDate: java.util.Date = effectiveDate.getTime()

        val endDateParsed = if (endDate != null)
            com.cytevik.mpos.util.DateUtils.parseDate(endDate, "yyyy-MM-dd'T'HH:mm:ss") else null
        val nextBillingParsed = if (nextBillingDate != null)
            com.cytevik.mpos.util.DateUtils.parseDate(nextBillingDate, "yyyy-MM-dd'T'HH:mm:ss") else null

        if (endDateParsed != null && endDateParsed.after(effectiveDate.getTime())) {
            maxDate = endDateParsed
        }
        // Next billing only narrows the cap. It must fall after today and before the end-date cap
        // already chosen.
        if (nextBillingParsed != null && maxDate.after(nextBillingParsed) && nextBillingParsed.after(effectiveDate.getTime())) {
            maxDate = nextBillingParsed
        }

        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime())

        requireView().findViewById<TextInputEditText>(R.id.FUTURE_EFFECTIVE_DATE)!!.setOnClickListener {
            datePickerDialog.show()
        }

        // Without a scheduled update, the next collection date is shown as the
        // effective date when it is still ahead and the membership is not cancelled or failed.
        val updateDateScheduledRaw = guestMembership?.getUpdateDateScheduled()?.nonBlankOrNull()
        // The subscription status is compared with the Cancelled and Failed type values to rule
        // out a collection date.
        val subscriptionId = guestMembershipDetails?.subscriptionStatus

        var shownEffectiveDate = effectiveDate
        if (updateDateScheduledRaw == null) {
            val nextBillingDateObj = com.cytevik.mpos.util.DateUtils.parseDate(nextBillingDate, "yyyy-MM-dd'T'HH:mm:ss")
            val isCancelled = subscriptionId != null && (subscriptionId == com.cytevik.mpos.model.enums.SubscriptionStatus.Cancelled.getType()
                || subscriptionId == com.cytevik.mpos.model.enums.SubscriptionStatus.Failed.getType())

            // nextBillingDate is checked before nextBillingDateObj is used. The millisecond
            // comparison means a collection at or after the current instant is shown, and an
            // earlier one leaves today. Example: billing five days ahead shows that day.
            if (nextBillingDate != null && !isCancelled && nextBillingDateObj.getTime() >= effectiveDate.getTimeInMillis()) {
                val nextBillingCal = java.util.Calendar.getInstance()
                nextBillingCal.setTime(nextBillingDateObj)
                shownEffectiveDate = nextBillingCal
            }
        }

        // The field is prefilled here, so the empty-date check on the change button passes unless
        // the user clears it.
        updateEffectiveDateText(shownEffectiveDate)

        // Switching between upgrade and downgrade refreshes the form.
        requireView().findViewById<SegmentedGroup>(R.id.MEMBERSHIP_CHANGE_GROUP)!!.setOnCheckedChangeListener(
            RadioGroup.OnCheckedChangeListener { group, checkedId -> updateForChangeMode() }
        )

        // Preselect upgrade when upgrade options exist, otherwise downgrade.
        val membershipSegmentedButton = requireView().findViewById<ZenRadioButton>(
            if (MembershipHelper.hasUpgradeItems(membershipData?.guestMembership))
                R.id.MEMBERSHIP_CHANGE_BTN2
            else
                R.id.MEMBERSHIP_CHANGE_BTN1
        )
        // Checking the button fires the group listener and so refreshes the form. If it was
        // already checked, no event fires, which is why updateForChangeMode is also called
        // directly below.
        membershipSegmentedButton.setChecked(true)

        // The upgrade/downgrade toggle is shown only when the guest has BOTH options available.
        requireView().findViewById<View>(R.id.MEMBERSHIP_CHANGE_GROUP)!!.visibility = if (MembershipHelper.hasUpgradeItems(membershipData?.guestMembership) && MembershipHelper.hasDowngradeItems(
                membershipData?.guestMembership
            )
        ) View.VISIBLE else View.GONE

        updateForChangeMode()

        // Employees spinner.
        val employeeSpinnerAdapter = SpinnerAdapter2(requireContext(), employees)
        requireView().findViewById<AppCompatSpinner>(R.id.EMPLOYEES_SPINNER)!!.setAdapter(employeeSpinnerAdapter)
        requireView().findViewById<AppCompatSpinner>(R.id.EMPLOYEES_SPINNER)!!.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The safe cast leaves soldBy null when an employee id is not a String.
                formState.soldBy = employees[position].id as? String
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no-op
            }
        })

        // List price and sales price radio buttons exclude each other.
        val priceTypeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (buttonView.getId() == requireView().findViewById<ZenRadioButton>(R.id.LIST_PRICE_BTN)!!.getId()) {
                    requireView().findViewById<ZenRadioButton>(R.id.SALES_PRICE_BTN)!!.setChecked(false)
                }
                if (buttonView.getId() == requireView().findViewById<ZenRadioButton>(R.id.SALES_PRICE_BTN)!!.getId()) {
                    requireView().findViewById<ZenRadioButton>(R.id.LIST_PRICE_BTN)!!.setChecked(false)
                }
            }

            val editText = requireView().findViewById<TextInputEditText>(R.id.MEMBERSHIP_PRICE)
            // Checking sales price unchecks list price, which re-enters this listener for the list
            // button and disables the field. The outer call then runs last and re-enables it,
            // because sales is checked and the event came from the sales button.
            editText.setEnabled(
                requireView().findViewById<ZenRadioButton>(R.id.SALES_PRICE_BTN)!!.isChecked()
                    && buttonView.getId() == requireView().findViewById<ZenRadioButton>(R.id.SALES_PRICE_BTN)!!.getId()
            )
            requireView().findViewById<TextInputEditText>(R.id.MEMBERSHIP_PRICE)!!.setFocusable(true)
            // Every price-type toggle empties the price field, so a typed sales price never
            // survives a switch.
            requireView().findViewById<TextInputEditText>(R.id.MEMBERSHIP_PRICE)!!.setText("")
            if (requireView().findViewById<TextInputEditText>(R.id.MEMBERSHIP_PRICE)!!.isEnabled()) {
                requireView().findViewById<TextInputEditText>(R.id.MEMBERSHIP_PRICE)!!.requestFocus()
            } else {
                requireView().findViewById<TextInputEditText>(R.id.MEMBERSHIP_PRICE)!!.clearFocus()
            }
        }

        requireView().findViewById<ZenRadioButton>(R.id.LIST_PRICE_BTN)!!.setOnCheckedChangeListener(priceTypeListener)
        // Append the currency to the sales price label.
        requireView().findViewById<ZenRadioButton>(R.id.SALES_PRICE_BTN)!!.append(
            " " + com.cytevik.mpos.util.CurrencyCodes.getCurrencyCode(AppSession.getInstance().getPreferences().getCurrencyId())
        )
        requireView().findViewById<ZenRadioButton>(R.id.SALES_PRICE_BTN)!!.setOnCheckedChangeListener(priceTypeListener)

        // Auto-select sales price when user taps price field.
        requireView().findViewById<TextInputEditText>(R.id.MEMBERSHIP_PRICE)!!.setOnClickListener { v ->
            requireView().findViewById<TextInputEditText>(R.id.MEMBERSHIP_PRICE)!!.setEnabled(true)
            // If sales price was not yet checked, this runs the price-type listener, which clears
            // the field and focuses it.
            requireView().findViewById<ZenRadioButton>(R.id.SALES_PRICE_BTN)!!.setChecked(true)
        }

        setupClickListeners()
    }

    private fun updateForChangeMode() {
        // MEMBERSHIP_CHANGE_BTN1 checked means downgrade and anything else means upgrade, the same
        // test sendChangeRequest and findMembershipItem use.
        val isDowngrade = requireView().findViewById<ZenRadioButton>(R.id.MEMBERSHIP_CHANGE_BTN1)!!.isChecked()

        if (isDowngrade) {
            requireView().findViewById<CustomTextView>(R.id.UPDOWN_POPUP_FLAG)!!.setText(Localizer.get().getString(R.string.downgrade_to))
            requireView().findViewById<CustomTextView>(R.id.PRICE_TITLE)!!.setText(Localizer.get().getString(R.string.downgrade_by))
            requireView().findViewById<CustomTextView>(R.id.INFO_TEXT)!!.setText(Localizer.get().getString(R.string.downgrade_effective_date_hint))
            requireView().findViewById<ZenButton>(R.id.CHANGE_BUTTON)!!.setText(Localizer.get().getString(R.string.downgrade))
            // Populate the membership options spinner with downgrade items.
            val spinnerItems = mutableListOf<SpinnerItem>()
            // Spinner labels are option names in list order, so a spinner position is also an
            // index into getDowngradeOptions, which findMembershipItem relies on.
            membershipData?.guestMembership?.getDowngradeOptions()?.forEach { option ->
                spinnerItems.add(SpinnerItem(option.getName(), option.getId()))
            }
            requireView().findViewById<AppCompatSpinner>(R.id.MEMBERSHIP_UPDOWN_SPINNER)!!
                .setAdapter(SpinnerAdapter2(requireContext(), spinnerItems))
        } else {
            requireView().findViewById<CustomTextView>(R.id.UPDOWN_POPUP_FLAG)!!.setText(Localizer.get().getString(R.string.upgrade_to))
            requireView().findViewById<CustomTextView>(R.id.PRICE_TITLE)!!.setText(Localizer.get().getString(R.string.upgrade_by))
            requireView().findViewById<CustomTextView>(R.id.INFO_TEXT)!!.setText(Localizer.get().getString(R.string.upgrade_effective_date_hint))
            requireView().findViewById<ZenButton>(R.id.CHANGE_BUTTON)!!.setText(Localizer.get().getString(R.string.upgrade))
            // Populate the membership options spinner with upgrade items.
            val spinnerItems = mutableListOf<SpinnerItem>()
            // The same position-to-index rule applies to getUpgradeOptions.
            membershipData?.guestMembership?.getUpgradeOptions()?.forEach { option ->
                spinnerItems.add(SpinnerItem(option.getName(), option.getId()))
            }
            requireView().findViewById<AppCompatSpinner>(R.id.MEMBERSHIP_UPDOWN_SPINNER)!!
                .setAdapter(SpinnerAdapter2(requireContext(), spinnerItems))
        }

        // Selecting a membership updates the request and the list price label.
        requireView().findViewById<AppCompatSpinner>(R.id.MEMBERSHIP_UPDOWN_SPINNER)!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each selection replaces newMembershipId and relabels the list price button with
                // the option price to two decimals, or 0.0 when no option matches.
                formState.newMembershipId = findMembershipItem(requireView().findViewById<AppCompatSpinner>(R.id.MEMBERSHIP_UPDOWN_SPINNER)!!.getSelectedItemPosition())?.getId()
                val selectedItem = findMembershipItem(requireView().findViewById<AppCompatSpinner>(R.id.MEMBERSHIP_UPDOWN_SPINNER)!!.getSelectedItemPosition())
                val price = selectedItem?.price ?: 0.0
                val amount = com.cytevik.mpos.util.AppUtils.formatCurrencyDecimals(
                    price,
                    2,
                    AppSession.getInstance().getPreferences().getCurrencyId()
                )
                requireView().findViewById<ZenRadioButton>(R.id.LIST_PRICE_BTN)!!.setText(Localizer.get().getString(R.string.list_price) + "(" + amount + ")")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no-op
            }
        })

        // Clear the price and take the currently selected membership.
        formState.newMembershipPrice = null

        // After a new adapter is set, an empty option list gives an invalid selected position.
        // getOrNull then yields null, so newMembershipId is null and the change button shows the
        // select_membership toast.
        formState.newMembershipId = findMembershipItem(requireView().findViewById<AppCompatSpinner>(R.id.MEMBERSHIP_UPDOWN_SPINNER)!!.getSelectedItemPosition())?.getId()
    }

    private fun setupClickListeners() {
        // Token, guest id and center are read once when listeners are attached; sendChangeRequest
        // reads its own token and ids again at send time.
        val token = AppSession.getInstance().getAccessToken()
        val userId = membershipData?.guestId
        val centerId = AppSession.getInstance().getCenterId()

        requireView().findViewById<ZenButton>(R.id.CHANGE_BUTTON)!!.setOnClickListener { v ->
            if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.FUTURE_EFFECTIVE_DATE)!!.getText())) {
                ToastHelper.showShortToast(
                    requireContext(),
                    Localizer.get().getString(R.string.enter_valid_expiry_date)
                )
            } else if (formState.newMembershipId == null) {
                ToastHelper.showShortToast(requireContext(), Localizer.get().getString(R.string.select_membership))
            } else {
                // The field text may come from updateEffectiveDateText or from the picker's
                // MembershipHelper.formatDate, and both reach toApiDate.
                formState.effectiveDate = requireView().findViewById<TextInputEditText>(R.id.FUTURE_EFFECTIVE_DATE)!!.getText().toString().toApiDate()
                formState.centerId = centerId
                // isDiscount records the sales-price choice, and the details callback reads it to
                // decide whether to overwrite the price.
                formState.isDiscount = requireView().findViewById<ZenRadioButton>(R.id.SALES_PRICE_BTN)!!.isChecked()
                // A sales price is taken from the price field.
                if (requireView().findViewById<ZenRadioButton>(R.id.SALES_PRICE_BTN)!!.isChecked()) {
                    // Only a sales price comes from user input; otherwise the price comes from the
                    // fetched details, or stays as it was if that fetch fails.
                    formState.newMembershipPrice = StringUtils.parseFloat(requireView().findViewById<TextInputEditText>(R.id.MEMBERSHIP_PRICE)!!.getText().toString())
                }
                // Fetch the selected new membership's details, then send the change request.
                val call = ApiClient2.getService().getMembershipDetails(
                    token,
                    userId,
                    formState.newMembershipId ?: "",
                    centerId
                )
                call.enqueue(object : Callback<MembershipDetails?> {
                    // On a transport failure the request goes out with whatever newMembershipPrice
                    // already holds.
                    override fun onFailure(call: Call<MembershipDetails?>, t: Throwable) {
                        // Details fetch failed — proceed without price pre-fill.
                        sendChangeRequest()
                    }

                    // The fetched final amount is used as the price only when sales price is not
                    // chosen. When the body or amount is absent, that price is set to null
                    // before the request is sent.
                    override fun onResponse(call: Call<MembershipDetails?>, response: Response<MembershipDetails?>) {
                        val membership = response.body()
                        // Use the membership's final amount as the new price.
                        val price = membership?.datedPrice?.price?.finalAmount
                        // The != true test treats both false and null as no discount, so the
                        // fetched final amount then replaces the price.
                        if (formState.isDiscount != true) {
                            formState.newMembershipPrice = price
                        }
                        // Proceed with upgrade/downgrade request.
                        sendChangeRequest()
                    }
                })
            }
        }

        requireView().findViewById<ZenButton>(R.id.CLOSE_BTN)!!.setOnClickListener { v -> requireActivity().finish() }
    }

    // ==================== API ====================

    private fun sendChangeRequest() {
        val token = AppSession.getInstance().getAccessToken()
        val membershipId = membershipData?.membershipId
        val userId = membershipData?.guestId
        // Progress starts before the call, and each of the three callback overrides below turns it
        // off.
        showProgress(true)

        // The toggle's state when sending picks the endpoint. The success message reads it again,
        // so switching modes while waiting changes only the wording.
        val isDowngrade = requireView().findViewById<ZenRadioButton>(R.id.MEMBERSHIP_CHANGE_BTN1)!!.isChecked

        val serviceCall = if (isDowngrade) {
            ApiClient2.getService().downgradeMembership(token, userId, membershipId, formState)
        } else {
            ApiClient2.getService().upgradeMembership(token, userId, membershipId, formState)
        }

        serviceCall?.enqueue(object : BaseCallback<MembershipActionResponse>(requireContext()) {
            override fun onSuccess(response: MembershipActionResponse?) {
                showProgress(false)
                // A response body that carries an error is shown as a message, and the activity
                // stays open so the user can retry.
                if (response?.error == null) {
                    activity?.let { activity ->
                        val title = Localizer.get().getString(R.string.success)
                        val message = if (requireView().findViewById<ZenRadioButton>(R.id.MEMBERSHIP_CHANGE_BTN1)!!.isChecked) {
                            Localizer.get().getString(R.string.membership_downgraded_successfully)
                        } else {
                            Localizer.get().getString(R.string.membership_upgraded_successfully)
                        }
                        // The dialog's dismiss callback sets RESULT_OK and finishes, so the
                        // launching activity learns that the change went through.
                        activity.showErrorDialog(title, message) {
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        }
                    }
                } else {
                    // Server-side error in response — show the error.
                    requireActivity().showSimpleErrorDialog(message = response.error!!.message)
                }
            }

            override fun onApiError(apiError: ApiError?) {
                // Falls back to the localized generic message when the API error or its message is
                // null.
                requireActivity().showSimpleErrorDialog(
                    message = apiError?.message ?: Localizer.get().getString(R.string.something_went_wrong)
                )
                showProgress(false)
            }

            override fun onError(error: Throwable?) {
                // Uses the same fallback for a thrown error, and prints the stack trace after
                // hiding progress.
                requireActivity().showSimpleErrorDialog(
                    message = error?.message ?: Localizer.get().getString(R.string.something_went_wrong)
                )
                showProgress(false)
                error?.printStackTrace()
            }
        })
    }

    private fun loadEmployees() {
        // Truncate time to 00:00.
        val now = effectiveDate.clone() as java.util.Calendar
        // The clone keeps effectiveDate itself unchanged while the query day is built from it.
        now.set(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH), now.get(java.util.Calendar.DATE), 0, 0)
        val selectedDate = com.cytevik.mpos.util.AppUtils.formatCalendarInZone(now, "yyyy-MM-dd'T'HH:mm:ss", null)
        val token = AppSession.getInstance().getAccessToken()
        val centerId = AppSession.getInstance().getCenterId()
        val call = ApiClient2.getService().getEmployees(token, centerId, selectedDate)
        call.enqueue(object : BaseCallback<EmployeesResponse?>(context) {
            override fun onSuccess(response: EmployeesResponse?) {
                // The list is cleared and refilled in place so the adapter built in setupViews
                // sees the new items; view may be null if the response arrives after the view is
                // gone.
                employees.clear()
                response?.getEmployees()?.forEach { e ->
                    employees.add(SpinnerItem(e.getFullName(), e.getId()))
                }
                (view?.findViewById<AppCompatSpinner>(R.id.EMPLOYEES_SPINNER)?.getAdapter() as? SpinnerAdapter2)?.notifyDataSetChanged()
            }

            // On failure the employee spinner stays empty and soldBy is never set by a selection.
            override fun onApiError(apiError: ApiError?) {
                // no-op
            }

            override fun onError(error: Throwable?) {
                // no-op
            }
        })
    }

    private fun updateEffectiveDateText(calendar: java.util.Calendar) {
        // Show the given date in the next-bill info text and the effective date field.
        val dateText = com.cytevik.mpos.util.DateUtils.formatCalendar(calendar, "MMM dd, yyyy")
        val textView = requireView().findViewById<CustomTextView>(R.id.NEXT_BILL_INFO)
        textView.setText(String.format(Localizer.get().getString(R.string.effective_date_next_bill_info, dateText)))
        requireView().findViewById<TextInputEditText>(R.id.FUTURE_EFFECTIVE_DATE)!!.setText(
            com.cytevik.mpos.util.DateUtils.formatCalendar(calendar, "MMM dd, yyyy")
        )
    }

    // ==================== Helpers ====================

    private fun findMembershipItem(index: Int): UpgradeOption? {
        // getOrNull returns null for any index outside the list, including a negative one, so
        // callers get null instead of an exception.
        return if (requireView().findViewById<ZenRadioButton>(R.id.MEMBERSHIP_CHANGE_BTN1)!!.isChecked)
            membershipData?.guestMembership?.getDowngradeOptions()?.getOrNull(index)
        else
            membershipData?.guestMembership?.getUpgradeOptions()?.getOrNull(index)
    }

    override fun showProgress(show: Boolean) {
        // Progress is shown only when the host is a MembershipActionsActivity; under any other
        // host this does nothing.
        val activity = activity as? MembershipActionsActivity
        activity?.showProgress(show)
    }

    // ==================== Companion ====================

    companion object {
        private val TAG = MembershipUpDownFragment::class.java.canonicalName

        fun newInstance(membershipActionData: MembershipActionData): MembershipUpDownFragment {
            val fragment = MembershipUpDownFragment()
            val args = Bundle()
            // The key must match the one read in onActivityCreated.
            args.putParcelable("membership_action_data", membershipActionData)
            fragment.setArguments(args)
            return fragment
        }
    }
}
