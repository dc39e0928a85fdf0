/*
 * Binds GSPackageDetailsActivity's five view fields to views found under a given root, and clears
 * them on unbind. This screen has no options-menu button field.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class GSPackageDetailsActivity_ViewBinding implements Unbinder {

	private GSPackageDetailsActivity target;

	public GSPackageDetailsActivity_ViewBinding(GSPackageDetailsActivity target, View source) {
		this.target = target;

		// A missing id or a mismatched view type throws with the field named in the message, so
		// all five fields are non-null after construction.
		target.toolbarBackView = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'toolbarBackView'", ImageView.class);
		target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitleView'", CustomTextView.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.summary_tab_layout, "field 'tabLayout'", TabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.summary_viewpager, "field 'viewPager'", ViewPager.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		GSPackageDetailsActivity target = this.target;
		// Nulling target first makes a second unbind throw instead of repeating the clear.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Releases the activity's references to its views.
		target.toolbarBackView = null;
		target.toolbarTitleView = null;
		target.tabLayout = null;
		target.viewPager = null;
		target.progressBar = null;
	}
}
