package com.cytevik.mpos.screens.connect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.pchmn.materialchips.ChipsInput;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import l2.b_2;
import l2.c_2;

/**
 * Binds the compose screen's views; clicks on send and toolbar back both go to target.onClick,
 * which receives the clicked view.
 */
public class CytevikConnectComposeFragment_ViewBinding implements Unbinder {
  private CytevikConnectComposeFragment target;

  private View sendMessageView;

  private View toolbarBackView;

  public CytevikConnectComposeFragment_ViewBinding(final CytevikConnectComposeFragment target,
      View source) {
    this.target = target;

    View view;
    target.et_message = c_2.c(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.chips_input = c_2.c(source, R.id.chips_input, "field 'chips_input'", ChipsInput.class);
    target.toolBar_title = c_2.c(source, R.id.tv_toolbar_title, "field 'toolBar_title'", CustomTextView.class);
    target.progressBar = c_2.c(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // The send view is kept in sendMessageView as well as in the target field so unbinding can
    // remove its listener.
    view = c_2.b(source, R.id.iv_send_message, "field 'iv_send' and method 'onClick'");
    target.iv_send = c_2.a(view, R.id.iv_send_message, "field 'iv_send'", ImageView.class);
    sendMessageView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onClick(p0);
      }
    });
    target.ctv_limit = c_2.c(source, R.id.ctv_limit, "field 'ctv_limit'", CustomTextView.class);
    // The back arrow has no field on the target; only its listener is set, through the view kept
    // in toolbarBackView.
    view = c_2.b(source, R.id.iv_toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void b() {
    CytevikConnectComposeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_message = null;
    target.chips_input = null;
    target.toolBar_title = null;
    target.progressBar = null;
    target.iv_send = null;
    target.ctv_limit = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment through the final target.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
