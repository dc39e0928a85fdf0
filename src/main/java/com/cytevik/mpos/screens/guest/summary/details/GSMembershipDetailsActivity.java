/*
 * Shows one guest membership in at most three tabs (details, benefits and, for Recurring
 * memberships, payment history) and offers the permitted membership actions from a toolbar popup.
 * onCreate reads the guest, membership and reason extras, asks an InvoicePresenter2 to load the
 * membership, and builds the pager. When the membership arrives in onMembershipLoaded, it is
 * pushed into each tab fragment and setupMenuOptions rebuilds menuItemIds from the type, billing,
 * center, role permissions and statuses. Choosing a popup item starts a freeze flow or another
 * membership action through MembershipHelper.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import app.membership.api.MembershipActionData;
import app.membership.freeze.MembershipHelper;
import app.membership.model.MembershipDetails;
import app.membership.model.UserPackage;
import app.booking.model2.MembershipCancelReason;
import app.booking.model2.MembershipFreezeReason;
import app.booking.model2.UserMembership;
import app.adapter.GuestFragmentPagerAdapter;
import app.helpers.RolePermissions;
import app.helpers.ToastHelper;
import app.invoice.AuthActions;
import app.invoice.InvoiceDetailView;
import app.invoice.InvoicePresenter2;
import app.invoice.LoadingListener;
import app.invoice.MembershipBenefitsFragment;
import app.invoice.MembershipDetailsFragment;
import app.invoice.PaymentHistoryFragment;
import resources2.Localizer;
import app.session.AppSession;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.ItemStatus;
import com.cytevik.mpos.model.enums.MembershipType;
import com.cytevik.mpos.model.enums.SubscriptionStatus;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GSMembershipDetailsActivity extends BaseActivity implements InvoiceDetailView, LoadingListener {

  @BindView(R.id.iv_toolbar_back)
  ImageView toolbarBackView;

  @BindView(R.id.tv_toolbar_title)
  CustomTextView toolbarTitleView;

  @BindView(R.id.btn_toolbar_menu_membership_options)
  ImageView btnMembershipMenuOption;

  @BindView(R.id.summary_tab_layout)
  TabLayout tabLayout;

  @BindView(R.id.summary_viewpager)
  ViewPager viewPager;

  @BindView(R.id.progress)
  ProgressBar progressBar;

  /**
   * Created only when the activity has an intent. onActivityResult reuses it to load the
   * membership again.
   */
  private AuthActions presenter;
  private String guestId;
  private String membershipId;
  private String detailsTitle;
  private String membershipType;
  private String guestName;

  /**
   * Membership and reason lists from the intent. They are copied into the MembershipActionData
   * that is handed to each action.
   */
  private UserMembership membership;
  private List<MembershipFreezeReason> freezeReasons;
  private List<MembershipCancelReason> cancelReasons;

  private MembershipDetailsFragment detailsFragment;
  private MembershipBenefitsFragment benefitsFragment;
  private PaymentHistoryFragment paymentHistoryFragment;
  /**
   * Action ids offered in the popup. The list is cleared and refilled on every load, and it is
   * sorted in place when the popup opens.
   */
  private List<Integer> menuItemIds = new ArrayList<>();

  /**
   * The tapped view is not used, because the popup always anchors to btnMembershipMenuOption.
   */
  private void showMenu(MembershipActionData membershipActionData, boolean hasRecurringBilling, boolean isActiveCentre, View v) {
    showPopupMenu(membershipActionData, hasRecurringBilling, isActiveCentre);
  }

  /**
   * Blocks the action with a toast naming the item when the membership has neither recurring
   * billing enabled nor the session's center. Otherwise it records the chosen id as the action and
   * starts the matching flow. It returns false, so the click is not reported as consumed.
   */
  private boolean onMenuItemClick(boolean hasRecurringBilling, boolean isActiveCenter, MembershipActionData membershipActionData, MenuItem menuItem) {
    if (!hasRecurringBilling && !isActiveCenter) {
        ToastHelper.INSTANCE.showShortToast(getApplicationContext(), Localizer.getInstance().getFormattedString(R.string.membership_action_cross_center_block, menuItem.getTitle().toString()));
    } else {
      membershipActionData.setAction(menuItem.getItemId());
      // Action id 3 takes the freeze flow. Every other id goes through the general
      // membership-actions entry point.
      if (menuItem.getItemId() == 3) {
        MembershipHelper.INSTANCE.startFreezeFlow(this, membershipActionData);
      } else {
        MembershipHelper.INSTANCE.startMembershipActions(this, membershipActionData);
      }
    }
    return false;
  }

  /**
   * Decides which actions the current user may take on this membership and wires the toolbar
   * button to a popup listing them. The button is shown only when at least one action qualifies.
   */
  private void setupMenuOptions(MembershipDetails membershipDetailsResponse) {
    // One MembershipActionData is built per load and captured by the click listener. Every action
    // chosen until the next load shares this object, and setAction overwrites the previous action.
    MembershipActionData membershipActionData = new MembershipActionData();
    membershipActionData.setGuestId(guestId);
    membershipActionData.setGuestName(guestName);
    membershipActionData.setMembershipId(membershipId);
    membershipActionData.setMembershipName(detailsTitle);
    membershipActionData.setGuestMembership(membership);
    membershipActionData.setGuestMembershipDetails(membershipDetailsResponse);
    membershipActionData.setFreezeReasons(freezeReasons);
    membershipActionData.setCancelReasons(cancelReasons);

    // Requires membershipType to be non-null; it comes from the membership_type extra. The
    // comparison ignores case.
    boolean isRecurring = membershipType.equalsIgnoreCase(MembershipType.Recurring.toString());
    boolean hasRecurringBilling = false;
    if(membershipDetailsResponse != null && membershipDetailsResponse.getRecurringBilling() != null) {
      if(membershipDetailsResponse.getRecurringBilling().isEnabled()) {
        hasRecurringBilling = true;
      }
    }

    boolean isCurrentCenter = false;
    if(membershipDetailsResponse != null && membershipDetailsResponse.getCenter() != null) {
      // Compares the membership's center with the session's center, so the response's center id
      // must be non-null.
      if(membershipDetailsResponse.getCenter().getId().equals(AppSession.getInstance().getCenterId())) {
        isCurrentCenter = true;
      }
    }
    menuItemIds.clear();
    // Only Recurring memberships that have recurring billing enabled or belong to the session's
    // center get any actions. membershipDetailsResponse is non-null inside this block, because
    // neither flag can be true without it.
    if(isRecurring && (hasRecurringBilling || isCurrentCenter)) {
      String centerId = AppSession.getInstance().getCenterId();
      int subscriptionStatus = membershipDetailsResponse.getSubscriptionStatus();
      int itemStatus = membershipDetailsResponse.getItemStatus();

      // Each action is offered only when the role permission for the center and the status allow it
      List<Integer> freezeOrCancelled = Arrays.asList(SubscriptionStatus.Frozen.getType(), SubscriptionStatus.Closed.getType());
      // Permission 5 gates both id 4 (status Frozen or Closed) and id 3 below.
      if(RolePermissions.isEnabled(centerId, 5) && freezeOrCancelled.contains(subscriptionStatus)) {
        menuItemIds.add(4);
      }

      List<Integer> activeCloseSuspended = Arrays.asList(SubscriptionStatus.Active.getType(), SubscriptionStatus.Frozen.getType(), SubscriptionStatus.Closed.getType(), SubscriptionStatus.Suspended.getType(), SubscriptionStatus.Suspended_PendingTries.getType());
      if(RolePermissions.isEnabled(centerId, 6) && activeCloseSuspended.contains(subscriptionStatus)) {
        menuItemIds.add(5);
      }

      // Beyond an Active subscription status, id 3 also needs MembershipHelper to judge the
      // membership active.
      boolean isMembershipActive = MembershipHelper.INSTANCE.isMembershipActive(membership, membershipDetailsResponse);
      if(RolePermissions.isEnabled(centerId, 5) && SubscriptionStatus.Active.getType() == subscriptionStatus && isMembershipActive) {
        menuItemIds.add(3);
      }

      if(RolePermissions.isEnabled(centerId, 7) && SubscriptionStatus.Active.getType() == subscriptionStatus) {
        menuItemIds.add(2);
      }

      if(RolePermissions.isEnabled(centerId, 14) && SubscriptionStatus.Cancelled.getType() == subscriptionStatus) {
        menuItemIds.add(6);
      }

      // Id 1 needs upgrade or downgrade items, plus an Active subscription and an Active item
      // status at the session's center. It needs no role permission.
      boolean isMembershipNotEmpty = MembershipHelper.INSTANCE.hasUpgradeItems(membership) || MembershipHelper.INSTANCE.hasDowngradeItems(membership);
      boolean isActiveCentreMembership = isCurrentCenter && (SubscriptionStatus.Active.getType() == subscriptionStatus && ItemStatus.Active.getType() == itemStatus);
      if(isMembershipNotEmpty && isActiveCentreMembership) {
        menuItemIds.add(1);
      }
    }

    // Hidden first, so that a reload yielding no actions hides a button that an earlier load had
    // shown.
    btnMembershipMenuOption.setVisibility(View.GONE);
    if(!menuItemIds.isEmpty()) {
      btnMembershipMenuOption.setVisibility(View.VISIBLE);
      // Effectively final copies, because the lambda cannot capture the reassigned locals.
      final boolean recurringBilling = hasRecurringBilling;
      final boolean currentCenter = isCurrentCenter;
      btnMembershipMenuOption.setOnClickListener((v) -> showMenu(membershipActionData, recurringBilling, currentCenter, v));
    }

  }

  private void showPopupMenu(MembershipActionData membershipActionData, boolean hasRecurringBilling, boolean isActiveCenter) {
    PopupMenu popup = new PopupMenu(this, btnMembershipMenuOption);

    // Sorting puts the ids in ascending order, and each id is also passed as the item's order.
    // Example: permissions 5, 6 and 7 granted, status Active, membership judged active, upgrade
    // items present and an Active item at the session's center give [5, 3, 2, 1], which is shown
    // as 1, 2, 3, 5.
    Collections.sort(menuItemIds);
    for(int i=0;i<menuItemIds.size();i++) {
      Integer actionType = menuItemIds.get(i);
      popup.getMenu().add(0, actionType, actionType, MembershipHelper.INSTANCE.getActionLabel(getApplicationContext(), actionType, membership));
    }

    popup.setOnMenuItemClickListener((menuItem) -> onMenuItemClick(hasRecurringBilling, isActiveCenter, membershipActionData, menuItem));
    popup.show();
  }

  @Override
  public void showError(String error) {
    Toast.makeText(this, error, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showProgress(boolean isLoading) {
    progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setLoading(boolean isLoading) {
    progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  /**
   * paymentHistoryFragment exists only for Recurring memberships, hence its null check. The action
   * menu is rebuilt on every load.
   */
  @Override
  public void onMembershipLoaded(MembershipDetails membership) {
    detailsFragment.setDetails(membership);
    benefitsFragment.setData(membership);
    if (paymentHistoryFragment != null)
      paymentHistoryFragment.setData(membership);

    setupMenuOptions(membership);
  }

  @Override
  public void onPackageLoaded(UserPackage userPackage) {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 102 with RESULT_OK makes the presenter load the membership again.
    if(requestCode == 102 && resultCode == RESULT_OK) {
      presenter.loadMembership(guestId, membershipId);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.guest_summary_details_layout);
    ButterKnife.bind(this);

    final Intent intent = getIntent();
    if (intent != null) {
      guestId = intent.getStringExtra("guestId");
      if(intent.hasExtra("guestName")) {
        guestName = intent.getStringExtra("guestName");
      }
      membershipId = intent.getStringExtra("membership_id");
      detailsTitle = intent.getStringExtra("details_title");
      membershipType = intent.getStringExtra("membership_type");
      membership = intent.getParcelableExtra("guest_membership");
      if(intent.hasExtra("guest_membership_freeze_reasons")) {
        freezeReasons = intent.getParcelableArrayListExtra("guest_membership_freeze_reasons");
      }
      if(intent.hasExtra("guest_membership_cancel_reasons")) {
        cancelReasons = intent.getParcelableArrayListExtra("guest_membership_cancel_reasons");
      }

      presenter = new InvoicePresenter2(this);
      presenter.loadMembership(guestId, membershipId);
    }

    toolbarTitleView.setText(detailsTitle);

    detailsFragment = new MembershipDetailsFragment();
    detailsFragment.setListener(this);
    final Bundle detailsBundle = new Bundle();
    detailsBundle.putString("guestId", guestId);
    detailsBundle.putString("membership_type", membershipType);
    detailsFragment.setArguments(detailsBundle);

    benefitsFragment = new MembershipBenefitsFragment();

    final GuestFragmentPagerAdapter adapter = new GuestFragmentPagerAdapter(getSupportFragmentManager());
    adapter.addFragment(detailsFragment, "Details");
    adapter.addFragment(benefitsFragment, "Benefits");
    // The Payment History tab is added only for Recurring memberships, matched ignoring case.
    if (membershipType.equalsIgnoreCase(MembershipType.Recurring.toString())) {
      paymentHistoryFragment = new PaymentHistoryFragment();
      adapter.addFragment(paymentHistoryFragment, "Payment History");
    }
    viewPager.setAdapter(adapter);
    // A limit of 3 keeps every tab's page retained while the user moves between tabs.
    viewPager.setOffscreenPageLimit(3);
    tabLayout.setupWithViewPager(viewPager);

    this.toolbarBackView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }
}
