/*
 * Shows the tips for one date. It reads a TipInvoice list, an optional DeclaredTipInfo and a date
 * string from the launching Intent. It sets the date as the toolbar title and hosts
 * DatewiseTipsFragment in the container, passing the list and the declared tip to it.
 */
package com.cytevik.mpos.screens.reports.tips;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

import sales.model.TipInvoice;

import java.util.ArrayList;
import java.util.List;

import tips.DeclaredTipInfo;

public class TipsItemActivity extends BaseActivity {

	List<TipInvoice> tipsList = new ArrayList<>();
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.container)
	FrameLayout container;
	private DeclaredTipInfo declaredTips;
	private String date = "";

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tip_item_activity);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		// Returns null when the Intent has no "tips_list" extra. TipsMonthWiseAdapter adds that
		// extra only for a non-empty list, so null can be passed to the fragment.
		tipsList = getIntent().getParcelableArrayListExtra("tips_list");

		if (getIntent().hasExtra("declare_tips")) {
			// declaredTips stays null when the extra is absent.
			declaredTips = (DeclaredTipInfo) getIntent().getSerializableExtra("declare_tips");
		}

		date = getIntent().getStringExtra("date");
		setTitle(date);

		// getSupportActionBar is non-null here because the toolbar was installed as the action bar
		// before this point.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(2131230843));
		// Uses replace rather than add, so the container holds only this tagged fragment.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, DatewiseTipsFragment.newInstance(tipsList, declaredTips), "fragment_tips")
				.commit();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow is handled like the back button.
			case android.R.id.home:
				onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
