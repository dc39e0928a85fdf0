/*
 * Helpers for the guest details screen that move data between form widgets and guest model objects
 * and wire up interactive behaviour. Builder methods read widgets into fresh Preferences,
 * AddressInfo and ReferralSource objects. Setter methods copy a GuestInfo back into text fields,
 * switches and spinners, masking phone and email when Utilities allows it. The two marketing
 * switches get listeners that show a consent alert and, when TCPA is enabled, turn themselves back
 * off. The class also builds the guest-notes dialog, whose OK button sends don't-show notes to the
 * notes presenter, and toggles widget visibility for locked guest lists.
 */
package com.cytevik.mpos.screens.guest.guestinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.cytevik.mpos.GuestNoteAlertUtils;
import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.GeneralSettingsViewModel;
import com.cytevik.mpos.model.Note;
import com.cytevik.mpos.model.ReferralSourceGuestModel;
import com.cytevik.mpos.model.guest.AddressInfo;
import com.cytevik.mpos.model.guest.GuestInfo;
import com.cytevik.mpos.model.guest.Preferences;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.NotesList;
import com.cytevik.mpos.model.v2invoices.ReferralSource;
import com.cytevik.mpos.model.v2invoices.State;
import com.cytevik.mpos.screens.guest.guestnotes.GuestNotesPresenterImpl;
import com.cytevik.mpos.ui.adapter.NotesListAdapter;
import com.cytevik.mpos.ui.custom.intlphoneinput.IntlPhoneInput;
import com.cytevik.mpos.util.CountryUtilities;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

class GuestDetailsFragmentUtils {

    /**
     * Returns a new Preferences on each call, with the five flags copied in argument order. No
     * state is kept between calls.
     */
    Preferences setPreferences(boolean ReceiveTransactionalSms, boolean ReceiveTransactionalEmail,
                               boolean ReceiveMarketingSms, boolean ReceiveMarketingEmail, boolean OptInForLoyaltyProgram) {

        Preferences preferences = new Preferences();
        preferences.setReceiveTransactionalSms(ReceiveTransactionalSms);
        preferences.setReceiveTransactionalEmail(ReceiveTransactionalEmail);
        preferences.setReceiveMarketingSms(ReceiveMarketingSms);
        preferences.setReceiveMarketingEmail(ReceiveMarketingEmail);
        preferences.setOptInForLoyaltyProgram(OptInForLoyaltyProgram);
        return preferences;
    }

    /**
     * Text is copied raw, without trimming. Both the selected country and the selected state must
     * be non-null, or the getId() calls throw a NullPointerException.
     */
    AddressInfo setAddressInfo(EditText add1EditText, EditText add2EditText, EditText cityEditText,
                               EditText pincodeEditText, Country selected_Country, State selected_state) {

        AddressInfo addressInfo = new AddressInfo();
        addressInfo.setAddress1(add1EditText.getText().toString());
        addressInfo.setAddress2(add2EditText.getText().toString());
        addressInfo.setCity(cityEditText.getText().toString());
        addressInfo.setZipCode(pincodeEditText.getText().toString());
        addressInfo.setCountryId(selected_Country.getId());
        addressInfo.setStateId(selected_state.getId());

        return addressInfo;
    }

    /**
     * Only clears the three phone fields to empty strings. Nothing is read from a model.
     */
    void setPhoneNum(EditText mobilePhone, EditText homePhone, EditText workPhone) {
        mobilePhone.setText("");
        homePhone.setText("");
        workPhone.setText("");
    }

    /**
     * Requires guestInfo.getPersonalInfo() to be non-null. Each name part is passed straight to
     * setText.
     */
    void setName(EditText firstName, EditText middleName, EditText lastName, GuestInfo guestInfo) {

        firstName.setText(guestInfo.getPersonalInfo().getFirstName());
        middleName.setText(guestInfo.getPersonalInfo().getMiddleName());
        lastName.setText(guestInfo.getPersonalInfo().getLastName());
    }

    /**
     * Requires guestInfo.getAddressInfo() to be non-null.
     */
    void setAddress(EditText add1, EditText add2, EditText city, EditText zipcode, GuestInfo guestInfo) {

        add1.setText(guestInfo.getAddressInfo().getAddress1());
        add2.setText(guestInfo.getAddressInfo().getAddress2());
        city.setText(guestInfo.getAddressInfo().getCity());
        zipcode.setText(guestInfo.getAddressInfo().getZipCode());
    }

    /**
     * Switch order mirrors the Preferences setters: transactional SMS, transactional email,
     * marketing SMS, marketing email, then loyalty opt-in.
     */
    void setTransactionsAndMarketing(Switch receivesms, Switch recemail, Switch mreceivesms, Switch mrecemail,
                                     Switch optedLoyaltyProgram, GuestInfo guestInfo) {

        receivesms.setChecked(guestInfo.getPreferences().getReceiveTransactionalSms());
        recemail.setChecked(guestInfo.getPreferences().getReceiveTransactionalEmail());
        mreceivesms.setChecked(guestInfo.getPreferences().getReceiveMarketingSms());
        mrecemail.setChecked(guestInfo.getPreferences().getReceiveMarketingEmail());
        optedLoyaltyProgram.setChecked(guestInfo.getPreferences().getOptInForLoyaltyProgram());
    }

    /**
     * All three phone inputs share one click listener. The org settings are read inside each
     * toggle, so a change to the TCPA setting applies without re-wiring the listeners.
     */
    void setListeners(IntlPhoneInput.PhoneClickListener phoneClickListener, Resources resources, Activity activity, IntlPhoneInput mobilePhone, IntlPhoneInput landPhone, IntlPhoneInput workPhone, Switch mrecemail, Switch mreceivesms) {

        mobilePhone.setPhoneClickListener(phoneClickListener);
        landPhone.setPhoneClickListener(phoneClickListener);
        workPhone.setPhoneClickListener(phoneClickListener);

        mrecemail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            GeneralSettingsViewModel generalSettingsOrg = AppGlobals.getInstance().getGeneralSettingsOrg();
            boolean tcpaEnabled = generalSettingsOrg != null && generalSettingsOrg.isEnableTcpaForMessages();

            // Example: with TCPA on, a user who taps the switch on sees the TCPA email alert, and
            // the switch is set back off. The re-entrant call from setChecked(false) arrives with
            // isChecked false and matches neither branch. With TCPA off, the consent alert shows
            // and setChecked(true) leaves the already-checked switch unchanged. Turning the switch
            // off shows nothing.
            if(isChecked && mrecemail.isPressed() && tcpaEnabled) {

                marketingSubscriptionAlert(resources.getString(R.string.tcpa_consent_email_alert), resources, activity);
                mrecemail.setChecked(false);
            } else if(isChecked && mrecemail.isPressed()) {

                marketingSubscriptionAlert(resources.getString(R.string.marketing_email_consoent), resources, activity);
                mrecemail.setChecked(true);
            }
        });


        mreceivesms.setOnCheckedChangeListener((buttonView, isChecked) -> {
            GeneralSettingsViewModel generalSettingsOrg = AppGlobals.getInstance().getGeneralSettingsOrg();
            boolean tcpaEnabled = generalSettingsOrg != null && generalSettingsOrg.isEnableTcpaForMessages();

            // Same flow as the email switch, using the TCPA SMS alert text in the TCPA branch.
            if(isChecked && mreceivesms.isPressed() && tcpaEnabled) {
                marketingSubscriptionAlert(resources.getString(R.string.tcpa_consent_sms_alert), resources, activity);
                mreceivesms.setChecked(false);
            } else if(isChecked && mreceivesms.isPressed()) {
                marketingSubscriptionAlert(resources.getString(R.string.marketing_email_consoent), resources, activity);
                mreceivesms.setChecked(true);
            }
        });
    }

    /**
     * The message is used as a format string, and the organisation's guest label fills its first
     * placeholder, or an empty string when the settings or labels are missing. Nothing is shown
     * when activity is null. The dialog has only an OK button, which dismisses it.
     */
    private void marketingSubscriptionAlert(String message, Resources resources, Activity activity) {

        String customizedMessage = String.format(
                message,
                AppGlobals.getInstance().getGeneralSettings() != null && AppGlobals.getInstance().getGeneralSettings().getLabels() != null ? AppGlobals.getInstance().getGeneralSettings().getLabels().getGuestLabel() : "");

        if (activity != null){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(resources.getString(R.string.alert));
            builder.setMessage(customizedMessage);
            builder.setPositiveButton(resources.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
            builder.show();
        }
    }

    /**
     * Converts the org-level referral model into the invoice ReferralSource. The model's id
     * becomes OrgReferralId and the name is copied as is.
     */
    ReferralSource getReferralSource(ReferralSourceGuestModel referralSourceGuestModel) {

        ReferralSource referralSource = new ReferralSource();
        referralSource.setOrgReferralId(referralSourceGuestModel.getId());
        referralSource.setName(referralSourceGuestModel.getName());

        return referralSource;
    }

    /**
     * Returns null when GuestNoteAlertUtils builds no dialog, so callers must check the result
     * before use. This method never calls show().
     */
    Dialog getGuestNoteDialog(List<Note> notes, GuestNotesPresenterImpl guestNotesPresenter, FragmentActivity activity, GuestInfo guestInfo) {

        Dialog dialog = GuestNoteAlertUtils.getCustomDialog(activity,
                Utilities.getGuestName(guestInfo.getPersonalInfo().getFirstName(), guestInfo.getPersonalInfo().getLastName()),
                notes);

        if (dialog == null) return null;

        RecyclerView notesList = dialog.findViewById(R.id.notes_list);

        Button ok_btn = dialog.findViewById(R.id.ok_btn);
        ok_btn.setOnClickListener(v -> {

            // Only a NotesListAdapter carries the don't-show list. With any other adapter, or
            // none, the button just closes the dialog.
            if (notesList.getAdapter() != null && notesList.getAdapter() instanceof NotesListAdapter) {

                List<Note> dontShowNotes = ((NotesListAdapter) notesList.getAdapter()).getDontshowList();
                // The update is sent only when a presenter exists and at least one note is marked.
                // The dialog is dismissed in every case.
                if (guestNotesPresenter != null && dontShowNotes != null && dontShowNotes.size() > 0) {
                    guestNotesPresenter.updateGuestNotes(guestInfo.getId(), new NotesList(dontShowNotes));
                }
            }

            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * A locked guest list hides the lock, newsletter and reminder switches plus the gender layout
     * and dropdown. An unlocked list shows all five. The last line writes the test inverted, but
     * it gives the same result.
     */
    void setLockGuestMode(boolean isGuestListLockEnabled, Switch lockGuestModeSwitch,  Switch signUpForNewsLetterSwitch, Switch reminderSwitch, TextInputLayout gender_layout_view, AutoCompleteTextView genderSpinnerListView) {

        lockGuestModeSwitch.setVisibility(isGuestListLockEnabled ? View.GONE : View.VISIBLE);
        signUpForNewsLetterSwitch.setVisibility(isGuestListLockEnabled ? View.GONE : View.VISIBLE);
        reminderSwitch.setVisibility(isGuestListLockEnabled ? View.GONE : View.VISIBLE);
        gender_layout_view.setVisibility(isGuestListLockEnabled ? View.GONE : View.VISIBLE);
        genderSpinnerListView.setVisibility(!isGuestListLockEnabled ? View.VISIBLE : View.GONE
    );
    }

    /**
     * Shows the toast and always returns false, so a boolean check can end with return
     * showError(context, resId).
     */
    boolean showError(Context context, int errorMessageResId) {

        Utilities.showErrorToast(context, errorMessageResId);
        return false;
    }

    /**
     * Each phone is filled only when present. A present phone needs a non-null country code for
     * intValue(), and its spinner moves to the position CountryUtilities returns for that code.
     * The email field is always written, masked when canMaskGuestEmail() allows.
     */
    void setGuestInfo(GuestInfo guestInfo, EditText mobilePhoneEditText, Spinner countryMobile, EditText homePhoneEditText, Spinner countryHome, EditText workPhoneEditText, Spinner countryWork, EditText emailEditText) {

        if(guestInfo.getPersonalInfo().getMobilePhone() != null) {

            mobilePhoneEditText.setText(Utilities.canMaskGuestPhoneNumber() ? Utilities.getMaskedPhoneNumber(guestInfo.getPersonalInfo().getMobilePhone().getNumber()) : guestInfo.getPersonalInfo().getMobilePhone().getNumber());
            countryMobile.setSelection(CountryUtilities.getCountryPositionById(guestInfo.getPersonalInfo().getMobilePhone().getCountryCode().intValue()));
        }

        if(guestInfo.getPersonalInfo().getHomePhone() != null) {

            homePhoneEditText.setText(Utilities.canMaskGuestPhoneNumber() ? Utilities.getMaskedPhoneNumber(guestInfo.getPersonalInfo().getHomePhone().getNumber()) : guestInfo.getPersonalInfo().getHomePhone().getNumber());
            countryHome.setSelection(CountryUtilities.getCountryPositionById(guestInfo.getPersonalInfo().getHomePhone().getCountryCode().intValue()));
        }

        if(guestInfo.getPersonalInfo().getWorkPhone() != null) {

            workPhoneEditText.setText(Utilities.canMaskGuestPhoneNumber() ? Utilities.getMaskedPhoneNumber(guestInfo.getPersonalInfo().getWorkPhone().getNumber()) : guestInfo.getPersonalInfo().getWorkPhone().getNumber());
            countryWork.setSelection(CountryUtilities.getCountryPositionById(guestInfo.getPersonalInfo().getWorkPhone().getCountryCode().intValue()));
        }

        emailEditText.setText(Utilities.canMaskGuestEmail() ? Utilities.getSecuredEmailAddress(guestInfo.getPersonalInfo().getEmail()) : guestInfo.getPersonalInfo().getEmail());
    }

}
