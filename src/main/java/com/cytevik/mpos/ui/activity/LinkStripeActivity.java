/*
 * Shows a sign-up page in a WebView with JavaScript and DOM storage turned on, loading the URL
 * passed in the "stripePaymentSignUpUrl" extra. Page start and finish turn the progress indicator
 * on and off through showProgress, and the toolbar back arrow behaves like the system back key.
 */
package com.cytevik.mpos.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cytevik.mpos.R;

import resources2.Localizer;

public class LinkStripeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_stripe);
        // Without an access token only the layout is set; title, page and back button are left
        // unset.
        if(accessToken == null) return;

        TextView titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        titleView.setText(Localizer.getInstance().getString(R.string.link_stripe_title));

        WebView webView = (WebView) findViewById(R.id.wv_link_stripe);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of going on. Progress is hidden
                // here as well, so the indicator does not stay on after the load is cancelled.
                handler.cancel();
                showProgress(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showProgress(false);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        String paymentUrl = getIntent().getStringExtra("stripePaymentSignUpUrl");
        webView.loadUrl(paymentUrl);

        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
    }
}
