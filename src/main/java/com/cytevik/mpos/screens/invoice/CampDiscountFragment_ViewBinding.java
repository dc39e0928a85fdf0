/*
 * Binds the view pager, tab layout and close icon of CampDiscountFragment with ButterKnife, and
 * routes taps on the close icon to the fragment's onClick. unbind reverses both steps and throws
 * if it is called twice.
 */
package com.cytevik.mpos.screens.invoice;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;

public class CampDiscountFragment_ViewBinding implements Unbinder {
  private CampDiscountFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View closeView;

  public CampDiscountFragment_ViewBinding(final CampDiscountFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.camp_dis_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.camp_dis_tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.iv_close, "field 'close'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampDiscountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.close = null;

    // Removing the listener drops the anonymous listener's reference back to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
