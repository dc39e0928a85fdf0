// Stand-in of the card SDK's CardInputWidget (the SDK is not served): one row with the card
// number, the expiry (MM/YY) and the CVC; getCard gives the card typed in, or null while a field
// is empty or the expiry can't be read.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

import java.util.Locale;

public class CardInputWidget extends LinearLayout {

    private final EditText numberField;
    private final EditText expiryField;
    private final EditText cvcField;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        numberField = addField(context, "Card number", 2f);
        expiryField = addField(context, "MM/YY", 1f);
        cvcField = addField(context, "CVC", 1f);
    }

    private EditText addField(Context context, String hint, float weight) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    public void setCardNumber(String cardNumber) {
        numberField.setText(cardNumber);
    }

    public void setExpiryDate(int month, int year) {
        expiryField.setText(String.format(Locale.US, "%02d/%02d", month, year % 100));
    }

    public void setCvcCode(String cvcCode) {
        cvcField.setText(cvcCode);
    }

    public Card getCard() {
        String number = numberField.getText().toString().trim();
        String expiry = expiryField.getText().toString().trim();
        String cvc = cvcField.getText().toString().trim();
        String[] parts = expiry.split("/");
        // Only emptiness and the MM/YY shape are checked, so any number, any month or a past year
        // still gives a Card, unlike the SDK widget, which gives null when the card details do not
        // validate.
        if (number.isEmpty() || cvc.isEmpty() || parts.length != 2) {
            return null;
        }
        try {
            int month = Integer.parseInt(parts[0].trim());
            int year = Integer.parseInt(parts[1].trim());
            return new Card(number, month, year < 100 ? 2000 + year : year, cvc);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
