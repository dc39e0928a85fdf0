package com.cytevik.mpos.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits how many characters may follow the first '.' or ',' already in the field.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        /*
         * Returns the replacement String to accept into dest at dstart to dend, or an empty String to leave dest
         * unchanged, or null to accept the replacement String that would have been used otherwise.
         */

        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < len; ++i) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }
        if (dotPos >= 0) {
            // Once the field has a separator, a source equal to "." or "," is refused.
            if (source.equals(".") || source.equals(",")) {
                return ""; // Abort change
            } else if (dend <= dotPos) {
                return null; // Accept change
            } else if (len - dotPos > decimalDigits) {
                return ""; // Abort change
            } else {
                return null;
            }
        }

        // With no separator in the field, any input passes, including the first separator.
        return null; // Accept change
    }
}
