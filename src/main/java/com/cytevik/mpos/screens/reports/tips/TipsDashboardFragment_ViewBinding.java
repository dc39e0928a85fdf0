/*
 * Connects TipsDashboardFragment to its inflated layout. The constructor finds each required view
 * by id, casts it to the field's type and writes it into the fragment's package-visible field. It
 * also sends clicks on both tip tabs to the fragment's onClick through debouncing listeners.
 * unbind reverses all of this by clearing every field and removing the two click listeners. It
 * works only once, and a second call throws IllegalStateException.
 */
package com.cytevik.mpos.screens.reports.tips;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomDashboardRadio;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TipsDashboardFragment_ViewBinding implements Unbinder {
    private TipsDashboardFragment target;

    /**
     * The two tab views are kept here so unbind can still remove their click listeners after it
     * has cleared the fragment's fields.
     */
    private View viewTodayTips;

    private View viewMonthlyTips;

    public TipsDashboardFragment_ViewBinding(final TipsDashboardFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method because this one view serves both.
        // If the id is missing from the layout, findRequiredView throws with that text.
        view = Utils.findRequiredView(source, R.id.rb_today_tips, "field 'todaytips' and method 'onClick'");
        target.todaytips = Utils.castView(view, R.id.rb_today_tips, "field 'todaytips'", CustomDashboardRadio.class);
        viewTodayTips = view;
        // Clicks go through DebouncingOnClickListener, which ignores further clicks until the
        // current one has been handled, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The monthly tab is wired the same way as the today tab, and the local view variable is
        // reused for it.
        view = Utils.findRequiredView(source, R.id.rb_monthly_tips, "field 'monthlytips' and method 'onClick'");
        target.monthlytips = Utils.castView(view, R.id.rb_monthly_tips, "field 'monthlytips'", CustomDashboardRadio.class);
        viewMonthlyTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivTriangleToday = Utils.findRequiredViewAsType(source, R.id.iv_today_tips_triangle, "field 'ivTriangleToday'", ImageView.class);
        target.ivTriangleMonthly = Utils.findRequiredViewAsType(source, R.id.iv_monthly_tips_triangle, "field 'ivTriangleMonthly'", ImageView.class);
        target.rvTodaystips = Utils.findRequiredViewAsType(source, R.id.rv_today_tips, "field 'rvTodaystips'", RecyclerView.class);
        target.rvMonthlytips = Utils.findRequiredViewAsType(source, R.id.rv_monthly_tips, "field 'rvMonthlytips'", RecyclerView.class);
        target.tvtipsDate = Utils.findRequiredViewAsType(source, R.id.tv_tips_date, "field 'tvtipsDate'", TextView.class);
        target.tvtipsCount = Utils.findRequiredViewAsType(source, R.id.tv_tips_count, "field 'tvtipsCount'", TextView.class);
        target.svtips = Utils.findRequiredViewAsType(source, R.id.sv_tips, "field 'svtips'", NestedScrollView.class);
        target.rgTipsOptions = Utils.findRequiredViewAsType(source, R.id.rg_tips_options, "field 'rgTipsOptions'", RadioGroup.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.refreshwipe = Utils.findRequiredViewAsType(source, R.id.refreshwipe, "field 'refreshwipe'", SwipeRefreshLayout.class);
        // declareTipLayout is declared as a plain View, so it needs no cast.
        target.declareTipLayout = Utils.findRequiredView(source, R.id.declareTipLayout, "field 'declareTipLayout'");
        target.syraDexLbl = Utils.findRequiredViewAsType(source, R.id.syraDexLbl, "field 'syraDexLbl'", TextView.class);
        target.declaredValue = Utils.findRequiredViewAsType(source, R.id.declaredValue, "field 'declaredValue'", TextView.class);
    }

    @Override
    public void unbind() {
        TipsDashboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later call fails the check above.
        this.target = null;

        target.todaytips = null;
        target.monthlytips = null;
        target.ivTriangleToday = null;
        target.ivTriangleMonthly = null;
        target.rvTodaystips = null;
        target.rvMonthlytips = null;
        target.tvtipsDate = null;
        target.tvtipsCount = null;
        target.svtips = null;
        target.rgTipsOptions = null;
        target.progressBar = null;
        target.refreshwipe = null;
        target.declareTipLayout = null;
        target.syraDexLbl = null;
        target.declaredValue = null;

        // The listeners are removed through the views held by this binding, because the fragment's
        // fields were already cleared above.
        viewTodayTips.setOnClickListener(null);
        viewTodayTips = null;
        viewMonthlyTips.setOnClickListener(null);
        viewMonthlyTips = null;
    }
}
