/*
 * Lets the user choose how much of an invoice to refund, line by line, and passes the result to
 * RefundActivity. onCreate asks CashRegisterPresenter for the invoice, and its InvoiceView
 * callbacks drive the screen from there. showPaymentMethod stores the invoice in checkout, makes
 * sure a cash register is chosen through a dialog, and inflates one row per service, add-on and
 * product into itemsContainer. Each row's input is kept in a per-kind array at the same index as
 * its invoice item, and it carries that item as its view tag. On Next, buildRefundItems reads
 * those arrays back into refund items and a total, then launches the refund screen. This activity
 * finishes with RESULT_OK when that screen returns it.
 */
package com.cytevik.mpos.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.Terminal2;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.InvoiceItem2;
import com.cytevik.mpos.model.v2invoices.InvoiceRefundItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.ui.custom.CustomEditText;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.CurrencyCodes;
import com.cytevik.mpos.util.PreferenceUtils;

import app.adapter.GroupSpinnerAdapter;
import app.form.ErrorMessages;
import app.presenter3.CashRegisterPresenter;
import app.reports.callback.InvoiceView;
import app.session.AppSession;
import invoice.AppliedItems;
import invoice.InvoiceItem;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

public class RefundStartActivity extends BaseActivity implements InvoiceView, View.OnClickListener {

    private CashRegisterPresenter refundPresenter;
    private TextView titleView;
    private LinearLayout itemsContainer;
    /**
     * The layout and input arrays run parallel to the invoice lists: index i of each array belongs
     * to element i of its list. A kind with no items leaves its arrays null.
     */
    private RelativeLayout[] serviceLayouts;
    private RelativeLayout[] addonLayouts;
    private RelativeLayout[] productLayouts;
    private EditText[] serviceAmountInputs;
    private EditText[] addonAmountInputs;
    private EditText[] productQuantityInputs;
    /**
     * Product rows hold a refund amount computed from the quantity, not typed, and
     * buildRefundItems reads it from these views.
     */
    private TextView[] productAmountViews;
    private InvoicePaymentResponse2 checkout;
    /**
     * Only assigned when showCashRegisterDialog builds a dialog; it stays null when the session
     * already had a register.
     */
    private CheckBox forceCashRegisterBox;
    private AlertDialog cashRegisterDialog;
    private String centerId;
    /**
     * Set from the spinner or copied from the session, and read by the dialog's Done button.
     */
    private Terminal2 selectedCashRegister;


    /**
     * Routes the Next button to buildRefundItems and the toolbar back arrow to the normal back
     * handling; other views are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.tv_refund_next:
                buildRefundItems();
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_refund_start);

        // accessToken comes from BaseActivity; when it is null the activity stops after setting
        // the layout, so no presenter exists and no invoice is requested.
        if (accessToken == null) return;
        refundPresenter = new CashRegisterPresenter(this);
        titleView = findViewById(R.id.tv_toolbar_title);
        titleView.setText(Localizer.getInstance().getString(R.string.title_refund));
        itemsContainer = findViewById(R.id.ll_payment_items);

        Intent from = getIntent();
        // The invoice id arrives as the "InvoiceId" extra; the rest of the screen is built later
        // from the InvoiceView callbacks rather than here.
        String invoiceId = from.getStringExtra("InvoiceId");
        refundPresenter.loadInvoiceDetails(this, accessToken, invoiceId);

        findViewById(R.id.tv_refund_next).setOnClickListener(this);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);

        // centerId is only read later, as an argument to saveCashRegister from the dialog's Done
        // button; a missing preference leaves it null.
        centerId = PreferenceUtils.getPreferences().getString("CenterId", null);

    }

    @Override
    protected void onDestroy() {

        // Dismissing a still-showing dialog before the activity is destroyed avoids Android's
        // leaked-window error.
        if((cashRegisterDialog != null)&&(cashRegisterDialog.isShowing()))
        {
            cashRegisterDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void showInvoiceEmpty() {
        // Nothing can be refunded, so the localized error is shown and the screen closes.
        CommonUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.unable_to_proceed_with_refund));
        finish();
    }

    @Override
    public void showTotals(CashRegisterAssignment cashRegisterAssignment) {
        // Matches the assignment's register id against the catalog's registers and selects the
        // first match in the session; with no match nothing is selected. equals is called on the
        // assignment's id, so that id must not be null.
        for (Terminal2 terminal2 : AppSession.getInstance().getServiceCatalog().getCashRegisters()) {
            if (cashRegisterAssignment.getCashRegisterId().equals(terminal2.getId())) {
                AppSession.getInstance().selectClient(terminal2, RefundStartActivity.this);
                break;
            }
        }
        // The register dialog is closed here rather than by its Done button, so it stays up until
        // an assignment arrives.
        if (cashRegisterDialog != null && cashRegisterDialog.isShowing()) {
            cashRegisterDialog.dismiss();
        }
    }

    @Override
    public void showPaymentMethod(InvoicePaymentResponse2 checkoutModel) {
        // checkout must be set first because populateRefundItems reads every row from it; the
        // register dialog is requested before the rows are built, and the progress indicator is
        // hidden last.
        this.checkout = checkoutModel;
        showCashRegisterDialog();
        populateRefundItems();
        showProgress(false);
    }

    @Override
    public void showInvoiceItem(ServiceError error) {
        // A 471 status keeps the screen open and shows the force option in the register dialog,
        // already checked, so the next Done press sends the force flag as true. Any other error is
        // shown and the activity closes. forceCashRegisterBox exists only if
        // showCashRegisterDialog built a dialog.
        if (error.getStatusCode() == 471) {
            forceCashRegisterBox.setVisibility(View.VISIBLE);
            forceCashRegisterBox.setChecked(true);
        } else {
            CommonUtils.showErrorToast(getApplicationContext(), ErrorMessages.getErrorMessage(RefundStartActivity.this, error.getStatusCode(), error.getErrorMessage()));
            finish();
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void showSaved() {
        // Shows the same refund failure message as showInvoiceEmpty but, unlike it, leaves the
        // activity open.
        CommonUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.unable_to_proceed_with_refund));
    }

    @Override
    public void showInvoiceBooking(ServiceError apiError) {
        // ErrorMessages receives both the status code and the server's message; the screen stays
        // open.
        CommonUtils.showErrorToast(this, ErrorMessages.getErrorMessage(this, apiError.getStatusCode(), apiError.getErrorMessage()));
    }

    /**
     * Makes sure a cash register is chosen before a refund. Without a register catalog nothing
     * happens. If the session already has a register, it is copied into selectedCashRegister.
     * Otherwise a non-cancelable picker dialog is shown.
     */
    private void showCashRegisterDialog() {
        if ((AppSession.getInstance().getServiceCatalog() != null) && (AppSession.getInstance().getServiceCatalog().getCashRegisters() != null)) {
            if (AppSession.getInstance().getSelectedCashRegister() == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_cash_registers, null);
                forceCashRegisterBox = dialogView.findViewById(R.id.cb_force_cash_register);
                builder.setView(dialogView);
                builder.setTitle(Localizer.getInstance().getString(R.string.select_cash_register));
                Spinner cashRegistersSpinner = dialogView.findViewById(R.id.sp_cash_register);
                // The adapter is built from the same catalog list that onItemSelected indexes, so
                // spinner position i maps straight to that list's element i.
                ArrayAdapter adapter = new GroupSpinnerAdapter(RefundStartActivity.this, AppSession.getInstance().getServiceCatalog().getCashRegisters());
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cashRegistersSpinner.setAdapter(adapter);
                cashRegistersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        selectedCashRegister = AppSession.getInstance().getServiceCatalog().getCashRegisters().get(i);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // Clearing the selection also clears the session's register, so Done then
                        // does nothing until a new register is picked.
                        selectedCashRegister = null;
                        AppSession.getInstance().selectClient(null, RefundStartActivity.this);
                    }
                });

                // A null listener here; the real handler is attached in onShow below.
                builder.setPositiveButton(Localizer.getInstance().getString(R.string.done), null);

                builder.setNegativeButton(Localizer.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Cancel leaves the refund flow entirely by finishing the activity.
                        finish();
                    }
                });

                // Non-cancelable, so back presses and outside taps cannot close the dialog without
                // a register or Cancel.
                builder.setCancelable(false);

                // Replaces any dialog still showing from an earlier call, so only one is on screen
                // and the field refers to the visible one.
                if (cashRegisterDialog != null && cashRegisterDialog.isShowing()) {
                    cashRegisterDialog.dismiss();
                }

                cashRegisterDialog = builder.create();
                cashRegisterDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {

                        // The positive button is wired here so the dialog stays open until the register is assigned
                        Button okButton = cashRegisterDialog.getButton(-1);
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without a selection the click is ignored and the dialog stays
                                // open. Otherwise the chosen register id and the force flag go to
                                // the presenter, together with the token and centerId.
                                if (selectedCashRegister != null) {
                                    refundPresenter.saveCashRegister(getApplicationContext(), accessToken, centerId, selectedCashRegister.getId(), forceCashRegisterBox.isChecked());
                                }
                            }
                        });
                    }
                });
                cashRegisterDialog.show();
            } else {
                if (AppSession.getInstance().getSelectedCashRegister() != null) {
                    // Reached only when the session already has a register, so no dialog is needed
                    // and Done is never involved.
                    selectedCashRegister = AppSession.getInstance().getSelectedCashRegister();
                }
            }
        }
    }

    /**
     * Appends one row per invoice service, add-on and product to itemsContainer, in that order,
     * and fills the arrays that buildRefundItems reads. A section whose list is null or empty is
     * skipped entirely. Rows are only ever appended, never cleared.
     */
    private void populateRefundItems() {

        // Services
        if ((checkout.getInvoice() != null) && (checkout.getInvoice().getInvoiceServices() != null) && (checkout.getInvoice().getInvoiceServices().size() > 0)) {

            List<AppointmentInvoiceItem> list = checkout.getInvoice().getInvoiceServices();
            serviceLayouts = new RelativeLayout[list.size()];
            serviceAmountInputs = new EditText[list.size()];
            for (int i = 0; i < list.size(); i++) {
                serviceLayouts[i] = (RelativeLayout) getLayoutInflater().inflate(R.layout.list_item_service_refund, null);
                TextView serviceName = serviceLayouts[i].findViewById(R.id.tv_service_name);
                TextView servicePrice = serviceLayouts[i].findViewById(R.id.tv_payment_amount);
                TextView currencySymbol = serviceLayouts[i].findViewById(R.id.tv_currency_symbol);
                CustomEditText amount = serviceLayouts[i].findViewById(R.id.et_refund_amount);
                // Every service row shows the currency of the invoice-level price.
                String currencySymbolText = CurrencyCodes.getCurrencyCode(checkout.getInvoice().getPrice().getCurrencyId());
                currencySymbol.setText(currencySymbolText);
                serviceAmountInputs[i] = amount;
                // The tag carries the line item, so buildRefundItems can recover its invoice item
                // id and service id from the input alone.
                amount.setTag(list.get(i).getAppointmentService());
                serviceName.setText(list.get(i).getAppointmentService().getService().getName());
                servicePrice.setText(CommonUtils.formatCurrencyDecimals(list.get(i).getAppointmentService().getService().getPrice().getSales(), 2, checkout.getInvoice().getPrice().getCurrencyId()));

                // The service's sales price caps what can be refunded on this row.
                final double maxAmount = list.get(i).getAppointmentService().getService().getPrice().getSales();

                amount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    // Drops the last typed character when the input has too many decimals or exceeds the item amount
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Empty text, a lone dot and a lone minus sign are skipped because they
                        // cannot be parsed yet. Each setText below triggers this watcher again, so
                        // the shortened text is checked once more.
                        String refundAmount = s.toString().trim();
                        if ((!refundAmount.equals("")) && (!refundAmount.equals(".")) && (!refundAmount.equals("-"))) {
                            String[] amountModified = refundAmount.split("\\.");
                            // Example: typing "12.345" splits into "12" and "345". Three decimals
                            // are too many, so the text becomes "12.34" and the cursor moves to
                            // its end.
                            if ((amountModified.length > 1) && (amountModified[1].length() > 2)) {
                                amount.setText(refundAmount.substring(0, refundAmount.length() - 1));
                                amount.setSelection(amount.getText().toString().length());
                                return;
                            }

                            if ((!refundAmount.endsWith(".")) && (refundAmount.contains(".")) && (amountModified.length == 1) && (amountModified[0].length() > 2)) {
                                amount.setText(refundAmount.substring(0, refundAmount.length() - 1));
                                amount.setSelection(amount.getText().toString().length());
                                return;
                            }

                            // Example with a price of 50: typing "505" parses above 50, so the
                            // last digit is removed and "50" remains. The rerun of the watcher
                            // then finds it within range.
                            if (Double.parseDouble(refundAmount) > maxAmount) {
                                amount.setText(refundAmount.substring(0, refundAmount.length() - 1));
                                amount.setSelection(amount.getText().toString().length());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                itemsContainer.addView(serviceLayouts[i]);
            }
        }

        // Addon
        if ((checkout.getInvoice() != null) && (checkout.getInvoice().getInvoiceClasses() != null) && (checkout.getInvoice().getInvoiceClasses().size() > 0)) {

            // Add-ons reuse the service row layout and the same input checks. Here the tag is the
            // appointment class, and every step of its service info is null-checked.
            List<AppliedItems> list = checkout.getInvoice().getInvoiceClasses();
            addonLayouts = new RelativeLayout[list.size()];
            addonAmountInputs = new EditText[list.size()];
            for (int i = 0; i < list.size(); i++) {
                addonLayouts[i] = (RelativeLayout) getLayoutInflater().inflate(R.layout.list_item_service_refund, null);
                TextView serviceName = addonLayouts[i].findViewById(R.id.tv_service_name);
                TextView servicePrice = addonLayouts[i].findViewById(R.id.tv_payment_amount);
                TextView currencySymbol = addonLayouts[i].findViewById(R.id.tv_currency_symbol);
                CustomEditText amount = addonLayouts[i].findViewById(R.id.et_refund_amount);
                String currencySymbolText = CurrencyCodes.getCurrencyCode(checkout.getInvoice().getPrice().getCurrencyId());
                currencySymbol.setText(currencySymbolText);
                addonAmountInputs[i] = amount;
                amount.setTag(list.get(i).getAppointmentClass());
                if ((list.get(i).getAppointmentClass() != null) && (list.get(i).getAppointmentClass().getServiceInfo() != null) && (list.get(i).getAppointmentClass().getServiceInfo().getName() != null)) {
                    serviceName.setText(list.get(i).getAppointmentClass().getServiceInfo().getName());
                }
                final boolean hasServiceInfo = (list.get(i).getAppointmentClass() != null) && (list.get(i).getAppointmentClass().getServiceInfo() != null);
                if (hasServiceInfo) {
                    servicePrice.setText(CommonUtils.formatCurrencyDecimals(list.get(i).getAppointmentClass().getServiceInfo().getPrice().getSales(), 2, checkout.getInvoice().getPrice().getCurrencyId()));
                }

                // Without service info the cap is 0, so any positive entry is trimmed until it is
                // empty. Such a row also shows no name or price.
                final double maxAmount = hasServiceInfo ? list.get(i).getAppointmentClass().getServiceInfo().getPrice().getSales() : 0;

                amount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String addonRefundAmount = s.toString().trim();
                        if ((!addonRefundAmount.equals("")) && (!addonRefundAmount.equals(".")) && (!addonRefundAmount.equals("-"))) {
                            String[] amountModified = addonRefundAmount.split("\\.");
                            if ((amountModified.length > 1) && (amountModified[1].length() > 2)) {
                                amount.setText(addonRefundAmount.substring(0, addonRefundAmount.length() - 1));
                                amount.setSelection(amount.getText().toString().length());
                                return;
                            }

                            if ((!addonRefundAmount.endsWith(".")) && (addonRefundAmount.contains(".")) && (amountModified.length == 1) && (amountModified[0].length() > 2)) {
                                amount.setText(addonRefundAmount.substring(0, addonRefundAmount.length() - 1));
                                amount.setSelection(amount.getText().toString().length());
                                return;
                            }

                            if (Double.parseDouble(addonRefundAmount) > maxAmount) {
                                amount.setText(addonRefundAmount.substring(0, addonRefundAmount.length() - 1));
                                amount.setSelection(amount.getText().toString().length());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                itemsContainer.addView(addonLayouts[i]);
            }
        }

        // Products
        if ((checkout.getInvoice() != null) && (checkout.getInvoice().getInvoiceProducts() != null) && (checkout.getInvoice().getInvoiceProducts().size() > 0)) {
            // Product rows take a whole quantity instead of an amount. The refund amount is
            // computed from that quantity into a view stored at the same index.
            List<AppointmentLineItems> productList = checkout.getInvoice().getInvoiceProducts();
            productLayouts = new RelativeLayout[productList.size()];
            productAmountViews = new TextView[productList.size()];
            productQuantityInputs = new EditText[productList.size()];
            for (int i = 0; i < productList.size(); i++) {
                productLayouts[i] = (RelativeLayout) getLayoutInflater().inflate(R.layout.list_item_product_refund, null);
                TextView productName = productLayouts[i].findViewById(R.id.tv_product_name);
                TextView unitPrice = productLayouts[i].findViewById(R.id.tv_product_price);
                TextView quantity = productLayouts[i].findViewById(R.id.tv_product_count);
                TextView currencySymbol = productLayouts[i].findViewById(R.id.tv_currency_symbol);
                TextView amount = productLayouts[i].findViewById(R.id.tv_refund_amount);
                EditText refundQuantity = productLayouts[i].findViewById(R.id.et_refund_quantity);
                productAmountViews[i] = amount;
                productQuantityInputs[i] = refundQuantity;

                productName.setText(productList.get(i).getAppointmentProduct().getProduct().getName());
                unitPrice.setText(CommonUtils.formatCurrencyDecimals(productList.get(i).getAppointmentProduct().getProduct().getPrice().getSales(), 2, checkout.getInvoice().getPrice().getCurrencyId()));
                quantity.setText(String.valueOf(productList.get(i).getAppointmentProduct().getQuantity()));
                // The sold quantity and the unit sales price are captured per row for use by the
                // watcher.
                final int maxQuantity = productList.get(i).getAppointmentProduct().getQuantity();
                final double price = productList.get(i).getAppointmentProduct().getProduct().getPrice().getSales();
                // Unlike service rows, the currency symbol here comes from the product's own price
                // rather than from the invoice's.
                final String currency = CurrencyCodes.getCurrencyCode(productList.get(i).getAppointmentProduct().getProduct().getPrice().getCurrencyId());
                currencySymbol.setText(currency);
                // The appointment product is the tag that buildRefundItems reads back for the
                // invoice item id and the product id.
                refundQuantity.setTag(productList.get(i).getAppointmentProduct());

                refundQuantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    // Caps the quantity at the sold count and shows the matching refund amount
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String quantity = s.toString().trim();
                        // Emptying the field leaves the previously shown amount in place.
                        if (!quantity.equals("")) {
                            // Example with 5 sold: typing "12" exceeds 5, so the text becomes "1"
                            // and the watcher runs again. With a price of 7.5, that gives 7.5 × 1
                            // = 7.5 in the amount view.
                            if (Integer.parseInt(quantity) > maxQuantity) {
                                refundQuantity.setText(s.toString().substring(0, quantity.length() - 1));
                                refundQuantity.setSelection(refundQuantity.getText().toString().length());
                            } else {
                                double amountT = price * Integer.parseInt(quantity);
                                amount.setText(CommonUtils.formatDecimal(amountT));
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                itemsContainer.addView(productLayouts[i]);
            }
        }
    }

    /**
     * Collects one InvoiceRefundItem for each filled row and adds up their amounts; blank inputs
     * are skipped. Nothing happens unless the total is above zero.
     */
    private void buildRefundItems() {
        double refundAmount = 0;
        List<InvoiceRefundItem> refundItemsList = new ArrayList<>();
        String amountInputText;

        // Services
        if ((serviceAmountInputs != null) && (serviceAmountInputs.length > 0)) {
            for (int i = 0; i < serviceAmountInputs.length; i++) {
                amountInputText = serviceAmountInputs[i].getText().toString().trim();
                if (!amountInputText.equals("")) {
                    // Example: 20 entered on one service and 5.50 on another give a total of 25.5
                    // and two refund items.
                    refundAmount = refundAmount + Double.valueOf(amountInputText);

                    InvoiceServiceItem item = (InvoiceServiceItem) serviceAmountInputs[i].getTag();
                    InvoiceRefundItem refundItem = new InvoiceRefundItem();
                    refundItem.setInvoiceItemId(item.getInvoiceItemId());
                    refundItem.setItemId(item.getService().getId());
                    refundItem.setRefundAmount(Double.valueOf(amountInputText));
                    refundItemsList.add(refundItem);
                }
            }
        }

        // Service add ons
        if ((addonAmountInputs != null) && (addonAmountInputs.length > 0)) {
            for (EditText input : addonAmountInputs) {
                amountInputText = input.getText().toString().trim();
                if (!amountInputText.equals("")) {
                    refundAmount = refundAmount + Double.valueOf(amountInputText);

                    InvoiceItem item = (InvoiceItem) input.getTag();
                    InvoiceRefundItem refundItem = new InvoiceRefundItem();
                    refundItem.setInvoiceItemId(item.getInvoiceItemId());
                    refundItem.setItemId(item.getServiceInfo().getId());
                    refundItem.setRefundAmount(Double.valueOf(amountInputText));
                    refundItemsList.add(refundItem);
                }
            }
        }

        // Products
        if ((productQuantityInputs != null) && (productQuantityInputs.length > 0)) {
            for (int i = 0; i < productQuantityInputs.length; i++) {
                // For products, the amount comes from the computed amount view, while the quantity
                // text decides whether the row counts.
                amountInputText = productAmountViews[i].getText().toString().trim();
                String quantityText = productQuantityInputs[i].getText().toString().trim();
                if (!quantityText.equals("")) {
                    refundAmount = refundAmount + Double.valueOf(amountInputText);

                    int qtyInt = Integer.valueOf(quantityText);
                    InvoiceItem2 item = (InvoiceItem2) productQuantityInputs[i].getTag();
                    InvoiceRefundItem refundItem = new InvoiceRefundItem();
                    refundItem.setInvoiceItemId(item.getInvoiceItemId());
                    refundItem.setItemId(item.getProduct().getId());
                    refundItem.setRefundAmount(Double.valueOf(amountInputText));
                    // Only product items carry a quantity; service and add-on items leave it
                    // unset.
                    refundItem.setQuantity(qtyInt);
                    refundItemsList.add(refundItem);
                }
            }
        }

        // A zero total, for instance when every field is blank, keeps the user on this screen.
        if (refundAmount > 0) {
            Intent refundCosActivity = new Intent(this, RefundActivity.class);
            refundCosActivity.putExtra("checkoutModel", checkout);
            refundCosActivity.putExtra("totalRefundAmount", refundAmount);
            // The raw ArrayList cast selects the Serializable overload of putExtra, so each
            // InvoiceRefundItem must be serializable when the intent is delivered.
            refundCosActivity.putExtra("refundItemsList", (ArrayList) refundItemsList);
            // Request code 100 is the value onActivityResult checks for.
            startActivityForResult(refundCosActivity, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful refund closes this screen; any other result leaves it open for another
        // attempt. Returned data is copied into a new intent and passed up to this activity's
        // caller.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                Intent res = new Intent(data);
                this.setResult(Activity.RESULT_OK, res);
            }
            else
                this.setResult(Activity.RESULT_OK);

            finish();
        }

    }
}
