/*
 * Connects the ConfigurationProdActivity fields to the views of its layout, and releases them
 * again. The constructor finds each required view by id under the given root, casts it to the
 * field's type and assigns it. unbind then nulls the same eleven fields. One instance serves one
 * bind and unbind cycle, since unbind clears the stored activity and refuses a second call.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class ConfigurationProdActivity_ViewBinding implements Unbinder {
    private ConfigurationProdActivity target;

    public ConfigurationProdActivity_ViewBinding(ConfigurationProdActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
        // under source or the view is not of the given class. The layout must therefore provide
        // every one of these ids, rb_staging included.
        target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
        target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_sub_title, "field 'tvToolbarSubTitle'", CustomTextView.class);
        target.tvToolbarMenuItem = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_menu_item, "field 'tvToolbarMenuItem'", CustomTextView.class);
        target.llToolBar = Utils.findRequiredViewAsType(source, R.id.ll_tool_bar, "field 'llToolBar'", LinearLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.tvUrlConfigurationLabel = Utils.findRequiredViewAsType(source, R.id.tv_url_configuration_label, "field 'tvUrlConfigurationLabel'", CustomTextView.class);
        target.rbProd = Utils.findRequiredViewAsType(source, R.id.rb_prod, "field 'rbProd'", RadioButton.class);
        target.rbStaging = Utils.findRequiredViewAsType(source, R.id.rb_staging, "field 'rbStaging'", RadioButton.class);
        target.rgConfiguration = Utils.findRequiredViewAsType(source, R.id.rg_configuration, "field 'rgConfiguration'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        ConfigurationProdActivity target = this.target;
        // Throws when called again after the bindings were already cleared, so each instance can
        // be unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views. A field added to the
        // constructor needs a matching line here, or its view stays reachable.
        target.ivToolbarBack = null;
        target.tvToolbarTitle = null;
        target.tvToolbarSubTitle = null;
        target.tvToolbarMenuItem = null;
        target.llToolBar = null;
        target.progress = null;
        target.btnSave = null;
        target.tvUrlConfigurationLabel = null;
        target.rbProd = null;
        target.rbStaging = null;
        target.rgConfiguration = null;
    }
}
