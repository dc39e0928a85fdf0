/*
 * Takes a card payment against the current invoice using a saved card. On creation it loads saved
 * cards through the payment presenter into a two-column grid and fills the amount field with the
 * due amount from PaymentHomeActivity. Collect requires a chosen card with a last-four value and a
 * non-zero amount, then sends the payment; on success the response goes to the host activity and
 * the screen goes back. Adding a card opens another activity, and the cards are reloaded when it
 * returns RESULT_OK. The host activity must implement PaymentActivityCallback.
 */
package com.cytevik.mpos.screens.payment.creditcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CreditCard;
import com.cytevik.mpos.model.CreditCardsResponse;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.PaymentRequest3;
import com.cytevik.mpos.screens.payment.PaymentHomeActivity;
import com.cytevik.mpos.screens.payment.addcreditcard.PaymentAddCreditCardActivity;
import com.cytevik.mpos.ui.custom.CustomPayTextView;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;

import app.session.AppSession;

import payment.PaymentActivityCallback;

import payment.PaymentView;
import payment.PaymentPresenter;
import payment.PaymentProcessor;

import resources2.Localizer;

import java.util.List;

public class PaymentCreditCardFragment extends BaseFragment implements PaymentView, PaymentSavedCCAdapter.SavedCardSelectListener, CustomPayTextView.CustomPayTextListener {

    private LinearLayoutManager savedCardsLayoutManager;
    /**
     * Created with this fragment as its view, so replies arrive in onTokenSuccess,
     * onPaymentSuccess, setErrorMessage and setLoading.
     */
    private PaymentProcessor presenter;
    private PaymentActivityCallback callbacks;
    /**
     * Replaced when a saved card is tapped; Collect checks its last-four value before any request
     * is sent.
     */
    private CreditCard selectedCard = new CreditCard();

    @BindView(R.id.savedccRv)
    RecyclerView savedccRv;
    @BindView(R.id.addcardlable)
    TextView addcardlable;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.payAmount)
    CustomPayTextView payAmount;
    @BindView(R.id.collect_btn)
    CustomTextView collectBtn;
    @BindView(R.id.ccMainLyt)
    RelativeLayout ccMainLyt;

    /**
     * Taken from PaymentHomeActivity.guestId and passed to submitToken both on creation and after
     * a card is added.
     */
    private String paymentId;

    public static PaymentCreditCardFragment newInstance() {
        Bundle args = new Bundle();
        PaymentCreditCardFragment fragment = new PaymentCreditCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_creditcard_fragment, container, false);
        ButterKnife.bind(this, view);
        // onAttach runs before onCreateView in the fragment lifecycle, so callbacks is already set
        // here.
        callbacks.showTitle(Localizer.getInstance().getString(R.string.credit_card));
        presenter = new PaymentPresenter(this);
        paymentId = PaymentHomeActivity.guestId;

        presenter.submitToken(getActivity(), paymentId);
        payAmount.setCustomPayTextListner(this);

        collectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCard != null && !TextUtils.isEmpty(selectedCard.getLastFour())) {
                    // Disabled before the request to block repeat taps; an error reply, a success
                    // reply or a missing invoice enables it again.
                    collectBtn.setEnabled(false);
                    collectPayment();
                } else {
                    CommonUtils.showDismissSnackbar(ccMainLyt, Localizer.getInstance().getString(R.string.please_select_card));
                }
            }
        });

        addcardlable.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent addCardIntent = new Intent(getActivity(), PaymentAddCreditCardActivity.class);
                // onActivityResult reloads the cards on any RESULT_OK without checking this
                // request code.
                startActivityForResult(addCardIntent, 1041);
            }
        });

        // Prefilled with the due amount; edits are validated by the custom field, which calls
        // onAmountValidated to toggle Collect.
        payAmount.setPayAmount(PaymentHomeActivity.dueAmountValue);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void collectPayment() {
        double paymentAmount = payAmount.getAmount();

        // Exact comparison, so only an amount of exactly zero is rejected here.
        if (paymentAmount == 0) {
            CommonUtils.showDismissSnackbar(ccMainLyt, Localizer.getInstance().getString(R.string.please_enter_valid_amount));
            return;
        }

        // A payment needs an invoice to charge against
        if (PaymentHomeActivity.invoiceDetails != null
                && PaymentHomeActivity.invoiceDetails.getAppointmentDetails() != null
                && PaymentHomeActivity.invoiceDetails.getAppointmentDetails().getInvoiceId() != null) {
            PaymentRequest3 request = new PaymentRequest3();

            request.setInvoiceId(PaymentHomeActivity.invoiceDetails.getAppointmentDetails().getInvoiceId());
            request.setCardId(selectedCard.getId());
            // The gateway name is fixed; the card id is that of a card returned by submitToken.
            request.setCreditCardGateway("StripeConnect");
            request.setAmount(paymentAmount);
            // The tip is taken from PaymentHomeActivity and sent separately from the amount.
            request.setTipAmount(PaymentHomeActivity.invoiceTip);
            // The cash register id is optional and is set only when the session has one selected.
            if (AppSession.getInstance().getSelectedCashRegister() != null) {
                request.setCashRegisterId(AppSession.getInstance().getSelectedCashRegister().getId());
            }
            presenter.payByCard(getActivity(), request);
        } else {
            // With no invoice id nothing is sent, and Collect is enabled again without a message.
            collectBtn.setEnabled(true);
        }
    }

    @Override
    public void onAmountValidated(boolean isValid) {
        collectBtn.setEnabled(isValid);
    }

    @Override
    public void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTokenSuccess(CreditCardsResponse response) {
        // A null or empty reply leaves the grid as it was, so a reload that returns no cards keeps
        // the old ones on screen.
        if (response.getCreditCardsOnFile() != null && response.getCreditCardsOnFile().size() > 0) {
            setupSavedCards(response.getCreditCardsOnFile());
        }
    }
    
    private void setupSavedCards(List<CreditCard> cards) {
        PaymentSavedCCAdapter adapter = new PaymentSavedCCAdapter(cards, this);
        this.savedCardsLayoutManager = new GridLayoutManager(getActivity(), 2);
        savedccRv.setLayoutManager(savedCardsLayoutManager);
        savedccRv.setAdapter(adapter);
    }

    @Override
    public CreditCard onSavedCardSelected(CreditCard card) {
        AppLog.info("savedCard clicked" + card.getLastFour());
        this.selectedCard = card;
        return card;
    }

    @Override
    public void setErrorMessage(String msg) {
        collectBtn.setEnabled(true);
        // Falls back to a generic localized message when the server message is null or empty.
        CommonUtils.showDismissSnackbar(ccMainLyt, !TextUtils.isEmpty(msg) ? msg
                : Localizer.getInstance().getString(R.string.oops_something_went_wrong));
    }

    @Override
    public void onPaymentSuccess(InvoicePaymentResponse2 response) {
        collectBtn.setEnabled(true);
        payAmount.clearAmount();

        // The host activity receives the response before the fragment is popped by the back press.
        callbacks.onPaymentResponse(response);
        getActivity().onBackPressed();

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.info("cc add on activity result");
        // Reload the saved cards after a card was added
        if (resultCode == Activity.RESULT_OK) {
            presenter.submitToken(getActivity(), paymentId);
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // PaymentActivityCallback.
        callbacks = (PaymentActivityCallback) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
