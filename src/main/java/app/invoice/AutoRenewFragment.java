/*
 * Shows the auto-renewal options of a guest membership in a spinner and sends the chosen one.
 * onCreateView reads a SelectableOptions from the "response" argument, lists its option names and
 * preselects the option whose id matches the current selection. Pressing save opens
 * AuthenticateDialogFragment. The credentials come back through selectItem or authenticate, which
 * build a GuestMembershipUpdateRequest from the center id, the invoice_id argument, the chosen
 * option's id and price, and the credentials. That request is sent to updateMembership with the
 * guestId and membership_id arguments. Failures are reported through authenticateListener.
 */
package app.invoice;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.guest.summary.details.Authorization;
import com.cytevik.mpos.model.guest.summary.details.AutoRenewalOptions;
import com.cytevik.mpos.model.guest.summary.details.GuestMembershipUpdateRequest;
import com.cytevik.mpos.screens.bookingwizard.model.Credentials;
import com.cytevik.mpos.screens.common.AuthenticateDialogFragment;
import com.cytevik.mpos.util.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.membership.model.ApiResponse;
import app.membership.model.PriceItem;
import app.membership.model.SelectableOptions;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;
import resources2.Localizer;

/**
 * The auto-renew screen of a guest membership: the renewal options it may switch to. Saving asks
 * for a manager's user name and password (AuthenticateDialogFragment, answered through the host
 * activity into authenticate), which go with the chosen option in the membership update; on
 * success the screen closes with RESULT_OK so the details reload.
 */
public class AutoRenewFragment extends BaseFragment {

    /**
     * Used only to show messages. While it is unset, error and failure texts are not shown
     * anywhere.
     */
    private AuthenticateDialogFragment.AuthenticateListener authenticateListener;
    /**
     * Starts empty so that authenticate's bounds check holds when the "response" argument is
     * missing.
     */
    private List<PriceItem> options = new ArrayList<>();
    private Spinner optionsSpinner;
    private ProgressBar progressBar;

    public void setAuthenticateListener(AuthenticateDialogFragment.AuthenticateListener listener) {
        this.authenticateListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auto_renew, container, false);
        optionsSpinner = view.findViewById(R.id.sp_auto_renew_options);
        progressBar = view.findViewById(R.id.pb_auto_renew);
        SelectableOptions response = requireArguments().getParcelable("response");
        List<String> names = new ArrayList<>();
        // Stays 0 when no option id matches, so the first option is shown. For example, option ids
        // [3, 7, 9] with a selected id of 7 give selected = 1.
        int selected = 0;
        if (response != null) {
            options = response.getOptions();
            for (int i = 0; i < options.size(); i++) {
                names.add(options.get(i).getName());
                // Options without an id are skipped, and ids are compared with equals.
                if (response.getSelectedOption() != null && options.get(i).getId() != null
                        && options.get(i).getId().equals(response.getSelectedOption().getId())) {
                    selected = i;
                }
            }
        }
        optionsSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, names));
        optionsSpinner.setSelection(selected);
        view.findViewById(R.id.btn_auto_renew_save).setOnClickListener(v ->
                new AuthenticateDialogFragment().show(getParentFragmentManager(), "authenticate"));
        return view;
    }

    public void showProgress(boolean show) {
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Unpacks the credentials and sends the same request that authenticate builds.
     */
    public void selectItem(Credentials credentials) {
        authenticate(credentials.getUsername(), credentials.getPassword());
    }

    /**
     * Sends the chosen renewal option with the manager's credentials.
     */
    public void authenticate(String userId, String password) {
        Bundle args = requireArguments();
        GuestMembershipUpdateRequest request = new GuestMembershipUpdateRequest();
        request.setCenterId(AppSession.getInstance().getCenterId());
        request.setInvoiceId(args.getString("invoice_id"));
        // Returns -1 when nothing is selected. In that case, or when options is empty, the request
        // goes out without auto-renewal options.
        int position = optionsSpinner.getSelectedItemPosition();
        if (position >= 0 && position < options.size()) {
            AutoRenewalOptions renewal = new AutoRenewalOptions();
            renewal.setMembershipId(options.get(position).getId());
            renewal.setPrice(options.get(position).getPrice());
            request.setAutoRenewalOptions(renewal);
        }
        Authorization authorization = new Authorization();
        authorization.setUserName(userId);
        authorization.setPassword(password);
        request.setAuthorization(authorization);

        showProgress(true);
        // Bundle.getString returns null for a missing guestId, membership_id or invoice_id, and
        // that null is sent as it is.
        ApiClient2.getService().updateMembership(AppSession.getInstance().getAccessToken(), args.getString("guestId"),
                args.getString("membership_id"), request).enqueue(new BaseCallback<ApiResponse>(getContext()) {
            @Override
            protected void onSuccess(ApiResponse response) {
                // Every outcome of the call hides the progress bar before it does anything else.
                showProgress(false);
                // The result is set and the activity finished only while the fragment is still
                // attached. A success after detaching does nothing.
                if (response.isSuccess() && getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    // Falls back to the generic localized text when the response has no message
                    // object.
                    showMessage(response.getMessage() != null ? response.getMessage().getErrorMessage()
                            : Localizer.getInstance().getString(R.string.something_went_wrong));
                }
            }

            @Override
            protected void onError(Throwable throwable) {
                showProgress(false);
                showMessage(Localizer.getInstance().getString(R.string.something_went_wrong));
            }

            @Override
            protected void onApiError(ApiError error) {
                // Shows the API error's own message instead of the generic text.
                showProgress(false);
                showMessage(error.getMessage());
            }
        });
    }

    private void showMessage(String message) {
        if (authenticateListener != null) {
            authenticateListener.showMessage(message);
        }
    }
}
