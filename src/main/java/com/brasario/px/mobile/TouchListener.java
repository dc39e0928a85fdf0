/*
 * Handles forwarded touch events and returns whether one was consumed.
 */
package com.brasario.px.mobile;

import android.view.MotionEvent;

import com.brasario.px.mobile.tracker.TrackingListener;

interface TouchListener extends TrackingListener {
    boolean handleTouchEvent(MotionEvent event);
}
