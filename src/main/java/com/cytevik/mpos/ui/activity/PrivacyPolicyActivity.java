/*
 * Shows a web page inside the app with a toolbar title and a back button. Both the title and the
 * URL come from the launching intent's "title" and "pathUrl" extras. A progress bar is visible
 * from the start and is hidden once the page reports full progress.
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

public class PrivacyPolicyActivity extends BaseActivity {

    ImageView backButton;
    TextView titleView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_default);

        backButton = (ImageView) findViewById(R.id.iv_toolbar_back);
        titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        progressBar = (ProgressBar)findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("title");
        backButton.setOnClickListener(v -> onBackPressed());
        titleView.setText(title);
        String pathUrl = getIntent().getStringExtra("pathUrl");
        WebView wb = (WebView) findViewById(R.id.wv_tnc);
        wb.loadUrl(pathUrl);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        wb.setWebViewClient(new WebViewClient());

        wb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {

                // Only full progress hides the bar; intermediate values leave it showing.
                if(progress == 100) {
                    if(progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
