/*
 * A ViewPager whose swiping can be switched off: while locked, each touch and hover hook returns
 * false without running the ViewPager logic, so pages cannot be dragged.
 */
package com.cytevik.mpos.screens.digitalforms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {


    /**
     * Starts unlocked; only setLock changes it.
     */
    private boolean locked = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return !locked && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here also means the pager never steals gestures, so child views keep
        // receiving touches while locked.
        return !locked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return !locked && super.onInterceptHoverEvent(event);

    }

    //pass whether the viewpager should be disabled or not
    public void setLock(boolean isDisabled) {
        locked = isDisabled;
    }
}
