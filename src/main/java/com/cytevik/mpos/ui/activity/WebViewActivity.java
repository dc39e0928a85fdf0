/*
 * Shows a web page from the "pathUrl" extra under a toolbar titled with the "title" extra. A
 * progress bar stays visible until loading finishes.
 */
package com.cytevik.mpos.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;

public class WebViewActivity extends AppBaseActivity  {
    ImageView backButton;
    TextView titleView;
    ProgressBar progressBar;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        backButton = findViewById(R.id.iv_toolbar_back);
        titleView = findViewById(R.id.tv_toolbar_title);
        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        String pathUrl = getIntent().getStringExtra("pathUrl");
        String title = getIntent().getStringExtra("title");
        // The toolbar back icon behaves like the system back button.
        backButton.setOnClickListener(view -> onBackPressed());

        titleView.setText(title);
        AppUtils.applyPosV2Background(getIntent(), findViewById(R.id.toolbar));

        WebView wvTnc = findViewById(R.id.wv_tnc);
        wvTnc.loadUrl(pathUrl);
        // With a WebViewClient set, links followed inside the page load in this WebView rather
        // than in an external browser.
        wvTnc.setWebViewClient(new WebViewClient());

        wvTnc.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar is hidden once progress reaches 100, and nothing here shows it again for
                // later navigations.
                if (progress == 100) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                }
            }
        });
    }
}
