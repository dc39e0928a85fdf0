/*
 * Lets staff edit the email and text message content for a virtual appointment in two tabs, then
 * either sends it to the server or hands it back to the booking screen. onCreate reads the
 * starting texts from the intent and works out whether the guest has an email address and mobile
 * number. It then fills both fields, and text watchers keep Save enabled only while either field
 * has text. Save copies the fields into the shared links array and checks the account's required
 * channels against the guest's contact details. It then passes on to saveLinks, which chooses
 * between the presenter round trip and returning a result directly.
 */
package com.cytevik.mpos.virtual_appointment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import request.ContactRequest;
import request.StatusResult;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.TimeSlotBookingActivity;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.AppUtils;
import app.session.AppSession;
import app.session.FeatureFlags;
import resources2.Localizer;
import zm.VirtualAppointmentContract;
import zm.VirtualAppointmentView;

public class EditVirtualAppointmentDetailsActivity extends BaseActivity implements VirtualAppointmentView {

    @BindView(R.id.edit_virtual_appointment_details)
    LinearLayout rootLayout;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;

    @BindView(R.id.tv_toolbar_title)
    TextView toolBarTitle;

    @BindView(R.id.tv_toolbar_menu_item)
    TextView save;

    @BindView(R.id.email_details)
    EditText emailDetails;

    @BindView(R.id.sms_details)
    EditText smsDetails;

    @BindView(R.id.sms_count)
    TextView smsCharCount;

    @BindView(R.id.tabhost)
    TabHost tabs;

    /**
     * Index 0 holds the email text and index 1 the text message; onCreate makes sure both are
     * non-null strings before any watcher or save runs.
     */
    private String[] links;
    private boolean fromAppointmentDetails;
    private String appointmentGroupId;
    /**
     * These flags come from the account's virtual appointment settings and mark the email or SMS
     * channel as required; they stay false if the settings lookup throws.
     */
    private boolean emailRestricted;
    private boolean smsRestricted;
    /**
     * Current lengths of the two fields, shared by both text watchers so each can decide Save from
     * both fields together.
     */
    int emailLength;
    int smsLength;
    private boolean hasEmailAddress;
    private boolean hasMobileNumber;
    private VirtualAppointmentContract presenter;
    private String guestName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_virtual_appointment_details);
        ButterKnife.bind(this);
        // setup() must run before tabs are added, because this TabHost comes from the layout
        // rather than from a TabActivity.
        tabs.setup();
        TabHost.TabSpec spec = tabs.newTabSpec("tag1");
        spec.setContent(R.id.tab1);
        spec.setIndicator(Localizer.getInstance().getString(R.string.email_details));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("tag2");
        spec.setContent(R.id.tab2);
        spec.setIndicator(Localizer.getInstance().getString(R.string.text_details));
        tabs.addTab(spec);

        // Save starts disabled and is turned on below only if an incoming link is non-empty.
        setSaveEnabled(false);
        progress.setVisibility(View.VISIBLE);
        String apptLabel = FeatureFlags.INSTANCE.getAppointmentLabel(this);
          toolBarTitle.setText(Localizer.getInstance().getFormattedString(R.string.virtual_appointment_details, apptLabel));
        ivToolbarBack.setOnClickListener(v -> finish());
        save.setText(Localizer.getInstance().getString(R.string.save));
        save.setVisibility(View.VISIBLE);
        presenter = new VirtualAppointmentPresenter(this);
        // Any exception here, such as a missing account or settings object, is swallowed and the
        // fields keep their defaults: links and group id null, both flags false.
        try {
            this.links = getIntent().getStringArrayExtra("virtual_appointment_links");
            this.fromAppointmentDetails = getIntent().getBooleanExtra("from_appointment_details", false);
            this.appointmentGroupId = getIntent().getStringExtra("AppointmentGroupId");
            this.emailRestricted = AppSession.getInstance().getAccountInfo().getVirtualAppointmentSettings().isEmailRequired();
            this.smsRestricted = AppSession.getInstance().getAccountInfo().getVirtualAppointmentSettings().isSmsRequired();
        } catch (Exception ignore) {

        }
        Guest guest;
        // For an existing appointment the guest comes from the booking flow's payment info; for a
        // new booking it arrives as a parcelable extra.
        if(fromAppointmentDetails || AppointmentBaseActivity.isExistingAppointmentBookCall()){
            guest = BookingBaseActivity.getPaymentInfo();
        }else{
            guest = this.getIntent().getParcelableExtra("guest");
        }
        // A null guest or phone model throws inside this block, so the has-flags stay false and
        // the guest label stays null.
        try {
            this.hasEmailAddress = guest.getEmail() != null && guest.getEmail().length() > 0;
            this.hasMobileNumber = guest.getMobilePhoneModel() != null && guest.getMobilePhoneModel().getNumber() != null && guest.getMobilePhoneModel().getNumber().length()>0;
            this.guestName = AppSession.getInstance().getStaffInfo().getLabels().getGuestLabel();
        }catch (Exception ignore){

        }
        // Example: links {"", "join here"} leaves the email field empty, fills the SMS field,
        // shows a count of 9 and enables Save; null entries are replaced with "" so a save never
        // writes null.
        if(this.links != null) {
            if (this.links[0] != null && this.links[0].length() > 0) {
                setSaveEnabled(true);
                emailDetails.setText(this.links[0]);
                emailLength = this.links[0].length();
            } else {
                this.links[0] = "";
            }
            if (this.links[1] != null && this.links[1].length() > 0) {
                setSaveEnabled(true);
                smsDetails.setText(this.links[1]);
                smsLength= this.links[1].length();
                smsCharCount.setText(String.valueOf(smsLength));
            } else {
                this.links[1] = "";
            }
        } else {
            this.links = new String[2];
            this.links[0] = "";
            this.links[1] = "";
        }
        // Watchers are attached after the fields are prefilled, so the initial text does not pass
        // through them; that is why the lengths were set by hand above.
        addTextWatchers();
        progress.setVisibility(View.INVISIBLE);
    }

    // Existing appointments are updated on the server; a new booking gets the links back as a result.
    private void saveLinks(){
        // The same check as in onCreate picks the path: either a server update through the
        // presenter, whose success ends in onLinksSaved, or an immediate RESULT_OK carrying the
        // links array to the caller.
        if(fromAppointmentDetails || AppointmentBaseActivity.isExistingAppointmentBookCall()) {
            ContactRequest request = new ContactRequest();
            request.setEmail(this.links[0]);
            request.setSms(this.links[1]);
            presenter.submitLinks(this.appointmentGroupId, request);
        }else {
            Intent intent = new Intent(this, TimeSlotBookingActivity.class);
            intent.putExtra("virtual_appointment_links", this.links);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Disabling dims the text and removes the listener, so a disabled Save ignores taps rather
     * than only looking inactive.
     */
    private void setSaveEnabled(boolean enable){
        if(enable) {
            save.setTextColor(ContextCompat.getColor(this,R.color.white));
            save.setOnClickListener(v -> onSaveClicked(v));
        }else{
            save.setTextColor(ContextCompat.getColor(this,R.color.white_50));
            save.setOnClickListener(null);
        }
    }

    private void onSaveClicked(View v){
        // The progress bar is shown before validation; in this class only cancelling the notice
        // dialog hides it again.
        progress.setVisibility(View.VISIBLE);
        validateAndSave();
    }

    /**
     * This is the handler for the notice's OK button; it still saves, so the notice informs rather
     * than blocks.
     */
    private void onDialogOk(DialogInterface dialog, int which){
        saveLinks();
    }

    // A required channel needs the matching guest contact detail; otherwise a notice is shown first.
    private void validateAndSave(){
        if(links == null){
            links = new String[2];
        }
        // The current field text overwrites the array, so what gets saved is what is on screen,
        // not the values passed in.
        links[0] = emailDetails.getText().toString();
        links[1] = smsDetails.getText().toString();
        boolean cannotSave = false;
        // Example: with only SMS required and no mobile number, the message is the guest label
        // followed by "does not have a mobile number. Please update the mobile number."
        String prefix = this.guestName + " ";
        if(emailRestricted && smsRestricted){
            if(!hasEmailAddress && !hasMobileNumber) {
                prefix = prefix + "does not have an email address or mobile number. Please update the email address and mobile number.";
                cannotSave = true;
            }else if(!hasEmailAddress){
                prefix = prefix + "does not have an email address. Please update the email address.";
                cannotSave = true;
            }else if(!hasMobileNumber){
                prefix = prefix + "does not have a mobile number. Please update the mobile number.";
                cannotSave = true;
            }else {
                saveLinks();
            }
        }else if(emailRestricted){
            if(!hasEmailAddress){
                prefix = prefix + "does not have an email address. Please update the email address.";
                cannotSave = true;
            }else {
                saveLinks();
            }
        }else if(smsRestricted){
            if(!hasMobileNumber){
                prefix = prefix + "does not have a mobile number. Please update the mobile number.";
                cannotSave = true;
            }else {
                saveLinks();
            }
        }else{
            saveLinks();
        }

        // cannotSave is set only in the branches that skipped saveLinks, so each tap either saves
        // or shows the dialog, never both.
        if(cannotSave){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(prefix);
            builder.setPositiveButton(Localizer.getInstance().getString(R.string.ok), (dialog, which) -> onDialogOk(dialog, which));
            // Dismissing the dialog without OK hides the progress bar and leaves the screen open
            // for edits.
            builder.setOnCancelListener(dialog -> progress.setVisibility(View.INVISIBLE));
            builder.create().show();
        }
    }

    private void addTextWatchers(){
        emailDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailLength = emailDetails.getText().length();
                setSaveEnabled(emailLength > 0 || smsLength > 0);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        smsDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher updates its own length and re-checks the other field's stored
                // length, so Save stays on while either field has text and turns off only when
                // both are empty.
                smsLength = smsDetails.getText().length();
                smsCharCount.setText(String.valueOf(smsLength));
                setSaveEnabled(emailLength > 0 || smsLength > 0);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    @Override
    public void onLinksSaved(StatusResult response) {
        // After a successful server update the links are also stored on AppointmentBaseActivity
        // and returned with RESULT_OK, so the calling screen can show them.
        AppointmentBaseActivity.setEmailLink(links[0]);
        AppointmentBaseActivity.setSmsLink(links[1]);
        Intent intent = new Intent();
        intent.putExtra("virtual_appointment_links", this.links);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // The screen closes without setting a result, so the caller sees the default
        // RESULT_CANCELED.
        AppUtils.showErrorToast(this, errorMsg);
        finish();
    }

    @Override
    public void onBackPressed() {
       // Back always reports RESULT_CANCELED, so edits are dropped unless Save went through.
       setResult(RESULT_CANCELED);
       finish();
    }
}
