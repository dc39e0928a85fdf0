/*
 * ButterKnife binding for the login dialog. The constructor looks up seven views by id inside
 * source and writes them into the fragment's package-visible fields, and unbind sets those fields
 * back to null. Create one binding per inflated view and call unbind once; after that the fragment
 * must not touch the bound fields.
 */
package com.cytevik.mpos.screens.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class AuthenticateDialogFragment_ViewBinding implements Unbinder {
  private AuthenticateDialogFragment target;

  public AuthenticateDialogFragment_ViewBinding(AuthenticateDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so the layout and these fields must change together.
    target.titleDialog = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'titleDialog'", CustomTextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.inputLayoutUserName = Utils.findRequiredViewAsType(source, R.id.input_layout_user_name, "field 'inputLayoutUserName'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    AuthenticateDialogFragment target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleDialog = null;
    target.etUserName = null;
    target.inputLayoutUserName = null;
    target.etPassword = null;
    target.inputLayoutPassword = null;
    target.btnLogin = null;
    target.btnCancel = null;
  }
}
