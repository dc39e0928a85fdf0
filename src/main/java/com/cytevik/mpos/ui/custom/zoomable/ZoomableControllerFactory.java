/*
 * Holds the image's zoom and pan as one Matrix and updates it from touch events and double taps.
 * After every change, limit() clamps the scale to 1x–4x and shifts the image back over the view,
 * and the listener gets the new matrix. The scroll methods read the same matrix and bounds, so
 * setImageBounds and setViewBounds must be called before the transform means anything. It starts
 * disabled, so no touch moves the image until setEnabled(true).
 */
package com.cytevik.mpos.ui.custom.zoomable;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * The zoomable image's controller: two fingers pinch and move the image, one finger pans it while
 * zoomed. The scale stays between 1x and 4x and the image is kept over the view (centred when
 * smaller than it).
 */
public class ZoomableControllerFactory implements ZoomableController {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final float FOCUS_SCALE = 2f;

    private final Matrix transform = new Matrix();
    /**
     * A scratch buffer for reading the matrix; getScaleFactor reads only the x scale, since every
     * scale applied is uniform.
     */
    private final float[] values = new float[9];
    private final RectF imageBounds = new RectF();
    private final RectF viewBounds = new RectF();
    /**
     * Reused for each mapping of the image bounds, to avoid allocating during gestures.
     */
    private final RectF mapped = new RectF();
    private TransformListener listener;
    private boolean enabled;
    private boolean corrected;
    /**
     * The fingers' last midpoint and, while pinching, their last spread. A spread of 0 means no
     * pinch is in progress.
     */
    private float lastX, lastY, lastDistance;

    public static ZoomableControllerFactory newInstance() {
        return new ZoomableControllerFactory();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            // Disabling drops any zoom and tells the listener.
            transform.reset();
            notifyListener();
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setTransformListener(TransformListener listener) {
        this.listener = listener;
    }

    @Override
    public float getScaleFactor() {
        transform.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean isIdentity() {
        return transform.isIdentity();
    }

    @Override
    public boolean wasTransformCorrected() {
        return corrected;
    }

    @Override
    public void setImageBounds(RectF imageBounds) {
        this.imageBounds.set(imageBounds);
    }

    @Override
    public void setViewBounds(RectF viewBounds) {
        this.viewBounds.set(viewBounds);
    }

    @Override
    public Matrix getTransform() {
        return transform;
    }

    /** Zooms in on a point of the view, or back out when already zoomed. */
    public void setFocusPoint(PointF point) {
        if (getScaleFactor() > MIN_SCALE) {
            transform.reset();
        } else {
            // With the tap at (100, 100), the matrix scales by 2 around that point, so that point
            // stays under the finger. limit() then removes any gap at the edges.
            transform.setScale(FOCUS_SCALE, FOCUS_SCALE, point.x, point.y);
        }
        corrected = limit();
        notifyListener();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return false;
        float x = midX(event), y = midY(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A finger came or went: the gesture goes on from the remaining fingers.
                lastX = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? midXWithout(event) : x;
                lastY = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? midYWithout(event) : y;
                // ACTION_DOWN leaves the spread at 0, so one finger cannot pinch.
                lastDistance = event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN ? distance(event)
                        : event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? distanceWithout(event) : 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A pinch scales about the current midpoint by the ratio of spreads; 300 px after
                // 200 px scales by 1.5.
                if (event.getPointerCount() > 1 && lastDistance > 0) {
                    float distance = distance(event);
                    float scale = distance / lastDistance;
                    transform.postScale(scale, scale, x, y);
                    lastDistance = distance;
                } else if (getScaleFactor() <= MIN_SCALE) {
                    return false;
                }
                // Both pinches and one-finger drags pan by how far the midpoint moved.
                transform.postTranslate(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                corrected = limit();
                notifyListener();
                return true;
            default:
                return false;
        }
    }

    private void notifyListener() {
        if (listener != null) listener.onTransformChanged(transform);
    }

    /** Keeps the scale within its range and the image over the view; true when it had to move. */
    private boolean limit() {
        boolean changed = false;
        float scale = getScaleFactor();
        if (scale < MIN_SCALE || scale > MAX_SCALE) {
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
            // Scales back about the view's centre. At 5x, target 4 gives a factor of 0.8.
            transform.postScale(target / scale, target / scale, viewBounds.centerX(), viewBounds.centerY());
            changed = true;
        }
        transform.mapRect(mapped, imageBounds);
        float dx = offset(mapped.left, mapped.right, viewBounds.left, viewBounds.right);
        float dy = offset(mapped.top, mapped.bottom, viewBounds.top, viewBounds.bottom);
        if (dx != 0 || dy != 0) {
            transform.postTranslate(dx, dy);
            changed = true;
        }
        return changed;
    }

    private static float offset(float start, float end, float viewStart, float viewEnd) {
        // A smaller image is centred: 0..800 in a 0..1000 view moves by 500-400 = 100. A larger
        // image loses any gap: 50..1650 moves by -50.
        if (end - start < viewEnd - viewStart) {
            return (viewStart + viewEnd) / 2 - (start + end) / 2;
        }
        if (start > viewStart) return viewStart - start;
        if (end < viewEnd) return viewEnd - end;
        return 0;
    }

    private RectF transformedImage() {
        transform.mapRect(mapped, imageBounds);
        return mapped;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return (int) transformedImage().width();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        // How far the image's left edge lies beyond the view's left; left -300 gives offset 300.
        return (int) (viewBounds.left - transformedImage().left);
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return (int) viewBounds.width();
    }

    @Override
    public int computeVerticalScrollRange() {
        return (int) transformedImage().height();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return (int) (viewBounds.top - transformedImage().top);
    }

    @Override
    public int computeVerticalScrollExtent() {
        return (int) viewBounds.height();
    }

    private static float midX(MotionEvent event) {
        float sum = 0;
        for (int i = 0; i < event.getPointerCount(); i++) sum += event.getX(i);
        return sum / event.getPointerCount();
    }

    private static float midY(MotionEvent event) {
        float sum = 0;
        for (int i = 0; i < event.getPointerCount(); i++) sum += event.getY(i);
        return sum / event.getPointerCount();
    }

    private static float midXWithout(MotionEvent event) {
        float sum = 0;
        for (int i = 0; i < event.getPointerCount(); i++) if (i != event.getActionIndex()) sum += event.getX(i);
        // The lifting finger is left out; max(1, …) keeps the division by at least 1 when it was
        // the only one.
        return sum / Math.max(1, event.getPointerCount() - 1);
    }

    private static float midYWithout(MotionEvent event) {
        float sum = 0;
        for (int i = 0; i < event.getPointerCount(); i++) if (i != event.getActionIndex()) sum += event.getY(i);
        return sum / Math.max(1, event.getPointerCount() - 1);
    }

    private static float distanceWithout(MotionEvent event) {
        // Picks the first two fingers other than the lifting one: index 0 gives 1 and 2, index 1
        // gives 0 and 2, and a higher index gives 0 and 1.
        int a = event.getActionIndex() == 0 ? 1 : 0;
        int b = event.getActionIndex() <= 1 ? 2 : 1;
        // With fewer than two fingers remaining, the spread is 0 and the pinch ends.
        if (event.getPointerCount() <= b) return 0;
        float dx = event.getX(a) - event.getX(b);
        float dy = event.getY(a) - event.getY(b);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float distance(MotionEvent event) {
        // Only the first two fingers measure the spread.
        if (event.getPointerCount() < 2) return 0;
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
