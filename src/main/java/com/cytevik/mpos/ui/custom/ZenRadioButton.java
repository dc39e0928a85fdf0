/*
 * A radio button that only passes each constructor's arguments to AppCompatRadioButton, so it
 * looks and behaves exactly like that widget.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A radio button of the app's layouts.
 */
public class ZenRadioButton extends AppCompatRadioButton {

    public ZenRadioButton(Context context) {
        super(context);
    }

    public ZenRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZenRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
