/*
 * Takes a cash payment for the current invoice. The amount field is preset to
 * PaymentHomeActivity.dueAmountValue, and its validation callback enables or disables the pay
 * button. A click with a positive amount builds a TipAmountRequest and hands it to a
 * PaymentPresenter. The presenter reports back through PaymentView to toggle the progress bar and
 * to signal success or error. Both outcomes re-enable the button, and a success with a cash
 * payment added also leaves the screen through back navigation.
 */
package com.cytevik.mpos.screens.payment.cash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.TipAmountRequest;
import com.cytevik.mpos.screens.payment.PaymentHomeActivity;
import com.cytevik.mpos.ui.custom.CustomPayTextView;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CommonUtils;

import app.payment2.PaymentPresenter;
import app.payment2.PaymentSubmitter;
import app.payment2.PaymentView;
import payment.PaymentActivityCallback;
import resources2.Localizer;
import app.session.AppSession;

public class PaymentCashFragment extends BaseFragment implements PaymentView, CustomPayTextView.CustomPayTextListener {
    @BindView(R.id.cash_btn)
    CustomTextView cashBtn;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.payment_cash_full)
    RelativeLayout paymentCashFull;

    private PaymentActivityCallback host;
    private PaymentSubmitter presenter;
    @BindView(R.id.payCustomText)
    CustomPayTextView payCustomText;

    public PaymentCashFragment() {
        // Required empty public constructor
    }

    private void requestPayment(Double amount){
        TipAmountRequest request = new TipAmountRequest();
        request.setAmount(amount);
        // Uses the first cash register in the session catalog when there is one; otherwise the
        // request is sent without a register id.
        if (AppSession.getInstance().getServiceCatalog().getCashRegisters() != null && AppSession.getInstance().getServiceCatalog().getCashRegisters().size() > 0)
            request.setCashRegisterId(AppSession.getInstance().getServiceCatalog().getCashRegisters().get(0).getId());
        // The tip and invoice id come from static fields on PaymentHomeActivity, so they must be
        // set before the pay button is pressed.
        request.setTipAmount(PaymentHomeActivity.invoiceTip);
        presenter.pay(requireActivity(), PaymentHomeActivity.invoiceId,request);
    }

    public static PaymentCashFragment newInstance() {
        Bundle args = new Bundle();
        PaymentCashFragment fragment = new PaymentCashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement PaymentActivityCallback; it receives title updates and every
        // payment response.
        host = (PaymentActivityCallback) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.payment_cash_fragment, container, false);
        ButterKnife.bind(this, rootView);
        host.showTitle(Localizer.getInstance().getString(R.string.cash));
        // A new presenter is created each time the view is built, with this fragment as its
        // PaymentView.
        presenter = new PaymentPresenter(this);
        cashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Amounts of zero or less do nothing. Otherwise the button is disabled after
                // sending, until onPaymentSuccess or showError enables it again.
                if (payCustomText.getAmount()>0.0)
                {
                    requestPayment(payCustomText.getAmount());
                    cashBtn.setEnabled(false);
                }

            }
        });
        // Must follow ButterKnife.bind, since payCustomText is only assigned by the binding.
        payCustomText.setPayAmount( PaymentHomeActivity.dueAmountValue);
        payCustomText.setCustomPayTextListner(this);


        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPaymentSuccess(InvoicePaymentResponse2 response) {
        // The host is notified before the outcome is checked, so it sees the response even when no
        // cash payment was added.
        host.onPaymentResponse(response);
        payCustomText.clearAmount();
        cashBtn.setEnabled(true);
        if (response.isCashPaymentAdded()) {
            CommonUtils.showDismissSnackbar(paymentCashFull, Localizer.getInstance().getString(R.string.cash_paid));
            // Only a confirmed cash payment closes this screen; the failure branch keeps it open
            // so the user can retry.
            requireActivity().onBackPressed();
        } else
            CommonUtils.showDismissSnackbar(paymentCashFull, Localizer.getInstance().getString(R.string.cash_paid_failed));
    }


    @Override
    public void showError(String error) {
        cashBtn.setEnabled(true);
        // A null error falls back to the localized cash failure message.
        CommonUtils.showDismissSnackbar(paymentCashFull, error == null ? Localizer.getInstance().getString(R.string.cash_paid_failed) : error);
    }

    @Override
    public void onAmountValidated(boolean isValidated) {
        // The amount field's validation result alone decides whether the pay button is enabled.
        cashBtn.setEnabled(isValidated);
    }
}
