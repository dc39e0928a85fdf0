/*
 * Shows the thank-you screen for the finished invoice passed in "mirrorInvoice". The fragment can
 * ask this activity to print a receipt, send one by email or phone, or close. The screen closes
 * itself ten seconds after creation. If printing is underway at that moment, it waits until
 * setPrinting(false) and then closes. A screen-close event also closes it, and so does any invoice
 * update; when the update carries an invoice with an ID, the invoice screen is opened first.
 */
package com.cytevik.mpos.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.InvoiceInfo;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.ui.fragment.MirrorThankYouFragment;
import com.cytevik.mpos.util.PreferenceUtils;

import app.adapter.ReceiptPrintAdapter;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter3.FeedbackPresenter;
import app.reports.callback.MarkerView;
import resources2.Localizer;
import events.ScreenCloseEvent;
import events.InvoiceUpdatedEvent;

public class MirrorThankYouActivity extends BaseActivity implements MarkerView,
        MirrorThankYouFragment.ThankYouListener, View.OnClickListener {

    private FeedbackPresenter presenter;

    /**
     * Set only by the fragment through setPrinting. The auto-close timer reads it.
     */
    private boolean printing = false;

    /**
     * Raised when the timer fires during printing, so that setPrinting(false) finishes the screen
     * later.
     */
    private boolean autoCloseDue = false;

    /**
     * Runs once after 10000 ms (10 seconds). printing is checked at that moment; if it is true,
     * the screen stays until printing ends and then closes.
     */
    private void scheduleAutoClose() {
        // Handler() uses the calling thread's looper; onCreate runs on the main thread. The posted
        // runnable is never cancelled.
        final android.os.Handler handler = new android.os.Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!printing) {
                    finish();
                } else {
                    autoCloseDue = true;
                }
            }
        };

        handler.postDelayed(runnable, 10000);
    }

    /**
     * PrintManager exists from API level 19 (KitKat), hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void printReceipt(String orgName, String centerName, Invoice invoice) {
        PrintManager printManager =
                (PrintManager) this.getSystemService(Context.PRINT_SERVICE);

        String name;
        // The job name prefers the receipt number and falls back to the invoice number; a receipt
        // number of 57 gives "Receipt 57".
        if (invoice.getReceiptNumber() != null) {
            name = "Receipt " + invoice.getReceiptNumber();
        } else {
            name = "Receipt " + invoice.getInvoiceNumber();
        }

        PrintDocumentAdapter printAdapter = new ReceiptPrintAdapter(this,
                invoice, invoice.getGuest(), orgName, centerName, null);
        printManager.print(name, printAdapter, null);
    }

    @Override
    public void printInvoice(Invoice invoice) {
        SharedPreferences prefs = PreferenceUtils.getPreferences();

        // Both names come from shared preferences and are null when absent.
        String orgName = prefs.getString("OrganizationName", null);
        String centerName = prefs.getString("CenterName", null);

        printReceipt(orgName, centerName, invoice);
    }

    @Override
    public void setPrinting(boolean printing) {
        this.printing = printing;

        isFinishing();
        // The deferred close happens only if the timer already fired during printing.
        if (!printing && autoCloseDue) {
            finish();
        }
    }

    @Override
    public void sendReceipt(String email, String phone) {
        // The screen finishes right after the request is made, without waiting for its outcome.
        presenter.sendFeedback(getApplicationContext(),
                accessToken, email, phone);
        finish();
    }

    @Override
    public void closeActivity() {
        finish();
    }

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
        setContentView(R.layout.activity_mirror_thank_you);
        // Without a token, no presenter is made, the fragment gets no invoice and no auto-close
        // timer is set.
        if (accessToken == null) {
            return;
        }

        presenter = new FeedbackPresenter(this);

        TextView titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        titleView.setText(Localizer.getInstance().getString(R.string.title_thank_you));

        Invoice invoice = getIntent().getParcelableExtra("mirrorInvoice");

        MirrorThankYouFragment thankYouFragment = (MirrorThankYouFragment) getSupportFragmentManager().findFragmentById(R.id.f_thank_you);
        thankYouFragment.setInvoice(invoice);

        // The ten-second countdown starts when the screen is created.
        scheduleAutoClose();
    }

    /**
     * Screen close handler
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScreenCloseEvent event) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Invoice updated handler
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoiceUpdatedEvent event) {
        InvoiceInfo invoiceInfo = event.getInvoiceInfo();
        if (invoiceInfo != null && invoiceInfo.getInvoice() != null
                && invoiceInfo.getInvoice().getInvoiceId() != null) {
            // A new invoice update means the mirror has moved on, so the invoice screen replaces
            // this one.
            Intent invoiceIntent = new Intent(this, MirrorInvoiceActivity.class);
            invoiceIntent.putExtra("mirrorInvoice", invoiceInfo.getInvoice());
            startActivity(invoiceIntent);
            finish();
        } else {
            finish();
        }
    }
}
