/*
 * Lets the user pay part of the current invoice with one of the custom payment types that the
 * presenter loads from the server. When the view is created, the presenter is asked for the types,
 * the response fills a spinner, and the chosen position is kept in selectedIndex. The amount field
 * starts at the due amount held in PaymentHomeActivity's static fields, which also supply the tip
 * and invoice id. Pressing the pay button sends a CustomPaymentRequest and disables the button
 * until onCustomPaymentAdded or showMessage runs. On success, the updated invoice goes to the host
 * activity and the screen is popped.
 */
package com.cytevik.mpos.screens.payment.custom;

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

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CustomPayment;
import com.cytevik.mpos.model.CustomPaymentRequest;
import com.cytevik.mpos.model.GetCustomPaymentDataResponseModel;
import com.cytevik.mpos.model.InvoicePaymentResponse;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.screens.payment.PaymentHomeActivity;
import com.cytevik.mpos.ui.custom.CustomPayTextView;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CommonUtils;

import app.session.AppSession;
import payment.PaymentActivityCallback;
import custompayment.CustomPaymentPresenter;
import custompayment.CustomPaymentPresenterImpl;
import custompayment.CustomPaymentView;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callback and as the listener for spinner selection, the pay
 * button and amount validation, so all of these land on the main fragment state below.
 */
public class PaymentCustomFragment extends BaseFragment implements AdapterView.OnItemSelectedListener,
        CustomPaymentView, View.OnClickListener, CustomPayTextView.CustomPayTextListener {

    @BindView(R.id.spinnerMainText)
    TextView spinnerMainText;

    @BindView(R.id.spinnerSubText)
    TextView spinnerSubText;

    @BindView(R.id.spinnerLyt)
    RelativeLayout spinnerLyt;

    @BindView(R.id.spinnerLytcard)
    CardView spinnerLytcard;

    @BindView(R.id.spinner_view)
    Spinner spinnerView;

    @BindView(R.id.cash_btn)
    CustomTextView cashBtn;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.payAmount)
    CustomPayTextView payAmount;

    @BindView(R.id.custom_pay_full)
    RelativeLayout customPayFull;

    /**
     * A value of -1 means no type has been chosen yet; onAmountValidated relies on that to keep
     * the pay button disabled.
     */
    int selectedIndex = -1;

    /**
     * Replaced on each load; index i here matches index i in optionNames and spinner position i,
     * because both lists are built from the same response in the same order.
     */
    List<CustomPayment> paymentOptions = new ArrayList<>();

    List<String> optionNames = new ArrayList<>();

    /**
     * Assigned in onAttach, which runs before onCreateView uses it.
     */
    private PaymentActivityCallback listener;

    private CustomPaymentPresenter presenter;


    /**
     * Passes an empty argument bundle; all inputs come from PaymentHomeActivity statics and the
     * session instead.
     */
    public static PaymentCustomFragment newInstance() {
        Bundle args = new Bundle();
        PaymentCustomFragment fragment = new PaymentCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View mView = inflater.inflate(R.layout.payment_custom_fragment, container, false);
        // Fills every @BindView field, so it must run before any of those fields is touched below.
        ButterKnife.bind(this, mView);

        listener.showTitle(Localizer.getInstance().getString(R.string.custom));

        // A new presenter is made each time the view is created, with this fragment as its
        // callback.
        presenter = new CustomPaymentPresenterImpl(this);

        AppSession.getInstance().getAccessToken();

        // Results return through setLoading, onCustomPaymentsLoaded or showMessage.
        presenter.loadCustomPayments(getContext());

        cashBtn.setOnClickListener(this);

        // Prefills the due amount; the field reports validity changes back through
        // onAmountValidated.
        payAmount.setPayAmount(PaymentHomeActivity.dueAmountValue);
        payAmount.setCustomPayTextListner(this);

        return mView;
    }

    /**
     * Builds the request from the entered amount, the invoice tip, the session's cash register id
     * and the id of the option at the spinner position.
     */
    private void submitPayment() {

        CustomPaymentRequest request = new CustomPaymentRequest();
        request.setAmount(payAmount.getAmount());
        request.setTipAmount(PaymentHomeActivity.invoiceTip);
        request.setCashRegisterId(AppSession.getInstance().getCashRegister().getId());
        if (paymentOptions.size() > selectedIndex) {
            request.setCustomPaymentId(paymentOptions.get(selectedIndex).getId());
        }

        // The reply arrives in onCustomPaymentAdded, or in showMessage on error.
        presenter.addCustomPayment(requireActivity(), PaymentHomeActivity.invoiceId, request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement PaymentActivityCallback, or this cast throws
        // ClassCastException.
        listener = (PaymentActivityCallback) context;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds option names, so toString gives the name shown in the header text.
        String optionName = parent.getItemAtPosition(position).toString();
        spinnerMainText.setText(optionName);

        // The same position indexes paymentOptions, which submitPayment reads.
        selectedIndex = position;

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    private void showPaymentOptions(GetCustomPaymentDataResponseModel response) {

        // Both lists are rebuilt rather than appended to, so a second load does not duplicate
        // entries.
        paymentOptions = new ArrayList<>(response.getCustomPaymentData());
        optionNames = new ArrayList<>();

        for (CustomPayment customPayment : response.getCustomPaymentData()) {
            optionNames.add(customPayment.getName());
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                requireActivity(), R.layout.simple_spinner_dropdown_item, optionNames);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        // For example, a response with three types formats 3 into the localized count text.
        int resultCount = response.getCustomPaymentData().size();

        spinnerSubText.setText(String.format(Localizer.getInstance().getString(R.string.count_custom_payment_available), resultCount));
        spinnerView.setAdapter(spinnerArrayAdapter);
        spinnerView.setOnItemSelectedListener(this);
        // Tapping anywhere on the layout opens the spinner's dropdown
        spinnerLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerView.performClick();
            }
        });
    }

    /**
     * When success is null or false, a failure message is shown and the pay button that onClick
     * disabled is enabled again.
     */
    @Override
    public void onCustomPaymentAdded(InvoicePaymentResponse response) {
        // Checks for null before unboxing the Boolean, so a missing flag is treated as failure.
        if (response.getCustomPaymentAdded() != null && response.getCustomPaymentAdded()) {

            CommonUtils.showDismissSnackbar(customPayFull, Localizer.getInstance().getString(R.string.custom_payment_added));

            InvoicePaymentResponse2 response2 = new InvoicePaymentResponse2();
            response2.setInvoice(response.getInvoice());
            listener.onPaymentResponse(response2);
            // Hands the updated invoice to the host before leaving, so the host can refresh the
            // due amount.
            requireActivity().onBackPressed();
        } else {
            CommonUtils.showDismissSnackbar(customPayFull, Localizer.getInstance().getString(R.string.custom_payment_add_failed));
        }
        // Runs in both branches, resetting the field and re-enabling the button that onClick
        // disabled.
        payAmount.clearAmount();
        cashBtn.setEnabled(true);
    }

    @Override
    public void showMessage(String message) {
        // Error path from the presenter; undoes the disabled state set in onClick.
        CommonUtils.showDismissSnackbar(customPayFull, message);
        cashBtn.setEnabled(true);
        payAmount.clearAmount();
    }

    @Override
    public void onCustomPaymentsLoaded(GetCustomPaymentDataResponseModel response) {
        showPaymentOptions(response);
    }

    @Override
    public void setLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.cash_btn) {
            submitPayment();
            // Disabled after submitting so another tap cannot send a duplicate request before the
            // reply arrives.
            cashBtn.setEnabled(false);
        }
    }

    @Override
    public void onAmountValidated(boolean validity) {
        // The pay button stays disabled until a custom payment type is selected
        if ((selectedIndex > -1 && paymentOptions != null && paymentOptions.size() > 0)) {
            // For example, with a type chosen, the button follows validity; an invalid amount
            // disables it.
            cashBtn.setEnabled(validity);
        } else
            cashBtn.setEnabled(false);

    }
}
