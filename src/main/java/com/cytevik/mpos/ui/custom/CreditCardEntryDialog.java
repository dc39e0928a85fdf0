/*
 * A modal form that collects a payment card's holder name, number, expiry, CVV and, when the
 * gateway settings enable AVS, a street line and zip code, then hands a validated Stripe Card to
 * the caller's CreditCardEntryInterface. Two text watchers reformat the number and the expiry
 * while the user types. The constructor only registers placeholder buttons, and show() replaces
 * their click handlers once the buttons exist, so a failed check shows a toast and leaves the
 * dialog open instead of closing it. On success the dialog is dismissed before onCreditCardSave
 * runs.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.stripe.android.model.Card;
import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.application.MposApplication;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.Utilities;

import java.util.Calendar;
import java.util.regex.Pattern;

public class CreditCardEntryDialog extends AlertDialog {
    private CreditCardEntryInterface entryInterface;
    private EditText etCardName, etCardNumber, etExpiryDate, etCvv;
    private EditText etAddressLine1, etZipCode;
    /**
     * A value of 1 adds a Skip button that reports onCreditCardSaveSkipped; any other value shows
     * only Save.
     */
    private int creditCardEntryForAppointment;

    /**
     * Text that already fits this pattern is left alone, for example "", "1234", "1234-" or
     * "1234-56"; anything else, such as "12345", is rebuilt by the watcher below.
     */
    private static final Pattern CODE_PATTERN_CARD_NUMBER = Pattern.compile("([0-9]{0,4})|([0-9]{4}-)+|([0-9]{4}-[0-9]{0,4})+");

    public CreditCardEntryDialog(Context context, CreditCardEntryInterface entryInterface,
                                 int creditCardEntryForAppointment) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.credit_card_entry, null);
        setView(view, 10, 10, 10, 10);
        setTitle(R.string.add_credit_card);
        this.entryInterface = entryInterface;
        this.creditCardEntryForAppointment = creditCardEntryForAppointment;
        etCardName = (EditText) view.findViewById(R.id.et_credit_card_name);
        etCardNumber = (EditText) view.findViewById(R.id.et_credit_card_number);
        etExpiryDate = (EditText) view.findViewById(R.id.et_credit_card_expiry_date);
        etCvv = (EditText) view.findViewById(R.id.et_credit_card_cvv);

        etAddressLine1 = (EditText) view.findViewById(R.id.et_address_line_1);
        etZipCode = (EditText) view.findViewById(R.id.et_address_zip);

        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Typing a fifth digit after "1234" gives "12345", which fails the pattern and
                    // is rewritten as "1234-5".
                    if (s.length() > 0 && !CODE_PATTERN_CARD_NUMBER.matcher(s).matches()) {
                        String input = s.toString();
                        String numbersOnly = keepNumbersOnly(input);
                        String code = formatNumbersAsCode(numbersOnly);

                        // The listener is detached around setText so the rewrite does not call
                        // afterTextChanged again on its own output; the cursor is then moved to
                        // the end.
                        etCardNumber.removeTextChangedListener(this);
                        etCardNumber.setText(code);
                        etCardNumber.setSelection(code.length());
                        etCardNumber.addTextChangedListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private String keepNumbersOnly(CharSequence s) {
                return s.toString().replaceAll("[^0-9]", "");
            }

            // Groups digits by four, separated by dashes
            private String formatNumbersAsCode(CharSequence s) {
                int groupDigits = 0;
                String tmp = "";
                for (int i = 0; i < s.length(); ++i) {
                    tmp += s.charAt(i);
                    ++groupDigits;
                    // A dash follows every complete group, so exactly eight digits give
                    // "1234-5678-", with a trailing dash.
                    if (groupDigits == 4) {
                        tmp += "-";
                        groupDigits = 0;
                    }
                }

                return tmp;
            }
        });

        // Keeps the expiry in MM/YY form as the user types, and uses the field length from before
        // each change to tell typing apart from deleting.
        etExpiryDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // pos is the length before the edit; comparing it with the new length lets the
                // checks below skip a case when the user is deleting.
                pos = etExpiryDate.getText().length();
            }

            int pos;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Calendar c = DateUtils.getNowCalendar();
                int currentYear = c.get(Calendar.YEAR);

                // For a first digit of 2 to 9 the month can only be single-digit, so "5" becomes
                // "05/" at once; 0 and 1 wait for a second digit.
                if (etExpiryDate.getText().length() == 1 && pos != 2) {
                    int month = Integer.parseInt(etExpiryDate.getText().toString());
                    if (month == 1 || month == 0) {

                    } else if (month > 1 && month < 10) {
                        String data = etExpiryDate.getText().toString();
                        data = "0" + data + "/";
                        etExpiryDate.setText(data);
                        etExpiryDate.setSelection(3);
                    } else {
                        etExpiryDate.setText("");
                        etExpiryDate.setSelection(0);
                    }
                }
                // A two-digit month from 1 to 12 gets its slash, so "12" becomes "12/"; "13" or
                // "00" is cut back to the first digit.
                if (etExpiryDate.getText().length() == 2 && pos != 3) {
                    int month = Integer.parseInt(etExpiryDate.getText().toString());

                    if (month > 12 || month <= 0) {
                        String data = etExpiryDate.getText().toString();
                        data = data.substring(0, 1);
                        etExpiryDate.setText(data);
                        etExpiryDate.setSelection(1);
                    } else {
                        String data = etExpiryDate.getText().toString();
                        etExpiryDate.setText(data + "/");
                        etExpiryDate.setSelection(3);
                    }
                } else if (etExpiryDate.getText().length() == 2 && pos == 3) {
                    String data = etExpiryDate.getText().toString();
                    data = data.substring(0, 1);
                    etExpiryDate.setText(data);
                    etExpiryDate.setSelection(1);
                }
                // A complete "MM/YY" whose two-digit year is below the last two digits of the
                // current year loses its year and returns to "MM/".
                if (etExpiryDate.getText().length() == 5 && pos != 6) {
                    int lastTwo = Integer.parseInt(etExpiryDate.getText().toString().substring(3, 5));
                    if (lastTwo < currentYear % 100) {
                        String data = etExpiryDate.getText().toString();
                        etExpiryDate.setText(data.substring(0, 3));
                        etExpiryDate.setSelection(3);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The address and zip fields appear only when AVS is enabled; the Save handler reads the
        // same setting to decide whether they are required.
        if (AppGlobals.getInstance().getPaymentGatewaySettings().isEnableAVS()) {
            etAddressLine1.setVisibility(View.VISIBLE);
            etZipCode.setVisibility(View.VISIBLE);
        } else {
            etAddressLine1.setVisibility(View.GONE);
            etZipCode.setVisibility(View.GONE);
        }
        // The empty listener only makes the dialog create the button; its real handler is set in
        // show().
        setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        if (creditCardEntryForAppointment == 1) {
            setButton(BUTTON_NEGATIVE, context.getResources().getString(R.string.skip), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }

        // The done view from the shared layout is hidden because Save and Skip take its place.
        View doneView = view.findViewById(R.id.ctv_credit_card_done);
        doneView.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
        // The handler must be set after super.show(), as getButton returns the button only once
        // the dialog has been shown; setting it directly on the view stops the dialog closing
        // itself after every click.
        getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entryInterface != null) {
                    String cardname = etCardName.getText().toString().trim();
                    String cardNumberString = etCardNumber.getText().toString();
                    String cardExpirationMonthYear = etExpiryDate.getText().toString();
                    String cvvString = etCvv.getText().toString();

                    String addressString = etAddressLine1.getText().toString();
                    String zipString = etZipCode.getText().toString();

                    if (Utilities.isEmptyOrNull(cardname)) {
                        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), R.string.please_enter_name_on_card);
                        return;
                    }

                    // Checks run in this order, name, then empty fields, expiry shape and parsing,
                    // AVS address and zip, and finally the card's own validation, and each failure
                    // shows one toast and returns.
                    if (cardNumberString.length() == 0 || cvvString.length() == 0
                            || cardExpirationMonthYear.length() == 0) {
                        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), R.string.please_enter_valid_values);
                        return;
                    }
                    // "12/" splits to a single part and fails here, so an unfinished expiry is
                    // rejected before it is parsed.
                    String[] split = cardExpirationMonthYear.split("/");
                    if (split.length != 2) {
                        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), R.string.please_enter_valid_expiry_values);
                        return;
                    }
                    Card card = null;
                    int expMonth = 0, expYear = 0;
                    try {
                        expMonth = Integer.parseInt(split[0]);
                        // The year is taken as 20YY, so "03/29" gives month 3 and year 2029.
                        expYear = Integer.parseInt("20" + split[1]);
                    } catch (Exception e) {
                        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), R.string.please_enter_valid_expiry_values);
                        return;
                    }
                    // The number goes in exactly as shown in the field, dashes included.
                    card = new Card(cardNumberString, expMonth, expYear, cvvString);
                    if (AppGlobals.getInstance().getPaymentGatewaySettings().isEnableAVS()) {
                        if (Utilities.isEmptyOrNull(addressString)) {
                            Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), R.string.please_enter_address_details);
                            return;
                        } else {
                            card.setAddressLine1(addressString);
                        }

                        if (Utilities.isEmptyOrNull(zipString)) {
                            Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), R.string.please_enter_zip_code);
                            return;
                        } else {
                            card.setAddressZip(zipString);
                        }
                    }

                    if (!card.validateCard()) {
                        Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), R.string.please_enter_valid_card_details);
                        return;
                    }

                    // The dialog is dismissed before the callback runs, so the callback can open
                    // other UI without this dialog still on screen.
                    dismiss();
                    entryInterface.onCreditCardSave(card);
                }
            }
        });

        if (creditCardEntryForAppointment == 1) {
            getButton(BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    entryInterface.onCreditCardSaveSkipped();
                }
            });
        }
    }

    /**
     * Callbacks that take the dialog's result; exactly one of them runs each time Save or Skip
     * succeeds.
     */
    public interface CreditCardEntryInterface {
        void onCreditCardSave(Card card);

        void onCreditCardSaveSkipped();
    }
}
