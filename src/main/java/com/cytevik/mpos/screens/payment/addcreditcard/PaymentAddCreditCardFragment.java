/*
 * Puts a card on file for a guest. The card comes either from typing into Stripe's CardInputWidget
 * or from a card.io camera scan that pre-fills the widget and the zip field. Tapping the add
 * button sends the widget's card to Stripe for a token, which addCcCall wraps in a
 * SaveCardRequestModel and hands to PaymentAddCreditcardPresenter. The presenter's save call
 * answers through addCreditCardCallResult, which closes the activity, or
 * addCreditCardCallResultError, which shows a snackbar. The progress bar stays visible from the
 * tap until the token fails or the save call answers.
 */
package com.cytevik.mpos.screens.payment.addcreditcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardInputWidget;
import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.SaveCardRequestModel;
import com.cytevik.mpos.model.SaveCardResponseModel;
import com.cytevik.mpos.screens.payment.PaymentHomeActivity;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

/**
 * Screen for adding a card on file. Stripe turns the entered card into a token, and that token is
 * then saved for the guest in PaymentHomeActivity.guestId.
 */
public class PaymentAddCreditCardFragment extends BaseFragment implements PaymentAddCreditcardContract.PaymentAddCreditcardView {
    /**
     * Request code for the card.io scan; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int SCAN_REQUEST_CODE = 2001;
    @BindView(R.id.add_cc_btn)
    TextView addCcBtn;
    @BindView(R.id.add_cc_ll)
    RelativeLayout addCcLl;
    @BindView(R.id.add_cc_scan)
    TextView addCcScan;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.ccStripeView)
    CardInputWidget ccStripeView;
    private PaymentAddCreditcardContract.PaymentAddCreditcardPresenter mPresenter;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Read again from AppGlobals on each addCcCall, so the key in use is whatever the gateway
     * settings hold at the time of the tap.
     */
    private String stripeKey;
    @BindView(R.id.zip)
    EditText zip;

    public static PaymentAddCreditCardFragment newInstance() {
        Bundle args = new Bundle();
        PaymentAddCreditCardFragment fragment = new PaymentAddCreditCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_addcc_fragment, container, false);
        ButterKnife.bind(this, view);
        this.mPresenter = new PaymentAddCreditcardPresenter(this);
        this.addCcBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the widget yields no card, the tap does nothing: no message and no progress
                // bar.
                if (PaymentAddCreditCardFragment.this.ccStripeView.getCard() != null) {
                    Utilities.hideKeybord(PaymentAddCreditCardFragment.this.addCcLl);
                    PaymentAddCreditCardFragment.this.showCircularProgressBar(true);
                    PaymentAddCreditCardFragment.this.addCcCall();
                }
            }
        });
        this.addCcScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks card.io to collect expiry, CVV and postal code as well, so onActivityResult
                // can fill the widget and the zip box, and to hide its logo.
                Intent scanIntent = new Intent(PaymentAddCreditCardFragment.this.getActivity(), CardIOActivity.class);
                scanIntent.putExtra("io.card.payment.requireExpiry", true);
                scanIntent.putExtra("io.card.payment.requireCVV", true);
                scanIntent.putExtra("io.card.payment.requirePostalCode", true);
                scanIntent.putExtra("io.card.payment.hideLogo", true);
                PaymentAddCreditCardFragment.this.startActivityForResult(scanIntent, PaymentAddCreditCardFragment.SCAN_REQUEST_CODE);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Failures thrown while building the request, such as a null anywhere in the settings chain
     * that supplies the publishable key, land in the catch block and get the same snackbar as a
     * Stripe token error.
     */
    public void addCcCall() {
        try {
            this.stripeKey = AppGlobals.getInstance().getPaymentGatewaySettings().getCredentials().getStripePublishableKey();
            // createToken reports back through TokenCallback, so addCcCall returns before the
            // token exists, and the progress bar shown by the click handler stays up until a
            // callback runs.
            new Stripe(getActivity(), this.stripeKey).createToken(this.ccStripeView.getCard(), new TokenCallback() {
                @Override
                public void onError(Exception error) {
                    PaymentAddCreditCardFragment.this.showCircularProgressBar(false);
                    Utilities.snackBar(PaymentAddCreditCardFragment.this.addCcLl, PaymentAddCreditCardFragment.this.getActivity().getResources().getString(R.string.unable_to_save_credit_card));
                }

                @Override
                public void onSuccess(Token token) {
                    SaveCardRequestModel mSaveCardRequestModel = new SaveCardRequestModel();
                    mSaveCardRequestModel.setCenterId(AppGlobals.getInstance().getCenterId());
                    // guestId is a static field of PaymentHomeActivity, so it must already hold
                    // the target guest when this screen saves; nothing here checks it.
                    mSaveCardRequestModel.setGuestId(PaymentHomeActivity.guestId);
                    mSaveCardRequestModel.setCardToken(token.getId());
                    mSaveCardRequestModel.setCreditCardGateway("StripeConnect");
                    // The cash register id is sent only when a register is selected; otherwise the
                    // request leaves it unset.
                    if (AppGlobals.getInstance().getSelectedCashRegister() != null) {
                        mSaveCardRequestModel.setCashRegisterId(AppGlobals.getInstance().getSelectedCashRegister().getId());
                    }
                    // The presenter raises the progress bar again and hides it when the save call
                    // answers, so the bar from the click stays up until then.
                    PaymentAddCreditCardFragment.this.mPresenter.addCreditCardCall(PaymentAddCreditCardFragment.this.getActivity(), mSaveCardRequestModel);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showCircularProgressBar(false);
            Utilities.snackBar(this.addCcLl, getActivity().getResources().getString(R.string.unable_to_save_credit_card));
        }
    }

    @Override
    public void addCreditCardCallResult(SaveCardResponseModel saveCardResponseModel) {
        // RESULT_OK tells the caller a card was saved before the screen closes.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void addCreditCardCallResultError(String msg) {
        Utilities.snackBar(this.addCcLl, msg);
    }

    @Override
    public void showCircularProgressBar(boolean flag) {
        this.progressBar.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing intent, or one without the scan extra, is treated as a cancel, which covers
        // the user backing out of the scanner.
        if (requestCode == SCAN_REQUEST_CODE) {
            if (data == null || !data.hasExtra("io.card.payment.scanResult")) {
                Utilities.snackBar(this.addCcLl, "Scan was canceled.");
                Trace.d("Scan was canceled.");
                return;
            }
            CreditCard scanResult = (CreditCard) data.getParcelableExtra("io.card.payment.scanResult");
            // Inserts a dash after each group of four characters unless the group ends the string;
            // for example 1234567812345678 becomes 1234-5678-1234-5678.
            String card = scanResult.cardNumber.replaceAll("(.{4})(?!$)", "$1-");
            this.ccStripeView.setCardNumber(card);
            String resultStr = String.format("%d/%d", new Object[]{Integer.valueOf(scanResult.expiryMonth), Integer.valueOf(scanResult.expiryYear % 100)});
            // The widget gets the month and the full four-digit year as scanned, and the CVV and
            // postal code are set exactly as card.io returned them.
            this.ccStripeView.setExpiryDate(scanResult.expiryMonth, scanResult.expiryYear);
            this.ccStripeView.setCvcCode(scanResult.cvv);
            this.zip.setText(scanResult.postalCode);
        }
    }
}
