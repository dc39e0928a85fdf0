/*
 * Lets the user split an invoice refund across the payments the invoice was made with, then sends
 * the refund request. onCreate reads the checkout model, refund items and total from the launching
 * Intent, then populatePaymentModes builds one row with an amount field per invoice payment. Text
 * watchers and the prepaid checkbox keep remainingAmount up to date. submitRefund reads that value
 * and the fields to build either a RefundRequestModelForClasses or a RefundRequest for
 * RefundPresenter. The ReceiptView callbacks then show a toast and, on success, finish with
 * RESULT_OK.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.PaymentDetails;
import com.cytevik.mpos.model.RefundRequest;
import com.cytevik.mpos.model.RefundResponse;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.v2invoices.Payment;
import com.cytevik.mpos.model.v2invoices.PaymentInfo;
import com.cytevik.mpos.model.v2invoices.InvoiceRefundItem;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.ui.custom.CustomEditText;
import com.cytevik.mpos.util.CurrencyCodes;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.AppUtils;

import app.helpers.RolePermissions;

import java.util.ArrayList;
import java.util.List;

import refund.PaymentsRefundInfo;
import refund.ItemsRefundInfo;
import refund.RefundRequestModelForClasses;
import refund.RefundResponseModelForClasses;

import app.presenter3.RefundPresenter;

import app.form.ErrorMessages;

import app.reports.callback.ReceiptView;

import app.analytics.Analytics;

import app.session.AppSession;

import resources2.Localizer;

/**
 * Acts as its own click listener for the back and refund buttons, its own listener for the prepaid
 * checkbox, and its own ReceiptView for the presenter's results.
 */
public class RefundActivity extends BaseActivity implements ReceiptView, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private TextView refundLabel;
    private TextView remainingRefund;
    private LinearLayout paymentModesLayout;
    /**
     * Parallel arrays with one entry per invoice payment, in the invoice's payment order, so index
     * i in each refers to the same payment. They are created in populatePaymentModes.
     */
    private LinearLayout[] paymentRows;
    private EditText[] amountInputs;
    private CheckBox prepaidCheckBox;

    private RefundPresenter refundService;
    /**
     * Items passed in by the caller. They are copied into the v2 item list or attached unchanged
     * to the legacy request.
     */
    private ArrayList<InvoiceRefundItem> refundItems;
    private InvoicePaymentResponse2 checkoutModel;
    /**
     * Full amount to refund, read once from the Intent, defaulting to 0.0 when the extra is
     * absent.
     */
    private double totalRefundAmount;
    /**
     * Part of the total not yet assigned to any payment field. The watchers and the checkbox write
     * it, and submitRefund reads it. It may go negative when the fields add up to more than the
     * total.
     */
    private double remainingAmount;
    /**
     * Set in populatePaymentModes and used for every amount shown on screen.
     */
    private String currencySymbol;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_refund);

        // accessToken comes from BaseActivity. Without it, the layout is shown but no presenter,
        // listeners or payment rows are set up.
        if (accessToken == null) {
            return;
        }
        refundService = new RefundPresenter(this);

        TextView toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(Localizer.getInstance().getString(R.string.title_refund));

        paymentModesLayout = findViewById(R.id.ll_payment_modes);
        refundLabel = findViewById(R.id.tv_refund_label);
        remainingRefund = findViewById(R.id.tv_remaining_refund);
        prepaidCheckBox = findViewById(R.id.cb_prepaid_card_refund);

        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        findViewById(R.id.tv_refund).setOnClickListener(this);
        prepaidCheckBox.setOnCheckedChangeListener(this);

        // The caller must supply these extras under exactly these keys. Without an invoice or
        // payments, populatePaymentModes shows no rows.
        checkoutModel = getIntent().getParcelableExtra("checkoutModel");
        refundItems = getIntent().getParcelableArrayListExtra("refundItemsList");

        totalRefundAmount = getIntent().getDoubleExtra("totalRefundAmount", 0.0);
        // Nothing has been assigned yet, so the whole total starts out as remaining.
        remainingAmount = totalRefundAmount;

        // Runs last because it needs the fields, checkoutModel and totalRefundAmount set above.
        populatePaymentModes();
    }

    /**
     * Handles only the two views registered in onCreate. Any other id falls through and nothing
     * happens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_refund:
                submitRefund();
                break;
        }
    }

    /**
     * Reads the checkbox state directly rather than the boolean argument. Both give the same
     * answer for this single registered checkbox.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // When checked, the whole total goes to the prepaid card, so the rows are disabled.
        // Setting remaining to zero lets submitRefund's cent check pass.
        if (prepaidCheckBox.isChecked()) {
            for (int i = 0; i < paymentRows.length; i++) {
                paymentRows[i].setEnabled(false);
                amountInputs[i].setEnabled(false);
            }
            remainingAmount = 0.0d;
        } else {
            // When unchecked, the rows are enabled again. The text typed earlier stays, so the
            // remaining amount is rebuilt from the current field contents. For example, a total of
            // 40 with fields "15" and "" gives 25.
            double enteredAmount = 0;
            for (int j = 0; j < paymentRows.length; j++) {
                paymentRows[j].setEnabled(true);
                amountInputs[j].setEnabled(true);
                String amount = amountInputs[j].getText().toString().trim();
                if (amount.length() != 0) {
                    enteredAmount += Double.parseDouble(amount);
                }
            }
            remainingAmount = totalRefundAmount - enteredAmount;
        }

        remainingRefund.setText(AppUtils.formatAmountWithSymbol(remainingAmount, 2, currencySymbol));
    }

    /**
     * Handles the RefundResponseModelForClasses result. Any non-null error keeps the screen open
     * with a toast, so the user can try again.
     */
    @Override
    public void showPayment(RefundResponseModelForClasses response) {
        if (response.getError() != null) {
            AppUtils.showErrorToast(this, Localizer.getInstance().getString(R.string.unable_to_proceed_with_refund));
        } else {
            AppUtils.showSuccessToast(this, Localizer.getInstance().getString(R.string.refund_success));
            Analytics.getInstance().trackEvent("pos-refund-payment");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * A null or empty refundErrors list counts as success. Only a non-empty list is treated as a
     * failure.
     */
    @Override
    public void showReceipt(RefundResponse response) {
        if (response.getRefundErrors() != null && response.getRefundErrors().size() != 0) {
            AppUtils.showErrorToast(this, Localizer.getInstance().getString(R.string.unable_to_proceed_with_refund));
        } else {
            AppUtils.showSuccessToast(this, Localizer.getInstance().getString(R.string.refund_success));
            Analytics.getInstance().trackEvent("pos-refund-payment");

            // When the response carries a topped prepaid card, it is handed back to the calling
            // activity under the "toppedPrepaidCard" key. Otherwise the result carries no data.
            if (response.getToppedPrepaidCard() != null) {
                Intent data = new Intent();
                data.putExtra("toppedPrepaidCard", response.getToppedPrepaidCard());
                setResult(RESULT_OK, data);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    /**
     * Called when no receipt data came back. The user sees the same failure toast as for a refund
     * error.
     */
    @Override
    public void showReceiptEmpty() {
        AppUtils.showErrorToast(this, Localizer.getInstance().getString(R.string.unable_to_proceed_with_refund));
    }

    /**
     * Collect refund modes information and perform refund action by sending a request to the server.
     */
    private void submitRefund() {
        // A refund is sent only when the entered amounts add up to the total, to the cent. Checking the
        // prepaid card box forces this to zero, so that path always passes here.
        if (Math.round(remainingAmount * 100) != 0) {
            // Example: a total of 50.00 with fields "20" and "30.5" leaves -0.5. Math.round(-50.0)
            // is -50, not 0, so the refund is refused here. Over-assigning is blocked just like
            // under-assigning.
            AppUtils.showErrorToast(RefundActivity.this, Localizer.getInstance().getString(R.string.refund_amount_not_enough));
            return;
        }
        // Uses the v2 per-payment request only when v2 refunds are enabled and the prepaid card is
        // not chosen. If v2 is on but the item list is null or empty, nothing is sent and no
        // message is shown.
        if (RolePermissions.isV2RefundEnabled() && !prepaidCheckBox.isChecked()) {
            if (refundItems != null && refundItems.size() > 0) {
                // v2 api refund
                RefundRequestModelForClasses requestModel = new RefundRequestModelForClasses();
                // Blank fields are skipped, so the list holds one entry per payment the user
                // actually put an amount against.
                List<PaymentsRefundInfo> paymentsRefundInfos = new ArrayList<>(amountInputs.length);
                for (int i = 0; i < amountInputs.length; i++) {
                    String amountString = amountInputs[i].getText().toString().trim();
                    if (!amountString.equals("")) {
                        double amount = Double.parseDouble(amountString);
                        // The Payment was stored as this field's tag in populatePaymentModes. Tip,
                        // fee, SSG amount and mode are copied from the original payment, while the
                        // amount comes from the user's input.
                        Payment payment = (Payment) amountInputs[i].getTag();
                        PaymentsRefundInfo refundInfo = new PaymentsRefundInfo();
                        refundInfo.setUnreferencedRefund(false);
                        refundInfo.setTipAmount(payment.getTipAmount());
                        refundInfo.setAmount(amount);
                        refundInfo.setOnline(false);
                        refundInfo.setMode(payment.getPaymentOption().getPaymentMode());
                        refundInfo.setFeeAmount(payment.getFeeAmount());
                        refundInfo.setSSGAmount(payment.getSSGAmount());
                        paymentsRefundInfos.add(refundInfo);
                    }
                }

                // Every refund item is sent with an empty comment, restock quantity 0 and action
                // 0, whatever it held before.
                List<ItemsRefundInfo> itemsRefundInfos = new ArrayList<>();
                for (int i = 0; i < refundItems.size(); i++) {
                    ItemsRefundInfo itemsRefundInfo = new ItemsRefundInfo();
                    itemsRefundInfo.setInvoiceItemId(refundItems.get(i).getInvoiceItemId());
                    itemsRefundInfo.setItemId(refundItems.get(i).getItemId());
                    itemsRefundInfo.setAmount(refundItems.get(i).getRefundAmount());
                    itemsRefundInfo.setQty(refundItems.get(i).getQuantity());
                    itemsRefundInfo.setComments("");
                    itemsRefundInfo.setRestockQty(0);
                    itemsRefundInfo.setAction(0);
                    itemsRefundInfos.add(itemsRefundInfo);
                }

                // Setting the invoice ID.
                requestModel.setInvoiceId(checkoutModel.getInvoice().getInvoiceId());

                // Setting the payment information.
                requestModel.setPaymentsRefundInfo(paymentsRefundInfos);

                // Setting the items information.
                requestModel.setItemsRefundInfo(itemsRefundInfos);

                // setCenter Id
                requestModel.setCenterId(PreferenceUtil.getString("CenterId", null));

                // setEmployee Id
                requestModel.setEmployeeId(AppSession.getInstance().getEmployee().getId());

                // setCash Register Id
                if (AppSession.getInstance().getCashRegister() != null)
                    requestModel.setCashRegisterId(AppSession.getInstance().getCashRegister().getId());

                // The presenter gets this activity as its context along with the token. The
                // outcome comes back through the ReceiptView methods above.
                refundService.refundPayment(this, accessToken, requestModel);
            }
        } else {
            // Reached when the prepaid box is checked or v2 refunds are off. With v2 on, the
            // prepaid path is taken whatever the fields contain.
            if (RolePermissions.isV2RefundEnabled()) {
                // Refund the whole amount to the prepaid card.
                RefundRequestModelForClasses requestModel = new RefundRequestModelForClasses();
                List<PaymentsRefundInfo> paymentsRefundInfos = new ArrayList<>(amountInputs.length);
                // Builds one single entry from totalRefundAmount with the fixed mode 9. The amount
                // fields are not read at all.
                PaymentsRefundInfo paymentsRefundInfo = new PaymentsRefundInfo(false, 0.0, totalRefundAmount, false, 9, 0.0, 0.0);
                paymentsRefundInfos.add(paymentsRefundInfo);

                List<ItemsRefundInfo> itemsRefundInfos = new ArrayList<>();
                // Same item mapping as the branch above. Unlike that branch, refundItems is not
                // checked for null or empty here.
                for (int i = 0; i < refundItems.size(); i++) {
                    ItemsRefundInfo itemsRefundInfo = new ItemsRefundInfo();
                    itemsRefundInfo.setInvoiceItemId(refundItems.get(i).getInvoiceItemId());
                    itemsRefundInfo.setItemId(refundItems.get(i).getItemId());
                    itemsRefundInfo.setAmount(refundItems.get(i).getRefundAmount());
                    itemsRefundInfo.setQty(refundItems.get(i).getQuantity());
                    itemsRefundInfo.setComments("");
                    itemsRefundInfo.setRestockQty(0);
                    itemsRefundInfo.setAction(0);
                    itemsRefundInfos.add(itemsRefundInfo);
                }

                // Setting the invoice ID.
                requestModel.setInvoiceId(checkoutModel.getInvoice().getInvoiceId());

                // Setting the payment information.
                requestModel.setPaymentsRefundInfo(paymentsRefundInfos);

                // Setting the items information.
                requestModel.setItemsRefundInfo(itemsRefundInfos);

                // setCenter Id
                requestModel.setCenterId(PreferenceUtil.getString("CenterId", null));

                // setEmployee Id
                requestModel.setEmployeeId(AppSession.getInstance().getEmployee().getId());

                // setCash Register Id
                if (AppSession.getInstance().getCashRegister() != null)
                    requestModel.setCashRegisterId(AppSession.getInstance().getCashRegister().getId());

                refundService.refundPayment(this, accessToken, requestModel);
            } else {
                // The legacy prepaid refund sends one PaymentDetails for the full total, using the
                // same fixed mode 9 as the v2 prepaid request.
                if (prepaidCheckBox.isChecked()) {
                    RefundRequest refundRequest = new RefundRequest();
                    List<PaymentDetails> paymentDetails = new ArrayList<>(1);
                    PaymentDetails pd = new PaymentDetails();
                    pd.setAmountPaid(totalRefundAmount);
                    PaymentInfo paymentInfo = new PaymentInfo();
                    paymentInfo.setPaymentMode(9);
                    pd.setPaymentOption(paymentInfo);
                    paymentDetails.add(pd);

                    // Setting the invoice ID and the payment details.
                    refundRequest.setInvoiceId(checkoutModel.getInvoice().getInvoiceId());
                    refundRequest.setRefundPayments(paymentDetails);
                    // The legacy request takes the caller's InvoiceRefundItem list as it is, with
                    // no conversion.
                    refundRequest.setRefundItems(refundItems);
                    if (AppSession.getInstance().getCashRegister() != null) {
                        refundRequest.setCashRegisterId(AppSession.getInstance().getCashRegister().getId());
                    }
                    refundService.refundInvoice(this, accessToken, refundRequest);
                } else {
                    // As in the v2 branch, an empty or null item list means nothing is sent and no
                    // message is shown.
                    if (refundItems != null && refundItems.size() > 0) {
                        // Collecting the payment information.
                        RefundRequest refundRequest = new RefundRequest();
                        List<PaymentDetails> paymentDetails = new ArrayList<>(amountInputs.length);
                        for (int i = 0; i < amountInputs.length; i++) {
                            String amountString = amountInputs[i].getText().toString().trim();
                            if (!amountString.equals("")) {
                                double amount = Double.valueOf(amountString);
                                // Each non-blank field becomes a PaymentDetails entry. It carries
                                // the original payment's option and transaction id so the refund
                                // is tied back to that payment.
                                Payment payment = (Payment) amountInputs[i].getTag();
                                PaymentDetails pd = new PaymentDetails();
                                pd.setAmountPaid(amount);
                                pd.setPaymentOption(payment.getPaymentOption());
                                pd.setTransactionId(payment.getTransactionId());
                                paymentDetails.add(pd);
                            }
                        }

                        // Setting the invoice ID and the payment details.
                        refundRequest.setInvoiceId(checkoutModel.getInvoice().getInvoiceId());
                        refundRequest.setRefundPayments(paymentDetails);
                        refundRequest.setRefundItems(refundItems);
                        if (AppSession.getInstance().getCashRegister() != null) {
                            refundRequest.setCashRegisterId(AppSession.getInstance().getCashRegister().getId());
                        }
                        refundService.refundInvoice(this, accessToken, refundRequest);
                    }
                }
            }
        }
    }

    /**
     * Display all payment modes that were used while payment. The payment modes are described
     * on a row and for each mode there is an editText for entering the amount to be refunded.
     */
    private void populatePaymentModes() {
        // With no invoice or no payments, the method returns before setting the currency, the
        // labels or the row arrays.
        if (checkoutModel.getInvoice() == null || checkoutModel.getInvoice().getPayments() == null || checkoutModel.getInvoice().getPayments().size() <= 0) {
            return;
        }

        // The same code lookup is used for the label, the remaining amount and every row. It is
        // stored in a field for the watchers and the checkbox handler.
        currencySymbol = CurrencyCodes.getCurrencyCode(checkoutModel.getInvoice().getPrice().getCurrencyId());
        StringBuilder sb = new StringBuilder(3);
        sb.append(Localizer.getInstance().getString(R.string.please_choose_how_to_refund)).append(" ");
        String totalRefundAmountWithSymbol = AppUtils.formatAmountWithSymbol(totalRefundAmount, 2, currencySymbol);
        refundLabel.setText(sb.append(totalRefundAmountWithSymbol).toString());
        // The remaining label starts at the full total, which matches remainingAmount as set in
        // onCreate.
        remainingRefund.setText(totalRefundAmountWithSymbol);

        List<Payment> paymentList = checkoutModel.getInvoice().getPayments();
        paymentRows = new LinearLayout[paymentList.size()];
        amountInputs = new EditText[paymentList.size()];

        // The prepaid option is made visible only for the legacy refund flow. With v2 refunds, its
        // layout default is left unchanged.
        if (!RolePermissions.isV2RefundEnabled()) {
            prepaidCheckBox.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < paymentList.size(); i++) {
            // Inflated without a parent. The row is attached to paymentModesLayout at the end of
            // this loop pass, after its views and listeners are set up.
            paymentRows[i] = (LinearLayout) getLayoutInflater().inflate(R.layout.list_item_payment_refund, null);

            ImageView iconView = paymentRows[i].findViewById(R.id.iv_payment_mode);
            TextView paymentMode = paymentRows[i].findViewById(R.id.tv_payment_mode_lbl);
            TextView description = paymentRows[i].findViewById(R.id.tv_payment_mode_sub_lbl);
            TextView maxAmountView = paymentRows[i].findViewById(R.id.tv_payment_amount);
            TextView currencySymbolView = paymentRows[i].findViewById(R.id.tv_currency_symbol);
            currencySymbolView.setText(CurrencyCodes.getCurrencyCode(checkoutModel.getInvoice().getPrice().getCurrencyId().intValue()));
            final CustomEditText amountInput = paymentRows[i].findViewById(R.id.et_refund_amount);
            amountInputs[i] = amountInput;
            int payOption = paymentList.get(i).getPaymentOption().getPaymentMode();
            // The amount originally paid with this payment caps what can be refunded to it. The
            // watcher below captures it as a final value.
            final double maxAmount = paymentList.get(i).getAmountPaid();

            maxAmountView.setText(AppUtils.formatAmountWithSymbol(maxAmount, 2, currencySymbol));
            // Each field gets its own watcher, which captures that field and its cap. Every
            // watcher re-sums all fields, so the remaining amount always reflects the whole form.
            amountInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // A field that is empty, "." or "-" counts as zero. The re-sum skips such
                    // fields so that Double.parseDouble is never given them.
                    String sumString = charSequence.toString().trim();
                    if (sumString.equals("") || sumString.equals(".") || sumString.equals("-")) {
                        double enteredAmount = 0;
                        for (int j = 0; j < amountInputs.length; j++) {
                            String amount = amountInputs[j].getText().toString().trim();
                            if (amount.length() != 0 && !amount.equals(".") && !amount.equals("-")) {
                                enteredAmount += Double.parseDouble(amount);
                            }
                        }
                        remainingAmount = totalRefundAmount - enteredAmount;
                        remainingRefund.setText(AppUtils.formatAmountWithSymbol(remainingAmount, 2, currencySymbol));
                    } else {
                        // Splitting on the literal dot separates the whole and fractional parts.
                        // For example, "12.345" splits into "12" and "345", and a fraction longer
                        // than two digits triggers a trim.
                        String[] splitNumber = sumString.split("\\.");
                        if (splitNumber.length > 1 && splitNumber[1].length() > 2) {
                            // Drops the last typed character. setText fires this watcher again on
                            // the shortened text, so "12.345" becomes "12.34" and that pass
                            // recomputes the remaining amount.
                            amountInput.setText(sumString.substring(0, sumString.length() - 1));
                            amountInput.setSelection(amountInput.getText().toString().length());
                        } else if (!sumString.endsWith(".") && sumString.contains(".") && splitNumber.length == 1 && splitNumber[0].length() > 2) {
                            amountInput.setText(sumString.substring(0, sumString.length() - 1));
                            amountInput.setSelection(amountInput.getText().toString().length());
                        } else if (Double.parseDouble(sumString) > totalRefundAmount || Double.parseDouble(sumString) > maxAmount) {
                            amountInput.setText(sumString.substring(0, sumString.length() - 1));
                            amountInput.setSelection(amountInput.getText().toString().length());
                        } else {
                            // The input is valid, so the remaining amount is recalculated across
                            // all fields. For example, a total of 60 with fields "25" and "10.5"
                            // leaves 24.5.
                            double enteredAmount = 0;
                            for (int j = 0; j < amountInputs.length; j++) {
                                String amount = amountInputs[j].getText().toString().trim();
                                if (amount.length() != 0 && !amount.equals(".") && !amount.equals("-")) {
                                    enteredAmount += Double.parseDouble(amount);
                                }
                            }
                            remainingAmount = totalRefundAmount - enteredAmount;
                            remainingRefund.setText(AppUtils.formatAmountWithSymbol(remainingAmount, 2, currencySymbol));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            // Sets the label and icon only for modes 0, 5 and 4. Any other mode keeps the row
            // layout's default label, icon and hidden description.
            switch (payOption) {
                case 0:
                    paymentMode.setText(Localizer.getInstance().getString(R.string.cash));
                    iconView.setImageDrawable(getResources().getDrawable(2131231542));
                    break;
                case 5:
                    paymentMode.setText(Localizer.getInstance().getString(R.string.credit_card));
                    iconView.setImageDrawable(getResources().getDrawable(2131231576));
                    description.setText(paymentList.get(i).getPaymentOption().getCardNumber());
                    description.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    paymentMode.setText(Localizer.getInstance().getString(R.string.custom));
                    iconView.setImageDrawable(getResources().getDrawable(2131231580));
                    description.setText(paymentList.get(i).getPaymentOption().getPaymentName());
                    description.setVisibility(View.VISIBLE);
                    break;
            }

            // The Payment is stored on the row under a key and on the field as its plain tag.
            // submitRefund reads it back from the field's tag.
            paymentRows[i].setTag(R.id.iv_payment_mode, paymentList.get(i));
            amountInput.setTag(paymentList.get(i));
            paymentModesLayout.addView(paymentRows[i]);
        }
    }

    /**
     * Turns the service error's status code and message into user-facing text through
     * ErrorMessages and shows it as an error toast. The screen stays open.
     */
    @Override
    public void showBookingDetails(ServiceError error) {
        AppUtils.showErrorToast(this, ErrorMessages.getErrorMessage(this, error.getStatusCode(), error.getErrorMessage()));
    }
}
