/*
 * A switch that only passes each constructor's arguments to SwitchCompat, so it looks and behaves
 * exactly like that widget.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch of the app's layouts.
 */
public class ZenSwitch extends SwitchCompat {

    public ZenSwitch(Context context) {
        super(context);
    }

    public ZenSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZenSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
