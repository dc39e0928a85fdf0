/*
 * Charges a card through a hosted payment page shown in a WebView. `onCreate` reads the billing
 * address and card-reader details from the intent extras, builds a `PaymentRequest`, and submits
 * it through `BookingRepository`. The response's hosted URL is then loaded with a JavaScript
 * bridge named "Android". The page reports the outcome through `CardSaveJsBridge` to
 * `paymentCallback`, which sets `RESULT_OK` or `RESULT_CANCELED` and finishes, so the caller reads
 * the outcome from the result code. The progress bar shows while the page loads, until
 * `LoadingWebViewClient` calls `pageLoadListener`.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CardPaymentRequest;
import com.cytevik.mpos.model.CustomerInfo;
import com.cytevik.mpos.model.PaymentRequest;
import com.cytevik.mpos.model.enums.TransactionSource;
import com.cytevik.mpos.model.v2invoices.PaymentTokenResponse;
import com.cytevik.mpos.ui.activity.LoadingWebViewClient;

import app.session.AppSession;

public class CreditCardViewScreen extends BookingBaseActivity {

    private String processorId;
    private int readerSource;
    private int cardReaderPk;
    private String guestId;


    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.cc_web_view)
    WebView webView;

    @BindView(R.id.iv_toolbar_back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_view);
        ButterKnife.bind(this);
        back.setOnClickListener(v -> onBackPressed());

        // The extras are read by these exact keys; a key that was not put into the intent yields
        // null for the strings and address, and 0 for the ints.
        Bundle data = getIntent().getExtras();
        CustomerInfo address = data.getParcelable("addressInformation");
        cardReaderPk = data.getInt("cardReaderPK");
        processorId = data.getString("processorId");
        readerSource = data.getInt("readerSource");
        guestId = data.getString("guestId");

        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setTransactionDetails(buildPaymentRequest());
        paymentRequest.setBillingInfo(address);
        // The page is loaded only from this callback, once the repository hands back a token
        // response.
        BookingRepository.getInstance().submitInvoice(this, paymentRequest, paymentTokenResponse -> loadPaymentUrl(paymentTokenResponse));
    }

    /**
     * The session values are optional; each id is set only when the session and that part of it
     * exist, and otherwise it is left unset on the request.
     */
    private CardPaymentRequest buildPaymentRequest() {
        CardPaymentRequest request = new CardPaymentRequest();
        request.setCardreaderId(cardReaderPk);
        request.setApplicationSource("Android");
        if (AppSession.getInstance() != null) {
            if (AppSession.getInstance().getCashRegister() != null) {
                request.setCashRegisterId(AppSession.getInstance().getCashRegister().getId());
            }
            if (AppSession.getInstance().getCenterId() != null) {
                request.setCenterId(AppSession.getInstance().getCenterId());
            }
            if (AppSession.getInstance().getEmployee() != null) {
                request.setEmployeeId(AppSession.getInstance().getEmployee().getId());
            }
        }
        request.setReadersource(readerSource);
        request.setProcessorId(processorId);
        request.setSource(TransactionSource.MOBILEPOS.getSource());
        request.setProtocol("https");
        request.setUserId(guestId);
        return request;
    }

    private void loadPaymentUrl(PaymentTokenResponse paymentTokenResponse) {
        // With a null response nothing is loaded, and the screen stays open with an empty web
        // view.
        if (paymentTokenResponse != null) {
            progressBar.setVisibility(View.VISIBLE);
            // Scripts must be enabled for the hosted page to call the bridge registered below
            // under the name "Android", before the page loads.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            // `pageLoadListener` and `paymentCallback` are field initialisers, so they already
            // exist by the time this runs.
            LoadingWebViewClient client = new LoadingWebViewClient(this, pageLoadListener);
            webView.setWebViewClient(client);
            webView.addJavascriptInterface(new CardSaveJsBridge(this, paymentCallback), "Android");
            webView.loadUrl(paymentTokenResponse.getHostedPaymentUrl());
        }
    }

    /**
     * Both outcomes end the activity; the only difference the caller sees is the result code.
     */
    private final CardSaveJsBridge.CardSaveCallback paymentCallback = new CardSaveJsBridge.CardSaveCallback() {
        @Override
        public void onSuccess() {
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailure() {
            setResult(RESULT_CANCELED);
            finish();
        }

    };

    private LoadingWebViewClient.PageFinishedCallback pageLoadListener = new LoadingWebViewClient.PageFinishedCallback() {
        @Override
        public void onLoadFinished() {
            // Hides the progress bar that `loadPaymentUrl` showed before starting the load.
            progressBar.setVisibility(View.GONE);
        }
    };
}
