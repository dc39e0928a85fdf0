/*
 * Builds a new gift card from a form and puts it on the invoice. When the view is created, the
 * seller spinner is filled from any staff list already handed in, and the gift card types are
 * fetched from the server for the type spinner. Add first checks the code, type, price and value
 * on the device, then asks the server whether the code is still free. Only a positive answer
 * builds the card, appends it to selectedItems and asks AddMoreActivity to save. setRecipient and
 * setRecipients may arrive before or after the view exists, so every view access is guarded by a
 * null check.
 */
package com.cytevik.mpos.screens.upsell.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GetGiftTypesResponseModel;
import com.cytevik.mpos.model.GiftCardType;
import com.cytevik.mpos.model.v2invoices.GiftCard;
import com.cytevik.mpos.model.v2invoices.GiftCardInvoiceItem;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.InvoiceAppliedDiscounts;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.screens.upsell.AddMoreActivity;
import com.cytevik.mpos.screens.upsell.adapter.GiftCardTypeListAdapter;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import checkout.CheckoutUpdateResponse;
import checkout.GiftCardResponse;
import invoice.ui.ServiceOptionSpinnerAdapter;
import resources2.Localizer;
import wizard.HostView;

/**
 * The Gift card tab of AddMoreActivity: a form for a new gift card (code, type, seller, price,
 * value, expiry, recipient). Add checks that the code is still free, puts the card on the invoice
 * and saves it.
 */
public class AddGiftcardFragment extends Fragment implements View.OnClickListener {

    /**
     * Views bound by ButterKnife in onCreateView. They are null before that and again after
     * onDestroyView unbinds them, which is why the public setters test them for null.
     */
    EditText etExpDate;
    Spinner spSoldby;
    Spinner spOccasion;
    EditText etCardNo;
    EditText etPrice;
    EditText etValue;
    SwitchCompat swOneTimeUse;
    SwitchCompat swSendEmailToRecipient;
    EditText etNotes;
    EditText etReciepient;
    EditText etValidityDays;
    TextInputLayout tlExpiryDate;
    TextInputLayout tlReciepient;
    Button btn_add_giftcard;

    /**
     * Same pattern addGiftCard passes to DateUtils.reformatDate when reading etExpDate. Locale.US
     * keeps the digits ASCII whatever the device locale.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /** The staff members the Sold by spinner lists, and the one picked. */
    List<ServiceStaffDetail> serviceStaffDetails = new ArrayList<>();
    /**
     * Null until a spinner selection sets it. addGiftCard passes it to employeeOf, which turns
     * null into a line with no employee.
     */
    ServiceStaffDetail selectedServiceStaffDetail;
    /** The gift card types the Occasion spinner lists, and the one picked. */
    List<GiftCardType> namedItems = new ArrayList<>();
    /**
     * checkCodeAndAdd stops while this is null, because addGiftCard reads its id as the gift type.
     */
    GiftCardType selectedNamedItem;

    /**
     * Replaced as a whole by loadGiftCards and appended to by addGiftCard. It is final, so the
     * list the host gets from getSelectedItems stays the same object across reloads.
     */
    private final List<InvoiceAppliedDiscounts> selectedItems = new ArrayList<>();
    /**
     * Kept apart from etReciepient's text so it survives a destroyed view. setUpdateResponse
     * clears it together with the form.
     */
    private Guest recipient;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_giftcard, container, false);
        // Binding must come before the listener and adapter setup below, which dereference the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        spSoldby.setOnItemSelectedListener(new OccasionItemSelectedListener(this));
        spOccasion.setOnItemSelectedListener(new SoldByItemSelectedListener(this));
        // Shows a staff list that setRecipients delivered before the view existed.
        showStaff();
        loadGiftTypes();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Hands out the live list, not a copy, so the host sees a line addGiftCard has just appended.
     */
    public List<InvoiceAppliedDiscounts> getSelectedItems() {
        return selectedItems;
    }

    /**
     * The invoice's gift cards; may come before the view exists.
     */
    public void loadGiftCards(List<InvoiceAppliedDiscounts> giftCards) {
        // Clearing first makes a reload replace the lines rather than add to them. A null argument
        // leaves the list empty.
        selectedItems.clear();
        if (giftCards != null) {
            selectedItems.addAll(giftCards);
        }
    }

    /** The staff members who may sell the card. */
    public void setRecipients(List<ServiceStaffDetail> staff) {
        // Stored even without a view. showStaff does nothing until spSoldby is bound, and
        // onCreateView calls it again.
        serviceStaffDetails = staff;
        showStaff();
    }

    /** The guest picked in guest search receives the card. */
    public void setRecipient(Guest guest) {
        recipient = guest;
        // The guest is kept even when the view is gone, so addGiftCard still sends it; only
        // showing the name needs the view.
        if (etReciepient != null && guest != null) {
            etReciepient.setText(AppUtils.joinNameParts(guest.getFirstName(), guest.getLastName()));
        }
    }

    /** Once the invoice is updated, the form is cleared for the next card. */
    public void setUpdateResponse(CheckoutUpdateResponse response) {
        // Only an explicit TRUE clears the form, so a null flag or a failed update keeps the typed
        // values for a retry. etCardNo is checked because the views are bound and unbound
        // together. The switches and spinners are not reset, so the next card starts with the same
        // type, seller and options.
        if (response != null && Boolean.TRUE.equals(response.getIsUpdated()) && etCardNo != null) {
            etCardNo.setText("");
            etPrice.setText("");
            etValue.setText("");
            etNotes.setText("");
            etExpDate.setText("");
            etValidityDays.setText("");
            etReciepient.setText("");
            recipient = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_giftcard_expiry_date:
            case R.id.il_giftcard_expiry_date:
                // The picker opens on today and setMinDate blocks earlier days, so the expiry
                // cannot be in the past. The chosen date goes to ExpiryDateSetListener.
                Calendar now = DateUtils.getNowCalendar();
                DatePickerDialog dialog = new DatePickerDialog(getContext(), new ExpiryDateSetListener(this),
                        now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMinDate(now.getTimeInMillis());
                dialog.show();
                break;
            // The host activity must implement HostView, or this cast throws ClassCastException.
            case R.id.et_giftcard_recipient:
            case R.id.il_giftcard_recipient:
                ((HostView) getActivity()).openGuestSearch();
                break;
            case R.id.btn_add_giftcard:
                checkCodeAndAdd();
                break;
        }
    }

    private void checkCodeAndAdd() {
        // Validation runs before any network call. An empty code, no chosen type, or a price or
        // value that is not a number shows one message and stops. For example, a price of "12.5"
        // passes, while "" or "12,5" makes parseAmount return null and blocks the add.
        final String code = etCardNo.getText().toString().trim();
        if (TextUtils.isEmpty(code) || selectedNamedItem == null || parseAmount(etPrice) == null
                || parseAmount(etValue) == null) {
            AddProductFragment.showMessage(AddGiftcardFragment.this, Localizer.getInstance().getString(R.string.please_enter_valid_values));
            return;
        }
        final HostView host = (HostView) getActivity();
        // Progress is switched off again on each of the three callback paths.
        host.showProgress(true);
        // The code is checked on the server first, so a card is added only when availability is
        // exactly TRUE. False or null shows the already-sold message.
        ApiClient2.getService().checkGiftCardAvailability(AddProductFragment.token(), code)
                .enqueue(new BaseCallback<GiftCardResponse>(getContext()) {
                    @Override
                    protected void onSuccess(GiftCardResponse response) {
                        host.showProgress(false);
                        if (Boolean.TRUE.equals(response.getGiftCardAvailable())) {
                            addGiftCard(code);
                        } else {
                            AddProductFragment.showMessage(AddGiftcardFragment.this, Localizer.getInstance().getString(R.string.gift_card_already_sold));
                        }
                    }

                    @Override
                    protected void onError(Throwable throwable) {
                        host.showProgress(false);
                        AddProductFragment.showMessage(AddGiftcardFragment.this, Localizer.getInstance().getString(R.string.something_went_wrong));
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        host.showProgress(false);
                        AddProductFragment.showMessage(AddGiftcardFragment.this, error.getMessage());
                    }
                });
    }

    /**
     * Runs from the availability callback, so it reads the form as it stands when the server's
     * answer arrives.
     */
    private void addGiftCard(String code) {
        GiftCard giftCard = new GiftCard();
        giftCard.setCode(code);
        giftCard.setGiftTypeId(selectedNamedItem.getId());
        giftCard.setPurchasePrice(parseAmount(etPrice));
        giftCard.setValue(parseAmount(etValue));
        giftCard.setOneTimeUse(swOneTimeUse.isChecked());
        giftCard.setSendEmailToRecipient(swSendEmailToRecipient.isChecked());
        giftCard.setNotes(etNotes.getText().toString());
        giftCard.setRecipient(recipient);
        // The expiry is optional. When set, its dd-MM-yyyy text is converted to the
        // yyyy-MM-dd'T'HH:mm:ss form the card carries.
        if (!TextUtils.isEmpty(etExpDate.getText())) {
            giftCard.setExpiryDate(DateUtils.reformatDate(etExpDate.getText().toString(), "dd-MM-yyyy",
                    "yyyy-MM-dd'T'HH:mm:ss"));
        }
        // Validity days is optional too. Text that is not an integer, such as "1.5", stops here
        // with a message after the server check, and nothing is added.
        if (!TextUtils.isEmpty(etValidityDays.getText())) {
            try {
                giftCard.setValidityDays(Integer.parseInt(etValidityDays.getText().toString()));
            } catch (NumberFormatException e) {
                AddProductFragment.showMessage(AddGiftcardFragment.this, Localizer.getInstance().getString(R.string.please_enter_valid_values));
                return;
            }
        }
        // The card is wrapped twice: GiftCardInvoiceItem carries the card and the seller, and
        // InvoiceAppliedDiscounts is the entry type selectedItems holds.
        GiftCardInvoiceItem line = new GiftCardInvoiceItem();
        line.setGiftCard(giftCard);
        line.setEmployee(AddProductFragment.employeeOf(selectedServiceStaffDetail));
        InvoiceAppliedDiscounts item = new InvoiceAppliedDiscounts();
        item.setAppointmentGiftCard(line);
        // Appended, never merged, because each card has its own code. The host's saveInvoice then
        // sends the list, and setUpdateResponse clears the form afterwards.
        selectedItems.add(item);
        ((AddMoreActivity) getActivity()).saveInvoice();
    }

    private void loadGiftTypes() {
        ApiClient2.getService().getGiftTypes(AddProductFragment.token())
                .enqueue(new BaseCallback<GetGiftTypesResponseModel>(getContext()) {
                    @Override
                    protected void onSuccess(GetGiftTypesResponseModel response) {
                        // The answer may arrive after onDestroyView, and a null spOccasion means
                        // the view is gone, so it is dropped. A null type list keeps the previous
                        // types.
                        if (spOccasion == null || response.getGiftCardTypes() == null) {
                            return;
                        }
                        namedItems = response.getGiftCardTypes();
                        // The adapter gets its own copy of the list as it stands now.
                        spOccasion.setAdapter(new GiftCardTypeListAdapter(getContext(), R.layout.list_item_spinner,
                                new ArrayList<>(namedItems), getResources()));
                    }

                    @Override
                    protected void onError(Throwable throwable) {
                        // This load shows no progress indicator, so the error paths only show a
                        // message.
                        AddProductFragment.showMessage(AddGiftcardFragment.this, Localizer.getInstance().getString(R.string.something_went_wrong));
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        AddProductFragment.showMessage(AddGiftcardFragment.this, error.getMessage());
                    }
                });
    }

    private void showStaff() {
        // Called from both onCreateView and setRecipients; whichever runs when both the spinner
        // and the list are present fills the spinner.
        if (spSoldby != null && serviceStaffDetails != null) {
            spSoldby.setAdapter(new ServiceOptionSpinnerAdapter(getContext(), R.layout.list_item_spinner,
                    new ArrayList<>(serviceStaffDetails)));
        }
    }

    /** The field's amount, or null when it holds no number. */
    private static Double parseAmount(EditText field) {
        // Accepts anything Double.parseDouble does, including negatives and forms like "1e2"
        // (100.0). An empty field throws NumberFormatException and so gives null.
        try {
            return Double.parseDouble(field.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
