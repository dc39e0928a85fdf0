/*
 * Shows a custom-data form screen: an HTML form in a fragment, sometimes above a collapsible
 * guest-details section, with a toolbar menu for save, submit and a lock/unlock guest mode.
 * onCreate reads the launch extras into fields, sets the banner and save-button visibility, and
 * opens the form fragment. For guest data with the right permission it also opens the guest
 * fragment. Those fragments call back through the listener and screen-callback methods to save,
 * exit or reload. The page listener gives the page a Base64 JSON payload through setData once
 * loading finishes, and picked images go back through InitialiseImageUpload. Locking sets
 * isLocked, which routes exit, submit and unlock through an auth dialog, and a kiosk timer can
 * close the screen on its own.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.digitalforms.htmlforms.HtmlFormFragment;
import com.cytevik.mpos.screens.guest.guestinfo.GuestDetailsFragment;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.UriFileUtils;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.SessionRecord;

import app.addons2.GuestExitDialog;
import app.addons2.IdsLoginDialog;
import app.analytics.Analytics;
import app.view.callback.ScreenCallback;
import app.common.ids.ConfigManager;
import customer.Guest;
import app.helpers.KioskManager;
import listeners.CompletionListener;

import resources2.Localizer;
import app.session.AppSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Implements four callback interfaces so the exit dialog, the guest fragment, the form fragment
 * and the save button all report back into the same lock and exit logic.
 */
@Instrumented
public class HtmlFormActivity extends BaseActivity implements GuestExitDialog.UnlockListener, GuestDetailsFragment.GuestFormListener, View.OnClickListener, ScreenCallback {

    @BindView(R.id.wv_form)
    WebView wvForm;

    /**
     * Pending file-chooser callback; onActivityResult delivers the picked URI array, or null on
     * cancel, to it once and then clears it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Request code that onActivityResult matches to treat a result as a file-chooser reply.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;

    /**
     * Static, so one value is shared by every instance of this screen; each onCreate overwrites it
     * from the launch extra, and it decides whether the auto-close timer starts.
     */
    private static boolean isFromNorvaTo;

    /**
     * Fallback formId written into the page payload when no form_id extra was supplied.
     */
    public static final String UUID_DUMMY_FORM_ID = "02dc26da-75e7-41b4-84c5-c83b39d910e2";
    private Uri pendingFileUri = null;
    /**
     * Filled from intent extras and preferences in onCreate and read by buildFormDataJson,
     * buildFormParams and the visibility rules.
     */
    private String organizationId, appointmentId, guestId, formId, htmlMacros, formUrl, formVersionId, appointmentGroupId, employeeId;
    private int customFieldType;
    private boolean canEdit, isServiceCustomData, showGuestSection, isHtmlChanged, isVirtualGuest, isServiceFormReplaced, htmlSubmitted, hasFormUrl, formLoaded;
    /**
     * True while guest mode is on; set by the lock menu item, cleared by a successful unlock, and
     * it routes exit, submit and unlock through the auth dialog.
     */
    private boolean isLocked;
    private View rootView;
    /**
     * Handle to the kiosk auto-close timer, disposed in onDestroy to stop it.
     */
    private io.reactivex.rxjava3.disposables.Disposable disposable = null;
    @BindView(R.id.guest_detail_container)
    FrameLayout guestDetailContainer;
    @BindView(R.id.form_detail_container)
    FrameLayout formDetailContainer;
    @BindView(R.id.guest_form_header)
    TextView guestformHeader;
    @BindView(R.id.service_form_header)
    TextView serviceformHeader;
    @BindView(R.id.new_version_banner)
    LinearLayout newVersionBanner;
    @BindView(R.id.btn_unified_save)
    Button saveFormData;
    @BindView(R.id.btnUpdateNewVerForm)
    Button btnUpdateNewVerForm;
    /**
     * Which section is expanded: 2 after the form header opens its section, 1 after the guest
     * header opens its own, 0 after either collapses; it starts at 2, matching the form section
     * being open, and hideHeadersInLandscape acts only on 2.
     */
    int headerState = 2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private GuestDetailsFragment guestFragment;
    private HtmlFormFragment formFragment;
    /**
     * isNewVersionSelected makes the submit item follow canEdit and isVirtualGuest; it is set when
     * a new form version is chosen and cleared on back press.
     */
    private boolean isNewVersionSelected, initialFlag = true;

    /**
     * Queues the runnable on the WebView's message queue, and does nothing when the view reference
     * is null.
     */
    private void postToWebView(final Runnable runnable) {

        if (wvForm == null) {
            return;
        }

        wvForm.post(runnable);
    }

    private ProgressWebViewClient.PageListener webFormCallback = new ProgressWebViewClient.PageListener() {
        @Override
        public void onPageFinished() {
            // The payload is rebuilt on every page finish, so it carries the current field values
            // such as formId and guestId.
            final String formDataJson = buildFormDataJson().toString();

            try {

                // Base64 of the UTF-8 bytes lets the JSON travel as one quoted string argument,
                // since the encoded text holds no quote characters.
                String base64 = Base64.encodeToString(formDataJson.getBytes("UTF-8"), Base64.DEFAULT);

                final String script = "javascript:setData(" + "\"" + base64 + "\")";

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Cache and cookies are wiped before each injected call; formLoaded is
                        // then set so a later menu rebuild inflates the full menu.
                        clearWebViewCache(getApplicationContext());
                        wvForm.loadUrl(script);
                        formLoaded = true;
                    }
                };

                wvForm.post(runnable);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onUrlLoading(String url) {
            if (url != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        }
    };

    /**
     * Only onSave acts here: it logs a service or guest custom-data event and runs exitForm as a
     * save; the other hooks are no-ops.
     */
    private JsBridge.JsCallback guestDetailsCallback = new JsBridge.JsCallback() {
        @Override
        public void onDataLoad() {
            // Not Required
        }

        @Override
        public void onSave() {

            if (isServiceCustomData) {
                Analytics.getInstance().trackEvent("appt-enter-scd-v2");
            } else {
                Analytics.getInstance().trackEvent("appt-enter-gcd-v2");
            }

            exitForm(true, false);

        }

        @Override
        public void onClose() {
            //Not Required
        }

        @Override
        public void onError() {
            // Not Required
        }

        @Override
        public void onShowMessage(String message) {
            // Not Required
        }

        @Override
        public void onReload(String url) {
            // Not Required
        }

        @Override
        public void onDelete(String guestId) {
            AppLog.info("On delete");
            // Not Required
        }

        @Override
        public void onFillNext() {
            // Not Required
        }

        @Override
        public void onIdsUnlockPopUp() {
            // Not Required
        }
    };

    /**
     * Uses the login dialog when the IdsAuthEnabled preference is on, and the exit dialog
     * otherwise. Both receive the flag, as setup's argument or as the appLocked argument.
     */
    private void showExitAuthDialog(boolean isInvalidateOptionMenu) {

        if (PreferenceUtils.getBoolean("IdsAuthEnabled", false)) {
            IdsLoginDialog dialog = new IdsLoginDialog();
            dialog.setup(this, isInvalidateOptionMenu);
            dialog.show(getSupportFragmentManager(), "SSOLogin");
        } else {
            GuestExitDialog dialog = new GuestExitDialog();
            Bundle args = new Bundle();
            args.putBoolean("appLocked", isInvalidateOptionMenu);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), Localizer.getInstance().getString(R.string.enter_username_to_exit));
        }
    }

    /**
     * Asks before switching to the new form version. Yes marks isNewVersionSelected and replaces
     * the form fragment with one built for the new version, while Cancel keeps the current form.
     * The dialog is not cancelable, so one button must be picked.
     */
    private void showVersionAlertDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(Localizer.getInstance().getString(R.string.forms_version_alert_msg))
                .setCancelable(false)
                .setPositiveButton(Localizer.getInstance().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        isNewVersionSelected = true;
                        openHtmlFormFragment(buildFormParams(true, true));
                    }
                })
                .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Clears the WebView cache including disk files, its back history and every cookie, then
     * flushes the cookie store so the removal is persisted.
     */
    private void clearWebViewCache(Context context) {
        wvForm.clearCache(true);
        wvForm.clearHistory();

        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }


    /**
     * Checks whether lock-screen exists or not, in order to process auth dialog.
     */
    private void exitForm(boolean hasClickOnSave, boolean isCancelBtnClicked) {
        // When locked, the auth dialog is shown instead of closing and receives hasClickOnSave as
        // its flag. When unlocked, the screen finishes with RESULT_OK unless the cancel path was
        // taken; back press passes true, true, so it closes without setting a result.
        if (isLocked) {
            showExitAuthDialog(hasClickOnSave);
        } else {
            if (!isCancelBtnClicked) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    /**
     * Build JsonObject for JSBridge
     *
     * @return JsonObject
     */
    private JsonObject buildFormDataJson() {
        JsonObject formJson = new JsonObject();
        formJson.addProperty("readonly", false);
        formJson.addProperty("source", "android");
        // Drops the first seven characters of accessToken, so the token must be at least that long
        // or substring throws.
        formJson.addProperty("token", accessToken.substring(7, accessToken.length()));
        formJson.addProperty("appointmentId", appointmentId);
        formJson.addProperty("appointmentGroupId", appointmentGroupId);
        formJson.addProperty("empId", employeeId);

        // The fallback id goes in first; addProperty on the same key replaces it when a non-empty
        // formId exists.
        formJson.addProperty("formId", UUID_DUMMY_FORM_ID);
        if (formId != null && !TextUtils.isEmpty(formId)) {
            formJson.addProperty("formId", formId);
        }

        String baseUrl = ConfigManager.getInstance().getCurrentConfiguration().getBaseUrl();
        int baseUrlLength = baseUrl.length();
        // Strips one trailing slash: "a/b/" becomes "a/b", while "a/b" passes through unchanged.
        // This assumes a non-empty base URL, since charAt would otherwise throw.
        if (baseUrl.charAt(baseUrl.length() - 1) == '/') {
            formJson.addProperty("baseUrl", baseUrl.substring(0, baseUrlLength - 1));
        } else {
            formJson.addProperty("baseUrl", baseUrl);
        }

        formJson.addProperty("ViewContext", 1);

        formJson.addProperty("HtmlMacros", htmlMacros);
        formJson.addProperty("IsPreviewForm", 0);

        formJson.addProperty("_strOrganization", organizationId);
        // The centre id comes from preferences and is empty when none is stored.
        formJson.addProperty("_strCenterId", PreferenceUtils.getString(
                "CenterId", ""));

        formJson.addProperty("customFieldType", customFieldType);
        formJson.addProperty("OwnerId", guestId);

        // VersionNo is sent only when a version id came with the launch intent; otherwise the key
        // is absent rather than empty.
        if (formVersionId != null && !TextUtils.isEmpty(formVersionId)) {
            formJson.addProperty("VersionNo", formVersionId);
        }

        return formJson;
    }

    /**
     * Copies the launch fields into a record for HtmlFormFragment.newInstance. The first open
     * passes false, false and the new-version paths pass true, true; the service app version
     * mirrors appVersion only for service data and is false otherwise.
     */
    private SessionRecord buildFormParams(boolean appVersion, boolean isNewVersionSelected) {
        SessionRecord params = new SessionRecord();
        params.setServiceCustomData(isServiceCustomData);
        params.setHtmlSubmitted(htmlSubmitted);
        params.setCanEdit(canEdit);
        params.setFormVersionId(formVersionId);
        params.setAppointmentId(appointmentId);
        params.setGuestId(guestId);
        params.setFormId(formId);
        params.setAppointmentGroupId(appointmentGroupId);
        params.setAppVersion(appVersion);
        params.setNewVersionSelected(isNewVersionSelected);
        params.setServiceAppVersion(isServiceCustomData ? appVersion : false);
        params.setFormUrl(formUrl);
        return params;
    }

    /**
     * Re-evaluates the banner with the same rule as onCreate, then stores the guest-mode flag in
     * preferences, where isInActiveRequired reads it, and pushes it into whichever fragments
     * exist.
     */
    private void applyGuestMode(boolean isGuestMode) {

        if(isServiceCustomData) {
            if (isHtmlChanged || isServiceFormReplaced) {
                newVersionBanner.setVisibility(View.VISIBLE);
            } else {
                newVersionBanner.setVisibility(View.GONE);
            }
        } else{
            if (isHtmlChanged && canEdit) {
                newVersionBanner.setVisibility(View.VISIBLE);
            } else {
                newVersionBanner.setVisibility(View.GONE);
            }
        }

        // The preference is written only when at least one of the two fragments exists.
        if (formFragment != null) {
            PreferenceUtils.putBoolean("is_guest_mode_enabled", isGuestMode);
            formFragment.setGuestModeEnabled(isGuestMode);
        }

        if (guestFragment != null) {
            PreferenceUtils.putBoolean("is_guest_mode_enabled", isGuestMode);
            guestFragment.setPrimaryEmployeeLocked(isGuestMode);
        }


    }

    /**
     * Method opens the guests details fragment
     */
    private void openGuestDetailsFragment() {
        AppLog.info("openfragmentTransaction>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // Replaces whatever the guest container holds; the tag is how the submit item later finds
        // this fragment.
        guestFragment = GuestDetailsFragment.newInstance(guestId);
        guestFragment.setFormListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_right, R.anim.slide_to_left);
        transaction.replace(R.id.guest_detail_container, guestFragment, "fragment_guest_info");
        transaction.commit();
    }

    /**
     * open HtmlFormFragment
     */
    private void openHtmlFormFragment(SessionRecord params) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AppLog.info("openfragmentTransaction>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        // Each call replaces both the fragment and the field, so choosing a new version swaps in a
        // fresh fragment; the tag is what showLoading looks up.
        formFragment = HtmlFormFragment.newInstance(params);
        formFragment.setScreenCallback(this);
        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_right, R.anim.slide_to_left);
        transaction.replace(R.id.form_detail_container, formFragment, "fragment_html_form");
        transaction.commit();
    }

    /**
     * Marks the form loaded and rebuilds the options menu, which stays empty until formLoaded is
     * true.
     */
    @Override
    public void showEmptyState() {
        formLoaded = true;
        invalidateOptionsMenu();
    }

    /**
     * A form URL overrides the other visibility rules by hiding save and banner; callers run this
     * last so it wins.
     */
    public void applyFormUrlVisibility() {
        if (hasFormUrl) {
            saveFormData.setVisibility(View.GONE);
            newVersionBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Posts to the main looper so the call may come from a background thread, then shows save and
     * hides the banner.
     */
    @Override
    public void showRetryButton() {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                newVersionBanner.setVisibility(View.GONE);
                saveFormData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onSaveSuccess(Guest guest) {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Routes the fragment's exit request to exitForm, passing b as the save flag.
     */
    @Override
    public void setButtonsEnabled(boolean b, boolean isCancelBtnClicked) {
        exitForm(b, isCancelBtnClicked);
    }

    /**
     * Marks the result OK without closing the screen.
     */
    @Override
    public void clearInput() {
        setResult(RESULT_OK);
    }

    @Override
    public void showNextForm(boolean finishActivity, boolean success) {

    }

    /**
     * Ignores its argument and always exits as a save.
     */
    @Override
    public void setSaving(boolean hasClickOnSave) {
        exitForm(true, false);
    }

    @Override
    public void refreshList() {
        AppLog.info("ondelete");
    }

    /**
     * Detaches and reattaches the existing form fragment so its view is rebuilt with
     * is_new_form_version set to false. Turning reordering off keeps the detach ahead of the
     * attach. It needs the tagged fragment and its arguments bundle to exist.
     */
    @Override
    public void showLoading() {

        HtmlFormFragment formFragment = (HtmlFormFragment) getSupportFragmentManager().findFragmentByTag("fragment_html_form");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setReorderingAllowed(false);
        transaction.detach(formFragment);
        Bundle args = formFragment.getArguments();
        args.putBoolean("is_new_form_version", false);
        formFragment.setArguments(args);
        transaction.attach(formFragment);
        transaction.commit();
    }

    @Override
    public void updateGuest(Guest guest) {

    }

    /**
     * In guest mode, as stored by applyGuestMode, the inactivity check is turned off; otherwise
     * the base rule applies.
     */
    @Override
    public boolean isInActiveRequired() {

        if (PreferenceUtils.getBoolean("is_guest_mode_enabled", false)) {
            return false;
        } else {
            return super.isInActiveRequired();
        }
    }

    /**
     * Closes the screen only after the last guest.
     */
    @Override
    public void showSaveMessage(boolean isLastGuest, String success) {

        if (isLastGuest) {
            finish();
        }
    }

    /**
     * Only a successful auth acts. Status true closes the screen; false ends guest mode in place,
     * restores the banner rule, swaps the menu back to the lock item and shows a toast.
     */
    @Override
    public void onUnlocked(boolean status, boolean success) {
        if (success) {
            if (status) {
                finish();
            } else {
                isLocked = false;

                applyGuestMode(false);
                invalidateOptionsMenu();

                CommonUtils.showSuccessToast(
                        this,
                        Localizer.getInstance().getString(R.string.guest_mode_unlock_msg));

            }
        }
    }

    /**
     * Handles only the chooser request while a callback is pending; every other result goes to the
     * base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE && filePathCallback != null) {
            Uri[] results = null;

            long fileSize = 0;

            // Check that the response is a good one
            if (resultCode == RESULT_OK && intent != null) {
                // Only the single data URI is read; a result with no data string leaves results
                // null, and that null is what the callback receives.
                String dataString = intent.getDataString();

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }

                if (results != null) {
                    Uri imageUri = null;
                    Bitmap mBitmap = null;
                    if (results[0] != null) {
                        imageUri = results[0];
                        try {
                            // The image is loaded as a bitmap and its size looked up; on
                            // IOException the bitmap stays null and the size stays 0.
                            mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                            fileSize = UriFileUtils.getFileSize(this, imageUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    StringBuilder b = new StringBuilder();
                    // The bitmap is re-encoded as PNG, so the data URI is image/png whatever
                    // format was picked.
                    b.append("data:image/png;base64," + bitmapToBase64(mBitmap));

                    AppLog.log("file upload : s" + b.toString());
                    // The upload payload is built by hand: one file with a fixed name, the data
                    // URI, a wildcard image type and the size written as a string.
                    final String json = "{\n" +
                            "   \"files\": [\n" +
                            "      {\n" +
                            "         \"name\": \"fileTest1.png\",\n" +
                            "         \"dataURI\": \"" + b.toString() + "\",\n" +
                            "         \"type\": \"image/*\",\n" +
                            "         \"size\": \"" + fileSize + "\"\n" +
                            "      }\n" +
                            "   ]\n" +
                            "}";
                    AppLog.info("file upload json >>>>>>>>>>>> " + json);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The JSON goes in as an object literal, followed by the source tag,
                            // to the page's upload function on the view's thread.
                            String url = "javascript:InitialiseImageUpload( " + json + "," + "\"android\"" + ")";
                            wvForm.loadUrl(url);
                        }
                    };

                    wvForm.post(runnable);
                }
            }

            // Cleared after delivery, so a later result without a new pending callback skips this
            // branch.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Compresses to PNG in memory and Base64-encodes the bytes; PNG is lossless, so the quality
     * value 90 has no effect.
     */
    public String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Back exits through exitForm as a cancel, then clears the new-version choice.
     */
    @Override
    public void onBackPressed() {
        exitForm(true, true);
        isNewVersionSelected = false;
    }

    @Override
    @OnClick({R.id.btn_save_unified_details})
    public void onClick(View view) {
        // Only the unified save button is handled; it asks the form fragment to save when one
        // exists.
        switch (view.getId()) {
            case R.id.btn_save_unified_details:
                if (formFragment != null) {
                    formFragment.saveForm();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_form);
        ButterKnife.bind(this);

        // Without a token the screen stops after binding views: no fields are read and no fragment
        // opens, so the menu stays empty.
        if (accessToken == null) {
            return;
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        isServiceCustomData = getIntent().getBooleanExtra("isServiceCustomData", false);
        formVersionId = getIntent().getStringExtra("form_version_id");

        //Keyboard open/close listener
        rootView = findViewById(R.id.root_view);
        // Watches layout changes to detect the on-screen keyboard; the listener is removed in
        // onDestroy.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        String title_web_view = "";
        if (isServiceCustomData) {
            title_web_view = Localizer.getInstance().getString(R.string.title_service_custom_data);
            Analytics.getInstance().trackEvent("appt-view-scd-v2");
        } else {
            title_web_view = Localizer.getInstance().getString(R.string.title_guest_custom_data);
            Analytics.getInstance().trackEvent("appt-view-gcd-v2");
        }

        // A non-empty form_name extra overrides the localized default title.
        if (getIntent().getStringExtra("form_name") != null && !TextUtils.isEmpty(getIntent().getStringExtra("form_name"))) {
            title_web_view = getIntent().getStringExtra("form_name");
        }

        // A white span colors the whole title.
        SpannableString s = new SpannableString(title_web_view);
        s.setSpan(new ForegroundColorSpan(Color.WHITE), 0, title_web_view.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(s);
        organizationId = PreferenceUtils.getString("OrganizationId", "");
        appointmentId = getIntent().getStringExtra("appointmentId");
        canEdit = getIntent().getBooleanExtra("canEdit", false);
        htmlSubmitted = getIntent().getBooleanExtra("htmlsubmitted", false);
        guestId = getIntent().getStringExtra("guestId");
        isVirtualGuest = getIntent().getBooleanExtra("isVirtualGuest", false);

        formId = getIntent().getStringExtra("form_id");
        isHtmlChanged = getIntent().getBooleanExtra("is_html_changed", false);
        appointmentGroupId = getIntent().getStringExtra("AppointmentGroupId");
        // Uses the signed-in employee when there is one; otherwise the logged-in user
        // id, or "" if none is stored.
        employeeId = AppSession.getInstance().getEmployee() != null ? AppSession.getInstance().getEmployee().getId() : PreferenceUtils.getString("userId", "");
        isServiceFormReplaced = getIntent().getBooleanExtra("is_service_form_replaced", false);
        isFromNorvaTo = getIntent().getBooleanExtra("is_from_fitness_kiosk", false);

        formUrl = getIntent().getStringExtra("formUrl");
        // Any non-empty formUrl hides the save button and banner through applyFormUrlVisibility.
        hasFormUrl = formUrl != null && !formUrl.isEmpty();
        AppLog.info("can_edit_form >>>>>>>>>>>>>>> " + canEdit);
        AppLog.info("opening service form >>>>>>>>>>>>>>> " + isServiceCustomData);


        // Banner rule: service data shows it when the HTML changed or the form was replaced, while
        // guest data needs both a change and edit rights. For example, guest data that changed but
        // has canEdit false keeps it hidden.
        if (isServiceCustomData) {
            if (isHtmlChanged || isServiceFormReplaced) {
                newVersionBanner.setVisibility(View.VISIBLE);
            } else {
                newVersionBanner.setVisibility(View.GONE);
            }
        } else{
            if (isHtmlChanged && canEdit) {
                newVersionBanner.setVisibility(View.VISIBLE);
            } else {
                newVersionBanner.setVisibility(View.GONE);
            }
        }

        applyFormUrlVisibility();
        // Index 0 runs setTabIndex's save-button rules for the open form section.
        setTabIndex(0);

        btnUpdateNewVerForm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Forms already submitted switch version at once, and others ask first. Only the
                // guest branch sets isNewVersionSelected on the direct path, which also changes
                // submit visibility.
                if(isServiceCustomData) {
                    if (htmlSubmitted) {
                        openHtmlFormFragment(buildFormParams(true, true));
                    } else {
                        showVersionAlertDialog();
                    }
                } else{
                    if (htmlSubmitted) {
                        isNewVersionSelected = true;
                        openHtmlFormFragment(buildFormParams(true, true));
                    } else {
                        showVersionAlertDialog();
                    }
                }

            }
        });

        // The first open uses the current version, with appVersion and new-version both false.
        openHtmlFormFragment(buildFormParams(false, false));

        // The guest section appears only for guest custom data when either guest permission is on.
        showGuestSection = RoleManager.GuestPermissions.isGuests0Enabled() || RoleManager.GuestPermissions.isGuests1Enabled();

        final String title = title_web_view;
        if (!isServiceCustomData && showGuestSection) {

            serviceformHeader.setText(title);
            openGuestDetailsFragment();
            guestformHeader.setVisibility(View.VISIBLE);

            guestformHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the guest section collapses the form section and points its arrow
                    // down; tapping again collapses the guest section too, leaving headerState at
                    // 0.
                    formDetailContainer.setVisibility(View.GONE);

                    serviceformHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_dropdown), null);

                    if (guestDetailContainer.getVisibility() == View.GONE) {
                        guestDetailContainer.setVisibility(View.VISIBLE);
                        headerState = 1;
                        guestformHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_dropup), null);
                    } else {
                        guestDetailContainer.setVisibility(View.GONE);
                        headerState = 0;
                        guestformHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_dropdown), null);
                    }
                }
            });
        }

        serviceformHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the form header always hides the guest section. Opening the form section
                // restores the banner by the changed and canEdit flags and reruns setTabIndex(0).
                // Collapsing it passes 8, which hides save only in setTabIndex's unchanged guest
                // branch, then hides the banner.
                guestDetailContainer.setVisibility(View.GONE);

                guestformHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_dropdown), null);

                if (formDetailContainer.getVisibility() == View.GONE) {
                    if (isHtmlChanged && canEdit) {
                        newVersionBanner.setVisibility(View.VISIBLE);
                    } else {
                        newVersionBanner.setVisibility(View.GONE);
                    }
                    formDetailContainer.setVisibility(View.VISIBLE);
                    headerState = 2;
                    serviceformHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_dropup), null);
                    setTabIndex(0);
                } else {
                    formDetailContainer.setVisibility(View.GONE);
                    headerState = 0;
                    serviceformHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_dropdown), null);
                    setTabIndex(8);
                    newVersionBanner.setVisibility(View.GONE);
                }
            }
        });

        // For kiosk launches a timer closes the screen with RESULT_CANCELED, unless it is already
        // destroyed or finishing.
        if (isFromNorvaTo) {
            disposable = KioskManager.INSTANCE.startTimedAutoClose(new CompletionListener() {
                @Override
                public void onComplete() {
                    if (!isDestroyed() && !isFinished()) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Until formLoaded is set, an empty menu is shown; returning true still displays it.
        if (!formLoaded) {
            return true;
        }

        getMenuInflater().inflate(R.menu.menu_html_form, menu);
        menu.findItem(R.id.action_submit).setTitle(Localizer.getInstance().getString(R.string.submit));

        // Exactly one of lock and unlock is visible, matching isLocked.
        if (isLocked) {
            menu.findItem(R.id.action_lock).setVisible(false);
            menu.findItem(R.id.action_unlock).setVisible(true);

        } else {
            menu.findItem(R.id.action_lock).setVisible(true);
            menu.findItem(R.id.action_unlock).setVisible(false);
        }

        // Submit rule: service data needs canEdit and a non-virtual guest. Guest data whose HTML
        // changed and was already submitted shows submit only when isFormSubmitted is false, so a
        // lock setting of true hides it. A selected new version overrides all of this with the
        // canEdit rule.
        if (isServiceCustomData) {
            menu.findItem(R.id.action_submit).setVisible(canEdit && !isVirtualGuest);
        } else {
            if (isHtmlChanged) {
                if(htmlSubmitted) {
                    menu.findItem(R.id.action_submit).setVisible(!isFormSubmitted());
                } else{
                    menu.findItem(R.id.action_submit).setVisible(canEdit && !isVirtualGuest);
                }
            } else {
                menu.findItem(R.id.action_submit).setVisible(canEdit && !isVirtualGuest);
            }
            if(isNewVersionSelected){
                menu.findItem(R.id.action_submit).setVisible(canEdit && !isVirtualGuest);
            }

        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the keyboard listener and stops the kiosk timer; rootView is null when onCreate
        // returned early.
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }

        if (disposable != null) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Returns the account's submitted-form lock setting, or true when the account info, the form
     * settings or the setting itself is missing, so missing data counts as locked.
     */
    boolean isFormSubmitted(){
        if(AppSession.getInstance().getAccountInfo() != null && AppSession.getInstance().getAccountInfo().getFormSettings() != null && AppSession.getInstance().getAccountInfo().getFormSettings().isSubmittedFormLocked() != null){
            return AppSession.getInstance().getAccountInfo().getFormSettings().isSubmittedFormLocked();
        } else {
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Save runs the page's onSaveClicked after clearing the cache; postToWebView skips it
            // when there is no view.
            case R.id.action_save:
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        clearWebViewCache(getApplicationContext());
                        wvForm.loadUrl("javascript:onSaveClicked('1')");
                    }
                };
                postToWebView(runnable);
                break;
            case R.id.action_submit:
                // Submit in guest mode asks for auth first. Otherwise it saves whichever section
                // is visible, form first, and only with the isGuestCustomData1Enabled permission;
                // with neither section visible nothing happens.
                if (isLocked) {
                    showExitAuthDialog(false);
                } else {
                    if (formFragment != null && formDetailContainer.getVisibility() == View.VISIBLE && RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled()) {
                        formFragment.submitForm();
                    }else if (!isServiceCustomData && guestDetailContainer.getVisibility() == View.VISIBLE && RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled()) {
                        GuestDetailsFragment detailsFragment = (GuestDetailsFragment) getSupportFragmentManager().findFragmentByTag("fragment_guest_info");
                        if (detailsFragment != null) {
                            detailsFragment.onSaveClicked();
                        }
                    }
                }
                break;

            case R.id.action_lock:
                // Lock turns on guest mode and rebuilds the menu so unlock replaces lock.
                isLocked = true;
                applyGuestMode(true);
                invalidateOptionsMenu();
                break;

            case R.id.action_unlock:
                // Unlock while locked needs auth; when not locked it simply closes the screen.
                if (isLocked) {
                    showExitAuthDialog(false);
                } else {
                    finish();
                }
                break;

            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }

        // Every item, including unknown ones, is reported as handled.
        return true;
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            int navigationBarHeight = 0;
            // Bar heights come from platform dimension resources and stay 0 when a resource is
            // missing.
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            // status bar height
            int statusBarHeight = 0;
            resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            /**
             * Keeping navbar height & statusbar height into cal to avoid default keyboard
             * toggle event
             */
            int heightDiff = rootView.getRootView().getHeight() - (statusBarHeight + navigationBarHeight + r.height());
            // Example: root 2000, status 60, nav 120 and visible 1820 give 0, so headers show. A
            // 700-pixel keyboard shrinks visible to 1120 and gives 700, so headers hide in
            // landscape.
            if (heightDiff > 0) {
                hideHeadersInLandscape();
            } else {
                showHeaders();
            }
        }
    };

    /**
     * Showing headers incase keypad get hidden
     */
    void showHeaders() {
        // Called on each layout pass with no keyboard height, restoring both headers.
        if (guestformHeader != null && serviceformHeader != null) {
            guestformHeader.setVisibility(View.VISIBLE);
            serviceformHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding headers only in landscape mode
     */
    void hideHeadersInLandscape() {
        // Headers are hidden only in landscape and only while the form section is the open one,
        // headerState 2.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (headerState == 2) {
                if (guestformHeader != null && serviceformHeader != null) {
                    guestformHeader.setVisibility(View.GONE);
                    serviceformHeader.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setTabIndex(final int i) {
        // Runs on the UI thread; when called from the UI thread itself it runs immediately.
        HtmlFormActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Service data only updates the banner and leaves the save button as it is.
                if (isServiceCustomData) {
                    if (isHtmlChanged || isServiceFormReplaced) {
                        newVersionBanner.setVisibility(View.VISIBLE);
                    } else {
                        newVersionBanner.setVisibility(View.GONE);
                    }
                } else {
                    if (isHtmlChanged) {
                        if (canEdit) {
                            newVersionBanner.setVisibility(View.VISIBLE);
                        } else {
                            newVersionBanner.setVisibility(View.GONE);
                        }

                        // Changed guest HTML: submitted forms show save only when isFormSubmitted
                        // is false, and others follow canEdit; the tab index is not consulted
                        // here.
                        if(htmlSubmitted) {
                            saveFormData.setVisibility(isFormSubmitted() ? View.GONE : View.VISIBLE);
                        } else{
                            saveFormData.setVisibility(canEdit ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        // Unchanged HTML: save shows only for index 0 with edit rights, so
                        // setTabIndex(8) hides it, and the banner hides.
                        saveFormData.setVisibility(i == 0 && canEdit ? View.VISIBLE : View.GONE);
                        newVersionBanner.setVisibility(View.GONE);
                    }
                }
                // Applied last so a form URL hides save and banner whatever was set above.
                applyFormUrlVisibility();
            }
        });
    }
}
