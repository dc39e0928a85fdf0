/*
 * An image view that only passes each constructor's arguments to AppCompatImageView, so it draws
 * and behaves exactly like that widget.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view of the app's layouts.
 */
public class ZenImageView extends AppCompatImageView {

    public ZenImageView(Context context) {
        super(context);
    }

    public ZenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
