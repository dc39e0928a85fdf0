/*
 * Helpers for the guest info screen that copy guest data into form widgets, build Address,
 * Preferences and OrgReferral values from input, attach marketing consent listeners and build a
 * notes dialog. The class has no fields, so each method works only on the views and objects passed
 * to it. The consent checkboxes route user taps through onEmailConsentToggled or
 * onSmsConsentToggled, which may show an alert via showAlert and may revert the box. The notes
 * dialog's OK button goes through submitNotes, which sends removed notes to the TapGestureListener
 * and then closes the dialog.
 */
package com.cytevik.mpos.screens.guest.guestinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AccountSettings;
import com.cytevik.mpos.model.ClinicNote;
import com.cytevik.mpos.model.NamedItem;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.InvoiceNotes;
import com.cytevik.mpos.model.v2invoices.NamedCode;
import com.cytevik.mpos.model.v2invoices.OrgReferral;
import com.cytevik.mpos.ui.custom.intlphoneinput.IntlPhoneInput;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.CountryList;

import customer.Address;
import customer.Guest;
import customer.Preferences;

import app.common.ids.NotesDialogs;

import listeners.TapGestureListener;

import java.util.List;

import app.adapter.NotesAdapter;

import resources2.Localizer;

import app.session.AppSession;
import app.session.FeatureFlags;
import androidx.fragment.app.FragmentActivity;

class GuestInfoDialogs {

    /**
     * Positive-button handler for showAlert; only the dialog is used and `which` is ignored.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Click handler for the notes dialog's OK button. It sends only the notes that the
     * NotesAdapter lists as removed, wrapped in one InvoiceNotes under the guest's id, and then
     * closes the dialog. For example, two removed notes give one onNotesSubmitted call carrying
     * both, while no removals give no call. The View argument is not used.
     */
    private static void submitNotes(RecyclerView notesRecylerView,
                                    TapGestureListener tapGestureListener,
                                    Guest guest,
                                    Dialog progressDialog,
                                    View v) {
        // Any other adapter type skips reporting, but the dialog is still dismissed below.
        if (notesRecylerView.getAdapter() != null
                && notesRecylerView.getAdapter() instanceof NotesAdapter) {
            final List<com.cytevik.mpos.model.ClinicNote> deletedNotes =
                    ((NotesAdapter)notesRecylerView.getAdapter()).getRemovedNotes();
            // A null listener, a null list or an empty list all mean nothing is sent.
            if (tapGestureListener != null
                    && deletedNotes != null
                    && deletedNotes.size() > 0) {
                tapGestureListener.onNotesSubmitted(guest.getId(),
                        new InvoiceNotes(deletedNotes));
            }
        }
        // Runs on every path; the dialog passed here is the notes dialog itself, as wired in
        // createNotesDialog.
        progressDialog.dismiss();
    }

    // -------- Toast ----------
    boolean showToast(Context context, int messageId) {
        // Shows the localized message as an error toast and always returns false, so a failing
        // check can return this call's result directly.
        CommonUtils.showErrorToast(context, Localizer.getInstance().getString(messageId));
        return false;
    }

    // -------- Org referral ----------
    OrgReferral buildContactInfo(NamedItem selectedItem) {
        // Only the id and name are copied from the selected item; every other OrgReferral field
        // keeps its default.
        OrgReferral contactInfo = new OrgReferral();
        contactInfo.setOrgReferralId(selectedItem.getId());
        contactInfo.setName(selectedItem.getName());
        return contactInfo;
    }

    void setNameFields(EditText addressFirstET, EditText addressSecondET,
                       EditText cityET, EditText zipCodeET, Guest guest) {
        // Fills the two address lines, the city and the zip code from guest.getAddressInfo(),
        // which must be non-null.
        addressFirstET.setText(guest.getAddressInfo().getAddress1());
        addressSecondET.setText(guest.getAddressInfo().getAddress2());
        cityET.setText(guest.getAddressInfo().getCity());
        zipCodeET.setText(guest.getAddressInfo().getZipCode());
    }

    // -------- Address ----------
    Address collectGuestInfo(EditText addressFirstET, EditText addressSecondET,
                             EditText cityET, EditText zipCodeET,
                             Country selectedCountry, NamedCode selectedState) {

        // Takes the raw text of the four fields with no trimming, plus the ids of the selected
        // country and state; both selections must be non-null because getId is called on each.
        Address address = new Address();
        address.setAddress1(addressFirstET.getText().toString());
        address.setAddress2(addressSecondET.getText().toString());
        address.setCity(cityET.getText().toString());
        address.setZipCode(zipCodeET.getText().toString());
        address.setCountryId(selectedCountry.getId());
        address.setStateId(selectedState.getId());
        return address;
    }

    void populateGuestFields(Guest guest, EditText mobileNoET, Spinner mobileCodeSp,
                             EditText homeNoET, Spinner homeCodeSp,
                             EditText workNoET, Spinner workCodeSp,
                             EditText emailET) {

        // Each phone is filled only when present; otherwise its field and spinner keep whatever
        // they already show. Phone numbers are masked with maskCardNumber when isGuestModeActive()
        // is true.
        if (guest.getPersonalInfo().getMobilePhone() != null) {
            mobileNoET.setText(CommonUtils.isGuestModeActive() ? CommonUtils.maskCardNumber(guest.getPersonalInfo().getMobilePhone().getNumber()) : guest.getPersonalInfo().getMobilePhone().getNumber());
            // The index from CountryList.indexOfCode is used directly as the spinner position, so
            // the spinner's entries must follow CountryList order.
            mobileCodeSp.setSelection(CountryList.indexOfCode(guest.getPersonalInfo().getMobilePhone().getCountryCode()));
        }

        if (guest.getPersonalInfo().getHomePhone() != null) {
            homeNoET.setText(CommonUtils.isGuestModeActive() ? CommonUtils.maskCardNumber(guest.getPersonalInfo().getHomePhone().getNumber()) : guest.getPersonalInfo().getHomePhone().getNumber());
            homeCodeSp.setSelection(CountryList.indexOfCode(guest.getPersonalInfo().getHomePhone().getCountryCode()));
        }

        if (guest.getPersonalInfo().getWorkPhone() != null) {
            workNoET.setText(CommonUtils.isGuestModeActive() ? CommonUtils.maskCardNumber(guest.getPersonalInfo().getWorkPhone().getNumber()) : guest.getPersonalInfo().getWorkPhone().getNumber());
            workCodeSp.setSelection(CountryList.indexOfCode(guest.getPersonalInfo().getWorkPhone().getCountryCode()));
        }

        // Unlike the phones, the email is set with no null check, and its masking depends on
        // isGuestModeEnabled() rather than isGuestModeActive().
        emailET.setText(CommonUtils.isGuestModeEnabled() ? CommonUtils.maskEmail(guest.getPersonalInfo().getEmail()) : guest.getPersonalInfo().getEmail());
    }

    // ---------- Dialogs ----------
    void setupConsentListeners(final IntlPhoneInput.PhoneClickListener phoneClickListener,
                               final Resources resources,
                               final Activity activity,
                               IntlPhoneInput mobileNoET, IntlPhoneInput homeNoET, IntlPhoneInput workNoET,
                               final CheckBox marketingEmailCheckBox,
                               final CheckBox marketingSmsCheckBox) {

        // All three phone inputs share one click listener.
        mobileNoET.setPhoneClickListener(phoneClickListener);
        homeNoET.setPhoneClickListener(phoneClickListener);
        workNoET.setPhoneClickListener(phoneClickListener);

        AccountSettings
                accountSettings = AppSession.getInstance().getAccountSettings();
        // The TCPA setting is read once, when the listeners are set up, and the lambdas below
        // capture it. Missing account settings count as TCPA off.
        final boolean tcpa = (accountSettings != null && accountSettings.isEnableTcpaForMessages()) ? true : false;

        // These listeners only forward the event; the consent rules live in onEmailConsentToggled
        // and onSmsConsentToggled, which receive the tcpa value captured above.
        marketingEmailCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onEmailConsentToggled(marketingEmailCheckBox, tcpa, resources, activity, buttonView, isChecked);
        });

        marketingSmsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSmsConsentToggled(marketingSmsCheckBox, tcpa, resources, activity, buttonView, isChecked);
        });
    }

    Dialog createNotesDialog(List<ClinicNote> mNotes, TapGestureListener tapGestureListener,
                             FragmentActivity activity, Guest guest) {
        // Returns null when NotesDialogs gives no dialog. Otherwise its layout must contain
        // notes_list and ok_btn, and the OK button's click listener is replaced with submitNotes.
        Dialog mAlertDialog = NotesDialogs.createNotesDialog(activity,
                CommonUtils.joinNameWithOptionalLast(guest.getPersonalInfo().getFirstName(),
                        guest.getPersonalInfo().getLastName()), mNotes);
        if (mAlertDialog == null) {
            return null;
        }
        // The RecyclerView is captured by the click lambda, but its adapter is read only at click
        // time, so removals made before the click are included.
        final RecyclerView notesRecylerView = mAlertDialog.findViewById(R.id.notes_list);
        Button submitBtn = mAlertDialog.findViewById(R.id.ok_btn);
        submitBtn.setOnClickListener(v -> {
            submitNotes(notesRecylerView, tapGestureListener, guest, mAlertDialog, v);
        });
        return mAlertDialog;
    }

    private void onEmailConsentToggled(final CheckBox marketingEmailCheckBox, final boolean tcpa,
                                       final Resources resources, final Activity activity,
                                       CompoundButton buttonView, boolean isChecked) {
        // Acts only when the user physically presses the box to check it. Programmatic setChecked
        // calls, such as those in setConsentChecks or the revert below, therefore show no alert,
        // and unchecking never does anything.
        if (!isChecked || !marketingEmailCheckBox.isPressed())
            return;
        // With TCPA on, the alert is shown and the box is set back to unchecked, so email consent
        // cannot be given from this box.
        if (tcpa) {
            showAlert(Localizer.getInstance().getString(R.string.tcpa_consent_email_alert),
                    resources,activity);
            marketingEmailCheckBox.setChecked(false);
        } else {
            // With TCPA off, the alert appears only when the online booking flag is off; the box
            // stays checked either way.
            if (!FeatureFlags.instance.isAllowOnlineBooking()) {
                showAlert(Localizer.getInstance().getString(R.string.marketing_email_consoent),
                        resources,activity);
            }
            marketingEmailCheckBox.setChecked(true);
        }
    }

    private void onSmsConsentToggled(final CheckBox marketingSmsCheckBox, final boolean tcpa,
                                     final Resources resources, final Activity activity,
                                     CompoundButton buttonView, boolean isChecked) {
        // Same rules as the email box: only a user press that checks the box is handled.
        if (!isChecked || !marketingSmsCheckBox.isPressed())
            return;
        if (tcpa) {
            showAlert(Localizer.getInstance().getString(R.string.tcpa_consent_sms_alert),
                    resources,activity);
            marketingSmsCheckBox.setChecked(false);
        } else {
            // In the non-TCPA case the SMS alert depends on the walk-in flag and reuses the
            // marketing_email_consoent message.
            if (!FeatureFlags.instance.isAllowWalkIn()) {
                showAlert(Localizer.getInstance().getString(R.string.marketing_email_consoent),
                        resources,activity);
            }
            marketingSmsCheckBox.setChecked(true);
        }
    }

    private void showAlert(String message, Resources resources,Activity activity) {
        // The message is used as a format string with the center's guest label as its
        // argument. An empty string is used when the staff info or its labels are missing.
        String displayMessage = String.format(message, (AppSession.getInstance().getStaffInfo() != null && AppSession.getInstance().getStaffInfo().getLabels() != null) ?
                AppSession.getInstance().getStaffInfo().getLabels().getGuestLabel() : "");
        // With a null activity no dialog is shown and nothing is reported.
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(Localizer.getInstance().getString(R.string.alert));
            builder.setMessage(displayMessage);
            // The alert has a single OK button that only dismisses it.
            builder.setPositiveButton(Localizer.getInstance().getString(R.string.ok),
                    (dialog, which) -> {
                        dismissDialog(dialog, which);
                    });
            builder.show();
        }
    }

    // ---------- Visibility toggles ----------
    void updateFieldVisibility(boolean shouldShowAccountInfo,
                               SwitchCompat loyaltyProgramSwitch,
                               CheckBox marketingEmailCheckBox,
                               CheckBox marketingSmsCheckBox,
                               TextInputLayout otherContactInfoTIL,
                               AutoCompleteTextView contactInfoAC) {
        // Passing true hides all five views with GONE, so they take no layout space; passing false
        // shows them all. The inverted test on the last line gives the same result as the others.
        loyaltyProgramSwitch.setVisibility(shouldShowAccountInfo ? View.GONE : View.VISIBLE);
        marketingEmailCheckBox.setVisibility(shouldShowAccountInfo ? View.GONE : View.VISIBLE);
        marketingSmsCheckBox.setVisibility(shouldShowAccountInfo ? View.GONE : View.VISIBLE);
        otherContactInfoTIL.setVisibility(shouldShowAccountInfo ? View.GONE : View.VISIBLE);
        contactInfoAC.setVisibility(!shouldShowAccountInfo ? View.VISIBLE : View.GONE);
    }

    void setContactFields(EditText firstNameET, EditText middleNameET, EditText lastNameET, Guest guest) {
        // Copies the first, middle and last name from getPersonalInfo(), which must be non-null.
        firstNameET.setText(guest.getPersonalInfo().getFirstName());
        middleNameET.setText(guest.getPersonalInfo().getMiddleName());
        lastNameET.setText(guest.getPersonalInfo().getLastName());
    }

    void clearContactFields(EditText firstNameET, EditText middleNameET, EditText lastNameET) {
        // Fields are cleared to empty strings, not null.
        firstNameET.setText("");
        middleNameET.setText("");
        lastNameET.setText("");
    }

    // -------- Preferences ----------
    Preferences buildPreferences(boolean transSms, boolean transEmail,
                                 boolean mktSms, boolean mktEmail, boolean loyalty) {
        // The five flags are positional booleans in the order transactional SMS, transactional
        // email, marketing SMS, marketing email, loyalty; swapped arguments still compile.
        Preferences p = new Preferences();
        p.setReceiveTransactionalSms(transSms);
        p.setReceiveTransactionalEmail(transEmail);
        p.setReceiveMarketingSms(mktSms);
        p.setReceiveMarketingEmail(mktEmail);
        p.setOptInForLoyaltyProgram(loyalty);
        return p;
    }

    void setConsentChecks(CheckBox marketingEmailCheckBox, CheckBox marketingSmsCheckBox,
                         CheckBox transactionalSmsCheckBox, CheckBox transactionalEmailCheckBox,
                         SwitchCompat loyaltyProgramSwitch, Guest mGuest) {
        // These are programmatic setChecked calls, so isPressed() is false and the consent
        // listeners return without showing an alert.
        transactionalSmsCheckBox.setChecked(mGuest.getPreferences().getReceiveTransactionalSms());
        transactionalEmailCheckBox.setChecked(mGuest.getPreferences().getReceiveTransactionalEmail());
        marketingEmailCheckBox.setChecked(mGuest.getPreferences().getReceiveMarketingEmail());
        marketingSmsCheckBox.setChecked(mGuest.getPreferences().getReceiveMarketingSms());
        loyaltyProgramSwitch.setChecked(mGuest.getPreferences().getOptInForLoyaltyProgram());
    }
};
