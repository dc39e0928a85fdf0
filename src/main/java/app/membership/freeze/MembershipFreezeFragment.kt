/*
 * Runs a freeze or unfreeze request for one guest membership, using the action data it is created
 * with. onActivityCreated reads that data and chooses the mode. For action 4 it hides the freeze
 * fields and wires an unfreeze call. Otherwise it fills the reason list and asks the server for
 * freeze details with no start date. Choosing a start date asks again with that date, which fills
 * the end dates and the fee. Both modes submit through send, which either shows success and
 * finishes the activity or shows the error.
 */
package app.membership.freeze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.textfield.TextInputEditText
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.guestmembership.MembershipActionsActivity
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import app.membership.api.FreezeDetails
import app.membership.api.FreezeDetailsResponse
import app.membership.api.MembershipActionData
import app.membership.api.MembershipActionResponse
import app.membership.api.MembershipFreezeRequestModel
import app.helpers.hide
import app.common.dialog.showErrorDialog
import app.common.dialog.showSimpleErrorDialog
import app.common.model.SpinnerItem
import app.network.ApiClient2
import app.network.ApiError
import app.network.BaseCallback
import app.session.AppSession
import app.ui.base.BaseFragment
import norvato.SpinnerAdapter2
import resources2.Localizer
import retrofit2.Call

/**
 * Freezes a guest's membership (action 3) or ends its freeze (action 4). For a freeze, the server's
 * freeze details give the possible start dates and, for the chosen start, the possible end dates
 * and the fee.
 */
class MembershipFreezeFragment : BaseFragment() {
    companion object {
        /**
         * Stores the action data under the key that onActivityCreated reads. A fragment made
         * without this method has null action data and falls into freeze mode with null ids.
         */
        fun newInstance(membershipActionData: MembershipActionData): MembershipFreezeFragment {
            val fragment = MembershipFreezeFragment()
            val bundle = Bundle()
            bundle.putParcelable("membership_action_data", membershipActionData)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var actionData: MembershipActionData? = null
    private var freezeDetails: FreezeDetails? = null
    /**
     * These lists are kept beside the spinners because a spinner only gives a position. The
     * position indexes these lists to recover the raw server date.
     */
    private var startDates: List<String> = emptyList()
    private var endDates: List<String> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fitness_membership_freeze, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        actionData = arguments?.getParcelable("membership_action_data")
        val submit = requireView().findViewById<ZenButton>(R.id.freeze_submit_button)!!
        // Any action other than 4, including a missing one, is treated as a freeze.
        if (actionData?.action == 4) {
            requireView().findViewById<View>(R.id.freeze_fields)!!.hide()
            submit.text = Localizer.get().getString(R.string.unfreeze)
            submit.setOnClickListener { send(unfreezeCall(), R.string.membership_unfrozen_successfully) }
        } else {
            submit.text = Localizer.get().getString(R.string.freeze)
            submit.setOnClickListener { send(freezeCall(), R.string.membership_frozen_successfully) }
            bindReasons()
            loadFreezeDetails(null)
        }
    }

    private fun bindReasons() {
        // A reason without a center id gets -1, which freezeCall later sends as a null id. A
        // reason without a name shows an empty label.
        val reasons = actionData?.freezeReasons.orEmpty()
            .map { SpinnerItem(it.name ?: "", it.freezeReasonCenterId ?: -1) }
        requireView().findViewById<AppCompatSpinner>(R.id.freeze_reason_spinner)!!.adapter =
            SpinnerAdapter2(requireContext(), reasons)
    }

    /**
     * Without a start date the details list the possible start dates; with one they hold its end
     * dates and fee.
     */
    private fun loadFreezeDetails(freezeDate: String?) {
        showActivityProgress(true)
        ApiClient2.getService().getMembershipFreezeDetails(
            AppSession.getInstance().accessToken, actionData?.guestId, actionData?.membershipId, freezeDate, null
        ).enqueue(object : BaseCallback<FreezeDetailsResponse>(requireContext()) {
            override fun onSuccess(response: FreezeDetailsResponse?) {
                showActivityProgress(false)
                // An error in the body is shown, and the earlier dates and fee stay in place.
                if (response?.error != null) {
                    requireActivity().showSimpleErrorDialog(message = response.error!!.message ?: "")
                    return
                }
                freezeDetails = response?.freezeDetails
                // One request serves both steps. The first call, with a null start date, binds the
                // start dates. Any later call binds the end dates and fee for the date it sent.
                if (freezeDate == null) bindStartDates() else bindEndDates()
            }

            override fun onApiError(apiError: ApiError?) {
                showActivityProgress(false)
                requireActivity().showSimpleErrorDialog(
                    message = apiError?.message ?: Localizer.get().getString(R.string.something_went_wrong)
                )
            }

            override fun onError(t: Throwable?) {
                showActivityProgress(false)
                requireActivity().showSimpleErrorDialog(message = t?.message ?: Localizer.get().getString(R.string.something_went_wrong))
            }
        })
    }

    private fun bindStartDates() {
        startDates = freezeDetails?.getFreezeStartDates().orEmpty()
        val spinner = requireView().findViewById<AppCompatSpinner>(R.id.freeze_start_spinner)!!
        spinner.adapter = SpinnerAdapter2(requireContext(), startDates.map { dateItem(it) })
        // Each new start-date selection sends a fresh details request for that date, and its reply
        // replaces the end dates and fee.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                loadFreezeDetails(startDates[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun bindEndDates() {
        // The end-date list and fee always come from the latest reply. A missing fee shows as
        // zero.
        endDates = freezeDetails?.getUnfreezeDate().orEmpty()
        requireView().findViewById<AppCompatSpinner>(R.id.freeze_end_spinner)!!.adapter =
            SpinnerAdapter2(requireContext(), endDates.map { dateItem(it) })
        requireView().findViewById<CustomTextView>(R.id.freeze_fee_text)!!.text =
            MembershipHelper.formatPrice(freezeDetails?.getFreezeFee() ?: 0.0)
    }

    /**
     * The label is the formatted date, or the raw string when formatting returns null. The raw
     * date is kept as the item id so it can be sent back unchanged.
     */
    private fun dateItem(date: String) = SpinnerItem(MembershipHelper.formatIsoDate(date) ?: date, date)

    private fun freezeCall(): Call<MembershipActionResponse>? {
        // Positions are read when the button is tapped. A spinner with an empty list reports an
        // invalid position, which the index check below turns into a null call.
        val start = requireView().findViewById<AppCompatSpinner>(R.id.freeze_start_spinner)!!.selectedItemPosition
        val end = requireView().findViewById<AppCompatSpinner>(R.id.freeze_end_spinner)!!.selectedItemPosition
        val reason = requireView().findViewById<AppCompatSpinner>(R.id.freeze_reason_spinner)!!.selectedItem as? SpinnerItem
        // Both dates must be chosen before a freeze can be sent.
        if (start !in startDates.indices || end !in endDates.indices) return null
        // The fee is the last fee received, converted to a float. A reason id of -1, or an id that
        // is not an Int, is sent as null.
        val request = MembershipFreezeRequestModel(
            startDate = startDates[start],
            endDate = endDates[end],
            fee = freezeDetails?.getFreezeFee()?.toFloat(),
            freezeReasonCenterId = (reason?.id as? Int)?.takeIf { it >= 0 },
            comments = requireView().findViewById<TextInputEditText>(R.id.freeze_comments)!!.text?.toString()
        )
        return ApiClient2.getService().freezeMembership(
            AppSession.getInstance().accessToken, actionData?.guestId, actionData?.membershipId, request
        )
    }

    private fun unfreezeCall(): Call<MembershipActionResponse> = ApiClient2.getService().unfreezeMembership(
        AppSession.getInstance().accessToken, actionData?.guestId, actionData?.membershipId
    )

    private fun send(call: Call<MembershipActionResponse>?, successMessage: Int) {
        // A null call means a freeze was tapped before both dates were available. The generic
        // error is shown and nothing is sent.
        if (call == null) {
            requireActivity().showSimpleErrorDialog(message = Localizer.get().getString(R.string.something_went_wrong))
            return
        }
        showActivityProgress(true)
        call.enqueue(object : BaseCallback<MembershipActionResponse>(requireContext()) {
            override fun onSuccess(result: MembershipActionResponse?) {
                showActivityProgress(false)
                if (result?.error == null) {
                    requireActivity().showErrorDialog(
                        Localizer.get().getString(R.string.success),
                        message = Localizer.get().getString(successMessage)
                    ) {
                        // RESULT_OK tells the launching screen that the membership changed.
                        requireActivity().setResult(AppCompatActivity.RESULT_OK)
                        // Runs inside the dialog's callback, so the activity stays open until that
                        // callback fires.
                        requireActivity().finish()
                    }
                } else {
                    requireActivity().showSimpleErrorDialog(message = result.error!!.message ?: "")
                }
            }

            override fun onApiError(apiError: ApiError?) {
                showActivityProgress(false)
                requireActivity().showSimpleErrorDialog(
                    message = apiError?.message ?: Localizer.get().getString(R.string.something_went_wrong)
                )
            }

            override fun onError(t: Throwable?) {
                showActivityProgress(false)
                requireActivity().showSimpleErrorDialog(message = t?.message ?: Localizer.get().getString(R.string.something_went_wrong))
            }
        })
    }

    /**
     * Progress only shows when the host is a MembershipActionsActivity. Under any other activity
     * these calls do nothing.
     */
    private fun showActivityProgress(show: Boolean) {
        (activity as? MembershipActionsActivity)?.showProgress(show)
    }
}
