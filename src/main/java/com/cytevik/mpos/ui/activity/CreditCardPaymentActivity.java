/*
 * Takes a card payment, with an optional tip, against the invoice in a checkout model passed in by
 * the calling screen, and returns the updated model to that screen on success. Money reaches the
 * server by one of two routes. Typed or scanned card details become a Stripe token, are saved on
 * file and then charged as a saved card. A card reader goes through the mpos SDK's transaction UI
 * and reports the result to the server. When neither gateway has credentials, the screen shows a
 * setup panel instead, which creates or links an account and then reveals the payment form. The
 * isPaymentInProgress flag is set before each server or gateway call and cleared in the matching
 * controller callback, and while it is set it blocks new payments and back navigation.
 */
package com.cytevik.mpos.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.application.MposApplication;
import com.cytevik.mpos.model.AddPaymentSavedCardRequest;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.CreatePayworksAccountResponse;
import com.cytevik.mpos.model.CreateStripeAccountRequest;
import com.cytevik.mpos.model.InitiatePaymentCreditCardResponseModel;
import com.cytevik.mpos.model.PaymentGateway;
import com.cytevik.mpos.model.PayworksReaderResponse;
import com.cytevik.mpos.model.SavedCard;
import com.cytevik.mpos.model.StripeSettingsResponse;
import com.cytevik.mpos.ui.controller.CreditCardPaymentController;
import com.cytevik.mpos.ui.custom.CustomClickableSpan;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.ui.custom.MposErrorUtils;
import com.cytevik.mpos.ui.interactor.CreditCardPaymentInteractor;
import com.cytevik.mpos.util.CurrencyUtilities;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.DecimalDigitsInputFilter;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import io.mpos.accessories.AccessoryFamily;
import io.mpos.accessories.parameters.AccessoryParameters;
import io.mpos.provider.ProviderMode;
import io.mpos.transactions.Currency;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.parameters.TransactionParameters;
import io.mpos.ui.shared.MposUi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

public class CreditCardPaymentActivity extends BaseActivity implements View.OnClickListener, CreditCardPaymentInteractor {

    /**
     * Request code for the card.io scan, kept apart from the literal 1001 (mpos transaction) and
     * 1030 (Stripe linking) that onActivityResult also handles.
     */
    private static final int SCAN_REQUEST_CODE = 101;

    /**
     * Accepted card number shapes: up to four bare digits, groups of four each followed by a dash,
     * or such groups ending in a partial group. For example "1234", "1234-" and "1234-56" match,
     * but "12345" does not, so the card number watcher rewrites it.
     */
    private static final Pattern CODE_PATTERN_CARD_NUMBER = Pattern.compile("([0-9]{0,4})|([0-9]{4}-)+|([0-9]{4}-[0-9]{0,4})+");
    private CheckoutModel checkoutModel;

    private LinearLayout llSavedCards;

    private View tvCreatePayworks, tvAddPayworksReader1, tvAddPayworksReader2;

    private TextView tvStripeAccountId, tvProcessingFee, tvTotal;

    private EditText etPaymentAmount, etTipAmount, etCardName, etCardNumber, etExpiryDate, etCvv, etAddressLine1, etZipCode, etEmail;
    /**
     * Provider mode for the mpos SDK, read from the gateway settings. Refreshed in
     * onGetCenterInvoiceSettingsSuccess and used when the transaction UI starts and when its
     * result is reported.
     */
    private ProviderMode paymentMode;

    private String centerId;
    private String stripeKey, guestId, stripePaymentSignUpUrl;
    private String payworksMerchantIdentifier, payworksMerchantSecret;
    private String centerName;
    private String creditCardGateWay;
    private String currencySymbol;
    /**
     * balance is the invoice total minus all recorded payments and is the cap the amount watcher
     * enforces. totalPayableBalance is the amount plus tip shown in tvTotal. tipAmountAdded is the
     * current tip, rewritten by both watchers and by getAmountIncludingTip and sent with every
     * payment request.
     */
    private double finalPrice, balance, amountPaid, tipAmountPaid, totalPayableBalance, tipAmountAdded;
    /**
     * Single lock shared by every server or gateway round trip on this screen. It is set before
     * the call and cleared in the matching success or failure callback, so a second tap or a back
     * press during a payment is ignored.
     */
    private boolean isPaymentInProgress;

    /**
     * Only the add card reader dialog is kept here, so that onDestroy and a repeat click can
     * dismiss it.
     */
    private AlertDialog dialog;
    private CreditCardPaymentController creditCardPaymentController;
    private SharedPreferences preferences;
    private String role;
    // Length of the expiry date text before the current edit
    private int pos = 0;
    @BindView(R.id.ctv_credit_card_scan)
    CustomTextView ctvCreditCardScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_credit_card_payment);
        ButterKnife.bind(this);
        // Bail out if we aren't fully initialized
        if (accessToken == null) {
            return;
        }

        // The controller reports back through the CreditCardPaymentInteractor methods this
        // activity implements, so every asynchronous result lands in one of the callbacks below.
        creditCardPaymentController = new CreditCardPaymentController(this);
        preferences = SharedPrefUtils.getPreferences();
        centerId = preferences.getString("CenterId", null);
        // Either gateway key may stay null when settings or credentials are missing. Those nulls
        // decide further down whether the setup panel or the payment form is shown.
        PaymentGateway paymentGatewaySettings = AppGlobals.getInstance().getPaymentGatewaySettings();
        if (paymentGatewaySettings != null && paymentGatewaySettings.getCredentials() != null) {
            stripeKey = paymentGatewaySettings.getCredentials().getStripePublishableKey();
            payworksMerchantIdentifier = paymentGatewaySettings.getCredentials().getPayworksMerchantIdentifier();
            payworksMerchantSecret = paymentGatewaySettings.getCredentials().getPayworksMerchantSecretKey();
            paymentMode = Utilities.getPaymentMode(paymentGatewaySettings.getMode());
        }
        role = preferences.getString("roleName", null);
        centerName = preferences.getString("CenterName", null);
        guestId = getIntent().getStringExtra("guestId");
        tipAmountAdded = getIntent().getDoubleExtra("tipAmountAdded", 0);
        checkoutModel = getIntent().getParcelableExtra("checkoutModel");
        stripePaymentSignUpUrl = getIntent().getStringExtra("stripePaymentSignUpUrl");


        TextView tvTitle = findViewById(R.id.tv_action_bar_title);
        tvTitle.setText(R.string.credit_card_payment_title);

        llSavedCards = findViewById(R.id.ll_saved_cards);

        TextView tvCurrencySymbol = findViewById(R.id.tv_currency_symbol);
        TextView tvCurrencySymbol2 = findViewById(R.id.tv_currency_symbol_2);
        etPaymentAmount = findViewById(R.id.et_checkout_credit_card_amount);
        etTipAmount = findViewById(R.id.et_checkout_credit_tip_amount);
        tvTotal = findViewById(R.id.tv_total);
        tvProcessingFee = findViewById(R.id.tv_processing_fee);
        tvStripeAccountId = findViewById(R.id.tv_stripe_account_id);
        etCardName = findViewById(R.id.et_credit_card_name);
        etCardNumber = findViewById(R.id.et_credit_card_number);
        etExpiryDate = findViewById(R.id.et_credit_card_expiry_date);
        etCvv = findViewById(R.id.et_credit_card_cvv);
        etAddressLine1 = findViewById(R.id.et_address_line_1);
        etZipCode = findViewById(R.id.et_address_zip);
        etEmail = findViewById(R.id.et_email);

        tvCreatePayworks = findViewById(R.id.ctv_create_payworks);
        tvAddPayworksReader1 = findViewById(R.id.ctv_add_payworks_reader_1);
        tvAddPayworksReader2 = findViewById(R.id.ctv_add_payworks_reader_2);
        View tvLinkStripe = findViewById(R.id.ctv_link_existing_stripe);
        TextView tvLinkStripeHelp = findViewById(R.id.ctv_credit_card_payment_help);

        // Outstanding balance is the final total minus the sum of all recorded payments. For
        // example, a total of 120 with one payment of 45.5 gives a balance of 74.5, and with a tip
        // of 5 passed in, a payable total of 79.5.
        finalPrice = checkoutModel.getInvoice().getPrice().getFinalTotal();
        for (int iIndex = 0; iIndex < checkoutModel.getInvoice().getPayments().size(); iIndex++)
            amountPaid += checkoutModel.getInvoice().getPayments().get(iIndex).getAmountPaid();
        tipAmountPaid = checkoutModel.getInvoice().getPrice().getTip();

        balance = finalPrice - amountPaid;
        totalPayableBalance = (finalPrice - amountPaid) + tipAmountAdded;

        // Rounding to two places with HALF_UP removes floating point residue from the subtraction
        // before the values are shown and used as the cap in the amount watcher.
        BigDecimal bdBalance = new BigDecimal(balance).setScale(2, RoundingMode.HALF_UP);
        balance = bdBalance.doubleValue();

        bdBalance = new BigDecimal(totalPayableBalance).setScale(2, RoundingMode.HALF_UP);
        totalPayableBalance = bdBalance.doubleValue();

        etPaymentAmount.setText(Utilities.getPriceString(balance));
        etTipAmount.setText(Utilities.getPriceString(tipAmountAdded));

        AccessoryParameters accessoryParams = new AccessoryParameters.Builder(AccessoryFamily.MIURA_MPI)
                .bluetooth()
                .keepAlive(true).build();

        // Reformats the card number into dash separated groups of four as the user types.
        etCardNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Rewrites the text only when it no longer fits the accepted pattern. Typing a
                // fifth digit after "1234" gives "12345", which is rewritten to "1234-5".
                if (s.length() > 0 && !CODE_PATTERN_CARD_NUMBER.matcher(s).matches()) {
                    String inputText = keepNumbersOnly(s.toString());
                    inputText = formatNumbersAsCode(inputText);
                    // The listener is detached around setText because setText fires
                    // afterTextChanged again, which would re-enter this method while the text is
                    // being replaced. The cursor is then moved to the end of the rewritten text.
                    etCardNumber.removeTextChangedListener(this);
                    etCardNumber.setText(inputText);
                    etCardNumber.setSelection(inputText.length());
                    etCardNumber.addTextChangedListener(this);
                }
            }


            private String keepNumbersOnly(CharSequence s) {
                return s.toString().replaceAll("[^0-9]", "");
            }


            // Adds a dash after every fourth digit, including after the last group. Eight digits
            // "12345678" become "1234-5678-", which the pattern accepts as a complete group.
            private String formatNumbersAsCode(CharSequence s) {
                String code = "";
                for (int i = 0, counter = 0; i < s.length(); i++) {
                    code += s.charAt(i);
                    counter++;
                    if (counter == 4) {
                        code += "-";
                        counter = 0;
                    }
                }
                return code;
            }
        });

        // Steers expiry input toward MM/YY. It compares the current length with pos, the length
        // before the edit, to tell typing from deleting. Each setText here fires this watcher
        // again, so the branches also run on the text they just wrote.
        etExpiryDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Calendar today = DateUtils.getNowCalendar();
                int year = today.get(Calendar.YEAR);
                // A single digit typed into an empty field: 0 or 1 waits for a second month digit,
                // and 2 to 9 becomes a padded month with a slash. Typing "3" gives "03/" with the
                // cursor after the slash. When pos is 2, one of two digits was deleted and the
                // digit left is kept as it is.
                if (etExpiryDate.getText().length() == 1 && pos != 2) {
                    int month1 = Integer.parseInt(etExpiryDate.getText().toString());
                    if (month1 == 1 || month1 == 0) {
                        // wait for the second digit of the month
                    } else if (month1 > 1 && month1 < 10) {
                        etExpiryDate.setText("0" + etExpiryDate.getText().toString() + "/");
                        etExpiryDate.setSelection(3);
                    } else {
                        etExpiryDate.setText("");
                        etExpiryDate.setSelection(0);
                    }
                }

                // Two digits reached by typing are checked as a month. "12" becomes "12/", while
                // "13" or "00" is cut back to its first digit.
                if (etExpiryDate.getText().length() == 2 && pos != 3) {
                    int month = Integer.parseInt(etExpiryDate.getText().toString());
                    if (month > 12 || month <= 0) {
                        String month0 = etExpiryDate.getText().toString();
                        etExpiryDate.setText(month0.substring(0, 1));
                        etExpiryDate.setSelection(1);
                    } else {
                        etExpiryDate.setText(etExpiryDate.getText().toString() + "/");
                        etExpiryDate.setSelection(3);
                    }
                } else if (etExpiryDate.getText().length() == 2 && pos == 3) {
                    // Deleting the slash from "MM/" also drops the second month digit, so
                    // backspacing "12/" leaves "1".
                    String month0 = etExpiryDate.getText().toString().substring(0, 1);
                    etExpiryDate.setText(month0);
                    etExpiryDate.setSelection(1);
                }


                // A complete five character entry is checked against the current year's last two
                // digits (year % 100). An earlier two digit year cuts the text back to "MM/".
                // Deleting from a sixth character (pos 6) skips the check.
                if (etExpiryDate.getText().length() == 5 && pos != 6) {
                    int yearLength = Integer.parseInt(etExpiryDate.getText().toString().substring(3, 5));
                    if (yearLength < (year % 100)) {
                        String temp0 = etExpiryDate.getText().toString();
                        etExpiryDate.setText(temp0.substring(0, 3));
                        etExpiryDate.setSelection(3);
                    }
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pos = etExpiryDate.getText().length();
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Both amount fields allow at most two digits after the decimal point. The watchers below
        // also trim any third decimal.
        etPaymentAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etTipAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});


        // Keeps the payment amount within the outstanding balance and recomputes the displayed
        // total on each change. Each setText here fires this watcher again with the shortened
        // text, and that second pass updates the total.
        etPaymentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                double tipAmount;
                String temp = s.toString().trim();
                // Empty text, "." or "-" cannot be parsed and counts as no amount.
                if (!temp.equals("") && !temp.equals(".") && !temp.equals("-")) {
                    String s2[] = temp.split("\\.");
                    // A third decimal digit is dropped, so "12.345" becomes "12.34".
                    if (s2.length > 1 && s2[1].length() > 2) {
                        temp = temp.substring(0, temp.length() - 1);
                        etPaymentAmount.setText(temp);
                        etPaymentAmount.setSelection(etPaymentAmount.getText().toString().length());
                    } else if (!temp.endsWith(".") && temp.contains(".") && s2.length == 1 && s2[0].length() > 2) {
                        temp = temp.substring(0, temp.length() - 1);
                        etPaymentAmount.setText(temp);
                        etPaymentAmount.setSelection(etPaymentAmount.getText().toString().length());
                    } else if (Double.parseDouble(temp) > balance) {
                        temp = temp.substring(0, temp.length() - 1);
                        etPaymentAmount.setText(temp);
                        etPaymentAmount.setSelection(etPaymentAmount.getText().toString().length());
                    } else {
                        double a;

                        a = Double.parseDouble(temp);
                        try {
                            tipAmount = Double.parseDouble(etTipAmount.getText().toString().trim());
                        } catch (Exception exception) {
                            tipAmount = 0;
                        }

                        // Tip text that cannot be parsed counts as 0. The total is the amount plus
                        // tip, so an amount of 40 with a tip of 5.5 shows 45.5.
                        tipAmountAdded = tipAmount;

                        totalPayableBalance = a;
                        totalPayableBalance += tipAmountAdded;

                        tvTotal.setText(Utilities.getPriceStringWithCurrencySymbol(totalPayableBalance, 2, checkoutModel.getInvoice().getPrice().getCurrencyId()));
                    }

                } else {
                    // With no usable amount, the total is the tip alone.
                    try {
                        tipAmountAdded = Double.parseDouble(etTipAmount.getText().toString().trim());
                    } catch (Exception exception) {
                        tipAmountAdded = 0;
                    }
                    totalPayableBalance = tipAmountAdded;
                    tvTotal.setText(Utilities.getPriceStringWithCurrencySymbol(totalPayableBalance, 2, currencySymbol));
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Mirrors the amount watcher from the tip side. Unlike the amount, the tip is not checked
        // against the balance.
        etTipAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double tipAmount;
                String temp = s.toString().trim();
                if (!temp.equals("") && !temp.equals(".") && !temp.equals("-")) {
                    // The local tipAmount holds the parsed payment amount, not the tip. The tip
                    // comes from the watched text.
                    try {
                        tipAmount = Double.parseDouble(etPaymentAmount.getText().toString().trim());
                    } catch (Exception exception) {
                        tipAmount = 0;
                    }
                    tipAmountAdded = Double.parseDouble(temp);
                    totalPayableBalance = tipAmount;
                    totalPayableBalance += tipAmountAdded;
                    tvTotal.setText(Utilities.getPriceStringWithCurrencySymbol(totalPayableBalance, 2, checkoutModel.getInvoice().getPrice().getCurrencyId()));
                } else {
                    // A cleared tip sets tipAmountAdded to 0, so the total falls back to the
                    // payment amount alone.
                    try {
                        tipAmount = Double.parseDouble(etPaymentAmount.getText().toString().trim());
                    } catch (Exception exception) {
                        tipAmount = 0;
                    }
                    tipAmountAdded = 0;
                    totalPayableBalance = tipAmount;
                    tvTotal.setText(Utilities.getPriceStringWithCurrencySymbol(totalPayableBalance, 2, currencySymbol));
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Runs after both watchers are attached, so the initial setText calls above fire the
        // watchers before currencySymbol has a value.
        currencySymbol = CurrencyUtilities.getCurrencySymbol(checkoutModel.getInvoice().getPrice().getCurrencyId());
        tvTotal.setText(Utilities.getPriceStringWithCurrencySymbol(totalPayableBalance, 2, currencySymbol));
        tvCurrencySymbol.setText(currencySymbol);
        tvCurrencySymbol2.setText(currencySymbol);
        findViewById(R.id.ctv_credit_card_done).setOnClickListener(this);
        findViewById(R.id.ib_previous).setOnClickListener(this);
        findViewById(R.id.ctv_swipe_card).setOnClickListener(this);
        findViewById(R.id.ctv_start_payment).setOnClickListener(this);
        tvAddPayworksReader1.setOnClickListener(this);
        tvAddPayworksReader2.setOnClickListener(this);
        // Called before the setup check so that the manual entry, saved card and card reader
        // controls match whichever gateway credentials were loaded.
        setButtons();
        // With no Stripe key and incomplete reader credentials there is nothing to pay with, so
        // the payment form is hidden and the setup panel stays. If either gateway is configured,
        // the setup panel is hidden instead.
        if (stripeKey == null && (payworksMerchantIdentifier == null || payworksMerchantSecret == null)) {
            findViewById(R.id.sv_credit_card_payment).setVisibility(View.GONE);
            findViewById(R.id.ctv_create_new_stripe).setOnClickListener(this);
            // Linking an existing Stripe account is offered only when the caller passed a sign up
            // URL for LinkStripeActivity to open.
            if (stripePaymentSignUpUrl != null) {
                tvLinkStripe.setVisibility(View.VISIBLE);
                tvLinkStripe.setOnClickListener(this);
                tvLinkStripeHelp.setVisibility(View.VISIBLE);
            } else {
                tvLinkStripe.setVisibility(View.GONE);
            }
            if (AppGlobals.getInstance().getGeneralSettings() != null) {
                etEmail.setText(AppGlobals.getInstance().getGeneralSettings().getCenterEmail());
            } else {
                Trace.e("GeneralSettings not found!!!");
            }

            // Makes the whole help text one tappable span that opens the help page in the browser.
            // LinkMovementMethod is needed for the span to receive taps.
            String text = getString(R.string.payment_setup_help);
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new CustomClickableSpan(getApplicationContext()) {
                @Override
                public void onClick(View textView) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://help.payments-vendor.example/hc/en-us/articles/payments-overview-and-configuration"));
                    startActivity(intent);
                }
            }, 0, text.length(), 0);

            tvLinkStripeHelp.setText(ss);
            tvLinkStripeHelp.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            findViewById(R.id.ll_stripe_setup).setVisibility(View.GONE);
        }
    }


    /**
     * Starts a card reader payment. The server first initiates it, then
     * onInitiatePaymentCreditCardSuccess opens the mpos transaction UI, and its result comes back
     * to onActivityResult under 1001.
     */
    private void onCtvCreditCardPayClicked() {
        if (isPaymentInProgress) return;

        double payingAmount = getAmountIncludingTip();
        // A zero total (amount plus tip) returns without a message and without taking the lock.
        if (payingAmount == 0) return;

        isPaymentInProgress = true;
        creditCardPaymentController.initiatePaymentCreditCard(getApplicationContext(), accessToken, checkoutModel.getInvoice().getInvoiceId(), payingAmount, tipAmountAdded);
    }


    /**
     * Charges a card already on file at the server with the current amount plus tip. It is reached
     * from a tapped saved card row and from onSaveCardSuccess after a new card is tokenized and
     * saved.
     */
    private void chargeSavedCard(SavedCard savedCard) {
        double payingAmount = getAmountIncludingTip();
        // The lock is cleared here because the save card path reaches this method with the lock
        // still held from getTokenFromStripe.
        if (payingAmount == 0) {
            isPaymentInProgress = false;
            Utilities.showErrorToast(getApplicationContext(), R.string.please_enter_valid_amount);
            return;
        }

        // The gateway is always sent as "StripeConnect". The cash register id is added only when
        // one is selected.
        AddPaymentSavedCardRequest addPaymentSavedCardRequest = new AddPaymentSavedCardRequest();
        addPaymentSavedCardRequest.setInvoiceId(checkoutModel.getInvoice().getInvoiceId());
        addPaymentSavedCardRequest.setCardId(savedCard.getId());
        addPaymentSavedCardRequest.setCreditCardGateway("StripeConnect");
        addPaymentSavedCardRequest.setAmount(payingAmount);
        addPaymentSavedCardRequest.setTipAmount(tipAmountAdded);
        if (AppGlobals.getInstance().getSelectedCashRegister() != null)
            addPaymentSavedCardRequest.setCashRegisterId(AppGlobals.getInstance().getSelectedCashRegister().getId());

        // Cleared again by addPaymentSavedCardSuccess or either addPaymentSavedCardFailure.
        isPaymentInProgress = true;
        creditCardPaymentController.addPaymentSavedCard(getApplicationContext(), accessToken, addPaymentSavedCardRequest);
    }


    /**
     * Routes every click this activity listens to, including the saved card rows added in
     * onGetSaveCardsSuccess.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ctv_create_new_stripe:
                onCreateNewStripeClicked();
                break;
            case R.id.ctv_link_existing_stripe:
                onLinkStripeClicked();
                break;
            case R.id.ctv_credit_card_done:
                getTokenFromStripe();
                break;
            case R.id.ctv_create_payworks:
                onCreateNewPayworksClicked();
                break;
            case R.id.ib_previous:
                onBackPressed();
                break;
            case R.id.ctv_swipe_card:
                onCtvCreditCardPayClicked();
                break;
            case R.id.ctv_start_payment:
                onCreateStripeSuccessEnableUI();
                break;
            case R.id.ctv_add_payworks_reader_1:
            case R.id.ctv_add_payworks_reader_2:
                onAddPayworksReaderClicked();
                break;
            // Saved card rows carry their SavedCard as the view tag, set in onGetSaveCardsSuccess.
            // A row without a tag is ignored.
            case R.id.tv_saved_card:
                if (isPaymentInProgress) return;
                SavedCard savedCard = (SavedCard) view.getTag();
                if (savedCard != null)
                    chargeSavedCard(savedCard);
                break;
        }
    }


    /**
     * Dismisses a dialog still on screen so that it is not left attached to a destroyed window.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        switch (requestCode) {
            // Result of the Payworks transaction started in paymentButtonClicked. 2001 is reported
            // to the server as succeeded and 2004 as failed. A failure with no transaction, or any
            // other result, has nothing to report, so only the lock is released.
            case 1001:
                Transaction transaction = MposUi.getInitializedInstance().getTransaction();
                if (resultCode == 2001) {
                    creditCardPaymentController.addPaymentCreditCard(getApplicationContext(), accessToken, checkoutModel.getInvoice().getInvoiceId(), tipAmountAdded, transaction, "transaction.succeeded", paymentMode,creditCardGateWay);
                } else if (resultCode == 2004) {
                    if (transaction != null) {
                        creditCardPaymentController.addPaymentCreditCard(getApplicationContext(), accessToken, checkoutModel.getInvoice().getInvoiceId(), tipAmountAdded, transaction, "transaction.failed", paymentMode,creditCardGateWay);
                    } else {
                        isPaymentInProgress = false;
                    }
                } else {
                    isPaymentInProgress = false;
                }
                break;
            // Return from LinkStripeActivity. The result code is not checked, so a cancelled link
            // still fetches the Stripe settings under the lock.
            case 1030:
                isPaymentInProgress = true;
                creditCardPaymentController.getStripeSettings(getApplicationContext(), accessToken, centerId);
                break;

            case SCAN_REQUEST_CODE:
                // The scan result extra is present only when card.io completed a scan. Anything
                // else counts as cancelled.
                if (intentData != null && intentData.hasExtra("io.card.payment.scanResult")) {
                    CreditCard scanResult = intentData.getParcelableExtra("io.card.payment.scanResult");
                    etCardName.setText(scanResult.cardholderName);
                    // Puts a dash after every four characters except at the end, so a 16 digit
                    // number becomes four dash separated groups that the card number pattern
                    // accepts.
                    String cardnoformatted = scanResult.cardNumber.replaceAll("(.{4})(?!$)", "$1-");
                    etCardNumber.setText(cardnoformatted);
                    // The month is not zero padded and the year keeps its last two digits, so a
                    // May expiry shows as "5/yy". Two parts split on "/" are all that
                    // getTokenFromStripe needs.
                    String inputText = String.format("%d/%d", scanResult.expiryMonth, scanResult.expiryYear % 100);

                    etExpiryDate.setText(inputText);
                    etCvv.setText(scanResult.cvv);
                    etZipCode.setText(scanResult.postalCode);
                } else {
                    Toast.makeText(getBaseContext(), "Scan was canceled.", Toast.LENGTH_SHORT).show();
                    Trace.d("Scan was canceled.");
                }
                break;

            default:
                break;
        }
    }


    /**
     * The link flow returns through onActivityResult with request code 1030.
     */
    private void onLinkStripeClicked() {
        Intent intent = new Intent(this, LinkStripeActivity.class);
        intent.putExtra("stripePaymentSignUpUrl", stripePaymentSignUpUrl);
        startActivityForResult(intent, 1030);
    }


    /**
     * Needs a non-empty, valid center email. The new account may also enable card reader
     * credentials, depending on the checkbox.
     */
    private void onCreateNewStripeClicked() {
        String email = etEmail.getText().toString().trim();
        if (email.equals("")) {
            Utilities.showErrorToast(getApplicationContext(), R.string.please_enter_email_id_of_center);
        } else if (!Utilities.isValidEmail(email)) {
            Utilities.showErrorToast(getApplicationContext(), R.string.please_enter_valid_email_id_of_center);
        } else {
            // Held until onCreateStripeAccountFailure, or until the invoice settings fetch started
            // by onCreateStripeAccountSuccess reports back.
            isPaymentInProgress = true;
            CreateStripeAccountRequest request = new CreateStripeAccountRequest();
            request.setCenterId(centerId);
            request.setAccountEmail(email);
            request.setEnablePayworks(((CheckBox) findViewById(R.id.cb_enable_payworks)).isChecked());
            creditCardPaymentController.createNewStripeAccount(getApplicationContext(), accessToken, request);
        }
    }


    /**
     * The lock is released by the onCreatePayworksAccount callbacks.
     */
    private void onCreateNewPayworksClicked() {
        isPaymentInProgress = true;
        creditCardPaymentController.createNewPayworksAccount(getApplicationContext(), accessToken, centerId);

    }

    /**
     * Asks for a card reader serial number and registers it for this center.
     */
    private void onAddPayworksReaderClicked() {
        float dpi = 0;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_add_card_reader, null);
        dpi = getResources().getDisplayMetrics().density;
        // Dialog padding is given in dp and converted to pixels with the screen density. At
        // density 2.0, the 19 dp left padding becomes 38 px.
        builder.setView(dialogView, (int) (19 * dpi), (int) (5 * dpi), (int) (14 * dpi), (int) (5 * dpi));
        builder.setTitle(R.string.add_card_reader);
        final EditText etSerialNumber = dialogView.findViewById(R.id.et_serial_number);

        // The positive button gets no listener here. The real one is attached in onShow, because a
        // button listener given to the builder would always dismiss the dialog, even when the
        // serial number is empty.
        builder.setPositiveButton(R.string.add, null);

        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String serialNumber = etSerialNumber.getText().toString().trim();
                        // An empty serial number leaves the dialog open with no message.
                        if (serialNumber.equals("")) {
                            return;
                        } else {
                            // The lock is released by the onAddPayworksReader callbacks.
                            isPaymentInProgress = true;
                            dialog.dismiss();
                            creditCardPaymentController.addPayworksReader(getApplicationContext(), accessToken, centerId, serialNumber);
                        }
                    }
                });
            }
        });
        dialog.show();
    }


    /**
     * Accepts an amount only when it parses and is strictly above 0.1, so "0.1" fails and "0.11"
     * passes. Unparseable text returns false.
     */
    private boolean isValidAmount() {
        String payingAmount = etPaymentAmount.getText().toString().trim();
        if (payingAmount.equals("")) return false;

        try {
            if (Double.parseDouble(payingAmount.toString()) > 0.1) {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
        return false;
    }


    /**
     * Parses the amount and tip fields, treating empty or unparseable text as 0. It also stores
     * the tip in tipAmountAdded, which the payment requests then send. An amount of "40" with a
     * tip of "5.5" returns 45.5 and sets the tip to 5.5.
     */
    private double getAmountIncludingTip() {
        String payingAmount = etPaymentAmount.getText().toString().trim();
        double amount = 0;

        if (!payingAmount.equals("")) {
            try {
                amount = Double.parseDouble(payingAmount);
            } catch (Exception ex) {
                amount = 0;
            }
        }

        String tipAmount = etTipAmount.getText().toString().trim();

        double tipValue = 0;
        if (!tipAmount.equals("")) {
            try {
                tipValue = Double.parseDouble(tipAmount);
            } catch (Exception ex) {
                tipValue = 0;
            }
        }
        tipAmountAdded = tipValue;
        amount = amount + tipValue;
        return amount;
    }


    /**
     * Validates the typed card and asks Stripe for a token. On success the token is saved on file
     * at the server, and onSaveCardSuccess then charges the saved card. Validation order: a
     * positive amount, card number, CVC and expiry present, expiry as MM/YY, cardholder name,
     * address and zip when AVS is on, then Stripe's own card validation.
     */
    private void getTokenFromStripe() {

        if (isPaymentInProgress) {
            return;
        }
        double amount = getAmountIncludingTip();
        if (amount <= 0) {
            Utilities.showErrorToast(getApplicationContext(), R.string.please_enter_valid_amount);
            return;
        }

        String name = etCardName.getText().toString().trim();
        String cardNumber = etCardNumber.getText().toString();
        String cvc = etCvv.getText().toString();
        String addressLine = etAddressLine1.getText().toString();
        String zipCode = etZipCode.getText().toString();
        String expiry = etExpiryDate.getText().toString();

        // Only emptiness is checked here. Format and checksum are left to validateCard further
        // down.
        if (cardNumber.length() == 0 || cvc.length() == 0 || expiry.length() == 0) {
            Utilities.showErrorToast(getApplicationContext(), R.string.please_enter_valid_values);
            return;
        }

        // The expiry must split into exactly two parts on "/". A partial "12/" splits into a
        // single part and is rejected.
        String[] parts = expiry.split("/");
        if (parts.length != 2) {
            Utilities.showErrorToast(getApplicationContext(), R.string.please_enter_valid_expiry_values);
            return;
        }
        int expMonth = 0, expYear = 0;
        try {
            expMonth = Integer.parseInt(parts[0]);
            // The two digit year is prefixed with "20", so "yy" becomes the four digit "20yy"
            // Stripe expects.
            expYear = Integer.parseInt("20" + parts[1]);
        } catch (Exception ex) {
            Utilities.showErrorToast(getApplicationContext(), R.string.please_enter_valid_expiry_values);
            return;
        }

        Card cardToSave = new Card(cardNumber, expMonth, expYear, cvc);

        if (Utilities.isEmptyOrNull(name)) {
            Utilities.showErrorToast(getApplicationContext(), R.string.please_enter_name_on_card);
            return;
        }

        cardToSave.setName(name);
        // AVS adds the address line and zip to the card. Without AVS they are neither required nor
        // sent.
        if (AppGlobals.getInstance().getPaymentGatewaySettings().isEnableAVS()) {
            if (Utilities.isEmptyOrNull(addressLine)) {
                Utilities.showErrorToast(getApplicationContext(), R.string.please_enter_address_details);
                return;
            }
            cardToSave.setAddressLine1(addressLine);

            if (Utilities.isEmptyOrNull(zipCode)) {
                Utilities.showErrorToast(getApplicationContext(), R.string.please_enter_zip_code);
                return;
            }
            cardToSave.setAddressZip(zipCode);
        }
        // Stripe's Card.validateCard checks the number, expiry and CVC together.
        if (!cardToSave.validateCard()) {
            Utilities.showErrorToast(getApplicationContext(), R.string.please_enter_valid_card_details);
            return;
        }
        showProgress(true);
        Stripe stripe;
        try {
            stripe = new Stripe(getApplicationContext(), stripeKey);

            // The lock is taken only after the Stripe client is built. onError releases it, while
            // the success path keeps it through saving and charging.
            isPaymentInProgress = true;
            stripe.createToken(
                    cardToSave,
                    new TokenCallback() {
                        @Override
                        public void onSuccess(Token token) {
                            // Only the token id is sent to the server, which stores the card for
                            // this guest and center.
                            creditCardPaymentController.saveCardOnFile(getApplicationContext(), centerId, guestId, accessToken, token.getId());
                        }


                        @Override
                        public void onError(Exception error) {
                            isPaymentInProgress = false;
                            showProgress(false);
                            Utilities.showErrorToast(getApplicationContext(), R.string.unable_to_save_credit_card);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears the card form so the entered details do not stay on screen, then charges the card
     * that was just saved.
     */
    @Override
    public void onSaveCardSuccess(SavedCard savedCard) {
        etCardName.setText("");
        etCardNumber.setText("");
        etExpiryDate.setText("");
        etCvv.setText("");
        etAddressLine1.setText("");
        etZipCode.setText("");

        chargeSavedCard(savedCard);
    }


    /**
     * The server message is turned into display text by MposErrorUtils using its status code.
     */
    @Override
    public void onSaveCardFailed(com.cytevik.mpos.model.Error error) {
        isPaymentInProgress = false;
        Utilities.showErrorToast(getApplicationContext(), MposErrorUtils.getErrorMessage(this, error.getStatusCode(), error.getMessage()));
    }


    @Override
    public void onSaveCardFailed() {
        isPaymentInProgress = false;
        Utilities.showErrorToast(getApplicationContext(), R.string.unable_to_save_credit_card);
    }


    /**
     * Rebuilds the saved card list from scratch. setButtons can reload it more than once, so
     * removing old rows first avoids duplicates. Each row shows the brand label, " *" and the last
     * four digits.
     */
    @Override
    public void onGetSaveCardsSuccess(List<SavedCard> savedCards) {
        llSavedCards.removeAllViews();
        if (savedCards != null) {
            for (int i = 0; i < savedCards.size(); i++) {
                View savedCardView = getLayoutInflater().inflate(R.layout.list_item_saved_card, null);
                TextView tvSavedCard = savedCardView.findViewById(R.id.tv_saved_card);
                tvSavedCard.setText(Utilities.getCardBrand(savedCards.get(i).getCardBrand()) + " *" + savedCards.get(i).getLastFour());
                tvSavedCard.setTag(savedCards.get(i));
                tvSavedCard.setOnClickListener(this);
                llSavedCards.addView(savedCardView);
            }
        }
    }


    @Override
    public void onGetSaveCardsFailed(com.cytevik.mpos.model.Error error) {
        Utilities.showErrorToast(getApplicationContext(), MposErrorUtils.getErrorMessage(this, error.getStatusCode(), error.getMessage()));
    }


    /**
     * payingAmount and tipAmount are the values the controller hands back with the initiate
     * response, and they go straight into the mpos transaction.
     */
    @Override
    public void onInitiatePaymentCreditCardSuccess(InitiatePaymentCreditCardResponseModel initiatePaymentCreditCardResponseModel, double payingAmount, double tipAmount) {
        paymentButtonClicked(initiatePaymentCreditCardResponseModel, payingAmount, tipAmount);
    }


    @Override
    public void onInitiatePaymentCreditCardFailure() {
        isPaymentInProgress = false;
        Utilities.showErrorToast(getApplicationContext(), R.string.unable_to_process_payment);
    }


    /**
     * Hands the updated checkout model back to the calling screen as RESULT_OK with a
     * "checkoutModel" extra and closes this screen.
     */
    @Override
    public void addPaymentCreditCardSuccess(CheckoutModel checkoutModelResponse) {
        isPaymentInProgress = false;
        Utilities.showSuccessToast(getApplicationContext(), R.string.payment_successful);
        Intent intent = new Intent();
        intent.putExtra("checkoutModel", checkoutModelResponse);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void addPaymentCreditCardFailure(com.cytevik.mpos.model.Error error) {
        isPaymentInProgress = false;
        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), MposErrorUtils.getErrorMessage(MposApplication.getInstance().getApplicationContext(), error.getStatusCode(), error.getMessage()));
    }


    @Override
    public void addPaymentCreditCardFailure() {
        isPaymentInProgress = false;
        Utilities.showErrorToast(this, R.string.unable_to_process_payment);
    }


    @Override
    public void addPaymentSavedCardSuccess(CheckoutModel model) {
        isPaymentInProgress = false;
        Utilities.showSuccessToast(this, R.string.payment_successful);
        Intent intent = new Intent();
        intent.putExtra("checkoutModel", model);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void addPaymentSavedCardFailure(com.cytevik.mpos.model.Error error) {
        isPaymentInProgress = false;
        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), MposErrorUtils.getErrorMessage(MposApplication.getInstance().getApplicationContext(), error.getStatusCode(), error.getMessage()));
    }


    @Override
    public void addPaymentSavedCardFailure() {
        isPaymentInProgress = false;
        Utilities.showErrorToast(this, R.string.unable_to_process_payment);
    }


    /**
     * After the Stripe account is created, it stores the returned keys and shows the account id
     * and fee text. The invoice settings fetch started first reveals the after-setup panel in
     * onGetCenterInvoiceSettingsSuccess, and the payment form appears only when the user taps
     * start payment.
     */
    @Override
    public void onCreateStripeAccountSuccess(StripeSettingsResponse stripeSettingsResponse) {
        creditCardPaymentController.getCenterInvoiceSettings(getApplicationContext(), accessToken, centerId);
        stripeKey = stripeSettingsResponse.getStripePublishableKey();
        payworksMerchantIdentifier = stripeSettingsResponse.getPayworksMerchantIdentifier();
        payworksMerchantSecret = stripeSettingsResponse.getPayworksMerchantSecretKey();
        SharedPreferences preferences = SharedPrefUtils.getPreferences();
        // The publishable key is always persisted. The reader credentials are persisted only when
        // both are present.
        preferences.edit().putString("StripePublishableKey", stripeKey).apply();

        if (payworksMerchantIdentifier != null && payworksMerchantSecret != null) {
            preferences.edit().putString("PayworksMerchantIdentifier", payworksMerchantIdentifier).apply();
            preferences.edit().putString("PayworksMerchantSecretKey", payworksMerchantSecret).apply();
        }
        tvStripeAccountId.setText(stripeSettingsResponse.getStripeAccountId());
        // The fee percent is shown to one decimal place, so 2.9 becomes "2.9%".
        String applicationFeePercent = new BigDecimal(stripeSettingsResponse.getApplicationFeePercent()).setScale(1, RoundingMode.HALF_UP).toPlainString() + "%";
        String applicationFeeAmount = new BigDecimal(stripeSettingsResponse.getApplicationFeePercent()).setScale(2, RoundingMode.HALF_UP).toPlainString() + CurrencyUtilities.getCurrencySymbol(preferences.getInt("CurrencyId", -1));
        String strProcessingFeeText = getString(R.string.processing_fee_text, applicationFeePercent, applicationFeeAmount);
        tvProcessingFee.setText(strProcessingFeeText);
    }


    /**
     * Switches from the setup panels to the payment form. It waits while a setup call holds the
     * lock, and calls setButtons first so the form reflects the new credentials.
     */
    private void onCreateStripeSuccessEnableUI() {
        if (isPaymentInProgress) return;
        setButtons();
        findViewById(R.id.ll_stripe_setup).setVisibility(View.GONE);
        findViewById(R.id.ll_stripe_after_setup).setVisibility(View.GONE);
        findViewById(R.id.sv_credit_card_payment).setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreateStripeAccountFailure(com.cytevik.mpos.model.Error error) {
        isPaymentInProgress = false;
        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), MposErrorUtils.getErrorMessage(MposApplication.getInstance().getApplicationContext(), error.getStatusCode(), error.getMessage()));
    }


    @Override
    public void onCreateStripeAccountFailure() {
        isPaymentInProgress = false;
        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), R.string.unable_to_create_stripe_account);
    }


    /**
     * Copies the new reader credentials into the global gateway settings only when both are
     * present, then refreshes the buttons so the swipe button appears and offers to add a reader.
     */
    @Override
    public void onCreatePayworksAccountSuccess(CreatePayworksAccountResponse response) {
        isPaymentInProgress = false;
        payworksMerchantIdentifier = response.getPayworksMerchantIdentifier();
        payworksMerchantSecret = response.getPayworksMerchantSecretKey();
        if (payworksMerchantIdentifier != null && payworksMerchantSecret != null) {
            AppGlobals.getInstance().getPaymentGatewaySettings().getCredentials().setPayworksMerchantIdentifier(payworksMerchantIdentifier);
            AppGlobals.getInstance().getPaymentGatewaySettings().getCredentials().setPayworksMerchantSecretKey(payworksMerchantSecret);
        }
        setButtons();
        tvAddPayworksReader1.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreatePayworksAccountFailure(com.cytevik.mpos.model.Error error) {
        isPaymentInProgress = false;
        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), MposErrorUtils.getErrorMessage(MposApplication.getInstance().getApplicationContext(), error.getStatusCode(), error.getMessage()));
    }


    @Override
    public void onCreatePayworksAccountFailure() {
        isPaymentInProgress = false;
        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), R.string.unable_to_create_payworks_account);
    }


    /**
     * A registered reader hides both add reader prompts.
     */
    @Override
    public void onAddPayworksReaderSuccess(PayworksReaderResponse response) {
        isPaymentInProgress = false;
        tvAddPayworksReader1.setVisibility(View.GONE);
        tvAddPayworksReader2.setVisibility(View.GONE);
        Utilities.showSuccessToast(MposApplication.getInstance().getApplicationContext(), R.string.card_reader_added);
    }


    @Override
    public void onAddPayworksReaderFailure(com.cytevik.mpos.model.Error error) {
        isPaymentInProgress = false;
        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), MposErrorUtils.getErrorMessage(MposApplication.getInstance().getApplicationContext(), error.getStatusCode(), error.getMessage()));
    }


    @Override
    public void onAddPayworksReaderFailure() {
        isPaymentInProgress = false;
        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), R.string.unable_to_add_payworks_reader);
    }


    /**
     * Shows the post-setup panel only when the settings carry a Stripe key. The add reader prompt
     * appears only when both reader credentials exist. paymentMode is refreshed here for later
     * reader transactions.
     */
    @Override
    public void onGetCenterInvoiceSettingsSuccess(PaymentGateway paymentGateway) {
        if (paymentGateway != null && paymentGateway.getCredentials() != null && paymentGateway.getCredentials().getStripePublishableKey() != null) {
            findViewById(R.id.ll_stripe_after_setup).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_stripe_setup).setVisibility(View.GONE);
            if (paymentGateway.getCredentials().getPayworksMerchantIdentifier() != null && paymentGateway.getCredentials().getPayworksMerchantSecretKey() != null) {
                tvAddPayworksReader2.setVisibility(View.VISIBLE);
            }
            paymentMode = Utilities.getPaymentMode(paymentGateway.getMode());
        }
        // Releases the lock held since account creation, whether or not the settings had a key.
        isPaymentInProgress = false;
    }


    /**
     * The fixed settings error text is passed as the fallback message instead of the message in
     * the service error.
     */
    @Override
    public void onGetCenterInvoiceSettingsFailed(com.cytevik.mpos.model.ServiceError error) {
        isPaymentInProgress = false;
        Utilities.showErrorToast(
                MposApplication.getInstance().getApplicationContext(),
                MposErrorUtils.getErrorMessage(
                        MposApplication.getInstance().getApplicationContext(),
                        error.getStatusCode(), getString(R.string.unable_to_get_payment_gateway_settings)));
    }


    @Override
    public void onGetCenterInvoiceSettingsFailed() {
        isPaymentInProgress = false;
        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), R.string.unable_to_get_payment_gateway_settings);
    }


    /**
     * Back is refused while any call holds the lock, so a payment result cannot arrive after the
     * screen has closed.
     */
    @Override
    public void onBackPressed() {
        if (isPaymentInProgress) {
            Utilities.showErrorToast(this, R.string.payment_in_progress);
            return;
        }
        super.onBackPressed();
    }


    /**
     * Shows the payment controls that match the current credentials. A Stripe key enables manual
     * entry, the AVS fields when AVS is on, and a saved card reload. Reader credentials enable the
     * swipe button. Without them, only the Manager and Owner roles see the create account button.
     */
    private void setButtons() {
        if (!Utilities.isEmptyOrNull(stripeKey)) {
            findViewById(R.id.ll_credit_card_manual_entry).setVisibility(View.VISIBLE);
            if (AppGlobals.getInstance().getPaymentGatewaySettings().isEnableAVS()) {
                etAddressLine1.setVisibility(View.VISIBLE);
                etZipCode.setVisibility(View.VISIBLE);
            } else {
                etAddressLine1.setVisibility(View.GONE);
                etZipCode.setVisibility(View.GONE);
            }
            // Asynchronous: results arrive in onGetSaveCardsSuccess or one of the
            // onGetSaveCardsFailed callbacks.
            creditCardPaymentController.getSavedCardsOnFile(getApplicationContext(), centerId, guestId, accessToken);
        } else {
            findViewById(R.id.ll_credit_card_manual_entry).setVisibility(View.GONE);
        }

        if (Utilities.isEmptyOrNull(payworksMerchantIdentifier) || Utilities.isEmptyOrNull(payworksMerchantSecret)) {
            findViewById(R.id.ctv_swipe_card).setVisibility(View.GONE);
            if (TextUtils.equals("Manager", role) || TextUtils.equals("Owner", role)) {
                tvCreatePayworks.setVisibility(View.VISIBLE);
                tvCreatePayworks.setOnClickListener(this);
            } else tvCreatePayworks.setVisibility(View.GONE);
        } else {
            findViewById(R.id.ctv_swipe_card).setVisibility(View.VISIBLE);
            tvCreatePayworks.setVisibility(View.GONE);
        }
    }


    /**
     * Configures the mpos SDK with the merchant credentials from the initiate response, not the
     * locally stored ones, and starts the card reader transaction. Its result returns to
     * onActivityResult under 1001.
     */
    private void paymentButtonClicked(InitiatePaymentCreditCardResponseModel model, double payingAmount, double tipAmount) {
        MposUi ui = MposUi.initialize(this, paymentMode, model.getGatewaySettings().getMerchantIdentifier(), model.getGatewaySettings().getMerchantSecretKey());

        ui.getConfiguration().getAppearance().setColorPrimary(Color.parseColor("#3F51B5"));
        ui.getConfiguration().getAppearance().setColorPrimaryDark(Color.parseColor("#303F9F"));
        ui.getConfiguration().getAppearance().setTextColorPrimary(Color.WHITE);
        // Mock mode uses a simulated reader. Every other mode expects a Miura reader over
        // Bluetooth.
        if (paymentMode == ProviderMode.MOCK) {
            AccessoryParameters accessoryParams = new AccessoryParameters.Builder(AccessoryFamily.MOCK).mocked().build();
            ui.getConfiguration().setTerminalParameters(accessoryParams);
        } else {
            AccessoryParameters accessoryParams = new AccessoryParameters.Builder(AccessoryFamily.MIURA_MPI).bluetooth().build();
            ui.getConfiguration().setTerminalParameters(accessoryParams);
        }

        // Kept so onActivityResult can report which gateway handled the transaction.
        creditCardGateWay = model.getCreditCardGateway();
        // payingAmount already includes the tip. includedTipAmount tells the SDK how much of the
        // charge is tip. The charge and application fee are rounded to two places with HALF_UP.
        BigDecimal chargeAmount = new BigDecimal(Utilities.getPayableAmountString(payingAmount));
        BigDecimal tipAmountAdded = new BigDecimal(Utilities.getPayableAmountString(tipAmount));
        BigDecimal applicationFee = new BigDecimal(Utilities.getApplicationFeeString(payingAmount, model.getGatewaySettings().getApplicationFeePercent(), model.getGatewaySettings().getPerTransactionCharge()));

        chargeAmount = chargeAmount.setScale(2, RoundingMode.HALF_UP);
        applicationFee = applicationFee.setScale(2, RoundingMode.HALF_UP);
        Currency cardPayCurrency = CurrencyUtilities.getPayworksCurrency(checkoutModel.getInvoice().getPrice().getCurrencyId());

        // The order id from the initiate response becomes the transaction's custom identifier. The
        // subject, statement descriptor and metadata are built from the invoice and center name.
        Intent intent = ui.createTransactionIntent(
                new TransactionParameters.Builder().charge(chargeAmount, cardPayCurrency)
                        .autoCapture(true)
                        .applicationFee(applicationFee)
                        .subject(Utilities.getSubjectForCreditCardPayment(checkoutModel.getInvoice(), RoleManager.getInstance().isCanAccessAppointmentBook()))
                        .statementDescriptor(Utilities.getStatementDescriptorForCreditCardPayment(centerName, checkoutModel.getInvoice().getInvoiceNumber()))
                        .metadata(Utilities.getMetadataForCreditCardPayment(payingAmount, model.getGatewaySettings().getApplicationFeePercent(), model.getGatewaySettings().getPerTransactionCharge(), checkoutModel.getInvoice().getPrice().getCurrencyId()))
                        .includedTipAmount(tipAmountAdded)
                        .customIdentifier(model.getOrderId()).build()
        );
        // The SDK's intent is redirected to PayworksTransactionHelperActivity, which then supplies
        // the result codes checked in onActivityResult.
        intent.setClass(this, PayworksTransactionHelperActivity.class);
        startActivityForResult(intent, 1001);
    }


    /**
     * Bound by ButterKnife to the scan button. card.io is asked to also collect expiry, CVV and
     * postal code, which onActivityResult copies into the form.
     */
    @OnClick(R.id.ctv_credit_card_scan)
    public void onViewClicked() {
        Intent scanIntent = new Intent(this, CardIOActivity.class);
        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", true);
        scanIntent.putExtra("io.card.payment.requirePostalCode", true);
        startActivityForResult(scanIntent, SCAN_REQUEST_CODE);
    }


    /**
     * Nothing is shown, and the saved card list keeps whatever rows it already had.
     */
    @Override
    public void onGetSaveCardsFailed() {
    }
}
