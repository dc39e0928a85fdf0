/*
 * Serialises the current activity's view hierarchy into a JSON component tree and hands it to a
 * callback, tagged with domId. Layout and scroll listeners on the decor view debounce rebuilds
 * through one Runnable on the supplied handler; onActivity moves the listeners to a new activity
 * and triggers an immediate rebuild. Each node records class name, resource id, list position and
 * a rectangle in density-independent units, relative to the view with ResourceIds.viewId when that
 * view is present. release detaches the listeners and drops the handler and callback so later
 * rebuilds stop.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Reports the view tree of the current activity as JSON to a callback, refreshed on layout and scroll changes.
 */
class NativeDomBuilder implements FeatureUtil.ActivityListener {

    /**
     * A single instance, so removeCallbacks can cancel a pending rebuild before a new one is
     * posted.
     */
    private final Runnable updateTask;
    private final float density;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ViewGroup rootView;
    private UIDelegate.Callback<JSONObject> callback;
    private Handler handler;
    private String domId;
    /**
     * Screen position in pixels of the webview view found on the last rebuild; stays 0, or at its
     * last value, when that view is absent.
     */
    private float offsetY = 0f;
    private float offsetX = 0f;

    NativeDomBuilder(Handler handler, UIDelegate.Callback<JSONObject> callback, Activity activity, String domId) {
        this.callback = callback;
        this.domId = domId;
        this.handler = handler;

        // The task runs on the handler's looper and returns early once release has nulled the
        // callback. A JSONException discards that rebuild without calling the callback.
        updateTask = new SafeTask.VoidTask(null) {
            @Override
            protected String describe() {
                return "NativeDomBuilder - Dom Builder tracking";
            }

            @Override
            public void doWork() {
                if (NativeDomBuilder.this.callback == null) return;
                try {

                    // Looked up on every rebuild so the offsets follow the webview if it moves.
                    View inAppDiv = rootView.findViewById(ResourceIds.viewId);

                    if (inAppDiv != null) {
                        Rect tmpRect = new Rect();
                        inAppDiv.getGlobalVisibleRect(tmpRect);
                        offsetY = tmpRect.top;
                        offsetX = tmpRect.left;
                    }

                    JSONObject domData = new JSONObject();

                    JSONObject rootNode = new JSONObject();
                    rootNode.put("className", rootView.getClass().getSimpleName());
                    rootNode.put("children", buildChildren(rootView));
                    domData.put("componentTree", new JSONArray().put(rootNode));
                    domData.put("id", NativeDomBuilder.this.domId);
                    NativeDomBuilder.this.callback.onResponse(domData);

                } catch (JSONException e) {
                    //ignore
                }
            }
        };

        // Read once from the first activity and used to turn pixels into density-independent
        // units, e.g. 300 px at density 2.0 is 150.
        density = activity.getResources().getDisplayMetrics().density;

        scrollListener
                = new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {
                // Scroll and layout callbacks can fire many times in a row; each one postpones the
                // rebuild, so a burst produces a single rebuild 300 ms after the last event.
                scheduleUpdate(300);
            }
        };

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scheduleUpdate(300);
            }
        };

        // Must run after both listeners are created, since registerListeners attaches them to the
        // new root.
        onActivity(activity);
    }

    /**
     * Walks the children of viewGroup depth-first, in child order, returning one JSON object per
     * kept child.
     */
    private JSONArray buildChildren(ViewGroup viewGroup) {

        JSONArray childrenJson = new JSONArray();
        Resources res = viewGroup.getResources();
        int childCount = viewGroup.getChildCount();

        View child;
        for (int i = 0; i < childCount; i++) {
            child = viewGroup.getChildAt(i);
            // Null children and views whose class belongs to this SDK's package are left out, so
            // the SDK's own views don't appear in the tree.
            if (child != null && !child.getClass().getName().startsWith("com.brasario.px.mobile.")) {

                try {
                    JSONObject childJson = new JSONObject();
                    childJson.put("className", child.getClass().getSimpleName());

                    JSONObject rect = new JSONObject();

                    int[] childLocationInScreen = new int[2];
                    child.getLocationOnScreen(childLocationInScreen);

                    child.getLocationOnScreen(childLocationInScreen);
                    Rect tmpRect = new Rect(childLocationInScreen[0],
                            childLocationInScreen[1],
                            childLocationInScreen[0] + child.getMeasuredWidth(),
                            childLocationInScreen[1] + child.getMeasuredHeight());

                    // Coordinates are taken relative to the webview and divided by density: a
                    // child at screen top 500 px with the webview top at 200 px and density 2.0
                    // gives y = 150. Width and height come from the measured size, not the visible
                    // part.
                    rect.put("y", (tmpRect.top - offsetY) / density);
                    rect.put("x", (tmpRect.left - offsetX) / density);
                    rect.put("h", tmpRect.height() / density);
                    rect.put("w", tmpRect.width() / density);
                    childJson.put("rect", rect);

                    int childId = child.getId();
                    if (childId != View.NO_ID) {
                        // An id whose resource name can't be resolved is skipped without dropping
                        // the rest of the node.
                        try {
                            childJson.put("id", res.getResourceName(childId));
                        } catch (Throwable ignored) {
                        }
                    }

                    // -1 means no position. The reflective position lookup is tried first when the
                    // parent is of its class, otherwise AdapterView's lookup, which also returns
                    // -1 when the child isn't found.
                    int index = -1;
                    Method m = com.brasario.px.mobile.internal.PxUtils.positionMethod;
                    if (m != null && com.brasario.px.mobile.internal.PxUtils.positionViewClass.isInstance(viewGroup)) {
                        try {
                            Object ret = m.invoke(viewGroup, child);
                            if (ret instanceof Integer) {
                                index = ((Integer) ret);
                            }
                        } catch (Exception ignored) {
                        }
                    } else if (viewGroup instanceof AdapterView) {
                        index = ((AdapterView) viewGroup).getPositionForView(child);
                    }
                    if (index >= 0) {
                        // Stored one-based: position 0 becomes itemIndex 1.
                        childJson.put("itemIndex", index + 1);
                    }

                    // Only non-empty groups get a children array; leaves have none.
                    if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0) {
                        childJson.put("children", buildChildren((ViewGroup) child));
                    }
                    // A JSONException while building one node drops that node and its subtree, and
                    // the loop continues with the next sibling.
                    childrenJson.put(childJson);
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        }
        return childrenJson;
    }

    private void scheduleUpdate(int delayInMs) {
        // Removing first keeps at most one rebuild pending; after release the handler is null and
        // nothing is scheduled.
        if (handler != null && updateTask != null) {
            handler.removeCallbacks(updateTask);
            handler.postDelayed(updateTask, delayInMs);
        }
    }

    private void registerListeners() {
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            rootView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    private void unregisterListeners() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            rootView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
    }

    @Override
    public void onActivity(Activity activity) {
        // Listeners are detached from the previous decor view before switching, so the old
        // activity's tree stops triggering rebuilds.
        unregisterListeners();
        rootView = (ViewGroup) activity.getWindow().getDecorView();
        registerListeners();
        // A zero delay still goes through the handler, so the rebuild runs on a later turn of its
        // looper, not inline.
        scheduleUpdate(0);
    }

    void release() {
        // Listeners are removed while rootView is still set; clearing rootView first would leave
        // them attached.
        unregisterListeners();
        if (handler != null && updateTask != null) {
            handler.removeCallbacks(updateTask);// stop
            handler = null;
            callback = null;
        }
        rootView = null;
    }
}
