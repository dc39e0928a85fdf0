/*
 * Offers tip choices for an invoice, opened by MirrorInvoiceActivity when several providers share
 * it. The 15, 20 and 25 percent buttons compute a tip from a base amount, and a custom tip passes
 * through as entered. Each choice is logged to analytics and returned with RESULT_OK under
 * "tipValue", together with the incoming "hubCollectPaymentModel". "No tip" cancels when there is
 * no payment request and otherwise returns a zero tip. Deferring returns code 2 with the request,
 * and a screen-close event returns code 3. The static isResumed flag is true while the screen is
 * in front.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.InvoiceTips;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.ui.fragment.MirrorTipsFragment;
import com.cytevik.mpos.util.AppUtils;

import app.presenter3.SettingsPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.Analytics;
import app.reports.callback.TrackingView;
import resources2.Localizer;
import events.ScreenCloseEvent;

public class MirrorTipsActivity extends BaseActivity implements TrackingView,
        MirrorTipsFragment.TipsListener, View.OnClickListener {

    private SettingsPresenter presenter;

    private MirrorTipsFragment tipsFragment;

    private Invoice invoice;

    private InvoiceTips paymentRequest;

    /**
     * Read by MirrorInvoiceActivity so that a second tip screen is not launched while this one is
     * in front.
     */
    public static boolean isResumed = false;

    /**
     * The percentage base is the sum of appointment prices, or the invoice total when there are
     * none. Appointments at 40 and 60 give a base of 100, passed as calculatePercentAmount(15,
     * 100.0).
     */
    @Override
    public void onTip15() {
        double amount = 0d;
        if (invoice.getAppointmentInvoiceItems() != null && invoice.getAppointmentInvoiceItems().size() > 0) {
            for (AppointmentInvoiceItem aii : invoice.getAppointmentInvoiceItems()) {
                amount += aii.getAppointmentService().getPrice().getAmount();
            }
        } else {
            // Without appointment items, the invoice total's amount is the base.
            amount = invoice.getTotalPrice().getAmount();
        }
        double tipAmount = AppUtils.calculatePercentAmount(15, amount);
        trackTipEntry(false, true, tipAmount);
        returnTipResult(tipAmount);
    }

    /**
     * Same base as onTip15 at 20 percent; appointments at 40 and 60 give
     * calculatePercentAmount(20, 100.0).
     */
    @Override
    public void onTip20() {
        double amount = 0d;
        if (invoice.getAppointmentInvoiceItems() != null && invoice.getAppointmentInvoiceItems().size() > 0) {
            for (AppointmentInvoiceItem aii : invoice.getAppointmentInvoiceItems()) {
                amount += aii.getAppointmentService().getPrice().getAmount();
            }
        } else {
            amount = invoice.getTotalPrice().getAmount();
        }
        double tipAmount = AppUtils.calculatePercentAmount(20, amount);
        trackTipEntry(false, true, tipAmount);
        returnTipResult(tipAmount);
    }

    /**
     * Same base as onTip15 at 25 percent; a single appointment at 80 gives
     * calculatePercentAmount(25, 80.0).
     */
    @Override
    public void onTip25() {
        double amount = 0d;
        if (invoice.getAppointmentInvoiceItems() != null && invoice.getAppointmentInvoiceItems().size() > 0) {
            for (AppointmentInvoiceItem aii : invoice.getAppointmentInvoiceItems()) {
                amount += aii.getAppointmentService().getPrice().getAmount();
            }
        } else {
            amount = invoice.getTotalPrice().getAmount();
        }
        double tipAmount = AppUtils.calculatePercentAmount(25, amount);
        trackTipEntry(false, true, tipAmount);
        returnTipResult(tipAmount);
    }

    @Override
    public void onCustomTip(double tipAmount) {
        trackTipEntry(true, false, tipAmount);
        returnTipResult(tipAmount);
    }

    @Override
    public void onTipNone() {
        Intent intent = new Intent();
        // A null request means the screen came from a tip request only, so "no tip" is returned as
        // a cancel. With a payment request, a zero tip is returned so the request comes back with
        // RESULT_OK.
        if (paymentRequest == null) {
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            returnTipResult(0d);
        }
    }

    @Override
    public void onTipDeferred() {
        Intent intent = new Intent();
        intent.putExtra("hubCollectPaymentModel", paymentRequest);
        // Result code 2 carries the request but no "tipValue".
        setResult(2, intent);
        finish();
    }

    /**
     * The shared ending for every tip choice. The request is returned as received, so it is null
     * when the screen was opened without one.
     */
    private void returnTipResult(double tipAmount) {
        Intent intent = new Intent();
        intent.putExtra("tipValue", tipAmount);
        intent.putExtra("hubCollectPaymentModel", paymentRequest);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Custom is true only for onCustomTip and Default only for the presets. A JSON failure is
     * printed and skips the analytics event, but the result is still returned.
     */
    private void trackTipEntry(boolean custom, boolean normal, double amount) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Custom", custom);
            jsonObject.put("Default", normal);
            jsonObject.put("Value", amount);
            Analytics.getInstance().trackEventWithJson("mirror-enter-tip", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void cancelTips() {
        // Code 3 with no data, the same code MirrorTipByProviderActivity uses on a close event.
        setResult(3);
        finish();
    }

    @Override
    public void onBackPressed() {
        /* prevent closing on back key */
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
        setContentView(R.layout.activity_mirror_tips);

        // Without a token, invoice stays null, and the preset buttons would dereference it.
        if (accessToken == null) {
            return;
        }

        presenter = new SettingsPresenter(this);

        TextView titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        titleView.setText(Localizer.getInstance().getString(R.string.title_tips));

        tipsFragment = (MirrorTipsFragment) getSupportFragmentManager().findFragmentById(R.id.f_tips);

        // Null when a tip request, rather than a payment request, opened the screen.
        paymentRequest = getIntent().getParcelableExtra("hubCollectPaymentModel");
        invoice = getIntent().getParcelableExtra("mirrorInvoice");
        tipsFragment.setInvoice(invoice);
    }

    /**
     * Screen close handler
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(ScreenCloseEvent event) {
        cancelTips();
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

}
