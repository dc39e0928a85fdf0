/*
 * Lets the user pick one of a guest's packages for the current invoice and then apply or unapply
 * it. onCreateView binds the views and builds a ServiceRepository presenter around this fragment.
 * It then asks for invoice details using the guest and invoice ids held statically on
 * PaymentHomeActivity, plus the session's center id. showInvoice fills the spinner from the
 * returned package list, and the spinner's selection sets selectedPosition, which indexes that
 * same list when the apply or unapply button is clicked. The other ResultView methods turn
 * responses into snackbars on packageLlFull and toggle the progress bar, and a successful unapply
 * also leaves the screen.
 */
package com.cytevik.mpos.screens.payment.paymentpackage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.Trace;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ApiResponse;
import com.cytevik.mpos.model.GuestPackagesResponse;
import com.cytevik.mpos.model.IdNamePair2;
import com.cytevik.mpos.model.PackageUnapplyResponse;
import com.cytevik.mpos.screens.payment.PaymentHomeActivity;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CommonUtils;

import app.network2.ApiCallbacks;
import app.network2.ResultView;
import app.network2.ServiceRepository;
import payment.PaymentActivityCallback;
import resources2.Localizer;
import app.session.AppSession;

import java.util.ArrayList;
import java.util.List;

public class PaymentPackageFragment extends BaseFragment implements AdapterView.OnItemSelectedListener , ResultView, View.OnClickListener {
    /**
     * Host activity, cast in onAttach; onCreateView relies on it already being set when it shows
     * the title.
     */
    private PaymentActivityCallback callbacks;
    /**
     * Index into memberships of the spinner's current item; it stays -1 until onItemSelected runs,
     * which keeps the buttons inert.
     */
    int selectedPosition = -1;
    private ApiCallbacks presenter;
    /**
     * Display names kept in the same order as memberships, so a spinner position is also a
     * memberships index.
     */
    private List<String> membershipNames = new ArrayList<>();
    private List<IdNamePair2> memberships = new ArrayList<>();

    @BindView(R.id.spinnerLyt)
    RelativeLayout spinnerLyt;
    @BindView(R.id.spinnerMainText)
    TextView spinnerMainText;
    @BindView(R.id.spinnerSubText)
    TextView spinnerSubText;
    @BindView(R.id.spinner_view)
    Spinner spinnerView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.package_ll_full)
    RelativeLayout packageLlFull;
    @BindView(R.id.applyButton)
    TextView applyButton;
    @BindView(R.id.unApplyButton)
    TextView unApplyButton;

    @Override
    public void onClick(View view) {
        // Guards memberships.get against -1 when nothing has been selected yet. Both requests pass
        // the invoice id and the id of the package at the selected position.
        if (selectedPosition < 0) return;
        switch (view.getId()){
            case R.id.applyButton:
                presenter.fetchAppointmentStatus(requireActivity(),PaymentHomeActivity.invoiceId,memberships.get(selectedPosition).getId());
                break;
            case R.id.unApplyButton:
                presenter.fetchCustomerInfo(requireActivity(),PaymentHomeActivity.invoiceId,memberships.get(selectedPosition).getId());
                break;
        }
    }


    /**
     * Returns a new instance of {@link PaymentPackageFragment}.
     *
     */
    @Trace
    public static PaymentPackageFragment newInstance() {
        Bundle args = new Bundle();
        PaymentPackageFragment fragment = new PaymentPackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Trace
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.payment_package_fragment, container, false);
        // Must run before any bound view is touched; it fills the @BindView fields through the
        // generated binding class.
        ButterKnife.bind(this, rootView);
        presenter = new ServiceRepository(this);

        callbacks.showTitle(Localizer.getInstance().getString(R.string.packages));
        String token = AppSession.getInstance().getAccessToken();
        String guestId=PaymentHomeActivity.guestId;
        String centerId = AppSession.getInstance().getCenterId();
        String invoiceId=PaymentHomeActivity.invoiceId;
        presenter.fetchInvoiceDetails(requireActivity(), guestId, centerId, invoiceId);
        applyButton.setOnClickListener(this);
        unApplyButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement PaymentActivityCallback.
        callbacks = (PaymentActivityCallback) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Shows the chosen name in the custom header text and records the position; any real
        // position enables both buttons.
        String item = adapterView.getItemAtPosition(i).toString();
        spinnerMainText.setText(item);
        selectedPosition = i;
        updateButtonsEnabled(selectedPosition);
    }

    /**
     * Only the sign matters: -1 disables both buttons, and 0 or above enables both.
     */
    private void updateButtonsEnabled(int selectedPosition) {
        if(selectedPosition > -1){
            applyButton.setEnabled(true);
            unApplyButton.setEnabled(true);
        }else{
            applyButton.setEnabled(false);
            unApplyButton.setEnabled(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Replaces memberships and rebuilds membershipNames from it in order, so for three packages
     * positions 0 to 2 point at the same entries in both lists. A null list yields an empty
     * spinner and a count of 0, and an empty non-null list also disables the buttons. The header's
     * count text is the localized format string filled with the list size.
     */
    private void populateSpinner(final GuestPackagesResponse response) {
        memberships  = response.getGuestPackages();
        membershipNames.clear();
        if (memberships != null) {
            for(IdNamePair2 pair : memberships){
                membershipNames.add(pair.getName());
            }
        }
        if(memberships!=null && memberships.size() < 1){
            updateButtonsEnabled(-1);
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireActivity(), R.layout.simple_spinner_dropdown_item, membershipNames);
        arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        int size = memberships != null ? memberships.size() : 0;
        spinnerSubText.setText(String.format(Localizer.getInstance().getString(R.string.count_membership_available), size));
        spinnerView.setAdapter(arrayAdapter);
        spinnerView.setOnItemSelectedListener(this);
        // The whole header row opens the spinner's dropdown by forwarding the click to the hidden
        // spinner.
        spinnerLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerView.performClick();
            }
        });
    }

    @Override
    public void showInvoice(GuestPackagesResponse response) {
        populateSpinner(response);

    }

    @Override
    public void showAppointment(ApiResponse response) {
            // Only the response's package-applied flag decides the message; the screen stays open
            // either way.
            if (response.isPackageApplied()) {
            CommonUtils.showDismissSnackbar(packageLlFull, Localizer.getInstance().getString(R.string.package_applied_successfully));
        } else {
            CommonUtils.showDismissSnackbar(packageLlFull, Localizer.getInstance().getString(R.string.unable_to_apply_package));

        }
    }

    @Override
    public void showError(String message) {
        CommonUtils.showDismissSnackbar(packageLlFull, message);
    }

    @Override
    public void showLookupResult(PackageUnapplyResponse response) {
        // On success the snackbar is shown and the activity then handles back, leaving this
        // screen; on failure the user stays and can try again.
        if (response.isPackageUnapplied()) {
            CommonUtils.showDismissSnackbar(packageLlFull, Localizer.getInstance().getString(R.string.package_unapplied_successfully));
            requireActivity().onBackPressed();

        } else {
            CommonUtils.showDismissSnackbar(packageLlFull, Localizer.getInstance().getString(R.string.could_not_unapply_package));
        }
    }

    @Override
    public void setLoading(boolean visibility) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        if (visibility) progressBar.setVisibility(View.VISIBLE);
        else progressBar.setVisibility(View.GONE);
    }

}
