/*
 * Shows an image in a zoomable, pannable Drawee view and draws annotation regions over it as
 * rectangles, so the user can select a region or tap its delete icon. Regions hold fractions of
 * the image size. setViewSize turns them into canvas rectangles through toViewRect, using the
 * canvas size that onDraw records, so a draw must already have happened before any rectangle
 * exists. onDraw applies the zoomable controller's matrix before drawing the image and the
 * rectangles, and onTouchEvent maps touches back through the inverse matrix so hit tests run in
 * that same space. Zooming is enabled only once a controller reports its final image, and each
 * transform change triggers a redraw. Selections and delete requests go to the OnRectEventListener
 * given at construction.
 */
package com.cytevik.mpos.ui.custom.zoomable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.facebook.drawee.view.DraweeView;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.model.Annotation;
import com.cytevik.mpos.model.ElementBounds;

import java.util.ArrayList;
import java.util.List;

import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchyInflater;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.drawable.ScalingUtils;

@Instrumented
public class ZoomableImageView extends DraweeView<GenericDraweeHierarchy> {

    private static final Class<?> logClass = ZoomableImageView.class;

    /**
     * Receives indexes into boundingBoxes, which match positions in regions whenever the boxes
     * have been built; onDeleteRequested gets the index that was selected when the delete icon was
     * hit.
     */
    public interface OnRectEventListener {

        void onRectSelected(int index);

        void onDeleteRequested(int boundingBoxid);

        void onSelectionCleared();
    }

    /**
     * When true, a touch the zoomable controller consumes returns at once, skipping the
     * parent-interception check done otherwise.
     */
    private boolean simpleTouchHandling = false;

    /**
     * Reused buffers for updateZoomableControllerBounds, refilled on each layout and when the
     * final image is set.
     */
    private final RectF imageBounds = new RectF();
    private final RectF viewBounds = new RectF();

    /**
     * Controller waiting to replace the current one; set by setControllers and cleared by
     * resetZoomIfNeeded once it is swapped in.
     */
    private DraweeController pendingController;
    private ZoomableController zoomableController;
    private boolean allowTouchInterceptionWhileZoomed = true;
    /**
     * When false, onTouchEvent skips selection and zoom so only the plain view handling runs, and
     * setViewSize sizes the view and pre-renders it.
     */
    private boolean interactive = true;
    List<Annotation> regions;
    /**
     * Region rectangles in canvas coordinates before the zoom transform; null until the first
     * setViewSize call and rebuilt by each later call.
     */
    ArrayList<RectF> boundingBoxes;
    private OnRectEventListener listener;
    private Bitmap deleteIcon;
    private boolean rectsHidden = false;
    /**
     * Top-left corner of the delete icon as last drawn, in the same untransformed space as the
     * boxes; -1 until a selected region is drawn in editable mode.
     */
    private float iconX = -1;
    private float iconY = -1;
    private boolean readOnly;
    Paint paint;

    /**
     * The hierarchy is built here with no attributes and FIT_CENTER scaling; initialize then
     * creates the zoomable controller and gesture detector that onDraw and onTouchEvent rely on.
     */
    public ZoomableImageView(Context context, List<Annotation> regions, OnRectEventListener listener, boolean readOnly, boolean interactive) {
        super(context);
        inflateHierarchy(context, null);
        this.regions = regions;
        this.listener = listener;
        this.readOnly = readOnly;
        this.interactive = interactive;
        // icon drawn at the top-right corner of the selected region
        deleteIcon = BitmapFactoryInstrumentation.decodeResource(getContext().getResources(), 2131231598);
        // One Paint shared by all regions; drawRegion rewrites its style, width and color before
        // each rectangle.
        paint = new Paint();
        initialize();
    }

    /**
     * Moves zoomableControllerListener from the current controller to the new one before
     * installing it, so only the active controller's events reach this view; passing null just
     * detaches.
     */
    private void swapController(DraweeController controller, DraweeController pendingController) {
        removeControllerListener(getController());
        addControllerListener(controller);
        this.pendingController = pendingController;
        super.setController(controller);

    }

    /**
     * Only an AbstractDraweeController gets the listener; with any other controller
     * onFinalImageSet never runs here, so zooming stays disabled.
     */
    private void addControllerListener(DraweeController controller) {
        if (controller instanceof AbstractDraweeController) {
            ((AbstractDraweeController) controller).addControllerListener(zoomableControllerListener);
        }

    }

    /**
     * Index into boundingBoxes of the highlighted region, or -1 for none.
     */
    private int selectedIndex = -1;

    /**
     * The selected region gets a red 8px stroke plus the delete icon when editable, and the others
     * get a black 4px stroke. The canvas already carries the zoom matrix, so stroke widths scale
     * with the zoom.
     */
    private void drawRegion(Canvas canvas, RectF rect, Paint paint, int i) {

        if (i == selectedIndex) {

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8);
            paint.setColor(Color.RED);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.BLACK);
        }
        canvas.drawRect(rect, paint);

        if (i == selectedIndex && !readOnly) {
            // Centers the icon on the top-right corner and records its position for onTouchEvent;
            // with a 48px icon and a rectangle whose right is 648 and top is 798, the icon spans x
            // 624-672 and y 774-822.
            float xx = rect.right - deleteIcon.getWidth() / 2;
            float yy = rect.top - deleteIcon.getHeight() / 2;
            iconX = xx;
            iconY = yy;
            canvas.drawBitmap(deleteIcon, xx, yy, paint);
        }

    }


    // Maps normalized region coordinates onto the image area of the canvas,
    // which is vertically centered when the image is shorter than the canvas.
    private RectF toViewRect(double rawX, double rawY, double rawWidth, double rawHeight) {


        // Needs both the size from setViewSize and the canvas size recorded by onDraw; until all
        // four are known it returns null and no box is built.
        if (viewHeight != -1 && viewWidth != -1 && canvasHeight != -1 && canvasWidth != -1) {

            // Height of the image scaled to the canvas width, then the empty band above it; e.g.
            // setViewSize(1000, 500) on a 1080x1920 canvas gives 500*1080/1000 = 540 and
            // (1920-540)/2 = 690.
            int drawnCanvasRealHeight = viewHeight * canvasWidth / viewWidth;

            int drawnCanvasMissingHeight = (canvasHeight - drawnCanvasRealHeight) / 2;

            double x = rawX;
            double y = rawY;
            double width = rawWidth;
            double height = rawHeight;

            // Continuing the example, region (0.1, 0.2, 0.5, 0.4) maps to left 108, top
            // 0.2*540+690 = 798, width 540 and height 216, giving RectF(108, 798, 648, 1014).
            float bx = (float) (x * canvasWidth);
            float by = (float) (y * drawnCanvasRealHeight + drawnCanvasMissingHeight);
            double bw = width * canvasWidth;
            double bh = height * drawnCanvasRealHeight;


            return new RectF(bx, by, (float) (bx + bw), (float) (by + bh));

        }




        return null;
    }

    /**
     * Called once from the constructor; the transform listener makes every zoom or pan redraw the
     * view.
     */
    private void initialize() {
        zoomableController = createZoomableController();
        zoomableController.setTransformListener(transformListener);
        gestureDetector = new GestureDetector(getContext(), tapListener);
    }

    private void resetZoomIfNeeded() {
        // switch back to the pending controller once zoomed in past 1.1x
        if(pendingController != null &&
                (zoomableController.getScaleFactor() > 1.1f)) {
            swapController(pendingController, null);
        }
    }

    /**
     * Bounds are updated before enabling, so the zoomable controller starts from the loaded
     * image's rectangle; if it is already enabled, nothing happens.
     */
    private void onFinalImageSet() {
        FLog.v(
                getLogTag(),
                "onFinalImageSet: view %x",
                this.hashCode());
        if(!zoomableController.isEnabled()) {
            updateZoomableControllerBounds();
            zoomableController.setEnabled(true);
        }
    }

    /**
     * Disables zooming while the controller's image is released; onFinalImageSet enables it again.
     */
    private void onRelease() {
        FLog.v(
                getLogTag(),
                "onRelease: view %x",
                this.hashCode());
        zoomableController.setEnabled(false);

    }

    /**
     * Attached only to the current controller. onRelease and onFinalImageSet lead to this view's handlers.
     */
    private final ControllerListener zoomableControllerListener =
            new BaseControllerListener<Object>() {

                @Override
                public void onRelease(String id) {
                    ZoomableImageView.this.onRelease();
                }

                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    ZoomableImageView.this.onFinalImageSet();
                }

            };

    private void removeControllerListener(DraweeController controller) {
        if (controller instanceof AbstractDraweeController) {
            ((AbstractDraweeController) controller).removeControllerListener(zoomableControllerListener);
        }
    }

    /**
     * Size given to setViewSize; -1 until then.
     */
    private int viewHeight = -1;
    private int viewWidth = -1;

    /**
     * Rebuilds every bounding box from regions; the result depends on the canvas size recorded by
     * an earlier onDraw.
     */
    public void setViewSize(int width, int height) {
        viewHeight = height;
        viewWidth = width;
        boundingBoxes = new ArrayList<>();

        if (!interactive) {
            if (viewWidth > 0 && viewHeight > 0) {
                setLayoutParams(new LinearLayout.LayoutParams(viewWidth, viewHeight));
                // For a non-interactive view, drawing once onto an offscreen bitmap of exactly the
                // view size runs onDraw. That records canvasWidth and canvasHeight when rects are
                // not hidden, so toViewRect below can succeed.
                Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
                Canvas tempCanvas = new Canvas(bitmap);
                draw(tempCanvas);
                invalidate();
            }
        }

        // The sizes don't change within the loop, so toViewRect succeeds for every region or for
        // none, keeping box indexes aligned with region indexes.
        if (regions != null) {
            for (int i = 0; i < regions.size(); i++) {
                RectF rect = toViewRect(regions.get(i).getShapeX(),regions.get(i).getShapeY(),
                        regions.get(i).getShapeWidth(),
                        regions.get(i).getShapeHeight());
                if (rect != null)
                    boundingBoxes.add(rect);
            }
            invalidate();
        }

    }

    /**
     * Calls the listener with no null check, so it needs the listener passed to the constructor.
     */
    public void clearSelection() {
        selectedIndex = -1;
        listener.onSelectionCleared();
        invalidate();
    }

    /**
     * Runs after layout and when the final image arrives, so the zoomable controller's limits
     * follow the current view size and image rectangle.
     */
    protected void updateZoomableControllerBounds() {
        fillImageBounds(imageBounds);
        fillViewBounds(viewBounds);
        zoomableController.setImageBounds(imageBounds);
        zoomableController.setViewBounds(viewBounds);
        FLog.v(
                getLogTag(),
                "updateZoomableControllerBounds: view %x, view bounds: %s, image bounds: %s",
                this.hashCode(),
                viewBounds,
                imageBounds);
    }

    /**
     * Compute the horizontal extent of the horizontal scrollbar's thumb.
     */
    @Override
    public int computeHorizontalScrollExtent() {
        return zoomableController.computeHorizontalScrollExtent();
    }

    /**
     * Compute the horizontal offset of the horizontal scrollbar's thumb within
     * the horizontal range. This value is used to compute the position of the
     * thumb within the scrollbar's track.
     */
    @Override
    public int computeHorizontalScrollOffset() {
        return zoomableController.computeHorizontalScrollOffset();
    }

    /**
     * Compute the horizontal range that the horizontal scrollbar represents.
     */
    @Override
    public int computeHorizontalScrollRange() {
        return zoomableController.computeHorizontalScrollRange();
    }

    /**
     * Compute the vertical extent of the vertical scrollbar's thumb.
     */
    @Override
    public int computeVerticalScrollExtent() {
        return zoomableController.computeVerticalScrollExtent();
    }

    /**
     * Compute the vertical offset of the vertical scrollbar's thumb within
     * the vertical range. This value is used to compute the position of the
     * thumb within the scrollbar's track.
     */
    @Override
    public int computeVerticalScrollOffset() {
        return zoomableController.computeVerticalScrollOffset();
    }

    /**
     * Compute the vertical range that the vertical scrollbar represents.
     */
    @Override
    public int computeVerticalScrollRange() {
        return zoomableController.computeVerticalScrollRange();
    }

    protected Class<?> getLogTag() {
        return logClass;
    }

    public ZoomableController getZoomableController() {
        return zoomableController;
    }

    /**
     * Called only from initialize; a subclass may override it to supply another controller.
     */
    protected ZoomableController createZoomableController() {
        return ZoomableControllerFactory.newInstance();
    }

    protected void fillImageBounds(RectF outBounds) {
        getHierarchy().getActualImageBounds(outBounds);
    }

    protected void fillViewBounds(RectF outBounds) {
        outBounds.set(0, 0, getWidth(), getHeight());
    }

    /**
     * Returns the box at index in canvas coordinates before zoom; boundingBoxes is null before
     * setViewSize, and an out-of-range index throws IndexOutOfBoundsException.
     */
    public ElementBounds getRegion(int index) {
        ElementBounds bounds = new ElementBounds();
        RectF region = boundingBoxes.get(index);
        bounds.setLeft(region.left);
        bounds.setTop(region.top);
        bounds.setHeight(region.height());
        bounds.setWidth(region.width());
        return bounds;
    }

    /**
     * Canvas size seen by the last onDraw that drew rectangles; -1 until then.
     */
    private int canvasWidth = -1;
    private int canvasHeight = -1;

    /**
     * The image and rectangles are drawn under the zoom matrix, so boxes move and scale with the
     * image; save and restoreToCount keep the matrix out of later drawing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(zoomableController.getTransform());
        super.onDraw(canvas);
        if(!rectsHidden) {
            canvasWidth = canvas.getWidth();
            canvasHeight = canvas.getHeight();
            if (boundingBoxes != null && boundingBoxes.size() > 0) {
                for (int i = 0; i < boundingBoxes.size(); i++) {
                    drawRegion(canvas, boundingBoxes.get(i), paint, i);
                }
            }
        }
        canvas.restoreToCount(saveCount);
    }

    /**
     * Bounds are refreshed after super.onLayout so getWidth and getHeight report the new size.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        FLog.v(
                getLogTag(),
                "onLayout: view %x",
                this.hashCode());
        super.onLayout(changed, left, top, right, bottom);
        updateZoomableControllerBounds();
    }

    private GestureDetector gestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-interactive view (a form's picture) takes a touch as a plain view does: a tap clicks it.
        if (interactive) {
            // Maps the touch through the inverse zoom matrix into the untransformed space where
            // boxes and the icon are stored; if the matrix cannot be inverted, the raw coordinates
            // are used.
            float[] touch = {event.getX(), event.getY()};
            Matrix inverse = new Matrix();
            if (zoomableController.getTransform().invert(inverse)) {
                inverse.mapPoints(touch);
            }
            int x = (int) touch[0];
            int y = (int) touch[1];
            boolean hit = false;
            if (listener != null && boundingBoxes != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The delete icon is tested first, with exclusive bounds, and only while a
                    // region is selected and editing is allowed; a hit reports the deletion and
                    // clears the selection.
                    if (selectedIndex != -1 && !readOnly
                            && x > iconX && x < iconX + deleteIcon.getWidth()) {
                        if (y > iconY && y < iconY + deleteIcon.getHeight()) {
                            listener.onDeleteRequested(selectedIndex);
                            clearSelection();
                            hit = true;
                        }
                    }
                    // The loop does not stop at the first match, so with overlapping boxes
                    // onRectSelected fires for each and the last containing box stays selected.
                    if (!hit)
                        for (int i = 0; i < boundingBoxes.size(); i++) {
                            if (boundingBoxes.get(i).contains(x, y)) {
                                selectedIndex = i;
                                listener.onRectSelected(i);
                                invalidate();
                                hit = true;
                            }
                        }
                    // A press outside every box and outside the icon clears the selection.
                    if (!hit) {
                        clearSelection();
                    }

                }
            }
            final int action = event.getActionMasked();
            FLog.v(
                    getLogTag(),
                    "onTouchEvent: %d, view %x, received",
                    action,
                    this.hashCode());
            // the tap gesture detector gets the first chance to handle the event
            if (gestureDetector.onTouchEvent(event)) {
                FLog.v(
                        getLogTag(),
                        "onTouchEvent: %d, view %x, handled by tap gesture detector",
                        action,
                        this.hashCode());
                return true;
            }
            if (simpleTouchHandling) {
                if (zoomableController.onTouchEvent(event)) {
                    return true;
                }
            } else {
                if (zoomableController.onTouchEvent(event)) {
                    // Asks the parent to stop intercepting when interception while zoomed is off
                    // and the image is zoomed, or when it is on and wasTransformCorrected()
                    // reports false.
                    if ((!allowTouchInterceptionWhileZoomed &&
                            !zoomableController.isIdentity()) ||
                            (allowTouchInterceptionWhileZoomed &&
                                    !zoomableController.wasTransformCorrected())) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    FLog.v(
                            getLogTag(),
                            "onTouchEvent: %d, view %x, handled by zoomable controller",
                            action,
                            this.hashCode());
                    return true;
                }
            }
            if (super.onTouchEvent(event)) {
                FLog.v(
                        getLogTag(),
                        "onTouchEvent: %d, view %x, handled by the super",
                        action,
                        this.hashCode());
                return true;
            }

            // nothing handled the event: cancel the gesture in progress
            MotionEvent cancelEvent = MotionEvent.obtain(event);
            cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
            gestureDetector.onTouchEvent(cancelEvent);
            zoomableController.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
        }
        // Reached only when nothing consumed an interactive touch, which returns false; a
        // non-interactive view returns whatever the plain view handling gives.
        return !interactive && super.onTouchEvent(event);
    }

    public void setRectsHidden(boolean rectsHidden) {
        this.rectsHidden = rectsHidden;
        invalidate();
    }

    /**
     * Attributes update the builder's FIT_CENTER default, and the aspect ratio is applied before
     * the hierarchy is set.
     */
    protected void inflateHierarchy(Context context, AttributeSet attrs) {
        Resources resources = context.getResources();
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(resources)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        GenericDraweeHierarchyInflater.updateBuilder(builder, context, attrs);
        setAspectRatio(builder.getDesiredAspectRatio());
        setHierarchy(builder.build());
    }

    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        this.allowTouchInterceptionWhileZoomed = allow;
    }

    @Override
    public void setController(DraweeController draweeController) {
        setControllers(draweeController, null);
    }

    public void setExperimentalSimpleTouchHandlingEnabled(boolean simpleTouchHandling) {
        this.simpleTouchHandling = simpleTouchHandling;
    }

    public void setIsLongpressEnabled(boolean isLongpressEnabled) {
        gestureDetector.setIsLongpressEnabled(isLongpressEnabled);
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener tapListener) {
        this.tapListener.setListener(tapListener);
    }

    /**
     * Clears the transform listener on the old controller before replacing it, so the old
     * controller stops triggering redraws.
     */
    public void setZoomableController(ZoomableController zoomableController) {
        Preconditions.checkNotNull(zoomableController);
        this.zoomableController.setTransformListener(null);
        this.zoomableController = zoomableController;
        this.zoomableController.setTransformListener(transformListener);
    }

    /**
     * Rebuilds the boxes with the stored sizes; before setViewSize has run these are -1, and
     * toViewRect yields no boxes.
     */
    public void setRegions(List<Annotation> regions) {
        this.regions = regions;
        setViewSize(viewWidth, viewHeight);
        invalidate();
    }

    /**
     * Shifts the event point by the view's left and top, then hands it to the controller, which
     * must be a ZoomableControllerFactory or a ClassCastException is thrown.
     */
    public void setFocusPoint(MotionEvent event) {
        float y = event.getY();
        float x = event.getX();
        x -= getLeft();
        y -= getTop();
        PointF point= new PointF(x, y);
        ((ZoomableControllerFactory) zoomableController).setFocusPoint(point);

    }

    /**
     * Each transform change may swap in the pending controller and always schedules a redraw.
     */
    protected void onTransformChanged(Matrix transform) {
        FLog.v(
                getLogTag(),
                "onTransformChanged: view %x, transform: %s",
                this.hashCode(),
                transform);
        resetZoomIfNeeded();
        invalidate();
    }

    private final ZoomableController.TransformListener transformListener =
            new ZoomableController.TransformListener() {

                @Override
                public void onTransformChanged(Matrix newValue) {
                    ZoomableImageView.this.onTransformChanged(newValue);
                }

            };

    private final TapGestureListener tapListener = new TapGestureListener(this);

    /**
     * Detaches the listener, clears the current controller and disables zooming first; zooming
     * comes back only when the new controller's final image is set.
     */
    public void setControllers(
            DraweeController controller,
            DraweeController pendingController) {
        swapController(null, null);
        zoomableController.setEnabled(false);
        swapController(controller, pendingController);
    }



    /**
     * Lets the regions be edited (or only viewed).
     */
    public void setEditable(boolean editable) {
        // Read-only hides the delete icon in drawRegion and turns off its hit test in
        // onTouchEvent.
        this.readOnly = !editable;
        invalidate();
    }
}
