/*
 * Binds the views of a GuestDetailsFragment layout to the fragment's fields, and later releases
 * them. The constructor looks up each view id in the given root view and stores the view in the
 * matching fragment field, cast to the expected class. unbind sets every one of those fields back
 * to null. The constructor must run after the view tree exists. unbind must be called exactly once
 * when that tree is discarded; until then, the fragment keeps references to the old views.
 */
package com.cytevik.mpos.screens.guest.guestinfo;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.ui.custom.LabelledSpinner;
import com.cytevik.mpos.ui.custom.intlphoneinput.IntlPhoneInput;

import de.hdodenhof.circleimageview.CircleImageView;

public class GuestDetailsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private GuestDetailsFragment target;

    /**
     * source is the root of the view tree that is searched; each id below must be found in it, or
     * binding stops.
     */
    public GuestDetailsFragment_ViewBinding(GuestDetailsFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException when the id is missing or the
        // view is not of the given class, and its message uses the quoted field description. A
        // layout change that removes or retypes a view therefore fails here, at bind time.
        target.progressBarGuest = Utils.findRequiredViewAsType(source, R.id.progressBarGuest, "field 'progressBarGuest'", ProgressBar.class);
        // fullGuestRl is cast to LinearLayout, so the full_guest_rl element must be a LinearLayout
        // or a subclass of it.
        target.fullGuestRl = Utils.findRequiredViewAsType(source, R.id.full_guest_rl, "field 'fullGuestRl'", LinearLayout.class);
        // Lookups run in this order, and the first failure aborts the constructor, leaving every
        // later field unset.
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_guest_first_name, "field 'etFirstName'", EditText.class);
        target.etMiddleName = Utils.findRequiredViewAsType(source, R.id.et_guest_middle_name, "field 'etMiddleName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_guest_last_name, "field 'etLastName'", EditText.class);
        // The three phone fields are cast to the custom IntlPhoneInput class, so the layout must
        // declare that class for each of these ids.
        target.phMobilePhone = Utils.findRequiredViewAsType(source, R.id.ph_mobile_phone, "field 'phMobilePhone'", IntlPhoneInput.class);
        target.phWorkPhone = Utils.findRequiredViewAsType(source, R.id.ph_work_phone, "field 'phWorkPhone'", IntlPhoneInput.class);
        target.phHomePhone = Utils.findRequiredViewAsType(source, R.id.ph_home_phone, "field 'phHomePhone'", IntlPhoneInput.class);
        // Some TextInputLayout wrappers are bound here and others further down as tl fields. A new
        // wrapper needs a field, a lookup in this constructor and a matching null in unbind.
        target.ilGuestAnniversaryDate = Utils.findRequiredViewAsType(source, R.id.il_guest_anniversary_date, "field 'ilGuestAnniversaryDate'", TextInputLayout.class);
        target.ilGuestAddress2 = Utils.findRequiredViewAsType(source, R.id.il_guest_address2, "field 'ilGuestAddress2'", TextInputLayout.class);
        target.ilGuestZipCode = Utils.findRequiredViewAsType(source, R.id.il_guest_zip_code, "field 'ilGuestZipCode'", TextInputLayout.class);
        // Spinner fields, here and the four further down, are cast to the custom LabelledSpinner
        // class.
        target.lsGuestNationality = Utils.findRequiredViewAsType(source, R.id.ls_guest_nationality, "field 'lsGuestNationality'", LabelledSpinner.class);
        // et fields are cast to plain EditText, so any EditText subclass in the layout also passes
        // the type check.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_guest_email, "field 'etEmail'", EditText.class);
        target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_guest_birth_date, "field 'etBirthday'", EditText.class);
        target.etAnniversaryDate = Utils.findRequiredViewAsType(source, R.id.et_guest_anniversary_date, "field 'etAnniversaryDate'", EditText.class);
        target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.et_guest_address1, "field 'etAddress1'", EditText.class);
        target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.et_guest_address2, "field 'etAddress2'", EditText.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.et_guest_city, "field 'etCity'", EditText.class);
        target.etZipcode = Utils.findRequiredViewAsType(source, R.id.et_guest_zip_code, "field 'etZipcode'", EditText.class);
        target.lsGender = Utils.findRequiredViewAsType(source, R.id.ls_guest_gender, "field 'lsGender'", LabelledSpinner.class);
        target.lsGuestReferral = Utils.findRequiredViewAsType(source, R.id.ls_guest_referral, "field 'lsGuestReferral'", LabelledSpinner.class);
        target.lsCountry = Utils.findRequiredViewAsType(source, R.id.ls_guest_country, "field 'lsCountry'", LabelledSpinner.class);
        target.lsState = Utils.findRequiredViewAsType(source, R.id.ls_guest_state, "field 'lsState'", LabelledSpinner.class);
        // Both switches must be androidx SwitchCompat; a framework Switch would fail the type
        // check because it does not extend SwitchCompat.
        target.swOptInToLoyaltyProgram = Utils.findRequiredViewAsType(source, R.id.sw_guest_opt_in_for_loyalty_program, "field 'swOptInToLoyaltyProgram'", SwitchCompat.class);
        target.swLockGuestCustomData = Utils.findRequiredViewAsType(source, R.id.sw_lock_guest_edit_custom_data, "field 'swLockGuestCustomData'", SwitchCompat.class);
        // Four opt-in check boxes follow, one for each of marketing SMS, marketing email,
        // transactional SMS and transactional email. Below them come a status TextView and a
        // request TextView for each of the same four, in the same order.
        target.cbOptInMarketingSms = Utils.findRequiredViewAsType(source, R.id.cb_opt_in_marketing_sms, "field 'cbOptInMarketingSms'", CheckBox.class);
        target.cbOptInMarketingEmail = Utils.findRequiredViewAsType(source, R.id.cb_opt_in_marketing_email, "field 'cbOptInMarketingEmail'", CheckBox.class);
        target.cbOptInTransactionalSms = Utils.findRequiredViewAsType(source, R.id.cb_opt_in_transactional_sms, "field 'cbOptInTransactionalSms'", CheckBox.class);
        target.cbOptInTransactionalEmail = Utils.findRequiredViewAsType(source, R.id.cb_opt_in_transactional_email, "field 'cbOptInTransactionalEmail'", CheckBox.class);
        target.tvOptInMarketingSmsStatus = Utils.findRequiredViewAsType(source, R.id.opt_in_marketing_sms_status, "field 'tvOptInMarketingSmsStatus'", TextView.class);
        target.tvOptInMarketingEmailStatus = Utils.findRequiredViewAsType(source, R.id.opt_in_marketing_email_status, "field 'tvOptInMarketingEmailStatus'", TextView.class);
        target.tvOptInTransactionalSmsStatus = Utils.findRequiredViewAsType(source, R.id.opt_in_transactional_sms_status, "field 'tvOptInTransactionalSmsStatus'", TextView.class);
        target.tvOptInTransactionalEmailStatus = Utils.findRequiredViewAsType(source, R.id.opt_in_transactional_email_status, "field 'tvOptInTransactionalEmailStatus'", TextView.class);
        target.tvOptInMarketingSmsRequest = Utils.findRequiredViewAsType(source, R.id.opt_in_marketing_sms_request, "field 'tvOptInMarketingSmsRequest'", TextView.class);
        target.tvOptInMarketingEmailRequest = Utils.findRequiredViewAsType(source, R.id.opt_in_marketing_email_request, "field 'tvOptInMarketingEmailRequest'", TextView.class);
        target.tvOptInTransactionalSmsRequest = Utils.findRequiredViewAsType(source, R.id.opt_in_transactional_sms_request, "field 'tvOptInTransactionalSmsRequest'", TextView.class);
        target.tvOptInTransactionalEmailRequest = Utils.findRequiredViewAsType(source, R.id.opt_in_transactional_email_request, "field 'tvOptInTransactionalEmailRequest'", TextView.class);
        // optInNote and the two note lines are TextViews, and optInNotesExpand is an ImageView.
        target.optInNote = Utils.findRequiredViewAsType(source, R.id.opt_in_note, "field 'optInNote'", TextView.class);
        target.optInNotesExpand = Utils.findRequiredViewAsType(source, R.id.opt_in_notes_expand, "field 'optInNotesExpand'", ImageView.class);
        // This field is cast to RelativeLayout, so the opt_in_notes_extended element must be a
        // RelativeLayout.
        target.optInNotesExtendedLayout = Utils.findRequiredViewAsType(source, R.id.opt_in_notes_extended, "field 'optInNotesExtendedLayout'", RelativeLayout.class);
        target.optInNotesLine1 = Utils.findRequiredViewAsType(source, R.id.opt_in_notes_line1, "field 'optInNotesLine1'", TextView.class);
        target.optInNotesLine2 = Utils.findRequiredViewAsType(source, R.id.opt_in_notes_line2, "field 'optInNotesLine2'", TextView.class);
        // tlFirstName through tlCity bind TextInputLayout wrappers whose ids start with il_guest_,
        // not tl.
        target.tlFirstName = Utils.findRequiredViewAsType(source, R.id.il_guest_first_name, "field 'tlFirstName'", TextInputLayout.class);
        target.tlMiddleName = Utils.findRequiredViewAsType(source, R.id.il_guest_middle_name, "field 'tlMiddleName'", TextInputLayout.class);
        target.tlLastName = Utils.findRequiredViewAsType(source, R.id.il_guest_last_name, "field 'tlLastName'", TextInputLayout.class);
        target.tlEmail = Utils.findRequiredViewAsType(source, R.id.il_guest_email, "field 'tlEmail'", TextInputLayout.class);
        target.tlBirthDate = Utils.findRequiredViewAsType(source, R.id.il_guest_birth_date, "field 'tlBirthDate'", TextInputLayout.class);
        target.tlAddress1 = Utils.findRequiredViewAsType(source, R.id.il_guest_address1, "field 'tlAddress1'", TextInputLayout.class);
        target.tlPrimaryEmployee = Utils.findRequiredViewAsType(source, R.id.il_guest_primary_employee, "field 'tlPrimaryEmployee'", TextInputLayout.class);
        target.tlCity = Utils.findRequiredViewAsType(source, R.id.il_guest_city, "field 'tlCity'", TextInputLayout.class);
        // AutoCompleteTextView extends EditText, but this cast needs the layout to declare
        // AutoCompleteTextView or a subclass; a plain EditText fails.
        target.autoTvPrimaryEmp = Utils.findRequiredViewAsType(source, R.id.auto_et_guest_primary_employee, "field 'autoTvPrimaryEmp'", AutoCompleteTextView.class);
        // profilePicture is bound from guestProfilePicture and must be a CircleImageView from the
        // hdodenhof library; a plain ImageView would fail the check.
        target.profilePicture = Utils.findRequiredViewAsType(source, R.id.guestProfilePicture, "field 'profilePicture'", CircleImageView.class);
        // Last lookup: once it succeeds, every field that unbind clears has been set.
        target.virtualGuestMsg = Utils.findRequiredViewAsType(source, R.id.virtual_guest_msg, "field 'virtualGuestMsg'", CustomTextView.class);
    }

    /**
     * Drops every view reference, so the fragment no longer holds views from the discarded tree.
     */
    @Override
    public void unbind() {
        // Copied to a local so that this.target can be cleared first while the fields are still
        // reached through the copy.
        GuestDetailsFragment target = this.target;
        // A second unbind finds target null and throws IllegalStateException instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target also drops this binding's own reference to the fragment.
        this.target = null;

        // Fields are nulled in the order they were bound. Each field set in the constructor needs
        // a matching line here, or that view stays referenced after unbind.
        target.progressBarGuest = null;
        target.fullGuestRl = null;
        target.etFirstName = null;
        target.etMiddleName = null;
        target.etLastName = null;
        target.phMobilePhone = null;
        target.phWorkPhone = null;
        target.phHomePhone = null;
        target.ilGuestAnniversaryDate = null;
        target.ilGuestAddress2 = null;
        target.ilGuestZipCode = null;
        target.lsGuestNationality = null;
        target.etEmail = null;
        target.etBirthday = null;
        target.etAnniversaryDate = null;
        target.etAddress1 = null;
        target.etAddress2 = null;
        target.etCity = null;
        target.etZipcode = null;
        target.lsGender = null;
        target.lsGuestReferral = null;
        target.lsCountry = null;
        target.lsState = null;
        target.swOptInToLoyaltyProgram = null;
        target.swLockGuestCustomData = null;
        target.cbOptInMarketingSms = null;
        target.cbOptInMarketingEmail = null;
        target.cbOptInTransactionalSms = null;
        target.cbOptInTransactionalEmail = null;
        target.tvOptInMarketingSmsStatus = null;
        target.tvOptInMarketingEmailStatus = null;
        target.tvOptInTransactionalSmsStatus = null;
        target.tvOptInTransactionalEmailStatus = null;
        target.tvOptInMarketingSmsRequest = null;
        target.tvOptInMarketingEmailRequest = null;
        target.tvOptInTransactionalSmsRequest = null;
        target.tvOptInTransactionalEmailRequest = null;
        target.optInNote = null;
        target.optInNotesExpand = null;
        target.optInNotesExtendedLayout = null;
        target.optInNotesLine1 = null;
        target.optInNotesLine2 = null;
        target.tlFirstName = null;
        target.tlMiddleName = null;
        target.tlLastName = null;
        target.tlEmail = null;
        target.tlBirthDate = null;
        target.tlAddress1 = null;
        target.tlPrimaryEmployee = null;
        target.tlCity = null;
        target.autoTvPrimaryEmp = null;
        target.profilePicture = null;
        target.virtualGuestMsg = null;
    }
}
