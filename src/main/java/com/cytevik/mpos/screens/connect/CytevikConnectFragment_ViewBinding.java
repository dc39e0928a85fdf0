/*
 * ButterKnife binding for the notifications screen. The constructor fills the fragment's list,
 * title, progress, compose button and empty-state fields from source. It routes clicks on the
 * compose button, the toolbar back icon and the start-conversation button to the fragment's
 * onClick. unbind must be called only once; it clears the fields and detaches all three listeners.
 */
package com.cytevik.mpos.screens.connect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CytevikConnectFragment_ViewBinding implements Unbinder {
  private CytevikConnectFragment target;

  /**
   * The three clicked views are kept here only so that unbind can detach their listeners.
   */
  private View composeFabView;

  private View toolbarBackView;

  private View startConversationView;

  public CytevikConnectFragment_ViewBinding(final CytevikConnectFragment target, View source) {
    this.target = target;

    View view;
    target.rv_notifications_list = Utils.findRequiredViewAsType(source, R.id.rv_notifications_list, "field 'rv_notifications_list'", RecyclerView.class);
    target.toolBar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolBar_title'", CustomTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // The compose button is both a bound field and a click target, so it is found first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.connect_fab, "field 'fab_compose' and method 'onClick'");
    target.fab_compose = Utils.castView(view, R.id.connect_fab, "field 'fab_compose'", FloatingActionButton.class);
    composeFabView = view;
    // All three listeners call the same onClick, which has to branch on the clicked view;
    // debouncing drops extra clicks until the main thread has processed the pending one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_first_user = Utils.findRequiredViewAsType(source, R.id.ll_first_user, "field 'll_first_user'", LinearLayout.class);
    // This field is bound to the id ctv_placeholder_welcome, not to an id matching its own name.
    target.ctv_placeholder_welcome_msg = Utils.findRequiredViewAsType(source, R.id.ctv_placeholder_welcome, "field 'ctv_placeholder_welcome_msg'", CustomTextView.class);
    target.ll_no_unread_message = Utils.findRequiredViewAsType(source, R.id.ll_no_unread_message, "field 'll_no_unread_message'", LinearLayout.class);
    // The back and start-conversation views are only click targets and have no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_conversation, "method 'onClick'");
    startConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CytevikConnectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw on the check above.
    this.target = null;

    target.rv_notifications_list = null;
    target.toolBar_title = null;
    target.progressBar = null;
    target.fab_compose = null;
    target.ll_first_user = null;
    target.ctv_placeholder_welcome_msg = null;
    target.ll_no_unread_message = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    composeFabView.setOnClickListener(null);
    composeFabView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    startConversationView.setOnClickListener(null);
    startConversationView = null;
  }
}
