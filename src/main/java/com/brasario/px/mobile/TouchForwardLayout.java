/*
 * Frame layout that passes each touch to an optional weakly held listener after normal child
 * dispatch, and lets the listener's answer replace the children's result.
 */
package com.brasario.px.mobile;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

class TouchForwardLayout extends FrameLayout {
    /**
     * Held weakly so the layout does not keep the listener alive; null means touches are not
     * forwarded.
     */
    private WeakReference<TouchListener> listener;

    TouchForwardLayout(Context context) {
        super(context);
        setId(ResourceIds.viewId);
    }

    void setListener(TouchListener listener) {
        this.listener = null;
        if (listener != null) {
            this.listener = new WeakReference<>(listener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children always receive the event first; the listener's return value then decides
        // whether it counts as handled.
        boolean handled = super.dispatchTouchEvent(event);
        if (listener != null && listener.get() != null) {
            return listener.get().handleTouchEvent(event);
        }
        return handled;
    }
}
