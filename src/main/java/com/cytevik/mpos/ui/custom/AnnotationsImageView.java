/*
 * Overlays a draggable, axis-aligned rectangle on an image shown fit-centre, and reports the
 * rectangle as fractions of the rendered image. The first touch creates four corner Points in
 * setupRect. Each is wrapped by an AnnotationHandle that holds the same Point, so moving a handle
 * moves the corner that onDraw and getRectangle read. On a down touch onTouchEvent picks a handle.
 * On a move it either drags that corner and realigns its neighbours, or, with no corner picked,
 * shifts the whole rectangle by the finger's movement. Touching corner 3 reports completion to the
 * listener, and getRectangle scales by the size given to setImageSize.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ElementBounds;

import java.util.ArrayList;

import com.facebook.drawee.drawable.ScalingUtils;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchyInflater;

@Instrumented
public class AnnotationsImageView extends SimpleDraweeView {

    /**
     * One handle per corner, in corner order, rebuilt by each setupRect; the handle at index 3
     * acts as the finish button.
     */
    private ArrayList<AnnotationHandle> handles;
    /**
     * Image pixel size from setImageSize; getRectangle uses only their ratio, and both stay -1
     * until that call.
     */
    private int imageRatioHeight = -1; // image dimensions
    private int imageRatioWidth = -1;

    Paint paint;
    /**
     * Touch position of the previous event, set at the end of every onTouchEvent so a move can
     * shift the rectangle by the distance since the last event.
     */
    private int lastX = -1;
    private int lastY = -1;
    /**
     * Index of the handle being dragged, or -1 when a down touch hit no handle.
     */
    private int selectedIndex = 0;

    /**
     * 1 when corners 0 and 2 anchor the rectangle during a corner drag, 2 when corners 1 and 3 do.
     */
    int orientation = -1;
    Canvas canvas;

    /**
     * As first built the order is top-left, bottom-left, bottom-right, top-right; dragging can
     * invert it, and a null corner 3 means no rectangle exists yet.
     */
    Point[] corners = new Point[4];
    private ImageEditListener callbackListener;

    public interface ImageEditListener {
        void onAnnotationComplete();

        void onAnnotationStart();
    }

    public AnnotationsImageView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // Called with null attributes, so this builder step gets no XML drawee attributes.
        inflateHierarchy(ctx, null);
        paint = new Paint();
        this.setFocusable(true);
    }

    /**
     * Takes left and top from corner 0, right from corner 3 and bottom from corner 1 without
     * sorting, so left can exceed right after a drag; returns null when there is no rectangle.
     */
    private RectF getRectPx() {
        if (corners[3] != null) {
            RectF r = new RectF();
            r.set(corners[0].x, corners[0].y, corners[3].x, corners[1].y);
            return r;
        }
        return null;
    }

    private void notifyListener() {
        if (callbackListener != null) {
            callbackListener.onAnnotationComplete();
        }
    }

    /**
     * Places corner 0 at (x, y) and the others width and height away. With origin true the point
     * is first moved up and left by half the mask bitmap. For example, a touch at (100, 100) with
     * a 40x40 mask and size 30 gives corners (80, 80), (80, 110), (110, 110) and (110, 80).
     * Selecting corner 2 with orientation 1 lets the next move drag the bottom-right corner, so a
     * first touch-and-drag draws the rectangle out.
     */
    private void setupRect(int x, int y, int width, int height, boolean origin) {
        if (origin) {
            // Decoded only to read its size for centring.
            Bitmap findNode = BitmapFactoryInstrumentation.decodeResource(this.getContext().getResources(), R.drawable.ic_mask);
            x -= findNode.getWidth() / 2;
            y -= findNode.getHeight() / 2;
        }
        corners[0] = new Point();
        corners[0].x = x;
        corners[0].y = y;
        corners[1] = new Point();
        corners[1].x = x;
        corners[1].y = y + height;
        corners[2] = new Point();
        corners[2].x = x + width;
        corners[2].y = y + height;
        corners[3] = new Point();
        corners[3].x = x + width;
        corners[3].y = y;

        selectedIndex = 2;
        orientation = 1;

        // Handles hold these new Points themselves, so setting a handle's x or y moves the
        // matching corner.
        handles = new ArrayList<>();
        for (int i = 0; i < corners.length; i++) {
            AnnotationHandle cur = new AnnotationHandle(getContext(), R.drawable.ic_mask, corners[i], i);
            handles.add(cur);
        }
    }

    @Override
    protected void inflateHierarchy(Context context, AttributeSet attrs) {
        Resources res = context.getResources();

        // FIT_CENTER matches the fit-and-centre arithmetic in getRectangle.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(res)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

        GenericDraweeHierarchyInflater.updateBuilder(builder, context, attrs);

        setAspectRatio(builder.getDesiredAspectRatio());

        setHierarchy(builder.build());
    }

    // return the coordinates of the rectangle (relative to image)
    public ElementBounds getRectangle() {
        // Returns fractions: left and width of the rendered image width, top and height of the
        // rendered image height.
        if (corners[3] != null) {
            ElementBounds elementBounds = new ElementBounds();

            int imageWidth = getWidth();
            int imageHeight = getHeight();

            // Fits the image inside the view and centres it. For example, a 1000x800 view showing
            // a 2000x1000 image gives renderHeight 500 and originOffsetHeight 150.
            int renderWidth = imageWidth;
            int renderHeight = imageRatioHeight * imageWidth / imageRatioWidth;
            if (renderHeight > imageHeight) {
                renderHeight = imageHeight;
                renderWidth = imageRatioWidth * imageHeight / imageRatioHeight;
            }
            int originOffsetWidth = (imageWidth - renderWidth) / 2;
            int originOffsetHeight = (imageHeight - renderHeight) / 2;

            // calculate horizontal position and width
            double l, w;
            // Uses whichever of corners 0 and 3 lies further left, so a rectangle dragged inside
            // out still gives a positive width.
            if (corners[0].x < corners[3].x) {
                // Left edge is corner 0's x plus half a handle width, minus the horizontal offset,
                // over the rendered width. With renderWidth 1000, offset 0, corner 0 at x 80 and a
                // 40-pixel handle, l = 100 / 1000 = 0.1.
                l = ((double) (corners[0].x + handles.get(0).getBitmap().getWidth() / 2) - originOffsetWidth) / renderWidth;
                w = (double) corners[3].x / renderWidth - (double) corners[0].x / renderWidth;
            } else {
                l = ((double) (corners[3].x + handles.get(0).getBitmap().getWidth() / 2) - originOffsetWidth) / renderWidth;
                w = (double) corners[0].x / renderWidth - (double) corners[3].x / renderWidth;
            }

            // calculate vertical position and height
            double t, h;
            // Same choice vertically: the upper of corners 0 and 1 gives the top.
            if (corners[0].y < corners[1].y) {
                t = ((double) (corners[0].y + (handles.get(0).getBitmap().getHeight() / 2)) - originOffsetHeight) / renderHeight;
                h = (double) (corners[1].y - corners[0].y) / renderHeight;
            } else {
                t = ((double) (corners[1].y + (handles.get(0).getBitmap().getHeight() / 2)) - originOffsetHeight) / renderHeight;
                h = (double) (corners[0].y - corners[1].y) / renderHeight;
            }

            elementBounds.setLeft(l);
            elementBounds.setTop(t);
            elementBounds.setWidth(w);
            elementBounds.setHeight(h);

            return elementBounds;
        }
        return null;
    }

    /**
     * With null corners, onDraw skips the overlay, getRectangle returns null and the next down
     * touch builds a new rectangle; the old handles keep the old Points until then.
     */
    public void clearPoints() {
        corners = new Point[4];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.canvas = canvas;

        // No rectangle yet, so only the image is drawn.
        if (corners[3] == null) {
            return;
        }

        //find boundaries
        int xMin = corners[0].x;
        int yMin = corners[0].y;
        int xMax = xMin;
        int yMax = yMin;
        // Bounding box over all four corners, so the outline draws correctly whichever way the
        // corners have been dragged.
        for (int i = 1; i < corners.length; i++) {
            if (xMin > corners[i].x) {
                xMin = corners[i].x;
            }
            if (yMin > corners[i].y) {
                yMin = corners[i].y;
            }
            if (xMax < corners[i].x) {
                xMax = corners[i].x;
            }
            if (yMax < corners[i].y) {
                yMax = corners[i].y;
            }
        }

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.RED);
        paint.setStrokeWidth(8);

        // Offset by half a handle's width on every side, in both x and y, so the outline runs
        // through the handle centres rather than their top-left points.
        canvas.drawRect(xMin + handles.get(0).getWidth2() / 2, yMin + handles.get(0).getWidth2() / 2,
                xMax + handles.get(2).getWidth2() / 2, yMax + handles.get(2).getWidth2() / 2, paint);
        // Only handle 3, the finish handle, is drawn as a bitmap; the other corners show only as
        // corners of the outline.
        AnnotationHandle currentHandle = handles.get(3);
        canvas.drawBitmap(currentHandle.getBitmap(), currentHandle.getX(), currentHandle.getY(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            // A down touch with a rectangle picks a handle; without one it creates the rectangle
            // at the touch point.
            case MotionEvent.ACTION_DOWN:
                if (corners[0] != null) {
                    selectedIndex = -1;
                    orientation = -1;
                    // Searches from index 3 downwards so the finish handle wins where handles
                    // overlap; the loop stops at the first hit.
                    for (int i = handles.size() - 1; i >= 0; i--) {
                        AnnotationHandle cur = handles.get(i);
                        int newX = cur.getX() + cur.getWidth2() / 2;
                        int newY = cur.getY() + cur.getHeight2() / 2;
                        paint.setColor(Color.CYAN);
                        // A hit is a touch within one bitmap width of the handle's centre. For
                        // example, a 40-pixel handle at (80, 80) has its centre at (100, 100) and
                        // catches touches closer than 40 pixels.
                        if (Math.sqrt((newX - x) * (newX - x) + (newY - y) * (newY - y)) < cur.getWidth2()) {
                            selectedIndex = cur.getIndex();
                            if (selectedIndex == 3) { //Finish button pressed
                                notifyListener();
                            } else if (selectedIndex == 1) {
                                orientation = 2;
                            } else {
                                orientation = 1;
                            }
                            invalidate();
                            break;
                        } else {
                            invalidate();
                        }
                    }
                } else {
                    setupRect(x, y, 30, 30, true);
                    // The listener must be set before the first touch, because onAnnotationStart
                    // is called on it here without a check.
                    callbackListener.onAnnotationStart();
                }

                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Handle 3 is excluded, so a move after touching the finish handle falls through
                // to moving the whole rectangle.
                if (selectedIndex > -1 && selectedIndex != 3) {
                    // The touch point becomes the handle's top-left, not its centre.
                    handles.get(selectedIndex).setX(x);
                    handles.get(selectedIndex).setY(y);
                    paint.setColor(Color.CYAN);
                    // Orientation 1 keeps corners 0 and 2 and rebuilds 1 and 3 from their
                    // coordinates; orientation 2 keeps 1 and 3 and rebuilds 0 and 2, so the shape
                    // stays an axis-aligned rectangle.
                    if (orientation == 1) { // |
                        handles.get(1).setX(handles.get(0).getX());
                        handles.get(1).setY(handles.get(2).getY());
                        handles.get(3).setX(handles.get(2).getX());
                        handles.get(3).setY(handles.get(0).getY());
                    } else { //_
                        handles.get(0).setX(handles.get(1).getX());
                        handles.get(0).setY(handles.get(3).getY());
                        handles.get(2).setX(handles.get(3).getX());
                        handles.get(2).setY(handles.get(1).getY());
                    }
                    invalidate();
                } else {
                    // A move with no corner picked shifts the rectangle only if the finger is
                    // inside it.
                    RectF r = getRectPx();
                    if (r != null) {
                        boolean inside = false;
                        RectF tmpRect = new RectF();
                        inside = r.contains((float) x, (float) y);
                        // RectF.contains is false when left exceeds right or top exceeds bottom,
                        // so an inverted rectangle is swapped into normal order and tested again.
                        if (!inside) {
                            if ((r.left > r.right) && (r.top > r.bottom)) {
                                tmpRect.left = r.right;
                                tmpRect.right = r.left;
                                tmpRect.top = r.bottom;
                                tmpRect.bottom = r.top;
                                inside = tmpRect.contains((float) x, (float) y);
                            } else if ((r.left > r.right) && (r.top < r.bottom)) {
                                tmpRect.left = r.right;
                                tmpRect.right = r.left;
                                tmpRect.top = r.top;
                                tmpRect.bottom = r.bottom;
                                inside = tmpRect.contains((float) x, (float) y);
                            } else if ((r.left < r.right) && (r.top > r.bottom)) {
                                tmpRect.left = r.left;
                                tmpRect.right = r.right;
                                tmpRect.top = r.bottom;
                                tmpRect.bottom = r.top;
                                inside = tmpRect.contains((float) x, (float) y);
                            }
                        }
                        if (inside) {
                            // All four corners shift by the distance since the previous event; a
                            // move from (200, 150) to (205, 148) shifts each by (5, -2).
                            handles.get(0).setX(handles.get(0).getX() + (x - lastX));
                            handles.get(0).setY(handles.get(0).getY() + (y - lastY));
                            handles.get(1).setX(handles.get(1).getX() + (x - lastX));
                            handles.get(1).setY(handles.get(1).getY() + (y - lastY));
                            handles.get(2).setX(handles.get(2).getX() + (x - lastX));
                            handles.get(2).setY(handles.get(2).getY() + (y - lastY));
                            handles.get(3).setX(handles.get(3).getX() + (x - lastX));
                            handles.get(3).setY(handles.get(3).getY() + (y - lastY));
                            invalidate();
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Stored for every action, so the first move after a down touch measures from the down
        // point.
        lastX = x;
        lastY = y;
        invalidate();
        super.onTouchEvent(event);
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * Rebuilds the corners from the bounds' values truncated to whole numbers and shifted by half
     * the mask bitmap, as a first touch does, and leaves corner 2 selected.
     */
    public void setRectangle(ElementBounds rect) {
        setupRect((int) rect.getLeft(), (int) rect.getTop(), (int) rect.getWidth(), (int) rect.getHeight(), true);
        invalidate();
    }

    @Instrumented
    public static class AnnotationHandle {
        int index;
        Context context;
        Bitmap bitmap;
        Point point;

        /**
         * Decodes its own bitmap from the resource. The Point is the corner itself, so setX and
         * setY change the shared corner.
         */
        public AnnotationHandle(Context context, int resource, Point pt, int index) {
            this.index = index;
            bitmap = BitmapFactoryInstrumentation.decodeResource(context.getResources(), resource);
            this.context = context;
            this.point = pt;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * Width and height here are the decoded bitmap's pixel size.
         */
        public int getHeight2() {
            return bitmap.getHeight();
        }

        public int getIndex() {
            return index;
        }

        public int getWidth2() {
            return bitmap.getWidth();
        }

        public int getX() {
            return point.x;
        }

        public int getY() {
            return point.y;
        }

        public void setX(int val) {
            point.x = val;
        }

        public void setY(int val) {
            point.y = val;
        }
    }

    /**
     * getRectangle uses only the ratio of these two values to find the rendered image size inside
     * the view.
     */
    public void setImageSize(int width, int height) {
        imageRatioWidth = width;
        imageRatioHeight = height;
    }

    /**
     * This listener receives onAnnotationComplete when handle 3 is touched and onAnnotationStart
     * when the first touch creates the rectangle.
     */
    public void setCallBackListener(ImageEditListener editListener) {
        callbackListener = editListener;
    }

}
