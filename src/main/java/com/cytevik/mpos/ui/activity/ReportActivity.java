/*
 * Shows a web report inside a WebView. onCreate reads the stored account name, user name and
 * password, percent-encodes each one, and places them as query parameters of the report address.
 * It then loads that page with JavaScript and DOM storage enabled.
 */
package com.cytevik.mpos.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.SecurePreferences;

import resources2.Localizer;

public class ReportActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private WebView webView;
    private String accountName, userName, password;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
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

        setContentView(R.layout.activity_report);

        // Without an access token the screen keeps its layout but never wires the back arrow or
        // loads the page.
        if (accessToken == null) return;

        titleView = findViewById(R.id.tv_toolbar_title);
        webView = findViewById(R.id.wv_report);

        accountName = PreferenceUtils.getPreferences().getString("accountName", null);
        userName = SecurePreferences.getInstance().getString("userName");
        password = SecurePreferences.getInstance().getString("password");

        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        titleView.setText(Localizer.getInstance().getString(R.string.title_report));

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Uri.encode escapes characters such as "&" and spaces, so each value stays inside its own
        // query parameter.
        String url = String.format("https://reports.example/mobile/employee/app/index.html?accountName=%s&userName=%s&userPassword=%s",
                Uri.encode(accountName), Uri.encode(userName), Uri.encode(password));
        webView.loadUrl(url);
    }
}
