/*
 * A ViewPager whose swiping can be turned off. While swipeLocked is true, both touch methods
 * return false without calling the ViewPager versions, so drags do not move pages.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeViewPager extends ViewPager {
    private Boolean swipeLocked = false;

    public NonSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * status must not be null, because the touch methods unbox it.
     */
    public void setSwipeLocked(Boolean status) {
        swipeLocked = status;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !swipeLocked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !swipeLocked && super.onTouchEvent(event);
    }

}
