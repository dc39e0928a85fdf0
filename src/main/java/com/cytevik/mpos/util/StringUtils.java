/*
 * Static helpers for blank checks, title casing and parsing that gives null instead of throwing.
 */
package com.cytevik.mpos.util;

import android.text.TextUtils;

public final class StringUtils {

    public static boolean isNullOrBlank(String string) {
        // Only null, empty, the literal "null" and a single space count as blank; "  " or a tab
        // does not.
        return TextUtils.isEmpty(string) || "null".equals(string) || " ".equals(string);
    }

    public static String toTitleCase(String input) {
        StringBuilder titleCase = new StringBuilder();
        boolean nextTitleCase = true;

        // A null input throws here. isSpaceChar resets capitalising only for Unicode space
        // separators, so "hELLO wORLD" gives "Hello World" while "a\tb" gives "A\tb".
        for (char c : input.toCharArray()) {
            if (Character.isSpaceChar(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                c = Character.toTitleCase(c);
                nextTitleCase = false;
            } else if (!nextTitleCase) {
                c = Character.toLowerCase(c);
            }

            titleCase.append(c);
        }

        return titleCase.toString();
    }

    /**
     * Null for null or text that is no number.
     */
    public static Float parseFloat(String input) {
        try {
            // Trimming lets " 2.5 " parse; Float.parseFloat also accepts forms such as "NaN",
            // "Infinity" and "1f".
            return Float.parseFloat(input.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Null for null or text that is no whole number.
     */
    public static Integer toInteger(String input) {
        try {
            // Decimals like "12.0" and values past the int range throw NumberFormatException and
            // give null.
            return Integer.parseInt(input.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }
}
