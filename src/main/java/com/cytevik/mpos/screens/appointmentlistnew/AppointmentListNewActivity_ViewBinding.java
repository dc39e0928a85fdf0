/*
 * Connects AppointmentListNewActivity's view fields to views found by resource id inside a source
 * view, and routes clicks on the logout icon to onClickLogout. The constructor does all lookups at
 * once and fails on the first missing or mistyped view; unbind then clears every field and the
 * click listener, and may run only once.
 */
package com.cytevik.mpos.screens.appointmentlistnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.ui.custom.ZenButton;
import com.cytevik.mpos.ui.custom.ZenImageView;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AppointmentListNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind is detected.
   */
  private AppointmentListNewActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View logoutIconView;

  public AppointmentListNewActivity_ViewBinding(final AppointmentListNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the given class; the quoted text is used only in that message.
    target.viewPagerAppointment = Utils.findRequiredViewAsType(source, R.id.viewPagerAppointment, "field 'viewPagerAppointment'", ViewPager.class);
    target.calenderViewRl = Utils.findRequiredViewAsType(source, R.id.rlCalBtn, "field 'calenderViewRl'", RelativeLayout.class);
    target.txtTodayButton = Utils.findRequiredViewAsType(source, R.id.txtTodayDate, "field 'txtTodayButton'", TextView.class);
    target.ivTriangleView = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangleView'", ImageView.class);
    target.navigationRecyclerView = Utils.findRequiredViewAsType(source, R.id.navigationList, "field 'navigationRecyclerView'", RecyclerView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'txtUserName'", TextView.class);
    target.tvNavigationTherapistName = Utils.findRequiredViewAsType(source, R.id.tv_navigation_therapist_name, "field 'tvNavigationTherapistName'", CustomTextView.class);
    target.sdvNavigationTherapistImage = Utils.findRequiredViewAsType(source, R.id.sdv_navigation_therapist_image, "field 'sdvNavigationTherapistImage'", SimpleDraweeView.class);
    target.ivPos = Utils.findRequiredViewAsType(source, R.id.iv_pos, "field 'ivPos'", ImageView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", RelativeLayout.class);
    target.filterCountView = Utils.findRequiredViewAsType(source, R.id.txt_count_filter, "field 'filterCountView'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.appointmentListLayout = Utils.findRequiredViewAsType(source, R.id.appointment_list_container, "field 'appointmentListLayout'", RelativeLayout.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.navigationHeader = Utils.findRequiredViewAsType(source, R.id.navigation_header_view, "field 'navigationHeader'", LinearLayout.class);
    // Looked up without a type check, since the value is assigned as a plain View.
    target.iv_appointment = Utils.findRequiredView(source, R.id.iv_appointment, "field 'iv_appointment'");
    target.myZenBannerLayout = Utils.findRequiredViewAsType(source, R.id.my_zen_banner_lyt, "field 'myZenBannerLayout'", LinearLayout.class);
    target.myZenBannerClose = Utils.findRequiredViewAsType(source, R.id.iv_my_zen_banner_close, "field 'myZenBannerClose'", ZenImageView.class);
    target.learnMoreButton = Utils.findRequiredViewAsType(source, R.id.iv_learn_more_button, "field 'learnMoreButton'", ZenButton.class);
    target.myZenBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_zen_banner_title, "field 'myZenBannerTitle'", CustomTextView.class);
    // The quoted text names the handler method in the error raised when the logout icon is
    // missing.
    view = Utils.findRequiredView(source, R.id.logout_icon, "method 'onClickLogout'");
    logoutIconView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread runs, so a burst of taps calls onClickLogout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the captured constructor argument, not this.target, so it does not depend on the
        // field unbind clears.
        target.onClickLogout(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentListNewActivity target = this.target;
    // Reading and then clearing the field makes a repeated unbind throw instead of touching views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity holding views after unbinding.
    target.viewPagerAppointment = null;
    target.calenderViewRl = null;
    target.txtTodayButton = null;
    target.ivTriangleView = null;
    target.navigationRecyclerView = null;
    target.txtUserName = null;
    target.tvNavigationTherapistName = null;
    target.sdvNavigationTherapistImage = null;
    target.ivPos = null;
    target.ivFilter = null;
    target.filterLayout = null;
    target.filterCountView = null;
    target.fab = null;
    target.appointmentListLayout = null;
    target.appVersion = null;
    target.ivMore = null;
    target.navigationHeader = null;
    target.iv_appointment = null;
    target.myZenBannerLayout = null;
    target.myZenBannerClose = null;
    target.learnMoreButton = null;
    target.myZenBannerTitle = null;

    // The anonymous listener holds the activity; removing it keeps the icon from calling back into
    // it after unbind.
    logoutIconView.setOnClickListener(null);
    logoutIconView = null;
  }
}
