/*
 * Shows a form for waiving a membership's upcoming collections and sends the waive request to the
 * server. newInstance puts the action data into the arguments, and onActivityCreated reads it back
 * before bindMembershipDetails fills the info texts, the service-credit checkbox and the
 * waive-type spinner. The start button goes through onSubmitClick to submitWaive. submitWaive
 * fills the shared waiveRequest and enqueues the API call. Its callbacks show a result dialog, and
 * on success the host activity finishes with RESULT_OK. The progress indicator lives in the host
 * activity and is toggled only when that host is MembershipActionsActivity.
 */
package app.membership.freeze

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.textfield.TextInputEditText
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.guestmembership.MembershipActionsActivity
import com.cytevik.mpos.model.enums.ItemStatus
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import com.cytevik.mpos.ui.custom.ZenCheckBox
import com.cytevik.mpos.util.DateUtils
import app.membership.api.MembershipActionData
import app.membership.api.MembershipActionResponse
import app.membership.api.MembershipWaiveRequestModel
import app.helpers.InvoiceMessageHelper
import app.helpers.SettingsStore
import app.helpers.ToastHelper
import app.helpers.hide
import app.helpers.show
import app.helpers.nonBlankOrNull
import app.common.dialog.showErrorDialog
import app.common.dialog.showSimpleErrorDialog
import app.common.model.SpinnerItem
import app.network.ApiClient2
import app.network.ApiError
import app.network.BaseCallback
import app.session.AppSession
import app.ui.base.BaseFragment
import com.cytevik.mpos.util.StringUtils
import norvato.SpinnerAdapter2
import resources2.Localizer
import java.util.Calendar

class MembershipWaiveFragment : BaseFragment() {
    companion object {
        /**
         * The bundle key must match the one read in onActivityCreated, or actionData will come
         * back null.
         */
        fun newInstance(membershipActionData: MembershipActionData): MembershipWaiveFragment {
            val fragment = MembershipWaiveFragment()
            val bundle = Bundle()
            bundle.putParcelable("membership_action_data", membershipActionData)
            fragment.arguments = bundle
            return fragment
        }

        private var TAG: String? = MembershipWaiveFragment::class.java.canonicalName
    }


    private var actionData: MembershipActionData? = null
    /**
     * One request object is reused for every submission, and each submit overwrites its count,
     * type and credit flag before sending.
     */
    private val waiveRequest = MembershipWaiveRequestModel()

    private val today: Calendar = DateUtils.getNowCalendar()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_fitness_membership_waive, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no arguments, actionData is null, so the counts show 0 and the collection-date
        // notice stays hidden.
        actionData = arguments?.getParcelable("membership_action_data")

        bindMembershipDetails()
    }

    private fun bindMembershipDetails() {
        val membershipDetails = actionData?.guestMembershipDetails
        val membershipFreeze = membershipDetails?.membershipFreeze
        val recurringPaymentDetails = membershipFreeze?.recurringPaymentDetails

        // A blank date string counts as missing, so it hides the notice the same way a null date
        // does.
        val nextCollectionDate = actionData?.guestMembership?.nextCollectionDate?.nonBlankOrNull()
        val date = DateUtils.parseDate(
            nextCollectionDate,
            "yyyy-MM-dd'T'HH:mm:ss"
        )
        // The notice text is set even when the view ends up hidden.
        val saleOfMembership = requireView().findViewById<CustomTextView>(R.id.txtWaiveCollectionDateInfo)
        saleOfMembership.text = Localizer.get().getFormattedString(
            R.string.sale_of_membership_not_waived,
            DateUtils.formatDate(date, "MMM dd, yyyy")
        )

        // Recurring payment statuses 4 and 12 hide the next collection date notice
        val status = recurringPaymentDetails?.status
        // The notice shows only for an inactive membership that has a next collection date. A null
        // recurring status passes the status check, so with status null and a date present on an
        // inactive item, the notice is shown.
        if (membershipDetails?.itemStatus == ItemStatus.InActive.type &&
            nextCollectionDate != null && status != 4 && status != 12
        ) {
            saleOfMembership.show()
        } else {
            saleOfMembership.hide()
        }

        // Missing recurring payment details show a count of 0 rather than failing.
        requireView().findViewById<CustomTextView>(R.id.cm_waive_count_to_be_waived)!!.text =
            Localizer.get().getFormattedString(R.string.collections_to_be_waived, recurringPaymentDetails?.waiveImpending ?: 0)
        requireView().findViewById<CustomTextView>(R.id.txtWaiveAnnualCollectionCountInfo)!!.text =
            Localizer.get().getFormattedString(R.string.annual_collections_to_be_waived, recurringPaymentDetails?.annualWaiveImpending ?: 0)

        val waiveFutureAnnual = requireView().findViewById<ZenCheckBox>(R.id.cm_waive_award_service_credit)
        val defaultWaiveType = SettingsStore.accountSettings?.memberships?.defaultWaiveType
        // The checkbox is checked only when the account setting is exactly 1. A null or any other
        // value leaves it unchecked.
        waiveFutureAnnual.setChecked(defaultWaiveType == 1)
        requireView().findViewById<ZenButton>(R.id.cm_start_button)!!
            .setOnClickListener { onSubmitClick(it) }

        // The spinner position doubles as the waive type. Position 0 always means recurring
        // collections, and position 1 exists only when the membership is eligible for redemption.
        val spinnerItems = mutableListOf<SpinnerItem>()
        spinnerItems.add(SpinnerItem(Localizer.get().getString(R.string.waive_recurring_collections), 0))

        val isRedeem = InvoiceMessageHelper.isEligibleForRedemption(membershipDetails)
        if (isRedeem) {
            requireView().findViewById<CustomTextView>(R.id.txtWaiveAnnualCollectionCountInfo)!!.show()
            spinnerItems.add(SpinnerItem(Localizer.get().getString(R.string.waive_annual_collections), 1))
        }
        val spinner = requireView().findViewById<AppCompatSpinner>(R.id.cm_spinner)
        spinner.adapter = SpinnerAdapter2(requireContext(), spinnerItems)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Choosing the annual option clears and disables the service-credit checkbox.
                // Switching back to recurring enables it again but leaves it unchecked.
                val futureWaive = isRedeem && position == 1
                if (futureWaive) {
                    requireView().findViewById<ZenCheckBox>(R.id.cm_waive_award_service_credit)!!.setChecked(false)
                }
                requireView().findViewById<ZenCheckBox>(R.id.cm_waive_award_service_credit)!!.isEnabled = !futureWaive
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    }

    private fun onSubmitClick(view: View) {
        val spinner = requireView().findViewById<AppCompatSpinner>(R.id.cm_spinner)
        // Position 1 is the annual waive option, present only when eligible
        val waiveCountType = if (spinner.selectedItemPosition == 1) {
            1
        } else {
            0
        }
        submitWaive(waiveCountType)

    }

    private fun submitWaive(waiveCountType: Int) {
        val token = AppSession.getInstance().accessToken
        val guestId = actionData?.guestId
        val membershipId = actionData?.membershipId
        val waiveFormCount = requireView().findViewById<TextInputEditText>(R.id.cm_waive_form_count)

        // An empty count stops the submit before any progress indicator or network call starts.
        if (TextUtils.isEmpty(waiveFormCount.text)) {
            ToastHelper
                .showShortToast(requireContext(), Localizer.get().getString(R.string.enter_valid_waive_collection))
            return
        }

        // The count is parsed from the raw field text, so the field's input type decides what can
        // reach this line.
        waiveRequest.waiveCollectionCount = StringUtils.toInteger(waiveFormCount.text.toString())
        // An annual waive sends a null credit flag, while a recurring waive sends the checkbox
        // state. For example, recurring with the box ticked sends type 0 and credits true.
        if (waiveCountType == 1) {
            waiveRequest.waiveCountType = 1
            waiveRequest.awardServiceCredits = null
        } else {
            waiveRequest.waiveCountType = 0
            waiveRequest.awardServiceCredits = requireView().findViewById<ZenCheckBox>(R.id.cm_waive_award_service_credit)!!.isChecked
        }
        // Progress is shown before enqueueing, and each callback branch below turns it off again.
        showActivityProgress(true)

        val call = ApiClient2.getService().waiveMembership(token, guestId, membershipId, waiveRequest)
        call.enqueue(object : BaseCallback<MembershipActionResponse>(requireContext()) {
            override fun onSuccess(result: MembershipActionResponse?) {
                showActivityProgress(false)
                // A response only counts as success when its error field is null. Otherwise the
                // server's error message is shown and the screen stays open.
                if (result?.error == null) {
                    activity?.let { activity ->
                        activity.showErrorDialog(
                            Localizer.get().getString(R.string.success),

                            message = Localizer.get().getString(R.string.membership_waive_added_successfully)
                        ) {
                            // Closing the success dialog reports RESULT_OK to the launching
                            // activity and closes this screen.
                            requireActivity().setResult(AppCompatActivity.RESULT_OK)
                            requireActivity().finish()
                        }
                    }
                } else {
                    requireActivity().showSimpleErrorDialog(message = result.error!!.message)
                }
            }

            // Falls back to a generic message when the API error or its message is null.
            override fun onApiError(apiError: ApiError?) {
                requireActivity().showSimpleErrorDialog(
                    message = apiError?.message ?: Localizer.get().getString(R.string.something_went_wrong)
                )
                showActivityProgress(false)
            }

            // Covers failures where no usable response arrived. The message falls back the same
            // way, and the stack trace is printed.
            override fun onError(t: Throwable?) {
                requireActivity().showSimpleErrorDialog(message = t?.message ?: Localizer.get().getString(R.string.something_went_wrong))
                showActivityProgress(false)
                t?.printStackTrace()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any running indicator when the view goes away, so a request still in flight does
        // not leave it on screen. Exceptions here are caught and printed so teardown still
        // completes.
        try {
            showActivityProgress(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showActivityProgress(show: Boolean) {
        // Inside any other host activity this does nothing, so no progress is shown at all.
        if (activity is MembershipActionsActivity) {
            (activity as MembershipActionsActivity).showProgress(show)
        }
    }
}
