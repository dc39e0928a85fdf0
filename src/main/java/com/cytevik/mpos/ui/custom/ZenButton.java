/*
 * A button that only passes each constructor's arguments to AppCompatButton, so it looks and
 * behaves exactly like that widget.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button of the app's layouts.
 */
public class ZenButton extends AppCompatButton {

    public ZenButton(Context context) {
        super(context);
    }

    public ZenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZenButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
