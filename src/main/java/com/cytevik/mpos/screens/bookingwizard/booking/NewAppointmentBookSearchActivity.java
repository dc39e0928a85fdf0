/*
 * Hosts a single search screen for the booking wizard: the intent's fragment tag picks a
 * therapist, guest, room or service search fragment, and intent extras are copied into that
 * fragment's arguments before it is added. Its four selection callbacks are empty, and the guest
 * search fragment navigates by itself after a pick. It also serves as the fragments' header and
 * progress host, and back finishes the activity once only the first fragment is left.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.IdNameItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.screens.bookingwizard.adapter.GuestSearchAdapter;
import com.cytevik.mpos.screens.bookingwizard.adapter.RoomSearchAdapter;
import com.cytevik.mpos.screens.bookingwizard.adapter.ServiceSearchAdapter;
import com.cytevik.mpos.screens.bookingwizard.adapter.TherapistSearchAdapter;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.BaseFragment;

import resources2.Localizer;

public class NewAppointmentBookSearchActivity extends BookingBaseActivity implements GuestSearchAdapter.OnGuestSelectedListener, TherapistSearchAdapter.OnTherapistClickListener,
        RoomSearchAdapter.RoomSelectListener, ServiceSearchAdapter.OnServiceClickListener, BaseFragment.HeaderListener, GuestSearchFragment.ProgressCallback {
    @BindView(R.id.toolbar) Toolbar toolbar;

    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private boolean isGuestModify;
    private boolean isFirstServiceCall;
    private InvoiceServiceItem services;
    private String selectedDate;
    /**
     * Default key for reading the tag extra; it is overwritten with the tag value itself when one
     * is supplied.
     */
    String fragmentTagKey = "fragmentTag";
    /**
     * Extra key for the therapist gender flag, which defaults to true when absent and is passed on
     * to the fragment under the same name.
     */
    String therapistGenderKey = "therepist_gender_display";
    boolean therapistGenderDisplay = true;
    String titleText = "";

    private String fragmentTagExtra = "";

    private String launchSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchguest);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(2131230843);
        setTitle(Localizer.getInstance().getString(R.string.search_service));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fragmentTagExtra = getIntent().getStringExtra(fragmentTagKey);
        therapistGenderDisplay = getIntent().getBooleanExtra(therapistGenderKey, true);

        // Only fragmentTagExtra, not this replaced field, selects the fragment below.
        if (fragmentTagExtra != null && !TextUtils.isEmpty(fragmentTagExtra)) {
            fragmentTagKey = fragmentTagExtra;
        }
        // A non-empty title_text extra replaces the default search title; a missing extra gives
        // null, which TextUtils.isEmpty treats as empty.
        if (!TextUtils.isEmpty(titleText = getIntent().getStringExtra("title_text")))
            setTitle(titleText);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        Bundle bundle = new Bundle();
        String therapistId = null;
        // Defaults used when the intent has no extras: no therapist, position -1, service not
        // modified.
        int selectedPosition = -1;
        boolean serviceModified = false;
        String serviceSegmentId = null;
        String filteredTherapistId = null;
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            isGuestModify = bundle.getBoolean("is guest modify");
            isFirstServiceCall = bundle.getBoolean("isFirstServiceCall");
            services = bundle.getParcelable("services");
            AppLog.info("isServiceChangeClickCall " + isGuestModify);
            therapistId = bundle.getString("therapistId");
            selectedPosition = bundle.getInt("selectedPosition", -1);
            serviceModified = bundle.getBoolean("serviceModified");
            selectedDate = bundle.getString("selected_date", null);
            launchSource = getIntent().getStringExtra("launch_source");
            serviceSegmentId = bundle.getString("service_segment_id");
            filteredTherapistId = bundle.getString("filtered_therapist_id", null);
        }

        // Must run after the extras are read, because showSearchFragment uses services,
        // isGuestModify and isFirstServiceCall. An empty tag falls to the default case, a guest
        // search with modify mode off.
        if (fragmentTagExtra != null && !TextUtils.isEmpty(fragmentTagExtra))
            showSearchFragment(fragmentTagExtra);
        else
            showSearchFragment("");
        fragmentTransaction.add(R.id.container_search_all, currentFragment);


        // Relies on the new fragment already holding an arguments bundle from its factory; extras
        // are added to that bundle, so for a guest search the modify flag set by newInstance is
        // kept.
        Bundle args = currentFragment.getArguments();
        args.putString("therapistId", therapistId);
        args.putInt("selectedPosition", selectedPosition);
        args.putBoolean("serviceModified", serviceModified);
        args.putString("selected_date", selectedDate);
        args.putBoolean("therepist_gender_display", therapistGenderDisplay);
        args.putString("launch_source", launchSource);
        args.putString("service_segment_id", serviceSegmentId);
        args.putString("filtered_therapist_id", filteredTherapistId);
        currentFragment.setArguments(args);


        // The first fragment is itself on the back stack, so onBackPressed pops only when more
        // than one entry exists and otherwise finishes instead of leaving an empty container.
        fragmentTransaction.addToBackStack(fragmentTagExtra);
        fragmentTransaction.commit();
    }

    private void showSearchFragment(String tagExtra) {
            // Every path assigns currentFragment, since the default case covers unknown tags.
            currentFragment = null;
        switch (tagExtra) {
            case "fragment_search_therapist":
                currentFragment = TherapistSearchFragment.newInstance(services);
                break;
            case "fragment_search_guest":
                currentFragment = GuestSearchFragment.newInstance(isGuestModify);

                break;
            case "fragment_search_room":
                currentFragment = RoomSearchFragment.newInstance(services);
                break;
            case "fragment_search_service":
                currentFragment = ServiceSearchFragment.newInstance(isFirstServiceCall);
                break;
            default:
                currentFragment = GuestSearchFragment.newInstance(false);
                break;
        }
    }


    @Override
    public void onGuestSelected(Guest guest) {
    }

    @Override
    public void onTherapistSelected(Therapist staffDetail) {
    }


    @Override
    public void onRoomSelected(IdNameItem roomResponse) {
    }

    @Override
    public void onServiceSelected(Service service) {
    }

    @Override
    public void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() > 1){
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        // Called by fragments through HeaderListener, for example with the guest-label title built
        // by GuestSearchFragment.
        setTitle(title);
    }
}
