/*
 * Connects MembershipDetailsActivity to its layout: it fills the toolbar title and back-arrow
 * fields and sends debounced back-arrow taps to the activity's onClick. unbind clears both fields
 * and the listener, and throws if called a second time.
 */
package com.cytevik.mpos.screens.memberships;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MembershipDetailsActivity_ViewBinding implements Unbinder {
  private MembershipDetailsActivity target;

  private View backView;

  public MembershipDetailsActivity_ViewBinding(final MembershipDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbar_title'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_toolbar_back, "field 'back'", ImageView.class);
    // Held separately so unbind can remove the listener after the activity's back field is nulled.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MembershipDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.back = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
