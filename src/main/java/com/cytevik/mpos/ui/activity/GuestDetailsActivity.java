/*
 * An Android activity that shows one existing guest in a tabbed ViewPager and routes data between
 * a ClientPresenter, the tab fragments and screens it launches. onCreate reads the guest id and
 * flags from the intent, works out access from the session's service groups, wires the toolbar and
 * filter views, and calls presenter.loadPromotion. The presenter answers through the TimeSlotView
 * callbacks; when showSlotDetail gets a profile outside a payment reload, setupTabs builds the
 * fragments and picks the visible tabs. Results from launched screens come back through
 * onActivityResult, dispatched by request and result code. While the activity lives, the profile
 * is also held in KeyValueStore under "guest".
 */
package com.cytevik.mpos.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ClinicNote;
import com.cytevik.mpos.model.CustomField;
import com.cytevik.mpos.model.GuestProfile;
import com.cytevik.mpos.model.NotificationsResponse2;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.screens.guest.GuestUnifiedViewFragment;
import com.cytevik.mpos.screens.guest.guest_profile_picture.ProfileAsset;
import com.cytevik.mpos.screens.guest.guestinfo.GuestDetailsFragment;
import com.cytevik.mpos.screens.guest.summary.GuestSummaryFragment;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.ui.fragment.CustomDataPreviewFragment;
import com.cytevik.mpos.ui.fragment.GuestNotesFragment;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.Constants;
import com.cytevik.mpos.util.KeyValueStore;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.RoleManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.GuestFragmentPagerAdapter;

import app.analytics.Analytics;

import appointment.AppointmentStatus;

import app.reports.callback.TimeSlotView;

import customer.Guest;

import app.form.ErrorMessages;

import event.FinishEvent;
import app.event.LabeledFlag;

import guesttabs.ActivityFragment;
import guesttabs.CommunicationsFragment;
import guesttabs.LoyaltyFragment;
import app.addons2.Reloadable;
import guesttabs.SignatureFragment;

import resources2.Localizer;

import com.cytevik.mpos.constants.NoteType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter3.ClientPresenter;

import app.session.AppSession;
import app.session.FeatureFlags;

/*
 * This activity presents all the features that a user could access
 * over an existing guest like 'Summary', 'Activity', 'Forms'.
 */
public class GuestDetailsActivity
        extends BaseActivity
        implements TimeSlotView, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        GuestNotesFragment.NoteActionListener, ViewPager.OnPageChangeListener,
        CustomDataPreviewFragment.CustomDataPreviewListener, GuestDetailsFragment.GuestFormListener {
    /**
     * Last notes list delivered by showSlots; it is stored even when the notes fragment does not
     * exist yet.
     */
    List<ClinicNote> guestNotes;

    /**
     * REQUEST_CUSTOM_DATA is a final field with no initializer, so it must be assigned here; 1001
     * is the request code openCustomDataEditor uses and the first case onActivityResult checks.
     */
    public GuestDetailsActivity() {
        super();
        REQUEST_CUSTOM_DATA = 1001;
    }

    /**
     * Non-private note types pass false and 0 for the privacy arguments. The result comes back
     * under request code REQUEST_CODE_ADD_NOTE.
     */
    private void launchAddNote(
            int noteType, boolean isPrivateNote, int privacyNoteType) {
        Intent noteIntent = new Intent(this, AddNoteActivity.class);
        noteIntent.putExtra("noteType", noteType);
        noteIntent.putExtra("guestId", guestId);
        noteIntent.putExtra("is_private_note", isPrivateNote);
        noteIntent.putExtra("privacyNoteType", privacyNoteType);
        // The returned note is handled in onActivityResult's RESULT_OK branch, which adds it to
        // the notes fragment.
        startActivityForResult(noteIntent, Constants.REQUEST_CODE_ADD_NOTE);
    }

    @Override
    public void showSlotDone() {
        // Error callback: shows a localized toast saying the notes could not be loaded.
        AppUtils.showErrorToast(getApplicationContext(),
                Localizer.getInstance().getString(R.string.unable_to_get_notes));
    }

    @Override
    public void showSlots(List<ClinicNote> list) {
        // The list is kept before the null check so it is not lost if this arrives before
        // setupTabs has created notesFragment.
        this.guestNotes = list;
        if (notesFragment != null) {
            notesFragment.showNotes(list);
        }
    }

    @Override
    public void showSlotEmployee(ClinicNote clinicNote) {
        // No null check: notesFragment exists only after setupTabs has run.
        notesFragment.removeNote(clinicNote);
    }

    @Override
    public void showSlotPrice(NotificationsResponse2 response) {
        // communicationsFragment is created only in setupTabs, and only shown as a tab when
        // hasMembershipAccess is true.
        communicationsFragment.setNotifications(response);
    }

    @Override
    public void showSlotError() {
        AppUtils.showErrorToast(getApplicationContext(),
                Localizer.getInstance().getString(R.string.unable_to_remove_note));
    }

    @Override
    public void showSlotDetail(GuestProfile details) {
        // reloadAfterPayment is set by result code 1045; on that path only the stored guest and
        // the adapter's guest are replaced, so the tabs are not rebuilt. Otherwise the active
        // membership count is recorded and tabs are built, unless onDestroy has already nulled the
        // presenter.
        if (reloadAfterPayment) {
            reloadAfterPayment = false;
            guest = details;
            pagerAdapter.setGuest(details);
        } else {
            activeMembershipCount = details.getHasActiveMemberships();
            if (this.presenter != null) {
                setupTabs(viewPager, details);
            }
        }
    }

    @Override
    public void showSlotItems(ArrayList<CustomField> list) {
        // Fields go through three steps, filtering to supported ones, grouping by key and then
        // sorting and merging; both the custom data preview and the forms fragment receive the
        // same final list.
        ArrayList<CustomField> supportedItems = AppUtils.filterSupportedFields(list);
        ArrayList grouped = AppUtils.groupItemsByKey(supportedItems);
        ArrayList<CustomField> sortedGrouped = AppUtils.sortAndMergeItems(grouped);

        if (customDataFragment != null) {
            customDataFragment.setCustomData(sortedGrouped);
        }
        if (unifiedFragment != null) {
            unifiedFragment.setServiceCustomData(sortedGrouped);
        }

    }

    @Override
    public void showSlotBooking(ServiceError serviceError) {
        // The toast text comes from ErrorMessages, based on the service error's status code and
        // message.
        AppUtils.showErrorToast(
                getApplicationContext(),
                ErrorMessages.getErrorMessage(this, serviceError.getStatusCode(), serviceError.getErrorMessage()));

    }

    @Override
    public void saveFieldValue(String newValue, String serviceFieldId) {
    }

    @Override
    public void showSaveMessage(boolean isSaveSuccess, String s) {
        // Only a successful save posts a LabeledFlag(true, message) on the default EventBus; a
        // failed save posts nothing here.
        if (isSaveSuccess) {
            EventBus.getDefault().post(new LabeledFlag(true, s));
        }
    }

    @Override
    public void onNoteDeleteRequested(ClinicNote clinicNote) {
        // The note is passed to the presenter; showSlotEmployee is the callback here that removes
        // a note from the notes fragment, and showSlotError shows the remove-failure toast.
        presenter.loadAvailability(getApplicationContext(), accessToken, guestId, clinicNote);
    }

    @Override
    public void showSlotLoading() {
        AppUtils.showErrorToast(getApplicationContext(),
                Localizer.getInstance().getString(R.string.get_guest_communications_failure_msg));
    }

    @Override
    public void onSlotSelected() {
        AppUtils.showErrorToast(getApplicationContext(),
                Localizer.getInstance().getString(R.string.get_guest_custom_data_failure_msg));
    }

    @Override
    public void onRefreshRequested() {
        // Reloads through the presenter with the same token and guest id used everywhere else in
        // this activity.
        presenter.loadServiceCategories(getApplicationContext(), accessToken, guestId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A custom data result is matched by request code first and ignores the result code; it
        // updates the preview only when the extra customDataSaved is true. Every other request is
        // dispatched by result code in the chain below. The two checks after this if/else run for
        // every request, so an add-note result with RESULT_OK both adds the note and is forwarded
        // to the forms fragment.
        if (requestCode == REQUEST_CUSTOM_DATA) {
            if (data != null && data.getBooleanExtra("customDataSaved", false)) {
                ArrayList<CustomField> savedCustomData = data.getParcelableArrayListExtra(
                        "serviceCustomData");
                customDataFragment.setCustomData(savedCustomData);

            }
        } else {
            // Result code 1029 closes this screen as well.
            if (resultCode == 1029) {
                finish();
            } else if (resultCode == Activity.RESULT_OK) {
                // REQUEST_CODE_ADD_NOTE is the request code used by launchAddNote.
                if (requestCode == Constants.REQUEST_CODE_ADD_NOTE) {
                    // A RESULT_OK add-note result is read directly from data, so the returning
                    // screen must supply an intent; a missing note extra is ignored.
                    ClinicNote note = data.getParcelableExtra("note");
                    if (note != null && notesFragment != null) {
                        notesFragment.addNote(note);
                    }
                }
            } else if (resultCode == 1022) {
                // The configurable appointment label is inserted into the message; only CANCELLED
                // and NOSHOW produce a toast, and any other status shows nothing.
                FeatureFlags ff = FeatureFlags.instance;
                String appointment_label = ff.getAppointmentLabel(this);
                AppointmentStatus apptStatus = (AppointmentStatus) data.getSerializableExtra("AppointmentStatus");
                if (apptStatus != null) {
                    if (apptStatus == AppointmentStatus.CANCELLED)
                        AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getFormattedString(R.string.appointment_is_cancelled, appointment_label));
                    else if (apptStatus == AppointmentStatus.NOSHOW) {
                        AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getFormattedString(R.string.appointment_is_noshow, appointment_label));
                    }
                }
            } else if (resultCode == 1004) {
                // Result code 1004 is the only case in this chain handed on to the base activity's
                // handler.
                super.onActivityResult(requestCode, resultCode, data);
            } else if (resultCode == 1045) {
                // The flag must be set before the reload so that showSlotDetail takes its refresh
                // path instead of rebuilding the tabs.
                reloadAfterPayment = true;
                presenter.loadPromotion(this, accessToken, guestId, true);
            } else if (resultCode == 1023) {
                // The signature data is nested inside a Bundle extra named "bundle", holding the
                // field id and the signature bitmap.
                Bundle signatureBundle = data.getBundleExtra("bundle");
                String fieldId = signatureBundle.getString("fieldId");
                Bitmap signatureBitmap = (Bitmap) signatureBundle.getParcelable("signatureBitmap");
                // The signature is applied only when signatureFragment has been set.
                if (signatureFragment != null) {
                    signatureFragment.setSignature(fieldId, signatureBitmap);
                }
            }
        }
        // Runs after the branches above for any request code, including 1001, whenever the result
        // is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (unifiedFragment != null) {
                unifiedFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // Request 1051 with RESULT_OK is handed to the profile fragment as a picture result.
        if (requestCode == 1051) {
            if (resultCode == Activity.RESULT_OK) {
                detailsFragment.handlePictureResult(data);
            }
        }
    }

    @Override
    public void showSlotsEmpty() {
        // Without guest details the screen has nothing to show, so it reports the failure and
        // closes.
        AppUtils.showErrorToast(getApplicationContext(),
                Localizer.getInstance().getString(R.string.guest_details_failure_msg));
        finish();
    }

    public void openCustomDataEditor() {
        // The editor is opened for guest custom data, with isServiceCustomData false and
        // RequestAction "GuestDetails"; its result returns under REQUEST_CUSTOM_DATA.
        Intent customData = new Intent(GuestDetailsActivity.this, CustomDataActivity.class);
        customData.putExtra("guestId", guestId);
        customData.putExtra("RequestAction", "GuestDetails");
        customData.putExtra("isServiceCustomData", false);
        startActivityForResult(customData, REQUEST_CUSTOM_DATA);
    }

    @Override
    public void setSaving(boolean isSaving) {
    }

    @Override
    public void uploadFieldImage(String serviceFieldId, String serviceFieldValueId, String imageName, String contentType) {
    }

    @Override
    public void openImageEditor(String serviceFieldId, String serviceFieldValueId, String imagesAPIInfo, String annotations) {
    }

    private void toggleHistoryOverlay() {
        // The overlay and the history items are always switched together, so both are either shown
        // or hidden; the filter button and a click on the overlay both call this.
        if (historyOverlay.getVisibility() == View.VISIBLE) {
            historyOverlay.setVisibility(View.GONE);
            historyItems.setVisibility(View.GONE);
        } else {
            historyOverlay.setVisibility(View.VISIBLE);
            historyItems.setVisibility(View.VISIBLE);
        }
    }

    private void applyFilters() {
        // Only the issues and notifications boxes feed the filter. communicationsFragment must
        // already exist, which means setupTabs must have run.
        communicationsFragment.setFilters(issuesCheckBox.isChecked(), notificationsCheckBox.isChecked());
    }

    private void saveGuestDetails() {
        // detailsFragment is null until setupTabs runs; in that case only an error is logged.
        if (detailsFragment != null) {
            detailsFragment.onSaveClicked();
        } else {
            AppLog.error("fragment does not exist");
        }
    }

    /**
     * Builds a new adapter on every call and gives every fragment the same args Bundle object;
     * entries are added to that Bundle after several fragments have already received it.
     */
    private void setupTabs(final ViewPager viewPager, final GuestProfile details) {

        guest = details;

        pagerAdapter = new GuestFragmentPagerAdapter(getSupportFragmentManager());

        Bundle args = new Bundle();

        // Shares the profile through KeyValueStore under "guest"; onDestroy removes it.
        KeyValueStore.getInstance().put("guest", guest);

        args.putString("RequestAction", requestAction);
        args.putString("guestId", guestId);
        // The display name is joined from the first name and an optional last name.
        args.putString("guestName",
                AppUtils.joinNameWithOptionalLast(details.getGuestFName(), details.getGuestLName()));
        args.putBoolean("show_guest_note_alert", true);
        args.putInt("HasActiveMems", activeMembershipCount);
        args.putInt("guestGender", guestGender);
        args.putParcelable("guestProfilePicture", guestProfilePicture);
        args.putBoolean("isVirtualGuest", isVirtualGuest);

        detailsFragment = new GuestDetailsFragment();
        // setArguments is not allowed once a fragment's state has been saved; a fragment created
        // on the line above has no saved state yet.
        if (!detailsFragment.isStateSaved()) {
            detailsFragment.setArguments(args);
        }
        detailsFragment.setFormListener(this);

        GuestSummaryFragment summaryFragment = new GuestSummaryFragment();
        summaryFragment.setArguments(args);


        ActivityFragment activityFragment = new ActivityFragment();
        activityFragment.setArguments(args);

        communicationsFragment = new CommunicationsFragment();
        communicationsFragment.setArguments(args);

        customDataFragment = new CustomDataPreviewFragment();
        args.putBoolean("isGuestCustomData", true);
        args.putString("guestId", guestId);
        customDataFragment.setArguments(args);

        unifiedFragment = new GuestUnifiedViewFragment();
        unifiedFragment.setArguments(args);

        notesFragment = new GuestNotesFragment();
        notesFragment.setArguments(args);

        // Only load the fragments for the tabs that should be viewable
        Localizer localizer = Localizer.getInstance();
        profileTitle = localizer.getString(R.string.profile);
        activityTitle = localizer.getString(R.string.activity);
        formsTitle = localizer.getString(R.string.forms);
        communicationsTitle = localizer.getString(R.string.communications);
        String loyaltyTitle = localizer.getString(R.string.loyaltyPoints);
        notesTitle = localizer.getString(R.string.notes);

        // Tab choice: a virtual guest gets only Profile. A non-virtual guest with activity access
        // but no membership access gets only Activity. Otherwise the order is Profile (membership
        // access plus either guest permission), Summary, Activity, Forms, Loyalty and
        // Communications (membership access), Notes. Example: with no access flags the tabs are
        // Summary, Forms, Notes; with membership access and guests1 there are seven tabs.
        if (isVirtualGuest) {
            pagerAdapter.addFragment(detailsFragment, profileTitle);
        } else {
            if (!hasMembershipAccess && canViewActivity) {
                pagerAdapter.addFragment(activityFragment, activityTitle);
            } else {
                if (hasMembershipAccess) {
                    if (RoleManager.GuestPermissions.isGuests0Enabled() || RoleManager.GuestPermissions.isGuests1Enabled()) {
                        pagerAdapter.addFragment(detailsFragment, profileTitle);
                        // Show the save button
                        if (canSave) {
                            // The save button is shown only when the Profile tab exists and
                            // canSave is true; onPageSelected checks this again on each page
                            // change.
                            saveButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
                pagerAdapter.addFragment(summaryFragment, localizer.getString(R.string.tab_summary));
                if (hasMembershipAccess || canViewActivity) {
                    pagerAdapter.addFragment(activityFragment, activityTitle);
                }

                pagerAdapter.addFragment(unifiedFragment, formsTitle);

                if (hasMembershipAccess) {
                    Fragment loyaltyFragment = new LoyaltyFragment();
                    loyaltyFragment.setArguments(args);

                    pagerAdapter.addFragment(loyaltyFragment, loyaltyTitle);
                    pagerAdapter.addFragment(communicationsFragment, communicationsTitle);
                }
                pagerAdapter.addFragment(notesFragment, notesTitle);
            }
        }

        // The adapter is attached only after all tabs are added, and the TabLayout takes its
        // titles from it.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Payment methods load only with membership access, and guest custom data loads only when
        // the role grants some custom data access.
        if (hasMembershipAccess) {
            presenter.loadPaymentMethods(getApplicationContext(), accessToken, guestId);
        }

        if (RoleManager.GuestCustomDataPermissions.hasAnyGuestCustomDataAccess())
            presenter.loadGuestCustomData(getApplicationContext(), accessToken, guestId);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Both boxes call applyFilters, which reads the state of both, so whichever box changed
        // the result is the same; the other four boxes are ignored here.
        switch (compoundButton.getId()) {
            case R.id.chk_issues:
            case R.id.chk_notifications:
                applyFilters();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The filter button and the overlay both toggle the history overlay, so tapping the
        // overlay hides it again.
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_toolbar_save_guest_details:
                saveGuestDetails();
                break;
            case R.id.tv_toolbar_activity_filter:
            case R.id.v_guest_history_overlay:
                toggleHistoryOverlay();
                break;
            case R.id.tv_toolbar_edit:
                openCustomDataEditor();
                break;

        }
    }

    @Override
    public void updateGuest(Guest guest) {
        // The flag is updated only when the guest, its preferences and the refresh value are all
        // present; otherwise the previous value is kept.
        if (guest != null && guest.getPreferences() != null && guest.getPreferences().getRefreshPending() != null) {
            setRefreshPending(guest.getPreferences().getRefreshPending());
        }
    }

    @Override
    public void onAddGuestNote() {
        // Each public note type passes false and 0 for the privacy arguments; only
        // onAddPrivateNote passes true and a privacy type.
        launchAddNote(NoteType.GUEST_NOTE.getType(), false, 0);
    }

    @Override
    public void onAddBookingNote() {
        launchAddNote(NoteType.BOOKING_NOTE.getType(), false, 0);
    }

    @Override
    public void onAddProfileNote() {
        launchAddNote(NoteType.PROFILE_NOTE.getType(), false, 0);
    }

    @Override
    public void onAddCheckInNote() {
        launchAddNote(NoteType.CHECK_IN_NOTE.getType(), false, 0);
    }

    @Override
    public void onAddPaymentNote() {
        launchAddNote(NoteType.PAYMENT_NOTE.getType(), false, 0);
    }

    @Override
    public void onAddPrivateNote(int privacyNoteType) {
        launchAddNote(NoteType.PRIVATE_NOTE.getType(), true, privacyNoteType);
    }

    @Override
    public void onSaveSuccess(Guest guest) {
    }

    /**
     * Created in onCreate and set to null in onDestroy; showSlotDetail checks for null before
     * building tabs.
     */
    private ClientPresenter presenter;

    /**
     * Profile shown on screen; replaced by setupTabs and by the post-payment reload in
     * showSlotDetail.
     */
    private GuestProfile guest;
    private boolean isVirtualGuest;
    /**
     * Comes from the guests1 permission; controls whether the save button can appear on the
     * Profile tab.
     */
    private boolean canSave;

    ViewPager viewPager;
    TabLayout tabLayout;
    TextView saveButton;
    TextView editButton;
    ImageView filterButton;
    LinearLayout historyItems;
    CheckBox servicesCheckBox;
    CheckBox productsCheckBox;
    View historyOverlay;
    CheckBox issuesCheckBox;
    CheckBox membershipsCheckBox;
    CheckBox packagesCheckBox;
    CheckBox notificationsCheckBox;

    /**
     * Guest id taken from the launching intent; sent with every presenter call and launched
     * screen.
     */
    private String guestId;
    private String centerId;
    private String requestAction;

    private int guestGender;
    private String activityTitle;
    private String formsTitle;
    private String communicationsTitle;
    private String profileTitle;
    private String notesTitle;

    /**
     * These fragment references stay null until setupTabs creates them.
     */
    private CommunicationsFragment communicationsFragment;
    private SignatureFragment signatureFragment;
    private GuestDetailsFragment detailsFragment;
    private GuestNotesFragment notesFragment;
    private CustomDataPreviewFragment customDataFragment;
    private GuestUnifiedViewFragment unifiedFragment;

    private GuestFragmentPagerAdapter pagerAdapter;
    /**
     * Both flags are computed in onCreate from the session's service groups and drive the tab
     * selection.
     */
    private boolean hasMembershipAccess;
    private boolean canViewActivity;

    /**
     * Passed to the fragments as "HasActiveMems".
     */
    private int activeMembershipCount;
    /**
     * Set by result code 1045 and cleared by the next showSlotDetail.
     */
    private boolean reloadAfterPayment;

    private ProfileAsset guestProfilePicture;

    /**
     * Set through updateGuest from the guest's refresh preference and read through
     * isRefreshPending.
     */
    private boolean refreshPending;

    public boolean isRefreshPending() {
        return refreshPending;
    }

    public void setRefreshPending(boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    private final int REQUEST_CUSTOM_DATA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_details);
        // With no access token, setup stops after inflating the layout: no presenter, listeners or
        // data load.
        if (accessToken == null) {
            return;
        }
        presenter = new ClientPresenter(this);

        TextView toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(Localizer.getInstance().getString(R.string.title_guest_details));

        Intent i = getIntent();
        guestId = i.getStringExtra("guestId");
        // -1 is used when the intent carries no gender.
        guestGender = i.getIntExtra("guestGender", -1);
        centerId = PreferenceUtil.getPreferences().getString("CenterId", null);
        requestAction = i.getStringExtra("RequestAction");
        guestProfilePicture = i.getParcelableExtra("guestProfilePicture");
        isVirtualGuest = i.getBooleanExtra("isVirtualGuest", false);

        hasMembershipAccess = AppUtils.hasFullAccessRole(AppSession.getInstance().getServiceGroups());

        canViewActivity = AppUtils.hasPartialAccessRole(AppSession.getInstance().getServiceGroups());


        // Starts the guest load; its profile reaches showSlotDetail, which builds the tabs.
        presenter.loadPromotion(this, accessToken, guestId, true);

        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);

        saveButton = findViewById(R.id.tv_toolbar_save_guest_details);
        editButton = findViewById(R.id.tv_toolbar_edit);
        filterButton = findViewById(R.id.tv_toolbar_activity_filter);
        // All three toolbar actions start hidden; setupTabs and onPageSelected decide when save is
        // shown.
        saveButton.setVisibility(View.GONE);
        editButton.setVisibility(View.GONE);
        filterButton.setVisibility(View.GONE);
        viewPager = findViewById(R.id.viewpager);
        historyItems = findViewById(R.id.ll_guest_history_items);
        historyOverlay = findViewById(R.id.v_guest_history_overlay);
        // Page changes reach onPageSelected, which sets the toolbar buttons and reloads the
        // selected page.
        viewPager.addOnPageChangeListener(this);
        tabLayout = findViewById(R.id.tabs);
        servicesCheckBox = findViewById(R.id.chk_services);
        productsCheckBox = findViewById(R.id.chk_products);
        membershipsCheckBox = findViewById(R.id.chk_memberships);
        packagesCheckBox = findViewById(R.id.chk_packages);
        issuesCheckBox = findViewById(R.id.chk_issues);
        notificationsCheckBox = findViewById(R.id.chk_notifications);
        servicesCheckBox.setOnCheckedChangeListener(this);
        productsCheckBox.setOnCheckedChangeListener(this);
        membershipsCheckBox.setOnCheckedChangeListener(this);
        packagesCheckBox.setOnCheckedChangeListener(this);
        issuesCheckBox.setOnCheckedChangeListener(this);
        notificationsCheckBox.setOnCheckedChangeListener(this);
        saveButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        historyOverlay.setOnClickListener(this);
        canSave = RoleManager.GuestPermissions.isGuests1Enabled();
        Analytics.getInstance().trackEvent("guest-view-details");

        RelativeLayout headerView = findViewById(R.id.toolbar);
        // When launched with isFromPosV2, the toolbar gets a fixed opaque color (RGB 0, 49, 113)
        // and the save and back buttons lose their backgrounds.
        if (getIntent()!=null && getIntent().getBooleanExtra("isFromPosV2",false)){
            headerView.setBackgroundColor(Color.argb(255, 0, 49, 113));
            saveButton.setBackground(null);
            findViewById(R.id.iv_toolbar_back).setBackground(null);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the shared profile and drops the presenter, so a later showSlotDetail will not
        // build tabs.
        KeyValueStore.getInstance().remove("guest");
        presenter = null;
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; any FinishEvent this instance receives closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        finish();

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        AppLog.info(position + "");

        // Toolbar state is chosen by comparing the page title with the localized titles. Only the
        // Profile page can show the save button, and only when canSave is true; every other page
        // hides all three buttons, and the edit button is never shown here.
        CharSequence title = pagerAdapter.getPageTitle(position);
        if (title.equals(profileTitle)) {
            // Profile page
            if (canSave) {
                saveButton.setVisibility(View.VISIBLE);
            } else {
                saveButton.setVisibility(View.GONE);
            }
            editButton.setVisibility(View.GONE);
            filterButton.setVisibility(View.GONE);
        } else if (title.equals(Localizer.getInstance().getString(R.string.tab_summary))) { // return to the Summary page
            saveButton.setVisibility(View.GONE);
            filterButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        } else if (title.equals(activityTitle)) { // Activity page
            saveButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            filterButton.setVisibility(View.GONE);
        } else if (title.equals(formsTitle)) { // Forms Page
            editButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            filterButton.setVisibility(View.GONE);
        } else if (title.equals(communicationsTitle)) { //Communications page
            saveButton.setVisibility(View.GONE);
            filterButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        } else {
            saveButton.setVisibility(View.GONE);
            filterButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        }

        // The fragment the adapter returns for the selected page gets onRetry if it is Reloadable;
        // any other fragment raises ClassCastException, which is caught and logged, so the page
        // change still goes ahead.
        try {
            if (pagerAdapter != null) {
                Reloadable fragment = (Reloadable) pagerAdapter.getItem(position);
                // Call onRetry on the page selected
                fragment.onRetry();
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before leaving, so the caller always sees success from a back press.
        setResult(Activity.RESULT_OK);
        // Uses the platform fragment manager's back stack: with no entries the activity handles
        // the back press, otherwise only the top entry is popped.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            getFragmentManager().popBackStack();
        }

        // For a launch from PosV2, PosActivity is also notified after each back press.
        if (getIntent()!=null && getIntent().getBooleanExtra("isFromPosV2",false)){
            PosActivity.sendGuestProfileListener(this);
        }
    }
}
