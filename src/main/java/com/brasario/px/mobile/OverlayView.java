/*
 * Draws outline rectangles over other content: callers add or clear highlight bounds, and onDraw
 * strokes each one with either its own style or the shared default style. The highlight list is
 * guarded by its own lock in both writers and onDraw, and every change calls invalidate so the
 * view redraws. Bounds are given in global screen coordinates and shifted by the view's visible
 * top when drawn; stroke widths are in dp and scaled by the display density.
 */
package com.brasario.px.mobile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class OverlayView extends View {

    static class Highlight {
        final Rect bounds;
        final HighlightStyle style;

        Highlight(Rect _bounds, HighlightStyle _style) {
            bounds = _bounds;
            style = _style;
        }
    }

    final static class HighlightStyle {
        final int color;
        final int width;
        final boolean dashed;

        HighlightStyle(String _color, int _width, boolean _dashed) {
            color = Color.parseColor(_color);
            width = _width;
            dashed = _dashed;
        }
    }

    private final List<Highlight> highlights = new ArrayList<Highlight>();

    private Paint paint = null;
    /**
     * A negative value marks the density as not yet read; getDensity reads it from the display
     * metrics once and caches it.
     */
    private float density = -1.0f;
    private HighlightStyle highlightStyle = new HighlightStyle("#2F72EE", 2, true);
    /**
     * Dashes of 30 pixels on and 10 off, not scaled by density.
     */
    private DashPathEffect dashEffect = new DashPathEffect(new float[]{30,10,30,10}, 0);
    private final Rect visibleRect = new Rect();
    private final Rect drawRect = new Rect();

    private float getDensity() {
        if (0.0f > density)
            density = this.getResources().getDisplayMetrics().density;
        return density;
    }

    void clear() {
        synchronized (highlights) {
            highlights.clear();
        }
        invalidate();
    }

    void addHighlight(Rect bounds1, String color, int width, boolean dashed) {
        // Copied so later changes to the caller's Rect do not move the stored highlight.
        Rect bounds = new Rect(bounds1);
        synchronized (highlights) {
            // An empty color stores a null style, so the highlight uses whatever default setStyle2
            // has set at draw time.
            if (TextUtils.isEmpty(color))
                highlights.add(new Highlight(bounds, null));
            else
                highlights.add(new Highlight(bounds, new HighlightStyle(color, width, dashed)));
        }
        invalidate();
    }

    void setStyle2(String color, int width, boolean dashed) {
        highlightStyle = new HighlightStyle(color, width, dashed);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.getGlobalVisibleRect(visibleRect);
    }

    //super.onDraw called first
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.getGlobalVisibleRect(visibleRect);
        // The Paint is created on first draw and reused; density is loaded here because the stroke
        // widths below read the field directly.
        if (null == paint) {
            paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            getDensity();
        }
        synchronized (highlights) {
            for (Highlight highlight : highlights) {
                //override the highlight style if provided
                if (null == highlight.style) {
                    if (null != highlightStyle) {
                        paint.setColor(highlightStyle.color);
                        // Example: width 2 at density 3.0 gives a 6-pixel stroke.
                        paint.setStrokeWidth(highlightStyle.width * density);
                        if (!highlightStyle.dashed)
                            paint.setPathEffect(null);
                        else
                            paint.setPathEffect(dashEffect);
                    }
                } else {
                    paint.setColor(highlight.style.color);
                    paint.setStrokeWidth(highlight.style.width * density);
                    if (!highlight.style.dashed)
                        paint.setPathEffect(null);
                    else
                        paint.setPathEffect(dashEffect);
                }
                // Skipped only when left, top, width and height are all negative.
                if (highlight.bounds.left >= 0 || highlight.bounds.top >= 0 || highlight.bounds.width() >= 0 || highlight.bounds.height() >= 0) {
                    drawRect.set(highlight.bounds);
                    // Example: a bounds top of 300 with the view's visible top at 75 is drawn at y
                    // 225; x is not shifted.
                    drawRect.offset(0, -visibleRect.top);
                    canvas.drawRect(drawRect, paint);
                }
            }
        }
    }

    public OverlayView(Context context) {
        super(context);
    }
}
