// Stand-in of AndroidSwipeLayout (com.daimajia.swipe), which no registry serves: a layout whose
// last child (the surface) slides left over the first child (the actions below it) when dragged
// left past half the actions' width, and back when dragged right or closed; listeners hear of
// each open and close.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum Status { Middle, Open, Close }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private boolean swipeEnabled = true;
    private Status status = Status.Close;
    private float downX;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public Status getOpenStatus() {
        return status;
    }

    /**
     * Unlike the library, whose open() slides the surface smoothly, this stub moves it at once by
     * the actions' width.
     */
    public void open() {
        if (status == Status.Open) return;
        for (SwipeListener listener : new ArrayList<>(listeners)) listener.onStartOpen(this);
        View surface = getSurfaceView();
        View bottom = getChildCount() > 1 ? getChildAt(0) : null;
        if (surface != null && bottom != null) surface.setTranslationX(-bottom.getWidth());
        status = Status.Open;
        for (SwipeListener listener : new ArrayList<>(listeners)) listener.onOpen(this);
    }

    public void close() {
        if (status == Status.Close) return;
        for (SwipeListener listener : new ArrayList<>(listeners)) listener.onStartClose(this);
        View surface = getSurfaceView();
        if (surface != null) surface.setTranslationX(0f);
        status = Status.Close;
        for (SwipeListener listener : new ArrayList<>(listeners)) listener.onClose(this);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 24f;
    }

    /**
     * Unlike the library, which follows the finger while dragging and calls onUpdate and
     * onHandRelease, this stub moves nothing until the finger lifts, never calls those two, and
     * never sets Status.Middle.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View bottom = getChildCount() > 1 ? getChildAt(0) : null;
                float dragged = event.getX() - downX;
                float threshold = bottom == null ? 0f : bottom.getWidth() / 2f;
                if (dragged < -threshold && bottom != null) open();
                else if (dragged > threshold) close();
                return true;
            default:
                return true;
        }
    }
}
