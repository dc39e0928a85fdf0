/*
 * Fills DashboardActivity's view fields with views found by id under a source view, and wires the
 * today button, the calendar icon and the toolbar back arrow to the activity's onClick. The
 * constructor must run before the activity touches these fields; unbind then nulls the fields and
 * removes the three listeners. A view that is missing makes the constructor throw, and the quoted
 * field names appear in that error message.
 */
package com.cytevik.mpos.screens.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.materialcalendarview.MaterialCalendarView;

public class DashboardActivity_ViewBinding implements Unbinder {
    /**
     * The target is set to null by unbind, which is how a second unbind is detected.
     */
    private DashboardActivity target;
    /**
     * These three references are kept only so unbind can remove the click listeners it added.
     */
    private View txtTodayButtonView;
    private View ivCalendarView;
    private View toolbarBackView;


    public DashboardActivity_ViewBinding(final DashboardActivity activity, View source) {
        this.target = activity;
        View view;
        activity.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        activity.rlCalendar = Utils.findRequiredViewAsType(source, R.id.rl_calendar, "field 'rlCalendar'", RelativeLayout.class);
        activity.calendarView = Utils.findRequiredViewAsType(source, R.id.cv_calendar, "field 'calendarView'", MaterialCalendarView.class);
        // The view is found and cast in two steps because the same view also gets a click
        // listener.
        view = Utils.findRequiredView(source, R.id.txtTodayDate, "field 'txtTodayButton' and method 'onClick'");
        activity.txtTodayButton = Utils.castView(view, R.id.txtTodayDate, "field 'txtTodayButton'", TextView.class);
        txtTodayButtonView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks before it forwards one to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'onClick'");
        activity.ivCalendar = Utils.castView(view, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
        ivCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.payRollButton = Utils.findRequiredViewAsType(source, R.id.db_payroll, "field 'payRollButton'", TextView.class);
        // The back arrow has no field in the activity, only the click handler, so it is tracked
        // only in toolbarBackView.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DashboardActivity activity = target;
        if (activity == null) {
            // Calling unbind a second time throws, because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            activity.tvToolbarTitle = null;
            activity.tabLayout = null;
            activity.viewPager = null;
            activity.rlCalendar = null;
            activity.calendarView = null;
            activity.txtTodayButton = null;
            activity.ivCalendar = null;
            activity.payRollButton = null;
            // Removing the listeners drops the anonymous listeners that capture the activity, so
            // the views no longer point back to it.
            txtTodayButtonView.setOnClickListener((View.OnClickListener) null);
            txtTodayButtonView = null;
            ivCalendarView.setOnClickListener((View.OnClickListener) null);
            ivCalendarView = null;
            toolbarBackView.setOnClickListener((View.OnClickListener) null);
            toolbarBackView = null;
        }
    }
}
