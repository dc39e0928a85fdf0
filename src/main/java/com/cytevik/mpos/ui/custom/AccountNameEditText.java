package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.Utilities;

/**
 * This class customizes an edit text so that it shows the account host suffix at the end which is non editable and color is grey for that
 * part
 */
@SuppressWarnings("unused")
public class AccountNameEditText extends AppCompatEditText {

    /**
     * The suffix is located by plain indexOf, so a user who types this same text earlier in the
     * field moves where the suffix is found.
     */
    public static final String accountNameHint = ".accounts.example";
    public static final String accountNameDefault = "";
    /**
     * Cached for the process once computed; see allowAccountNameStyling().
     */
    private static boolean allowAccountNameStyling;
    private CustomStyleSpan css;
    /**
     * Field initializers run after the super constructor but before each constructor body, so the
     * grey is resolved before the span is built.
     */
    private final int color = getResources().getColor(R.color.ash_grey);
    private static String manufacturer;

    public AccountNameEditText(Context context) {
        super(context);
        css = new CustomStyleSpan(Typeface.ITALIC, color);
    }

    public AccountNameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        css = new CustomStyleSpan(Typeface.ITALIC, color);
    }

    public AccountNameEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        css = new CustomStyleSpan(Typeface.ITALIC, color);
    }

    /**
     * <p>
     * This function is useful in removing cursor from entering the host suffix part
     * which is supposed to be non editable. This will put the cursor before that text,
     * if in any scenario it is positioned/placed to that part</p>
     *
     * @param selStart Start index of the selected text
     * @param selEnd   End index of the selected text
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // An empty field is refilled with the suffix, so the field never stays empty once its
        // selection changes.
        String text = getEditableText().toString();
        if (!Utilities.isEmptyOrNull(text)) {
            int index = text.indexOf(accountNameHint);
            // A cursor at the suffix start is allowed, so typing lands just before it. For
            // "shop.accounts.example" the index is 4, and a selection at 10 moves back to 4.
            if (index != -1 && (selStart > index || selEnd > index)) {
                setSelection(index);
            }
        } else {
            setText(accountNameHint);
        }
    }

    /**
     * Sets the text, styling the host suffix part when the device allows it.
     */
    public void setText(String text) {
        try {
            if (allowAccountNameStyling()) {
                int index = 0;
                if (!Utilities.isEmptyOrNull(text)) {
                    index = text.indexOf(accountNameHint);

                }
                // With no suffix found, the span covers the whole text from 0.
                if (index < 0) {
                    index = 0;
                }
                SpannableString spannable = new SpannableString(text);
                int start = index;
                // The span always runs to the end of the text, so anything after the suffix start
                // is styled grey and italic.
                spannable.setSpan(css, start, spannable.length(), 0);
                super.setText(spannable);
            } else {
                super.setText(text);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * <p>
     * This adds the text change listener to the account name edit text
     * and when the styled span no longer starts at the host suffix,
     * this function re-applies the styling and moves the cursor before the suffix
     * </p>
     */
    public void addAccountNameChangedListener() {
        addTextChangedListener(new TextWatcher() {
            String text;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            int getIndexOfHintPortion(Editable s, String prefix) {
                String tempStr = null;
                if (s != null) {
                    tempStr = s.toString();
                }
                return tempStr != null ? tempStr.indexOf(accountNameHint) : 0;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int start = getIndexOfHintPortion(s, accountNameHint);
                int spanStart = s.getSpanStart(css);
                // Only differing positions, with styling on and the suffix present, trigger setText.
                // The resulting callback then sees the span at the suffix start and stops.
                if (allowAccountNameStyling() && start != -1 && spanStart != start) {
                    text = s.toString();
                    setText(text);
                    if (!Utilities.isEmptyOrNull(text)) {
                        int index = text.indexOf(accountNameHint);
                        if (index != -1) {
                            setSelection(index);
                        }
                    }
                }
            }

        });
    }

    /**
     * <p>
     * check whether this platform, this device supports Account name styling
     * </p>
     *
     * @return true if the account name styling is allowed
     */
    public static boolean allowAccountNameStyling() {
        // Read once: after the first call, neither flag changes again. HTC, LENOVO and a null
        // manufacturer leave styling off.
        if (!allowAccountNameStyling && manufacturer == null) {
            manufacturer = Build.MANUFACTURER;
            if (null != manufacturer && !manufacturer.equalsIgnoreCase("HTC") && !manufacturer.equalsIgnoreCase("LENOVO")) {
                allowAccountNameStyling = true;
            }
        }
        return allowAccountNameStyling;
    }

}
