package com.cytevik.mpos.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.RoleManager;

import app.analytics.Analytics;
import app.helpers.NotificationHelper;
import app.presenter3.InvoicePresenter2;
import app.reports.callback.ErrorView;
import app.session.AppSession;
import resources2.Localizer;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Gate screen the user must accept or decline before continuing. The accept result comes back
 * through the ErrorView callbacks, not through a return value.
 */
public class TermsAndConditionsActivity extends BaseActivity implements ErrorView{

    ImageView backButton;
    TextView toolbarTitle;
    ProgressBar progressBar;
    AppCompatCheckBox termsCheckBox;
    LinearLayout footerLayout;
    InvoicePresenter2 termsPresenter;
    /**
     * Loads the page named by the "pathUrl" extra, builds the agreement text with a tappable
     * privacy-policy link, and wires up accept and decline.
     */
    private void setupWebView() {
        String pathUrl = getIntent().getStringExtra("pathUrl");
        WebView webView = findViewById(R.id.wv_tnc);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            // Returning true stops the WebView from navigating, so only pathUrl itself is allowed
            // to load and any other link is ignored.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    return !url.equals(pathUrl);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = view.getUrl();
                if (url != null) {
                    return !url.equals(pathUrl);
                }
                return super.shouldOverrideUrlLoading(view, view.getUrl());
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar is hidden only when progress reaches 100, so it stays visible if the
                // page never finishes loading.
                if (progress == 100) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });

        webView.loadUrl(pathUrl);

        SpannableString styledString = new SpannableString(Localizer.getInstance().getString(R.string.privacy_policy));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openPrivacyPolicy();
            }
        };
        // The span covers the whole localized string, so every character of it opens the privacy
        // policy.
        styledString.setSpan(clickableSpan, 0, styledString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder finalText = new SpannableStringBuilder();
        finalText.append(Localizer.getInstance().getString(R.string.memb_agree_to)).append("\n");
        finalText.append(styledString).append(" of Solvenza");

        termsCheckBox = findViewById(R.id.cb_terms_and_conditions);
        Button acceptButton = findViewById(R.id.bt_accept);
        Button declineButton = findViewById(R.id.bt_decline);
        TextView registerText = findViewById(R.id.tv_tandcText);
        registerText.setText(finalText);
        // Without LinkMovementMethod, taps on the ClickableSpan are not delivered.
        registerText.setMovementMethod(LinkMovementMethod.getInstance()); // Make link clickable

        // Enable Accept button only when TOS box is checked
        termsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> acceptButton.setEnabled(isChecked));
        // The listener only reacts to later changes, so the button's starting state is taken from
        // the checkbox here.
        acceptButton.setEnabled(termsCheckBox.isChecked());

        declineButton.setOnClickListener(v -> showDeclineDialog());

        // The outcome arrives in showErrorEmpty on success or in showErrorMessage on failure.
        acceptButton.setOnClickListener(v -> {
          termsPresenter.loadInvoiceSummary(TermsAndConditionsActivity.this);
        });

    }

    /**
     * Uses the current user's policy URL and falls back to a fixed URL when there is no user or
     * that URL is null or empty.
     */
    private void openPrivacyPolicy() {
        String pathUrl = "";
        if (AppSession.getInstance().getCurrentUser()!=null) pathUrl= AppSession.getInstance().getCurrentUser().getPrivacyPolicyUrl();
        if(pathUrl==null || TextUtils.isEmpty(pathUrl)){
            pathUrl = "https://www.solvenza.example/privacy-policies-cookies/";
        }
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("pathUrl", pathUrl);
        intent.putExtra("title", "Privacy Policy");
        startActivity(intent);
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose either Decline
     * or Cancel.
     */
    private void showDeclineDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Localizer.getInstance().getString(R.string.tandc_decline_title))
                .setMessage(Localizer.getInstance().getString(R.string.tandc_decline_message))
                .setCancelable(false)
                .setPositiveButton(Localizer.getInstance().getString(R.string.decline), (dialog, id) -> {
                    // Declining signs the user out: it resets roles, logs out with deregistration,
                    // records the event and deregisters the notification id.
                    RoleManager.getInstance().reset();
                    PosActivity.logoutWithDeregister(getApplicationContext(), true);
                    Analytics.getInstance().trackEvent("app-logout");
                    AppUtils.deregisterNotificationId(getApplicationContext(), accessToken, AppSession.getInstance().getCurrency(), null);
                })
                .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), (dialog, id) -> dialog.dismiss());

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled until the terms are accepted or declined
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tandc_layout);
        backButton = findViewById(R.id.iv_toolbar_back);
        // Hidden to match the disabled back navigation in onBackPressed.
        backButton.setVisibility(View.GONE);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        progressBar = findViewById(R.id.progress);
        footerLayout = findViewById(R.id.ll_footer);
        progressBar.setVisibility(View.VISIBLE);
        // Must exist before the accept button can be pressed, because its click handler calls the
        // presenter directly.
        termsPresenter = new InvoicePresenter2(this);
        String title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);
        setupWebView();
    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorEmpty() {
        // Despite its name, this callback is the accepted path. It stores the acceptance, opens
        // the appointment list and closes this screen.
        PreferenceUtil.putBoolean("is_terms_verified", true);
        Intent intent = new Intent(this, AppointmentListNewActivity.class);
        // Passes along the push payload and notification data this screen was started with, so the
        // appointment list receives them.
        intent.putExtra("pushData", getIntent().getStringExtra("pushData"));
        NotificationHelper.copyNotificationData(intent, getIntent());
        startActivity(intent);
        finish();
    }
}
