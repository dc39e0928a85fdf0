/*
 * Shows one guest package in two tabs, details and benefits, using the same layout and presenter
 * as the membership screen. onCreate reads the guest id, package id and title from the intent,
 * asks InvoicePresenter2 to load the package, and builds the pager. onPackageLoaded then passes
 * the loaded package to both tab fragments. There is no action menu here, and membership loads are
 * ignored.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import app.membership.model.MembershipDetails;
import app.membership.model.UserPackage;

import app.adapter.GuestFragmentPagerAdapter;
import app.invoice.AuthActions;
import app.invoice.InvoiceDetailView;
import app.invoice.InvoicePresenter2;
import app.invoice.LoadingListener;
import app.invoice.PackageBenefitsFragment;
import app.invoice.PackageDetailsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class GSPackageDetailsActivity extends BaseActivity implements InvoiceDetailView, LoadingListener {

  @BindView(R.id.iv_toolbar_back)
  ImageView toolbarBackView;

  @BindView(R.id.tv_toolbar_title)
  CustomTextView toolbarTitleView;

  @BindView(R.id.summary_tab_layout)
  TabLayout tabLayout;

  @BindView(R.id.summary_viewpager)
  ViewPager viewPager;

  @BindView(R.id.progress)
  ProgressBar progressBar;

  private AuthActions presenter;
  private String guestId;
  private String packageId;
  private String detailsTitle;

  private PackageDetailsFragment detailsFragment;
  private PackageBenefitsFragment benefitsFragment;

  @Override
  public void showError(String error) {
    Toast.makeText(this, error, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showProgress(boolean isLoading) {
    // showProgress and setLoading both toggle the same progress bar between VISIBLE and GONE.
    progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setLoading(boolean isLoading) {
    progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  /**
   * Forwards the loaded package to both tab fragments, which are assigned in onCreate.
   */
  @Override
  public void onPackageLoaded(UserPackage userPackage) {
    detailsFragment.setDetails(userPackage);
    benefitsFragment.setData(userPackage);
  }

  @Override
  public void onMembershipLoaded(MembershipDetails membership) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.guest_summary_details_layout);
    ButterKnife.bind(this);

    final Intent intent = getIntent();
    // Without an intent, no presenter is created and nothing is loaded, but the tabs are still
    // built with a null guest id.
    if (intent != null) {
      guestId = intent.getStringExtra("guestId");
      packageId = intent.getStringExtra("package_id");
      detailsTitle = intent.getStringExtra("details_title");

      presenter = new InvoicePresenter2(this);
      presenter.loadPackage(guestId, packageId);
    }

    toolbarTitleView.setText(detailsTitle);

    detailsFragment = new PackageDetailsFragment();
    detailsFragment.setListener(this);
    final Bundle detailsBundle = new Bundle();
    // Only the guest id goes to the details fragment as an argument; the package itself arrives
    // later through setDetails.
    detailsBundle.putString("guestId", guestId);
    detailsFragment.setArguments(detailsBundle);

    benefitsFragment = new PackageBenefitsFragment();

    final GuestFragmentPagerAdapter adapter = new GuestFragmentPagerAdapter(getSupportFragmentManager());
    adapter.addFragment(detailsFragment, "Details");
    adapter.addFragment(benefitsFragment, "Benefits");
    viewPager.setAdapter(adapter);
    // A limit of 2 exceeds the one neighbour either tab can have, so both pages stay retained.
    viewPager.setOffscreenPageLimit(2);
    tabLayout.setupWithViewPager(viewPager);

    this.toolbarBackView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }
}
