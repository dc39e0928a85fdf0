/*
 * Binds the add-more activity's pager, tab strip, title text, payment button, back image and
 * loading panel from the root view, and clears them on unbind. Several field names differ from
 * their ids: rl_loader maps to R.id.loadingPanel, and btn_payment maps to
 * R.id.btn_proceed_for_payment. A layout edit must therefore keep those ids as they are. This
 * binding attaches no click listeners, not even to the button or the back image.
 */
package com.cytevik.mpos.screens.upsell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class AddMoreActivity_ViewBinding implements Unbinder {
  private AddMoreActivity target;

  public AddMoreActivity_ViewBinding(AddMoreActivity target, View source) {
    this.target = target;

    target.viewPagerAddMore = Utils.findRequiredViewAsType(source, R.id.addmore_viewpager, "field 'viewPagerAddMore'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.addmore_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbar_title'", CustomTextView.class);
    target.btn_payment = Utils.findRequiredViewAsType(source, R.id.btn_proceed_for_payment, "field 'btn_payment'", Button.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_back'", ImageView.class);
    target.rl_loader = Utils.findRequiredViewAsType(source, R.id.loadingPanel, "field 'rl_loader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddMoreActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerAddMore = null;
    target.tabLayout = null;
    target.toolbar_title = null;
    target.btn_payment = null;
    target.iv_back = null;
    target.rl_loader = null;
  }
}
