/*
 * Runs a guest-creation screen that first collects guest details in an embedded
 * GuestDetailsFragment. When the account uses HTML guest forms and the guest custom-data
 * permission is on, it then loads and shows an HTML intake form for the newly saved guest. The
 * toolbar Save item drives the sequence: the first tap hands off to the details fragment's save,
 * onSaveSuccess records the guest and sets formCompleted, fetchGuest asks DataPresenter for the
 * guest's forms, and showValidation mounts an HtmlFormFragment that a later Save submits. Leaving
 * goes through setButtonsEnabled, which returns the guest as RESULT_OK only once formCompleted is
 * set, while a lock toggle blocks back and exit until a dialog reports an unlock through
 * onUnlocked.
 */
package com.cytevik.mpos.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.FormContentType;
import com.cytevik.mpos.model.enums.FormDataType;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.screens.digitalforms.htmlforms.HtmlFormFragment;
import com.cytevik.mpos.screens.guest.guestinfo.GuestDetailsFragment;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.SessionRecord;

import app.addons2.GuestExitDialog;
import app.addons2.IdsLoginDialog;
import app.analytics.Analytics;
import app.form.model.FormInfo;
import app.form.model.FormListResponse;
import app.form.model.FormSearchRequest;
import app.presenter3.DataPresenter;
import app.reports.callback.ValidationView;
import app.session.AppSession;
import app.session.FeatureFlags;
import app.view.callback.ScreenCallback;
import resources2.Localizer;

/**
 * This activity is passed as the listener to the presenter, the details fragment, the HTML form
 * fragment and the login dialog, so all their results come back through the overrides below.
 */
public class CreateGuestActivity extends BaseActivity implements View.OnClickListener, ValidationView, ScreenCallback, GuestExitDialog.UnlockListener, GuestDetailsFragment.GuestFormListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    CustomTextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_sub_title)
    CustomTextView tvToolbarSubTitle;
    @BindView(R.id.tv_toolbar_menu_item)
    CustomTextView tvToolbarMenuItem;
    @BindView(R.id.iv_toolbar_lock)
    ImageView ivToolbarLock;
    /**
     * Not bound by ButterKnife; onCreate looks it up by the same id as llToolBar and recolours it
     * only when statusBarEnabled is true.
     */
    LinearLayout toolBarLayout;
  
    @BindView(R.id.ll_tool_bar)
    LinearLayout llToolBar;
    /**
     * Read from the "RequestAction" extra; only "ApptPOS" and "CreateNewGuest" change the toolbar
     * title.
     */
    private String requestAction;

    /**
     * Built in onSaveSuccess from the saved customer record and sent back under the "guest" extra;
     * it stays null until a save succeeds.
     */
    private Guest guest;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Taken from the "status_bar" extra, defaulting to false.
     */
    boolean statusBarEnabled;
    @BindView(R.id.form_header)
    TextView formHeader;
    @BindView(R.id.guest_detail_container)
    FrameLayout guestDetailContainer;
    private String centerId;
    /**
     * Set only by fetchGuest, so it is still null when onCreate builds the details fragment.
     */
    private String guestId;
    private HtmlFormFragment htmlFormFragment;
    private DataPresenter presenter;
    @BindView(R.id.saveGuestDate)
    TextView saveGuestDate;
    @BindView(R.id.form_detail_container)
    FrameLayout formDetailContainer;
    @BindView(R.id.guestdetail_header)
    TextView guestDetailHeader;
    @BindView(R.id.create_guest_full_rl)
    RelativeLayout createGuestFullRl;
    @BindView(R.id.skip_option)
    TextView skipOption;
    private GuestDetailsFragment guestDetailsFragment;
    /**
     * hasHtmlForm comes from the account's guest form type in onCreate; formCompleted turns true
     * after the details save succeeds and switches Save from saving details to submitting the HTML
     * form.
     */
    private boolean hasHtmlForm = false, formCompleted = false;
    /**
     * Gates onBackPressed: while true, back opens an unlock dialog instead of finishing.
     */
    private boolean appLocked = false;

    // Requests the forms of the given guest, whatever their filled or submitted state.
    private void fetchGuest(String guestId) {
        if (guestId != null && !TextUtils.isEmpty(guestId)) {
            FormSearchRequest request = new FormSearchRequest();
            request.setGuestId(guestId);
            // Both dates carry the same fixed value and paging asks for page 1 with a page count
            // of 1; the answer arrives later through showValidation.
            request.setFromDate("1900-01-01T00:00:00");
            request.setToDate("1900-01-01T00:00:00");
            request.setPageCount(1);
            request.setPageNo(1);
            request.setIsFilled(-1);
            request.setIsSubmitted(-1);
            // Stored before the request because showValidation reads this field when it mounts the
            // HTML form.
            this.guestId = guestId;
            presenter.fetchDetails(this, request);
        }
    }

    // The first call locks the screen; once locked, unlocking asks for the user's credentials.
    private void toggleAppLock(boolean enabled) {
        if (!appLocked) {
            appLocked = true;
            updateFragmentsLock(appLocked);
        } else {
            // Once locked, appLocked stays true here; only onUnlocked clears it. The enabled
            // argument is only forwarded to the dialog, true from onBackPressed and false from the
            // lock icon.
            if (PreferenceUtils.getBoolean("IdsAuthEnabled", false)) {
                IdsLoginDialog dialogFragment = new IdsLoginDialog();
                dialogFragment.setup(this, enabled);
                dialogFragment.show(getSupportFragmentManager(), "SSOLogin");
            } else {
                GuestExitDialog guestExitDialog = new GuestExitDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("appLocked", enabled);
                guestExitDialog.setArguments(bundle);
                guestExitDialog.show(getSupportFragmentManager(), Localizer.getInstance().getString(R.string.enter_username_to_exit));
            }
        }

        // Runs after either branch, so an unlock attempt keeps the locked icon until onUnlocked
        // redraws it.
        ivToolbarLock.setImageResource(appLocked ? R.drawable.ic_tool_lock : R.drawable.ic_tool_unlock);
    }

    /**
     * The HTML form is locked only under the same three conditions saveGuestForm uses to submit
     * it; the details fragment is locked whenever it exists.
     */
    private void updateFragmentsLock(boolean appLocked) {
        if (formCompleted && formHeader.getVisibility() == View.VISIBLE && RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled()) {
            if (htmlFormFragment != null) {
                htmlFormFragment.setLocked(appLocked);
            }
        }
        if (guestDetailsFragment != null) {
            guestDetailsFragment.setPrimaryEmployeeLocked(appLocked);

        }
    }

    /**
     * Two-phase save. Example: a first tap with formCompleted false calls onSaveClicked; after
     * onSaveSuccess sets formCompleted, the next tap submits the HTML form when its header is
     * visible and permitted, or finishes with the guest when the header is GONE.
     */
    private void saveGuestForm() {
        if (guestDetailsFragment != null && !formCompleted) {
            guestDetailsFragment.onSaveClicked();
        } else {
            AppLog.error("fragment does not exist");
        }
        if (formCompleted && formHeader.getVisibility() == View.VISIBLE && RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled()) {
            if (htmlFormFragment != null) {
                htmlFormFragment.submitForm();
                Analytics.getInstance().trackEvent("newguest-intake-filled");
            }
        } else if (formCompleted && formHeader.getVisibility() == View.GONE) {
            setButtonsEnabled(true,true);
        }
    }

    private void addGuestDetailsFragment() {
        guestDetailsFragment = new GuestDetailsFragment();
        Bundle bundle = new Bundle();
        // guestId is still null at onCreate time, so the fragment starts without an existing
        // guest.
        bundle.putString("guestId", guestId);
        bundle.putString("launch_source", "CreateNewGuest");
        guestDetailsFragment.setArguments(bundle);
        guestDetailsFragment.setFormListener(this);
        FragmentTransaction guestDetailFragmentTransaction = getSupportFragmentManager().beginTransaction();
        guestDetailFragmentTransaction.replace(R.id.guest_detail_container, guestDetailsFragment);
        guestDetailFragmentTransaction.commit();
    }

    /**
     * The session describes a standalone guest form: no preview, empty appointment, group and
     * invoice ids, and not opened from check-in or POS. Editing follows the custom-data
     * permission, and the submitted flag is copied from the server's FormInfo.
     */
    private void addHtmlFormFragment(FormInfo formInfo, String clientId) {
        FragmentTransaction formDetailFragmentTransaction = getSupportFragmentManager().beginTransaction();
        AppLog.info("openfragmentTransaction>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        SessionRecord sessionRecord = new SessionRecord();
        sessionRecord.setPreview(false);
        sessionRecord.setHtmlSubmitted(formInfo.isSubmitted());
        sessionRecord.setCanEdit(RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled());
        sessionRecord.setAppointmentId("");
        sessionRecord.setAppointmentGroupId("");
        sessionRecord.setGuestId(clientId);
        sessionRecord.setFormId(   formInfo.getFormId());
        sessionRecord.setInvoiceId("");
        sessionRecord.setFromCheckIn(false);
        sessionRecord.setFromPos(false);
        htmlFormFragment = HtmlFormFragment.newInstance(sessionRecord);
        // The fragment's callbacks, including setButtonsEnabled, land on this activity.
        htmlFormFragment.setCallback(this);
        formDetailFragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_right, R.anim.slide_to_left);
        // replace() leaves at most one form fragment in the container, findable by the
        // "fragment_html_form" tag.
        formDetailFragmentTransaction.replace(R.id.form_detail_container, htmlFormFragment, "fragment_html_form");
        formDetailFragmentTransaction.commit();
    }

    /**
     * Mounts only HTML guest forms, and only with the custom-data permission. performClick runs
     * the form header's listener, which collapses guest details and toggles the form container.
     * Each match replaces the previous fragment and toggles again: if the container starts GONE,
     * one match leaves it VISIBLE and two leave it GONE.
     */
    @Override
    public void showValidation(FormListResponse response) {
        for (FormInfo formInfo : response.getGuestFormDetails()) {
            if (formInfo.getFormType() == FormDataType.GUEST_HTMLFORM.getType() && RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled()) {
                addHtmlFormFragment(formInfo, guestId);
                formHeader.performClick();
                skipOption.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * An empty result still exposes the lock icon.
     */
    @Override
    public void showEmptyState() {
        ivToolbarLock.setVisibility(View.VISIBLE);
    }

    /**
     * This and the other empty overrides below only satisfy the implemented interfaces; calls to
     * them change nothing on this screen.
     */
    @Override
    public void showRetryButton() {

    }

    /**
     * Copies id and names, plus email and mobile number only when present, into the invoice-side
     * Guest model that the result intent carries.
     */
    @Override
    public void onSaveSuccess(customer.Guest guest) {
        if (guest != null) {
            this.guest = new Guest();
            this.guest.setId(guest.getId());
            this.guest.setFirstName(guest.getPersonalInfo().getFirstName());
            this.guest.setLastName(guest.getPersonalInfo().getLastName());
            if (guest.getPersonalInfo().getEmail() != null) {
                this.guest.setEmail(guest.getPersonalInfo().getEmail());
            }
            if (guest.getPersonalInfo().getMobilePhone() != null) {
                this.guest.setMobileNumber(guest.getPersonalInfo().getMobilePhone().getNumber());
            }

            // Without an HTML form, or without the permission to show it, the guest is returned at
            // once.
            if (!hasHtmlForm || !RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled()) {
                Intent data = new Intent();
                data.putExtra("guest", this.guest);
                setResult(RESULT_OK, data);
                finish();
                AppLog.info("No guest form present");
            }
          
            // Switches Save into its second phase and enables the form header, which onCreate
            // disabled, before fetching the new guest's forms.
            if (hasHtmlForm) {
                skipOption.setVisibility(View.VISIBLE);
                formCompleted = true;
                formHeader.setEnabled(true);
                fetchGuest(this.guest.getId());
            }
        }
    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Both arguments are ignored. The activity always finishes; the guest is attached with
     * RESULT_OK only when formCompleted is true, otherwise no result is set here.
     */
    @Override
    public void setButtonsEnabled(boolean b,boolean isFromWithFormActivity) {
        if (formCompleted) {
            Intent data = new Intent();
            data.putExtra("guest", this.guest);
            setResult(RESULT_OK, data);

        }
        finish();
    }

    @Override
    public void setTabIndex(int i) {

    }

    @Override
    public void clearInput() {

    }

    @Override
    public void showNextForm(boolean b, boolean b1) {

    }

    @Override
    public void setSaving(boolean isSaving) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void updateGuest(customer.Guest guest) {

    }

    @Override
    public void showSaveMessage(boolean isSuccess, String message) {

    }

    /**
     * unlocked=true clears the lock for both fragments; with exit also true, the now-unlocked
     * onBackPressed finishes through setButtonsEnabled. unlocked=false keeps or re-applies the
     * lock.
     */
    @Override
    public void onUnlocked(boolean exit, boolean unlocked) {
        appLocked = !unlocked;
        updateFragmentsLock(appLocked);
        ivToolbarLock.setImageResource(appLocked ? R.drawable.ic_tool_lock : R.drawable.ic_tool_unlock);

        if (exit && unlocked)
            onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 turns success into RESULT_OK and otherwise leaves through onBackPressed, which
        // still respects the lock. 1009 acts only when the result code is also 1009 with data,
        // forwarding a copy as result 1005 flagged to refresh the appointment list. 1051 passes
        // picture data to the details fragment.
        switch (requestCode) {
            case 1004: {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    onBackPressed();
                }
            }
            break;

            case 1009: {
                if (resultCode == 1009 && data != null) {
                    Intent apptIntent = new Intent(data);
                    apptIntent.putExtra("refreshAppointmentList", true);
                    setResult(1005, apptIntent);
                    finish();
                }
            }
            break;
            case 1051:
                guestDetailsFragment.handlePictureResult(data);
                break;
        }
    }

    /**
     * A locked screen asks for an unlock with exit intent rather than leaving.
     */
    @Override
    public void onBackPressed() {
        if (appLocked) {
            toggleAppLock(true);
            return;
        }
        setButtonsEnabled(true,true);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            // The lock icon locks on the first tap and asks to unlock on later taps.
            case R.id.iv_toolbar_lock:
                toggleAppLock(false);
                break;
            case R.id.tv_toolbar_menu_item:
                saveGuestForm();
                break;
            // Skip leaves the same way as back, so a guest saved before skipping is still
            // returned.
            case R.id.skip_option:
                onBackPressed();
                break;

        }
    }

    /**
     * setStatusBarColor below needs API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_guest);
        ButterKnife.bind(this);

        // Without an access token, setup stops here and the presenter and fragments are never
        // created.
        if (accessToken == null) {
            return;
        }

        presenter = new DataPresenter(this);
        addGuestDetailsFragment();
        centerId = PreferenceUtils.getPreferences().getString("CenterId", null);
        // These locals shadow the bound fields; the second is found by the menu-item id, so "Save"
        // lands on the item that onClick routes to saveGuestForm.
        TextView tvToolbarTitle, tvToolbarSubTitle;

        tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvToolbarSubTitle = (TextView) findViewById(R.id.tv_toolbar_menu_item);
        toolBarLayout = (LinearLayout) findViewById(R.id.ll_tool_bar);
        String appointmentLabel =FeatureFlags.instance.getAppointmentLabel(this);
        // Later matches overwrite this title: a guest label gives "select_a", then "ApptPOS" gives
        // "new_purchase", or "CreateNewGuest" with a guest label gives "add_new".
        tvToolbarTitle.setText(Localizer.getInstance().format(R.string.new_appt, appointmentLabel));
        tvToolbarSubTitle.setText(Localizer.getInstance().getString(R.string.save));
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        findViewById(R.id.tv_toolbar_menu_item).setOnClickListener(this);
        requestAction = getIntent().getStringExtra("RequestAction");
        statusBarEnabled = getIntent().getBooleanExtra("status_bar", false);
        ivToolbarLock.setVisibility(View.VISIBLE);
        ivToolbarLock.setOnClickListener(this);
      
        if (statusBarEnabled) {
            toolBarLayout.setBackgroundColor(getResources().getColor(R.color.colorSecondry));
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorSecondryDark));
        }
        if (AppSession.getInstance().getStaffInfo() != null && AppSession.getInstance().getStaffInfo().getLabels().getGuestLabel() != null) {
            tvToolbarTitle.setText(Localizer.getInstance().format(R.string.select_a, AppSession.getInstance().getStaffInfo().getLabels().getGuestLabel()));
        }
        if (requestAction != null && requestAction.equals("ApptPOS")) {
            tvToolbarTitle.setText(Localizer.getInstance().getString(R.string.new_purchase));
        } else if (requestAction != null && requestAction.equals("CreateNewGuest") && AppSession.getInstance().getStaffInfo() != null && AppSession.getInstance().getStaffInfo().getLabels().getGuestLabel() != null) {
            tvToolbarTitle.setText(Localizer.getInstance().format(R.string.add_new, AppSession.getInstance().getStaffInfo().getLabels().getGuestLabel()));
        }
        Analytics.getInstance().trackEvent("appt-add-guest");

        if (AppSession.getInstance().getAccountInfo() != null) {
            // The form header is shown only with the custom-data permission; hasHtmlForm is set
            // either way.
            if (AppSession.getInstance().getAccountInfo().getGuest().getGuestFormType() == FormContentType.HTML_FORM.getType()) {
                hasHtmlForm = true;
                formHeader.setVisibility(RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled() ? View.VISIBLE : View.GONE);
            }
        }
        // The two headers act as an accordion: opening one section collapses the other and resets
        // its arrow.
        guestDetailHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formDetailContainer.setVisibility(View.GONE);
                formHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_arrow), null);
                if (guestDetailContainer.getVisibility() == View.GONE) {
                    guestDetailContainer.setVisibility(View.VISIBLE);
                    guestDetailHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_arrow), null);

                } else {
                    guestDetailContainer.setVisibility(View.GONE);
                    guestDetailHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_arrow), null);
                }
            }
        });
        // Kept disabled until onSaveSuccess, so the form section can't be opened before the guest
        // exists.
        formHeader.setEnabled(false);
        formHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guestDetailContainer.setVisibility(View.GONE);
                guestDetailHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_arrow), null);
                skipOption.setVisibility(View.VISIBLE);
                if (formDetailContainer.getVisibility() == View.GONE) {
                    formDetailContainer.setVisibility(View.VISIBLE);
                    formHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_arrow), null);
                } else {
                    formDetailContainer.setVisibility(View.GONE);
                    formHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_arrow), null);
                }
            }
        });
      
        skipOption.setOnClickListener(this);
    }


}
