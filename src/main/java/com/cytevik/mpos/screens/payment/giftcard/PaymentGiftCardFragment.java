/*
 * Lets the user redeem a gift card against the current invoice, or remove a gift card payment
 * already applied. Applying sends a PaymentRequest4 through the presenter's loadInvoice, with the
 * result in showInvoice; removing sends an InvoiceIdRequest through loadPayment, with the result
 * in showPayment. Both buttons are disabled while a request is pending and enabled again on any
 * reply. On success, the updated invoice goes to the host activity callback and the screen is
 * popped. Invoice id, tip and due amount come from PaymentHomeActivity's static fields.
 */
package com.cytevik.mpos.screens.payment.giftcard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ApplyGiftCardResponse;
import com.cytevik.mpos.model.GiftCardUnapplyResponse;
import com.cytevik.mpos.model.InvoiceIdRequest;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.PaymentRequest4;
import com.cytevik.mpos.screens.payment.PaymentHomeActivity;
import com.cytevik.mpos.ui.custom.CustomPayTextView;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CommonUtils;

import app.session.AppSession;
import invoice2.InvoicePresenter;
import invoice2.InvoiceService;
import invoice2.InvoiceView;
import payment.PaymentActivityCallback;
import resources2.Localizer;

public class PaymentGiftCardFragment extends BaseFragment implements
        InvoiceView, View.OnClickListener, CustomPayTextView.CustomPayTextListener {

    @BindView(R.id.cardLable)
    TextView cardLable;

    @BindView(R.id.cardEdtText)
    EditText cardEdtText;

    @BindView(R.id.cardLyt)
    RelativeLayout cardLyt;

    @BindView(R.id.payCustomText)
    CustomPayTextView payCustomText;

    @BindView(R.id.unApplyButton)
    TextView unApplyButton;

    @BindView(R.id.applyButton)
    TextView applyButton;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.payment_giftcard_full_lyt)
    RelativeLayout paymentGiftcardFullLyt;

    /**
     * Set in onAttach by casting the host context, so the host activity must implement
     * PaymentActivityCallback.
     */
    private PaymentActivityCallback listener;

    /**
     * Kept so onDestroyView can release the view bindings.
     */
    private Unbinder unbinder;

    /**
     * Declared as the InvoiceService interface, but built as InvoicePresenter with this fragment
     * as its view.
     */
    private InvoiceService presenter;
    public static PaymentGiftCardFragment newInstance() {
        Bundle args = new Bundle();
        PaymentGiftCardFragment fragment = new PaymentGiftCardFragment();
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

        View mView = inflater.inflate(R.layout.payment_giftcard_fragment, container, false);
        // Fills the @BindView fields; must come before the listener setup below.
        unbinder = ButterKnife.bind(this, mView);

        listener.showTitle(Localizer.getInstance().getString(R.string.gift_card));

        presenter = new InvoicePresenter(this);

        applyButton.setOnClickListener(this);
        unApplyButton.setOnClickListener(this);
        // Concatenating with an empty string turns the due amount into the text the field expects.
        payCustomText.setPayAmount(PaymentHomeActivity.dueAmountValue + "");
        payCustomText.setCustomPayTextListner(this);

        return mView;
    }

    private void applyGiftCard() {

        PaymentRequest4 paymentRequest = new PaymentRequest4();

        // The card number is set only when the field has text; otherwise the request keeps its
        // default.
        if (!TextUtils.isEmpty(cardEdtText.getText().toString())) {
            paymentRequest.setCardNumber(cardEdtText.getText().toString());
        }
        paymentRequest.setAmount(payCustomText.getAmount());
        paymentRequest.setTipAmount(PaymentHomeActivity.invoiceTip);
        paymentRequest.setInvoiceId(PaymentHomeActivity.invoiceId);
        paymentRequest.setCashRegisterId(AppSession.getInstance().getCashRegister().getId());

        // Success or failure comes back through showInvoice, or through showMessage on error.
        presenter.loadInvoice(requireActivity(), paymentRequest);
    }

    /**
     * Only the invoice id is sent; the amount and card fields are not used to remove a card.
     */
    private void removeGiftCard() {
        InvoiceIdRequest request = new InvoiceIdRequest();
        request.setInvoiceId(PaymentHomeActivity.invoiceId);
        // The reply arrives in showPayment.
        presenter.loadPayment(requireActivity(), request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check stops a second unbind, which would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (PaymentActivityCallback) context;
    }

    @Override
    public void showPayment(GiftCardUnapplyResponse response) {
        // On success the invoice is forwarded before leaving, so the host sees the amounts with
        // the card removed.
        if (response.isGiftCardUnapplied()) {
            InvoicePaymentResponse2 response2 = new InvoicePaymentResponse2();
            response2.setInvoice(response.getInvoice());
            listener.onPaymentResponse(response2);

            CommonUtils.showDismissSnackbar(paymentGiftcardFullLyt,
                    Localizer.getInstance().getString(R.string.gift_card_payment_removed_successfully));
            requireActivity().onBackPressed();
        } else {
            CommonUtils.showDismissSnackbar(paymentGiftcardFullLyt,
                    Localizer.getInstance().getString(R.string.gift_card_payment_removed_failed));
        }
        // Runs in both branches, so a failed removal also clears the entered amount.
        payCustomText.clearAmount();
        applyButton.setEnabled(true);
        unApplyButton.setEnabled(true);
    }

    @Override
    public void showMessage(String message) {
        // Unlike the success handlers, this keeps the entered amount so the user can retry.
        CommonUtils.showDismissSnackbar(paymentGiftcardFullLyt, message);
        applyButton.setEnabled(true);
        unApplyButton.setEnabled(true);
    }

    @Override
    public void setLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showInvoice(ApplyGiftCardResponse response) {
        // Same order as showPayment: forward the invoice, confirm, then pop the screen.
        if (response.isGiftCardApplied()) {
            InvoicePaymentResponse2 response2 = new InvoicePaymentResponse2();
            response2.setInvoice(response.getInvoice());
            listener.onPaymentResponse(response2);

            CommonUtils.showDismissSnackbar(paymentGiftcardFullLyt,
                    Localizer.getInstance().getString(R.string.gift_card_redemption));
            requireActivity().onBackPressed();
        } else {
            CommonUtils.showDismissSnackbar(paymentGiftcardFullLyt,
                    Localizer.getInstance().getString(R.string.gift_card_payment_failed));
        }
        payCustomText.clearAmount();
        applyButton.setEnabled(true);
        unApplyButton.setEnabled(true);
    }

    @Override
    public void onClick(View view) {

        // Only the apply and remove buttons are registered with this listener.
        switch (view.getId()) {
            case R.id.applyButton:
                applyGiftCard();
                // Both buttons are disabled, so an apply and a remove cannot be pending at the
                // same time.
                applyButton.setEnabled(false);
                unApplyButton.setEnabled(false);
                break;
            case R.id.unApplyButton:
                removeGiftCard();
                applyButton.setEnabled(false);
                unApplyButton.setEnabled(false);
                break;
        }
    }

    @Override
    public void onAmountValidated(boolean validity) {
        // Both buttons follow amount validity, so removing a card also needs a valid amount in the
        // field.
        applyButton.setEnabled(validity);
        unApplyButton.setEnabled(validity);
    }
}
