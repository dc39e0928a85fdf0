/*
 * Shows one row per `BillingDetail` in a RecyclerView, collecting the billing address entered in
 * them into one shared `CustomerInfo`. A text row writes its field into `address` on every
 * keystroke, through a `TextWatcher` and `updateAddressField`. Country and state rows show a
 * country spinner that sets the country code. For countries listed in the config, the country
 * spinner also shows a state spinner and asks `BookingRepository.loadServices` for that country's
 * states, which come back through `onServices`. `validatedAddress` is meant to be called
 * afterwards; it checks the required text fields against what has been collected.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.BillingDetail;
import com.cytevik.mpos.model.BillingDetailsConfig;
import com.cytevik.mpos.model.CustomerInfo;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.NamedCode;
import com.cytevik.mpos.ui.custom.LabelledSpinner;

import app.adapter.StringSpinnerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AvsDialogAdapter extends RecyclerView.Adapter<AvsDialogAdapter.SearchViewHolder>
        implements BookingRepository.TherapistsCallback, BookingRepository.ServicesCallback {

    private final Context context;
    private final List<BillingDetail> fields;
    private final RelativeLayout stateSection;
    private BillingDetailsConfig requiredFieldMap;
    private ArrayList<NamedCode> states;
    /**
     * Backing list of the state spinner adapter; it is always refilled in place (clear, then add),
     * so an adapter built on it sees later updates after `notifyDataSetChanged`.
     */
    private ArrayList<String> stateNames = new ArrayList<>();
    private StringSpinnerAdapter stateSpinnerAdapter;
    /**
     * Single address shared by all rows; the text watchers and spinner listeners write into it,
     * and `validatedAddress` returns this same instance.
     */
    CustomerInfo address = new CustomerInfo();

    private ArrayList<Country> countries;
    /**
     * Used to preselect the country spinner; `onServices` overwrites it with the id it is given.
     */
    private int selectedCountryId;

    public AvsDialogAdapter(Context context, List<BillingDetail> fields, BillingDetailsConfig requiredFieldMap,
                            ArrayList<Country> countries, ArrayList<NamedCode> states, int selectedCountryId,
                            RelativeLayout stateSection) {
        this.context = context;
        this.fields = fields;
        this.countries = countries;
        this.states = states;
        this.selectedCountryId = selectedCountryId;
        this.requiredFieldMap = requiredFieldMap;
        this.stateSection = stateSection;
    }

    /**
     * Linear search by id; returns -1 when no country in the list has `selectedCountryId`, and
     * that -1 goes straight to the spinner's `setSelection`.
     */
    private int indexOfSelectedCountry() {
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getId() == selectedCountryId) {
                return i;
            }
        }
        return -1;
    }

    private void setStateSectionVisible(boolean visible) {
        stateSection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the row's whole current text into the matching `address` property. The name is
     * lowercased first, so "FirstName" and "firstname" both reach `setFirstName`. Names with no
     * case here, such as "CountryCode" or "State", are ignored, because those values come from the
     * spinners.
     */
    private void updateAddressField(String objectName, final SearchViewHolder holder) {

        switch (objectName.toLowerCase()) {
            case "name":
                address.setName(holder.etAvsFieldValue.getText().toString());
                break;
            case "firstname":
                address.setFirstName(holder.etAvsFieldValue.getText().toString());
                break;
            case "lastname":
                address.setLastName(holder.etAvsFieldValue.getText().toString());
                break;
            case "email":
                address.setEmail(holder.etAvsFieldValue.getText().toString());
                break;
            case "phone":
                address.setPhone(holder.etAvsFieldValue.getText().toString());
                break;
            case "address1":
                address.setAddress1(holder.etAvsFieldValue.getText().toString());
                break;
            case "city":
                address.setCity(holder.etAvsFieldValue.getText().toString());
                break;
            case "housenumberorname":
                address.setHouseNumberOrName(holder.etAvsFieldValue.getText().toString());
                break;
            case "zipcode":
                address.setZipcode(holder.etAvsFieldValue.getText().toString());
                break;
        }
    }

    /**
     * Receives the states loaded for a country. It replaces `states`, rebuilds `stateNames` in the
     * same order so spinner positions match `states` indices, and refreshes the current state
     * spinner adapter if one exists yet.
     */
    @Override
    public void onServices(ArrayList<NamedCode> list, int num) {
        states = list;
        selectedCountryId = num;
        stateNames.clear();
        for (int i = 0; i < states.size(); i++) {
            stateNames.add(states.get(i).getName());
        }
        if (stateSpinnerAdapter != null) {
            stateSpinnerAdapter.notifyDataSetChanged();
        }
        // Hides `stateSection`, the layout passed in by the caller, whatever the list contains.
        setStateSectionVisible(false);
    }

    @Override
    public void onTherapists(ArrayList<Country> list) {

    }

    @Override
    public int getItemCount() {
        // With a null field list the adapter shows no rows.
        return fields != null ? fields.size() : 0;
    }

    // Returns the entered address, or null when a required field is still empty.
    public CustomerInfo validatedAddress() {
        // Checks each field only against the value stored in `address`, so a required text field
        // that was never typed into is still null and fails `TextUtils.isEmpty`. "CountryCode" and
        // "State" match no case, so they are never checked here. For example, with FirstName
        // required and only Email typed, the loop stops at the first field and the method returns
        // null.
        boolean isValid = true;
        for (BillingDetail billingDetail : fields) {
            switch (billingDetail.getDetailObjectName().toLowerCase()) {
                case "name":
                    // Each ternary can only turn `isValid` to false and never back to true, so a
                    // single failing field decides the result.
                    isValid = (billingDetail.isRequired() && TextUtils.isEmpty(address.getName())) ? false : isValid;
                    break;
                case "firstname":
                    isValid = (billingDetail.isRequired() && TextUtils.isEmpty(address.getFirstName())) ? false : isValid;
                    break;
                case "lastname":
                    isValid = (billingDetail.isRequired() && TextUtils.isEmpty(address.getLastName())) ? false : isValid;
                    break;
                case "email":
                    isValid = (billingDetail.isRequired() && TextUtils.isEmpty(address.getEmail())) ? false : isValid;
                    break;
                case "phone":
                    isValid = (billingDetail.isRequired() && TextUtils.isEmpty(address.getPhone())) ? false : isValid;
                    break;
                case "address1":
                    isValid = (billingDetail.isRequired() && TextUtils.isEmpty(address.getAddress1())) ? false : isValid;
                    break;
                case "city":
                    isValid = (billingDetail.isRequired() && TextUtils.isEmpty(address.getCity())) ? false : isValid;
                    break;
                case "housenumberorname":
                    isValid = (billingDetail.isRequired() && TextUtils.isEmpty(address.getHouseNumberOrName())) ? false : isValid;
                    break;
                case "zipcode":
                    isValid = (billingDetail.isRequired() && TextUtils.isEmpty(address.getZipcode())) ? false : isValid;
                    break;
            }
            // The loop stops at the first missing required field; later fields are not looked at.
            if (!isValid) {
                break;
            }
        }
        if (isValid) {
            return address;
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {

        // Rows are recycled, so every view's visibility is set here on each bind rather than
        // relying on what the layout starts with.
        final BillingDetail detail = fields.get(position);
        holder.avsFieldLabel.setText(detail.getDetailDisplayName());
        holder.requiredField.setVisibility(detail.isRequired() ? View.VISIBLE : View.GONE);

        // Case-sensitive match, unlike the lowercased names in `updateAddressField`. A "State" row
        // also gets the country spinner: its state choice comes from the second spinner, which
        // only appears once a qualifying country is picked.
        if (detail.getDetailObjectName().equals("CountryCode") || detail.getDetailObjectName().equals("State")) {
            holder.etAvsFieldValue.setVisibility(View.GONE);
            holder.lsAvsFieldValue1.setVisibility(View.VISIBLE);

            ArrayList<String> countryNames = new ArrayList<>();
            for (int i = 0; i < countries.size(); i++) {
                countryNames.add(countries.get(i).getName());
            }

            StringSpinnerAdapter adapter = new StringSpinnerAdapter(context, R.layout.list_item_spinner,
                    countryNames, context.getResources());
            holder.lsAvsFieldValue1.setCustomAdapter(adapter);
            holder.lsAvsFieldValue1.setSelection(indexOfSelectedCountry());

            holder.lsAvsFieldValue1.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
                @Override
                public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView,
                                         int position, long id) {
                    // `countryNames` was built in the order of `countries`, so the spinner
                    // position indexes `countries` directly.
                    address.setCountryCode(countries.get(position).getCode());
                    if (requiredFieldMap.getCountriesToShowStateDropdown().contains(countries.get(position).getId())) {
                        setStateSectionVisible(true);
                        // The loaded states arrive later through `onServices`. The spinner built
                        // just below starts from whatever `states` holds now, and picks up the new
                        // list when `onServices` refills `stateNames` and notifies
                        // `stateSpinnerAdapter`.
                        BookingRepository.getInstance().loadServices(context, AvsDialogAdapter.this, countries.get(position).getId());
                        holder.lsAvsFieldValue2.setVisibility(View.VISIBLE);
                        holder.llStateLabel.setVisibility(View.VISIBLE);
                        stateNames.clear();
                        for (int i = 0; i < states.size(); i++) {
                            stateNames.add(states.get(i).getName());
                        }

                        // A new adapter is made on each qualifying choice; the field keeps only
                        // the latest one, which is the one `onServices` notifies.
                        stateSpinnerAdapter = new StringSpinnerAdapter(context, R.layout.list_item_spinner,
                                stateNames, context.getResources());
                        holder.lsAvsFieldValue2.setCustomAdapter(stateSpinnerAdapter);
                        holder.lsAvsFieldValue2.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
                            @Override
                            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                                // Uses the spinner position as an index into `states`, which works
                                // because `stateNames` is always built from `states` in the same
                                // order.
                                address.setState(states.get(position).getName());

                            }

                            @Override
                            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        holder.lsAvsFieldValue2.setVisibility(View.GONE);
                        holder.llStateLabel.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {

                }
            });

        } else {

            holder.etAvsFieldValue.setVisibility(View.VISIBLE);
            holder.lsAvsFieldValue1.setVisibility(View.GONE);
            holder.lsAvsFieldValue2.setVisibility(View.GONE);
            holder.llStateLabel.setVisibility(View.GONE);

            // A recycled holder still carries the watcher from its previous row. Without this
            // removal, typing would also update that row's address field.
            if (holder.textWatcher != null) {
                holder.etAvsFieldValue.removeTextChangedListener(holder.textWatcher);
            }
            holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads the whole EditText text, not the changed span, so the address always
                    // holds the full current value.
                    updateAddressField(detail.getDetailObjectName(), holder);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.etAvsFieldValue.addTextChangedListener(holder.textWatcher);
        }
    }

    @Override
    public AvsDialogAdapter.SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // `attachToRoot` is false because the RecyclerView adds the row view itself.
        final View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.avs_item_view, viewGroup, false);
        return new AvsDialogAdapter.SearchViewHolder(itemView);
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avs_field_label)
        TextView avsFieldLabel;
        @BindView(R.id.required_field)
        TextView requiredField;
        @BindView(R.id.et_avs_field_value)
        EditText etAvsFieldValue;
        @BindView(R.id.ls_avs_field_value1)
        LabelledSpinner lsAvsFieldValue1;
        @BindView(R.id.ls_avs_field_value2)
        LabelledSpinner lsAvsFieldValue2;
        @BindView(R.id.ll_state_label)
        LinearLayout llStateLabel;
        /**
         * The watcher currently attached to `etAvsFieldValue`, kept so the next bind can remove
         * it.
         */
        TextWatcher textWatcher;

        public SearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
