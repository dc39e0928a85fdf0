/*
 * Shows the mirrored invoice and reacts to bus events for it. Updates and item changes refresh the
 * fragment, tip requests open a tip screen, and payment requests either open a tip screen first or
 * start the payment through the presenter. An invoice-closed event for this invoice moves on to
 * the thank-you screen. The current invoice comes first from the "mirrorInvoice" extra, and the
 * handlers compare event invoice IDs against it. The presenter's showLocation and
 * showLocationError callbacks end the pending state that startPayment begins. The static isResumed
 * flag lets other screens avoid stacking a second copy.
 */
package com.cytevik.mpos.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.InvoiceInfo;
import com.cytevik.mpos.model.InvoiceTips;
import com.cytevik.mpos.model.InvoiceItemChange;
import com.cytevik.mpos.model.TipPaymentRequest;
import com.cytevik.mpos.model.CreditCardGatewayInfo;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.PaymentGateway;
import com.cytevik.mpos.ui.fragment.MirrorInvoiceFragment;
import com.cytevik.mpos.util.CurrencyCodes;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.Constants;

import events.InvoiceClosedEvent;
import events.InvoiceDetailEvent;
import events.InvoiceUpdatedEvent;
import events.PaymentRequestEvent;
import events.ScreenCloseEvent;
import events.TipsRequestEvent;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter3.LocationPresenter;
import app.reports.callback.LocationView;
import app.session.AppSession;
import resources2.Localizer;

public class MirrorInvoiceActivity extends BaseActivity implements LocationView, MirrorInvoiceFragment.InvoiceListener, View.OnClickListener {

    /**
     * Created in onCreate after the token check. Used only by startPayment, which reports back
     * through showLocation or showLocationError.
     */
    private LocationPresenter presenter;

    /**
     * The invoice being shown. Null until the intent extra or an update event supplies one; the
     * tip, payment and closed handlers do nothing while it is null.
     */
    private Invoice invoice;

    /**
     * Read from preferences. The update and item-change handlers do nothing while it is null.
     */
    private String roleName;

    private String centerName;

    /**
     * Set when a payment starts and cleared when the payment request succeeds or fails. While it is true, invoice
     * updates, tip and payment requests, and close events are all dropped.
     */
    private boolean paymentPending;

    /**
     * Holds the gateway value from the most recent successful presenter callback.
     */
    private String paymentId;

    /**
     * Cleared, and the totals refreshed, when an update for the same invoice ID arrives or when an
     * item change for the current invoice arrives.
     */
    private TipPaymentRequest pendingPayment;

    private MirrorInvoiceFragment invoiceFragment;

    /**
     * True between onResume and onPause. MirrorAdScreenActivity and MirrorThankYouActivity read it
     * to avoid opening a second invoice screen. It is static, so it is one flag for every
     * instance.
     */
    public static boolean isResumed = false;

    /**
     * The flag is raised before the request so that events arriving while it is in flight are
     * dropped. Callers must ensure invoice is non-null, because its ID is read here.
     */
    private void startPayment(InvoiceTips hubCollectPaymentModel) {
        paymentPending = true;

        presenter.updateLocation(getApplicationContext(),
                accessToken, invoice.getInvoiceId(), hubCollectPaymentModel.getTotalAmount(), hubCollectPaymentModel.getTip());
    }

    private void closeScreen() {

        finish();
    }

    /*
     * Refreshes the fragment's totals for the current invoice.
    */
    private void updateTotals() {
        invoiceFragment.updateTotal(0d, invoice);
    }

    /**
     * Kept in a field so onDestroy can dismiss it if it is still showing.
     */
    private AlertDialog priceDialog;

    /**
     * Presenter success callback. It ends the pending state, then shows the payable amount and tip
     * for five seconds.
     */
    @Override
    public void showLocation(CreditCardGatewayInfo paymentInfo, final double payableAmount, final double tipAmount) {

        paymentId = paymentInfo.getCreditCardGateway();
        paymentPending = false;

        AlertDialog.Builder builder = new AlertDialog.Builder(MirrorInvoiceActivity.this);
        final View view = getLayoutInflater().inflate(R.layout.dialog_price_details, null);
        builder.setView(view);
        builder.setTitle(Localizer.getInstance().getString(R.string.initializing_payment));
        final TextView amountView = (TextView) view.findViewById(R.id.tv_amount_value);
        final TextView tipView = (TextView) view.findViewById(R.id.tv_tip_value);

        priceDialog = builder.create();
        priceDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Formats both amounts with the invoice total's currency; without a total the
                // amounts are not filled in.
                if (invoice.getTotalPrice() == null) {
                    return;
                }
                // Both amounts use the invoice total's currency and two decimal places.
                String currencyCode = CurrencyCodes.getCurrencyCode(invoice.getTotalPrice().getCurrencyId());
                amountView.setText(AppUtils.formatAmountWithSymbol(payableAmount, 2, currencyCode));
                tipView.setText(AppUtils.formatAmountWithSymbol(tipAmount, 2, currencyCode));
            }
        });
        priceDialog.show();
        // Handler() binds to the looper of the calling thread, so the dismissal runs on that
        // thread.
        final android.os.Handler handler = new android.os.Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                priceDialog.dismiss();
            }
        };

        // After 5000 ms the dialog is dismissed whether or not it was closed earlier. Dismissing a
        // dialog that is no longer showing has no effect.
        handler.postDelayed(runnable, 5000);
    }

    @Override
    public void showLocationError() {
        // Failure only lowers the flag, without a message, so the next payment request for the
        // invoice is accepted again.
        paymentPending = false;
    }

    /**
     * Any update carrying an invoice ID replaces the current invoice, even one with a different
     * ID. The update is applied only when the role name is known, the fragment is attached and no
     * payment is pending.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoiceUpdatedEvent event) {
        InvoiceInfo invoiceInfo = event.getInvoiceInfo();
        if (invoiceInfo != null && invoiceInfo.getInvoice() != null
                && invoiceInfo.getInvoice().getInvoiceId() != null) {
            if (roleName != null && invoiceFragment != null
                    && invoiceFragment.isAdded() && !paymentPending) {

                invoice = invoiceInfo.getInvoice();
                invoiceFragment.setInvoice(invoiceInfo.getInvoice());

                // Totals are refreshed only when the update matches the waiting request's invoice.
                if (pendingPayment != null &&
                        invoice.getInvoiceId().equals(pendingPayment.getInvoiceId())) {
                    pendingPayment = null;
                    updateTotals();
                }
            }
        }
    }

    /**
     * Item changes apply only to the invoice already shown, matched by ID. Unlike updates, they
     * are not blocked by a pending payment.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoiceDetailEvent event) {
        InvoiceItemChange invoiceItemChange = event.getInvoiceItemChange();
        if (invoiceItemChange != null && invoiceItemChange.getInvoice() != null
                && invoiceItemChange.getInvoice().getInvoiceId() != null) {
            if (roleName != null && invoiceFragment != null && invoiceFragment.isAdded()) {
                if (invoice != null &&
                        invoice.getInvoiceId().equals(invoiceItemChange.getInvoice().getInvoiceId())) {
                    invoice = invoiceItemChange.getInvoice();
                    invoiceFragment.onInvoiceItemChanged(invoiceItemChange.getInvoice(), invoiceItemChange.getChangedInvoiceItemId());
                    pendingPayment = null;
                    updateTotals();
                }
            }
        }
    }

    /**
     * Tips request handler
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TipsRequestEvent event) {
        AppLog.info("collectTipsReceiver");
        String invoiceId = event.getInvoiceId();
        if (invoiceId != null && invoice != null
                && invoiceId.equals(invoice.getInvoiceId())
                && invoice.getAppointmentInvoiceItems() != null
                && !paymentPending) {
            // Collects distinct staff IDs of the requested therapists and stops at two, since only
            // "more than one" matters. Staff A, A, B stops at the third item with {A, B}. Items
            // all for A give size 1, and an empty list gives size 0; both go to the by-provider
            // screen.
            Set<String> profSet = new HashSet<String>(invoice.getAppointmentInvoiceItems().size());
            for (AppointmentInvoiceItem aii : invoice.getAppointmentInvoiceItems()) {
                profSet.add(aii.getAppointmentService().getRequestedTherapist().getStaffId());
                if (profSet.size() > 1) break;
            }
            // More than one provider goes to MirrorTipsActivity, with REQUEST_CODE_TIP. All other
            // cases go to MirrorTipByProviderActivity, with REQUEST_CODE_TIP_BY_PROVIDER. That includes the
            // multi-provider case while MirrorTipsActivity is already resumed.
            if (profSet.size() > 1 && !MirrorTipsActivity.isResumed) {
                Intent tipsIntent = new Intent(this, MirrorTipsActivity.class);
                tipsIntent.putExtra("mirrorInvoice", invoice);
                startActivityForResult(tipsIntent, Constants.REQUEST_CODE_TIP);
            } else {
                // No screen is launched if the by-provider screen is already in front.
                if(!MirrorTipByProviderActivity.isResumed) {
                    Intent tipByProviderIntent = new Intent(this, MirrorTipByProviderActivity.class);
                    tipByProviderIntent.putExtra("mirrorInvoice", invoice);
                    startActivityForResult(tipByProviderIntent, Constants.REQUEST_CODE_TIP_BY_PROVIDER);
                }


            }
        }
    }

    /**
     * Payment request handler
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaymentRequestEvent event) {
        // The tip step comes first only when the invoice has appointment items, the request
        // carries a zero tip, and the invoice has no tip (no total, or a total tip of 0). A
        // request with tip 5.0, or an invoice without appointment items, goes straight to
        // startPayment.
        InvoiceTips hubCollectPaymentModel = event.getPaymentModel();
        if (hubCollectPaymentModel != null && invoice != null
                && invoice.getInvoiceId().equals(hubCollectPaymentModel.getInvoiceId())
                && !paymentPending) {
            if (invoice.getAppointmentInvoiceItems() != null && invoice.getAppointmentInvoiceItems().size() > 0 && hubCollectPaymentModel.getTip() == 0d &&
                    (invoice.getTotalPrice() == null || invoice.getTotalPrice().getTip() == 0.0)) {
                Set<String> profSet = new HashSet<String>(invoice.getAppointmentInvoiceItems().size());
                for (AppointmentInvoiceItem aii : invoice.getAppointmentInvoiceItems()) {
                    profSet.add(aii.getAppointmentService().getRequestedTherapist().getStaffId());
                    if (profSet.size() > 1) break;
                }
                if (profSet.size() > 1 && !MirrorTipsActivity.isResumed) {
                    Intent tipsIntent = new Intent(this, MirrorTipsActivity.class);
                    tipsIntent.putExtra("mirrorInvoice", invoice);
                    // The request travels with the intent so the tip screen can return it in its
                    // result under the same key.
                    tipsIntent.putExtra("hubCollectPaymentModel", hubCollectPaymentModel);
                    startActivityForResult(tipsIntent, Constants.REQUEST_CODE_TIP);

                } else {
                    if(!MirrorTipByProviderActivity.isResumed) {
                        Intent tipByProviderIntent = new Intent(this, MirrorTipByProviderActivity.class);
                        tipByProviderIntent.putExtra("mirrorInvoice", invoice);
                        tipByProviderIntent.putExtra("hubCollectPaymentModel", hubCollectPaymentModel);
                        startActivityForResult(tipByProviderIntent, Constants.REQUEST_CODE_TIP_BY_PROVIDER);
                    }

                }
            } else {
                startPayment(hubCollectPaymentModel);
            }
        }

    }

    /**
     * Invoice closed handler
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoiceClosedEvent event) {
        AppLog.info("invoiceClosedReceiver");
        String invoiceId = event.getInvoiceId();
        if (invoiceId != null && invoice != null
                && invoiceId.equals(invoice.getInvoiceId()) && !paymentPending) {
            // Opens the thank-you screen with the last known invoice, then closes this one.
            Intent intent = new Intent(this, MirrorThankYouActivity.class);
            intent.putExtra("mirrorInvoice", invoice);
            startActivity(intent);
            closeScreen();
        }
    }

    /**
     * Screen close handler
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScreenCloseEvent event) {
        // Runs unconditionally, even while a payment is pending.
        closeScreen();
    }

    /**
     * Empty body, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_mirror_invoice);

        // Without a token, presenter and invoiceFragment stay null and the screen shows only its
        // layout.
        if (accessToken == null) {
            return;
        }

        presenter = new LocationPresenter(this);

        TextView titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        titleView.setText(Localizer.getInstance().getString(R.string.title_invoice));

        // Fragment instance
        invoiceFragment = (MirrorInvoiceFragment) getSupportFragmentManager().findFragmentById(R.id.f_mirror_invoice);

        SharedPreferences prefs = PreferenceUtils.getPreferences();
        roleName = prefs.getString("roleName", null);
        centerName = prefs.getString("CenterName", null);

        // May be null. The first accepted update event then supplies the invoice.
        invoice = getIntent().getParcelableExtra("mirrorInvoice");
        if (invoice != null && invoiceFragment.isAdded()) {
            invoiceFragment.setInvoice(invoice);
        }

        PaymentGateway processorConfig = AppSession.getInstance().getPaymentProcessorConfig();
        if (processorConfig != null) {
            processorConfig.getName();
        }
    }

    @Override
    protected void onDestroy() {
        // A price dialog shown in the last five seconds would otherwise stay attached to a
        // destroyed activity.
        if (priceDialog != null && priceDialog.isShowing()) {
            priceDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, and set after super.onResume below, so the flag is true
        // only while the screen is fully resumed.
        isResumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }
}
