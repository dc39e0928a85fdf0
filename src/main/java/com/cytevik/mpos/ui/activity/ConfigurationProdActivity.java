/*
 * Lets the user pick between a production and a staging environment, then stores the choice and
 * restarts the app from the splash screen. onCreate binds the views, wires the radio group and the
 * save and back clicks, and checks the button matching the configuration ConfigManager currently
 * holds. Saving reads the checked radio button and looks up the matching configuration. It then
 * stores that configuration in preferences and ConfigManager, re-initialises ApiClient2 and
 * relaunches SplashActivity in a cleared task.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.PreferenceStore;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.view.SplashActivity;

import app.network.ApiClient2;

import app.common.ids.AppConfiguration;
import app.common.ids.ConfigManager;
import app.common.ids.EnvironmentType;

import resources2.Localizer;

public class ConfigurationProdActivity extends AppBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    CustomTextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_sub_title)
    CustomTextView tvToolbarSubTitle;
    @BindView(R.id.tv_toolbar_menu_item)
    CustomTextView tvToolbarMenuItem;
    @BindView(R.id.ll_tool_bar)
    LinearLayout llToolBar;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_url_configuration_label)
    CustomTextView tvUrlConfigurationLabel;
    @BindView(R.id.rb_prod)
    RadioButton rbProd;
    @BindView(R.id.rb_staging)
    RadioButton rbStaging;
    @BindView(R.id.rg_configuration)
    RadioGroup rgConfiguration;

    private String baseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration_prod);
        ButterKnife.bind(this);
        tvToolbarTitle.setText(Localizer.getInstance().getString(R.string.title_configuration));
        // The listener is registered before selectEnvironmentRadio runs. Checking the current
        // environment's button at startup therefore also fires onCheckedChanged and sets baseUrl.
        rgConfiguration.setOnCheckedChangeListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);

        AppConfiguration configuration = ConfigManager.getInstance().getCurrentConfiguration();
        AppLog.info("configuration=" + configuration);
        selectEnvironmentRadio(configuration);
    }

    /**
     * Returns without saving or restarting when no button is checked, because
     * getCheckedRadioButtonId gives -1 and environmentType stays null. It also returns early when
     * ConfigManager has no configuration for the chosen type.
     */
    private void saveConfiguration() {
        EnvironmentType environmentType = null;
        int id = rgConfiguration.getCheckedRadioButtonId();

        if (id == R.id.rb_prod) {
            environmentType = EnvironmentType.PROD;
        } else if (id == R.id.rb_staging) {
            environmentType = EnvironmentType.STAGE;
        }
        AppConfiguration configuration = null;
        if (environmentType != null) {
            configuration = ConfigManager.getInstance().getConfiguration(environmentType);
        }
        if (configuration == null) {
            return;
        }
        // The chosen configuration is stored three ways: its API context under the base_url
        // preference, as ConfigManager's current configuration, and as an object under
        // configClass. ApiClient2.init runs only after all three are written.
        PreferenceUtil.saveString("base_url", configuration.getApiContext());
        ConfigManager.getInstance().setCurrentConfiguration(configuration);
        PreferenceStore.saveObject("configClass", configuration);
        ApiClient2.init();
        Intent i = new Intent(this, SplashActivity.class);
        // NEW_TASK combined with CLEAR_TASK finishes every activity in the current task, this one
        // included. The app then restarts from SplashActivity, and Back cannot return here.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Checks the button for PROD or STAGE; any other environment type leaves the group unchanged.
     * A null configuration, or a null environment type, makes the switch throw
     * NullPointerException.
     */
    private void selectEnvironmentRadio(AppConfiguration configuration) {

        RadioButton radioButton = null;
        switch (configuration.getEnvironmentType()) {
            case PROD:
                radioButton = rbProd;
                break;
            case STAGE:
                radioButton = rbStaging;
                break;
        }
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    /**
     * Any id other than the two buttons, including -1 when the group is cleared, leaves baseUrl
     * unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


        if (checkedId == R.id.rb_prod) {
            baseUrl = "https://api.production.example/";
        } else if (checkedId == R.id.rb_staging) {
            baseUrl = "https://api.staging.example/";
        }
    }


    @Override
    public void onClick(View v) {
        // Back and save are told apart by view id; clicks from any other view do nothing.
        int id = v.getId();
        if (id == R.id.iv_toolbar_back) {
            onBackPressed();
        } else if (id == R.id.btn_save) {
            saveConfiguration();
        }
    }
}
