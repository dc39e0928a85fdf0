package com.cytevik.mpos.ui.custom.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * The zoom and pan state that ZoomableImageView draws its image and regions through: it reads the
 * view's touches and reports each new transform to its listener.
 */
public interface ZoomableController {

    /** Hears of every new transform. */
    interface TransformListener {
        void onTransformChanged(Matrix transform);
    }

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void setTransformListener(TransformListener listener);

    float getScaleFactor();

    boolean isIdentity();

    /** Whether the last gesture had to be pulled back into bounds. */
    boolean wasTransformCorrected();

    void setImageBounds(RectF imageBounds);

    void setViewBounds(RectF viewBounds);

    Matrix getTransform();

    boolean onTouchEvent(MotionEvent event);

    int computeHorizontalScrollRange();

    int computeHorizontalScrollOffset();

    int computeHorizontalScrollExtent();

    int computeVerticalScrollRange();

    int computeVerticalScrollOffset();

    int computeVerticalScrollExtent();
}
