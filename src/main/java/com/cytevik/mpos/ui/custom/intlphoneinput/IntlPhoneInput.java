/*
 * A phone-number entry made of a spinner of country codes and a phone-type text field. The
 * constructor fills the spinner once from CountryList, so a spinner index matches the index in
 * getCountries(). Callers read both views through the getters, and setText sets only the number,
 * not the country.
 */
package com.cytevik.mpos.ui.custom.intlphoneinput;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.util.CountryList;

import java.util.ArrayList;
import java.util.List;

/**
 * A phone number field with its country code: a spinner of CountryList's countries beside the
 * number. A tap on the number is reported to the PhoneClickListener.
 */
public class IntlPhoneInput extends LinearLayout {

    public interface PhoneClickListener {
        void onPhoneClicked(IntlPhoneInput phoneInput);
    }

    private final Spinner countrySpinner;
    private final EditText numberView;

    public IntlPhoneInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        countrySpinner = new Spinner(context);
        List<String> codes = new ArrayList<>();
        // Only each country's code is shown, in CountryList's order; duplicate codes would appear
        // twice.
        for (Country country : CountryList.getCountries()) {
            codes.add(country.getCode());
        }
        countrySpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, codes));
        numberView = new EditText(context);
        numberView.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(countrySpinner);
        // Zero width with weight 1 gives the number field all the width the spinner leaves.
        addView(numberView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * The listener goes on the number field alone, so spinner taps do not reach it. A later call
     * replaces the earlier listener.
     */
    public void setPhoneClickListener(PhoneClickListener listener) {
        numberView.setOnClickListener(v -> listener.onPhoneClicked(this));
    }

    public void setText(String number) {
        numberView.setText(number);
    }

    public EditText getNumberView() {
        return numberView;
    }

    public Spinner getCountrySpinner() {
        return countrySpinner;
    }
}
