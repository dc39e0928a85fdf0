/*
 * A check box that only passes each constructor's arguments to AppCompatCheckBox, so it looks and
 * behaves exactly like that widget.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box of the app's layouts.
 */
public class ZenCheckBox extends AppCompatCheckBox {

    public ZenCheckBox(Context context) {
        super(context);
    }

    public ZenCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZenCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
