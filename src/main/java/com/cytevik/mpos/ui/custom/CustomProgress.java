/*
 * Draws a horizontal progress bar with a count beside it, such as "2/5 Pages". The constructor
 * builds both views once, and each setProgress call rewrites the bar and the text together, so
 * they always show the same numbers.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress views of the app's forms.
 */
public class CustomProgress {

    /**
     * A bar with its count beside it, such as "2/5 Pages".
     */
    public static class CustomNumberProgressLayout extends LinearLayout {

        private final ProgressBar bar;
        private final TextView count;

        public CustomNumberProgressLayout(Context context) {
            this(context, null);
        }

        public CustomNumberProgressLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(HORIZONTAL);
            bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            count = new TextView(context);
            // Zero width with weight 1 lets the bar take whatever width the count text leaves.
            addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(count, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        /**
         * Max is set before progress because ProgressBar clamps progress to the current max; with
         * max 3, setProgress(4) before setMax(5) would show 3. GONE also frees the count's width
         * for the bar.
         */
        public void setProgress(int current, int total, String label, boolean showCount) {
            bar.setMax(total);
            bar.setProgress(current);
            count.setText(current + "/" + total + " " + label);
            count.setVisibility(showCount ? VISIBLE : GONE);
        }
    }
}
