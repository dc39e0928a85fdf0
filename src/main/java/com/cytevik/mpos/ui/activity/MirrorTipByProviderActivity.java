/*
 * Lets the customer split tips per provider for the invoice in "mirrorInvoice" and hands the split
 * back to the screen that started it. The fragment calls returnTipsByProvider, which finishes with
 * RESULT_OK carrying "employeeTipMap" and the incoming "hubCollectPaymentModel". That model is
 * null when a tip request launched the screen, since only payment requests attach it. The back key
 * is ignored, and a screen-close event ends the screen with result code 3. The static isResumed
 * flag is true while the screen is in front, so MirrorInvoiceActivity does not launch it twice.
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
import com.cytevik.mpos.ui.fragment.MirrorTipByProviderFragment;

import java.math.BigDecimal;
import java.util.HashMap;

import app.presenter3.ReportPresenter3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.reports.callback.NoticeView;
import resources2.Localizer;
import events.ScreenCloseEvent;

public class MirrorTipByProviderActivity extends BaseActivity implements NoticeView,
        MirrorTipByProviderFragment.TipByProviderListener, View.OnClickListener {

    private ReportPresenter3 presenter;

    private MirrorTipByProviderFragment tipFragment;

    private Invoice invoice;

    private InvoiceTips paymentRequest;

    /**
     * True between onResume and onPause. It is static, so it is shared by all instances.
     */
    public static boolean isResumed = false;

    @Override
    public void returnTipsByProvider(HashMap<String, BigDecimal> tipByProvider) {
        Intent intent = new Intent();
        // The map is stored as a serializable extra. Its keys are passed through unchanged.
        intent.putExtra("employeeTipMap", tipByProvider);
        // Returned as received, so the caller gets back the request it sent, or null.
        intent.putExtra("hubCollectPaymentModel", paymentRequest);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void cancelTipSelection() {
        // Code 3 with no data, the same code MirrorTipsActivity uses when a close event cancels
        // it.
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
        setContentView(R.layout.activity_mirror_tip_by_provider);

        // Without a token the fragment is never given an invoice and no presenter exists.
        if (accessToken == null) {
            return;
        }

        presenter = new ReportPresenter3(this);

        TextView titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        titleView.setText(Localizer.getInstance().getString(R.string.title_tips));

        tipFragment = (MirrorTipByProviderFragment) getSupportFragmentManager().findFragmentById(R.id.f_tip_by_provider);

        // Null when a tip request, rather than a payment request, opened the screen.
        paymentRequest = getIntent().getParcelableExtra("hubCollectPaymentModel");
        invoice = getIntent().getParcelableExtra("mirrorInvoice");
        tipFragment.setInvoice(invoice);
    }

    /**
     * Screen close handler
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScreenCloseEvent event) {
        cancelTipSelection();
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
