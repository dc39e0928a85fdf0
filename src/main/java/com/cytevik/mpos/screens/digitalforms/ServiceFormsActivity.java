/*
 * Shows one guest's digital service form in a two-page pager: page 0 edits the guest profile, and
 * page 1 shows the HTML form chosen from the list passed in the launching Intent. onCreate copies
 * the Intent extras into fields and setupPages builds the pages. After that, each page selection,
 * fragment callback or button click works out which bottom sticky panel and new-version banner are
 * visible from the current FormDetails and the flags formActivated, panelsHidden and hasFormUrl.
 * Moving to the next form, or to a new form version, clears the adapter and rebuilds both pages;
 * one-shot flags silence the leave-confirmation dialogs that the resulting page change would
 * otherwise raise. The toolbar lock turns on guest mode, and while it is on, leaving, submitting
 * or overriding needs a login dialog whose UnlockListener callback restores normal mode.
 */
package com.cytevik.mpos.screens.digitalforms;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.FormDetails;
import com.cytevik.mpos.screens.digitalforms.htmlforms.HtmlFormFragment;
import com.cytevik.mpos.screens.guest.guestinfo.GuestDetailsFragment;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.activity.KeyboardSensitiveRelativeLayout;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.NonSwipeViewPager;
import com.cytevik.mpos.util.PreferenceUtils;

import java.util.ArrayList;

import app.adapter.TabFragmentAdapter;
import appointment.AppointmentStatus;
import app.network.LoginDialogs;
import app.view.callback.ScreenCallback;
import customer.Guest;
import app.addons2.GuestExitDialog;
import app.addons2.IdsLoginDialog;
import app.event.EnabledHolder;
import resources2.Localizer;
import presenter.LoginPresenter;
import presenter.LoginPresenterImpl;
import presenter.LoginView;
import app.session.AppSession;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is the listener for the exit dialog, the profile fragment, the form fragment
 * (through ScreenCallback), the login presenter and the keyboard-aware root layout, so all of
 * their callbacks feed the same fields and panel logic.
 */
public class ServiceFormsActivity extends BaseActivity implements GuestExitDialog.UnlockListener, GuestDetailsFragment.GuestFormListener, ScreenCallback, LoginView, KeyboardSensitiveRelativeLayout.KeyboardVisibilityListener {

    /**
     * These views are bound by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLock)
    ImageView ivLock;
    @BindView(R.id.ivUnlock)
    ImageView ivUnlock;
    /**
     * Swiping is locked in onCreate, so pages change only through tabs or setCurrentItem calls in
     * this class.
     */
    @BindView(R.id.viewPager)
    NonSwipeViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.btnSaveGuest1)
    Button btnSaveGuest;
    @BindView(R.id.btnUpdateNewVerForm1)
    Button btnUpdateNewVerForm;
    @BindView(R.id.btnOverrideForm1)
    Button btnOverrideForm;
    @BindView(R.id.btnFillNext1)
    Button btnFillNext;
    @BindView(R.id.btnUnlockForm)
    Button btnUnlockForm;
    @BindView(R.id.guestFormStickyPanel)
    RelativeLayout guestFormStickyPanel;
    @BindView(R.id.singleFormStickyPanel)
    RelativeLayout singleFormStickyPanel;
    @BindView(R.id.multipleFormsStickyPanel)
    RelativeLayout multipleFormsStickyPanel;
    @BindView(R.id.overrideStickyPanel)
    RelativeLayout overrideStickyPanel;
    @BindView(R.id.unlockFormPanel)
    RelativeLayout unlockFormPanel;
    @BindView(R.id.llNewVersionBanner)
    LinearLayout newVersionBanner;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rootView)
    KeyboardSensitiveRelativeLayout parentLayout;

    /**
     * Replaced with a new adapter on every rebuild; it holds the profile page, when one is added,
     * followed by the form page.
     */
    private TabFragmentAdapter pagerAdapter;
    private int lastSelectedIndex = -1;

    private String profileTabTitle;
    /**
     * Recreated on every rebuild; onPageChanged builds a Guest from it to detect unsaved profile
     * edits.
     */
    private GuestDetailsFragment guestDetailsFragment;
    private String serviceFormTitle;
    private boolean showProfileTab;

    private boolean launchedFromGuestHistory;
    private ArrayList<FormDetails> forms;
    private AppointmentStatus appointmentStatus;
    /**
     * True after the toolbar lock icon is pressed; while true, back, close, unlock, submit and
     * override open a login dialog instead of acting.
     */
    private boolean isLocked;
    /**
     * Id of the form shown on page 1; showNextForm moves it forward, and unlock and OTP requests
     * send it.
     */
    private String clickedFormId;
    /**
     * Filled status from the Intent; a value of 1 here or on the current form makes the update
     * button ask for confirmation first.
     */
    private int formFilledStatus;
    /**
     * Once true, creating a form page or selecting page 1 no longer re-evaluates the banner; only
     * Fill Next resets it.
     */
    private boolean bannerDismissed;
    /**
     * Last guest reported through updateGuest, used as the baseline for spotting profile changes.
     */
    private Guest guestProfile;
    /**
     * Set by showSuccess so that the page-1 selection it causes raises no profile warning; it is
     * cleared on that selection.
     */
    private boolean skipProfileWarning = false;
    /**
     * Set only by setPanelsVisibility. While it is true, updateStickyPanels hides every panel and
     * page 1 raises no profile-change dialog.
     */
    private boolean panelsHidden = false;

    /**
     * hasMultipleForms picks the multi-form panel (with Fill Next) over the single one; hasFormUrl
     * hides every panel and the banner; formActivated, set by an EnabledHolder event, makes a
     * non-editable form show save panels instead of the override panel.
     */
    private boolean hasMultipleForms, hasFormUrl, formActivated = false;
    /**
     * Set before Fill Next and showNextForm so that the next page-1 selection skips the
     * profile-change check.
     */
    private boolean ignorePageChange;
    /**
     * Set when the user declines leaving the form, so the switch back to the profile page raises
     * no second warning.
     */
    private boolean suppressLeaveWarning;
    /**
     * Set by rebuildPages and cleared by the page-1 selection the rebuild triggers, so that
     * selection raises no profile warning.
     */
    private boolean isRebuilding;

    private String guestId;
    private boolean isVirtualGuest;

    private boolean isServiceCustomData;
    private String formVersionId;
    private String appointmentId;
    private String appointmentGroupId;
    private String source;
    private LoginPresenter authPresenter;
    private String formUrl;

    /**
     * Passes only the guest id, and registers this activity so profile saves come back through
     * GuestFormListener.
     */
    private GuestDetailsFragment createGuestFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("guestId", guestId);
        GuestDetailsFragment gFragment = new GuestDetailsFragment();
        gFragment.setArguments(bundle);
        gFragment.setFormListener(this);
        return gFragment;
    }

    /**
     * Scans forms for formId and packs that form's flags, together with the Intent-derived
     * context, into the fragment arguments. As side effects it sets serviceFormTitle, updates the
     * sticky panels and the banner, and then hides them for URL forms. Returns null when forms is
     * null or nothing matches; setupPages then adds no form page.
     */
    private HtmlFormFragment createFormFragment(String formId, boolean isUpdateNewVersion, boolean isHtmlSubmitted) {
        HtmlFormFragment fragment = null;
        if (forms != null) {
            for (int i = 0, size = forms.size(); i < size; i++) {
                FormDetails details = forms.get(i);
                if (details.getFormId().equals(formId)) {
                    Bundle bundle = new Bundle();
                    fragment = new HtmlFormFragment();
                    bundle.putString("guestId", guestId);
                    bundle.putBoolean("isServiceCustomData", isServiceCustomData);
                    bundle.putString("form_version_id", formVersionId);
                    bundle.putString("source", source);
                    // Editing needs a permissions object with the edit right and, for canEdit, an
                    // unlocked form. For example, a locked form with edit rights gets canEdit
                    // false, and updateStickyPanels shows only the unlock panel.
                    boolean isEnabled = (details.getPermissions() != null && details.getPermissions().isCanEdit());
                    bundle.putBoolean("canEdit", (!details.isFormLocked() && isEnabled));
                    bundle.putString("appointmentId", appointmentId);
                    bundle.putString("AppointmentGroupId", appointmentGroupId);
                    bundle.putString("form_id", details.getFormId());
                    bundle.putString("tag_id", details.getOwnerId());
                    // A form is treated as a tag form whenever it is not a service form, and its
                    // owner id becomes the tag id.
                    bundle.putBoolean("is_tag_form", !details.isServiceForm());
                    bundle.putBoolean("htmlsubmitted", details.isSubmitted());
                    bundle.putBoolean("is_new_service_form_version", isUpdateNewVersion);
                    bundle.putBoolean("is_service_form_replaced", details.isReplaced());
                    bundle.putString("new_service_form_id", details.getNewFormId());
                    // rebuildPages passes the same startFillForm value for this flag and for
                    // is_new_service_form_version, so both are true on the new-version path.
                    bundle.putBoolean("update_service_form_button_clicked", isHtmlSubmitted);
                    bundle.putString("formUrl", formUrl);
                    String date = details.getLastFilledDate();
                    // Converts the yyyy-MM-dd'T'HH:mm:ss server pattern to dd MMM yyyy for
                    // display; a null date is stored as null.
                    if (date != null) {
                        date = DateUtils.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
                    }
                    bundle.putString("last_filled_date", date);
                    bundle.putBoolean("is_service_form_editable", details.isEditable());
                    // An empty name falls back to the localized label, which then matches no
                    // FormDetails name; this is why onPageChanged falls back to the clicked form.
                    serviceFormTitle = TextUtils.isEmpty(details.getName()) ? Localizer.getInstance().getString(R.string.service_form) : details.getName();
                    fragment.setScreenCallback(this);
                    // Compares the one-based position with the list size. With three forms, the
                    // form at index 2 gives 3, which equals the size, so it counts as last and
                    // Fill Next is hidden. An unknown id gives -1, which never matches.
                    boolean isLastForm = isLastForm(indexAfterForm(details.getFormId()));
                    bundle.putBoolean("showFillNext", hasNextForm(details.getFormId()));
                    fragment.setArguments(bundle);
                    updateStickyPanels(isEnabled, details.isEditable(), isLastForm, details.isFormLocked());

                    if (!bannerDismissed) {
                        updateNewVersionBanner(details.isFormLocked(), details.isHtmlChanged(), details.isReplaced(), details.isEditable(), isEnabled);
                    }
                    // Runs last so that a URL-based form hides whatever updateStickyPanels and the
                    // banner logic just showed.
                    hidePanelsForFormUrl();
                    break;
                }
            }
        }
        return fragment;
    }

    /**
     * Returns the first form whose name equals the title, so duplicate names resolve to the
     * earliest. An empty or null title returns null. Requires forms to be non-null.
     */
    private FormDetails findFormByTitle(CharSequence title) {
        FormDetails details = null;
        for (FormDetails d : forms) {
            if (!TextUtils.isEmpty(title) && title.equals(d.getName())) {
                details = d;
                break;
            }
        }
        return details;
    }

    /**
     * Returns the position plus one, for example 1 for the first form, or -1 when the id is empty
     * or not found.
     */
    private int indexAfterForm(String formId) {
        for (int i = 0; i < forms.size(); i++) {
            if (!TextUtils.isEmpty(formId) && formId.equals(forms.get(i).getFormId())) {
                return ++i;
            }
        }
        return -1;
    }

    /**
     * True only when the one-based position from indexAfterForm equals the list size.
     */
    private boolean isLastForm(int indexAfterForm) {
        return forms != null && forms.size() == indexAfterForm;
    }

    /**
     * Returns an empty title for -1 or for any index past the end.
     */
    private String getFormTitle(int pos) {
        if (pos != -1 && pos < forms.size()) {
            return forms.get(pos).getName();
        }
        return "";
    }

    /**
     * Hides the four sticky panels; the banner and the guest panel keep their state.
     */
    private void refreshPanels() {
        hideStickyPanels();
    }

    /**
     * Sets isRebuilding first so that the page-1 selection caused by setCurrentItem skips the
     * profile warning. The old adapter is cleared and detached before a new one replaces it. The
     * profile page is always added here, so index 1 is the form page. startFillForm is true only
     * on the new-version path.
     */
    private void rebuildPages(boolean startFillForm) {
        isRebuilding = true;
        pagerAdapter.clear();
        viewPager.setAdapter(null);
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        guestDetailsFragment = createGuestFragment();
        pagerAdapter.addFragment(guestDetailsFragment, profileTabTitle);
        // createFormFragment runs while the pages are built, so the panels, the banner and
        // serviceFormTitle are refreshed for the form being shown.
        pagerAdapter.addFragment(createFormFragment(clickedFormId, startFillForm, startFillForm), getFormTitle(indexOfForm(clickedFormId)));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(ServiceFormTab.SERVICE_FORM.getValue(), true);
    }

    /**
     * Sets panelsHidden, which stops later panel updates from showing anything. hideStickyPanels
     * then sets the same four panels to GONE, whatever visibility was passed.
     */
    private void setPanelsVisibility(int visibility) {
        panelsHidden = true;
        singleFormStickyPanel.setVisibility(visibility);
        multipleFormsStickyPanel.setVisibility(visibility);
        overrideStickyPanel.setVisibility(visibility);
        unlockFormPanel.setVisibility(visibility);
        hideStickyPanels();
    }

    /**
     * Marks the banner dismissed so later page changes do not show it again until Fill Next resets
     * the flag.
     */
    private void hideNewVersionBanner() {
        newVersionBanner.setVisibility(View.GONE);
        bannerDismissed = true;
    }

    /**
     * Page indexes used with setCurrentItem and compared to the pageIndex handed to the leave
     * dialog; they match the add order when the profile page is present.
     */
    enum ServiceFormTab {
        PROFILE(0), SERVICE_FORM(1);

        int position;

        ServiceFormTab(int pos) {
            this.position = pos;
        }

        public int getValue() {
            return position;
        }
    }

    /**
     * Stores the flag that isInActiveRequired reads, then tells only the visible page: the form
     * page toggles guest mode, and the profile page locks the primary employee.
     */
    private void setGuestMode(boolean show) {
        PreferenceUtils.putBoolean("is_guest_mode_enabled", show);
        HtmlFormFragment currentFormFragment = null;
        GuestDetailsFragment currentGuestFragment = null;
        if (pagerAdapter.getItem(viewPager.getCurrentItem()) instanceof HtmlFormFragment) {
            currentFormFragment = (HtmlFormFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        } else {
            // The adapter holds only the two fragment types, so any page that is not a form page
            // is the profile page.
            currentGuestFragment = (GuestDetailsFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        }
        if (currentFormFragment != null) {
            currentFormFragment.setGuestModeEnabled(show);
        }
        if (currentGuestFragment != null) {
            currentGuestFragment.setPrimaryEmployeeLocked(show);
        }
    }

    /**
     * Posts the rebuild so callbacks such as showLoading always touch views on the main thread.
     */
    private void reloadForms(boolean startFillForm) {
        runOnUiThread(() -> rebuildPages(startFillForm));
    }

    /**
     * Changes the banner only when the form changed or was replaced and is either activated or
     * editable; otherwise the previous visibility stays. For example, a changed, editable,
     * unlocked and enabled form gets VISIBLE, while the same form when locked gets GONE.
     */
    private void updateNewVersionBanner(boolean isLocked, boolean isFormChanged, boolean isReplaced, boolean isEditable, boolean isEnabled) {
        if (isFormChanged || isReplaced) {
            if (formActivated || isEditable) {
                if (!isLocked && isEnabled) {
                    newVersionBanner.setVisibility(View.VISIBLE);
                } else {
                    newVersionBanner.setVisibility(View.GONE);
                }
            }
        }
        hidePanelsForFormUrl();
    }

    /**
     * The permission test is true exactly when isServiceCustomData1Enabled is; without that
     * permission, edit rights or with panels hidden, every panel is hidden. A locked form shows
     * only the unlock panel; a non-editable, non-activated form shows the override panel;
     * otherwise the multi-form panel (Fill Next hidden on the last form) or the single panel is
     * shown.
     */
    private void updateStickyPanels(boolean isEnabled, boolean isEditable, boolean isLastForm, boolean isLocked) {
        if (((RoleManager.ServiceCustomDataPermissions.isServiceCustomData0Enabled() && RoleManager.ServiceCustomDataPermissions.isServiceCustomData1Enabled()) || RoleManager.ServiceCustomDataPermissions.isServiceCustomData1Enabled())
                && isEnabled && !panelsHidden) {
            if (isLocked) {
                singleFormStickyPanel.setVisibility(View.GONE);
                multipleFormsStickyPanel.setVisibility(View.GONE);
                overrideStickyPanel.setVisibility(View.GONE);
                newVersionBanner.setVisibility(View.GONE);
                unlockFormPanel.setVisibility(View.VISIBLE);
            } else {
                unlockFormPanel.setVisibility(View.GONE);
                if (!isEditable && !formActivated) {
                    overrideStickyPanel.setVisibility(View.VISIBLE);
                    singleFormStickyPanel.setVisibility(View.GONE);
                    multipleFormsStickyPanel.setVisibility(View.GONE);
                    newVersionBanner.setVisibility(View.GONE);
                } else {
                    overrideStickyPanel.setVisibility(View.GONE);
                    if (hasMultipleForms) {
                        multipleFormsStickyPanel.setVisibility(View.VISIBLE);
                        btnFillNext.setVisibility(isLastForm ? View.GONE : View.VISIBLE);
                        singleFormStickyPanel.setVisibility(View.GONE);
                    } else {
                        singleFormStickyPanel.setVisibility(View.VISIBLE);
                        multipleFormsStickyPanel.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            hideStickyPanels();
        }
        // URL-based forms always end with every panel hidden.
        hidePanelsForFormUrl();
    }

    /**
     * First build, called from onCreate. The profile page is added only when showProfileTab is
     * set, and the form page only when its id is found. With a single page the tabs are hidden,
     * and ViewPager clamps the index 1 request to page 0.
     */
    private void setupPages() {
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        profileTabTitle = Localizer.getInstance().getString(R.string.profile);
        guestDetailsFragment = createGuestFragment();
        // Created before any page is added so that serviceFormTitle is set for the tab title.
        HtmlFormFragment formFragment = createFormFragment(clickedFormId, false, false);
        if (showProfileTab) {
            pagerAdapter.addFragment(guestDetailsFragment, profileTabTitle);
        }
        if (formFragment != null) {
            pagerAdapter.addFragment(formFragment, serviceFormTitle);
        }
        if (pagerAdapter.getCount() == 1) {
            tabLayout.setVisibility(View.GONE);
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(ServiceFormTab.SERVICE_FORM.getValue(), false);
        ivLock.setVisibility(View.VISIBLE);
    }

    /**
     * Leave-confirmation dialog that the user must answer. From guest history, Yes always
     * finishes. exitActivity makes Yes finish. Otherwise pageIndex names the page just selected:
     * for the profile page, Yes stays there and No returns to the form; for the form page, Yes
     * stays and rebinds the guest fragment, and No goes back to the profile page without a second
     * warning.
     */
    private void showLeaveDialog(final boolean exitActivity, final boolean setOkResult, final int pageIndex, String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false).setTitle(Localizer.getInstance().getString(R.string.alert)).setMessage(message).setPositiveButton(Localizer.getInstance().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (launchedFromGuestHistory) {
                    finish();
                } else {
                    if (exitActivity) {
                        if (!setOkResult) {
                            // RESULT_OK is set only when setOkResult is false: the close icon
                            // passes false and the back button passes true.
                            setResult(RESULT_OK);
                        }
                        finish();
                    } else {
                        if (pageIndex == ServiceFormTab.PROFILE.getValue()) {
                            viewPager.setCurrentItem(ServiceFormTab.PROFILE.getValue(), true);
                        } else {
                            viewPager.setCurrentItem(ServiceFormTab.SERVICE_FORM.getValue(), true);
                            if (guestDetailsFragment != null) {
                                guestDetailsFragment.bindGuestDetails();
                            }
                        }
                        dialogInterface.dismiss();
                    }
                }
            }
        }).setNegativeButton(Localizer.getInstance().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (!launchedFromGuestHistory) {
                    if (pageIndex == ServiceFormTab.PROFILE.getValue()) {
                        viewPager.setCurrentItem(ServiceFormTab.SERVICE_FORM.getValue(), true);
                    } else {
                        suppressLeaveWarning = true;
                        viewPager.setCurrentItem(ServiceFormTab.PROFILE.getValue(), true);
                    }
                }
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    @Override
    public void showEmptyState() {
    }

    /**
     * Reused as a reload signal that rebuilds both pages without the new-version flag.
     */
    @Override
    public void showLoading() {
        reloadForms(false);
    }

    @Override
    public void showRetryButton() {
    }

    @Override
    public void onSaveSuccess(Guest guest) {
    }

    /**
     * Hides the banner for good through hideNewVersionBanner.
     */
    @Override
    public void dismissDialog() {
        runOnUiThread(this::hideNewVersionBanner);
    }

    /**
     * Ignores enabled and always finishes, setting RESULT_OK only when setOkResult is false.
     */
    @Override
    public void setButtonsEnabled(boolean enabled, boolean setOkResult) {
        if (!setOkResult) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Becomes the baseline that onPageChanged compares the profile page's built Guest against.
     */
    @Override
    public void updateGuest(Guest guest) {
        this.guestProfile = guest;
    }

    @Override
    public void clearInput() {
    }

    @Override
    public void setTabIndex(int index) {
    }

    /**
     * While guest mode is stored, the inactivity requirement is switched off; otherwise the base
     * class decides.
     */
    @Override
    public boolean isInActiveRequired() {
        if (PreferenceUtils.getBoolean("is_guest_mode_enabled", false)) {
            return false;
        } else {
            return super.isInActiveRequired();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_form);
        ButterKnife.bind(this);
        // Without an access token the method returns right after binding views, so no fields,
        // pages or listeners are set up.
        if (accessToken == null) return;
        parentLayout.setKeyboardListener(this);
        tvTitle.setText(Localizer.getInstance().getString(R.string.forms));
        source = getIntent().getStringExtra("source");
        launchedFromGuestHistory = getIntent().getBooleanExtra("LaunchingFromGuestHistory", false);
        guestId = getIntent().getStringExtra("guestId");
        isVirtualGuest = getIntent().getBooleanExtra("isVirtualGuest", false);
        isServiceCustomData = getIntent().getBooleanExtra("isServiceCustomData", false);
        formVersionId = getIntent().getStringExtra("form_version_id");
        appointmentId = getIntent().getStringExtra("appointmentId");
        appointmentGroupId = getIntent().getStringExtra("AppointmentGroupId");
        clickedFormId = getIntent().getStringExtra("clicked_form_id");
        hasMultipleForms = getIntent().getBooleanExtra("hasMultipleForms", false);
        // The extra must hold the name of an AppointmentStatus constant; valueOf throws when it
        // does not or when it is absent.
        appointmentStatus = AppointmentStatus.valueOf(getIntent().getStringExtra("AppointmentStatus"));
        forms = getIntent().getParcelableArrayListExtra("forms_list");
        formFilledStatus = getIntent().getIntExtra("form_filled_status", 0);
        formUrl = getIntent().getStringExtra("formUrl");
        // Any non-empty URL counts, and it hides panels from then on through hidePanelsForFormUrl.
        hasFormUrl = formUrl != null && !formUrl.isEmpty();

        // The profile tab needs the service group check and one of the guest permissions
        if (!launchedFromGuestHistory) {
            showProfileTab = CommonUtils.hasFullAccessRole(AppSession.getInstance().getServiceGroups()) &&
                    (RoleManager.GuestPermissions.isGuests0Enabled() || RoleManager.GuestPermissions.isGuests1Enabled());
        }
        // Must run after every extra is read, because createFormFragment copies those fields into
        // the fragment arguments.
        setupPages();
        viewPager.setSwipeLocked(Boolean.TRUE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                AppLog.info("position : " + position);
            }

            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                AppLog.info("position : " + state);
            }
        });
    }

    /**
     * Page 0 shows the guest panel (except for virtual guests), hides the form panels and banner,
     * and warns about losing form changes unless the form is locked or the warning is suppressed.
     * Page 1 recomputes the panels and banner, then checks for profile changes. Each one-shot flag
     * is cleared here after muting a single selection.
     */
    private void onPageChanged(int pos) {
        if (pos == 0) {
            guestFormStickyPanel.setVisibility(isVirtualGuest ? View.GONE : View.VISIBLE);
            multipleFormsStickyPanel.setVisibility(View.GONE);
            singleFormStickyPanel.setVisibility(View.GONE);
            overrideStickyPanel.setVisibility(View.GONE);
            unlockFormPanel.setVisibility(View.GONE);
            newVersionBanner.setVisibility(View.GONE);
            if (!suppressLeaveWarning) {
                if (!forms.get(indexOfForm(clickedFormId)).isFormLocked()) {
                    showLeaveDialog(false, false, pos, Localizer.getInstance().getString(R.string.lose_service_form_changes));
                }
            }
            suppressLeaveWarning = false;
        } else if (pos == 1) {
            guestFormStickyPanel.setVisibility(View.GONE);
            // The form is looked up by tab title, which equals the FormDetails name except when
            // the name is empty; then the clicked form is used.
            FormDetails details = findFormByTitle(pagerAdapter.getPageTitle(pos));
            if (details == null) details = forms.get(indexOfForm(clickedFormId));
            boolean isEnabled = (details.getPermissions() != null && details.getPermissions().isCanEdit());
            updateStickyPanels(isEnabled, details.isEditable(),
                    isLastForm(indexAfterForm(details.getFormId())), details.isFormLocked());
            if (!bannerDismissed) {
                updateNewVersionBanner(details.isFormLocked(), details.isHtmlChanged(), details.isReplaced(), details.isEditable(), isEnabled);
            }
            if (!ignorePageChange) {
                Guest guest = guestDetailsFragment != null ? guestDetailsFragment.buildGuestDetails() : null;
                // Relies on Guest.equals; a null baseline with a built guest counts as a change,
                // because equals(null) is false.
                boolean guestChanged = guest != null && !guest.equals(guestProfile);
                if (guestChanged && !skipProfileWarning && !panelsHidden && !isRebuilding) {
                    showLeaveDialog(false, false, pos, Localizer.getInstance().getString(R.string.lose_profile_changes));
                }
            }
            skipProfileWarning = false;
            isRebuilding = false;
            ignorePageChange = false;
        }
    }

    /**
     * Returns the zero-based index of the first form with that id, or -1 when forms is null or no
     * id matches.
     */
    private int indexOfForm(String clickedFormId) {
        int i = -1;

        if (forms != null) {
            for (int j = 0; j < forms.size(); j++) {
                if (forms.get(j).getFormId().equals(clickedFormId)) {
                    i = j;
                    break;
                }
            }
        }
        return i;
    }

    /**
     * Returns an empty id for -1 or for any index past the end.
     */
    private String getFormId(int previous) {
        if (previous != -1 && previous < forms.size()) {
            return forms.get(previous).getFormId();
        }
        return "";
    }

    /**
     * Ignores both arguments. ignorePageChange is set before posting so the rebuild's page-1
     * selection skips the profile check. For example, with three forms and the current one at
     * index 1, clickedFormId becomes the id at index 2. Nothing happens when the current form is
     * not found.
     */
    @Override
    public void showNextForm(boolean libraryCheck, boolean validationCheck) {
        ignorePageChange = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rebuild the pages with the form that follows the current one
                int previousIndex = indexOfForm(clickedFormId);
                int newIndex = (previousIndex != -1 && (previousIndex + 1) > forms.size()) ? 0 : previousIndex + 1;
                if (previousIndex != -1) {
                    pagerAdapter.clear();
                    viewPager.setAdapter(null);
                    pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
                    guestDetailsFragment = createGuestFragment();
                    pagerAdapter.addFragment(guestDetailsFragment, profileTabTitle);
                    clickedFormId = getFormId(newIndex);
                    pagerAdapter.addFragment(createFormFragment(clickedFormId, false, false), getFormTitle(newIndex));
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setCurrentItem(ServiceFormTab.SERVICE_FORM.getValue(), true);
                }
            }
        });
    }

    @Override
    public void setSaving(boolean formSaving) {
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
        // Tabs are hidden while the keyboard is up in landscape, to free vertical space, and
        // always when there is a single page.
        if (tabLayout != null) {
            if (visible && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                tabLayout.setVisibility(View.GONE);
            } else {
                tabLayout.setVisibility(pagerAdapter.getCount() == 1 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the views around it do not
        // move.
        progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Records the new lock state on the current form, then replaces the last page with a fresh
     * form fragment so canEdit and the panels are recomputed. skipProfileWarning mutes the page-1
     * selection this causes. Requires clickedFormId to be in forms.
     */
    @Override
    public void showSuccess(boolean isUnlocked) {
        forms.get(indexOfForm(clickedFormId)).setFormLocked(!isUnlocked);
        skipProfileWarning = true;
        pagerAdapter.removeLast();
        pagerAdapter.addFragment(createFormFragment(clickedFormId, false, false), serviceFormTitle);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(ServiceFormTab.SERVICE_FORM.getValue(), true);
        CommonUtils.showSuccessToast(this, Localizer.getInstance().getString(R.string.form_unlock_successful));
    }

    @Override
    public void showError(String error) {
        // Empty or null errors are dropped without a toast.
        if (!TextUtils.isEmpty(error))
            CommonUtils.showErrorToast(this, error);
    }

    @Override
    public void refreshList() {
        runOnUiThread(this::refreshPanels);
    }

    /**
     * Public entry point that posts setPanelsVisibility to the main thread.
     */
    public void setStickyPanelsVisibility(int visibility) {
        runOnUiThread(() -> setPanelsVisibility(visibility));
    }

    @Override
    public void showSaveMessage(boolean isFormSaved, String message) {
    }

    /**
     * Does nothing unless the login was verified. With shouldFinish set the activity closes;
     * otherwise lock mode ends, the lock icon returns and guest mode is switched off.
     */
    @Override
    public void onUnlocked(boolean shouldFinish, boolean isVerified) {
        if (isVerified) {
            if (shouldFinish) {
                finish();
            } else {
                isLocked = false;
                ivUnlock.setVisibility(View.GONE);
                ivLock.setVisibility(View.VISIBLE);
                setGuestMode(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In lock mode the login dialog is opened with finishActivity true, so a verified login
        // closes the screen.
        if (isLocked) {
            showLoginDialog(true);
        } else {
            if (launchedFromGuestHistory) {
                // The exit dialog is passed setOkResult true, so leaving by back sets no
                // RESULT_OK; only the message depends on the launch source.
                showLeaveDialog(true, true, ServiceFormTab.PROFILE.getValue(), Localizer.getInstance().getString(R.string.lose_service_form_changes));
            } else {
                showLeaveDialog(true, true, ServiceFormTab.PROFILE.getValue(), Localizer.getInstance().getString(R.string.lose_profile_changes));
            }
        }
    }

    @OnClick({R.id.btn_save_guest_details_single_form, R.id.btn_save_guest_details_multiple_form, R.id.btn_save_guest_details,
            R.id.btn_override_form, R.id.btn_unlock_form, R.id.btn_submit_close_guest_details_multiple_form, R.id.btn_submit_close_guest_details_single_form, R.id.btn_submit_fill_next,
            R.id.btn_update_to_new_service_form, R.id.iv_toolbar_close, R.id.iv_toolbar_lock, R.id.iv_toolbar_unlock})
    public void onClick(View view) {
        // Stays null while the profile page is visible, so the form actions below do nothing
        // there.
        HtmlFormFragment currentFormFragment = null;

        if (pagerAdapter.getItem(viewPager.getCurrentItem()) instanceof HtmlFormFragment) {
            currentFormFragment = (HtmlFormFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        }

        switch (view.getId()) {
            case R.id.btn_save_guest_details_single_form:
            case R.id.btn_save_guest_details_multiple_form:
                if (currentFormFragment != null) currentFormFragment.saveForm();
                break;
            case R.id.btn_save_guest_details:
                if (guestDetailsFragment != null) guestDetailsFragment.onSaveClicked();
                break;
            case R.id.btn_submit_close_guest_details_single_form:
            case R.id.btn_submit_close_guest_details_multiple_form:
                if (isLocked) {
                    showLoginDialog(false);
                } else if (currentFormFragment != null) currentFormFragment.submitAndClose();
                break;
            case R.id.btn_submit_fill_next:
                // Lets the next form show its own banner, and sets ignorePageChange so the rebuild
                // that follows submission skips the profile check.
                bannerDismissed = false;
                newVersionBanner.setVisibility(View.GONE);
                ignorePageChange = true;
                if (currentFormFragment != null) {
                    currentFormFragment.submitForm(true);
                }
                break;
            case R.id.btn_override_form:
                if (isLocked) {
                    showLoginDialog(false);
                } else if (currentFormFragment != null) {
                    currentFormFragment.overrideForm();
                }
                break;
            case R.id.btn_unlock_form:
                // A new presenter is created on each press. The IDS dialog gets the appointment
                // and form ids directly; the other path later supplies a token to onTokenReceived,
                // which requests the OTP.
                authPresenter = new LoginPresenterImpl(this, this);
                if (PreferenceUtils.getBoolean("IdsAuthEnabled", false)) {
                    IdsLoginDialog dialog = new IdsLoginDialog();
                    dialog.setLoginDetails(authPresenter, appointmentId, clickedFormId);
                    dialog.show(getSupportFragmentManager(), "SSOLogin");
                } else LoginDialogs.showAuthenticateDialog(authPresenter, this, getLayoutInflater());
                break;
            case R.id.btn_update_to_new_service_form:
                // The current form is found by the form tab's title; a status of 1 on it or in the
                // Intent asks for confirmation before rebuilding in update mode.
                FormDetails form = findFormByTitle(pagerAdapter.getPageTitle(ServiceFormTab.SERVICE_FORM.getValue()));
                if (((form != null && form.getFormFilledStatus() == 1) || formFilledStatus == 1)) {
                    showVersionAlert();
                } else {
                    reloadForms(true);
                }
                break;
            case R.id.iv_toolbar_close:
                if (isLocked) {
                    showLoginDialog(false);
                } else if (launchedFromGuestHistory) {
                    showLeaveDialog(true, false, ServiceFormTab.PROFILE.getValue(), Localizer.getInstance().getString(R.string.lose_service_form_changes));
                } else {
                    showLeaveDialog(true, false, ServiceFormTab.PROFILE.getValue(), Localizer.getInstance().getString(R.string.lose_profile_changes));
                }
                break;
            case R.id.iv_toolbar_lock:
                // Starts lock mode: swaps the icons and turns on guest mode for the visible page.
                isLocked = true;
                ivUnlock.setVisibility(View.VISIBLE);
                ivLock.setVisibility(View.GONE);
                setGuestMode(true);
                break;
            case R.id.iv_toolbar_unlock:
                // In lock mode the login dialog's result decides; otherwise the screen closes
                // without a result.
                if (isLocked) {
                    showLoginDialog(false);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * finishActivity travels to the dialog (as appLocked for the exit dialog), and the result
     * comes back through onUnlocked.
     */
    private void showLoginDialog(boolean finishActivity) {
        if (PreferenceUtils.getBoolean("IdsAuthEnabled", false)) {
            IdsLoginDialog dialog = new IdsLoginDialog();
            dialog.setup(this, finishActivity);
            dialog.show(getSupportFragmentManager(), "SSOLogin");
        } else {
            GuestExitDialog dialog = new GuestExitDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("appLocked", finishActivity);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), Localizer.getInstance().getString(R.string.enter_username_to_exit));
        }
    }

    /**
     * Delivered on the main thread. formActivated stays true from then on, so later panel updates
     * treat the form as editable; the override panel is swapped for the save panel matching the
     * form count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnabledHolder holder) {
        if (holder.getEnabled()) {
            formActivated = true;
            overrideStickyPanel.setVisibility(View.GONE);
            if (hasMultipleForms) {
                multipleFormsStickyPanel.setVisibility(View.VISIBLE);
            } else {
                singleFormStickyPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps the last index whose id matches, because the loop does not break. True only when there
     * are at least two forms and that index is not the final one. For example, with three forms, a
     * match at 1 gives true and a match at 2 gives false.
     */
    private boolean hasNextForm(String clickedFormId) {
        int index = -1;
        boolean hasNext = false;

        for (int j = 0; j < forms.size(); j++) {
            if (!TextUtils.isEmpty(clickedFormId) && clickedFormId.equals(forms.get(j).getFormId())) {
                index = j;
            }
        }
        int formsSize = forms.size();

        if (formsSize > 1 && index != -1) {
            if (index != (formsSize - 1)) hasNext = true;
        }
        return hasNext;
    }

    /**
     * Dialog the user must answer: Yes rebuilds both pages in new-version mode, and Cancel leaves
     * the current form as it is.
     */
    private void showVersionAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(Localizer.getInstance().getString(R.string.forms_version_alert_msg)).setCancelable(false)
                .setPositiveButton(Localizer.getInstance().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        reloadForms(true);
                    }
                }).setNegativeButton(Localizer.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onLoginFailed() {
        // Shows the shared authentication-failure dialog.
        LoginDialogs.showAuthFailedDialog(this);
    }

    @Override
    public void onTokenReceived(String token) {
        // The presenter exists only after the unlock button has been pressed; before that, tokens
        // are ignored.
        if (authPresenter != null) {
            authPresenter.requestOtp(token, appointmentId, clickedFormId);
        }
    }

    /**
     * Hides the banner as well as the four panels; callers run it last so URL forms override
     * earlier visibility choices.
     */
    private void hidePanelsForFormUrl() {
        if (hasFormUrl) {
            singleFormStickyPanel.setVisibility(View.GONE);
            multipleFormsStickyPanel.setVisibility(View.GONE);
            overrideStickyPanel.setVisibility(View.GONE);
            newVersionBanner.setVisibility(View.GONE);
            unlockFormPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the banner and the guest profile panel untouched.
     */
    private void hideStickyPanels() {
        singleFormStickyPanel.setVisibility(View.GONE);
        multipleFormsStickyPanel.setVisibility(View.GONE);
        overrideStickyPanel.setVisibility(View.GONE);
        unlockFormPanel.setVisibility(View.GONE);
    }

}
