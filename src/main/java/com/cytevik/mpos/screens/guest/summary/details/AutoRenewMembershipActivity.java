/*
 * Hosts an AutoRenewFragment in a single fragment container and relays authentication callbacks to
 * it. onCreate copies the launching intent's extras into fields, then either reattaches to the
 * fragment that the fragment manager restored or creates a new one carrying the same extras as
 * arguments. Dialog submit, dialog cancel and item-selection callbacks reach that fragment
 * whenever renewPresenter is set. Messages are shown as error toasts.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import app.invoice.AutoRenewFragment;
import app.membership.model.MembershipDetails;
import app.membership.model.SelectableOptions;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.bookingwizard.model.Credentials;
import com.cytevik.mpos.screens.bookingwizard.model.LoginRequest;
import com.cytevik.mpos.screens.common.AuthenticateDialogFragment;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.AppUtils;

/**
 * Activity for Auto-Renew Membership Details screen
 */
public class AutoRenewMembershipActivity extends BaseActivity implements AuthenticateDialogFragment.AuthenticateListener {

    /**
     * Values read from the launching intent in onCreate. Each is null when its extra is absent,
     * and they are used only to build the arguments of a newly created fragment.
     */
    private SelectableOptions membershipResponse;
    private MembershipDetails membershipDetails;
    private String guestId;
    private String invoiceId;
    private String membershipId;
    private AutoRenewFragment renewPresenter;

    @Override
    public void onAuthenticationSubmitted(String userId, String password) {
        if (renewPresenter != null) {
            renewPresenter.authenticate(userId, password);
        }
    }

    @Override
    public void onAuthenticationCancelled() {
        // Cancelling the dialog turns the fragment's progress indicator off.
        if (renewPresenter != null) {
            renewPresenter.showProgress(false);
        }
    }

    @Override
    public void onAuthenticatedUser(LoginRequest request) {

    }

    @Override
    public void showMessage(String message) {
        AppUtils.showErrorToast(this, message);
    }

    @Override
    public void onItemSelected(Credentials item) {
        // A null selection is dropped, so the fragment never receives null here.
        if (renewPresenter != null && item != null) {
            renewPresenter.selectItem(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_container);

        // Get Intent
        final Intent intent = getIntent();
        if (intent != null) {
            membershipResponse = intent.getParcelableExtra("response");
            guestId = intent.getStringExtra("guestId");
            membershipId = intent.getStringExtra("membership_id");
            invoiceId = intent.getStringExtra("invoice_id");
            membershipDetails = intent.getParcelableExtra("membershipDetailsResponse");
        }

        // After recreation the fragment manager has already restored the fragment, so adding
        // another would stack a second one in the container. The listener is set on the restored
        // instance again because this activity instance is new.
        if (savedInstanceState != null
                && getSupportFragmentManager().findFragmentById(R.id.container) instanceof AutoRenewFragment) {
            renewPresenter = (AutoRenewFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            renewPresenter.setAuthenticateListener(this);
            return;
        }

        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Create AutoRenewFragment
        renewPresenter = new AutoRenewFragment();
        renewPresenter.setAuthenticateListener(this);
        final Bundle bundle = new Bundle();
        bundle.putParcelable("response", membershipResponse);
        bundle.putString("guestId", guestId);
        bundle.putString("membership_id", membershipId);
        bundle.putString("invoice_id", invoiceId);
        bundle.putParcelable("membershipDetailsResponse", membershipDetails);
        // The fragment receives the extras under the same keys the intent used.
        renewPresenter.setArguments(bundle);
        ft.add(R.id.container, renewPresenter);
        ft.commit();
    }
}
