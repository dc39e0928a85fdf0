/*
 * Receives the gesture detector's events for the zoomable image and forwards each to a replaceable
 * listener. The default listener handles nothing, so its onDoubleTap returns false. A double tap
 * that the listener leaves unhandled makes the controller zoom in around the tap point, or reset
 * when already zoomed.
 */
package com.cytevik.mpos.ui.custom.zoomable;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The zoomable image's tap detector: taps go to the listener set through setTapListener; a double
 * tap that it leaves unhandled zooms in on the tapped point, or back out.
 */
class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final ZoomableImageView view;
    /**
     * Starts as a plain SimpleOnGestureListener so the forwarding calls never meet a null
     * listener.
     */
    private GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener();

    TapGestureListener(ZoomableImageView view) {
        this.view = view;
    }

    void setListener(GestureDetector.SimpleOnGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listener.onDown(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return listener.onSingleTapUp(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return listener.onSingleTapConfirmed(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        listener.onLongPress(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (listener.onDoubleTap(e)) return true;
        ZoomableController controller = view.getZoomableController();
        // Zooming is possible only with the concrete controller, and only while it is enabled.
        // Otherwise the tap stays unhandled.
        if (controller instanceof ZoomableControllerFactory && controller.isEnabled()) {
            ((ZoomableControllerFactory) controller).setFocusPoint(new PointF(e.getX(), e.getY()));
            return true;
        }
        return false;
    }
}
