/*
 * Hosts one HTML form page in a WebView and bridges it to the native screen. onCreateView enables
 * JavaScript and DOM storage, registers JsBridge as the page's "Android" object, and loads formUrl
 * or else Constants.HTML_PATH. When the page finishes loading, pageListener sends the
 * Base64-encoded data from buildFormDataJson to the page's setData function. Saving runs the
 * page's onSaveClicked script. The page answers through jsCallback, which forwards each event to
 * the host's ScreenCallback when one is set, and fillNextOnSave carries the submitForm choice
 * until the page's onSave arrives.
 */
package com.cytevik.mpos.screens.digitalforms.htmlforms;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.forms.CustomFormExpiry;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.activity.JsBridge;
import com.cytevik.mpos.ui.activity.ProgressWebViewClient;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.Constants;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.SessionRecord;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;

import app.common.ids.ConfigManager;
import app.event.EnabledHolder;
import app.session.AppSession;
import app.view.callback.ScreenCallback;

/**
 * Shows one HTML form in a WebView: the form page (the form's own URL, else the bundled form page)
 * gets the form's data through setData once loaded, and reports back through JsBridge. The host
 * screen hears of it through its ScreenCallback.
 */
public class HtmlFormFragment extends BaseFragment implements HtmlFormContract.HtmlFormView {

    /**
     * Sent as formId whenever the arguments carry no form_id.
     */
    private static final String UUID_DUMMY_FORM_ID = "02dc26da-75e7-41b4-84c5-c83b39d910e2";

    WebView wvForm;

    private Unbinder unbinder;
    private ScreenCallback screenCallback;
    private HtmlFormPresenter presenter;
    /**
     * Read by pageListener for every link the page opens.
     */
    private boolean guestMode;
    /**
     * Set by saveForm and submitForm; read and cleared by jsCallback.onSave.
     */
    private boolean fillNextOnSave;

    /**
     * Copies the session record's fields into the arguments that buildFormDataJson and
     * overrideForm read later.
     */
    public static HtmlFormFragment newInstance(SessionRecord record) {
        Bundle bundle = new Bundle();
        bundle.putString("guestId", record.getGuestId());
        bundle.putBoolean("isServiceCustomData", record.isServiceCustomData());
        bundle.putString("form_version_id", record.getFormVersionId());
        bundle.putBoolean("canEdit", record.isCanEdit());
        bundle.putString("appointmentId", record.getAppointmentId());
        bundle.putString("AppointmentGroupId", record.getAppointmentGroupId());
        bundle.putString("form_id", record.getFormId());
        bundle.putBoolean("htmlsubmitted", record.isHtmlSubmitted());
        bundle.putBoolean("is_new_form_version", record.isNewVersionSelected());
        bundle.putBoolean("is_preview", record.isPreview());
        bundle.putString("formUrl", record.getFormUrl());
        HtmlFormFragment fragment = new HtmlFormFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setScreenCallback(ScreenCallback screenCallback) {
        this.screenCallback = screenCallback;
    }

    /**
     * Has the same effect as setScreenCallback.
     */
    public void setCallback(ScreenCallback callback) {
        this.screenCallback = callback;
    }

    /**
     * While the screen is handed to the guest, links in the form are not opened outside the app.
     */
    public void setGuestModeEnabled(boolean enabled) {
        guestMode = enabled;
    }

    /**
     * Sets the same field as setGuestModeEnabled, so locking also stops links from opening outside
     * the app.
     */
    public void setLocked(boolean locked) {
        guestMode = locked;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_html_form, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new HtmlFormPresenter(this);
        wvForm.getSettings().setJavaScriptEnabled(true);
        wvForm.getSettings().setDomStorageEnabled(true);
        // The page calls this bridge as window.Android, and its events reach jsCallback.
        wvForm.addJavascriptInterface(new JsBridge(getContext(), jsCallback), "Android");
        wvForm.setWebViewClient(new ProgressWebViewClient(getActivity(), pageListener));
        String formUrl = getArguments() != null ? getArguments().getString("formUrl") : null;
        // An empty or missing formUrl falls back to the bundled page.
        wvForm.loadUrl(TextUtils.isEmpty(formUrl) ? Constants.HTML_PATH : formUrl);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void saveForm() {
        // Cleared so this save never moves on to the next form; the script itself is the same one
        // submitForm runs.
        fillNextOnSave = false;
        runScript("javascript:onSaveClicked('1')");
    }

    public void submitForm() {
        submitForm(false);
    }

    /**
     * With fillNext, the host moves on to the next form once the page reports the form saved.
     */
    public void submitForm(boolean fillNext) {
        fillNextOnSave = fillNext;
        runScript("javascript:onSaveClicked('1')");
    }

    public void submitAndClose() {
        submitForm(false);
    }

    /**
     * Reopens an expired form for editing (the appointment's manual expiry override).
     */
    public void overrideForm() {
        Bundle args = getArguments();
        if (args != null) {
            // The answer comes back through overrideExpireFormResponse.
            presenter.overrideExpireForm(getContext(), args.getString("appointmentId"), args.getString("form_id"));
        }
    }

    @Override
    public void showCircularProgressBar(boolean onOff) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog(onOff);
        }
    }

    @Override
    public void overrideExpireFormResponse(CustomFormExpiry customFormExpiry) {
        if (Boolean.TRUE.equals(customFormExpiry.getSuccess())) {
            // With canEdit true, buildFormDataJson sends readonly false the next time the page is
            // set up; EnabledHolder tells subscribers that editing is on, and showLoading asks the
            // host to reload.
            getArguments().putBoolean("canEdit", true);
            EventBus.getDefault().post(new EnabledHolder(true));
            if (screenCallback != null) {
                screenCallback.showLoading();
            }
        }
    }

    /**
     * Loading a javascript: URL runs the script inside the page; posting puts it on the WebView's
     * own message queue.
     */
    private void runScript(final String script) {
        if (wvForm != null) {
            wvForm.post(() -> {
                // Checked again because the view can be gone by the time the posted task runs.
                if (wvForm != null) {
                    wvForm.loadUrl(script);
                }
            });
        }
    }

    /**
     * The data the form page reads through setData, as the form screens build it.
     */
    private JsonObject buildFormDataJson() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        JsonObject formJson = new JsonObject();
        // readonly is the inverse of canEdit, and a missing canEdit reads as false, which makes
        // the form read-only.
        formJson.addProperty("readonly", !args.getBoolean("canEdit"));
        formJson.addProperty("source", "android");
        String accessToken = AppSession.getInstance().getAccessToken();
        // Only the token part is sent: "Bearer abc" loses its seven-character prefix and becomes
        // "abc", while a token without that prefix goes out unchanged.
        if (accessToken != null && accessToken.startsWith("Bearer ")) {
            accessToken = accessToken.substring(7);
        }
        formJson.addProperty("token", accessToken);
        formJson.addProperty("appointmentId", args.getString("appointmentId"));
        formJson.addProperty("appointmentGroupId", args.getString("AppointmentGroupId"));
        formJson.addProperty("empId", PreferenceUtils.getString("userId", ""));
        String formId = args.getString("form_id");
        formJson.addProperty("formId", TextUtils.isEmpty(formId) ? UUID_DUMMY_FORM_ID : formId);
        String baseUrl = ConfigManager.getInstance().getCurrentConfiguration().getBaseUrl();
        // One trailing slash is dropped, so "x/" becomes "x" and "x" stays as it is.
        formJson.addProperty("baseUrl", baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl);
        formJson.addProperty("ViewContext", 1);
        // The booleans go out as 1 or 0, here and for customFieldType.
        formJson.addProperty("IsPreviewForm", args.getBoolean("is_preview") ? 1 : 0);
        formJson.addProperty("_strOrganization", PreferenceUtils.getString("OrganizationId", ""));
        formJson.addProperty("_strCenterId", PreferenceUtils.getString("CenterId", ""));
        formJson.addProperty("customFieldType", args.getBoolean("isServiceCustomData") ? 1 : 0);
        formJson.addProperty("OwnerId", args.getString("guestId"));
        // A new version is loaded as the latest one, so no version number is sent for it.
        String versionId = args.getString("form_version_id");
        if (!args.getBoolean("is_new_form_version") && !TextUtils.isEmpty(versionId)) {
            formJson.addProperty("VersionNo", versionId);
        }
        return formJson;
    }

    private final ProgressWebViewClient.PageListener pageListener = new ProgressWebViewClient.PageListener() {
        @Override
        public void onPageFinished() {
            // NO_WRAP keeps the Base64 on one line, and its alphabet has no quotes or backslashes,
            // so it fits inside the double-quoted JavaScript string.
            String base64 = Base64.encodeToString(buildFormDataJson().toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            runScript("javascript:setData(\"" + base64 + "\")");
        }

        @Override
        public void onUrlLoading(String url) {
            // A link opens in whatever app handles ACTION_VIEW for it, but only outside guest mode
            // and while the fragment is attached.
            if (url != null && !guestMode && getActivity() != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
    };

    private final JsBridge.JsCallback jsCallback = new JsBridge.JsCallback() {
        @Override
        public void onError() {
            if (screenCallback != null) screenCallback.showRetryButton();
        }

        @Override
        public void onFillNext() {
            // The page asked for the next form itself, whatever fillNextOnSave holds.
            if (screenCallback != null) screenCallback.showNextForm(true, true);
        }

        @Override
        public void onReload(String message) {
            if (screenCallback != null) screenCallback.showLoading();
        }

        @Override
        public void onShowMessage(String message) {
            if (getContext() != null && !TextUtils.isEmpty(message)) {
                CommonUtils.showSuccessToast(getContext(), message);
            }
        }

        @Override
        public void onClose() {
            if (screenCallback != null) screenCallback.setButtonsEnabled(false, true);
        }

        @Override
        public void onDataLoad() {
            if (screenCallback != null) screenCallback.showEmptyState();
        }

        @Override
        public void onDelete(String message) {
            if (screenCallback != null) screenCallback.refreshList();
        }

        @Override
        public void onSave() {
            if (screenCallback == null) {
                return;
            }
            // The flag is cleared before moving on, so a later plain save re-enables the buttons
            // instead.
            if (fillNextOnSave) {
                fillNextOnSave = false;
                screenCallback.showNextForm(true, true);
            } else {
                screenCallback.setButtonsEnabled(true, false);
            }
        }

        @Override
        public void onIdsUnlockPopUp() {
        }
    };
}
