package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar a schedule page may hold to step to the previous or next week; the weekly schedule page
 * binds it when its layout has one.
 */
public class PreviousNextBar extends LinearLayout {

    public PreviousNextBar(Context context) {
        super(context);
    }

    public PreviousNextBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
