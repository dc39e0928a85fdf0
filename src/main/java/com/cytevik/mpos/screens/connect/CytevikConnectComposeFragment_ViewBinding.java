/*
 * ButterKnife binding for the compose screen. The constructor fills the fragment's message,
 * recipient chips, title, progress, send and limit fields from source. It also wires the send and
 * toolbar-back views to the fragment's onClick, and unbind reverses both steps. The two clicked
 * views are kept in fields so that unbind can remove their listeners.
 */
package com.cytevik.mpos.screens.connect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.pchmn.materialchips.ChipsInput;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CytevikConnectComposeFragment_ViewBinding implements Unbinder {
  private CytevikConnectComposeFragment target;

  /**
   * Held only so that unbind can clear this view's click listener; the same send icon is also
   * stored in the fragment's iv_send field.
   */
  private View sendMessageView;

  private View toolbarBackView;

  public CytevikConnectComposeFragment_ViewBinding(final CytevikConnectComposeFragment target,
      View source) {
    this.target = target;

    View view;
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.chips_input = Utils.findRequiredViewAsType(source, R.id.chips_input, "field 'chips_input'", ChipsInput.class);
    target.toolBar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolBar_title'", CustomTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // Using findRequiredView and then castView lets one view serve as both the iv_send field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.iv_send_message, "field 'iv_send' and method 'onClick'");
    target.iv_send = Utils.castView(view, R.id.iv_send_message, "field 'iv_send'", ImageView.class);
    sendMessageView = view;
    // Both listeners forward to the same target.onClick, so the fragment must tell the views apart
    // by the clicked view. The debouncing listener drops further clicks until the main thread has
    // handled the pending one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ctv_limit = Utils.findRequiredViewAsType(source, R.id.ctv_limit, "field 'ctv_limit'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CytevikConnectComposeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_message = null;
    target.chips_input = null;
    target.toolBar_title = null;
    target.progressBar = null;
    target.iv_send = null;
    target.ctv_limit = null;

    // Listeners are detached so that these views no longer call into the fragment after unbinding.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
