/*
 * Lets the cashier pick one of the guest's loyalty programs and apply or remove points on the
 * current invoice. onCreateView binds the views and has a LoyaltyPresenterImpl load programs for
 * the guest and invoice ids held in PaymentHomeActivity. The presenter answers through the
 * LoyaltyView callbacks, which fill the spinner. Three things decide whether the two action
 * buttons are enabled: the spinner selection, the pay field's amount check and the requestPending
 * flag. A click disables both buttons and sets requestPending until a response or error callback
 * clears it, so editing the amount cannot re-enable them mid-request.
 */
package com.cytevik.mpos.screens.payment.loyality;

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

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.InvoiceIdBody;
import com.cytevik.mpos.model.LoyaltyApplyResponse;
import com.cytevik.mpos.model.LoyaltyPointsRequest;
import com.cytevik.mpos.model.LoyaltyPointsSummary;
import com.cytevik.mpos.model.LoyaltyProgramResponse;
import com.cytevik.mpos.model.LoyaltyUnapplyResponse;
import com.cytevik.mpos.screens.payment.PaymentHomeActivity;
import com.cytevik.mpos.ui.custom.CustomPayTextView;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.AppUtils;
import app.session.AppSession;
import resources2.Localizer;
import loyalty.LoyaltyPresenter;
import loyalty.LoyaltyView;
import loyalty.LoyaltyPresenterImpl;
import payment.PaymentActivityCallback;

import java.util.ArrayList;
import java.util.List;

public class PaymentLoyalityFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, LoyaltyView, View.OnClickListener, CustomPayTextView.CustomPayTextListener {

    @BindView(R.id.spinnerMainText)
    TextView spinnerMainText;

    @BindView(R.id.spinnerSubText)
    TextView spinnerSubText;

    @BindView(R.id.spinnerLyt)
    RelativeLayout spinnerLyt;

    @BindView(R.id.spinner_view)
    Spinner spinnerView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.loyality_ll_full)
    RelativeLayout loyalityLlFull;

    @BindView(R.id.applyButton)
    TextView applyButton;

    @BindView(R.id.unApplyButton)
    TextView unApplyButton;

    @BindView(R.id.payCustomText)
    CustomPayTextView payCustomText;

    /**
     * Spinner labels, rebuilt in populateSpinner in the same order as loyalties, so one spinner
     * position indexes both lists.
     */
    private List<String> names = new ArrayList<>();
    private List<LoyaltyPointsSummary> loyalties = new ArrayList<>();
    private PaymentActivityCallback callback;
    private LoyaltyPresenter presenter;
    /**
     * Spinner position of the chosen program, or -1 until onItemSelected runs; onAmountValidated
     * keeps the buttons disabled while it is -1.
     */
    private int selectedIndex = -1;
    /**
     * True from a button click until a response callback or showError runs; while set,
     * onAmountValidated only disables the buttons.
     */
    private boolean requestPending;

    public PaymentLoyalityFragment() {

    }

    /**
     * Takes no arguments; the inputs come from PaymentHomeActivity's static fields and AppSession
     * instead.
     */
    public static PaymentLoyalityFragment newInstance() {

        Bundle args = new Bundle();
        PaymentLoyalityFragment fragment = new PaymentLoyalityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds the labels and adapter from a fresh load. An empty program list disables both
     * buttons through onAmountValidated(false). The subtitle shows the program count, so a
     * response with 3 programs formats count_loyality_available with 3.
     */
    private void populateSpinner(final LoyaltyProgramResponse resp) {
        loyalties = resp.getLoyaltyPrograms();
        names.clear();

        for (LoyaltyPointsSummary ips : resp.getLoyaltyPrograms()) {
            names.add(ips.getName());
        }
        if (loyalties != null && loyalties.size() < 1) {
            onAmountValidated(false);
        }
        ArrayAdapter adapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_dropdown_item, names);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        int numOfLoyalitiesAvailable = resp.getLoyaltyPrograms().size();
        spinnerSubText.setText(String.format(Localizer.getInstance().getString(R.string.count_loyality_available), Integer.valueOf(numOfLoyalitiesAvailable)));
        spinnerView.setAdapter(adapter);
        spinnerView.setOnItemSelectedListener(this);

        // Tapping the surrounding row opens the spinner's dropdown, so the whole row acts as the
        // picker.
        spinnerLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerView.performClick();
            }
        });
    }

    /**
     * selectedIndex must be a valid position in loyalties, because at -1 the get call throws.
     * intValue() drops any fraction, so an entered 12.75 sends 12 points.
     */
    private void applyLoyalty() {
        LoyaltyPointsRequest bodyDataRequest = new LoyaltyPointsRequest();
        bodyDataRequest.setInvoiceId(PaymentHomeActivity.invoiceId);
        bodyDataRequest.setProgramId(loyalties.get(selectedIndex).getId());
        bodyDataRequest.setPoints(payCustomText.getAmount().intValue());
        presenter.applyLoyaltyPoints(requireActivity(), bodyDataRequest);
    }

    private void removeLoyalty() {
        InvoiceIdBody invoiceBody = new InvoiceIdBody();
        invoiceBody.setInvoiceId(PaymentHomeActivity.invoiceId);
        presenter.removeLoyaltyPoints(requireActivity(), invoiceBody);
    }

    /**
     * Both response callbacks only end the pending state and re-enable the buttons; neither reads
     * its response body.
     */
    @Override
    public void onRemoveLoyaltyResponse(LoyaltyUnapplyResponse unapplyResponse) {
        requestPending = false;
        applyButton.setEnabled(true);
        unApplyButton.setEnabled(true);
    }

    @Override
    public void onApplyLoyaltyResponse(LoyaltyApplyResponse applyResponse) {
        requestPending = false;
        applyButton.setEnabled(true);
        unApplyButton.setEnabled(true);
    }

    /**
     * Shows the message over the root layout and ends the pending state, as the responses do, so
     * the user can retry.
     */
    @Override
    public void showError(String error) {
        requestPending = false;
        AppUtils.showDismissSnackbar(loyalityLlFull, error);
        applyButton.setEnabled(true);
        unApplyButton.setEnabled(true);
    }

    @Override
    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoyaltiesLoaded(LoyaltyProgramResponse resp) {
        populateSpinner(resp);
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * PaymentActivityCallback; onCreateView depends on callback being set here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (PaymentActivityCallback) context;
    }

    /**
     * requestPending is set and both buttons are disabled around each request, which blocks a
     * second tap until a callback clears the flag. Clicks from other views are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.applyButton:
                requestPending = true;
                applyLoyalty();
                applyButton.setEnabled(false);
                unApplyButton.setEnabled(false);
                break;
            case R.id.unApplyButton:
                requestPending = true;
                removeLoyalty();
                applyButton.setEnabled(false);
                unApplyButton.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Views must be bound before use, and the presenter must exist before loadLoyaltyPrograms,
     * whose result returns through onLoyaltiesLoaded. The pay field starts at the due amount and
     * reports its check through onAmountValidated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_loyality_fragment, container, false);
        ButterKnife.bind(this, view);
        callback.showTitle(Localizer.getInstance().getString(R.string.loyalty));
        AppSession.getInstance().getAccessToken();
        String guestId = PaymentHomeActivity.guestId;
        AppSession.getInstance().getCenterId();
        String invoiceId = PaymentHomeActivity.invoiceId;
        presenter = new LoyaltyPresenterImpl(this);
        presenter.loadLoyaltyPrograms(requireActivity(), guestId, invoiceId);
        applyButton.setOnClickListener(this);
        unApplyButton.setOnClickListener(this);
        payCustomText.setPayAmount(PaymentHomeActivity.dueAmountValue);
        payCustomText.setCustomPayTextListner(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The position is stored as selectedIndex and the buttons are offered through
     * onAmountValidated(true), which still refuses while a request is pending.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedValue = parent.getItemAtPosition(position).toString();
        spinnerMainText.setText(selectedValue);
        selectedIndex = position;
        if (position > -1) {
            onAmountValidated(true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Called by the pay field with its verdict on the amount, and also from populateSpinner and
     * onItemSelected.
     */
    @Override
    public void onAmountValidated(boolean buttonStatus) {
        // The buttons follow buttonStatus only when a selection exists in a non-empty list and no
        // request is pending. Otherwise they are always disabled.
        if (!requestPending && selectedIndex > -1 && loyalties != null && loyalties.size() > 0) {
            applyButton.setEnabled(buttonStatus);
            unApplyButton.setEnabled(buttonStatus);
        } else {
            applyButton.setEnabled(false);
            unApplyButton.setEnabled(false);
        }
    }
}
