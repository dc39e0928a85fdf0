/*
 * Shows the about screen: a toolbar title, a fixed version label and four tappable rows. onCreate
 * binds the views and makes the activity the click listener for every row and the back arrow.
 * onClick routes each view id to a helper. One helper starts an email chooser; the others open
 * WebViewActivity with a path, a title and the isFromPosV2 flag copied from this screen's intent.
 * A CloseEvent handler finishes the screen on the main thread.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.event.CloseEvent;
import app.session.AppSession;
import com.cytevik.mpos.R;
import com.cytevik.mpos.util.CommonUtils;
import org.greenrobot.eventbus.ThreadMode;
import resources2.Localizer;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity for about screen.
 * This activity displays details about app
 * and for the user to send email, read terms and conditions, privacy policy and licenses.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView appVersionView;

    /**
     * Sends an email to support.
     */
    private void sendEmail() {
        String to = "support@company.example";
        // ACTION_SENDTO with a mailto URI offers only apps that handle email addresses. The
        // chooser title comes from the localized send_email string.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
        startActivity(Intent.createChooser(intent, Localizer.getInstance().getString(R.string.send_email)));
    }

    /**
     * To open licenses html file
     */
    private void openLicenses() {
        // The page comes from the app's bundled assets rather than the network. It is passed under
        // pathUrl, the same extra key the other two web pages use.
        String path = "file:///android_asset/licenses/ZenPOS_Licenses_android.html";
        Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
        intent.putExtra("pathUrl", path);
        intent.putExtra("title", "Licence");
        // The flag is copied from the intent that started this screen, defaulting to false, so the
        // opened page gets the same value this screen received.
        intent.putExtra("isFromPosV2", getIntent().getBooleanExtra("isFromPosV2", false));
        startActivity(intent);
    }

    /**
     * Opens website page for privacy policy in webview
     */
    private void openPrivacyPolicy() {
        String path = "https://www.company.example/privacy-policies-cookies/";
        Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
        intent.putExtra("pathUrl", path);
        intent.putExtra("title", "Privacy Policy");
        intent.putExtra("isFromPosV2", getIntent().getBooleanExtra("isFromPosV2", false));
        startActivity(intent);
    }

    /**
     * Opens terms conditions page in web view
     */
    private void openTermsConditions() {
        // Starting from an empty path means the fallback below applies when there is no session or
        // no signed-in user.
        String path = "";
        if (AppSession.getInstance() != null && AppSession.getInstance().getCurrentUser() != null)
            path = AppSession.getInstance().getCurrentUser().getTermsUrl();
        // A null or empty terms URL on the current user also falls back to the fixed terms page.
        if (path == null || path.isEmpty())
            path = "https://www.company.example/terms-conditions.html";
        Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
        intent.putExtra("pathUrl", path);
        intent.putExtra("title", "Terms and Conditions");
        intent.putExtra("isFromPosV2", getIntent().getBooleanExtra("isFromPosV2", false));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.ll_about_contact_us:
                sendEmail();
                break;
            case R.id.ll_about_terms_conditions:
                openTermsConditions();
                break;
            case R.id.ll_about_licenses:
                openLicenses();
                break;
            case R.id.ll_about_privacy_policy:
                openPrivacyPolicy();
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Without an access token the layout is still shown, but no views are bound or wired, so
        // tapping the rows does nothing.
        if (accessToken == null)
            return;

        titleView = findViewById(R.id.tv_toolbar_title);
        titleView.setText(R.string.title_about);
        appVersionView = findViewById(R.id.tv_about_app_version_value);
        // The version shown is a literal set here; it is not read from the installed package.
        appVersionView.setText("4.15.4");
        findViewById(R.id.ll_about_contact_us).setOnClickListener(this);
        findViewById(R.id.ll_about_terms_conditions).setOnClickListener(this);
        findViewById(R.id.ll_about_privacy_policy).setOnClickListener(this);
        findViewById(R.id.ll_about_licenses).setOnClickListener(this);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        // CommonUtils picks the toolbar background from the launching intent, the same intent
        // whose isFromPosV2 flag the helpers forward.
        CommonUtils.applyPosV2Background(getIntent(), findViewById(R.id.toolbar));
    }

    /**
     * On event.
     * Event receives an event to close this activity.
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        finish();
    }
}
