/*
 * Lets the user pick which backend environment the app talks to, together with payment mode,
 * geofence mode and orientation, then applies the choice by restarting the app. onCreate binds the
 * views, registers this activity as listener for the three radio groups and the save and back
 * views, and shows the current configuration from ConfigManager. onCheckedChanged enables or
 * disables the payment mode options as the environment changes. saveConfiguration builds an
 * AppConfiguration from the form and stores it in ConfigManager and preferences. It then
 * reinitialises ApiClient2 and relaunches SplashActivity in a cleared task.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.PreferenceStore;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.view.SplashActivity;

import app.common.ids.AppConfiguration;
import app.common.ids.ConfigManager;
import app.common.ids.EnvironmentType;
import app.form.PlaceholderView;
import app.network.ApiClient2;

import resources2.Localizer;

public class ConfigurationActivity extends AppBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.cb_enable_orientation)
    PlaceholderView cbEnableOrientation;

    @BindView(R.id.et_custom_api_url)
    EditText etCustomApiURL;

    @BindView(R.id.et_feedback_url)
    EditText etFeedbackURL;

    @BindView(R.id.input_layout_feedback_url)
    TextInputLayout inputLayoutFeedbackUrl;

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;

    @BindView(R.id.iv_toolbar_lock)
    ImageView ivToolbarLock;

    /**
     * Configuration read in onCreate and used only to fill the form.
     */
    private AppConfiguration currentConfig;

    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;

    @BindView(R.id.ll_tool_bar)
    LinearLayout llToolBar;

    @BindView(R.id.progress)
    ProgressBar progress;

   
    @BindView(R.id.rb_beta)
    RadioButton rbBeta;
    
    @BindView(R.id.rb_custom)
    RadioButton rbCustom;
    
    @BindView(R.id.rb_geofence_no)
    RadioButton rbGeofenceNo;
    
    @BindView(R.id.rb_geofence_yes)
    RadioButton rbGeofenceYes;
    
    @BindView(R.id.rb_operation)
    RadioButton rbOperation;
    
    @BindView(R.id.rb_operation2)
    RadioButton rbOperation2;
    
    @BindView(R.id.rb_payworks_force_mock)
    RadioButton rbPaymentModeForceMock;
    
    @BindView(R.id.rb_payworks_mock)
    RadioButton rbPaymentModeMock;
    
    @BindView(R.id.rb_prod)
    RadioButton rbProd;
    
    @BindView(R.id.rb_qa)
    RadioButton rbQA;
    
    @BindView(R.id.rb_stage_pst)
    RadioButton rbStagePst;
    
    @BindView(R.id.rb_test)
    RadioButton rbTest;
    
    @BindView(R.id.rb_test_hot_fix)
    RadioButton rbTestHotFix;

    @BindView(R.id.rg_configuration)
    RadioGroup rgConfiguration;

    @BindView(R.id.rg_enable_geofence)
    RadioGroup rgEnableGeofence;

    @BindView(R.id.rg_payworks_payment_mode)
    RadioGroup rgPaymentMode;

    @BindView(R.id.tv_feedback_label)
    CustomTextView tvFeedbackLabel;

    @BindView(R.id.tv_geofence)
    CustomTextView tvGeofence;

    @BindView(R.id.tv_payworks_label)
    CustomTextView tvPayworksLabel;

    @BindView(R.id.tv_toolbar_menu_item)
    CustomTextView tvToolbarMenuItem;

    @BindView(R.id.tv_toolbar_sub_title)
    CustomTextView tvToolbarSubTitle;

    @BindView(R.id.tv_toolbar_title)
    CustomTextView tvToolbarTitle;

    @BindView(R.id.tv_url_configuration_label)
    CustomTextView tvUrlConfigurationLabel;

    @BindView(R.id.btn_save)
    Button btnSave;


    /**
     * Maps the checked environment button to an EnvironmentType. Preset types take their
     * configuration from ConfigManager, while custom builds a new one from the typed URL. Payment
     * mode, geofence and orientation from the form are then applied on top before anything is
     * stored.
     */
    private void saveConfiguration() {

        AppConfiguration appConfiguration = null;
        // Read only for the log line that compares old and new configuration.
        AppConfiguration oldConfiguration = ConfigManager.getInstance().getCurrentConfiguration();
        int checkedId = rgConfiguration.getCheckedRadioButtonId();
        EnvironmentType environmentType = null;


        switch (checkedId) {
            
            case R.id.rb_test:
                environmentType = EnvironmentType.DEV;
                break;
            
            case R.id.rb_prod:
                environmentType = EnvironmentType.PROD;
                break;
            
            case R.id.rb_qa:
                environmentType = EnvironmentType.QA;
                break;

            case R.id.rb_stage_pst:
                environmentType = EnvironmentType.STAGE_PST;
                break;

            case R.id.rb_test_hot_fix:
                environmentType = EnvironmentType.HOT_FIX;
                break;

            case R.id.rb_operation:
                environmentType = EnvironmentType.OPERATION;
                break;

            case R.id.rb_operation2:
                environmentType = EnvironmentType.OPERATION2;
                break;

            case R.id.rb_beta:
                environmentType = EnvironmentType.BETA;
                break;

            case R.id.rb_custom:
                // Spaces are removed anywhere in the text, not only at the ends.
                String customURL = etCustomApiURL.getText().toString().replaceAll(" ", "");
                // Rejected when empty or when either URL check fails; the cursor moves to the end
                // of the field and it takes focus, and nothing is saved.
                if (AppUtils.isNullOrEmpty(customURL) || !(URLUtil.isValidUrl(customURL) && AppUtils.isValidUrl(customURL))) {
                    AppUtils.showToast(this, Localizer.getInstance().getString(R.string.toast_enter_valid_url));
                    etCustomApiURL.setSelection(customURL.length());
                    etCustomApiURL.requestFocus();
                    return;
                }
                // Ensures exactly one trailing slash is added when missing; a value ending in
                // "api" becomes "api/", and one already ending in "/" is unchanged.
                if (!customURL.endsWith("/")) {
                    customURL = customURL + "/";
                }
                environmentType = EnvironmentType.CUSTOM;
                appConfiguration = new AppConfiguration(environmentType, customURL, "YOUR_API_KEY", "YOUR_APP_ID", true, " ", "");
                break;
        }

        // The custom configuration was already built above; every other type is fetched by its
        // enum value.
        if (environmentType != null && environmentType != EnvironmentType.CUSTOM) {
            appConfiguration = ConfigManager.getInstance().getConfiguration(environmentType);
        }

        // Only the two mock buttons set a mode; any other checked id, including none (-1), keeps
        // the mode the fetched configuration already had.
        checkedId = rgPaymentMode.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_payworks_mock) {
            appConfiguration.setPayworksPaymentMode("mock");
        } else if (checkedId == R.id.rb_payworks_force_mock) {
            appConfiguration.setPayworksPaymentMode("forceMock");
        }

        // Same rule for geofence: with neither button checked, the fetched value stays.
        checkedId = rgEnableGeofence.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_geofence_yes) {
            appConfiguration.setGeofenceMode(true);
        } else if (checkedId == R.id.rb_geofence_no) {
            appConfiguration.setGeofenceMode(false);
        }

        appConfiguration.setOrientationEnabled(cbEnableOrientation.isChecked());
        AppLog.info("oldConfig=" + oldConfiguration + ", newConfig=" + appConfiguration);
        // The new configuration is made current before base_url is read back from ConfigManager,
        // so the stored URL is the new one; ApiClient2.init runs after both.
        ConfigManager.getInstance().setCurrentConfiguration(appConfiguration);
        PreferenceUtil.putString("base_url", ConfigManager.getInstance().getCurrentConfiguration().getApiContext());
        ApiClient2.init();
        // Persisted under "configClass".
        PreferenceStore.saveObject("configClass", appConfiguration);

        // NEW_TASK with CLEAR_TASK removes the existing task, so the app restarts from the splash
        // screen with the new configuration.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        // Saved only when non-empty, so an empty field keeps any previously stored feedback URL;
        // this runs after the restart is requested but before this activity finishes.
        String feedbackUrl = etFeedbackURL.getText().toString();
        if (!AppUtils.isNullOrEmpty(feedbackUrl)) {
            PreferenceStore.saveString("FeedbackURL", feedbackUrl);
        }
        AppUtils.showSuccessToast(this, Localizer.getInstance().getString(R.string.toast_config_saved_successfully));
        finish();
    }


    /**
     * Recurses through every descendant, because disabling a ViewGroup does not disable its
     * children on its own.
     */
    private void setChildrenEnabled(boolean enabled, ViewGroup viewGroup) {
        viewGroup.setEnabled(enabled);

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setChildrenEnabled(enabled, (ViewGroup) child);
            }
        }
    }

    /**
     * Checks the environment button matching the configuration's type, and for CUSTOM also fills
     * the URL field with its API context. Payment mode and geofence are set to mock and yes
     * whatever the configuration holds, while orientation comes from the configuration.
     */
    private void showConfiguration(AppConfiguration appConfiguration) {
        RadioButton selectedRadioButton = null;

        switch (appConfiguration.getEnvironmentType()) {

            case DEV:
                selectedRadioButton = rbTest;
                break;

            case PROD:
                selectedRadioButton = rbProd;
                break;

            case QA:
                selectedRadioButton = rbQA;
                break;

            case STAGE_PST:
                selectedRadioButton = rbStagePst;
                break;

            case HOT_FIX:
                selectedRadioButton = rbTestHotFix;
                break;

            case OPERATION:
                selectedRadioButton = rbOperation;
                break;

            case OPERATION2:
                selectedRadioButton = rbOperation2;
                break;

            case BETA:
                selectedRadioButton = rbBeta;
                break;

            case CUSTOM:
                selectedRadioButton = rbCustom;
                etCustomApiURL.setText(appConfiguration.getApiContext());
                break;
        }
        // Null when the environment type matches no case above, leaving the group's checked state
        // as it was.
        if (selectedRadioButton != null) {
            selectedRadioButton.setChecked(true);
        }

        // These calls fire onCheckedChanged for their own groups, but those ids match no case
        // there, so nothing further happens.
        rbPaymentModeMock.setChecked(true);
        rbGeofenceYes.setChecked(true);

        cbEnableOrientation.setChecked(appConfiguration.isOrientationEnabled());
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_test: 
            case R.id.rb_test_hot_fix:
            case R.id.rb_qa:
                setChildrenEnabled(true, rgPaymentMode);
                break;
            case R.id.rb_prod:
                rbPaymentModeMock.setChecked(true);
                break;
            case R.id.rb_stage_pst:
                setChildrenEnabled(true, rgPaymentMode);
                break;
            case R.id.rb_beta:
                setChildrenEnabled(false, rgPaymentMode);
                rbPaymentModeMock.setChecked(true);
                break;
            case R.id.rb_custom:
                setChildrenEnabled(true, rgPaymentMode);
                break;
        }
    }


    @Override
    public void onClick(View v) {
       
        // Ids come from the two views given this listener in onCreate.
        int viewId = v.getId();

        if (viewId == R.id.btn_save) {
            saveConfiguration();
        } else if (viewId == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration);
        ButterKnife.bind(this);

        tvToolbarTitle.setText(Localizer.getInstance().getString(R.string.title_configuration));

        // One listener for all three groups; onCheckedChanged tells them apart only by the checked
        // id.
        rgConfiguration.setOnCheckedChangeListener(this);
        rgEnableGeofence.setOnCheckedChangeListener(this);
        rgPaymentMode.setOnCheckedChangeListener(this);

        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);

        // showConfiguration runs after the listeners are registered, so its setChecked calls
        // trigger onCheckedChanged. For example, a stored BETA configuration opens with the
        // payment options disabled.
        currentConfig = ConfigManager.getInstance().getCurrentConfiguration();
        AppLog.info("configuration=" + currentConfig);
        showConfiguration(currentConfig);
    }
}
