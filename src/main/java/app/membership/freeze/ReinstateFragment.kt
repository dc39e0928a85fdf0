/*
 * Lets the user schedule the reinstatement of a membership and sends it to the reinstate API.
 * onActivityCreated reads the MembershipActionData argument and pre-fills the scheduled payment
 * date with the day after the later of today and the freeze start date, and the time with 09:00
 * AM. The expiry field is shown only when the freeze details carry an end date. The pickers write
 * display strings ("MMM dd, yyyy", "hh:mm a") into the text fields, and submitReinstate reads them
 * back and converts them with MembershipHelper into one request model before enqueueing the call.
 * On success the host activity finishes with RESULT_OK, and progress is shown through
 * MembershipActionsActivity.
 */
package app.membership.freeze

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.guestmembership.MembershipActionsActivity
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import com.cytevik.mpos.util.DateUtils
import app.common.dialog.showErrorDialog
import app.common.dialog.showSimpleErrorDialog
import app.helpers.ToastHelper
import app.helpers.hide
import app.helpers.nonBlankOrNull
import resources2.Localizer
import app.membership.freeze.MembershipHelper.parseTimeToMinutes
import app.membership.freeze.MembershipHelper.toApiDate
import app.membership.api.MembershipActionData
import app.membership.api.MembershipActionResponse
import app.membership.api.MembershipReinstateRequestModel
import app.network.ApiClient2
import app.network.ApiError
import app.network.BaseCallback
import retrofit2.Call
import app.session.AppSession
import app.ui.base.BaseFragment
import java.util.Calendar

class ReinstateFragment : BaseFragment() {

    private var actionData: MembershipActionData? = null
    /**
     * One request model per fragment; each submit overwrites its three fields before the call, so
     * a retry after an error sends the current field values.
     */
    private val paymentInfo = MembershipReinstateRequestModel()
    /**
     * Captured once at construction; it is the initial selection of both date pickers and the time
     * picker, and the floor for the expiry picker.
     */
    private val today = DateUtils.getNowCalendar()

    companion object {
        private val TAG = ReinstateFragment::class.java.canonicalName

        // The bundle key must match the one read in onActivityCreated; it is also the intent extra
        // key used by MembershipHelper.startMembershipActions.
        fun newInstance(membershipActionData: MembershipActionData): ReinstateFragment {
            val fragment = ReinstateFragment()
            val args = Bundle()
            args.putParcelable("membership_action_data", membershipActionData)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fitness_membership_reinstate, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        // Stays null when no argument was passed; every later read goes through safe calls, so the
        // screen still builds with empty defaults.
        actionData = args?.getParcelable("membership_action_data")

        // Payment due date is the later of today and the start date
        val paymentDueDate = DateUtils.formatCalendar(today, "yyyy-MM-dd'T'HH:mm:ss")
        val guestDetails = actionData?.guestMembershipDetails?.membershipFreeze
        val startDate = guestDetails?.startDate?.nonBlankOrNull()
        // Both strings use the same zero-padded "yyyy-MM-dd'T'HH:mm:ss" pattern, so comparing them
        // as text orders them the same as comparing the instants. A start date in the future
        // therefore wins over today.
        val effectivePaymentDueDate = if (paymentDueDate != null && startDate != null) {
            if (startDate > paymentDueDate) startDate else paymentDueDate
        } else {
            paymentDueDate
        }

        // Default scheduled payment date is the day after the payment due date
        val tomorrow = Calendar.getInstance()
        // The chosen due date is parsed back into a Calendar so that one day can be added; a month
        // or year boundary rolls over through Calendar.add.
        tomorrow.time = DateUtils.parseDate(effectivePaymentDueDate, "yyyy-MM-dd'T'HH:mm:ss")
        tomorrow.add(Calendar.DATE, 1)

        // Hide ReinstateExpiryLayout if expiry date is null
        val reinstateExpiryLayout = requireView().findViewById<TextInputLayout>(R.id.reinstateExpiryLayout)
        val expiryDate = guestDetails?.endDate?.nonBlankOrNull()
        // GONE rather than INVISIBLE, so the layout collapses; the expiry text then stays blank
        // and submitReinstate sends a null expiry.
        reinstateExpiryLayout.visibility = if (expiryDate != null) View.VISIBLE else View.GONE

        // The listener receives a zero-based month, which MembershipHelper.formatDate passes
        // straight to Calendar.set.
        val nextPaymentDatePicker = DatePickerDialog(
            requireActivity(),
            { _, year, monthOfYear, dayOfMonth ->
                onNextPaymentDateSet(this, year, monthOfYear, dayOfMonth)
            },
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        )
        // Earliest selectable date is the start date
        nextPaymentDatePicker.datePicker.minDate = DateUtils.parseDate(startDate, "yyyy-MM-dd'T'HH:mm:ss").time
        requireView().findViewById<TextInputEditText>(R.id.etScheduledPaymentDate)!!.setOnClickListener { v ->
            showNextPaymentDatePicker(nextPaymentDatePicker, v)
        }

        // The final false selects a 12-hour clock, matching the "hh:mm a" format that formatTime
        // writes and parseTimeToMinutes reads.
        val nextPaymentTimePicker = TimePickerDialog(
            requireActivity(),
            { _, hourOfDay, minute ->
                onNextPaymentTimeSet(this, hourOfDay, minute)
            },
            today.get(Calendar.HOUR_OF_DAY), today.get(Calendar.MINUTE), false
        )
        requireView().findViewById<TextInputEditText>(R.id.etScheduledPaymentTime)!!.setOnClickListener { v ->
            showNextPaymentTimePicker(nextPaymentTimePicker, v)
        }

        // Set ScheduledPaymentDate to the day after the payment due date
        requireView().findViewById<TextInputEditText>(R.id.etScheduledPaymentDate)!!.setText(DateUtils.formatCalendar(tomorrow, "MMM dd, yyyy"))
        // Set ScheduledPaymentTime to 09:00 AM
        requireView().findViewById<TextInputEditText>(R.id.etScheduledPaymentTime)!!.setText("09:00 AM")

        val expiryDatePicker = DatePickerDialog(
            requireActivity(),
            { _, year, monthOfYear, dayOfMonth ->
                onExpiryDateSet(this, year, monthOfYear, dayOfMonth)
            },
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        )
        // Expiry cannot be picked before today's date, as captured in the today field.
        expiryDatePicker.datePicker.minDate = today.time.time
        requireView().findViewById<TextInputEditText>(R.id.etReinstateExpiryDate)!!.setOnClickListener { v ->
            showExpiryDatePicker(expiryDatePicker, v)
        }

        // Recurring payment count label is hidden
        val hiddenView = requireView().findViewById<CustomTextView>(R.id.txtNoOfRecurringPayment)
        hiddenView.hide()
        hiddenView.append("3")

        // Reinstate flow: submit reinstate API
        val accessKey = AppSession.getInstance().accessToken
        val guestId = actionData?.membershipId
        val membershipId = actionData?.guestId

        // Submit reads the field values at click time, not the values pre-filled here.
        requireView().findViewById<ZenButton>(R.id.btnSubmit)!!.setOnClickListener { v ->
            submitReinstate(this, accessKey, membershipId, guestId, v)
        }
        // Cancel closes the screen
        requireView().findViewById<ZenButton>(R.id.btnCancel)!!.setOnClickListener { v ->
            onCancelClicked(this, v)
        }
    }

    /**
     * The fragment is passed explicitly, and its view is looked up again on every callback rather
     * than held in a field.
     */
    private fun onNextPaymentDateSet(fragment: ReinstateFragment, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val etPaymentDate = fragment.requireView().findViewById<TextInputEditText>(R.id.etScheduledPaymentDate)
        etPaymentDate.setText(MembershipHelper.formatDate(year, monthOfYear, dayOfMonth))
    }

    private fun showNextPaymentDatePicker(nextPaymentDatePicker: DatePickerDialog, v: View) {
        nextPaymentDatePicker.show()
    }

    private fun onNextPaymentTimeSet(fragment: ReinstateFragment, hourOfDay: Int, minute: Int) {
        val etPaymentTime = fragment.requireView().findViewById<TextInputEditText>(R.id.etScheduledPaymentTime)
        etPaymentTime.setText(MembershipHelper.formatTime(hourOfDay, minute))
    }

    private fun showNextPaymentTimePicker(nextPaymentTimePicker: TimePickerDialog, v: View) {
        nextPaymentTimePicker.show()
    }

    private fun onExpiryDateSet(fragment: ReinstateFragment, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val etExpiryDate = fragment.requireView().findViewById<TextInputEditText>(R.id.etReinstateExpiryDate)
        etExpiryDate.setText(MembershipHelper.formatDate(year, monthOfYear, dayOfMonth))
    }

    private fun showExpiryDatePicker(expiryDatePicker: DatePickerDialog, v: View) {
        expiryDatePicker.show()
    }

    /**
     * Submits the Reinstate request with scheduledPaymentDate, scheduledPaymentTime, and reInstateExpiryDate.
     * Only validates ReinstateScheduledPaymentDate and ReinstateScheduledPaymentTime as mandatory fields.
     */
    private fun submitReinstate(fragment: ReinstateFragment, accessKey: String?, membershipId: String?, guestId: String?, v: View) {
        // Validate ScheduledPaymentDate - mandatory field
        val rawNextPaymentDate = fragment.requireView().findViewById<TextInputEditText>(R.id.etScheduledPaymentDate)!!.text
        // An empty date stops the submit with a toast before any request model field is changed or
        // a network call is made.
        if (TextUtils.isEmpty(rawNextPaymentDate)) {
            ToastHelper.showShortToast(fragment.requireContext(), Localizer.get().getString(R.string.enter_valid_scheduled_payment_date))
            return
        }

        // Validate scheduledPaymentTime - mandatory field
        val rawNextPaymentTime = fragment.requireView().findViewById<TextInputEditText>(R.id.etScheduledPaymentTime)!!.text
        // The time is checked the same way; the expiry date has no such check because it is
        // optional.
        if (TextUtils.isEmpty(rawNextPaymentTime)) {
            ToastHelper.showShortToast(fragment.requireContext(), Localizer.get().getString(R.string.enter_valid_scheduled_payment_time))
            return
        }

        val rawExpiryDate = fragment.requireView().findViewById<TextInputEditText>(R.id.etReinstateExpiryDate)!!.text.toString()

        // map ReinstateScheduledPaymentDate to scheduledPaymentDate
        fragment.paymentInfo.scheduledPaymentDate = rawNextPaymentDate.toString().toApiDate()
        // map ReinstateScheduledPaymentTime to scheduledPaymentTime (convert time string to minutes)
        fragment.paymentInfo.scheduledPaymentTime = rawNextPaymentTime?.toString()?.nonBlankOrNull()?.parseTimeToMinutes()
        // map ReinstateExpiryDate to reInstateExpiryDate
        fragment.paymentInfo.reinstateExpiryDate = rawExpiryDate?.nonBlankOrNull()?.toApiDate()

        // The spinner is shown before the call is enqueued; each of the three callback paths hides
        // it again.
        fragment.showProgress3(true)
        val call: Call<MembershipActionResponse> = ApiClient2.getService().reinstateMembership(accessKey, membershipId, guestId, fragment.paymentInfo)
        call.enqueue(object : BaseCallback<MembershipActionResponse>(fragment.requireContext()) {
            override fun onSuccess(response: MembershipActionResponse?) {
                fragment.showProgress3(false)
                // Success means the response body carries no error object. A response with an
                // error goes to the else branch and shows that error's message.
                if (response?.error == null) {
                    val hostActivity = fragment.activity
                    // If the fragment is already detached, no dialog is shown and the activity
                    // result is not set.
                    if (hostActivity != null) {
                        hostActivity.showErrorDialog(Localizer.get().getString(R.string.success), Localizer.get().getString(R.string.membership_reinstated_successfully)) {
                            // RESULT_OK is set only after the user dismisses the success dialog.
                            // It goes back to the caller that started MembershipActionsActivity
                            // with request code 102 in MembershipHelper.
                            fragment.requireActivity().setResult(Activity.RESULT_OK)
                            fragment.requireActivity().finish()
                        }
                    }
                } else {
                    fragment.activity?.showSimpleErrorDialog(
                        message = response.error!!.message
                    )
                }
            }

            override fun onApiError(apiError: ApiError?) {
                // The server-supplied message is preferred, with a localized generic message as
                // the fallback; onError at 448 follows the same rule with the exception message.
                val errorMsg =
                    apiError?.message ?: Localizer.get().getString(R.string.something_went_wrong)
                fragment.activity?.showSimpleErrorDialog(message = errorMsg)
                fragment.showProgress3(false)
            }

            override fun onError(e: Throwable?) {
                val errorMsg =
                    e?.message ?: Localizer.get().getString(R.string.something_went_wrong)
                fragment.activity?.showSimpleErrorDialog(message = errorMsg)
                fragment.showProgress3(false)
                e?.printStackTrace()
            }
        })
    }

    /**
     * Finishes without setting a result, so the caller receives the activity's default result.
     */
    private fun onCancelClicked(fragment: ReinstateFragment, v: View) {
        fragment.requireActivity().finish()
    }

    /**
     * Does nothing when the host is not a MembershipActionsActivity.
     */
    private fun showProgress3(visible: Boolean) {
        (activity as? MembershipActionsActivity)?.showProgress(visible)
    }

    /**
     * Hides the spinner when the view goes away mid-request, so it does not stay visible on the
     * host. Any exception thrown by the host while hiding it is logged and ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            showProgress3(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
