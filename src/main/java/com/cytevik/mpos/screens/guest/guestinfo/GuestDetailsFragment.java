/*
 * Shows, creates and updates one guest's personal details. onCreateView reads the guest id and
 * virtual-guest flag from the arguments and builds a GuestServiceImpl that answers through this
 * fragment's GuestView methods. When an id is given it also asks for the guest. A loaded guest
 * comes back in onGuestLoaded. onSaveClicked checks the first name, builds the guest from the form
 * and either creates it or updates it. The server's answer comes back in setGuest or
 * onProfileSaved, and errors come back in showMessage. The fields guest and guestId are shared by
 * all these steps, and the form methods need onCreateView to have run first.
 */
package com.cytevik.mpos.screens.guest.guestinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.EmployeesResponse;
import com.cytevik.mpos.model.IdNamePair;
import com.cytevik.mpos.model.NamedItem;
import com.cytevik.mpos.model.ValidationResponse;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.NamedCode;
import com.cytevik.mpos.model.v2invoices.OrgReferral;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.ui.custom.LabelledSpinner;
import com.cytevik.mpos.ui.custom.intlphoneinput.IntlPhoneInput;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.CountryList;

import java.util.ArrayList;
import java.util.List;

import app.guest.GuestServiceImpl;
import app.guest.GuestView;
import app.session.AppSession;
import customer.Guest;
import customer.PersonalInfo;
import customer.PhoneNumber;
import de.hdodenhof.circleimageview.CircleImageView;
import resources2.Localizer;

/**
 * The guest's personal details: the Profile tab of the guest profile, and the guest step of the
 * registration and form screens. Without a guest id it creates the guest on save; with one it
 * loads the guest and saves changes to it. The host hears of each step through GuestFormListener.
 */
public class GuestDetailsFragment extends Fragment implements GuestView, IntlPhoneInput.PhoneClickListener {

    /**
     * Lets the host react to saving. setSaving(true) is sent before a save request, and
     * setSaving(false) follows a success or a message. showSaveMessage carries the text and
     * whether it was a success, updateGuest follows a load, and onSaveSuccess follows a saved
     * guest.
     */
    public interface GuestFormListener {
        void setSaving(boolean isSaving);

        void showSaveMessage(boolean isSuccess, String message);

        void updateGuest(Guest guest);

        void onSaveSuccess(Guest guest);
    }

    ProgressBar progressBarGuest;
    LinearLayout fullGuestRl;
    EditText etFirstName;
    EditText etMiddleName;
    EditText etLastName;
    IntlPhoneInput phMobilePhone;
    IntlPhoneInput phWorkPhone;
    IntlPhoneInput phHomePhone;
    TextInputLayout ilGuestAnniversaryDate;
    TextInputLayout ilGuestAddress2;
    TextInputLayout ilGuestZipCode;
    LabelledSpinner lsGuestNationality;
    EditText etEmail;
    EditText etBirthday;
    EditText etAnniversaryDate;
    EditText etAddress1;
    EditText etAddress2;
    EditText etCity;
    EditText etZipcode;
    LabelledSpinner lsGender;
    LabelledSpinner lsGuestReferral;
    LabelledSpinner lsCountry;
    LabelledSpinner lsState;
    SwitchCompat swOptInToLoyaltyProgram;
    SwitchCompat swLockGuestCustomData;
    CheckBox cbOptInMarketingSms;
    CheckBox cbOptInMarketingEmail;
    CheckBox cbOptInTransactionalSms;
    CheckBox cbOptInTransactionalEmail;
    TextView tvOptInMarketingSmsStatus;
    TextView tvOptInMarketingEmailStatus;
    TextView tvOptInTransactionalSmsStatus;
    TextView tvOptInTransactionalEmailStatus;
    TextView tvOptInMarketingSmsRequest;
    TextView tvOptInMarketingEmailRequest;
    TextView tvOptInTransactionalSmsRequest;
    TextView tvOptInTransactionalEmailRequest;
    TextView optInNote;
    ImageView optInNotesExpand;
    RelativeLayout optInNotesExtendedLayout;
    TextView optInNotesLine1;
    TextView optInNotesLine2;
    TextInputLayout tlFirstName;
    TextInputLayout tlMiddleName;
    TextInputLayout tlLastName;
    TextInputLayout tlEmail;
    TextInputLayout tlBirthDate;
    TextInputLayout tlAddress1;
    TextInputLayout tlPrimaryEmployee;
    TextInputLayout tlCity;
    AutoCompleteTextView autoTvPrimaryEmp;
    CircleImageView profilePicture;
    CustomTextView virtualGuestMsg;

    /**
     * Optional: every call to it is guarded against null, so without a listener saving still works
     * but the host is told nothing.
     */
    private GuestFormListener formListener;
    private GuestServiceImpl guestService;
    private final GuestInfoDialogs dialogs = new GuestInfoDialogs();
    private Unbinder unbinder;
    /**
     * The last guest loaded or saved. buildGuestDetails writes the typed values into this same
     * object rather than into a copy.
     */
    private Guest guest;
    /**
     * Null means the guest does not exist yet, so a save creates it. A save answer or showGuestId
     * sets it, and later saves then update instead of creating again.
     */
    private String guestId;

    /**
     * Only the guest id is put in the arguments; the virtual-guest flag read in onCreateView stays
     * false unless the caller adds it too.
     */
    public static GuestDetailsFragment newInstance(String guestId) {
        GuestDetailsFragment fragment = new GuestDetailsFragment();
        Bundle args = new Bundle();
        args.putString("guestId", guestId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFormListener(GuestFormListener formListener) {
        this.formListener = formListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The service is given this fragment as its view, so every result arrives through the
        // GuestView callbacks below.
        guestService = new GuestServiceImpl(this);
        Bundle args = getArguments();
        guestId = args != null ? args.getString("guestId") : null;
        boolean isVirtualGuest = args != null && args.getBoolean("isVirtualGuest", false);
        virtualGuestMsg.setVisibility(isVirtualGuest ? View.VISIBLE : View.GONE);
        // The consent handlers are set on the phone fields and marketing check boxes before any
        // guest is loaded into them.
        dialogs.setupConsentListeners(this, getResources(), getActivity(), phMobilePhone, phHomePhone, phWorkPhone,
                cbOptInMarketingEmail, cbOptInMarketingSms);
        // Only an existing guest is loaded; the answer arrives in onGuestLoaded, which fills the
        // form.
        if (guestId != null) {
            guestService.findGuest(getContext(), guestId, false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * In guest mode the guest may not change the primary employee.
     */
    public void setPrimaryEmployeeLocked(boolean locked) {
        autoTvPrimaryEmp.setEnabled(!locked);
    }

    public void bindGuestDetails() {
        // Nothing to show until a guest with personal info has been loaded or saved.
        if (guest == null || guest.getPersonalInfo() == null) {
            return;
        }
        dialogs.setContactFields(etFirstName, etMiddleName, etLastName, guest);
        dialogs.populateGuestFields(guest, phMobilePhone.getNumberView(), phMobilePhone.getCountrySpinner(),
                phHomePhone.getNumberView(), phHomePhone.getCountrySpinner(),
                phWorkPhone.getNumberView(), phWorkPhone.getCountrySpinner(), etEmail);
        etBirthday.setText(guest.getPersonalInfo().getDateOfBirth());
        etAnniversaryDate.setText(guest.getPersonalInfo().getAnniversaryDate());
        // The address fields are filled only when the guest has address info; otherwise they keep
        // whatever they already show.
        if (guest.getAddressInfo() != null) {
            dialogs.setNameFields(etAddress1, etAddress2, etCity, etZipcode, guest);
        }
    }

    /**
     * The guest as the form shows it: the loaded guest (or a new one) with the typed names, email,
     * dates, phones and address.
     */
    public Guest buildGuestDetails() {
        // Reuses the loaded guest so that its id and every field the form does not show are sent
        // back unchanged.
        Guest details = guest != null ? guest : new Guest();
        // The session's center id is used only when the guest has none, so an existing guest keeps
        // its own center.
        if (details.getCenterId() == null) {
            details.setCenterId(AppSession.getInstance().getCenterId());
        }
        PersonalInfo info = details.getPersonalInfo() != null ? details.getPersonalInfo() : new PersonalInfo();
        info.setFirstName(etFirstName.getText().toString().trim());
        info.setMiddleName(etMiddleName.getText().toString().trim());
        info.setLastName(etLastName.getText().toString().trim());
        info.setEmail(etEmail.getText().toString().trim());
        // Dates are not trimmed, but an empty one becomes null; for example, an empty birthday
        // field sends a null date of birth rather than "".
        info.setDateOfBirth(emptyToNull(etBirthday.getText().toString()));
        info.setAnniversaryDate(emptyToNull(etAnniversaryDate.getText().toString()));
        info.setMobilePhone(phoneOf(phMobilePhone));
        info.setHomePhone(phoneOf(phHomePhone));
        info.setWorkPhone(phoneOf(phWorkPhone));
        details.setPersonalInfo(info);
        // Typed address values are sent only for a guest that already has address info; they are
        // not trimmed, and empty ones are kept as "".
        if (details.getAddressInfo() != null) {
            details.getAddressInfo().setAddress1(etAddress1.getText().toString());
            details.getAddressInfo().setAddress2(etAddress2.getText().toString());
            details.getAddressInfo().setCity(etCity.getText().toString());
            details.getAddressInfo().setZipCode(etZipcode.getText().toString());
        }
        return details;
    }

    /**
     * A guest needs a first name; without one the field shows the error and nothing is sent.
     */
    public void onSaveClicked() {
        // The check uses the trimmed text, so a first name of only spaces counts as missing.
        if (TextUtils.isEmpty(etFirstName.getText().toString().trim())) {
            String message = Localizer.getInstance().getString(R.string.please_fill_mandatory_fields);
            tlFirstName.setError(message);
            if (formListener != null) {
                formListener.showSaveMessage(false, message);
            }
            return;
        }
        // Clears an error left by an earlier failed attempt.
        tlFirstName.setError(null);
        if (formListener != null) {
            formListener.setSaving(true);
        }
        Guest details = buildGuestDetails();
        // No guest id means a new guest is being created; with an id, the existing guest is
        // updated.
        if (guestId == null) {
            guestService.loadGuestWithPreferences(getContext(), details);
        } else {
            guestService.loadGuest(getContext(), guestId, details);
        }
    }

    /**
     * The picture picked for the guest shows at once and is uploaded for the guest.
     */
    public void handlePictureResult(Intent data) {
        if (data == null || data.getData() == null) {
            return;
        }
        Uri picture = data.getData();
        profilePicture.setImageURI(picture);
        // The upload uses the current guest id and the picture URI's path.
        guestService.uploadProfileImage(getContext(), picture.getPath(), guestId);
    }

    @Override
    public void onPhoneClicked(IntlPhoneInput phoneInput) {
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (progressBarGuest != null) {
            progressBarGuest.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Every message is treated as a failed save: the host leaves the saving state and gets the
     * text. A toast appears only while attached and when there is text.
     */
    @Override
    public void showMessage(String message) {
        if (formListener != null) {
            formListener.setSaving(false);
            formListener.showSaveMessage(false, message);
        }
        if (getContext() != null && message != null) {
            AppUtils.showErrorToast(getContext(), message);
        }
    }

    /**
     * The answer to a save: the guest as the server now has it.
     */
    @Override
    public void setGuest(Guest guest, boolean shouldRefreshActionList) {
        // A null answer is ignored.
        if (guest == null) {
            return;
        }
        this.guest = guest;
        // Keeping the new id makes the next save an update of this guest instead of a second
        // create.
        guestId = guest.getId();
        bindGuestDetails();
        if (formListener != null) {
            formListener.setSaving(false);
            formListener.showSaveMessage(true, Localizer.getInstance().getString(R.string.saved_successfully));
            formListener.onSaveSuccess(guest);
        }
    }

    @Override
    public void onGuestLoaded(Guest guest) {
        // Unlike setGuest, a load leaves guestId and the saving state unchanged and sends the host
        // updateGuest, not a save message.
        this.guest = guest;
        bindGuestDetails();
        if (formListener != null) {
            formListener.updateGuest(guest);
        }
    }

    @Override
    public void showGuestId(String guestId) {
        this.guestId = guestId;
    }

    @Override
    public void onProfileSaved(Guest guest, ValidationResponse response) {
        // The validation response is not used; a saved profile is handled exactly like a setGuest
        // answer.
        setGuest(guest, false);
    }

    /**
     * This callback and the other empty ones below leave the form unchanged.
     */
    @Override
    public void showTypes(ArrayList<NamedItem> savedTypes) {
    }

    @Override
    public void showError(String errorMessage, TextView errorTextView) {
        // The service chooses which TextView shows the error, so it must pass one that is not
        // null.
        errorTextView.setText(errorMessage);
    }

    @Override
    public void showSuccess(TextView errorTextView) {
        errorTextView.setText(null);
    }

    @Override
    public void showCategories(ArrayList<OrgReferral> categoriesList) {
    }

    @Override
    public void showOptions(ArrayList<Country> countries) {
    }

    @Override
    public void showServices(ArrayList<NamedCode> data) {
    }

    @Override
    public void showDetails(EmployeesResponse details) {
    }

    @Override
    public void showList(List<IdNamePair> memberships) {
    }

    /**
     * Both null and "" become null; whitespace is kept, so " " stays " ".
     */
    private static String emptyToNull(String text) {
        return TextUtils.isEmpty(text) ? null : text;
    }

    /**
     * No number gives no phone.
     */
    private static PhoneNumber phoneOf(IntlPhoneInput input) {
        // A number of only spaces counts as empty, so that phone is sent as null.
        String number = input.getNumberView().getText().toString().trim();
        if (number.isEmpty()) {
            return null;
        }
        PhoneNumber phone = new PhoneNumber();
        phone.setNumber(number);
        // The country comes from the spinner's selected position in CountryList; when that gives
        // no country, the phone is sent without a country code.
        Country country = CountryList.getCountryAt(input.getCountrySpinner().getSelectedItemPosition());
        if (country != null) {
            phone.setCountryCode(country.getId());
        }
        return phone;
    }
}
