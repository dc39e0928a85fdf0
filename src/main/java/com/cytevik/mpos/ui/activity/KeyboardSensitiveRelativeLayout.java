/*
 * A LinearLayout that reports when the keyboard opens or closes by comparing the height offered in
 * each measure pass with its current height. The listener runs only when the two differ: shrinking
 * from 900 to 500 reports true, and growing back reports false.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class KeyboardSensitiveRelativeLayout extends LinearLayout {

    private KeyboardVisibilityListener keyboardListener;

    public KeyboardSensitiveRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
        int actualHeight = getHeight();

        // The first pass, with height 0, also reports when its proposed height differs, so a
        // listener can get an initial false.
        if(actualHeight != proposedHeight && keyboardListener != null){
            keyboardListener.onKeyboardVisibilityChanged(actualHeight > proposedHeight);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only one listener is kept; passing null stops the reports.
     */
    public void setKeyboardListener(KeyboardVisibilityListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public interface KeyboardVisibilityListener{
        void onKeyboardVisibilityChanged(boolean keyboardVisible);
    }
}
