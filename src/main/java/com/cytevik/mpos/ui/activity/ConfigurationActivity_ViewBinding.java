/*
 * Connects the views of the configuration screen's layout to the fields of a
 * ConfigurationActivity, and later releases them. The constructor looks up each view by id under a
 * given root view and assigns it, cast to the field's type, to the matching activity field. unbind
 * then nulls the same fields. The instance holds the activity between the two calls, so unbind
 * works once per construction. The fields assigned in the constructor and the fields cleared in
 * unbind must stay in step whenever a view is added or removed.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import app.form.PlaceholderView;

import butterknife.internal.Utils;

public class ConfigurationActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; it is non-null from construction until unbind, which
     * sets it to null to mark the bindings as cleared.
     */
    private ConfigurationActivity target;

    /**
     * Takes the activity whose fields are set and the root view to search. Every view here is
     * required, so the layout under source must contain every listed id.
     */
    public ConfigurationActivity_ViewBinding(ConfigurationActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType finds the view by id under source and casts it to the given
        // class. If the id is absent or the view has another type, it throws
        // IllegalStateException, using the quoted field description in the message. Construction
        // therefore stops at the first missing view, and later fields stay unset.
        target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
        target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_sub_title, "field 'tvToolbarSubTitle'", CustomTextView.class);
        target.tvToolbarMenuItem = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_menu_item, "field 'tvToolbarMenuItem'", CustomTextView.class);
        target.llToolBar = Utils.findRequiredViewAsType(source, R.id.ll_tool_bar, "field 'llToolBar'", LinearLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.tvUrlConfigurationLabel = Utils.findRequiredViewAsType(source, R.id.tv_url_configuration_label, "field 'tvUrlConfigurationLabel'", CustomTextView.class);
        // Each environment option is its own RadioButton field, and the RadioGroup holding them is
        // bound separately to rgConfiguration. A new option needs a layout id, a line here and a
        // matching null in unbind.
        target.rbTest = Utils.findRequiredViewAsType(source, R.id.rb_test, "field 'rbTest'", RadioButton.class);
        target.rbTestHotFix = Utils.findRequiredViewAsType(source, R.id.rb_test_hot_fix, "field 'rbTestHotFix'", RadioButton.class);
        target.rbQA = Utils.findRequiredViewAsType(source, R.id.rb_qa, "field 'rbQA'", RadioButton.class);
        target.rbBeta = Utils.findRequiredViewAsType(source, R.id.rb_beta, "field 'rbBeta'", RadioButton.class);
        target.rbStagePst = Utils.findRequiredViewAsType(source, R.id.rb_stage_pst, "field 'rbStagePst'", RadioButton.class);
        target.rbProd = Utils.findRequiredViewAsType(source, R.id.rb_prod, "field 'rbProd'", RadioButton.class);
        target.rbCustom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'rbCustom'", RadioButton.class);
        target.etCustomApiURL = Utils.findRequiredViewAsType(source, R.id.et_custom_api_url, "field 'etCustomApiURL'", EditText.class);
        target.rgConfiguration = Utils.findRequiredViewAsType(source, R.id.rg_configuration, "field 'rgConfiguration'", RadioGroup.class);
        target.tvGeofence = Utils.findRequiredViewAsType(source, R.id.tv_geofence, "field 'tvGeofence'", CustomTextView.class);
        target.rbGeofenceYes = Utils.findRequiredViewAsType(source, R.id.rb_geofence_yes, "field 'rbGeofenceYes'", RadioButton.class);
        target.rbGeofenceNo = Utils.findRequiredViewAsType(source, R.id.rb_geofence_no, "field 'rbGeofenceNo'", RadioButton.class);
        target.rgEnableGeofence = Utils.findRequiredViewAsType(source, R.id.rg_enable_geofence, "field 'rgEnableGeofence'", RadioGroup.class);
        target.tvPayworksLabel = Utils.findRequiredViewAsType(source, R.id.tv_payworks_label, "field 'tvPayworksLabel'", CustomTextView.class);
        target.rbPaymentModeForceMock = Utils.findRequiredViewAsType(source, R.id.rb_payworks_force_mock, "field 'rbPaymentModeForceMock'", RadioButton.class);
        target.rbPaymentModeMock = Utils.findRequiredViewAsType(source, R.id.rb_payworks_mock, "field 'rbPaymentModeMock'", RadioButton.class);
        target.rgPaymentMode = Utils.findRequiredViewAsType(source, R.id.rg_payworks_payment_mode, "field 'rgPaymentMode'", RadioGroup.class);
        // The class passed must match the widget in the layout: this field is bound as
        // PlaceholderView, so the view with id cb_enable_orientation must be that type or a
        // subclass, or binding throws.
        target.cbEnableOrientation = Utils.findRequiredViewAsType(source, R.id.cb_enable_orientation, "field 'cbEnableOrientation'", PlaceholderView.class);
        target.tvFeedbackLabel = Utils.findRequiredViewAsType(source, R.id.tv_feedback_label, "field 'tvFeedbackLabel'", CustomTextView.class);
        target.etFeedbackURL = Utils.findRequiredViewAsType(source, R.id.et_feedback_url, "field 'etFeedbackURL'", EditText.class);
        target.inputLayoutFeedbackUrl = Utils.findRequiredViewAsType(source, R.id.input_layout_feedback_url, "field 'inputLayoutFeedbackUrl'", TextInputLayout.class);
        target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
        target.ivToolbarLock = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_lock, "field 'ivToolbarLock'", ImageView.class);
        target.rbOperation = Utils.findRequiredViewAsType(source, R.id.rb_operation, "field 'rbOperation'", RadioButton.class);
        target.rbOperation2 = Utils.findRequiredViewAsType(source, R.id.rb_operation2, "field 'rbOperation2'", RadioButton.class);
    }

    @Override
    public void unbind() {
        ConfigurationActivity target = this.target;
        // A second call finds target already null and throws, so callers must not unbind the same
        // instance twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields, so this binding no longer points at
        // the activity; the local copy is still used for the nulling below.
        this.target = null;

        // Nulling each field drops the activity's references to the views, so they can be released
        // along with the view hierarchy. A field left out here keeps its view reachable through
        // the activity.
        target.ivToolbarBack = null;
        target.tvToolbarTitle = null;
        target.tvToolbarSubTitle = null;
        target.tvToolbarMenuItem = null;
        target.llToolBar = null;
        target.progress = null;
        target.btnSave = null;
        target.tvUrlConfigurationLabel = null;
        target.rbTest = null;
        target.rbTestHotFix = null;
        target.rbQA = null;
        target.rbBeta = null;
        target.rbStagePst = null;
        target.rbProd = null;
        target.rbCustom = null;
        target.etCustomApiURL = null;
        target.rgConfiguration = null;
        target.tvGeofence = null;
        target.rbGeofenceYes = null;
        target.rbGeofenceNo = null;
        target.rgEnableGeofence = null;
        target.tvPayworksLabel = null;
        target.rbPaymentModeForceMock = null;
        target.rbPaymentModeMock = null;
        target.rgPaymentMode = null;
        target.cbEnableOrientation = null;
        target.tvFeedbackLabel = null;
        target.etFeedbackURL = null;
        target.inputLayoutFeedbackUrl = null;
        target.llFeedback = null;
        target.ivToolbarLock = null;
        target.rbOperation = null;
        target.rbOperation2 = null;
    }
}
